/*
 * Binds the fragment_fragment_home layout to five typed fields: a connection status text, a
 * Material floating action button, a RecyclerView, a ProgressBar, and a SwipeRefreshLayout.
 * inflate builds the tree, attaches it to parent only on request, and passes it to bind. bind
 * checks each ID in field order and constructs the binding only once all five are found, so none
 * of its fields is ever null. The FrameLayout root stays private and is reached through getRoot.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView prayersList;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only bind calls this constructor, after confirming every view exists, which is what the field
   * annotations depend on.
   */
  private FragmentFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView connectionText, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView prayersList, @NonNull ProgressBar progressBar2,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.connectionText = connectionText;
    this.fab = fab;
    this.prayersList = prayersList;
    this.progressBar2 = progressBar2;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent only as the source of the root's layout params;
    // the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_fragment_home, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name for the error message.
    int id;
    String name;
    missingId: {
      // The first lookup sets id and name before searching, so an early failure reports
      // "connectionText".
      id = R.id.connection_text;
      name = "connectionText";
      TextView connectionText = rootView.findViewById(id);
      if (connectionText == null) {
        break missingId;
      }

      // FloatingActionButton comes from the Material Components library, which must be on the
      // classpath for this class to load.
      id = R.id.fab;
      name = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.prayers_list;
      name = "prayersList";
      RecyclerView prayersList = rootView.findViewById(id);
      if (prayersList == null) {
        break missingId;
      }

      // The resource ID progress_bar_2 maps to the field progressBar2; the reported name is the
      // field form.
      id = R.id.progress_bar_2;
      name = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found by searching from the root, so it need not be the root
      // itself.
      id = R.id.swipe_refresh;
      name = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all five lookups succeed, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentFragmentHomeBinding((FrameLayout) rootView, connectionText, fab,
          prayersList, progressBar2, swipeRefresh);
    }
    // Example: with prayers_list absent, connectionText and fab resolve, name becomes
    // "prayersList", and the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
