/*
 * Binds the GIF search layout content_noahgram_gif to eight typed child views under a
 * RelativeLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and passes them all to the private constructor, so
 * every field of a returned instance is non-null. If any lookup returns null, bind throws
 * NullPointerException naming the first missing field instead.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentNoahgramGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView filesGridView;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final RelativeLayout listLayout;

  /**
   * Read from ID progress_bar_2; the layout must provide this ID even though no progressBar field
   * is bound here.
   */
  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchButton;

  /**
   * The search_gif container is distinct from the search EditText, and each is required
   * separately.
   */
  @NonNull
  public final RelativeLayout searchGif;

  private ContentNoahgramGifBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clearButton, @NonNull RecyclerView filesGridView,
      @NonNull TextView goButton, @NonNull RelativeLayout listLayout,
      @NonNull ProgressBar progressBar2, @NonNull EditText search,
      @NonNull LinearLayout searchButton, @NonNull RelativeLayout searchGif) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.filesGridView = filesGridView;
    this.goButton = goButton;
    this.listLayout = listLayout;
    this.progressBar2 = progressBar2;
    this.search = search;
    this.searchButton = searchButton;
    this.searchGif = searchGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoahgramGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahgramGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root while a non-null parent still provides
    // LayoutParams; attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_noahgram_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahgramGifBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name, which is reported if the view is missing.
    String missingId;
    missingId: {
      missingId = "clearButton";
      // This is the first lookup, so a layout missing both clear_button and go_button reports
      // "clearButton".
      TextView clearButton = rootView.findViewById(R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      missingId = "filesGridView";
      RecyclerView filesGridView = rootView.findViewById(R.id.files_grid_view);
      if (filesGridView == null) {
        break missingId;
      }

      missingId = "goButton";
      TextView goButton = rootView.findViewById(R.id.go_button);
      if (goButton == null) {
        break missingId;
      }

      missingId = "listLayout";
      RelativeLayout listLayout = rootView.findViewById(R.id.list_layout);
      if (listLayout == null) {
        break missingId;
      }

      missingId = "progressBar2";
      ProgressBar progressBar2 = rootView.findViewById(R.id.progress_bar_2);
      if (progressBar2 == null) {
        break missingId;
      }

      missingId = "search";
      // The view with this ID must be an EditText or a subclass of it, or the implicit cast from
      // findViewById throws ClassCastException.
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "searchButton";
      LinearLayout searchButton = rootView.findViewById(R.id.search_button);
      if (searchButton == null) {
        break missingId;
      }

      missingId = "searchGif";
      RelativeLayout searchGif = rootView.findViewById(R.id.search_gif);
      if (searchGif == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type fails with
      // ClassCastException even after all eight lookups succeed.
      return new ContentNoahgramGifBinding((RelativeLayout) rootView, clearButton, filesGridView,
          goButton, listLayout, progressBar2, search, searchButton, searchGif);
    }
    // Reached only through a break, so missingId holds the Java field name of the lookup that
    // failed, e.g. "filesGridView" for a missing R.id.files_grid_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
