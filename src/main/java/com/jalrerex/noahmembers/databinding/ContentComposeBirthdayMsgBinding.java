/*
 * Wraps the compose-birthday-message layout. inflate loads R.layout.content_compose_birthday_msg
 * and hands the root to bind, which looks up each required child by resource ID. Only when every
 * lookup succeeds does bind build an immutable holder whose public final fields give callers typed
 * access to the views. A layout lacking any of these IDs fails with a NullPointerException naming
 * the field, so callers never get a partly filled binding.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind through the private constructor, and every field is assigned once,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class ContentComposeBirthdayMsgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that type before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most fields are camelCase forms of snake_case IDs, such as firstname_text becoming
   * firstnameText, but etMessageContent and titleLayout use the same name for field and ID.
   */
  @NonNull
  public final EditText etMessageContent;

  @NonNull
  public final TextView firstnameText;

  @NonNull
  public final TextView fullnameText;

  @NonNull
  public final TextView lastnameText;

  @NonNull
  public final ScrollView mainScrollview;

  @NonNull
  public final TextView salutationText;

  /**
   * Three separate containers, found by salutation_text_layout, salutation_text_layout2 and
   * salutation_text_layout3, and all three are required for bind to succeed.
   */
  @NonNull
  public final RelativeLayout salutationTextLayout;

  @NonNull
  public final RelativeLayout salutationTextLayout2;

  @NonNull
  public final RelativeLayout salutationTextLayout3;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextView useTheFollowing;

  @NonNull
  public final RelativeLayout useTheFollowingLayout;

  /**
   * Private so that no binding is built with null views: bind calls it only after every lookup has
   * returned non-null.
   */
  private ContentComposeBirthdayMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etMessageContent, @NonNull TextView firstnameText,
      @NonNull TextView fullnameText, @NonNull TextView lastnameText,
      @NonNull ScrollView mainScrollview, @NonNull TextView salutationText,
      @NonNull RelativeLayout salutationTextLayout, @NonNull RelativeLayout salutationTextLayout2,
      @NonNull RelativeLayout salutationTextLayout3, @NonNull Button submit,
      @NonNull TextInputLayout titleLayout, @NonNull TextView useTheFollowing,
      @NonNull RelativeLayout useTheFollowingLayout) {
    this.rootView = rootView;
    this.etMessageContent = etMessageContent;
    this.firstnameText = firstnameText;
    this.fullnameText = fullnameText;
    this.lastnameText = lastnameText;
    this.mainScrollview = mainScrollview;
    this.salutationText = salutationText;
    this.salutationTextLayout = salutationTextLayout;
    this.salutationTextLayout2 = salutationTextLayout2;
    this.salutationTextLayout3 = salutationTextLayout3;
    this.submit = submit;
    this.titleLayout = titleLayout;
    this.useTheFollowing = useTheFollowing;
    this.useTheFollowingLayout = useTheFollowingLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentComposeBirthdayMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentComposeBirthdayMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false even when attaching, so parent only supplies layout params;
    // attaching happens separately through addView below.
    View root = inflater.inflate(R.layout.content_compose_birthday_msg, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentComposeBirthdayMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, so the first missing view is reported by name.
    int id;
    // viewName has no initializer, yet it is definitely assigned at the throw because every break
    // follows an assignment.
    String viewName;
    missingId: {
      // Lookups run in alphabetical order of field name. If both submit and titleLayout are
      // absent, the message names submit, because that lookup runs first.
      id = R.id.etMessageContent;
      viewName = "etMessageContent";
      EditText etMessageContent = rootView.findViewById(id);
      if (etMessageContent == null) {
        break missingId;
      }

      id = R.id.firstname_text;
      viewName = "firstnameText";
      TextView firstnameText = rootView.findViewById(id);
      if (firstnameText == null) {
        break missingId;
      }

      id = R.id.fullname_text;
      viewName = "fullnameText";
      TextView fullnameText = rootView.findViewById(id);
      if (fullnameText == null) {
        break missingId;
      }

      id = R.id.lastname_text;
      viewName = "lastnameText";
      TextView lastnameText = rootView.findViewById(id);
      if (lastnameText == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      viewName = "mainScrollview";
      ScrollView mainScrollview = rootView.findViewById(id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.salutation_text;
      viewName = "salutationText";
      TextView salutationText = rootView.findViewById(id);
      if (salutationText == null) {
        break missingId;
      }

      id = R.id.salutation_text_layout;
      viewName = "salutationTextLayout";
      RelativeLayout salutationTextLayout = rootView.findViewById(id);
      if (salutationTextLayout == null) {
        break missingId;
      }

      id = R.id.salutation_text_layout2;
      viewName = "salutationTextLayout2";
      RelativeLayout salutationTextLayout2 = rootView.findViewById(id);
      if (salutationTextLayout2 == null) {
        break missingId;
      }

      id = R.id.salutation_text_layout3;
      viewName = "salutationTextLayout3";
      RelativeLayout salutationTextLayout3 = rootView.findViewById(id);
      if (salutationTextLayout3 == null) {
        break missingId;
      }

      id = R.id.submit;
      viewName = "submit";
      // findViewById infers its type from this assignment, so a view with this ID that is not a
      // Button throws ClassCastException instead of the missing-view message.
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      viewName = "titleLayout";
      TextInputLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.use_the_following;
      viewName = "useTheFollowing";
      TextView useTheFollowing = rootView.findViewById(id);
      if (useTheFollowing == null) {
        break missingId;
      }

      id = R.id.use_the_following_layout;
      viewName = "useTheFollowingLayout";
      RelativeLayout useTheFollowingLayout = rootView.findViewById(id);
      if (useTheFollowingLayout == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; another root type passes every child lookup and
      // then fails here with ClassCastException.
      return new ContentComposeBirthdayMsgBinding((RelativeLayout) rootView, etMessageContent,
          firstnameText, fullnameText, lastnameText, mainScrollview, salutationText,
          salutationTextLayout, salutationTextLayout2, salutationTextLayout3, submit, titleLayout,
          useTheFollowing, useTheFollowingLayout);
    }
    // Reached only through a break. A missing R.id.firstname_text, for example, gives "Missing
    // required view with ID: firstnameText".
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
