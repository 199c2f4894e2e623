/*
 * Binds the content_bible_commentary_details layout, rooted in a FrameLayout, to three typed
 * fields. One field is a nested NoInternetBinding for the view under no_internet rather than a
 * plain view. bind looks up no_internet, wraps it through NoInternetBinding.bind, then checks
 * stepContainer and the WebView. It throws a NullPointerException for the first absent ID. inflate
 * always ends in bind, so a returned binding has all three fields set.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentBibleCommentaryDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a binding object, not a View; its own fields give access to the views inside
   * the no_internet subtree.
   */
  @NonNull
  public final NoInternetBinding noInternet;

  @NonNull
  public final RelativeLayout stepContainer;

  @NonNull
  public final WebView webViewBibleCommentary;

  private ContentBibleCommentaryDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull NoInternetBinding noInternet, @NonNull RelativeLayout stepContainer,
      @NonNull WebView webViewBibleCommentary) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.stepContainer = stepContainer;
    this.webViewBibleCommentary = webViewBibleCommentary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBibleCommentaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBibleCommentaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_bible_commentary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBibleCommentaryDetailsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.no_internet;
      missingId = "noInternet";
      // The included view is fetched as a plain View, because it is handed to
      // NoInternetBinding.bind instead of being cast to a widget class.
      View noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }
      // The nested binding is built before the later views are checked, so NoInternetBinding.bind
      // runs even if stepContainer or the WebView turns out to be missing.
      NoInternetBinding binding_noInternet = NoInternetBinding.bind(noInternet);

      id = R.id.step_container;
      missingId = "stepContainer";
      RelativeLayout stepContainer = rootView.findViewById(id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.webViewBibleCommentary;
      missingId = "webViewBibleCommentary";
      WebView webViewBibleCommentary = rootView.findViewById(id);
      if (webViewBibleCommentary == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the constructor receives the nested
      // binding, not the raw no_internet view.
      return new ContentBibleCommentaryDetailsBinding((FrameLayout) rootView, binding_noInternet,
          stepContainer, webViewBibleCommentary);
    }
    // The exception is reached only by a break; missingId names the field, such as noInternet,
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
