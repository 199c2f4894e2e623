/*
 * Gives typed access to the seven child views of the members_relation_selector layout and to its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which resolves the
 * ids in declaration order and calls the private constructor only when all are present. The first
 * absent id ends the search and is reported by its field name. The ids select_member_container,
 * select_member_label, selected_member and selected_member_number are also bound by
 * MembersPassSelectorBinding, each against its own layout.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class MembersRelationSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout here, while MembersPassSelectorBinding binds the same id to a
   * LinearLayout; each binding relies on the view class in its own layout.
   */
  @NonNull
  public final RelativeLayout selectMemberContainer;

  @NonNull
  public final TextView selectMemberLabel;

  @NonNull
  public final RelativeLayout selectRelationContainer;

  @NonNull
  public final TextView selectRelationLabel;

  @NonNull
  public final TextView selectedMember;

  @NonNull
  public final TextView selectedMemberNumber;

  @NonNull
  public final TextView selectedRelation;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private MembersRelationSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout selectMemberContainer, @NonNull TextView selectMemberLabel,
      @NonNull RelativeLayout selectRelationContainer, @NonNull TextView selectRelationLabel,
      @NonNull TextView selectedMember, @NonNull TextView selectedMemberNumber,
      @NonNull TextView selectedRelation) {
    this.rootView = rootView;
    this.selectMemberContainer = selectMemberContainer;
    this.selectMemberLabel = selectMemberLabel;
    this.selectRelationContainer = selectRelationContainer;
    this.selectRelationLabel = selectRelationLabel;
    this.selectedMember = selectedMember;
    this.selectedMemberNumber = selectedMemberNumber;
    this.selectedRelation = selectedRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersRelationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersRelationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.members_relation_selector, parent, false);
    // Attaching is done by hand so the method can return the binding for the layout root; a true
    // flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersRelationSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    // Lookups run in the order of the fields: if both select_relation_label and selected_member
    // were missing, the block breaks at selectRelationLabel, so the message names only that one.
    missingId: {
      id = R.id.select_member_container;
      missingName = "selectMemberContainer";
      RelativeLayout selectMemberContainer = rootView.findViewById(id);
      if (selectMemberContainer == null) {
        break missingId;
      }

      id = R.id.select_member_label;
      missingName = "selectMemberLabel";
      TextView selectMemberLabel = rootView.findViewById(id);
      if (selectMemberLabel == null) {
        break missingId;
      }

      id = R.id.select_relation_container;
      missingName = "selectRelationContainer";
      RelativeLayout selectRelationContainer = rootView.findViewById(id);
      if (selectRelationContainer == null) {
        break missingId;
      }

      id = R.id.select_relation_label;
      missingName = "selectRelationLabel";
      TextView selectRelationLabel = rootView.findViewById(id);
      if (selectRelationLabel == null) {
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

      id = R.id.selected_relation;
      missingName = "selectedRelation";
      TextView selectedRelation = rootView.findViewById(id);
      if (selectedRelation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new MembersRelationSelectorBinding((LinearLayout) rootView, selectMemberContainer,
          selectMemberLabel, selectRelationContainer, selectRelationLabel, selectedMember,
          selectedMemberNumber, selectedRelation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
