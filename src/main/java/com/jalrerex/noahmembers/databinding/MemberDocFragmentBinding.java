package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding representing layout {@code R.layout.member_doc_fragment}.
 *
 * <p>This class implements the <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> pattern,
 * which provides type-safe and null-safe access to views specified within that layout. For more
 * information, see the
 * <a href="https://developer.android.com/topic/libraries/view-binding#binding_an_activity">
 * view binding documentation</a>.
 */
public final class MemberDocFragmentBinding implements ViewBinding {
  /**
   * All seven view fields and the root are fixed at construction from views bind found, so they
   * are never null and never reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView filesGridView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RelativeLayout verifiedLayout;

  @NonNull
  public final ImageView verifiedView;

  @NonNull
  public final RelativeLayout verifiedViewContainer;

  @NonNull
  public final ImageView verifyPending;

  /**
   * Only bind calls this private constructor, and only after each lookup has passed its null
   * check.
   */
  private MemberDocFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView filesGridView,
      @NonNull TextView messageView, @NonNull RelativeLayout verifiedLayout,
      @NonNull ImageView verifiedView, @NonNull RelativeLayout verifiedViewContainer,
      @NonNull ImageView verifyPending) {
    this.rootView = rootView;
    this.fab = fab;
    this.filesGridView = filesGridView;
    this.messageView = messageView;
    this.verifiedLayout = verifiedLayout;
    this.verifiedView = verifiedView;
    this.verifiedViewContainer = verifiedViewContainer;
    this.verifyPending = verifyPending;
  }

  /**
   * Typed as RelativeLayout so callers can use the root's layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link MemberDocFragmentBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_doc_fragment} is inflated and passed into {@link #bind(View)}.
   *
   * @return a new {@link MemberDocFragmentBinding} instance.
   */
  @NonNull
  public static MemberDocFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link MemberDocFragmentBinding} from the given LayoutInflater. The resource identified by
   * {@code R.layout.member_doc_fragment} is inflated and passed into {@link #bind(View)}.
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
   * @return a new {@link MemberDocFragmentBinding} instance.
   */
  @NonNull
  public static MemberDocFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, while parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.member_doc_fragment, parent, false);
    // Attaching here needs a non-null parent; a null one makes addView throw a
    // NullPointerException.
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
   * @return a new instance of {@link MemberDocFragmentBinding}.
   *
   * @throws NullPointerException if any of the required views are missing.
   */
  @NonNull
  public static MemberDocFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is written before every lookup, so when a break leaves the block it names the
    // first view found missing. The views after it are never searched.
    missingId: {
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "filesGridView";
      RecyclerView filesGridView = rootView.findViewById(R.id.files_grid_view);
      if (filesGridView == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "verifiedLayout";
      RelativeLayout verifiedLayout = rootView.findViewById(R.id.verified_layout);
      if (verifiedLayout == null) {
        break missingId;
      }

      missingId = "verifiedView";
      ImageView verifiedView = rootView.findViewById(R.id.verified_view);
      if (verifiedView == null) {
        break missingId;
      }

      missingId = "verifiedViewContainer";
      // verifiedViewContainer and verifiedView are each looked up from rootView, not from
      // verifiedLayout, so how they are nested does not matter for binding.
      RelativeLayout verifiedViewContainer = rootView.findViewById(R.id.verified_view_container);
      if (verifiedViewContainer == null) {
        break missingId;
      }

      missingId = "verifyPending";
      ImageView verifyPending = rootView.findViewById(R.id.verify_pending);
      if (verifyPending == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all lookups succeed.
      return new MemberDocFragmentBinding((RelativeLayout) rootView, fab, filesGridView,
          messageView, verifiedLayout, verifiedView, verifiedViewContainer, verifyPending);
    }
    // For example, a root missing only verify_pending gives "Missing required view with ID:
    // verifyPending".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
