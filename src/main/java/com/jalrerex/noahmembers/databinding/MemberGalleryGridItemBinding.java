package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.SquareLayout;

/**
 * A view binding representing layout {@code R.layout.member_gallery_grid_item}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberGalleryGridItemBinding implements ViewBinding {
  /**
   * The root type is SquareLayout, so bind casts to it. Every field here is set once from a
   * non-null lookup.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView playBack;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView youtubeVideoIndicator;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MemberGalleryGridItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull ImageView playBack, @NonNull VideoView videoView,
      @NonNull ImageView youtubeVideoIndicator) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.playBack = playBack;
    this.videoView = videoView;
    this.youtubeVideoIndicator = youtubeVideoIndicator;
  }

  /**
   * Returns SquareLayout, the same type the cast in bind requires.
   */
  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberGalleryGridItemBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_gallery_grid_item} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberGalleryGridItemBinding} instance.
   */
  @NonNull
  public static MemberGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberGalleryGridItemBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_gallery_grid_item} is inflated and passed into {@link #bind(View)}.
   * <p>
   * The {@code attachToParent} parameter determines whether the {@code root} view is attached
   * to the {@code parent} view of the inflated layout. For more information on attaching immediately
   * while inflating a layout when a parent is available, see the
   * <a href="https://developer.android.com/reference/android/view/LayoutInflater.html#inflate(org.xmlpull.v1.XmlPullParser, android.view.ViewGroup, boolean)">
   * LayoutInflater</a> documentation.
   *
   * @param parent a {@link ViewGroup} to be the parent of the inflated layout.
   *
   * @param attachToParent a boolean indicating whether to bind the inflated layout
   * to its parent {@code ViewGroup}.
   *
   * @return a new {@link MemberGalleryGridItemBinding} instance.
   */
  @NonNull
  public static MemberGalleryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the grid item itself; parent, if any, is used only
    // for its layout params.
    View root = inflater.inflate(R.layout.member_gallery_grid_item, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} to the view binding's properties. This occurs when the
   * layout is manually set in the {@link androidx.fragment.app.Fragment#onCreateView} or in
   * {@link android.app.Activity#onCreate}, normally facilitated by the inflate methods. In this
   * case, the {@code rootView} passed in must match the layout used to generate this view binding.
   *
   * @param rootView the root view being bound to this binding object.
   *
   * @return a new instance of {@link MemberGalleryGridItemBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberGalleryGridItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go fileIcon, fileName, playBack, videoView, then youtubeVideoIndicator. The first
    // null stops the rest, and its name stays in missingId.
    missingId: {
      missingId = "fileIcon";
      // If the layout holds more than one view with this id, findViewById returns the first one
      // found in the tree.
      ImageView fileIcon = rootView.findViewById(R.id.file_icon);
      if (fileIcon == null) {
        break missingId;
      }

      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      missingId = "playBack";
      ImageView playBack = rootView.findViewById(R.id.play_back);
      if (playBack == null) {
        break missingId;
      }

      missingId = "videoView";
      VideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      missingId = "youtubeVideoIndicator";
      ImageView youtubeVideoIndicator = rootView.findViewById(R.id.youtube_video_indicator);
      if (youtubeVideoIndicator == null) {
        break missingId;
      }

      // A root of any type other than SquareLayout throws ClassCastException here, even with all
      // five views present.
      return new MemberGalleryGridItemBinding((SquareLayout) rootView, fileIcon, fileName, playBack,
          videoView, youtubeVideoIndicator);
    }
    // For example, a root with every view except play_back gives "Missing required view with ID:
    // playBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
