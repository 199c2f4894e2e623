/*
 * Inflates or wraps the content_otp_history layout and keeps typed references to its
 * RelativeLayout root, a RecyclerView, a search EditText and the LinearLayout that holds it. The
 * inflate overloads build the view tree, and bind then resolves the three children by ID. An
 * object exists only when all three were found. A missing one ends in a NullPointerException that
 * names it.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentOtpHistoryBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView eventLanguageList;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  private ContentOtpHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView eventLanguageList, @NonNull EditText search,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.eventLanguageList = eventLanguageList;
    this.search = search;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOtpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOtpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build layout params, and is attached manually
    // if requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.content_otp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOtpHistoryBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in a fixed order, and the first null one breaks out with its name in missingId.
    // If search is absent but the list is present, the message ends in "search".
    missingId: {
      missingId = "eventLanguageList";
      RecyclerView eventLanguageList = (RecyclerView) rootView.findViewById(R.id.event_language_list);
      if (eventLanguageList == null) {
        break missingId;
      }

      missingId = "search";
      EditText search = (EditText) rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchContainer";
      LinearLayout searchContainer = (LinearLayout) rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root type throws ClassCastException
      // here.
      return new ContentOtpHistoryBinding((RelativeLayout) rootView, eventLanguageList, search,
          searchContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
