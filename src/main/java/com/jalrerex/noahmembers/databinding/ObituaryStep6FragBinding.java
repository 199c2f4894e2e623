/*
 * Holds typed references to the views of the obituary_step6_frag layout: five EditText fields,
 * embed11 to embed15, and their five TextInputLayout wrappers, postEmbed11Layout to
 * postEmbed15Layout. Callers go through inflate, which inflates the layout and optionally attaches
 * it, or through bind on an existing root. bind is the only path to the private constructor. It
 * checks every view before building an instance, so a returned binding never holds a null field.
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

public final class ObituaryStep6FragBinding implements ViewBinding {
  /**
   * The layout's top view. It must be a LinearLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These ten public references are fixed at construction and never reassigned.
   */
  @NonNull
  public final EditText embed11;

  @NonNull
  public final EditText embed12;

  @NonNull
  public final EditText embed13;

  @NonNull
  public final EditText embed14;

  @NonNull
  public final EditText embed15;

  @NonNull
  public final TextInputLayout postEmbed11Layout;

  @NonNull
  public final TextInputLayout postEmbed12Layout;

  @NonNull
  public final TextInputLayout postEmbed13Layout;

  @NonNull
  public final TextInputLayout postEmbed14Layout;

  @NonNull
  public final TextInputLayout postEmbed15Layout;

  private ObituaryStep6FragBinding(@NonNull LinearLayout rootView, @NonNull EditText embed11,
      @NonNull EditText embed12, @NonNull EditText embed13, @NonNull EditText embed14,
      @NonNull EditText embed15, @NonNull TextInputLayout postEmbed11Layout,
      @NonNull TextInputLayout postEmbed12Layout, @NonNull TextInputLayout postEmbed13Layout,
      @NonNull TextInputLayout postEmbed14Layout, @NonNull TextInputLayout postEmbed15Layout) {
    this.rootView = rootView;
    this.embed11 = embed11;
    this.embed12 = embed12;
    this.embed13 = embed13;
    this.embed14 = embed14;
    this.embed15 = embed15;
    this.postEmbed11Layout = postEmbed11Layout;
    this.postEmbed12Layout = postEmbed12Layout;
    this.postEmbed13Layout = postEmbed13Layout;
    this.postEmbed14Layout = postEmbed14Layout;
    this.postEmbed15Layout = postEmbed15Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryStep6FragBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload. It passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryStep6FragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated view, which bind needs. With
    // true, LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.obituary_step6_frag, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs parent to be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookup failures surface after any attach, so parent may already contain the root when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ObituaryStep6FragBinding bind(@NonNull View rootView) {
    // Holds the field name of the view looked up last, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first, so a break leaves it naming the view just found absent.
    // Later lookups are skipped. For example, with embed11 to embed15 present but
    // post_embed13_layout absent, the block exits with "postEmbed13Layout".
    missingId: {
      missingId = "embed11";
      EditText embed11 = rootView.findViewById(R.id.embed11);
      if (embed11 == null) {
        break missingId;
      }

      missingId = "embed12";
      EditText embed12 = rootView.findViewById(R.id.embed12);
      if (embed12 == null) {
        break missingId;
      }

      missingId = "embed13";
      EditText embed13 = rootView.findViewById(R.id.embed13);
      if (embed13 == null) {
        break missingId;
      }

      missingId = "embed14";
      EditText embed14 = rootView.findViewById(R.id.embed14);
      if (embed14 == null) {
        break missingId;
      }

      missingId = "embed15";
      EditText embed15 = rootView.findViewById(R.id.embed15);
      if (embed15 == null) {
        break missingId;
      }

      missingId = "postEmbed11Layout";
      TextInputLayout postEmbed11Layout = rootView.findViewById(R.id.post_embed11_layout);
      if (postEmbed11Layout == null) {
        break missingId;
      }

      missingId = "postEmbed12Layout";
      TextInputLayout postEmbed12Layout = rootView.findViewById(R.id.post_embed12_layout);
      if (postEmbed12Layout == null) {
        break missingId;
      }

      missingId = "postEmbed13Layout";
      TextInputLayout postEmbed13Layout = rootView.findViewById(R.id.post_embed13_layout);
      if (postEmbed13Layout == null) {
        break missingId;
      }

      missingId = "postEmbed14Layout";
      TextInputLayout postEmbed14Layout = rootView.findViewById(R.id.post_embed14_layout);
      if (postEmbed14Layout == null) {
        break missingId;
      }

      missingId = "postEmbed15Layout";
      TextInputLayout postEmbed15Layout = rootView.findViewById(R.id.post_embed15_layout);
      if (postEmbed15Layout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ObituaryStep6FragBinding((LinearLayout) rootView, embed11, embed12, embed13,
          embed14, embed15, postEmbed11Layout, postEmbed12Layout, postEmbed13Layout,
          postEmbed14Layout, postEmbed15Layout);
    }
    // Reports the field name rather than the resource name, for example "Missing required view
    // with ID: embed14" for R.id.embed14.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
