/*
 * Binds the rewards_transaction_card layout, whose root is a RelativeLayout, to an object holding
 * a LinearLayout, an ImageView and two TextViews found beneath it. inflate turns the layout
 * resource into a view tree, adds it to a parent only when asked, and passes the root to bind.
 * bind looks the four IDs up in a fixed order and stops at the first missing one, throwing with
 * its field name. Only when all four are found does it build the binding.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class RewardsTransactionCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageView ruppeImage;

  @NonNull
  public final TextView transactionAmt;

  @NonNull
  public final TextView transactionDate;

  private RewardsTransactionCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notification, @NonNull ImageView ruppeImage,
      @NonNull TextView transactionAmt, @NonNull TextView transactionDate) {
    this.rootView = rootView;
    this.notification = notification;
    this.ruppeImage = ruppeImage;
    this.transactionAmt = transactionAmt;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsTransactionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the card detached, and the root's layout_ attributes have no
    // parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsTransactionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root params of the parent's type and still
    // returns the RelativeLayout root itself.
    View root = inflater.inflate(R.layout.rewards_transaction_card, parent, false);
    // When attaching, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsTransactionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.notification;
      missingId = "notification";
      // The field named notification is typed LinearLayout; a view under this ID of another class
      // throws ClassCastException at this assignment.
      LinearLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.ruppe_image;
      missingId = "ruppeImage";
      ImageView ruppeImage = rootView.findViewById(id);
      if (ruppeImage == null) {
        break missingId;
      }

      // Order matters for the error: if transaction_amt and transaction_date are both absent, only
      // transactionAmt is reported.
      id = R.id.transaction_amt;
      missingId = "transactionAmt";
      TextView transactionAmt = rootView.findViewById(id);
      if (transactionAmt == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      missingId = "transactionDate";
      TextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after all four lookups succeed.
      return new RewardsTransactionCardBinding((RelativeLayout) rootView, notification, ruppeImage,
          transactionAmt, transactionDate);
    }
    // missingId is the field name last assigned before the failed lookup, for example "ruppeImage"
    // when ruppe_image is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
