/*
 * Binds the feedback form layout, rooted in a RelativeLayout, to typed references for its category
 * display, disclaimer, four EditText inputs and send button. inflate builds the tree from
 * R.layout.content_feedback and passes it to bind; bind checks each of the eight views in order
 * and either returns a complete binding or throws a NullPointerException naming the first missing
 * view. This class reads no input and sets no listeners; it only holds the references.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView disclaimer;

  /**
   * The four EditText fields expose the widgets themselves, so their current text is read from
   * them at the time of use, not captured when the binding is made.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final EditText memberEmail;

  @NonNull
  public final EditText memberName;

  @NonNull
  public final EditText memberPhoneNumber;

  @NonNull
  public final Button sendFeedback;

  /**
   * Argument order matches the field order, sorted by field name; several parameters are EditText,
   * so two swapped in a call would compile but bind the wrong inputs.
   */
  private ContentFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout categoryContainer, @NonNull TextView disclaimer,
      @NonNull EditText feedbackContent, @NonNull EditText memberEmail,
      @NonNull EditText memberName, @NonNull EditText memberPhoneNumber,
      @NonNull Button sendFeedback) {
    this.rootView = rootView;
    this.category = category;
    this.categoryContainer = categoryContainer;
    this.disclaimer = disclaimer;
    this.feedbackContent = feedbackContent;
    this.memberEmail = memberEmail;
    this.memberName = memberName;
    this.memberPhoneNumber = memberPhoneNumber;
    this.sendFeedback = sendFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    missingId: {
      missingId = "category";
      // The first lookup; if category is absent the error names "category" and no other view is
      // checked.
      TextView category = rootView.findViewById(R.id.category);
      if (category == null) {
        break missingId;
      }

      missingId = "categoryContainer";
      LinearLayout categoryContainer = rootView.findViewById(R.id.category_container);
      if (categoryContainer == null) {
        break missingId;
      }

      missingId = "disclaimer";
      TextView disclaimer = rootView.findViewById(R.id.disclaimer);
      if (disclaimer == null) {
        break missingId;
      }

      missingId = "feedbackContent";
      EditText feedbackContent = rootView.findViewById(R.id.feedback_content);
      if (feedbackContent == null) {
        break missingId;
      }

      missingId = "memberEmail";
      EditText memberEmail = rootView.findViewById(R.id.member_email);
      if (memberEmail == null) {
        break missingId;
      }

      missingId = "memberName";
      EditText memberName = rootView.findViewById(R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      missingId = "memberPhoneNumber";
      EditText memberPhoneNumber = rootView.findViewById(R.id.member_phone_number);
      if (memberPhoneNumber == null) {
        break missingId;
      }

      missingId = "sendFeedback";
      Button sendFeedback = rootView.findViewById(R.id.send_feedback);
      if (sendFeedback == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root cast to RelativeLayout happens
      // here, after the searches.
      return new ContentFeedbackBinding((RelativeLayout) rootView, category, categoryContainer,
          disclaimer, feedbackContent, memberEmail, memberName, memberPhoneNumber, sendFeedback);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
