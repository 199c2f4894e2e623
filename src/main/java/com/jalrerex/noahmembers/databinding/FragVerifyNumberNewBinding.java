/*
 * Binds the views of the frag_verify_number_new layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new tree to bind, or passes an already inflated root straight to bind.
 * bind looks up each required ID in a fixed order. It either builds the binding or throws, naming
 * the first ID it could not find. Once built, every field is final and points at a view inside the
 * tree that getRoot returns.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CutCopyPaste;

public final class FragVerifyNumberNewBinding implements ViewBinding {
  /**
   * The root of the layout is private and reached only through getRoot. bind casts it to
   * RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPageArrow;

  @NonNull
  public final TextView changeNo;

  @NonNull
  public final RelativeLayout changeNoLayout;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final TextView mobNo;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The six verificationCode fields are CutCopyPaste views looked up by the IDs verificationCode1
   * to verificationCode6, in that numbered order.
   */
  @NonNull
  public final CutCopyPaste verificationCode1;

  @NonNull
  public final CutCopyPaste verificationCode2;

  @NonNull
  public final CutCopyPaste verificationCode3;

  @NonNull
  public final CutCopyPaste verificationCode4;

  @NonNull
  public final CutCopyPaste verificationCode5;

  @NonNull
  public final CutCopyPaste verificationCode6;

  @NonNull
  public final LinearLayout verificationCodeContainer;

  @NonNull
  public final TextView verificationMessage;

  @NonNull
  public final Button verifyMobileNumber;

  private FragVerifyNumberNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPageArrow, @NonNull TextView changeNo,
      @NonNull RelativeLayout changeNoLayout, @NonNull RelativeLayout labelLayout,
      @NonNull TextView mobNo, @NonNull LinearLayout resendContainer,
      @NonNull ScrollView scrollView, @NonNull CutCopyPaste verificationCode1,
      @NonNull CutCopyPaste verificationCode2, @NonNull CutCopyPaste verificationCode3,
      @NonNull CutCopyPaste verificationCode4, @NonNull CutCopyPaste verificationCode5,
      @NonNull CutCopyPaste verificationCode6, @NonNull LinearLayout verificationCodeContainer,
      @NonNull TextView verificationMessage, @NonNull Button verifyMobileNumber) {
    this.rootView = rootView;
    this.backPageArrow = backPageArrow;
    this.changeNo = changeNo;
    this.changeNoLayout = changeNoLayout;
    this.labelLayout = labelLayout;
    this.mobNo = mobNo;
    this.resendContainer = resendContainer;
    this.scrollView = scrollView;
    this.verificationCode1 = verificationCode1;
    this.verificationCode2 = verificationCode2;
    this.verificationCode3 = verificationCode3;
    this.verificationCode4 = verificationCode4;
    this.verificationCode5 = verificationCode5;
    this.verificationCode6 = verificationCode6;
    this.verificationCodeContainer = verificationCodeContainer;
    this.verificationMessage = verificationMessage;
    this.verifyMobileNumber = verifyMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received: the root the caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static FragVerifyNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVerifyNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.frag_verify_number_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If an ID is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragVerifyNumberNewBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup in progress. Each step sets it before calling findViewById, so
    // when a lookup returns null and the block is left, the message names that field. For example,
    // a layout without change_no passes the backPageArrow check, sets missingId to "changeNo",
    // breaks, and fails with "Missing required view with ID: changeNo".
    String missingId;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // throw below. The block ends in a return, so the throw is reached only by a break.
    missingId: {
      missingId = "backPageArrow";
      // findViewById searches the root and its descendants and returns null when no view carries
      // the ID. A view with the ID but of another type fails the implicit cast with
      // ClassCastException.
      ImageView backPageArrow = rootView.findViewById(R.id.back_page_arrow);
      if (backPageArrow == null) {
        break missingId;
      }

      missingId = "changeNo";
      TextView changeNo = rootView.findViewById(R.id.change_no);
      if (changeNo == null) {
        break missingId;
      }

      missingId = "changeNoLayout";
      RelativeLayout changeNoLayout = rootView.findViewById(R.id.change_no_layout);
      if (changeNoLayout == null) {
        break missingId;
      }

      missingId = "labelLayout";
      RelativeLayout labelLayout = rootView.findViewById(R.id.label_layout);
      if (labelLayout == null) {
        break missingId;
      }

      missingId = "mobNo";
      TextView mobNo = rootView.findViewById(R.id.mob_no);
      if (mobNo == null) {
        break missingId;
      }

      missingId = "resendContainer";
      LinearLayout resendContainer = rootView.findViewById(R.id.resend_container);
      if (resendContainer == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "verificationCode1";
      CutCopyPaste verificationCode1 = rootView.findViewById(R.id.verificationCode1);
      if (verificationCode1 == null) {
        break missingId;
      }

      missingId = "verificationCode2";
      CutCopyPaste verificationCode2 = rootView.findViewById(R.id.verificationCode2);
      if (verificationCode2 == null) {
        break missingId;
      }

      missingId = "verificationCode3";
      CutCopyPaste verificationCode3 = rootView.findViewById(R.id.verificationCode3);
      if (verificationCode3 == null) {
        break missingId;
      }

      missingId = "verificationCode4";
      CutCopyPaste verificationCode4 = rootView.findViewById(R.id.verificationCode4);
      if (verificationCode4 == null) {
        break missingId;
      }

      missingId = "verificationCode5";
      CutCopyPaste verificationCode5 = rootView.findViewById(R.id.verificationCode5);
      if (verificationCode5 == null) {
        break missingId;
      }

      missingId = "verificationCode6";
      CutCopyPaste verificationCode6 = rootView.findViewById(R.id.verificationCode6);
      if (verificationCode6 == null) {
        break missingId;
      }

      missingId = "verificationCodeContainer";
      LinearLayout verificationCodeContainer = rootView.findViewById(R.id.verificationCodeContainer);
      if (verificationCodeContainer == null) {
        break missingId;
      }

      missingId = "verificationMessage";
      TextView verificationMessage = rootView.findViewById(R.id.verificationMessage);
      if (verificationMessage == null) {
        break missingId;
      }

      missingId = "verifyMobileNumber";
      Button verifyMobileNumber = rootView.findViewById(R.id.verifyMobileNumber);
      if (verifyMobileNumber == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast still throws ClassCastException
      // if the given root is not a RelativeLayout.
      return new FragVerifyNumberNewBinding((RelativeLayout) rootView, backPageArrow, changeNo,
          changeNoLayout, labelLayout, mobNo, resendContainer, scrollView, verificationCode1,
          verificationCode2, verificationCode3, verificationCode4, verificationCode5,
          verificationCode6, verificationCodeContainer, verificationMessage, verifyMobileNumber);
    }
    // Later IDs are never checked once one is missing, so only the first absent view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
