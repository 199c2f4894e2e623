/*
 * Holds typed references to the views of the content_episodes_layout layout, whose root is a
 * NestedScrollView. inflate builds that tree and passes its root to bind. bind resolves the twelve
 * required child ids in order, casts each to its widget type and constructs the binding. The first
 * id not found aborts with a NullPointerException naming its field. Every field is final, so one
 * instance refers to one inflated tree.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentEpisodesLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView episodesLabel;

  /**
   * bind fetches this by its own id, and findViewById checks rootView itself as well as its
   * descendants, so this can be the root when the root carries episodes_main_view.
   */
  @NonNull
  public final NestedScrollView episodesMainView;

  @NonNull
  public final EditText episodesSearch;

  @NonNull
  public final FrameLayout episodesSearchContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RelativeLayout lableView;

  @NonNull
  public final RecyclerView podcastList;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final TextView toolbarDescription;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; several parameters
   * share a type, so the argument order in that call must match this list.
   */
  private ContentEpisodesLayoutBinding(@NonNull NestedScrollView rootView, @NonNull ImageView close,
      @NonNull TextView episodesLabel, @NonNull NestedScrollView episodesMainView,
      @NonNull EditText episodesSearch, @NonNull FrameLayout episodesSearchContainer,
      @NonNull RelativeLayout errorContainer, @NonNull TextView errorMsg,
      @NonNull RelativeLayout lableView, @NonNull RecyclerView podcastList,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull TextView toolbarDescription) {
    this.rootView = rootView;
    this.close = close;
    this.episodesLabel = episodesLabel;
    this.episodesMainView = episodesMainView;
    this.episodesSearch = episodesSearch;
    this.episodesSearchContainer = episodesSearchContainer;
    this.errorContainer = errorContainer;
    this.errorMsg = errorMsg;
    this.lableView = lableView;
    this.podcastList = podcastList;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.toolbarDescription = toolbarDescription;
  }

  /**
   * Returns the NestedScrollView type rather than View, so scroll methods are usable on the root
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEpisodesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's root and not the parent, which
    // bind needs, while the parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.content_episodes_layout, parent, false);
    // Attaching happens afterwards, which requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView for the cast in the return; a mismatch throws
   * ClassCastException only after every child lookup has passed.
   */
  @NonNull
  public static ContentEpisodesLayoutBinding bind(@NonNull View rootView) {
    // Name of the binding field whose view is looked up; reported if it is missing.
    String missingId;
    // Any null lookup breaks out of this block to the throw after it, while success returns from
    // inside it.
    missingId: {
      missingId = "close";
      ImageView close = (ImageView) rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "episodesLabel";
      TextView episodesLabel = (TextView) rootView.findViewById(R.id.episodes_label);
      if (episodesLabel == null) {
        break missingId;
      }

      missingId = "episodesMainView";
      NestedScrollView episodesMainView = (NestedScrollView) rootView.findViewById(R.id.episodes_main_view);
      if (episodesMainView == null) {
        break missingId;
      }

      missingId = "episodesSearch";
      EditText episodesSearch = (EditText) rootView.findViewById(R.id.episodes_search);
      if (episodesSearch == null) {
        break missingId;
      }

      missingId = "episodesSearchContainer";
      FrameLayout episodesSearchContainer = (FrameLayout) rootView.findViewById(R.id.episodes_search_container);
      if (episodesSearchContainer == null) {
        break missingId;
      }

      missingId = "errorContainer";
      RelativeLayout errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);
      if (errorContainer == null) {
        break missingId;
      }

      missingId = "errorMsg";
      TextView errorMsg = (TextView) rootView.findViewById(R.id.error_msg);
      if (errorMsg == null) {
        break missingId;
      }

      missingId = "lableView";
      RelativeLayout lableView = (RelativeLayout) rootView.findViewById(R.id.lable_view);
      if (lableView == null) {
        break missingId;
      }

      missingId = "podcastList";
      // A different view class under podcast_list fails this cast with ClassCastException instead
      // of producing the missing-view message.
      RecyclerView podcastList = (RecyclerView) rootView.findViewById(R.id.podcast_list);
      if (podcastList == null) {
        break missingId;
      }

      missingId = "searchIcon";
      ImageView searchIcon = (ImageView) rootView.findViewById(R.id.search_icon);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "searchView";
      RelativeLayout searchView = (RelativeLayout) rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      missingId = "toolbarDescription";
      TextView toolbarDescription = (TextView) rootView.findViewById(R.id.toolbar_description);
      if (toolbarDescription == null) {
        break missingId;
      }

      return new ContentEpisodesLayoutBinding((NestedScrollView) rootView, close, episodesLabel,
          episodesMainView, episodesSearch, episodesSearchContainer, errorContainer, errorMsg,
          lableView, podcastList, searchIcon, searchView, toolbarDescription);
    }
    // Names the first absent field in lookup order; if error_msg and search_icon were both
    // missing, the message ends with errorMsg, the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
