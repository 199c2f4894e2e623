/*
 * Binds the frag_noahgram_post_wizard_step3 layout, whose root is a LinearLayout, to four
 * TextInputLayout wrappers and four EditText fields. The inflate methods inflate the layout and
 * then call bind. bind looks up all eight views by ID in a fixed order. It builds the object only
 * when every view is found; otherwise it throws an exception naming the first missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragNoahgramPostWizardStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each wrapper and each EditText has its own ID, and bind looks up each one separately, so a
   * wrapper and its field are checked independently.
   */
  @NonNull
  public final TextInputLayout descrriptionLayout;

  @NonNull
  public final TextInputLayout fromContainer;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final EditText postFrom;

  @NonNull
  public final EditText postMessage;

  @NonNull
  public final EditText postTitle;

  @NonNull
  public final EditText postVerse;

  @NonNull
  public final TextInputLayout taskTilteLayout;

  private FragNoahgramPostWizardStep3Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout descrriptionLayout, @NonNull TextInputLayout fromContainer,
      @NonNull TextInputLayout messageLayout, @NonNull EditText postFrom,
      @NonNull EditText postMessage, @NonNull EditText postTitle, @NonNull EditText postVerse,
      @NonNull TextInputLayout taskTilteLayout) {
    this.rootView = rootView;
    this.descrriptionLayout = descrriptionLayout;
    this.fromContainer = fromContainer;
    this.messageLayout = messageLayout;
    this.postFrom = postFrom;
    this.postMessage = postMessage;
    this.postTitle = postTitle;
    this.postVerse = postVerse;
    this.taskTilteLayout = taskTilteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNoahgramPostWizardStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNoahgramPostWizardStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, with attaching left to addView. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.frag_noahgram_post_wizard_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNoahgramPostWizardStep3Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // The order of the lookups decides which view is reported. Example: if post_verse is missing,
    // the six views before it are found, missingName is "postVerse", and taskTilteLayout is never
    // looked up.
    missingId: {
      missingName = "descrriptionLayout";
      // The field name, the resource ID and missingName all use the same spelling, so the error
      // message matches the field.
      TextInputLayout descrriptionLayout = rootView.findViewById(R.id.descrriptionLayout);
      if (descrriptionLayout == null) {
        break missingId;
      }

      missingName = "fromContainer";
      TextInputLayout fromContainer = rootView.findViewById(R.id.from_container);
      if (fromContainer == null) {
        break missingId;
      }

      missingName = "messageLayout";
      TextInputLayout messageLayout = rootView.findViewById(R.id.message_layout);
      if (messageLayout == null) {
        break missingId;
      }

      missingName = "postFrom";
      EditText postFrom = rootView.findViewById(R.id.post_from);
      if (postFrom == null) {
        break missingId;
      }

      missingName = "postMessage";
      EditText postMessage = rootView.findViewById(R.id.post_message);
      if (postMessage == null) {
        break missingId;
      }

      missingName = "postTitle";
      EditText postTitle = rootView.findViewById(R.id.post_title);
      if (postTitle == null) {
        break missingId;
      }

      missingName = "postVerse";
      EditText postVerse = rootView.findViewById(R.id.post_verse);
      if (postVerse == null) {
        break missingId;
      }

      missingName = "taskTilteLayout";
      TextInputLayout taskTilteLayout = rootView.findViewById(R.id.taskTilteLayout);
      if (taskTilteLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragNoahgramPostWizardStep3Binding((LinearLayout) rootView, descrriptionLayout,
          fromContainer, messageLayout, postFrom, postMessage, postTitle, postVerse,
          taskTilteLayout);
    }
    // Only a break reaches this line. The message holds the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
