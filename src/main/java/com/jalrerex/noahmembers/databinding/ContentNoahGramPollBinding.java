/*
 * Wraps one inflated poll layout and exposes its views as final fields: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout without attaching it, adds it
 * to the parent only on request, and hands the result to bind. bind resolves 38 views by resource
 * ID and passes them to the private constructor in a fixed order, so every instance holds a
 * complete set. The views are a question field, containers, a submit TextView, and six numbered
 * answer slots; each slot has an EditText, a TextInputLayout, a RelativeLayout and two ImageViews.
 * Nothing is mutable after construction, and the class keeps no other state.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This class is the entry point for accessing the views in your layout files.
 *
 * <p>It is also a view holder for the views with IDs, no 'include' tag, and that don't have a custom binding. The
 * root View is made available by the {@link #getRoot()} method.
 *
 * <p>For Activities, the root View is also made available to
 * {@link android.app.Activity#setContentView(View)}.
 */
public final class ContentNoahGramPollBinding implements ViewBinding {
  /**
   * Holds the same View object that was passed to bind, cast to ConstraintLayout, so getRoot
   * returns the layout's top-level view and not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is assigned once by the private constructor, and bind refuses to
   * build an instance if any lookup returns null, so every field is non-null for the life of the
   * binding.
   */
  @NonNull
  public final LinearLayout addOptionLayout;

  @NonNull
  public final ImageView ansRemove1;

  @NonNull
  public final ImageView ansRemove2;

  @NonNull
  public final ImageView ansRemove3;

  @NonNull
  public final ImageView ansRemove4;

  @NonNull
  public final ImageView ansRemove5;

  @NonNull
  public final ImageView ansRemove6;

  /**
   * Held as a RelativeLayout, so the view with this ID in the layout must be a RelativeLayout or a
   * subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout createOptionContainer;

  @NonNull
  public final ImageView listImage1;

  @NonNull
  public final ImageView listImage2;

  @NonNull
  public final ImageView listImage3;

  @NonNull
  public final ImageView listImage4;

  @NonNull
  public final ImageView listImage5;

  @NonNull
  public final ImageView listImage6;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * The six pollAnsValue fields are the answer EditTexts, numbered 1 to 6 in step with the
   * matching ansRemove, listImage and pollAnswer fields; the suffix is the only thing that links
   * the members of a slot.
   */
  @NonNull
  public final EditText pollAnsValue1;

  @NonNull
  public final EditText pollAnsValue2;

  @NonNull
  public final EditText pollAnsValue3;

  @NonNull
  public final EditText pollAnsValue4;

  @NonNull
  public final EditText pollAnsValue5;

  @NonNull
  public final EditText pollAnsValue6;

  /**
   * Each answer slot has both a TextInputLayout (pollAnswerN) and a separate RelativeLayout
   * (pollAnswerNLayout), and bind looks them up under different IDs, so the layout must declare
   * both for every N from 1 to 6.
   */
  @NonNull
  public final TextInputLayout pollAnswer1;

  @NonNull
  public final RelativeLayout pollAnswer1Layout;

  @NonNull
  public final TextInputLayout pollAnswer2;

  @NonNull
  public final RelativeLayout pollAnswer2Layout;

  @NonNull
  public final TextInputLayout pollAnswer3;

  @NonNull
  public final RelativeLayout pollAnswer3Layout;

  @NonNull
  public final TextInputLayout pollAnswer4;

  @NonNull
  public final RelativeLayout pollAnswer4Layout;

  @NonNull
  public final TextInputLayout pollAnswer5;

  @NonNull
  public final RelativeLayout pollAnswer5Layout;

  @NonNull
  public final TextInputLayout pollAnswer6;

  @NonNull
  public final RelativeLayout pollAnswer6Layout;

  @NonNull
  public final TextInputLayout pollQuestion;

  /**
   * This is a separate lookup from pollQuestion, so both the TextInputLayout and the EditText need
   * their own IDs in the layout.
   */
  @NonNull
  public final EditText pollQuestionValue;

  @NonNull
  public final ScrollView pollScrollView;

  @NonNull
  public final LinearLayout questionLayout;

  /**
   * A plain TextView; this class attaches no listeners, so any click behaviour must be added by
   * the code that holds the binding.
   */
  @NonNull
  public final TextView submitPoll;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, such as
   * six ImageViews in a row, so reordering arguments at the call site would still compile but
   * would wire views to the wrong fields.
   */
  private ContentNoahGramPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addOptionLayout, @NonNull ImageView ansRemove1,
      @NonNull ImageView ansRemove2, @NonNull ImageView ansRemove3, @NonNull ImageView ansRemove4,
      @NonNull ImageView ansRemove5, @NonNull ImageView ansRemove6,
      @NonNull RelativeLayout createOptionContainer, @NonNull ImageView listImage1,
      @NonNull ImageView listImage2, @NonNull ImageView listImage3, @NonNull ImageView listImage4,
      @NonNull ImageView listImage5, @NonNull ImageView listImage6,
      @NonNull LinearLayout optionsLayout, @NonNull EditText pollAnsValue1,
      @NonNull EditText pollAnsValue2, @NonNull EditText pollAnsValue3,
      @NonNull EditText pollAnsValue4, @NonNull EditText pollAnsValue5,
      @NonNull EditText pollAnsValue6, @NonNull TextInputLayout pollAnswer1,
      @NonNull RelativeLayout pollAnswer1Layout, @NonNull TextInputLayout pollAnswer2,
      @NonNull RelativeLayout pollAnswer2Layout, @NonNull TextInputLayout pollAnswer3,
      @NonNull RelativeLayout pollAnswer3Layout, @NonNull TextInputLayout pollAnswer4,
      @NonNull RelativeLayout pollAnswer4Layout, @NonNull TextInputLayout pollAnswer5,
      @NonNull RelativeLayout pollAnswer5Layout, @NonNull TextInputLayout pollAnswer6,
      @NonNull RelativeLayout pollAnswer6Layout, @NonNull TextInputLayout pollQuestion,
      @NonNull EditText pollQuestionValue, @NonNull ScrollView pollScrollView,
      @NonNull LinearLayout questionLayout, @NonNull TextView submitPoll) {
    // Assignments only; the constructor performs no null checks because bind has already rejected
    // every missing view.
    this.rootView = rootView;
    this.addOptionLayout = addOptionLayout;
    this.ansRemove1 = ansRemove1;
    this.ansRemove2 = ansRemove2;
    this.ansRemove3 = ansRemove3;
    this.ansRemove4 = ansRemove4;
    this.ansRemove5 = ansRemove5;
    this.ansRemove6 = ansRemove6;
    this.createOptionContainer = createOptionContainer;
    this.listImage1 = listImage1;
    this.listImage2 = listImage2;
    this.listImage3 = listImage3;
    this.listImage4 = listImage4;
    this.listImage5 = listImage5;
    this.listImage6 = listImage6;
    this.optionsLayout = optionsLayout;
    this.pollAnsValue1 = pollAnsValue1;
    this.pollAnsValue2 = pollAnsValue2;
    this.pollAnsValue3 = pollAnsValue3;
    this.pollAnsValue4 = pollAnsValue4;
    this.pollAnsValue5 = pollAnsValue5;
    this.pollAnsValue6 = pollAnsValue6;
    this.pollAnswer1 = pollAnswer1;
    this.pollAnswer1Layout = pollAnswer1Layout;
    this.pollAnswer2 = pollAnswer2;
    this.pollAnswer2Layout = pollAnswer2Layout;
    this.pollAnswer3 = pollAnswer3;
    this.pollAnswer3Layout = pollAnswer3Layout;
    this.pollAnswer4 = pollAnswer4;
    this.pollAnswer4Layout = pollAnswer4Layout;
    this.pollAnswer5 = pollAnswer5;
    this.pollAnswer5Layout = pollAnswer5Layout;
    this.pollAnswer6 = pollAnswer6;
    this.pollAnswer6Layout = pollAnswer6Layout;
    this.pollQuestion = pollQuestion;
    this.pollQuestionValue = pollQuestionValue;
    this.pollScrollView = pollScrollView;
    this.questionLayout = questionLayout;
    this.submitPoll = submitPoll;
  }

  /**
   * Declared with the narrower ConstraintLayout return type instead of View, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. Without a parent, the LayoutInflater
   * cannot produce LayoutParams for the root from its XML layout attributes.
   */
  @NonNull
  public static ContentNoahGramPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahGramPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. The parent here only supplies LayoutParams, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.content_noah_gram_poll, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a bind failure still leaves it inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID in the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Can be called on any view that already holds this layout, not only on one fresh from inflate.
   * findViewById searches the root and its descendants, and returns the first view it finds when
   * an ID occurs more than once.
   */
  @NonNull
  public static ContentNoahGramPollBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its field name.
    String missingId;
    // A labelled block: each failed lookup leaves it through break with missingId naming that
    // view. Success returns from inside the block, so control reaches the throw after it only when
    // a view is missing.
    missingId: {
      // missingId is set before each lookup, so when a break happens it already holds the name of
      // the view that was not found.
      missingId = "addOptionLayout";
      // The generic findViewById result is cast to the declared local type on assignment. A view
      // under this ID with a different class throws ClassCastException here instead of being
      // reported as missing.
      LinearLayout addOptionLayout = rootView.findViewById(R.id.add_option_layout);
      if (addOptionLayout == null) {
        break missingId;
      }

      missingId = "ansRemove1";
      ImageView ansRemove1 = rootView.findViewById(R.id.ans_remove_1);
      if (ansRemove1 == null) {
        break missingId;
      }

      missingId = "ansRemove2";
      ImageView ansRemove2 = rootView.findViewById(R.id.ans_remove_2);
      if (ansRemove2 == null) {
        break missingId;
      }

      missingId = "ansRemove3";
      ImageView ansRemove3 = rootView.findViewById(R.id.ans_remove_3);
      if (ansRemove3 == null) {
        break missingId;
      }

      missingId = "ansRemove4";
      ImageView ansRemove4 = rootView.findViewById(R.id.ans_remove_4);
      if (ansRemove4 == null) {
        break missingId;
      }

      missingId = "ansRemove5";
      ImageView ansRemove5 = rootView.findViewById(R.id.ans_remove_5);
      if (ansRemove5 == null) {
        break missingId;
      }

      missingId = "ansRemove6";
      ImageView ansRemove6 = rootView.findViewById(R.id.ans_remove_6);
      if (ansRemove6 == null) {
        break missingId;
      }

      missingId = "createOptionContainer";
      RelativeLayout createOptionContainer = rootView.findViewById(R.id.create_option_container);
      if (createOptionContainer == null) {
        break missingId;
      }

      missingId = "listImage1";
      ImageView listImage1 = rootView.findViewById(R.id.list_image1);
      if (listImage1 == null) {
        break missingId;
      }

      missingId = "listImage2";
      ImageView listImage2 = rootView.findViewById(R.id.list_image2);
      if (listImage2 == null) {
        break missingId;
      }

      missingId = "listImage3";
      ImageView listImage3 = rootView.findViewById(R.id.list_image3);
      if (listImage3 == null) {
        break missingId;
      }

      missingId = "listImage4";
      ImageView listImage4 = rootView.findViewById(R.id.list_image4);
      if (listImage4 == null) {
        break missingId;
      }

      missingId = "listImage5";
      ImageView listImage5 = rootView.findViewById(R.id.list_image5);
      if (listImage5 == null) {
        break missingId;
      }

      missingId = "listImage6";
      ImageView listImage6 = rootView.findViewById(R.id.list_image6);
      if (listImage6 == null) {
        break missingId;
      }

      missingId = "optionsLayout";
      LinearLayout optionsLayout = rootView.findViewById(R.id.options_layout);
      if (optionsLayout == null) {
        break missingId;
      }

      missingId = "pollAnsValue1";
      EditText pollAnsValue1 = rootView.findViewById(R.id.poll_ans_value_1);
      if (pollAnsValue1 == null) {
        break missingId;
      }

      missingId = "pollAnsValue2";
      EditText pollAnsValue2 = rootView.findViewById(R.id.poll_ans_value_2);
      if (pollAnsValue2 == null) {
        break missingId;
      }

      missingId = "pollAnsValue3";
      EditText pollAnsValue3 = rootView.findViewById(R.id.poll_ans_value_3);
      if (pollAnsValue3 == null) {
        break missingId;
      }

      missingId = "pollAnsValue4";
      EditText pollAnsValue4 = rootView.findViewById(R.id.poll_ans_value_4);
      if (pollAnsValue4 == null) {
        break missingId;
      }

      missingId = "pollAnsValue5";
      EditText pollAnsValue5 = rootView.findViewById(R.id.poll_ans_value_5);
      if (pollAnsValue5 == null) {
        break missingId;
      }

      missingId = "pollAnsValue6";
      EditText pollAnsValue6 = rootView.findViewById(R.id.poll_ans_value_6);
      if (pollAnsValue6 == null) {
        break missingId;
      }

      missingId = "pollAnswer1";
      TextInputLayout pollAnswer1 = rootView.findViewById(R.id.poll_answer1);
      if (pollAnswer1 == null) {
        break missingId;
      }

      missingId = "pollAnswer1Layout";
      RelativeLayout pollAnswer1Layout = rootView.findViewById(R.id.poll_answer1_layout);
      if (pollAnswer1Layout == null) {
        break missingId;
      }

      missingId = "pollAnswer2";
      TextInputLayout pollAnswer2 = rootView.findViewById(R.id.poll_answer2);
      if (pollAnswer2 == null) {
        break missingId;
      }

      missingId = "pollAnswer2Layout";
      RelativeLayout pollAnswer2Layout = rootView.findViewById(R.id.poll_answer2_layout);
      if (pollAnswer2Layout == null) {
        break missingId;
      }

      missingId = "pollAnswer3";
      TextInputLayout pollAnswer3 = rootView.findViewById(R.id.poll_answer3);
      if (pollAnswer3 == null) {
        break missingId;
      }

      missingId = "pollAnswer3Layout";
      RelativeLayout pollAnswer3Layout = rootView.findViewById(R.id.poll_answer3_layout);
      if (pollAnswer3Layout == null) {
        break missingId;
      }

      missingId = "pollAnswer4";
      TextInputLayout pollAnswer4 = rootView.findViewById(R.id.poll_answer4);
      if (pollAnswer4 == null) {
        break missingId;
      }

      missingId = "pollAnswer4Layout";
      RelativeLayout pollAnswer4Layout = rootView.findViewById(R.id.poll_answer4_layout);
      if (pollAnswer4Layout == null) {
        break missingId;
      }

      missingId = "pollAnswer5";
      TextInputLayout pollAnswer5 = rootView.findViewById(R.id.poll_answer5);
      if (pollAnswer5 == null) {
        break missingId;
      }

      missingId = "pollAnswer5Layout";
      RelativeLayout pollAnswer5Layout = rootView.findViewById(R.id.poll_answer5_layout);
      if (pollAnswer5Layout == null) {
        break missingId;
      }

      missingId = "pollAnswer6";
      TextInputLayout pollAnswer6 = rootView.findViewById(R.id.poll_answer6);
      if (pollAnswer6 == null) {
        break missingId;
      }

      missingId = "pollAnswer6Layout";
      RelativeLayout pollAnswer6Layout = rootView.findViewById(R.id.poll_answer6_layout);
      if (pollAnswer6Layout == null) {
        break missingId;
      }

      missingId = "pollQuestion";
      TextInputLayout pollQuestion = rootView.findViewById(R.id.poll_question);
      if (pollQuestion == null) {
        break missingId;
      }

      missingId = "pollQuestionValue";
      EditText pollQuestionValue = rootView.findViewById(R.id.poll_question_value);
      if (pollQuestionValue == null) {
        break missingId;
      }

      missingId = "pollScrollView";
      ScrollView pollScrollView = rootView.findViewById(R.id.poll_scroll_view);
      if (pollScrollView == null) {
        break missingId;
      }

      missingId = "questionLayout";
      LinearLayout questionLayout = rootView.findViewById(R.id.question_layout);
      if (questionLayout == null) {
        break missingId;
      }

      missingId = "submitPoll";
      TextView submitPoll = rootView.findViewById(R.id.submit_poll);
      if (submitPoll == null) {
        break missingId;
      }

      // Reached only after all 38 lookups returned non-null. The root itself is cast to
      // ConstraintLayout, so a root of another type throws ClassCastException, even when every
      // child view is present.
      return new ContentNoahGramPollBinding((ConstraintLayout) rootView, addOptionLayout, ansRemove1,
          ansRemove2, ansRemove3, ansRemove4, ansRemove5, ansRemove6, createOptionContainer,
          listImage1, listImage2, listImage3, listImage4, listImage5, listImage6, optionsLayout,
          pollAnsValue1, pollAnsValue2, pollAnsValue3, pollAnsValue4, pollAnsValue5, pollAnsValue6,
          pollAnswer1, pollAnswer1Layout, pollAnswer2, pollAnswer2Layout, pollAnswer3,
          pollAnswer3Layout, pollAnswer4, pollAnswer4Layout, pollAnswer5, pollAnswer5Layout,
          pollAnswer6, pollAnswer6Layout, pollQuestion, pollQuestionValue, pollScrollView,
          questionLayout, submitPoll);
    }
    // Reports the field-style name, not the resource name. For example, if R.id.ans_remove_3 is
    // absent, the first two ansRemove lookups succeed, the third breaks, and the message reads
    // "Missing required view with ID: ansRemove3". Views after the first missing one are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
