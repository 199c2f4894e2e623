/*
 * Wraps the noahgram_vimeo_add_layout view tree, whose LinearLayout root holds eleven looked-up
 * children: five TextViews, an EditText, a RecyclerView and four containers. Callers get an
 * instance either from inflate, which creates the tree and may attach it, or from bind on an
 * existing tree. Both paths end in bind, which resolves each child by id in a fixed order and only
 * then builds the object. Every field is final and non-null, so holders can use the views without
 * null checks.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramVimeoAddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorCont;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView getLink;

  @NonNull
  public final RecyclerView imagesGridView;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final EditText linkText;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final LinearLayout titleCont;

  @NonNull
  public final LinearLayout viewCont;

  /**
   * Private, so instances come only from bind, which ensures that every argument was found inside
   * the same tree as rootView.
   */
  private NoahgramVimeoAddLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorCont, @NonNull TextView errorText, @NonNull TextView getLink,
      @NonNull RecyclerView imagesGridView, @NonNull TextView linkDescription,
      @NonNull EditText linkText, @NonNull TextView linkTitle, @NonNull RelativeLayout selectLayout,
      @NonNull TextView selectText, @NonNull LinearLayout titleCont, @NonNull LinearLayout viewCont) {
    this.rootView = rootView;
    this.errorCont = errorCont;
    this.errorText = errorText;
    this.getLink = getLink;
    this.imagesGridView = imagesGridView;
    this.linkDescription = linkDescription;
    this.linkText = linkText;
    this.linkTitle = linkTitle;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
    this.titleCont = titleCont;
    this.viewCont = viewCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramVimeoAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramVimeoAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attachToParent false lets the parent build matching
    // LayoutParams for the root while the returned View stays the root itself. Attaching
    // afterwards with addView keeps that order. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.noahgram_vimeo_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramVimeoAddLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its name first so a missing view can be reported after the block.
    String missingId;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so only the first missing id is
      // reported. For example, if both error_text and view_cont are absent, the message names
      // errorText and view_cont is never searched.
      missingId = "errorCont";
      final LinearLayout errorCont = rootView.findViewById(R.id.error_cont);
      if (errorCont == null) {
        break missingId;
      }
      missingId = "errorText";
      final TextView errorText = rootView.findViewById(R.id.error_text);
      if (errorText == null) {
        break missingId;
      }
      missingId = "getLink";
      final TextView getLink = rootView.findViewById(R.id.get_link);
      if (getLink == null) {
        break missingId;
      }
      missingId = "imagesGridView";
      final RecyclerView imagesGridView = rootView.findViewById(R.id.images_grid_view);
      if (imagesGridView == null) {
        break missingId;
      }
      missingId = "linkDescription";
      final TextView linkDescription = rootView.findViewById(R.id.link_description);
      if (linkDescription == null) {
        break missingId;
      }
      missingId = "linkText";
      final EditText linkText = rootView.findViewById(R.id.link_text);
      if (linkText == null) {
        break missingId;
      }
      missingId = "linkTitle";
      final TextView linkTitle = rootView.findViewById(R.id.link_title);
      if (linkTitle == null) {
        break missingId;
      }
      missingId = "selectLayout";
      final RelativeLayout selectLayout = rootView.findViewById(R.id.select_layout);
      if (selectLayout == null) {
        break missingId;
      }
      missingId = "selectText";
      final TextView selectText = rootView.findViewById(R.id.select_text);
      if (selectText == null) {
        break missingId;
      }
      missingId = "titleCont";
      final LinearLayout titleCont = rootView.findViewById(R.id.title_cont);
      if (titleCont == null) {
        break missingId;
      }
      missingId = "viewCont";
      final LinearLayout viewCont = rootView.findViewById(R.id.view_cont);
      if (viewCont == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null. The cast to LinearLayout comes
      // last, so a wrong root type shows up as ClassCastException only for an otherwise complete
      // tree.
      return new NoahgramVimeoAddLayoutBinding((LinearLayout) rootView, errorCont, errorText, getLink,
          imagesGridView, linkDescription, linkText, linkTitle, selectLayout, selectText, titleCont,
          viewCont);
    }
    // missingId always names the lookup that just failed, because each assignment comes before its
    // findViewById call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
