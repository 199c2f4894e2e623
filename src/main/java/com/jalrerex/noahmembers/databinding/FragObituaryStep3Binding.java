/*
 * Binds the frag_obituary_step3 layout, whose root is a RelativeLayout, to a TextInputLayout and
 * the EditText it holds. The inflate methods inflate the layout and then call bind. bind finds the
 * TextInputLayout first and then the EditText, and builds the object only if it finds both;
 * otherwise it throws an exception naming the missing view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragObituaryStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout contentContainer;

  @NonNull
  public final EditText obituaryContent;

  private FragObituaryStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout contentContainer, @NonNull EditText obituaryContent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.obituaryContent = obituaryContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragObituaryStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragObituaryStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.frag_obituary_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragObituaryStep3Binding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // The two lookups are separate. Example: if content_container is missing, the method breaks at
    // once with "contentContainer", and obituary_content is never looked up.
    missingId: {
      missingName = "contentContainer";
      TextInputLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingName = "obituaryContent";
      EditText obituaryContent = rootView.findViewById(R.id.obituary_content);
      if (obituaryContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new FragObituaryStep3Binding((RelativeLayout) rootView, contentContainer,
          obituaryContent);
    }
    // Only a break reaches this line. The message names the field, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
