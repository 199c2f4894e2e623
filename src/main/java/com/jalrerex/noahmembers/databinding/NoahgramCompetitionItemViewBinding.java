/*
 * Binds a competition list item layout: a RelativeLayout root with a banner image, a CardView,
 * name and date texts, and a coordinator layout. Inflation through either overload passes the new
 * tree to bind, which fetches the six children by id in order. bind constructs the binding only
 * when all six exist and otherwise throws, naming the first absent field. Every field is final and
 * non-null once built, and getRoot returns the root that was bound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoahgramCompetitionItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  /**
   * A CardView from the AndroidX cardview library, found by R.id.card_view and typed as such, so
   * that id in the layout must belong to a CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final LinearLayout coordinatorNameLayout;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView startDate;

  private NoahgramCompetitionItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImg, @NonNull CardView cardView,
      @NonNull TextView competitionName, @NonNull LinearLayout coordinatorNameLayout,
      @NonNull TextView endDate, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.cardView = cardView;
    this.competitionName = competitionName;
    this.coordinatorNameLayout = coordinatorNameLayout;
    this.endDate = endDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahgramCompetitionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so no container-specific layout parameters are
    // produced and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahgramCompetitionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameter creation. Attachment is done on the next
    // lines by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.noahgram_competition_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahgramCompetitionItemViewBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Each step records the field name, then searches rootView and its descendants. The id for
    // bannerImg is R.id.bannerImg as written, unlike the snake_case ids below. If R.id.end_date is
    // the first id absent, four lookups succeed before the break and the message names "endDate".
    missingId: {
      missingId = "bannerImg";
      ImageView bannerImg = rootView.findViewById(R.id.bannerImg);
      if (bannerImg == null) {
        break missingId;
      }

      missingId = "cardView";
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "competitionName";
      TextView competitionName = rootView.findViewById(R.id.competition_name);
      if (competitionName == null) {
        break missingId;
      }

      missingId = "coordinatorNameLayout";
      LinearLayout coordinatorNameLayout = rootView.findViewById(R.id.coordinator_name_layout);
      if (coordinatorNameLayout == null) {
        break missingId;
      }

      missingId = "endDate";
      TextView endDate = rootView.findViewById(R.id.end_date);
      if (endDate == null) {
        break missingId;
      }

      missingId = "startDate";
      TextView startDate = rootView.findViewById(R.id.start_date);
      if (startDate == null) {
        break missingId;
      }

      // All six views are known non-null here; the root cast is the last check before the instance
      // is created.
      return new NoahgramCompetitionItemViewBinding((RelativeLayout) rootView, bannerImg, cardView,
          competitionName, coordinatorNameLayout, endDate, startDate);
    }
    // Only a break from the labeled block leads here, carrying the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
