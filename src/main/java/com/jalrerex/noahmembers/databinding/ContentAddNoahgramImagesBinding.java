/*
 * Binds the content_add_noahgram_images layout, rooted in a RelativeLayout, to eleven typed
 * fields. The inflate overloads create the view tree and delegate to bind. bind resolves each
 * child by resource ID in a fixed order and constructs the binding only when all eleven are found.
 * The first absent view ends the lookups and raises a NullPointerException naming its field.
 * Callers reach the tree's top through getRoot and its children through the public final fields.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;

public final class ContentAddNoahgramImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText caption;

  @NonNull
  public final RelativeLayout chatCreateContainer;

  @NonNull
  public final ImageView chatSend;

  @NonNull
  public final TextView corrLocationSelector;

  @NonNull
  public final ScrollView gramScrollView;

  @NonNull
  public final ImageView locationClear;

  @NonNull
  public final LinearLayout locationContainer;

  /**
   * The ViewPager type comes from androidx.viewpager, not the platform widgets, so the view under
   * my_viewpager must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager myViewpager;

  @NonNull
  public final TextView nextButtonText;

  @NonNull
  public final TextView previousButtonText;

  @NonNull
  public final FrameLayout viewPagerCont;

  /**
   * The constructor only stores its arguments; the null checks happen earlier, in bind.
   */
  private ContentAddNoahgramImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText caption, @NonNull RelativeLayout chatCreateContainer,
      @NonNull ImageView chatSend, @NonNull TextView corrLocationSelector,
      @NonNull ScrollView gramScrollView, @NonNull ImageView locationClear,
      @NonNull LinearLayout locationContainer, @NonNull ViewPager myViewpager,
      @NonNull TextView nextButtonText, @NonNull TextView previousButtonText,
      @NonNull FrameLayout viewPagerCont) {
    this.rootView = rootView;
    this.caption = caption;
    this.chatCreateContainer = chatCreateContainer;
    this.chatSend = chatSend;
    this.corrLocationSelector = corrLocationSelector;
    this.gramScrollView = gramScrollView;
    this.locationClear = locationClear;
    this.locationContainer = locationContainer;
    this.myViewpager = myViewpager;
    this.nextButtonText = nextButtonText;
    this.previousButtonText = previousButtonText;
    this.viewPagerCont = viewPagerCont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddNoahgramImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach, so the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNoahgramImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout root rather than parent.
    // parent, if present, only shapes the root's LayoutParams until addView runs below.
    View root = inflater.inflate(R.layout.content_add_noahgram_images, parent, false);
    // addView is called on parent without a null check, so attachToParent true presumes a parent
    // was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddNoahgramImagesBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the field name before calling findViewById. A break therefore leaves
    // missingId holding exactly the first view that could not be found.
    missingId: {
      id = R.id.caption;
      missingId = "caption";
      // The implicit cast from the generic lookup means a wrong view class under an ID throws
      // ClassCastException, not the NullPointerException below.
      EditText caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.chat_create_container;
      missingId = "chatCreateContainer";
      RelativeLayout chatCreateContainer = rootView.findViewById(id);
      if (chatCreateContainer == null) {
        break missingId;
      }

      id = R.id.chat_send;
      missingId = "chatSend";
      ImageView chatSend = rootView.findViewById(id);
      if (chatSend == null) {
        break missingId;
      }

      id = R.id.corrLocationSelector;
      missingId = "corrLocationSelector";
      TextView corrLocationSelector = rootView.findViewById(id);
      if (corrLocationSelector == null) {
        break missingId;
      }

      id = R.id.gram_scroll_view;
      missingId = "gramScrollView";
      ScrollView gramScrollView = rootView.findViewById(id);
      if (gramScrollView == null) {
        break missingId;
      }

      id = R.id.location_clear;
      missingId = "locationClear";
      ImageView locationClear = rootView.findViewById(id);
      if (locationClear == null) {
        break missingId;
      }

      id = R.id.location_container;
      missingId = "locationContainer";
      LinearLayout locationContainer = rootView.findViewById(id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.my_viewpager;
      missingId = "myViewpager";
      ViewPager myViewpager = rootView.findViewById(id);
      if (myViewpager == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      missingId = "nextButtonText";
      TextView nextButtonText = rootView.findViewById(id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.previous_button_text;
      missingId = "previousButtonText";
      TextView previousButtonText = rootView.findViewById(id);
      if (previousButtonText == null) {
        break missingId;
      }

      // viewPagerCont is checked last, so its absence is reported only when all ten earlier views
      // exist.
      id = R.id.view_pager_cont;
      missingId = "viewPagerCont";
      FrameLayout viewPagerCont = rootView.findViewById(id);
      if (viewPagerCont == null) {
        break missingId;
      }

      // All locals are definitely assigned and non-null here. The root is cast to RelativeLayout,
      // which fails if bind receives a view of another class.
      return new ContentAddNoahgramImagesBinding((RelativeLayout) rootView, caption,
          chatCreateContainer, chatSend, corrLocationSelector, gramScrollView, locationClear,
          locationContainer, myViewpager, nextButtonText, previousButtonText, viewPagerCont);
    }
    // This statement is reachable only by breaking out of the labelled block; missingId names the
    // field, for example gramScrollView, not the underscore-style resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
