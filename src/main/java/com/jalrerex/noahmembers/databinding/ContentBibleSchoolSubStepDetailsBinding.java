/*
 * Binds the content_bible_school_sub_step_details layout, rooted in a FrameLayout, to eight typed
 * fields. These are a Button, three TextViews, an ImageView, a RelativeLayout, a WebView and a
 * nested NoInternetBinding for the no_internet child. The inflate overloads inflate the layout and
 * hand the result to bind, which can also take a view inflated elsewhere. bind finds each child by
 * ID in a fixed order and throws on the first one missing, so a returned instance has every field
 * set.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBibleSchoolSubStepDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button complete;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Holds a binding that wraps the no_internet child, not a view; this class's bind creates it by
   * passing the found view to NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final TextView previewDescription;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewName;

  @NonNull
  public final RelativeLayout stepContainer;

  @NonNull
  public final WebView versesPreviewView;

  private ContentBibleSchoolSubStepDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button complete, @NonNull TextView descriptionLabel,
      @NonNull NoInternetBinding noInternet, @NonNull TextView previewDescription,
      @NonNull ImageView previewImage, @NonNull TextView previewName,
      @NonNull RelativeLayout stepContainer, @NonNull WebView versesPreviewView) {
    this.rootView = rootView;
    this.complete = complete;
    this.descriptionLabel = descriptionLabel;
    this.noInternet = noInternet;
    this.previewDescription = previewDescription;
    this.previewImage = previewImage;
    this.previewName = previewName;
    this.stepContainer = stepContainer;
    this.versesPreviewView = versesPreviewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBibleSchoolSubStepDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleSchoolSubStepDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below instead.
    // A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.content_bible_school_sub_step_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleSchoolSubStepDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    // Order matters for the error message. If complete and stepContainer are both missing, only
    // complete is reported, as "Missing required view with ID: complete".
    missingId: {
      id = R.id.complete;
      Button complete = rootView.findViewById(id);
      if (complete == null) {
        missingId = "complete";
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        missingId = "descriptionLabel";
        break missingId;
      }

      id = R.id.no_internet;
      // Found as a plain View and wrapped in its own binding below, rather than stored directly.
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        missingId = "noInternet";
        break missingId;
      }
      // Runs before the remaining five lookups, so the nested binding is built even when a later
      // view turns out to be missing and the result is thrown away.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.preview_description;
      TextView previewDescription = rootView.findViewById(id);
      if (previewDescription == null) {
        missingId = "previewDescription";
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        missingId = "previewImage";
        break missingId;
      }

      id = R.id.preview_name;
      TextView previewName = rootView.findViewById(id);
      if (previewName == null) {
        missingId = "previewName";
        break missingId;
      }

      id = R.id.step_container;
      RelativeLayout stepContainer = rootView.findViewById(id);
      if (stepContainer == null) {
        missingId = "stepContainer";
        break missingId;
      }

      id = R.id.verses_preview_view;
      WebView versesPreviewView = rootView.findViewById(id);
      if (versesPreviewView == null) {
        missingId = "versesPreviewView";
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if rootView has a different type.
      return new ContentBibleSchoolSubStepDetailsBinding((FrameLayout) rootView, complete,
          descriptionLabel, binding_noInternet, previewDescription, previewImage, previewName,
          stepContainer, versesPreviewView);
    }
    // Only reachable through a break, so missingId is always set by the time it is used here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
