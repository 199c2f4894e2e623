/*
 * Holds typed references to the ten input views of the obituary_step5_frag layout: EditText fields
 * embed6 to embed10 and TextInputLayout fields postEmbed6Layout to postEmbed10Layout. inflate
 * creates the view tree and passes its root to bind. bind either returns a fully populated
 * instance or throws NullPointerException naming the first absent view. Instances have no other
 * state, so one can be kept for as long as its views are.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ObituaryStep5FragBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from casting the bound view, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared and looked up in string order of their names, which puts embed10 ahead of
   * embed6. All are non-null once construction succeeds.
   */
  @NonNull
  public final EditText embed10;

  @NonNull
  public final EditText embed6;

  @NonNull
  public final EditText embed7;

  @NonNull
  public final EditText embed8;

  @NonNull
  public final EditText embed9;

  @NonNull
  public final TextInputLayout postEmbed10Layout;

  @NonNull
  public final TextInputLayout postEmbed6Layout;

  @NonNull
  public final TextInputLayout postEmbed7Layout;

  @NonNull
  public final TextInputLayout postEmbed8Layout;

  @NonNull
  public final TextInputLayout postEmbed9Layout;

  private ObituaryStep5FragBinding(@NonNull LinearLayout rootView, @NonNull EditText embed10,
      @NonNull EditText embed6, @NonNull EditText embed7, @NonNull EditText embed8,
      @NonNull EditText embed9, @NonNull TextInputLayout postEmbed10Layout,
      @NonNull TextInputLayout postEmbed6Layout, @NonNull TextInputLayout postEmbed7Layout,
      @NonNull TextInputLayout postEmbed8Layout, @NonNull TextInputLayout postEmbed9Layout) {
    this.rootView = rootView;
    this.embed10 = embed10;
    this.embed6 = embed6;
    this.embed7 = embed7;
    this.embed8 = embed8;
    this.embed9 = embed9;
    this.postEmbed10Layout = postEmbed10Layout;
    this.postEmbed6Layout = postEmbed6Layout;
    this.postEmbed7Layout = postEmbed7Layout;
    this.postEmbed8Layout = postEmbed8Layout;
    this.postEmbed9Layout = postEmbed9Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryStep5FragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving layout params to whoever adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryStep5FragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.obituary_step5_frag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryStep5FragBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // Lookups go in string order, so embed10 is checked before embed6 and postEmbed10Layout before
    // postEmbed6Layout. If both embed10 and embed6 are absent, the exception names embed10 because
    // the block exits at the first null.
    missingId: {
      missingId = "embed10";
      EditText embed10 = rootView.findViewById(R.id.embed10);
      if (embed10 == null) {
        break missingId;
      }

      missingId = "embed6";
      EditText embed6 = rootView.findViewById(R.id.embed6);
      if (embed6 == null) {
        break missingId;
      }

      missingId = "embed7";
      EditText embed7 = rootView.findViewById(R.id.embed7);
      if (embed7 == null) {
        break missingId;
      }

      missingId = "embed8";
      EditText embed8 = rootView.findViewById(R.id.embed8);
      if (embed8 == null) {
        break missingId;
      }

      missingId = "embed9";
      EditText embed9 = rootView.findViewById(R.id.embed9);
      if (embed9 == null) {
        break missingId;
      }

      missingId = "postEmbed10Layout";
      TextInputLayout postEmbed10Layout = rootView.findViewById(R.id.post_embed10_layout);
      if (postEmbed10Layout == null) {
        break missingId;
      }

      missingId = "postEmbed6Layout";
      TextInputLayout postEmbed6Layout = rootView.findViewById(R.id.post_embed6_layout);
      if (postEmbed6Layout == null) {
        break missingId;
      }

      missingId = "postEmbed7Layout";
      TextInputLayout postEmbed7Layout = rootView.findViewById(R.id.post_embed7_layout);
      if (postEmbed7Layout == null) {
        break missingId;
      }

      missingId = "postEmbed8Layout";
      TextInputLayout postEmbed8Layout = rootView.findViewById(R.id.post_embed8_layout);
      if (postEmbed8Layout == null) {
        break missingId;
      }

      missingId = "postEmbed9Layout";
      TextInputLayout postEmbed9Layout = rootView.findViewById(R.id.post_embed9_layout);
      if (postEmbed9Layout == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned views.
      return new ObituaryStep5FragBinding((LinearLayout) rootView, embed10, embed6, embed7, embed8,
          embed9, postEmbed10Layout, postEmbed6Layout, postEmbed7Layout, postEmbed8Layout,
          postEmbed9Layout);
    }
    // missingId holds the field name set just before the failed lookup, such as "embed8" for a
    // missing R.id.embed8.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
