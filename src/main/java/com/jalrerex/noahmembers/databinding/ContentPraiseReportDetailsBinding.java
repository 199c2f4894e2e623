/*
 * Gives the praise report details screen typed references to its views: text views for the
 * member's name, email, phone number and location and for the report content, five numbered photo
 * slots, a video area with a link text, plus a RelativeLayout and an ImageView near the top of the
 * list. The whole tree sits in a ScrollView. inflate builds the layout and hands its root to bind.
 * bind resolves all fifteen views before anything is constructed, so an existing binding never has
 * an unset field, and the first absent view stops binding with a NullPointerException.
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

public final class ContentPraiseReportDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to ScrollView, so the layout's top element
   * must be one. It is reached through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout contentLabel;

  @NonNull
  public final ImageView copyContentImage;

  @NonNull
  public final TextView location;

  /**
   * Looked up by the id locationLable, written in camel case like the field, while most other ids
   * here use underscores.
   */
  @NonNull
  public final TextView locationLable;

  @NonNull
  public final TextView praiseReportDetailsContent;

  @NonNull
  public final TextView praiseReportDetailsEmail;

  /**
   * Its id, praise_report_details_memberName, mixes underscores and camel case, so it does not
   * follow the field name's pattern exactly; renaming one does not rename the other.
   */
  @NonNull
  public final TextView praiseReportDetailsMemberName;

  @NonNull
  public final TextView praiseReportDetailsPhoneNumber;

  /**
   * Photos occupy five separate fields rather than a collection. Each slot must exist in the
   * layout, and bind checks them in order from 1 to 5.
   */
  @NonNull
  public final ImageView praiseReportPhoto1;

  @NonNull
  public final ImageView praiseReportPhoto2;

  @NonNull
  public final ImageView praiseReportPhoto3;

  @NonNull
  public final ImageView praiseReportPhoto4;

  @NonNull
  public final ImageView praiseReportPhoto5;

  @NonNull
  public final LinearLayout praiseReportVideoLayout;

  @NonNull
  public final TextView praiseReportVideoLinkDetails;

  /**
   * Private and reached only from bind, after every argument has passed its null check; values are
   * stored as given.
   */
  private ContentPraiseReportDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout contentLabel, @NonNull ImageView copyContentImage,
      @NonNull TextView location, @NonNull TextView locationLable,
      @NonNull TextView praiseReportDetailsContent, @NonNull TextView praiseReportDetailsEmail,
      @NonNull TextView praiseReportDetailsMemberName,
      @NonNull TextView praiseReportDetailsPhoneNumber, @NonNull ImageView praiseReportPhoto1,
      @NonNull ImageView praiseReportPhoto2, @NonNull ImageView praiseReportPhoto3,
      @NonNull ImageView praiseReportPhoto4, @NonNull ImageView praiseReportPhoto5,
      @NonNull LinearLayout praiseReportVideoLayout,
      @NonNull TextView praiseReportVideoLinkDetails) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.copyContentImage = copyContentImage;
    this.location = location;
    this.locationLable = locationLable;
    this.praiseReportDetailsContent = praiseReportDetailsContent;
    this.praiseReportDetailsEmail = praiseReportDetailsEmail;
    this.praiseReportDetailsMemberName = praiseReportDetailsMemberName;
    this.praiseReportDetailsPhoneNumber = praiseReportDetailsPhoneNumber;
    this.praiseReportPhoto1 = praiseReportPhoto1;
    this.praiseReportPhoto2 = praiseReportPhoto2;
    this.praiseReportPhoto3 = praiseReportPhoto3;
    this.praiseReportPhoto4 = praiseReportPhoto4;
    this.praiseReportPhoto5 = praiseReportPhoto5;
    this.praiseReportVideoLayout = praiseReportVideoLayout;
    this.praiseReportVideoLinkDetails = praiseReportVideoLinkDetails;
  }

  /**
   * Returns the ScrollView bind received, not any parent it was added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container and the caller
   * must attach it.
   */
  @NonNull
  public static ContentPraiseReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach off and adds the root itself, so bind always sees the layout root. A
   * non-null parent supplies layout params even without attaching. attachToParent true with a null
   * parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ContentPraiseReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_praise_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs findViewById for each id over rootView and its descendants, in field order, and
   * constructs the binding only if all fifteen are found. The first missing view decides the
   * message. For example, with photo slots 2 and 4 both absent, missingId is praiseReportPhoto2
   * when the break fires, and slot 4 is never checked.
   */
  @NonNull
  public static ContentPraiseReportDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "contentLabel";
      RelativeLayout contentLabel = rootView.findViewById(R.id.content_label);
      if (contentLabel == null) {
        break missingId;
      }

      missingId = "copyContentImage";
      ImageView copyContentImage = rootView.findViewById(R.id.copy_content_image);
      if (copyContentImage == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "locationLable";
      TextView locationLable = rootView.findViewById(R.id.locationLable);
      if (locationLable == null) {
        break missingId;
      }

      missingId = "praiseReportDetailsContent";
      TextView praiseReportDetailsContent = rootView.findViewById(R.id.praise_report_details_content);
      if (praiseReportDetailsContent == null) {
        break missingId;
      }

      missingId = "praiseReportDetailsEmail";
      TextView praiseReportDetailsEmail = rootView.findViewById(R.id.praise_report_details_email);
      if (praiseReportDetailsEmail == null) {
        break missingId;
      }

      missingId = "praiseReportDetailsMemberName";
      TextView praiseReportDetailsMemberName = rootView.findViewById(R.id.praise_report_details_memberName);
      if (praiseReportDetailsMemberName == null) {
        break missingId;
      }

      missingId = "praiseReportDetailsPhoneNumber";
      TextView praiseReportDetailsPhoneNumber = rootView.findViewById(R.id.praise_report_details_phoneNumber);
      if (praiseReportDetailsPhoneNumber == null) {
        break missingId;
      }

      missingId = "praiseReportPhoto1";
      ImageView praiseReportPhoto1 = rootView.findViewById(R.id.praise_report_photo1);
      if (praiseReportPhoto1 == null) {
        break missingId;
      }

      missingId = "praiseReportPhoto2";
      ImageView praiseReportPhoto2 = rootView.findViewById(R.id.praise_report_photo2);
      if (praiseReportPhoto2 == null) {
        break missingId;
      }

      missingId = "praiseReportPhoto3";
      ImageView praiseReportPhoto3 = rootView.findViewById(R.id.praise_report_photo3);
      if (praiseReportPhoto3 == null) {
        break missingId;
      }

      missingId = "praiseReportPhoto4";
      ImageView praiseReportPhoto4 = rootView.findViewById(R.id.praise_report_photo4);
      if (praiseReportPhoto4 == null) {
        break missingId;
      }

      missingId = "praiseReportPhoto5";
      ImageView praiseReportPhoto5 = rootView.findViewById(R.id.praise_report_photo5);
      if (praiseReportPhoto5 == null) {
        break missingId;
      }

      missingId = "praiseReportVideoLayout";
      LinearLayout praiseReportVideoLayout = rootView.findViewById(R.id.praise_report_videoLayout);
      if (praiseReportVideoLayout == null) {
        break missingId;
      }

      missingId = "praiseReportVideoLinkDetails";
      TextView praiseReportVideoLinkDetails = rootView.findViewById(R.id.praise_report_video_link_details);
      if (praiseReportVideoLinkDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ScrollView.
      return new ContentPraiseReportDetailsBinding((ScrollView) rootView, contentLabel,
          copyContentImage, location, locationLable, praiseReportDetailsContent,
          praiseReportDetailsEmail, praiseReportDetailsMemberName, praiseReportDetailsPhoneNumber,
          praiseReportPhoto1, praiseReportPhoto2, praiseReportPhoto3, praiseReportPhoto4,
          praiseReportPhoto5, praiseReportVideoLayout, praiseReportVideoLinkDetails);
    }
    // Only a break lands here, so missingId names the field whose lookup just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
