/*
 * Inflates the noahgram_poll_dialog layout, or wraps a view already inflated from it, and keeps
 * typed references to the RelativeLayout root plus thirty-six of its views. Six numbered rows each
 * contribute five views: ansRemoveN, listImageN, pollAnsValueN, pollAnswerN and pollAnswerNLayout.
 * The rest are the two question fields, three LinearLayouts and submitPoll. Both inflate overloads
 * end in bind, which looks every view up once in a fixed order. It then builds the binding through
 * the private constructor, or throws naming the first view not found, so no field is null on a
 * returned instance.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An instance exists only after bind has found every required view, so callers can read any public
 * field without a null check. The binding holds these references and no other state.
 */
public final class NoahgramPollDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same RelativeLayout that bind cast
   * from its argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addOptionLayout, optionsLayout and questionLayout are LinearLayouts. Changing the element type
   * of add_option_layout, options_layout or question_layout in the layout requires changing these
   * field types too, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout addOptionLayout;

  /**
   * ansRemove1 to ansRemove6 are ImageViews bound from ans_remove_1 to ans_remove_6. The digit in
   * each name is the row number shared with listImageN, pollAnsValueN, pollAnswerN and
   * pollAnswerNLayout.
   */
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
   * listImage1 to listImage6 come from ids with no underscore before the digit (list_image1),
   * unlike ans_remove_1. Any renaming must follow each id exactly as it is spelled.
   */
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
   * pollAnsValueN is an EditText, while pollAnswerN is a TextInputLayout; they are separate views
   * with separate ids, poll_ans_value_N and poll_answerN.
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

  @NonNull
  public final TextInputLayout pollAnswer1;

  /**
   * pollAnswer1Layout is a RelativeLayout found by poll_answer1_layout, a different view from the
   * TextInputLayout pollAnswer1 above it; rows 2 to 6 follow the same pairing.
   */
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

  /**
   * pollQuestion and pollQuestionValue follow the same pattern as the answers: a TextInputLayout
   * and a separate EditText, bound from poll_question and poll_question_value.
   */
  @NonNull
  public final TextInputLayout pollQuestion;

  @NonNull
  public final EditText pollQuestionValue;

  @NonNull
  public final LinearLayout questionLayout;

  /**
   * Typed as a plain TextView, so any TextView subclass declared under submit_poll in the layout
   * also binds.
   */
  @NonNull
  public final TextView submitPoll;

  /**
   * Private, so bind is the only way to build an instance. Most parameters share a type with
   * several others: twelve ImageViews, seven EditTexts, seven TextInputLayouts and seven
   * RelativeLayouts counting the root. A reordering here that is not mirrored in the call inside
   * bind still compiles but puts views in the wrong fields.
   */
  private NoahgramPollDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addOptionLayout, @NonNull ImageView ansRemove1,
      @NonNull ImageView ansRemove2, @NonNull ImageView ansRemove3, @NonNull ImageView ansRemove4,
      @NonNull ImageView ansRemove5, @NonNull ImageView ansRemove6,
      @NonNull ImageView listImage1, @NonNull ImageView listImage2,
      @NonNull ImageView listImage3, @NonNull ImageView listImage4,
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
      @NonNull EditText pollQuestionValue, @NonNull LinearLayout questionLayout,
      @NonNull TextView submitPoll) {
    this.rootView = rootView;
    this.addOptionLayout = addOptionLayout;
    this.ansRemove1 = ansRemove1;
    this.ansRemove2 = ansRemove2;
    this.ansRemove3 = ansRemove3;
    this.ansRemove4 = ansRemove4;
    this.ansRemove5 = ansRemove5;
    this.ansRemove6 = ansRemove6;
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
    this.questionLayout = questionLayout;
    this.submitPoll = submitPoll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NoahgramPollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramPollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params. Attaching is
    // done below with addView so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.noahgram_poll_dialog, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramPollDialogBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    String missingName;
    // A labelled block replaces early returns: every failed lookup breaks out to the single throw
    // after it. Only a run in which all thirty-six lookups succeed reaches the return inside.
    missingId: {
      // Checks run in field declaration order, which here is alphabetical by field name, so when
      // several views are missing the earliest in that order wins. For example, with both
      // poll_question and ans_remove_3 absent, the message names ansRemove3.
      missingName = "addOptionLayout";
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth inside the layout, not only as direct children.
      LinearLayout addOptionLayout = rootView.findViewById(R.id.add_option_layout);
      if (addOptionLayout == null) {
        break missingId;
      }

      missingName = "ansRemove1";
      ImageView ansRemove1 = rootView.findViewById(R.id.ans_remove_1);
      if (ansRemove1 == null) {
        break missingId;
      }

      missingName = "ansRemove2";
      ImageView ansRemove2 = rootView.findViewById(R.id.ans_remove_2);
      if (ansRemove2 == null) {
        break missingId;
      }

      missingName = "ansRemove3";
      ImageView ansRemove3 = rootView.findViewById(R.id.ans_remove_3);
      if (ansRemove3 == null) {
        break missingId;
      }

      missingName = "ansRemove4";
      ImageView ansRemove4 = rootView.findViewById(R.id.ans_remove_4);
      if (ansRemove4 == null) {
        break missingId;
      }

      missingName = "ansRemove5";
      ImageView ansRemove5 = rootView.findViewById(R.id.ans_remove_5);
      if (ansRemove5 == null) {
        break missingId;
      }

      missingName = "ansRemove6";
      ImageView ansRemove6 = rootView.findViewById(R.id.ans_remove_6);
      if (ansRemove6 == null) {
        break missingId;
      }

      missingName = "listImage1";
      ImageView listImage1 = rootView.findViewById(R.id.list_image1);
      if (listImage1 == null) {
        break missingId;
      }

      missingName = "listImage2";
      ImageView listImage2 = rootView.findViewById(R.id.list_image2);
      if (listImage2 == null) {
        break missingId;
      }

      missingName = "listImage3";
      ImageView listImage3 = rootView.findViewById(R.id.list_image3);
      if (listImage3 == null) {
        break missingId;
      }

      missingName = "listImage4";
      ImageView listImage4 = rootView.findViewById(R.id.list_image4);
      if (listImage4 == null) {
        break missingId;
      }

      missingName = "listImage5";
      ImageView listImage5 = rootView.findViewById(R.id.list_image5);
      if (listImage5 == null) {
        break missingId;
      }

      missingName = "listImage6";
      ImageView listImage6 = rootView.findViewById(R.id.list_image6);
      if (listImage6 == null) {
        break missingId;
      }

      missingName = "optionsLayout";
      LinearLayout optionsLayout = rootView.findViewById(R.id.options_layout);
      if (optionsLayout == null) {
        break missingId;
      }

      missingName = "pollAnsValue1";
      EditText pollAnsValue1 = rootView.findViewById(R.id.poll_ans_value_1);
      if (pollAnsValue1 == null) {
        break missingId;
      }

      missingName = "pollAnsValue2";
      EditText pollAnsValue2 = rootView.findViewById(R.id.poll_ans_value_2);
      if (pollAnsValue2 == null) {
        break missingId;
      }

      missingName = "pollAnsValue3";
      EditText pollAnsValue3 = rootView.findViewById(R.id.poll_ans_value_3);
      if (pollAnsValue3 == null) {
        break missingId;
      }

      missingName = "pollAnsValue4";
      EditText pollAnsValue4 = rootView.findViewById(R.id.poll_ans_value_4);
      if (pollAnsValue4 == null) {
        break missingId;
      }

      missingName = "pollAnsValue5";
      EditText pollAnsValue5 = rootView.findViewById(R.id.poll_ans_value_5);
      if (pollAnsValue5 == null) {
        break missingId;
      }

      missingName = "pollAnsValue6";
      EditText pollAnsValue6 = rootView.findViewById(R.id.poll_ans_value_6);
      if (pollAnsValue6 == null) {
        break missingId;
      }

      // Each row's TextInputLayout and its RelativeLayout are checked back to back, poll_answer1
      // then poll_answer1_layout, before the next row starts.
      missingName = "pollAnswer1";
      TextInputLayout pollAnswer1 = rootView.findViewById(R.id.poll_answer1);
      if (pollAnswer1 == null) {
        break missingId;
      }

      missingName = "pollAnswer1Layout";
      RelativeLayout pollAnswer1Layout = rootView.findViewById(R.id.poll_answer1_layout);
      if (pollAnswer1Layout == null) {
        break missingId;
      }

      missingName = "pollAnswer2";
      TextInputLayout pollAnswer2 = rootView.findViewById(R.id.poll_answer2);
      if (pollAnswer2 == null) {
        break missingId;
      }

      missingName = "pollAnswer2Layout";
      RelativeLayout pollAnswer2Layout = rootView.findViewById(R.id.poll_answer2_layout);
      if (pollAnswer2Layout == null) {
        break missingId;
      }

      missingName = "pollAnswer3";
      TextInputLayout pollAnswer3 = rootView.findViewById(R.id.poll_answer3);
      if (pollAnswer3 == null) {
        break missingId;
      }

      missingName = "pollAnswer3Layout";
      RelativeLayout pollAnswer3Layout = rootView.findViewById(R.id.poll_answer3_layout);
      if (pollAnswer3Layout == null) {
        break missingId;
      }

      missingName = "pollAnswer4";
      TextInputLayout pollAnswer4 = rootView.findViewById(R.id.poll_answer4);
      if (pollAnswer4 == null) {
        break missingId;
      }

      missingName = "pollAnswer4Layout";
      RelativeLayout pollAnswer4Layout = rootView.findViewById(R.id.poll_answer4_layout);
      if (pollAnswer4Layout == null) {
        break missingId;
      }

      missingName = "pollAnswer5";
      TextInputLayout pollAnswer5 = rootView.findViewById(R.id.poll_answer5);
      if (pollAnswer5 == null) {
        break missingId;
      }

      missingName = "pollAnswer5Layout";
      RelativeLayout pollAnswer5Layout = rootView.findViewById(R.id.poll_answer5_layout);
      if (pollAnswer5Layout == null) {
        break missingId;
      }

      missingName = "pollAnswer6";
      TextInputLayout pollAnswer6 = rootView.findViewById(R.id.poll_answer6);
      if (pollAnswer6 == null) {
        break missingId;
      }

      missingName = "pollAnswer6Layout";
      RelativeLayout pollAnswer6Layout = rootView.findViewById(R.id.poll_answer6_layout);
      if (pollAnswer6Layout == null) {
        break missingId;
      }

      // The question views are checked after all six answer rows, so a missing poll_question is
      // reported only if every row is complete.
      missingName = "pollQuestion";
      TextInputLayout pollQuestion = rootView.findViewById(R.id.poll_question);
      if (pollQuestion == null) {
        break missingId;
      }

      missingName = "pollQuestionValue";
      EditText pollQuestionValue = rootView.findViewById(R.id.poll_question_value);
      if (pollQuestionValue == null) {
        break missingId;
      }

      missingName = "questionLayout";
      LinearLayout questionLayout = rootView.findViewById(R.id.question_layout);
      if (questionLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-six ids were found.
      missingName = "submitPoll";
      TextView submitPoll = rootView.findViewById(R.id.submit_poll);
      if (submitPoll == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the NullPointerException below.
      return new NoahgramPollDialogBinding((RelativeLayout) rootView, addOptionLayout, ansRemove1,
          ansRemove2, ansRemove3, ansRemove4, ansRemove5, ansRemove6, listImage1, listImage2,
          listImage3, listImage4, listImage5, listImage6, optionsLayout, pollAnsValue1,
          pollAnsValue2, pollAnsValue3, pollAnsValue4, pollAnsValue5, pollAnsValue6, pollAnswer1,
          pollAnswer1Layout, pollAnswer2, pollAnswer2Layout, pollAnswer3, pollAnswer3Layout,
          pollAnswer4, pollAnswer4Layout, pollAnswer5, pollAnswer5Layout, pollAnswer6,
          pollAnswer6Layout, pollQuestion, pollQuestionValue, questionLayout, submitPoll);
    }
    // The text names the field, not the resource id. For example, when poll_ans_value_4 is absent
    // and all earlier views are present, the message reads Missing required view with ID:
    // pollAnsValue4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
