/*
 * Binds the eight id-bound views of the activity_ebook_chapter layout, among them a RecyclerView,
 * an EditText and a Button, to typed fields under a RelativeLayout root. Both inflate overloads
 * inflate the layout and pass the tree to bind. bind checks the ids in declaration order and
 * constructs the object only when all eight are present, so no public field is null on an
 * instance. A missing view ends the checks and throws NullPointerException carrying that view's
 * field name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEbookChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout continueButtonContainer;

  @NonNull
  public final RecyclerView eBookChapterList;

  @NonNull
  public final TextView noBookText;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   */
  private ActivityEbookChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button continueButton,
      @NonNull LinearLayout continueButtonContainer, @NonNull RecyclerView eBookChapterList,
      @NonNull TextView noBookText, @NonNull EditText search,
      @NonNull LinearLayout searchContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.continueButton = continueButton;
    this.continueButtonContainer = continueButtonContainer;
    this.eBookChapterList = eBookChapterList;
    this.noBookText = noBookText;
    this.search = search;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params, while the
    // actual add is left to attachToParent. If that flag is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ebook_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingView;
    missingId: {
      missingView = "appBar";
      // Unlike several other layouts, this id is spelled appBar, so the layout must declare that
      // exact spelling for the lookup to succeed.
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      missingView = "continueButton";
      Button continueButton = rootView.findViewById(R.id.continue_button);
      if (continueButton == null) {
        break missingId;
      }

      missingView = "continueButtonContainer";
      // On failure the message uses the field name: a layout without continue_button_container
      // reports "Missing required view with ID: continueButtonContainer".
      LinearLayout continueButtonContainer = rootView.findViewById(R.id.continue_button_container);
      if (continueButtonContainer == null) {
        break missingId;
      }

      missingView = "eBookChapterList";
      RecyclerView eBookChapterList = rootView.findViewById(R.id.eBookChapterList);
      if (eBookChapterList == null) {
        break missingId;
      }

      missingView = "noBookText";
      TextView noBookText = rootView.findViewById(R.id.no_book_text);
      if (noBookText == null) {
        break missingId;
      }

      missingView = "search";
      // Only the EditText type is checked through the assignment; finding the id on another view
      // type fails with ClassCastException rather than with the missing-view message.
      EditText search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingView = "searchContainer";
      LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingView = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all eight views
      // were found.
      return new ActivityEbookChapterBinding((RelativeLayout) rootView, appBar, continueButton,
          continueButtonContainer, eBookChapterList, noBookText, search, searchContainer, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
