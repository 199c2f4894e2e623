/*
 * Binds the content_bible_study_details layout, rooted in a FrameLayout, to ten typed fields.
 * These include a Button, a WebView, a YouTubePlayerView, a FrameLayout thumbnail container and a
 * nested NoInternetBinding for the no_internet child. Both inflate overloads produce the root view
 * and pass it to bind, the single place where the fields are resolved. bind looks children up one
 * at a time and stops at the first one not found, so it never returns a partly filled instance.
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
import com.google.android.youtube.player.YouTubePlayerView;

public final class ContentBibleStudyDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button complete;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Holds the binding for the no_internet child rather than the child view itself; bind creates it
   * from the view it finds.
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
  public final FrameLayout previewVideoThumbContainer;

  @NonNull
  public final RelativeLayout stepContainer;

  @NonNull
  public final WebView versesPreviewView;

  /**
   * This is the player view from the com.google.android.youtube.player library. It is the last
   * child bind checks, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  private ContentBibleStudyDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button complete,
      @NonNull TextView descriptionLabel, @NonNull NoInternetBinding noInternet,
      @NonNull TextView previewDescription, @NonNull ImageView previewImage,
      @NonNull TextView previewName, @NonNull FrameLayout previewVideoThumbContainer,
      @NonNull RelativeLayout stepContainer, @NonNull WebView versesPreviewView,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.complete = complete;
    this.descriptionLabel = descriptionLabel;
    this.noInternet = noInternet;
    this.previewDescription = previewDescription;
    this.previewImage = previewImage;
    this.previewName = previewName;
    this.previewVideoThumbContainer = previewVideoThumbContainer;
    this.stepContainer = stepContainer;
    this.versesPreviewView = versesPreviewView;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBibleStudyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attach, leaving the root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleStudyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. When attachToParent is true the code adds the view itself, and
    // that throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.content_bible_study_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleStudyDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    // Checks follow field order, with complete first and youtubeView last. For example, if
    // previewImage and youtubeView are both missing, the message names only previewImage.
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
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        missingId = "noInternet";
        break missingId;
      }
      // Built before the seven remaining lookups, so it exists even if one of them then fails and
      // the instance is discarded.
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

      id = R.id.preview_video_thumb_container;
      FrameLayout previewVideoThumbContainer = rootView.findViewById(id);
      if (previewVideoThumbContainer == null) {
        missingId = "previewVideoThumbContainer";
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

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        missingId = "youtubeView";
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the root has another type.
      return new ContentBibleStudyDetailsBinding((FrameLayout) rootView, complete, descriptionLabel,
          binding_noInternet, previewDescription, previewImage, previewName,
          previewVideoThumbContainer, stepContainer, versesPreviewView, youtubeView);
    }
    // missingId is definitely assigned, since the block can only end here through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
