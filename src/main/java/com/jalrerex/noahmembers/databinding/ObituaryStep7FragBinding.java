/*
 * Wraps the inflated obituary_step7_frag layout so callers reach its five EditText fields and five
 * TextInputLayout fields through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind finds every child by resource ID and throws at the first one that is
 * absent. Otherwise it passes all ten children and the root to the private constructor.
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

public final class ObituaryStep7FragBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields and the TextInputLayout fields below are each found on their own by ID.
   * Nothing here checks that an EditText sits inside the layout with the same number.
   */
  @NonNull
  public final EditText embed16;

  @NonNull
  public final EditText embed17;

  @NonNull
  public final EditText embed18;

  @NonNull
  public final EditText embed19;

  @NonNull
  public final EditText embed20;

  @NonNull
  public final TextInputLayout postEmbed16Layout;

  @NonNull
  public final TextInputLayout postEmbed17Layout;

  @NonNull
  public final TextInputLayout postEmbed18Layout;

  @NonNull
  public final TextInputLayout postEmbed19Layout;

  @NonNull
  public final TextInputLayout postEmbed20Layout;

  /**
   * Private, so bind is the only way to build an instance, and each field is non-null once an
   * instance exists.
   */
  private ObituaryStep7FragBinding(@NonNull LinearLayout rootView, @NonNull EditText embed16,
      @NonNull EditText embed17, @NonNull EditText embed18, @NonNull EditText embed19,
      @NonNull EditText embed20, @NonNull TextInputLayout postEmbed16Layout,
      @NonNull TextInputLayout postEmbed17Layout, @NonNull TextInputLayout postEmbed18Layout,
      @NonNull TextInputLayout postEmbed19Layout, @NonNull TextInputLayout postEmbed20Layout) {
    this.rootView = rootView;
    this.embed16 = embed16;
    this.embed17 = embed17;
    this.embed18 = embed18;
    this.embed19 = embed19;
    this.embed20 = embed20;
    this.postEmbed16Layout = postEmbed16Layout;
    this.postEmbed17Layout = postEmbed17Layout;
    this.postEmbed18Layout = postEmbed18Layout;
    this.postEmbed19Layout = postEmbed19Layout;
    this.postEmbed20Layout = postEmbed20Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObituaryStep7FragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryStep7FragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view yet. The addView below adds it only when asked. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.obituary_step7_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObituaryStep7FragBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each step stores the field name first, then looks the view up, so a null result breaks out
    // of the labeled block with missingId naming that view. The order is fixed: with embed17 and
    // postEmbed20Layout both absent, the message ends in embed17.
    missingId: {
      missingId = "embed16";
      // The cast throws ClassCastException if a view with this ID exists but is not an EditText.
      // That error bypasses the missing-view message.
      EditText embed16 = (EditText) rootView.findViewById(R.id.embed16);
      if (embed16 == null) {
        break missingId;
      }

      missingId = "embed17";
      EditText embed17 = (EditText) rootView.findViewById(R.id.embed17);
      if (embed17 == null) {
        break missingId;
      }

      missingId = "embed18";
      EditText embed18 = (EditText) rootView.findViewById(R.id.embed18);
      if (embed18 == null) {
        break missingId;
      }

      missingId = "embed19";
      EditText embed19 = (EditText) rootView.findViewById(R.id.embed19);
      if (embed19 == null) {
        break missingId;
      }

      missingId = "embed20";
      EditText embed20 = (EditText) rootView.findViewById(R.id.embed20);
      if (embed20 == null) {
        break missingId;
      }

      missingId = "postEmbed16Layout";
      TextInputLayout postEmbed16Layout = (TextInputLayout) rootView.findViewById(R.id.post_embed16_layout);
      if (postEmbed16Layout == null) {
        break missingId;
      }

      missingId = "postEmbed17Layout";
      TextInputLayout postEmbed17Layout = (TextInputLayout) rootView.findViewById(R.id.post_embed17_layout);
      if (postEmbed17Layout == null) {
        break missingId;
      }

      missingId = "postEmbed18Layout";
      TextInputLayout postEmbed18Layout = (TextInputLayout) rootView.findViewById(R.id.post_embed18_layout);
      if (postEmbed18Layout == null) {
        break missingId;
      }

      missingId = "postEmbed19Layout";
      TextInputLayout postEmbed19Layout = (TextInputLayout) rootView.findViewById(R.id.post_embed19_layout);
      if (postEmbed19Layout == null) {
        break missingId;
      }

      missingId = "postEmbed20Layout";
      TextInputLayout postEmbed20Layout = (TextInputLayout) rootView.findViewById(R.id.post_embed20_layout);
      if (postEmbed20Layout == null) {
        break missingId;
      }

      return new ObituaryStep7FragBinding((LinearLayout) rootView, embed16, embed17, embed18,
          embed19, embed20, postEmbed16Layout, postEmbed17Layout, postEmbed18Layout,
          postEmbed19Layout, postEmbed20Layout);
    }
    // Only reachable through a break, so missingId is always assigned here. The message carries
    // the Java field name, such as embed16, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
