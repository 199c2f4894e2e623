/*
 * Gives typed access to the eleven child views of the members_pass_selector layout and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind, which is also
 * the direct entry point for a tree inflated elsewhere. bind resolves each id in a fixed order and
 * only then calls the private constructor, the sole place the fields are set. A returned instance
 * therefore never holds a null field, and getRoot hands back the same view that bind started from.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class MembersPassSelectorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout familyMemberscontainer;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final RelativeLayout selectEventContainer;

  @NonNull
  public final TextView selectEventLabel;

  @NonNull
  public final TextView selectMember;

  @NonNull
  public final LinearLayout selectMemberContainer;

  @NonNull
  public final TextView selectMemberLabel;

  @NonNull
  public final TextView selectedEvent;

  @NonNull
  public final TextView selectedMember;

  @NonNull
  public final TextView selectedMemberNumber;

  /**
   * Private, so bind is the only way to obtain an instance; the references are stored as given
   * because bind has already rejected any null.
   */
  private MembersPassSelectorBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout familyMemberscontainer, @NonNull TextView memberId,
      @NonNull RelativeLayout selectEventContainer, @NonNull TextView selectEventLabel,
      @NonNull TextView selectMember, @NonNull LinearLayout selectMemberContainer,
      @NonNull TextView selectMemberLabel, @NonNull TextView selectedEvent,
      @NonNull TextView selectedMember, @NonNull TextView selectedMemberNumber) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.familyMemberscontainer = familyMemberscontainer;
    this.memberId = memberId;
    this.selectEventContainer = selectEventContainer;
    this.selectEventLabel = selectEventLabel;
    this.selectMember = selectMember;
    this.selectMemberContainer = selectMemberContainer;
    this.selectMemberLabel = selectMemberLabel;
    this.selectedEvent = selectedEvent;
    this.selectedMember = selectedMember;
    this.selectedMemberNumber = selectedMemberNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersPassSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersPassSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.members_pass_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth; each
   * result takes the declared local type, and a view of another class throws ClassCastException at
   * that assignment.
   */
  @NonNull
  public static MembersPassSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Every failed lookup breaks out of this block, so only a full set reaches the return. For
    // example, with memberId absent, checkbox and familyMemberscontainer pass, the third lookup
    // breaks with missingName set to memberId, and later views are never searched.
    missingId: {
      id = R.id.checkbox;
      missingName = "checkbox";
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.familyMemberscontainer;
      missingName = "familyMemberscontainer";
      LinearLayout familyMemberscontainer = rootView.findViewById(id);
      if (familyMemberscontainer == null) {
        break missingId;
      }

      id = R.id.memberId;
      missingName = "memberId";
      TextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.select_event_container;
      missingName = "selectEventContainer";
      RelativeLayout selectEventContainer = rootView.findViewById(id);
      if (selectEventContainer == null) {
        break missingId;
      }

      id = R.id.select_event_label;
      missingName = "selectEventLabel";
      TextView selectEventLabel = rootView.findViewById(id);
      if (selectEventLabel == null) {
        break missingId;
      }

      id = R.id.select_member;
      missingName = "selectMember";
      TextView selectMember = rootView.findViewById(id);
      if (selectMember == null) {
        break missingId;
      }

      id = R.id.select_member_container;
      missingName = "selectMemberContainer";
      LinearLayout selectMemberContainer = rootView.findViewById(id);
      if (selectMemberContainer == null) {
        break missingId;
      }

      id = R.id.select_member_label;
      missingName = "selectMemberLabel";
      TextView selectMemberLabel = rootView.findViewById(id);
      if (selectMemberLabel == null) {
        break missingId;
      }

      id = R.id.selected_event;
      missingName = "selectedEvent";
      TextView selectedEvent = rootView.findViewById(id);
      if (selectedEvent == null) {
        break missingId;
      }

      id = R.id.selected_member;
      missingName = "selectedMember";
      TextView selectedMember = rootView.findViewById(id);
      if (selectedMember == null) {
        break missingId;
      }

      id = R.id.selected_member_number;
      missingName = "selectedMemberNumber";
      TextView selectedMemberNumber = rootView.findViewById(id);
      if (selectedMemberNumber == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException
      // here, after all eleven children were found.
      return new MembersPassSelectorBinding((LinearLayout) rootView, checkbox,
          familyMemberscontainer, memberId, selectEventContainer, selectEventLabel, selectMember,
          selectMemberContainer, selectMemberLabel, selectedEvent, selectedMember,
          selectedMemberNumber);
    }
    // Reached only through a break, and each break follows an assignment to missingName, so the
    // message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
