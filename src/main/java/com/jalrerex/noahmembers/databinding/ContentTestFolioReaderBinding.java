/*
 * Wraps an inflated content_test_folio_reader layout and resolves its two buttons once, so callers
 * reach them through final fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which looks up each button under the root and builds the instance only when all are found.
 * The root must be a ConstraintLayout, because bind casts it without a check.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentTestFolioReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAssest;

  @NonNull
  public final Button btnRaw;

  private ContentTestFolioReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAssest, @NonNull Button btnRaw) {
    this.rootView = rootView;
    this.btnAssest = btnAssest;
    this.btnRaw = btnRaw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTestFolioReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestFolioReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching here would make inflate return
    // the parent instead of this layout's root, and bind needs that root. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_test_folio_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestFolioReaderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.btn_assest;
      idName = "btnAssest";
      Button btnAssest = rootView.findViewById(id);
      if (btnAssest == null) {
        break missingId;
      }

      id = R.id.btn_raw;
      idName = "btnRaw";
      Button btnRaw = rootView.findViewById(id);
      if (btnRaw == null) {
        break missingId;
      }

      return new ContentTestFolioReaderBinding((ConstraintLayout) rootView, btnAssest, btnRaw);
    }
    // Example: if btn_assest is found but btn_raw is not, idName was last set to "btnRaw", so the
    // message ends with "btnRaw".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
