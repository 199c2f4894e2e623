/*
 * Gives typed access to the no_internet layout: a RelativeLayout root holding the
 * noInternetMessage TextView and the openInBrowser Button. The static inflate methods produce the
 * tree and route it through bind, which verifies both views exist before the private constructor
 * stores them in final fields.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final Button openInBrowser;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private NoInternetBinding(@NonNull RelativeLayout rootView, @NonNull TextView noInternetMessage,
      @NonNull Button openInBrowser) {
    this.rootView = rootView;
    this.noInternetMessage = noInternetMessage;
    this.openInBrowser = openInBrowser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root receives the parent's
    // layout params but is inserted only when attachToParent is true.
    View root = inflater.inflate(R.layout.no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.no_internet_message;
      missingId = "noInternetMessage";
      TextView noInternetMessage = rootView.findViewById(id);
      if (noInternetMessage == null) {
        break missingId;
      }

      id = R.id.open_in_browser;
      missingId = "openInBrowser";
      Button openInBrowser = rootView.findViewById(id);
      if (openInBrowser == null) {
        break missingId;
      }

      return new NoInternetBinding((RelativeLayout) rootView, noInternetMessage, openInBrowser);
    }
    // With noInternetMessage present but openInBrowser missing, the message ends in
    // "openInBrowser".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
