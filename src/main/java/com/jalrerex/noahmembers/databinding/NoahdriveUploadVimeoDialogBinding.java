/*
 * Binds the upload dialog layout, exposing its header, title texts, an image and two text inputs
 * for a title and a description. Both inflate overloads end in bind, which finds the seven child
 * views by id and builds an instance only when all of them are present. Otherwise bind throws with
 * the field name of the first missing view. The fields are final and set once in the private
 * constructor, so a binding always reflects the tree it was created from and a new view needs a
 * new binding.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahdriveUploadVimeoDialogBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout to fill this field, so the layout's root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donationPopupHeaderTitle;

  @NonNull
  public final ImageView email;

  @NonNull
  public final TextView emailTitle;

  /**
   * Looked up by R.id.vieom_title. The string that bind reports when it is missing uses the same
   * spelling as this field.
   */
  @NonNull
  public final TextView vieomTitle;

  @NonNull
  public final EditText vimeoDescriptionText;

  @NonNull
  public final RelativeLayout vimeoPopupHeader;

  @NonNull
  public final EditText vimeoTitleText;

  private NoahdriveUploadVimeoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView donationPopupHeaderTitle, @NonNull ImageView email,
      @NonNull TextView emailTitle, @NonNull TextView vieomTitle,
      @NonNull EditText vimeoDescriptionText, @NonNull RelativeLayout vimeoPopupHeader,
      @NonNull EditText vimeoTitleText) {
    this.rootView = rootView;
    this.donationPopupHeaderTitle = donationPopupHeaderTitle;
    this.email = email;
    this.emailTitle = emailTitle;
    this.vieomTitle = vieomTitle;
    this.vimeoDescriptionText = vimeoDescriptionText;
    this.vimeoPopupHeader = vimeoPopupHeader;
    this.vimeoTitleText = vimeoTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveUploadVimeoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveUploadVimeoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by hand below rather than by the inflater. A true flag therefore needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.noahdrive_upload_vimeo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveUploadVimeoDialogBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Seven checks run in field order. For example, if every view exists except
    // R.id.vimeo_title_text, the first six lookups succeed, the seventh returns null, and the
    // exception names "vimeoTitleText".
    missingId: {
      missingId = "donationPopupHeaderTitle";
      TextView donationPopupHeaderTitle = rootView.findViewById(R.id.donation_popup_header_title);
      if (donationPopupHeaderTitle == null) {
        break missingId;
      }

      missingId = "email";
      ImageView email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      missingId = "emailTitle";
      TextView emailTitle = rootView.findViewById(R.id.email_title);
      if (emailTitle == null) {
        break missingId;
      }

      missingId = "vieomTitle";
      TextView vieomTitle = rootView.findViewById(R.id.vieom_title);
      if (vieomTitle == null) {
        break missingId;
      }

      missingId = "vimeoDescriptionText";
      EditText vimeoDescriptionText = rootView.findViewById(R.id.vimeo_description_text);
      if (vimeoDescriptionText == null) {
        break missingId;
      }

      missingId = "vimeoPopupHeader";
      RelativeLayout vimeoPopupHeader = rootView.findViewById(R.id.vimeo_popup_header);
      if (vimeoPopupHeader == null) {
        break missingId;
      }

      missingId = "vimeoTitleText";
      EditText vimeoTitleText = rootView.findViewById(R.id.vimeo_title_text);
      if (vimeoTitleText == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups returned non-null views, which is
      // what lets every field carry @NonNull.
      return new NoahdriveUploadVimeoDialogBinding((LinearLayout) rootView, donationPopupHeaderTitle,
          email, emailTitle, vieomTitle, vimeoDescriptionText, vimeoPopupHeader, vimeoTitleText);
    }
    // missingId is always assigned before any break, so concat never sees an unset value here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
