/*
 * Holds direct references to the views of the frag_add_donation_step_1 layout, so callers reach
 * them as fields instead of repeating findViewById lookups. A binding comes either from inflate,
 * which builds the view tree from that layout and passes it to bind, or from bind alone on a tree
 * that already exists. bind looks up each view by its resource id and throws a
 * NullPointerException naming the first required view that is absent. When nothing required is
 * absent, bind passes every lookup result to the private constructor, and the final fields then
 * point into the one tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddDonationStep1Binding implements ViewBinding {
  /**
   * Top of the tree that every other field was found in. bind casts the given view to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind throws rather than build a binding when no view with id donation_amount exists,
   * so this field is never null.
   */
  @NonNull
  public final EditText donationAmount;

  @NonNull
  public final TextInputLayout empFirstNameLayout;

  /**
   * From here on, bind only looks each field up and never checks it. Each may therefore be null
   * when the tree lacks that id, so test before use.
   */
  @Nullable
  public final TextView eventLabel;

  @Nullable
  public final RelativeLayout eventLayout;

  @Nullable
  public final TextView eventVal;

  @Nullable
  public final EditText memberEmail;

  @Nullable
  public final TextInputLayout memberEmailAddress;

  @Nullable
  public final RelativeLayout onlineInternationalMode;

  @Nullable
  public final TextView onlineInternationalModeLabel;

  @Nullable
  public final TextView onlineInternationalModeSelect;

  @Nullable
  public final RelativeLayout onlineMode;

  @Nullable
  public final TextView onlineModeLabel;

  @Nullable
  public final TextView onlineModeSelect;

  @Nullable
  public final TextView paytmLabel;

  @Nullable
  public final RelativeLayout paytmMode;

  @Nullable
  public final TextView paytmSelect;

  @Nullable
  public final ImageView removeEvent;

  @Nullable
  public final LinearLayout selectMemberContainer;

  @Nullable
  public final TextView selectMemberLabel;

  @Nullable
  public final TextView selectedMember;

  @Nullable
  public final TextView selectedMemberNumber;

  /**
   * Private, so instances come only from bind, which has already checked the required views. The
   * constructor just stores what it is given.
   */
  private FragAddDonationStep1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText donationAmount, @NonNull TextInputLayout empFirstNameLayout,
      @Nullable TextView eventLabel, @Nullable RelativeLayout eventLayout,
      @Nullable TextView eventVal, @Nullable EditText memberEmail,
      @Nullable TextInputLayout memberEmailAddress,
      @Nullable RelativeLayout onlineInternationalMode,
      @Nullable TextView onlineInternationalModeLabel,
      @Nullable TextView onlineInternationalModeSelect, @Nullable RelativeLayout onlineMode,
      @Nullable TextView onlineModeLabel, @Nullable TextView onlineModeSelect,
      @Nullable TextView paytmLabel, @Nullable RelativeLayout paytmMode,
      @Nullable TextView paytmSelect, @Nullable ImageView removeEvent,
      @Nullable LinearLayout selectMemberContainer, @Nullable TextView selectMemberLabel,
      @Nullable TextView selectedMember, @Nullable TextView selectedMemberNumber) {
    this.rootView = rootView;
    this.donationAmount = donationAmount;
    this.empFirstNameLayout = empFirstNameLayout;
    this.eventLabel = eventLabel;
    this.eventLayout = eventLayout;
    this.eventVal = eventVal;
    this.memberEmail = memberEmail;
    this.memberEmailAddress = memberEmailAddress;
    this.onlineInternationalMode = onlineInternationalMode;
    this.onlineInternationalModeLabel = onlineInternationalModeLabel;
    this.onlineInternationalModeSelect = onlineInternationalModeSelect;
    this.onlineMode = onlineMode;
    this.onlineModeLabel = onlineModeLabel;
    this.onlineModeSelect = onlineModeSelect;
    this.paytmLabel = paytmLabel;
    this.paytmMode = paytmMode;
    this.paytmSelect = paytmSelect;
    this.removeEvent = removeEvent;
    this.selectMemberContainer = selectMemberContainer;
    this.selectMemberLabel = selectMemberLabel;
    this.selectedMember = selectedMember;
    this.selectedMemberNumber = selectedMemberNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragAddDonationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params from parent,
   * while this method does the attaching itself. attachToParent true needs a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static FragAddDonationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_add_donation_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree, not only one from inflate. The view passed in becomes the root, so
   * it must be this layout's LinearLayout root.
   */
  @NonNull
  public static FragAddDonationStep1Binding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Each failed required check breaks out of this labeled block straight to the throw, and
    // reaching the return skips the throw. Checks run in field order, so if both donation_amount
    // and empFirstNameLayout are absent, the message names donationAmount only.
    missingId: {
      id = R.id.donation_amount;
      EditText donationAmount = rootView.findViewById(id);
      if (donationAmount == null) {
        missingView = "donationAmount";
        break missingId;
      }

      id = R.id.empFirstNameLayout;
      TextInputLayout empFirstNameLayout = rootView.findViewById(id);
      if (empFirstNameLayout == null) {
        missingView = "empFirstNameLayout";
        break missingId;
      }

      // Optional lookup: a null result is stored as it is and raises no exception.
      id = R.id.event_label;
      TextView eventLabel = rootView.findViewById(id);

      id = R.id.event_layout;
      RelativeLayout eventLayout = rootView.findViewById(id);

      id = R.id.event_val;
      TextView eventVal = rootView.findViewById(id);

      id = R.id.member_email;
      EditText memberEmail = rootView.findViewById(id);

      id = R.id.member_email_address;
      TextInputLayout memberEmailAddress = rootView.findViewById(id);

      id = R.id.online_international_mode;
      RelativeLayout onlineInternationalMode = rootView.findViewById(id);

      id = R.id.online_international_mode_label;
      TextView onlineInternationalModeLabel = rootView.findViewById(id);

      id = R.id.online_international_mode_select;
      TextView onlineInternationalModeSelect = rootView.findViewById(id);

      id = R.id.online_mode;
      RelativeLayout onlineMode = rootView.findViewById(id);

      id = R.id.online_mode_label;
      TextView onlineModeLabel = rootView.findViewById(id);

      id = R.id.online_mode_select;
      TextView onlineModeSelect = rootView.findViewById(id);

      id = R.id.paytm_label;
      TextView paytmLabel = rootView.findViewById(id);

      id = R.id.paytm_mode;
      RelativeLayout paytmMode = rootView.findViewById(id);

      id = R.id.paytm_select;
      TextView paytmSelect = rootView.findViewById(id);

      id = R.id.remove_event;
      ImageView removeEvent = rootView.findViewById(id);

      id = R.id.select_member_container;
      LinearLayout selectMemberContainer = rootView.findViewById(id);

      id = R.id.select_member_label;
      TextView selectMemberLabel = rootView.findViewById(id);

      id = R.id.selected_member;
      TextView selectedMember = rootView.findViewById(id);

      id = R.id.selected_member_number;
      TextView selectedMemberNumber = rootView.findViewById(id);

      // Each required view has been found by now; the optional ones are passed along even if null.
      return new FragAddDonationStep1Binding((LinearLayout) rootView, donationAmount,
          empFirstNameLayout, eventLabel, eventLayout, eventVal, memberEmail, memberEmailAddress,
          onlineInternationalMode, onlineInternationalModeLabel, onlineInternationalModeSelect,
          onlineMode, onlineModeLabel, onlineModeSelect, paytmLabel, paytmMode, paytmSelect,
          removeEvent, selectMemberContainer, selectMemberLabel, selectedMember,
          selectedMemberNumber);
    }
    // Reached only through a break, so missingView is always set. The message holds the field
    // name, for example "Missing required view with ID: empFirstNameLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
