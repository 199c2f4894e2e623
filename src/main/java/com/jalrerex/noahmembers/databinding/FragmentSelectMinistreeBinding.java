/*
 * Binds the ministry-selection layout: a ListView, a next Button, a TextView and a plain View
 * under a RelativeLayout root. The inflate overloads build R.layout.fragment_select_ministree and
 * pass the root to bind. bind finds the four children by ID in order and throws on the first one
 * that is missing. The binding's fields are final, so a caller reuses one instance for the life of
 * its view tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentSelectMinistreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView ministryList;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance; it assumes every view passed in is
   * already checked non-null.
   */
  private FragmentSelectMinistreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView ministryList, @NonNull Button nextButton, @NonNull TextView textView5,
      @NonNull View view) {
    this.rootView = rootView;
    this.ministryList = ministryList;
    this.nextButton = nextButton;
    this.textView5 = textView5;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMinistreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMinistreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; when attachToParent is true
    // it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_select_ministree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMinistreeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the ID and field name before looking the view up. If ministry_list and
    // nextButton are both absent, the exception names ministryList, since that lookup comes first.
    missingId: {
      id = R.id.ministry_list;
      missingId = "ministryList";
      ListView ministryList = rootView.findViewById(id);
      if (ministryList == null) {
        break missingId;
      }

      id = R.id.nextButton;
      missingId = "nextButton";
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      missingId = "textView5";
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root passed to bind is not a
      // RelativeLayout.
      return new FragmentSelectMinistreeBinding((RelativeLayout) rootView, ministryList,
          nextButton, textView5, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
