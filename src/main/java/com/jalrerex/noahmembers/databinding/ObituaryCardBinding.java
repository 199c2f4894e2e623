/*
 * Wraps an inflated obituary card view tree and exposes twenty of its descendant views as typed,
 * non-null fields, so callers can fill them without repeated lookups. Both inflate overloads
 * inflate R.layout.obituary_card and then call bind, which also works on a view tree the caller
 * already holds. bind is the only caller of the private constructor. It looks views up in a fixed
 * order and aborts with a NullPointerException at the first one not found, so any binding returned
 * has every field set.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ObituaryCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot as a RelativeLayout. bind casts
   * to that type, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calImage;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView commentValue;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateOfPassing;

  @NonNull
  public final TextView deceasedAge;

  @NonNull
  public final TextView deceasedName;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final ImageView locImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView mannaImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView senderImage;

  @NonNull
  public final RelativeLayout senderLayout;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final LinearLayout socialCardView;

  @NonNull
  public final ImageView youtubeImage;

  private ObituaryCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calImage,
      @NonNull ImageView commentImage, @NonNull RelativeLayout commentLayout,
      @NonNull TextView commentValue, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateOfPassing,
      @NonNull TextView deceasedAge, @NonNull TextView deceasedName, @NonNull FrameLayout imgLayout,
      @NonNull ImageView locImage, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationName, @NonNull ImageView mannaImage, @NonNull LinearLayout nameLayout,
      @NonNull ImageView senderImage, @NonNull RelativeLayout senderLayout,
      @NonNull TextView senderName, @NonNull LinearLayout socialCardView,
      @NonNull ImageView youtubeImage) {
    this.rootView = rootView;
    this.calImage = calImage;
    this.commentImage = commentImage;
    this.commentLayout = commentLayout;
    this.commentValue = commentValue;
    this.contentLayout = contentLayout;
    this.dateLayout = dateLayout;
    this.dateOfPassing = dateOfPassing;
    this.deceasedAge = deceasedAge;
    this.deceasedName = deceasedName;
    this.imgLayout = imgLayout;
    this.locImage = locImage;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.mannaImage = mannaImage;
    this.nameLayout = nameLayout;
    this.senderImage = senderImage;
    this.senderLayout = senderLayout;
    this.senderName = senderName;
    this.socialCardView = socialCardView;
    this.youtubeImage = youtubeImage;
  }

  /**
   * Returns the same root that was passed to bind, narrowed from View to RelativeLayout so callers
   * can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. Add it to a container yourself or use the three-argument overload.
   */
  @NonNull
  public static ObituaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObituaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent is then used only to build the
    // root's layout params, and the call returns the card root itself rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.obituary_card, parent, false);
    // Attaching after inflation keeps the params the inflater derived from the parent, because
    // addView uses a child's existing layout params when it has them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id with findViewById on rootView, which searches the root and all its
   * descendants, so the bound views may sit at any depth.
   */
  @NonNull
  public static ObituaryCardBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is absent.
    String missingId;
    // The labeled block is the single failure exit. Each step writes its field name into missingId
    // before the lookup, so a break leaves missingId naming exactly the view that came back null.
    // Falling out of the block leads only to the throw below.
    missingId: {
      missingId = "calImage";
      ImageView calImage = rootView.findViewById(R.id.cal_image);
      if (calImage == null) {
        break missingId;
      }

      missingId = "commentImage";
      ImageView commentImage = rootView.findViewById(R.id.comment_image);
      if (commentImage == null) {
        break missingId;
      }

      missingId = "commentLayout";
      RelativeLayout commentLayout = rootView.findViewById(R.id.comment_layout);
      if (commentLayout == null) {
        break missingId;
      }

      missingId = "commentValue";
      TextView commentValue = rootView.findViewById(R.id.comment_value);
      if (commentValue == null) {
        break missingId;
      }

      missingId = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "dateLayout";
      RelativeLayout dateLayout = rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        break missingId;
      }

      missingId = "dateOfPassing";
      TextView dateOfPassing = rootView.findViewById(R.id.date_of_passing);
      if (dateOfPassing == null) {
        break missingId;
      }

      // Worked case: if the layout lacks deceased_age, the seven lookups before it succeed and
      // missingId becomes "deceasedAge". The lookup then returns null, and the message ends in
      // that field name rather than the resource name.
      missingId = "deceasedAge";
      TextView deceasedAge = rootView.findViewById(R.id.deceased_age);
      if (deceasedAge == null) {
        break missingId;
      }

      missingId = "deceasedName";
      TextView deceasedName = rootView.findViewById(R.id.deceased_name);
      if (deceasedName == null) {
        break missingId;
      }

      missingId = "imgLayout";
      FrameLayout imgLayout = rootView.findViewById(R.id.img_layout);
      if (imgLayout == null) {
        break missingId;
      }

      missingId = "locImage";
      ImageView locImage = rootView.findViewById(R.id.loc_image);
      if (locImage == null) {
        break missingId;
      }

      missingId = "locationLayout";
      RelativeLayout locationLayout = rootView.findViewById(R.id.location_layout);
      if (locationLayout == null) {
        break missingId;
      }

      missingId = "locationName";
      TextView locationName = rootView.findViewById(R.id.location_name);
      if (locationName == null) {
        break missingId;
      }

      missingId = "mannaImage";
      ImageView mannaImage = rootView.findViewById(R.id.mannaImage);
      if (mannaImage == null) {
        break missingId;
      }

      missingId = "nameLayout";
      LinearLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingId;
      }

      missingId = "senderImage";
      ImageView senderImage = rootView.findViewById(R.id.sender_image);
      if (senderImage == null) {
        break missingId;
      }

      missingId = "senderLayout";
      RelativeLayout senderLayout = rootView.findViewById(R.id.sender_layout);
      if (senderLayout == null) {
        break missingId;
      }

      missingId = "senderName";
      TextView senderName = rootView.findViewById(R.id.sender_name);
      if (senderName == null) {
        break missingId;
      }

      missingId = "socialCardView";
      LinearLayout socialCardView = rootView.findViewById(R.id.social_card_view);
      if (socialCardView == null) {
        break missingId;
      }

      missingId = "youtubeImage";
      ImageView youtubeImage = rootView.findViewById(R.id.youtubeImage);
      if (youtubeImage == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. If the root passed in is not a
      // RelativeLayout, the cast throws ClassCastException instead of the NullPointerException
      // below.
      return new ObituaryCardBinding((RelativeLayout) rootView, calImage, commentImage,
          commentLayout, commentValue, contentLayout, dateLayout, dateOfPassing, deceasedAge,
          deceasedName, imgLayout, locImage, locationLayout, locationName, mannaImage, nameLayout,
          senderImage, senderLayout, senderName, socialCardView, youtubeImage);
    }
    // Reached only through a break, so missingId is always set here. Only the first absent view in
    // lookup order is reported, even if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
