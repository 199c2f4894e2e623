/*
 * Wraps the fragment_accept_number_new layout in an object holding its eleven required views, with
 * the RelativeLayout root returned by getRoot. inflate builds the view tree and forwards it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind checks the IDs one after
 * another and throws on the first one that is absent, so a returned binding always has every field
 * set.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class FragmentAcceptNumberNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button authenticateNumber;

  @NonNull
  public final TextView changeCountry;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countrySelector;

  @NonNull
  public final RelativeLayout countrySelectorContainer;

  @NonNull
  public final RelativeLayout numberAccept;

  /**
   * phoneNumber is the only EditText field; the other text elements are bound as TextView.
   */
  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView5;

  /**
   * view and view1 are typed as plain View, so bind accepts any kind of view under those IDs, and
   * callers get only the View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private FragmentAcceptNumberNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button authenticateNumber, @NonNull TextView changeCountry,
      @NonNull TextView countryCode, @NonNull TextView countrySelector,
      @NonNull RelativeLayout countrySelectorContainer, @NonNull RelativeLayout numberAccept,
      @NonNull EditText phoneNumber, @NonNull ScrollView scrollView, @NonNull TextView textView5,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.authenticateNumber = authenticateNumber;
    this.changeCountry = changeCountry;
    this.countryCode = countryCode;
    this.countrySelector = countrySelector;
    this.countrySelectorContainer = countrySelectorContainer;
    this.numberAccept = numberAccept;
    this.phoneNumber = phoneNumber;
    this.scrollView = scrollView;
    this.textView5 = textView5;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is left detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root and not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_accept_number_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptNumberNewBinding bind(@NonNull View rootView) {
    // Worked case: if phoneNumber is missing, the first six lookups succeed, missingId becomes
    // "phoneNumber", the null check breaks out, and the message reads "Missing required view with
    // ID: phoneNumber".
    String missingId;
    missingId: {
      missingId = "authenticateNumber";
      Button authenticateNumber = rootView.findViewById(R.id.authenticateNumber);
      if (authenticateNumber == null) {
        break missingId;
      }

      missingId = "changeCountry";
      TextView changeCountry = rootView.findViewById(R.id.changeCountry);
      if (changeCountry == null) {
        break missingId;
      }

      missingId = "countryCode";
      TextView countryCode = rootView.findViewById(R.id.countryCode);
      if (countryCode == null) {
        break missingId;
      }

      missingId = "countrySelector";
      TextView countrySelector = rootView.findViewById(R.id.countrySelector);
      if (countrySelector == null) {
        break missingId;
      }

      missingId = "countrySelectorContainer";
      RelativeLayout countrySelectorContainer = rootView.findViewById(R.id.countrySelectorContainer);
      if (countrySelectorContainer == null) {
        break missingId;
      }

      missingId = "numberAccept";
      RelativeLayout numberAccept = rootView.findViewById(R.id.numberAccept);
      if (numberAccept == null) {
        break missingId;
      }

      missingId = "phoneNumber";
      EditText phoneNumber = rootView.findViewById(R.id.phoneNumber);
      if (phoneNumber == null) {
        break missingId;
      }

      missingId = "scrollView";
      // This field maps to the snake-case ID scroll_view, unlike the camel-case IDs around it.
      // Renaming that ID in the layout means changing this lookup too.
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "textView5";
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here. The cast requires the given root to be a
      // RelativeLayout.
      return new FragmentAcceptNumberNewBinding((RelativeLayout) rootView, authenticateNumber,
          changeCountry, countryCode, countrySelector, countrySelectorContainer, numberAccept,
          phoneNumber, scrollView, textView5, view, view1);
    }
    // Reached only through a break, so the message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
