/*
 * Binds the content_label_create layout: a colour label with its container, a title EditText, a
 * TextInputLayout, a ScrollView and a submit button, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which resolves the six children in field order and returns an instance
 * only when every one is present. The first missing ID stops the lookups and is the one named in
 * the NullPointerException.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentLabelCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelColor;

  @NonNull
  public final LinearLayout labelColorContainer;

  @NonNull
  public final EditText labelTitleValue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitBtn;

  /**
   * TextInputLayout from the Material components library, found with ID title_layout; it is held
   * separately from labelTitleValue, which is the EditText.
   */
  @NonNull
  public final TextInputLayout titleLayout;

  private ContentLabelCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelColor, @NonNull LinearLayout labelColorContainer,
      @NonNull EditText labelTitleValue, @NonNull ScrollView scrollView,
      @NonNull Button submitBtn, @NonNull TextInputLayout titleLayout) {
    this.rootView = rootView;
    this.labelColor = labelColor;
    this.labelColorContainer = labelColorContainer;
    this.labelTitleValue = labelTitleValue;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLabelCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, so the root comes back
    // detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLabelCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return the parent and bind would
    // search the wrong root.
    View root = inflater.inflate(R.layout.content_label_create, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLabelCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.label_color;
      missingId = "labelColor";
      TextView labelColor = rootView.findViewById(id);
      if (labelColor == null) {
        break missingId;
      }

      id = R.id.label_color_container;
      missingId = "labelColorContainer";
      LinearLayout labelColorContainer = rootView.findViewById(id);
      if (labelColorContainer == null) {
        break missingId;
      }

      id = R.id.label_title_value;
      missingId = "labelTitleValue";
      EditText labelTitleValue = rootView.findViewById(id);
      if (labelTitleValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      missingId = "submitBtn";
      // Lookups stop at the first miss; a layout without both submit_btn and title_layout reports
      // submitBtn because it is checked first.
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      missingId = "titleLayout";
      TextInputLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ContentLabelCreateBinding((RelativeLayout) rootView, labelColor,
          labelColorContainer, labelTitleValue, scrollView, submitBtn, titleLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
