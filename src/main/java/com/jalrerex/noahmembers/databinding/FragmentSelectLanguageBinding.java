/*
 * Holds typed references to the views of the language-selection layout, so callers need not look
 * each one up by ID. Both inflate overloads build the tree from R.layout.fragment_select_language
 * and pass its root to bind. bind looks up fourteen child views by ID in a fixed order. It either
 * returns a binding that holds all of them or throws, naming the first view it could not find.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * it is created.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads also go
 * through bind.
 */
public final class FragmentSelectLanguageBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind casts the root it is given to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each language has a RelativeLayout container and a TextView whose name ends in Selected, five
   * pairs in all: English, Hindi, Malayalam, Marathi and Telugu.
   */
  @NonNull
  public final RelativeLayout englishContainer;

  @NonNull
  public final TextView englishSelected;

  @NonNull
  public final RelativeLayout hindiContainer;

  @NonNull
  public final TextView hindiSelected;

  @NonNull
  public final LinearLayout languageLabel;

  @NonNull
  public final RelativeLayout malayalamContainer;

  @NonNull
  public final TextView malayalamSelected;

  @NonNull
  public final RelativeLayout marathiContainer;

  @NonNull
  public final TextView marathiSelected;

  @NonNull
  public final Button setLanguageButton;

  @NonNull
  public final RelativeLayout teluguContainer;

  @NonNull
  public final TextView teluguSelected;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View view;

  /**
   * Only stores views that bind has already found and checks nothing itself, so each argument must
   * be a non-null view from the same tree.
   */
  private FragmentSelectLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout englishContainer, @NonNull TextView englishSelected,
      @NonNull RelativeLayout hindiContainer, @NonNull TextView hindiSelected,
      @NonNull LinearLayout languageLabel, @NonNull RelativeLayout malayalamContainer,
      @NonNull TextView malayalamSelected, @NonNull RelativeLayout marathiContainer,
      @NonNull TextView marathiSelected, @NonNull Button setLanguageButton,
      @NonNull RelativeLayout teluguContainer, @NonNull TextView teluguSelected,
      @NonNull TextView textView5, @NonNull View view) {
    this.rootView = rootView;
    this.englishContainer = englishContainer;
    this.englishSelected = englishSelected;
    this.hindiContainer = hindiContainer;
    this.hindiSelected = hindiSelected;
    this.languageLabel = languageLabel;
    this.malayalamContainer = malayalamContainer;
    this.malayalamSelected = malayalamSelected;
    this.marathiContainer = marathiContainer;
    this.marathiSelected = marathiSelected;
    this.setLanguageButton = setLanguageButton;
    this.teluguContainer = teluguContainer;
    this.teluguSelected = teluguSelected;
    this.textView5 = textView5;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root comes back detached and with no
   * parent-generated layout parameters.
   */
  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the layout's own root rather than
    // the parent; a supplied parent only provides layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    // Attaching happens here with addView on parent, so passing attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root built from this layout, because every lookup below must succeed and the root
   * itself must be a RelativeLayout.
   */
  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out of this labelled block straight to the throw. Before each lookup,
    // id and missingId are set for that view so the message can name it. Lookups run in field
    // order, so when several views are absent only the first is reported. For example, if
    // hindi_selected and telugu_container are both gone, the message ends in hindiSelected.
    missingId: {
      id = R.id.english_container;
      missingId = "englishContainer";
      RelativeLayout englishContainer = rootView.findViewById(id);
      if (englishContainer == null) {
        break missingId;
      }

      id = R.id.english_selected;
      missingId = "englishSelected";
      TextView englishSelected = rootView.findViewById(id);
      if (englishSelected == null) {
        break missingId;
      }

      id = R.id.hindi_container;
      missingId = "hindiContainer";
      RelativeLayout hindiContainer = rootView.findViewById(id);
      if (hindiContainer == null) {
        break missingId;
      }

      id = R.id.hindi_selected;
      missingId = "hindiSelected";
      TextView hindiSelected = rootView.findViewById(id);
      if (hindiSelected == null) {
        break missingId;
      }

      id = R.id.language_label;
      missingId = "languageLabel";
      LinearLayout languageLabel = rootView.findViewById(id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.malayalam_container;
      missingId = "malayalamContainer";
      RelativeLayout malayalamContainer = rootView.findViewById(id);
      if (malayalamContainer == null) {
        break missingId;
      }

      id = R.id.malayalam_selected;
      missingId = "malayalamSelected";
      TextView malayalamSelected = rootView.findViewById(id);
      if (malayalamSelected == null) {
        break missingId;
      }

      id = R.id.marathi_container;
      missingId = "marathiContainer";
      RelativeLayout marathiContainer = rootView.findViewById(id);
      if (marathiContainer == null) {
        break missingId;
      }

      id = R.id.marathi_selected;
      missingId = "marathiSelected";
      TextView marathiSelected = rootView.findViewById(id);
      if (marathiSelected == null) {
        break missingId;
      }

      id = R.id.set_language_button;
      missingId = "setLanguageButton";
      Button setLanguageButton = rootView.findViewById(id);
      if (setLanguageButton == null) {
        break missingId;
      }

      id = R.id.telugu_container;
      missingId = "teluguContainer";
      RelativeLayout teluguContainer = rootView.findViewById(id);
      if (teluguContainer == null) {
        break missingId;
      }

      id = R.id.telugu_selected;
      missingId = "teluguSelected";
      TextView teluguSelected = rootView.findViewById(id);
      if (teluguSelected == null) {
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

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new FragmentSelectLanguageBinding((RelativeLayout) rootView, englishContainer,
          englishSelected, hindiContainer, hindiSelected, languageLabel, malayalamContainer,
          malayalamSelected, marathiContainer, marathiSelected, setLanguageButton, teluguContainer,
          teluguSelected, textView5, view);
    }
    // Reachable only through a break, with missingId still holding the name of the view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
