/*
 * Wraps the fragment_noah_tube_search layout, rooted in a LinearLayout, in a holder for sixteen
 * required children: an EditText, two RecyclerViews, several TextViews, an ImageView, a
 * RelativeLayout and linear layouts. Callers go through either inflate overload or call bind on a
 * view they inflated themselves; bind resolves each id in turn and builds the holder only when
 * none is missing. The first absent id aborts with a NullPointerException naming its field, so
 * code holding an instance may use every field without null checks.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentNoahTubeSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearRecentSearch;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView nm;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout noahTubeSearchContainer;

  @NonNull
  public final LinearLayout previousSearchBox;

  @NonNull
  public final LinearLayout previousSearchesContainer;

  /**
   * Bound from the id recyclerView, distinct from the id behind recyclerViewSearches; the two
   * lists are separate widgets, and nothing here sets their adapters.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSearches;

  /**
   * The only editable field in the holder; typed as EditText, so the view under the search id must
   * be an EditText or the lookup's cast fails.
   */
  @NonNull
  public final EditText search;

  /**
   * search1 to search4 are four separately bound TextViews with distinct ids; a fifth one would
   * need its own field, constructor parameter and lookup.
   */
  @NonNull
  public final TextView search1;

  @NonNull
  public final TextView search2;

  @NonNull
  public final TextView search3;

  @NonNull
  public final TextView search4;

  @NonNull
  public final LinearLayout trendingBox;

  @NonNull
  public final LinearLayout trendingSearchesContainer;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null; it
   * copies references and creates no views.
   */
  private FragmentNoahTubeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearRecentSearch, @NonNull ImageView clearSearch, @NonNull TextView nm,
      @NonNull TextView noData, @NonNull RelativeLayout noahTubeSearchContainer,
      @NonNull LinearLayout previousSearchBox, @NonNull LinearLayout previousSearchesContainer,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSearches,
      @NonNull EditText search, @NonNull TextView search1, @NonNull TextView search2,
      @NonNull TextView search3, @NonNull TextView search4, @NonNull LinearLayout trendingBox,
      @NonNull LinearLayout trendingSearchesContainer) {
    this.rootView = rootView;
    this.clearRecentSearch = clearRecentSearch;
    this.clearSearch = clearSearch;
    this.nm = nm;
    this.noData = noData;
    this.noahTubeSearchContainer = noahTubeSearchContainer;
    this.previousSearchBox = previousSearchBox;
    this.previousSearchesContainer = previousSearchesContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewSearches = recyclerViewSearches;
    this.search = search;
    this.search1 = search1;
    this.search2 = search2;
    this.search3 = search3;
    this.search4 = search4;
    this.trendingBox = trendingBox;
    this.trendingSearchesContainer = trendingSearchesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoahTubeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root gets no container layout params
    // and is left for the caller to insert.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoahTubeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout root, not parent, which is
    // the view bind must receive; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_noah_tube_search, parent, false);
    if (attachToParent) {
      // Only on attachToParent true; that path needs a non-null parent, otherwise addView on null
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoahTubeSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A failed lookup records the field name and breaks to the throw below, skipping later
    // lookups; with both no_data and trending_box absent, only noData is reported.
    missingId: {
      id = R.id.clear_recent_search;
      // findViewById returns null when neither rootView nor any descendant has the id; the typed
      // assignment casts the result, so a view of the wrong class throws ClassCastException rather
      // than reaching the null check.
      TextView clearRecentSearch = rootView.findViewById(id);
      if (clearRecentSearch == null) {
        missingName = "clearRecentSearch";
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        missingName = "clearSearch";
        break missingId;
      }

      id = R.id.nm;
      TextView nm = rootView.findViewById(id);
      if (nm == null) {
        missingName = "nm";
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        missingName = "noData";
        break missingId;
      }

      id = R.id.noah_tube_search_container;
      RelativeLayout noahTubeSearchContainer = rootView.findViewById(id);
      if (noahTubeSearchContainer == null) {
        missingName = "noahTubeSearchContainer";
        break missingId;
      }

      id = R.id.previous_search_box;
      LinearLayout previousSearchBox = rootView.findViewById(id);
      if (previousSearchBox == null) {
        missingName = "previousSearchBox";
        break missingId;
      }

      id = R.id.previous_searches_container;
      LinearLayout previousSearchesContainer = rootView.findViewById(id);
      if (previousSearchesContainer == null) {
        missingName = "previousSearchesContainer";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingName = "recyclerView";
        break missingId;
      }

      id = R.id.recyclerView_searches;
      RecyclerView recyclerViewSearches = rootView.findViewById(id);
      if (recyclerViewSearches == null) {
        missingName = "recyclerViewSearches";
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        missingName = "search";
        break missingId;
      }

      id = R.id.search1;
      TextView search1 = rootView.findViewById(id);
      if (search1 == null) {
        missingName = "search1";
        break missingId;
      }

      id = R.id.search2;
      TextView search2 = rootView.findViewById(id);
      if (search2 == null) {
        missingName = "search2";
        break missingId;
      }

      id = R.id.search3;
      TextView search3 = rootView.findViewById(id);
      if (search3 == null) {
        missingName = "search3";
        break missingId;
      }

      id = R.id.search4;
      TextView search4 = rootView.findViewById(id);
      if (search4 == null) {
        missingName = "search4";
        break missingId;
      }

      id = R.id.trending_box;
      LinearLayout trendingBox = rootView.findViewById(id);
      if (trendingBox == null) {
        missingName = "trendingBox";
        break missingId;
      }

      id = R.id.trending_searches_container;
      LinearLayout trendingSearchesContainer = rootView.findViewById(id);
      if (trendingSearchesContainer == null) {
        missingName = "trendingSearchesContainer";
        break missingId;
      }

      // Runs only when all sixteen lookups found a view; argument order must match the
      // constructor's parameters exactly.
      return new FragmentNoahTubeSearchBinding((LinearLayout) rootView, clearRecentSearch,
          clearSearch, nm, noData, noahTubeSearchContainer, previousSearchBox,
          previousSearchesContainer, recyclerView, recyclerViewSearches, search, search1, search2,
          search3, search4, trendingBox, trendingSearchesContainer);
    }
    // The text names the field, not the resource id, e.g. "Missing required view with ID:
    // search3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
