/*
 * Binds the content_birthday_remainder layout, rooted in a RelativeLayout, to typed fields. These
 * are a LinearLayout date container, three TextViews, a WebView and a nested NoInternetBinding
 * built from the no_internet child. The inflate overloads delegate to bind, which resolves the six
 * children in field order and throws on the first one missing, so a returned binding has every
 * field set.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBirthdayRemainderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView getBirthdays;

  /**
   * A child binding, created by passing the found no_internet view to NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final TextView sinceDate;

  @NonNull
  public final TextView untilDate;

  @NonNull
  public final WebView webView;

  private ContentBirthdayRemainderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dateContainer, @NonNull TextView getBirthdays,
      @NonNull NoInternetBinding noInternet, @NonNull TextView sinceDate,
      @NonNull TextView untilDate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.getBirthdays = getBirthdays;
    this.noInternet = noInternet;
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
  public static ContentBirthdayRemainderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBirthdayRemainderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does the attaching. A null parent with
    // attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.content_birthday_remainder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBirthdayRemainderBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    // Lookup order decides which name is reported. Without since_date and webView, the message is
    // "Missing required view with ID: sinceDate".
    missingId: {
      id = R.id.date_container;
      LinearLayout dateContainer = rootView.findViewById(id);
      if (dateContainer == null) {
        missingId = "dateContainer";
        break missingId;
      }

      id = R.id.get_birthdays;
      TextView getBirthdays = rootView.findViewById(id);
      if (getBirthdays == null) {
        missingId = "getBirthdays";
        break missingId;
      }

      id = R.id.no_internet;
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        missingId = "noInternet";
        break missingId;
      }
      // Runs before sinceDate, untilDate and webView are checked, so the nested binding is built
      // even if one of those is then missing.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.since_date;
      TextView sinceDate = rootView.findViewById(id);
      if (sinceDate == null) {
        missingId = "sinceDate";
        break missingId;
      }

      id = R.id.until_date;
      TextView untilDate = rootView.findViewById(id);
      if (untilDate == null) {
        missingId = "untilDate";
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ContentBirthdayRemainderBinding((RelativeLayout) rootView, dateContainer,
          getBirthdays, binding_noInternet, sinceDate, untilDate, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
