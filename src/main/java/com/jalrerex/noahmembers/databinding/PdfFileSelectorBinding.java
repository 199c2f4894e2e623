/*
 * Gives typed access to the pdf_file_selector layout. inflate builds the view tree and passes its
 * root to bind. bind finds four required child views by ID and wraps them, with the RelativeLayout
 * root, in one immutable holder, or throws if any of them is absent.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class PdfFileSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final TextView chatImageName;

  @NonNull
  public final RelativeLayout pdfContainer;

  @NonNull
  public final TextView pdfSize;

  private PdfFileSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatImage,
      @NonNull TextView chatImageName, @NonNull RelativeLayout pdfContainer,
      @NonNull TextView pdfSize) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.chatImageName = chatImageName;
    this.pdfContainer = pdfContainer;
    this.pdfSize = pdfSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfFileSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive LayoutParams from; the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfFileSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but never attaching lets it build LayoutParams of the
    // parent's type from the root's layout attributes. Attaching is then done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pdf_file_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfFileSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingId;
    int id;
    missingId: {
      id = R.id.chat_image;
      ImageView chatImage = rootView.findViewById(id);
      if (chatImage == null) {
        missingId = "chatImage";
        break missingId;
      }

      id = R.id.chat_image_name;
      TextView chatImageName = rootView.findViewById(id);
      if (chatImageName == null) {
        missingId = "chatImageName";
        break missingId;
      }

      id = R.id.pdf_container;
      RelativeLayout pdfContainer = rootView.findViewById(id);
      if (pdfContainer == null) {
        missingId = "pdfContainer";
        break missingId;
      }

      id = R.id.pdf_size;
      TextView pdfSize = rootView.findViewById(id);
      if (pdfSize == null) {
        missingId = "pdfSize";
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind must get
      // the layout's root, not a child of it.
      return new PdfFileSelectorBinding((RelativeLayout) rootView, chatImage, chatImageName,
          pdfContainer, pdfSize);
    }
    // For example, a tree without pdf_size ends here with a message naming pdfSize.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
