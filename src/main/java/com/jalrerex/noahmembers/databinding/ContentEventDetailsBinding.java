/*
 * Wraps one inflated event-details layout, whose root is a RelativeLayout, and holds a typed,
 * non-null reference to each of its named child views so callers can use them without their own
 * lookups. Callers get an instance either from inflate, which builds the view tree from
 * R.layout.content_event_details and then delegates to bind, or from bind alone when the tree
 * already exists. bind resolves every view once, in a fixed order, and hands them all to the
 * private constructor; nothing is looked up again later, so the references stay tied to that
 * single tree. If any expected view is absent, no instance is created and a NullPointerException
 * names the first one missing.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Instances can only come from bind, because the constructor is private, so every instance has
 * passed the full set of null checks.
 */
public final class ContentEventDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is final and assigned exactly once in the constructor from a
   * lookup that bind has already checked against null, so none of them is null on a constructed
   * instance.
   */
  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button bookMyPass;

  @NonNull
  public final LinearLayout bookMyPassLay;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView eventCount;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventDay;

  @NonNull
  public final ScrollView eventDetailsScrollview;

  @NonNull
  public final TextView eventGroupName;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final RelativeLayout locationContainer;

  @NonNull
  public final ImageView mapMarker;

  @NonNull
  public final Button meetingLink;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout noticeContainer;

  @NonNull
  public final TextView openCalendar;

  @NonNull
  public final TextView openMap;

  @NonNull
  public final ImageView readImage;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final RelativeLayout termsAndConditionHeader;

  @NonNull
  public final ImageView termsExpand;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final RelativeLayout ticketContainer;

  @NonNull
  public final TextView ticketDescription;

  @NonNull
  public final ImageView ticketMarker;

  @NonNull
  public final TextView tickets;

  @NonNull
  public final RelativeLayout translationContainer;

  @NonNull
  public final ImageView translationIcon;

  @NonNull
  public final TextView translationLabel;

  @NonNull
  public final TextView translations;

  @NonNull
  public final TextView verifiedMessage;

  @NonNull
  public final Button viewMyPass;

  /**
   * Takes the root plus one argument per view field, sorted by field name in the same order bind
   * passes them; many parameters share a type, so swapping two of them in a call would still
   * compile but put the wrong view into a field.
   */
  private ContentEventDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull ImageView badgeImage,
      @NonNull Button bookMyPass, @NonNull LinearLayout bookMyPassLay,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView calendarIcon,
      @NonNull ImageView clockIcon, @NonNull TextView description, @NonNull TextView descriptionLabel,
      @NonNull TextView eventCount, @NonNull TextView eventDate, @NonNull TextView eventDay,
      @NonNull ScrollView eventDetailsScrollview, @NonNull TextView eventGroupName,
      @NonNull ImageView eventImage, @NonNull TextView eventTime, @NonNull TextView location,
      @NonNull RelativeLayout locationContainer, @NonNull ImageView mapMarker,
      @NonNull Button meetingLink, @NonNull TextView name, @NonNull RelativeLayout noticeContainer,
      @NonNull TextView openCalendar, @NonNull TextView openMap, @NonNull ImageView readImage,
      @NonNull TextView termsAndCondition, @NonNull RelativeLayout termsAndConditionHeader,
      @NonNull ImageView termsExpand, @NonNull TextView termsLabel,
      @NonNull RelativeLayout ticketContainer, @NonNull TextView ticketDescription,
      @NonNull ImageView ticketMarker, @NonNull TextView tickets,
      @NonNull RelativeLayout translationContainer, @NonNull ImageView translationIcon,
      @NonNull TextView translationLabel, @NonNull TextView translations,
      @NonNull TextView verifiedMessage, @NonNull Button viewMyPass) {
    // No checks happen here; the non-null guarantee rests on bind having tested each argument
    // first.
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.badgeImage = badgeImage;
    this.bookMyPass = bookMyPass;
    this.bookMyPassLay = bookMyPassLay;
    this.bottomLayout = bottomLayout;
    this.calendarIcon = calendarIcon;
    this.clockIcon = clockIcon;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.eventCount = eventCount;
    this.eventDate = eventDate;
    this.eventDay = eventDay;
    this.eventDetailsScrollview = eventDetailsScrollview;
    this.eventGroupName = eventGroupName;
    this.eventImage = eventImage;
    this.eventTime = eventTime;
    this.location = location;
    this.locationContainer = locationContainer;
    this.mapMarker = mapMarker;
    this.meetingLink = meetingLink;
    this.name = name;
    this.noticeContainer = noticeContainer;
    this.openCalendar = openCalendar;
    this.openMap = openMap;
    this.readImage = readImage;
    this.termsAndCondition = termsAndCondition;
    this.termsAndConditionHeader = termsAndConditionHeader;
    this.termsExpand = termsExpand;
    this.termsLabel = termsLabel;
    this.ticketContainer = ticketContainer;
    this.ticketDescription = ticketDescription;
    this.ticketMarker = ticketMarker;
    this.tickets = tickets;
    this.translationContainer = translationContainer;
    this.translationIcon = translationIcon;
    this.translationLabel = translationLabel;
    this.translations = translations;
    this.verifiedMessage = verifiedMessage;
    this.viewMyPass = viewMyPass;
  }

  /**
   * Returns the same root object on every call; this is the view to place in a window or parent,
   * since the binding attaches it nowhere itself unless inflate was asked to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout parameters for the
   * root.
   */
  @NonNull
  public static ContentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then dereferenced
   * directly; with false, parent may be null and is only used by the inflater.
   */
  @NonNull
  public static ContentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; passing the parent still lets the inflater generate layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.content_event_details, parent, false);
    // Attaching is done by hand after inflation, so the binding's root is the new view; the view
    // is added before bind runs, so if bind throws, it stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists; the view passed in must be the layout's root, since it is
   * searched by id and then cast to RelativeLayout.
   */
  @NonNull
  public static ContentEventDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    String missingId;
    // The labeled block lets each failed check jump straight to the throw below with missingId
    // still holding the name of the view whose lookup just returned null; only a complete pass
    // reaches the return inside.
    missingId: {
      // Set before each lookup rather than after, so a break always reports the view being sought;
      // for example, if add_to_calendar is absent the message ends with "addToCalendar".
      missingId = "addToCalendar";
      // findViewById searches rootView and its descendants and the result is cast to the
      // variable's type, so a view with this id but a different class fails with a
      // ClassCastException instead of yielding null.
      RelativeLayout addToCalendar = rootView.findViewById(R.id.add_to_calendar);
      if (addToCalendar == null) {
        break missingId;
      }

      missingId = "badgeImage";
      ImageView badgeImage = rootView.findViewById(R.id.badge_image);
      if (badgeImage == null) {
        break missingId;
      }

      missingId = "bookMyPass";
      Button bookMyPass = rootView.findViewById(R.id.book_my_pass);
      if (bookMyPass == null) {
        break missingId;
      }

      missingId = "bookMyPassLay";
      LinearLayout bookMyPassLay = rootView.findViewById(R.id.book_my_pass_lay);
      if (bookMyPassLay == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "calendarIcon";
      ImageView calendarIcon = rootView.findViewById(R.id.calendar_icon);
      if (calendarIcon == null) {
        break missingId;
      }

      missingId = "clockIcon";
      ImageView clockIcon = rootView.findViewById(R.id.clock_icon);
      if (clockIcon == null) {
        break missingId;
      }

      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "descriptionLabel";
      TextView descriptionLabel = rootView.findViewById(R.id.description_label);
      if (descriptionLabel == null) {
        break missingId;
      }

      missingId = "eventCount";
      TextView eventCount = rootView.findViewById(R.id.event_count);
      if (eventCount == null) {
        break missingId;
      }

      missingId = "eventDate";
      // This id and a few others (eventDay, eventImage, eventTime, readImage) are spelled like
      // their fields while most ids are snake_case, so renaming an id in the layout means updating
      // the matching R.id reference here.
      TextView eventDate = rootView.findViewById(R.id.eventDate);
      if (eventDate == null) {
        break missingId;
      }

      missingId = "eventDay";
      TextView eventDay = rootView.findViewById(R.id.eventDay);
      if (eventDay == null) {
        break missingId;
      }

      missingId = "eventDetailsScrollview";
      ScrollView eventDetailsScrollview = rootView.findViewById(R.id.event_details_scrollview);
      if (eventDetailsScrollview == null) {
        break missingId;
      }

      missingId = "eventGroupName";
      TextView eventGroupName = rootView.findViewById(R.id.event_group_name);
      if (eventGroupName == null) {
        break missingId;
      }

      missingId = "eventImage";
      ImageView eventImage = rootView.findViewById(R.id.eventImage);
      if (eventImage == null) {
        break missingId;
      }

      missingId = "eventTime";
      TextView eventTime = rootView.findViewById(R.id.eventTime);
      if (eventTime == null) {
        break missingId;
      }

      missingId = "location";
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      missingId = "locationContainer";
      RelativeLayout locationContainer = rootView.findViewById(R.id.location_container);
      if (locationContainer == null) {
        break missingId;
      }

      missingId = "mapMarker";
      ImageView mapMarker = rootView.findViewById(R.id.map_marker);
      if (mapMarker == null) {
        break missingId;
      }

      missingId = "meetingLink";
      Button meetingLink = rootView.findViewById(R.id.meeting_link);
      if (meetingLink == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "noticeContainer";
      RelativeLayout noticeContainer = rootView.findViewById(R.id.notice_container);
      if (noticeContainer == null) {
        break missingId;
      }

      missingId = "openCalendar";
      TextView openCalendar = rootView.findViewById(R.id.open_calendar);
      if (openCalendar == null) {
        break missingId;
      }

      missingId = "openMap";
      TextView openMap = rootView.findViewById(R.id.open_map);
      if (openMap == null) {
        break missingId;
      }

      missingId = "readImage";
      ImageView readImage = rootView.findViewById(R.id.readImage);
      if (readImage == null) {
        break missingId;
      }

      missingId = "termsAndCondition";
      TextView termsAndCondition = rootView.findViewById(R.id.terms_and_condition);
      if (termsAndCondition == null) {
        break missingId;
      }

      missingId = "termsAndConditionHeader";
      RelativeLayout termsAndConditionHeader = rootView.findViewById(R.id.terms_and_condition_header);
      if (termsAndConditionHeader == null) {
        break missingId;
      }

      missingId = "termsExpand";
      ImageView termsExpand = rootView.findViewById(R.id.terms_expand);
      if (termsExpand == null) {
        break missingId;
      }

      missingId = "termsLabel";
      TextView termsLabel = rootView.findViewById(R.id.terms_label);
      if (termsLabel == null) {
        break missingId;
      }

      missingId = "ticketContainer";
      RelativeLayout ticketContainer = rootView.findViewById(R.id.ticket_container);
      if (ticketContainer == null) {
        break missingId;
      }

      missingId = "ticketDescription";
      TextView ticketDescription = rootView.findViewById(R.id.ticket_description);
      if (ticketDescription == null) {
        break missingId;
      }

      missingId = "ticketMarker";
      ImageView ticketMarker = rootView.findViewById(R.id.ticket_marker);
      if (ticketMarker == null) {
        break missingId;
      }

      missingId = "tickets";
      TextView tickets = rootView.findViewById(R.id.tickets);
      if (tickets == null) {
        break missingId;
      }

      missingId = "translationContainer";
      RelativeLayout translationContainer = rootView.findViewById(R.id.translation_container);
      if (translationContainer == null) {
        break missingId;
      }

      missingId = "translationIcon";
      ImageView translationIcon = rootView.findViewById(R.id.translation_icon);
      if (translationIcon == null) {
        break missingId;
      }

      missingId = "translationLabel";
      TextView translationLabel = rootView.findViewById(R.id.translation_label);
      if (translationLabel == null) {
        break missingId;
      }

      missingId = "translations";
      TextView translations = rootView.findViewById(R.id.translations);
      if (translations == null) {
        break missingId;
      }

      missingId = "verifiedMessage";
      TextView verifiedMessage = rootView.findViewById(R.id.verified_message);
      if (verifiedMessage == null) {
        break missingId;
      }

      // Looked up last, so it is reported as missing only when all 38 earlier views were found.
      missingId = "viewMyPass";
      Button viewMyPass = rootView.findViewById(R.id.view_my_pass);
      if (viewMyPass == null) {
        break missingId;
      }

      // Reached only after all 39 lookups return non-null; the cast of rootView happens only here,
      // so a wrong root type is detected after the searches rather than before.
      return new ContentEventDetailsBinding((RelativeLayout) rootView, addToCalendar, badgeImage,
          bookMyPass, bookMyPassLay, bottomLayout, calendarIcon, clockIcon, description,
          descriptionLabel, eventCount, eventDate, eventDay, eventDetailsScrollview, eventGroupName,
          eventImage, eventTime, location, locationContainer, mapMarker, meetingLink, name,
          noticeContainer, openCalendar, openMap, readImage, termsAndCondition,
          termsAndConditionHeader, termsExpand, termsLabel, ticketContainer, ticketDescription,
          ticketMarker, tickets, translationContainer, translationIcon, translationLabel,
          translations, verifiedMessage, viewMyPass);
    }
    // Reached only through a break; the message joins a fixed prefix with the field name, for
    // example "Missing required view with ID: viewMyPass", and when several views are absent only
    // the first in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
