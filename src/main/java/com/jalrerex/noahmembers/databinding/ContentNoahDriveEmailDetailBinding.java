/*
 * Binds the content_noah_drive_email_detail layout to fourteen final fields. One of them is a
 * RichEditor from the jp.wasabeef.richeditor package, and the rest are TextViews and layout
 * containers. inflate creates the tree and passes it to bind, which looks up each id in a fixed
 * order. The private constructor runs only when all fourteen are present, so no field is null once
 * an instance exists. A missing id ends binding at once with a NullPointerException naming the
 * field, and getRoot returns the RelativeLayout root.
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

import jp.wasabeef.richeditor.RichEditor;

public final class ContentNoahDriveEmailDetailBinding implements ViewBinding {
  /**
   * The root passed to bind; it is private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView breadcrumbEmail;

  /**
   * RichEditor is a library class rather than a framework widget, so the view at this id in the
   * layout must be that class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final RichEditor contentEditor;

  @NonNull
  public final TextView contentLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView emailCreatedDate;

  @NonNull
  public final LinearLayout emailDetailLayout;

  @NonNull
  public final TextView emailIds;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView labelSender;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final RelativeLayout senderNameLayout;

  @NonNull
  public final RelativeLayout ticketContainer;

  @NonNull
  public final TextView tickets;

  /**
   * Private, so instances come only from bind after every lookup found its view; arguments are
   * stored unchecked.
   */
  private ContentNoahDriveEmailDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView breadcrumbEmail, @NonNull RichEditor contentEditor,
      @NonNull TextView contentLabel, @NonNull TextView dateLabel,
      @NonNull TextView descriptionLabel, @NonNull TextView emailCreatedDate,
      @NonNull LinearLayout emailDetailLayout, @NonNull TextView emailIds,
      @NonNull TextView fileName, @NonNull TextView labelSender, @NonNull TextView senderName,
      @NonNull RelativeLayout senderNameLayout, @NonNull RelativeLayout ticketContainer,
      @NonNull TextView tickets) {
    this.rootView = rootView;
    this.breadcrumbEmail = breadcrumbEmail;
    this.contentEditor = contentEditor;
    this.contentLabel = contentLabel;
    this.dateLabel = dateLabel;
    this.descriptionLabel = descriptionLabel;
    this.emailCreatedDate = emailCreatedDate;
    this.emailDetailLayout = emailDetailLayout;
    this.emailIds = emailIds;
    this.fileName = fileName;
    this.labelSender = labelSender;
    this.senderName = senderName;
    this.senderNameLayout = senderNameLayout;
    this.ticketContainer = ticketContainer;
    this.tickets = tickets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no LayoutParams until the caller
   * places the view in a container.
   */
  @NonNull
  public static ContentNoahDriveEmailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoahDriveEmailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root detached, but a non-null parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.content_noah_drive_email_detail, parent, false);
    // Adding happens before bind, so a failed lookup leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoahDriveEmailDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name that is reported if the view is missing.
    int id;
    String name;
    // A break jumps straight to the throw below. For example, if breadcrumb_email and
    // content_editor are found but content_label is not, name is "contentLabel" and the message
    // reads "Missing required view with ID: contentLabel"; later ids are never searched.
    missingId: {
      id = R.id.breadcrumb_email;
      name = "breadcrumbEmail";
      TextView breadcrumbEmail = rootView.findViewById(id);
      if (breadcrumbEmail == null) {
        break missingId;
      }

      id = R.id.content_editor;
      name = "contentEditor";
      // The result is cast to RichEditor on assignment, so a different view class under this id
      // throws ClassCastException instead of counting as missing.
      RichEditor contentEditor = rootView.findViewById(id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.content_label;
      name = "contentLabel";
      TextView contentLabel = rootView.findViewById(id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.date_label;
      name = "dateLabel";
      TextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.description_label;
      name = "descriptionLabel";
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.email_created_date;
      name = "emailCreatedDate";
      TextView emailCreatedDate = rootView.findViewById(id);
      if (emailCreatedDate == null) {
        break missingId;
      }

      id = R.id.email_detail_layout;
      name = "emailDetailLayout";
      LinearLayout emailDetailLayout = rootView.findViewById(id);
      if (emailDetailLayout == null) {
        break missingId;
      }

      id = R.id.email_ids;
      name = "emailIds";
      TextView emailIds = rootView.findViewById(id);
      if (emailIds == null) {
        break missingId;
      }

      id = R.id.file_name;
      name = "fileName";
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.label_sender;
      name = "labelSender";
      TextView labelSender = rootView.findViewById(id);
      if (labelSender == null) {
        break missingId;
      }

      id = R.id.sender_name;
      name = "senderName";
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_name_layout;
      name = "senderNameLayout";
      RelativeLayout senderNameLayout = rootView.findViewById(id);
      if (senderNameLayout == null) {
        break missingId;
      }

      id = R.id.ticket_container;
      name = "ticketContainer";
      RelativeLayout ticketContainer = rootView.findViewById(id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.tickets;
      name = "tickets";
      TextView tickets = rootView.findViewById(id);
      if (tickets == null) {
        break missingId;
      }

      // Requires the tree's root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException after all fourteen lookups passed.
      return new ContentNoahDriveEmailDetailBinding((RelativeLayout) rootView, breadcrumbEmail,
          contentEditor, contentLabel, dateLabel, descriptionLabel, emailCreatedDate, emailDetailLayout,
          emailIds, fileName, labelSender, senderName, senderNameLayout, ticketContainer, tickets);
    }
    // Reached only through a break, naming the first absent field in lookup order rather than its
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
