package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * A view binding representing layout {@code R.layout.member_document_card}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberDocumentCardBinding implements ViewBinding {
  /**
   * Assigned once from views bind has checked, so the root and the three views are never null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final FrameLayout fileIconContainer;

  @NonNull
  public final TextView fileName;

  /**
   * The constructor is private, so every instance comes from bind and refers to views already
   * found.
   */
  private MemberDocumentCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fileIcon,
      @NonNull FrameLayout fileIconContainer, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileIconContainer = fileIconContainer;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberDocumentCardBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_document_card} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberDocumentCardBinding} instance.
   */
  @NonNull
  public static MemberDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberDocumentCardBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_document_card} is inflated and passed into {@link #bind(View)}.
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
   * @return a new {@link MemberDocumentCardBinding} instance.
   */
  @NonNull
  public static MemberDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the card root itself; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.member_document_card, parent, false);
    // When this branch runs, parent must not be null, or addView throws a NullPointerException.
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
   * @return a new instance of {@link MemberDocumentCardBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberDocumentCardBinding bind(@NonNull View rootView) {
    String missingId;
    // A break carries the name last stored in missingId, so the error names the first absent view
    // in lookup order.
    missingId: {
      missingId = "fileIcon";
      ImageView fileIcon = rootView.findViewById(R.id.file_icon);
      if (fileIcon == null) {
        break missingId;
      }

      missingId = "fileIconContainer";
      // fileIconContainer is found from rootView like the others, so fileIcon need not sit inside
      // it for binding to succeed.
      FrameLayout fileIconContainer = rootView.findViewById(R.id.file_icon_container);
      if (fileIconContainer == null) {
        break missingId;
      }

      missingId = "fileName";
      TextView fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MemberDocumentCardBinding((RelativeLayout) rootView, fileIcon, fileIconContainer,
          fileName);
    }
    // A root that lacks only file_name yields "Missing required view with ID: fileName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
