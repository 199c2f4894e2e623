/*
 * Holds typed references to the ten input views of the obituary_step4_frag layout: five EditText
 * fields named embed1 to embed5 and five TextInputLayout fields named postEmbed1Layout to
 * postEmbed5Layout. Both inflate overloads end in bind, which is the only place an instance is
 * created. bind looks the views up in a fixed order and throws on the first one absent from the
 * given root.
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

public final class ObituaryStep4FragBinding implements ViewBinding {
  /**
   * The inflated root. bind casts to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null, because construction happens only after bind has checked every
   * lookup.
   */
  @NonNull
  public final EditText embed1;

  @NonNull
  public final EditText embed2;

  @NonNull
  public final EditText embed3;

  @NonNull
  public final EditText embed4;

  @NonNull
  public final EditText embed5;

  @NonNull
  public final TextInputLayout postEmbed1Layout;

  @NonNull
  public final TextInputLayout postEmbed2Layout;

  @NonNull
  public final TextInputLayout postEmbed3Layout;

  @NonNull
  public final TextInputLayout postEmbed4Layout;

  @NonNull
  public final TextInputLayout postEmbed5Layout;

  /**
   * Only stores the references. It does no lookups and makes no changes to the views.
   */
  private ObituaryStep4FragBinding(@NonNull LinearLayout rootView, @NonNull EditText embed1,
      @NonNull EditText embed2, @NonNull EditText embed3, @NonNull EditText embed4,
      @NonNull EditText embed5, @NonNull TextInputLayout postEmbed1Layout,
      @NonNull TextInputLayout postEmbed2Layout, @NonNull TextInputLayout postEmbed3Layout,
      @NonNull TextInputLayout postEmbed4Layout, @NonNull TextInputLayout postEmbed5Layout) {
    this.rootView = rootView;
    this.embed1 = embed1;
    this.embed2 = embed2;
    this.embed3 = embed3;
    this.embed4 = embed4;
    this.embed5 = embed5;
    this.postEmbed1Layout = postEmbed1Layout;
    this.postEmbed2Layout = postEmbed2Layout;
    this.postEmbed3Layout = postEmbed3Layout;
    this.postEmbed4Layout = postEmbed4Layout;
    this.postEmbed5Layout = postEmbed5Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryStep4FragBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryStep4FragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new view rather than the parent.
    // Attaching, when asked for, follows by hand.
    View root = inflater.inflate(R.layout.obituary_step4_frag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryStep4FragBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // The labelled block acts as an early exit. The first null lookup breaks out with missingId
    // still naming that field, and the lookups after it never run. For example, if embed1 and
    // embed2 exist but embed3 does not, the block exits with "embed3".
    missingId: {
      missingId = "embed1";
      EditText embed1 = rootView.findViewById(R.id.embed1);
      if (embed1 == null) {
        break missingId;
      }

      missingId = "embed2";
      EditText embed2 = rootView.findViewById(R.id.embed2);
      if (embed2 == null) {
        break missingId;
      }

      missingId = "embed3";
      EditText embed3 = rootView.findViewById(R.id.embed3);
      if (embed3 == null) {
        break missingId;
      }

      missingId = "embed4";
      EditText embed4 = rootView.findViewById(R.id.embed4);
      if (embed4 == null) {
        break missingId;
      }

      missingId = "embed5";
      EditText embed5 = rootView.findViewById(R.id.embed5);
      if (embed5 == null) {
        break missingId;
      }

      missingId = "postEmbed1Layout";
      TextInputLayout postEmbed1Layout = rootView.findViewById(R.id.post_embed1_layout);
      if (postEmbed1Layout == null) {
        break missingId;
      }

      missingId = "postEmbed2Layout";
      TextInputLayout postEmbed2Layout = rootView.findViewById(R.id.post_embed2_layout);
      if (postEmbed2Layout == null) {
        break missingId;
      }

      missingId = "postEmbed3Layout";
      TextInputLayout postEmbed3Layout = rootView.findViewById(R.id.post_embed3_layout);
      if (postEmbed3Layout == null) {
        break missingId;
      }

      missingId = "postEmbed4Layout";
      TextInputLayout postEmbed4Layout = rootView.findViewById(R.id.post_embed4_layout);
      if (postEmbed4Layout == null) {
        break missingId;
      }

      missingId = "postEmbed5Layout";
      TextInputLayout postEmbed5Layout = rootView.findViewById(R.id.post_embed5_layout);
      if (postEmbed5Layout == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new ObituaryStep4FragBinding((LinearLayout) rootView, embed1, embed2, embed3, embed4,
          embed5, postEmbed1Layout, postEmbed2Layout, postEmbed3Layout, postEmbed4Layout,
          postEmbed5Layout);
    }
    // The message carries the field name, so a missing R.id.post_embed2_layout is reported as
    // "postEmbed2Layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
