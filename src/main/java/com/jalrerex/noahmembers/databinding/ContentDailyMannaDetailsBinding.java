/*
 * Turns the content_daily_manna_details layout into an object with typed references to its title
 * text, the title's container, a web view and the included no-internet view. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each view once, wraps the included view in its own
 * NoInternetBinding, and builds no instance unless every view is present.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentDailyMannaDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the binding that NoInternetBinding.bind made from the view with id no_internet, not that
   * view itself.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout titleTextViewContainer;

  @NonNull
  public final WebView webView;

  private ContentDailyMannaDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull NoInternetBinding noInternet, @NonNull TextView titleTextView,
      @NonNull RelativeLayout titleTextViewContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.titleTextView = titleTextView;
    this.titleTextViewContainer = titleTextViewContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDailyMannaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDailyMannaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater uses parent only for layout parameters;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_daily_manna_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDailyMannaDetailsBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Lookups run in field order and stop at the first absent view: with no_internet found but
    // title_text_view absent, the message ends in "titleTextView" and the last two views are never
    // searched.
    missingId: {
      missingId = "noInternet";
      View noInternet = rootView.findViewById(R.id.no_internet);
      if (noInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      missingId = "titleTextView";
      TextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "titleTextViewContainer";
      RelativeLayout titleTextViewContainer = rootView.findViewById(R.id.title_text_view_container);
      if (titleTextViewContainer == null) {
        break missingId;
      }

      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, because any other root type throws ClassCastException
      // on this cast.
      return new ContentDailyMannaDetailsBinding((NestedScrollView) rootView, binding_noInternet,
          titleTextView, titleTextViewContainer, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
