/*
 * Holds the nine required children of the content_qr_code layout, whose root is a ScrollView, as
 * final fields. The inflate overloads inflate the layout and hand the root to bind, which finds
 * each child by ID. bind either returns a fully filled binding or throws naming the first field it
 * could not find.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentQrCodeBinding implements ViewBinding {
  /**
   * The root the layout was inflated or bound from; getRoot hands back this same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView PhoneNumber;

  @NonNull
  public final ImageView barcodeimage;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ImageView kidPicture;

  @NonNull
  public final LinearLayout llFirstname;

  @NonNull
  public final RelativeLayout llSalutation;

  @NonNull
  public final RelativeLayout meberInfo;

  @NonNull
  public final TextView nameOfScanner;

  @NonNull
  public final TextView version;

  private ContentQrCodeBinding(@NonNull ScrollView rootView, @NonNull TextView PhoneNumber,
      @NonNull ImageView barcodeimage, @NonNull TextView expDate, @NonNull ImageView kidPicture,
      @NonNull LinearLayout llFirstname, @NonNull RelativeLayout llSalutation,
      @NonNull RelativeLayout meberInfo, @NonNull TextView nameOfScanner,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.PhoneNumber = PhoneNumber;
    this.barcodeimage = barcodeimage;
    this.expDate = expDate;
    this.kidPicture = kidPicture;
    this.llFirstname = llFirstname;
    this.llSalutation = llSalutation;
    this.meberInfo = meberInfo;
    this.nameOfScanner = nameOfScanner;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs;
    // attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.content_qr_code, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view is reported by it.
    String missingId;
    // Each field name is written to missingId before its lookup; if R.id.exp_date is absent, the
    // break leaves missingId as "expDate" and the six later lookups never run.
    missing: {
      missingId = "PhoneNumber";
      TextView PhoneNumber = rootView.findViewById(R.id.Phone_number);
      if (PhoneNumber == null) {
        break missing;
      }

      missingId = "barcodeimage";
      ImageView barcodeimage = rootView.findViewById(R.id.barcodeimage);
      if (barcodeimage == null) {
        break missing;
      }

      missingId = "expDate";
      TextView expDate = rootView.findViewById(R.id.exp_date);
      if (expDate == null) {
        break missing;
      }

      missingId = "kidPicture";
      ImageView kidPicture = rootView.findViewById(R.id.kid_picture);
      if (kidPicture == null) {
        break missing;
      }

      missingId = "llFirstname";
      LinearLayout llFirstname = rootView.findViewById(R.id.ll_firstname);
      if (llFirstname == null) {
        break missing;
      }

      missingId = "llSalutation";
      RelativeLayout llSalutation = rootView.findViewById(R.id.ll_salutation);
      if (llSalutation == null) {
        break missing;
      }

      missingId = "meberInfo";
      RelativeLayout meberInfo = rootView.findViewById(R.id.meberInfo);
      if (meberInfo == null) {
        break missing;
      }

      missingId = "nameOfScanner";
      TextView nameOfScanner = rootView.findViewById(R.id.name_of_Scanner);
      if (nameOfScanner == null) {
        break missing;
      }

      missingId = "version";
      TextView version = rootView.findViewById(R.id.version);
      if (version == null) {
        break missing;
      }

      // The cast needs the passed root to be a ScrollView; any other root type throws
      // ClassCastException here, after all nine lookups succeeded.
      return new ContentQrCodeBinding((ScrollView) rootView, PhoneNumber, barcodeimage, expDate,
          kidPicture, llFirstname, llSalutation, meberInfo, nameOfScanner, version);
    }
    // The message carries the binding's field name, such as nameOfScanner, not the resource name
    // name_of_Scanner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
