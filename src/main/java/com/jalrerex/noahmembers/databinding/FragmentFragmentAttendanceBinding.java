/*
 * Binds the fragment_fragment_attendance layout to eight typed view fields: a date row container,
 * three text views around it, an error text, a progress bar inside its own container, and a
 * WebView. inflate creates the tree and optionally attaches it, then bind resolves each view by ID
 * in field order. Construction happens only after all eight lookups succeed, so a binding never
 * exposes a null view. The root is held separately and returned by getRoot for use as the
 * fragment's content view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentFragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView getTopDonors;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressBarCont;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final TextView untilDate;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance and the non-null guarantees on every field
   * come from its checks.
   */
  private FragmentFragmentAttendanceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView errorText,
      @NonNull TextView getTopDonors, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressBarCont, @NonNull TextView sinceDate,
      @NonNull TextView untilDate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.errorText = errorText;
    this.getTopDonors = getTopDonors;
    this.progress = progress;
    this.progressBarCont = progressBarCont;
    this.sinceDate = sinceDate;
    this.untilDate = untilDate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is false in every case; parent, if given, only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_fragment_attendance, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentAttendanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String name;
    missingId: {
      // Each lookup sets id and name before calling findViewById, so a failed lookup leaves name
      // pointing at that view's field.
      id = R.id.date_container;
      name = "dateContainer";
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      name = "errorText";
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.get_top_donors;
      name = "getTopDonors";
      TextView getTopDonors = rootView.findViewById(id);
      if (getTopDonors == null) {
        break missingId;
      }

      id = R.id.progress;
      name = "progress";
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // progressBarCont and progress are separate views; both must exist even though one may sit
      // inside the other in the layout.
      id = R.id.progress_bar_cont;
      name = "progressBarCont";
      RelativeLayout progressBarCont = rootView.findViewById(id);
      if (progressBarCont == null) {
        break missingId;
      }

      id = R.id.since_date;
      name = "sinceDate";
      TextView sinceDate = rootView.findViewById(id);
      if (sinceDate == null) {
        break missingId;
      }

      id = R.id.until_date;
      name = "untilDate";
      TextView untilDate = rootView.findViewById(id);
      if (untilDate == null) {
        break missingId;
      }

      // This ID is camel case in the resources while the others use underscores, so the field name
      // and the resource name match here.
      id = R.id.webView;
      name = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All eight views and the root are passed in the constructor's parameter order; reordering
      // fields requires changing both this call and the constructor.
      return new FragmentFragmentAttendanceBinding((RelativeLayout) rootView, dateContainer,
          errorText, getTopDonors, progress, progressBarCont, sinceDate, untilDate, webView);
    }
    // Example: if since_date is missing, the first five lookups pass, name becomes "sinceDate",
    // and the message ends with that name; later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
