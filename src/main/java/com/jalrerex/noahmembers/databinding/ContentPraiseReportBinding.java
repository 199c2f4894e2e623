/*
 * Gives the praise report form screen typed, ready-made references to its views: the member name,
 * email, phone and location inputs, the feedback text, the photo area with its FlowLayout of
 * images, the video area with its player and play button, and the send button. Instances come only
 * from bind. Callers either call bind on an existing view tree or go through inflate, which builds
 * the layout first and hands its root to bind. bind resolves all sixteen views before constructing
 * anything, so a binding that exists has every public field filled.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.nex3z.flowlayout.FlowLayout;

public final class ContentPraiseReportBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be that class. It is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding keeps pointing at
   * the same view objects for as long as it is held.
   */
  @NonNull
  public final TextView clearPhotos;

  @NonNull
  public final EditText feedbackContent;

  /**
   * Typed as FlowLayout from the com.nex3z library rather than a platform layout, so the element
   * with id images_container must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout imagesContainer;

  @NonNull
  public final EditText memberEmail;

  @NonNull
  public final EditText memberLocation;

  @NonNull
  public final EditText memberName;

  @NonNull
  public final EditText memberPhoneNumber;

  @NonNull
  public final LinearLayout photosContainer;

  @NonNull
  public final TextView photosLabel;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final VideoView recordVideo;

  @NonNull
  public final TextView selectedPhotos;

  @NonNull
  public final TextView selectedVideo;

  @NonNull
  public final Button sendFeedback;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final TextView videoLabel;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument; the
   * constructor stores them as given.
   */
  private ContentPraiseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearPhotos, @NonNull EditText feedbackContent,
      @NonNull FlowLayout imagesContainer, @NonNull EditText memberEmail,
      @NonNull EditText memberLocation, @NonNull EditText memberName,
      @NonNull EditText memberPhoneNumber, @NonNull LinearLayout photosContainer,
      @NonNull TextView photosLabel, @NonNull ImageButton playButton,
      @NonNull VideoView recordVideo, @NonNull TextView selectedPhotos,
      @NonNull TextView selectedVideo, @NonNull Button sendFeedback,
      @NonNull LinearLayout videoContainer, @NonNull TextView videoLabel) {
    this.rootView = rootView;
    this.clearPhotos = clearPhotos;
    this.feedbackContent = feedbackContent;
    this.imagesContainer = imagesContainer;
    this.memberEmail = memberEmail;
    this.memberLocation = memberLocation;
    this.memberName = memberName;
    this.memberPhoneNumber = memberPhoneNumber;
    this.photosContainer = photosContainer;
    this.photosLabel = photosLabel;
    this.playButton = playButton;
    this.recordVideo = recordVideo;
    this.selectedPhotos = selectedPhotos;
    this.selectedVideo = selectedVideo;
    this.sendFeedback = sendFeedback;
    this.videoContainer = videoContainer;
    this.videoLabel = videoLabel;
  }

  /**
   * Returns the view bind was called with. After inflate this is the layout's own root, never the
   * parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ContentPraiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach off and adds the root by hand, so bind receives the layout root
   * rather than the parent. A non-null parent still supplies layout params even when
   * attachToParent is false. Passing true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ContentPraiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_praise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up with findViewById, which searches rootView and all its descendants, in the
   * field order shown. Example: if clear_photos is found but feedback_content is not, missingId
   * was last set to feedbackContent and the exception reads "Missing required view with ID:
   * feedbackContent". The message carries the field name, not the resource name.
   */
  @NonNull
  public static ContentPraiseReportBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "clearPhotos";
      TextView clearPhotos = rootView.findViewById(R.id.clear_photos);
      if (clearPhotos == null) {
        break missingId;
      }

      missingId = "feedbackContent";
      EditText feedbackContent = rootView.findViewById(R.id.feedback_content);
      if (feedbackContent == null) {
        break missingId;
      }

      missingId = "imagesContainer";
      FlowLayout imagesContainer = rootView.findViewById(R.id.images_container);
      if (imagesContainer == null) {
        break missingId;
      }

      missingId = "memberEmail";
      EditText memberEmail = rootView.findViewById(R.id.member_email);
      if (memberEmail == null) {
        break missingId;
      }

      missingId = "memberLocation";
      EditText memberLocation = rootView.findViewById(R.id.member_location);
      if (memberLocation == null) {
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

      missingId = "photosContainer";
      LinearLayout photosContainer = rootView.findViewById(R.id.photos_container);
      if (photosContainer == null) {
        break missingId;
      }

      missingId = "photosLabel";
      TextView photosLabel = rootView.findViewById(R.id.photos_label);
      if (photosLabel == null) {
        break missingId;
      }

      missingId = "playButton";
      ImageButton playButton = rootView.findViewById(R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      missingId = "recordVideo";
      VideoView recordVideo = rootView.findViewById(R.id.record_video);
      if (recordVideo == null) {
        break missingId;
      }

      missingId = "selectedPhotos";
      TextView selectedPhotos = rootView.findViewById(R.id.selected_photos);
      if (selectedPhotos == null) {
        break missingId;
      }

      missingId = "selectedVideo";
      TextView selectedVideo = rootView.findViewById(R.id.selected_video);
      if (selectedVideo == null) {
        break missingId;
      }

      missingId = "sendFeedback";
      Button sendFeedback = rootView.findViewById(R.id.send_feedback);
      if (sendFeedback == null) {
        break missingId;
      }

      missingId = "videoContainer";
      LinearLayout videoContainer = rootView.findViewById(R.id.video_container);
      if (videoContainer == null) {
        break missingId;
      }

      missingId = "videoLabel";
      TextView videoLabel = rootView.findViewById(R.id.video_label);
      if (videoLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new ContentPraiseReportBinding((RelativeLayout) rootView, clearPhotos, feedbackContent,
          imagesContainer, memberEmail, memberLocation, memberName, memberPhoneNumber,
          photosContainer, photosLabel, playButton, recordVideo, selectedPhotos, selectedVideo,
          sendFeedback, videoContainer, videoLabel);
    }
    // Reachable only through a break, so missingId holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
