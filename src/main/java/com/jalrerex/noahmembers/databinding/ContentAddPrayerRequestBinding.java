/*
 * Wraps the content_add_prayer_request layout, whose root is a RelativeLayout, with seven typed
 * child references. inflate creates the views and always finishes in bind. bind finds each child
 * by ID in turn and throws a NullPointerException naming the first one that is absent. Only when
 * all seven are present does it call the private constructor.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContentAddPrayerRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charCount;

  /**
   * TextInputLayout comes from the Material components library. It is found by its own ID from the
   * root, and bind does not check whether prayerContent sits inside it.
   */
  @NonNull
  public final TextInputLayout contentContainer;

  @NonNull
  public final TextView everyone;

  @NonNull
  public final TextView onlyPrayerWarrior;

  @NonNull
  public final EditText prayerContent;

  @NonNull
  public final RelativeLayout prayerForContainer;

  @NonNull
  public final Button sendPrayerRequest;

  /**
   * The constructor is reached only from bind, after every view has passed its null check.
   */
  private ContentAddPrayerRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charCount, @NonNull TextInputLayout contentContainer,
      @NonNull TextView everyone, @NonNull TextView onlyPrayerWarrior,
      @NonNull EditText prayerContent, @NonNull RelativeLayout prayerForContainer,
      @NonNull Button sendPrayerRequest) {
    this.rootView = rootView;
    this.charCount = charCount;
    this.contentContainer = contentContainer;
    this.everyone = everyone;
    this.onlyPrayerWarrior = onlyPrayerWarrior;
    this.prayerContent = prayerContent;
    this.prayerForContainer = prayerForContainer;
    this.sendPrayerRequest = sendPrayerRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPrayerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddPrayerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; parent only provides LayoutParams, and attachment
    // happens by addView when requested.
    View root = inflater.inflate(R.layout.content_add_prayer_request, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPrayerRequestBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Once a break fires, no further lookups run: if charCount is absent, the message names
    // charCount even when later views are also missing.
    missingId: {
      id = R.id.charCount;
      missingId = "charCount";
      TextView charCount = rootView.findViewById(id);
      if (charCount == null) {
        break missingId;
      }

      id = R.id.content_container;
      missingId = "contentContainer";
      TextInputLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.everyone;
      missingId = "everyone";
      TextView everyone = rootView.findViewById(id);
      if (everyone == null) {
        break missingId;
      }

      id = R.id.only_prayer_warrior;
      missingId = "onlyPrayerWarrior";
      TextView onlyPrayerWarrior = rootView.findViewById(id);
      if (onlyPrayerWarrior == null) {
        break missingId;
      }

      id = R.id.prayer_content;
      missingId = "prayerContent";
      // prayerContent must be an EditText or a subclass; any other view class under this ID throws
      // ClassCastException on assignment.
      EditText prayerContent = rootView.findViewById(id);
      if (prayerContent == null) {
        break missingId;
      }

      id = R.id.prayer_for_container;
      missingId = "prayerForContainer";
      RelativeLayout prayerForContainer = rootView.findViewById(id);
      if (prayerForContainer == null) {
        break missingId;
      }

      id = R.id.send_prayer_request;
      missingId = "sendPrayerRequest";
      Button sendPrayerRequest = rootView.findViewById(id);
      if (sendPrayerRequest == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout.
      return new ContentAddPrayerRequestBinding((RelativeLayout) rootView, charCount,
          contentContainer, everyone, onlyPrayerWarrior, prayerContent, prayerForContainer,
          sendPrayerRequest);
    }
    // The error message is built from the field name recorded just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
