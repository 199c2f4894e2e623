/*
 * Binds the content_gram_member_profile layout, rooted in a NestedScrollView, exposing a
 * connection text, a ViewPager, a TabLayout, a relative layout and a nested scroll view by ID.
 * Both inflate overloads end in bind, which resolves the five children in order and constructs the
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent one.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalrerex.noahmembers.R;
import com.google.android.material.tabs.TabLayout;

public final class ContentGramMemberProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final ViewPager container;

  /**
   * View.findViewById also matches the view it is called on, so if the root itself carries the ID
   * nest_scrollview, this field and getRoot() hold the same object.
   */
  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RelativeLayout relLayout2;

  /**
   * TabLayout found with ID tbl_pages; this binding only holds it alongside the ViewPager and does
   * not link the two.
   */
  @NonNull
  public final TabLayout tblPages;

  private ContentGramMemberProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView connectionText, @NonNull ViewPager container,
      @NonNull NestedScrollView nestScrollview, @NonNull RelativeLayout relLayout2,
      @NonNull TabLayout tblPages) {
    this.rootView = rootView;
    this.connectionText = connectionText;
    this.container = container;
    this.nestScrollview = nestScrollview;
    this.relLayout2 = relLayout2;
    this.tblPages = tblPages;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGramMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the root of this layout, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.content_gram_member_profile, parent, false);
    // A true flag with a null parent ends in NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGramMemberProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.connection_text;
      missingId = "connectionText";
      TextView connectionText = rootView.findViewById(id);
      if (connectionText == null) {
        break missingId;
      }

      id = R.id.container;
      missingId = "container";
      ViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      missingId = "nestScrollview";
      NestedScrollView nestScrollview = rootView.findViewById(id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.relLayout2;
      missingId = "relLayout2";
      RelativeLayout relLayout2 = rootView.findViewById(id);
      if (relLayout2 == null) {
        break missingId;
      }

      id = R.id.tbl_pages;
      missingId = "tblPages";
      TabLayout tblPages = rootView.findViewById(id);
      if (tblPages == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a NestedScrollView.
      return new ContentGramMemberProfileBinding((NestedScrollView) rootView, connectionText,
          container, nestScrollview, relLayout2, tblPages);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
