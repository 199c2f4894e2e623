/*
 * Binds the trash option layout, a RelativeLayout root holding two containers that each carry a
 * text option, and exposes them as final public fields. The inflate methods create the view tree
 * and hand it to bind, which resolves all four children by id. bind either returns a fully
 * populated instance or throws, naming the first child it could not find. Instances hold no other
 * state, and getRoot returns the view that was bound.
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

public final class NoahdriveTrashOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deleteContainer;

  @NonNull
  public final TextView deleteOption;

  @NonNull
  public final LinearLayout putBackContainer;

  @NonNull
  public final TextView putBackOption;

  private NoahdriveTrashOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteContainer, @NonNull TextView deleteOption,
      @NonNull LinearLayout putBackContainer, @NonNull TextView putBackOption) {
    this.rootView = rootView;
    this.deleteContainer = deleteContainer;
    this.deleteOption = deleteOption;
    this.putBackContainer = putBackContainer;
    this.putBackOption = putBackOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoahdriveTrashOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoahdriveTrashOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent afterwards, and
    // only when asked, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.noahdrive_trash_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoahdriveTrashOptionBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found.
    String missingId;
    // Lookups run in the order deleteContainer, deleteOption, putBackContainer, putBackOption.
    // findViewById searches rootView itself and its descendants and returns the first match for
    // each id.
    missingId: {
      missingId = "deleteContainer";
      LinearLayout deleteContainer = rootView.findViewById(R.id.delete_container);
      if (deleteContainer == null) {
        break missingId;
      }

      missingId = "deleteOption";
      TextView deleteOption = rootView.findViewById(R.id.delete_option);
      if (deleteOption == null) {
        break missingId;
      }

      missingId = "putBackContainer";
      LinearLayout putBackContainer = rootView.findViewById(R.id.put_back_container);
      if (putBackContainer == null) {
        break missingId;
      }

      missingId = "putBackOption";
      TextView putBackOption = rootView.findViewById(R.id.put_back_option);
      if (putBackOption == null) {
        break missingId;
      }

      return new NoahdriveTrashOptionBinding((RelativeLayout) rootView, deleteContainer,
          deleteOption, putBackContainer, putBackOption);
    }
    // This is reached only through a break, so missingId holds the name set just before the failed
    // lookup. For example, the message is "Missing required view with ID: putBackOption" when that
    // is the first id absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
