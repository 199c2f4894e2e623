/*
 * Gives typed access to every named view in the popup_category_details layout: a LinearLayout root
 * with twenty-two children, made up of fourteen TextViews, six LinearLayouts, one ScrollView and
 * one RelativeLayout. inflate produces the tree and passes its root to bind. bind looks the
 * children up one by one in a fixed order and builds the holder only when all twenty-two are
 * found. The holder's fields are final, so it keeps pointing at that one tree for its whole life.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PopupCategoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout endContainer;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDateLabel;

  @NonNull
  public final ScrollView getDetails;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languages;

  @NonNull
  public final TextView minDonation;

  @NonNull
  public final LinearLayout minDonationContiner;

  @NonNull
  public final TextView minDonationLabel;

  @NonNull
  public final LinearLayout stContainer;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeContainer;

  @NonNull
  public final TextView typeLabel;

  /**
   * Private so that instances come only from bind, which ensures each argument is a non-null view
   * from the same tree.
   */
  private PopupCategoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout endContainer, @NonNull TextView endDate,
      @NonNull TextView endDateLabel, @NonNull ScrollView getDetails,
      @NonNull LinearLayout languageContainer, @NonNull TextView languageLabel,
      @NonNull TextView languages, @NonNull TextView minDonation,
      @NonNull LinearLayout minDonationContiner, @NonNull TextView minDonationLabel,
      @NonNull LinearLayout stContainer, @NonNull TextView startDate,
      @NonNull TextView startDateLabel, @NonNull TextView status,
      @NonNull LinearLayout statusContainer, @NonNull TextView statusLabel, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull TextView type,
      @NonNull LinearLayout typeContainer, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.description = description;
    this.endContainer = endContainer;
    this.endDate = endDate;
    this.endDateLabel = endDateLabel;
    this.getDetails = getDetails;
    this.languageContainer = languageContainer;
    this.languageLabel = languageLabel;
    this.languages = languages;
    this.minDonation = minDonation;
    this.minDonationContiner = minDonationContiner;
    this.minDonationLabel = minDonationLabel;
    this.stContainer = stContainer;
    this.startDate = startDate;
    this.startDateLabel = startDateLabel;
    this.status = status;
    this.statusContainer = statusContainer;
    this.statusLabel = statusLabel;
    this.title = title;
    this.titleContainer = titleContainer;
    this.type = type;
    this.typeContainer = typeContainer;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that every other field lives inside; add this to the screen, not a child
    // field.
    return rootView;
  }

  @NonNull
  public static PopupCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams of the parent's type
    // from the root's attributes without adding it. The addView below attaches when asked, and
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.popup_category_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCategoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    // Order matters only for the error: the lookups run top to bottom, so if both end_date and
    // status are missing, the exception names endDate.
    missingId: {
      id = R.id.description;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // ID repeated in the layout binds whichever view comes first in that search.
      TextView description = rootView.findViewById(id);
      if (description == null) {
        missingId = "description";
        break missingId;
      }

      id = R.id.end_container;
      LinearLayout endContainer = rootView.findViewById(id);
      if (endContainer == null) {
        missingId = "endContainer";
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        missingId = "endDate";
        break missingId;
      }

      id = R.id.end_date_label;
      TextView endDateLabel = rootView.findViewById(id);
      if (endDateLabel == null) {
        missingId = "endDateLabel";
        break missingId;
      }

      id = R.id.get_details;
      // The result is cast to ScrollView on assignment, so a view of another type under
      // get_details throws ClassCastException rather than yielding null.
      ScrollView getDetails = rootView.findViewById(id);
      if (getDetails == null) {
        missingId = "getDetails";
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = rootView.findViewById(id);
      if (languageContainer == null) {
        missingId = "languageContainer";
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = rootView.findViewById(id);
      if (languageLabel == null) {
        missingId = "languageLabel";
        break missingId;
      }

      id = R.id.languages;
      TextView languages = rootView.findViewById(id);
      if (languages == null) {
        missingId = "languages";
        break missingId;
      }

      id = R.id.min_donation;
      TextView minDonation = rootView.findViewById(id);
      if (minDonation == null) {
        missingId = "minDonation";
        break missingId;
      }

      id = R.id.min_donation_continer;
      LinearLayout minDonationContiner = rootView.findViewById(id);
      if (minDonationContiner == null) {
        missingId = "minDonationContiner";
        break missingId;
      }

      id = R.id.min_donation_label;
      TextView minDonationLabel = rootView.findViewById(id);
      if (minDonationLabel == null) {
        missingId = "minDonationLabel";
        break missingId;
      }

      id = R.id.st_container;
      LinearLayout stContainer = rootView.findViewById(id);
      if (stContainer == null) {
        missingId = "stContainer";
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        missingId = "startDate";
        break missingId;
      }

      id = R.id.start_date_label;
      TextView startDateLabel = rootView.findViewById(id);
      if (startDateLabel == null) {
        missingId = "startDateLabel";
        break missingId;
      }

      id = R.id.status;
      // status, title and type share their IDs' spelling with their fields, while most other
      // entries map snake_case IDs to camelCase fields.
      TextView status = rootView.findViewById(id);
      if (status == null) {
        missingId = "status";
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        missingId = "statusContainer";
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        missingId = "statusLabel";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.title_container;
      // titleContainer is the one RelativeLayout child; the layout's element must be that type for
      // the cast on assignment to succeed.
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        missingId = "titleContainer";
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        missingId = "type";
        break missingId;
      }

      id = R.id.type_container;
      LinearLayout typeContainer = rootView.findViewById(id);
      if (typeContainer == null) {
        missingId = "typeContainer";
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = rootView.findViewById(id);
      if (typeLabel == null) {
        missingId = "typeLabel";
        break missingId;
      }

      // All twenty-two lookups passed. The root cast requires a LinearLayout, so binding a child
      // view instead of the layout root throws ClassCastException.
      return new PopupCategoryDetailsBinding((LinearLayout) rootView, description, endContainer,
          endDate, endDateLabel, getDetails, languageContainer, languageLabel, languages, minDonation,
          minDonationContiner, minDonationLabel, stContainer, startDate, startDateLabel, status,
          statusContainer, statusLabel, title, titleContainer, type, typeContainer, typeLabel);
    }
    // Only a break reaches this line, so missingId is always assigned; the message gives the field
    // name, for example typeLabel, not the resource ID name type_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
