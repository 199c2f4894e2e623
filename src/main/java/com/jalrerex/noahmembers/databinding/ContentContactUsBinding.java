/*
 * Wraps the contact-us layout, whose root is a ScrollView. inflate loads
 * R.layout.content_contact_us and passes the result to bind, which resolves each required child ID
 * in turn and then builds a holder exposing the views as public final fields. The children include
 * icon ImageViews, TextViews for contact details and social links, the RelativeLayout containers
 * named alongside them, and a WebView. A missing ID aborts bind with a NullPointerException naming
 * the field, so a returned binding never holds a null view.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

/**
 * Instances come only from bind via the private constructor; the fields reference views in one
 * inflated tree and are never reassigned.
 */
public final class ContentContactUsBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that type, and reachable only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Icon fields follow the snake_case ID in camelCase, such as email_icon becoming emailIcon. The
   * info_*_icon views, such as infoFacebookIcon, are looked up separately from facebookContainer
   * and facebookText.
   */
  @NonNull
  public final ImageView emailIcon;

  /**
   * Container fields share a prefix with a text field, as facebookContainer does with
   * facebookText. Each one is looked up on its own, so a missing one fails bind even when its
   * partner exists.
   */
  @NonNull
  public final RelativeLayout facebookContainer;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final ImageView infoFacebookIcon;

  @NonNull
  public final ImageView infoInstagramIcon;

  @NonNull
  public final ImageView infoSpotifyIcon;

  @NonNull
  public final ImageView infoTwitterIcon;

  @NonNull
  public final ImageView infoYoutubeIcon;

  @NonNull
  public final RelativeLayout instagramContainer;

  @NonNull
  public final TextView instagramText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView ministryAddress;

  @NonNull
  public final RelativeLayout ministryAddressContainer;

  @NonNull
  public final TextView ministryEmail;

  @NonNull
  public final RelativeLayout ministryEmailContainer;

  @NonNull
  public final TextView ministryWebsite;

  @NonNull
  public final RelativeLayout ministryWebsiteContainer;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RelativeLayout phoneNumberContainer;

  @NonNull
  public final RelativeLayout spotifyContainer;

  @NonNull
  public final TextView spotifyText;

  @NonNull
  public final RelativeLayout twitterContainer;

  @NonNull
  public final TextView twitterText;

  @NonNull
  public final ImageView websiteIcon;

  /**
   * Bound by R.id.webview, whose name is one lowercase word, so the field name and the resource
   * name coincide. Nothing in this class configures it.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView whatsappIcon;

  @NonNull
  public final TextView whatsappNumber;

  @NonNull
  public final RelativeLayout whatsappNumberContainer;

  @NonNull
  public final RelativeLayout youtubeContainer;

  @NonNull
  public final TextView youtubeText;

  /**
   * Parameters follow the same alphabetical order that bind uses. Adding a view means updating the
   * field list, these parameters, the assignments and the call in bind together.
   */
  private ContentContactUsBinding(@NonNull ScrollView rootView, @NonNull ImageView emailIcon,
      @NonNull RelativeLayout facebookContainer, @NonNull TextView facebookText,
      @NonNull ImageView infoFacebookIcon, @NonNull ImageView infoInstagramIcon,
      @NonNull ImageView infoSpotifyIcon, @NonNull ImageView infoTwitterIcon,
      @NonNull ImageView infoYoutubeIcon, @NonNull RelativeLayout instagramContainer,
      @NonNull TextView instagramText, @NonNull ImageView locationIcon, @NonNull ImageView mapImage,
      @NonNull TextView ministryAddress, @NonNull RelativeLayout ministryAddressContainer,
      @NonNull TextView ministryEmail, @NonNull RelativeLayout ministryEmailContainer,
      @NonNull TextView ministryWebsite, @NonNull RelativeLayout ministryWebsiteContainer,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneNumber,
      @NonNull RelativeLayout phoneNumberContainer, @NonNull RelativeLayout spotifyContainer,
      @NonNull TextView spotifyText, @NonNull RelativeLayout twitterContainer,
      @NonNull TextView twitterText, @NonNull ImageView websiteIcon, @NonNull WebView webview,
      @NonNull ImageView whatsappIcon, @NonNull TextView whatsappNumber,
      @NonNull RelativeLayout whatsappNumberContainer, @NonNull RelativeLayout youtubeContainer,
      @NonNull TextView youtubeText) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.facebookContainer = facebookContainer;
    this.facebookText = facebookText;
    this.infoFacebookIcon = infoFacebookIcon;
    this.infoInstagramIcon = infoInstagramIcon;
    this.infoSpotifyIcon = infoSpotifyIcon;
    this.infoTwitterIcon = infoTwitterIcon;
    this.infoYoutubeIcon = infoYoutubeIcon;
    this.instagramContainer = instagramContainer;
    this.instagramText = instagramText;
    this.locationIcon = locationIcon;
    this.mapImage = mapImage;
    this.ministryAddress = ministryAddress;
    this.ministryAddressContainer = ministryAddressContainer;
    this.ministryEmail = ministryEmail;
    this.ministryEmailContainer = ministryEmailContainer;
    this.ministryWebsite = ministryWebsite;
    this.ministryWebsiteContainer = ministryWebsiteContainer;
    this.phoneIcon = phoneIcon;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.spotifyContainer = spotifyContainer;
    this.spotifyText = spotifyText;
    this.twitterContainer = twitterContainer;
    this.twitterText = twitterText;
    this.websiteIcon = websiteIcon;
    this.webview = webview;
    this.whatsappIcon = whatsappIcon;
    this.whatsappNumber = whatsappNumber;
    this.whatsappNumberContainer = whatsappNumberContainer;
    this.youtubeContainer = youtubeContainer;
    this.youtubeText = youtubeText;
  }

  /**
   * Returns the ScrollView, narrowing the ViewBinding return type so scroll methods are available
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false leaves attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.content_contact_us, parent, false);
    // If attachToParent is true and parent is null, addView fails before any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the root downward, so it finds the same children whether or not the root
    // was attached.
    return bind(root);
  }

  @NonNull
  public static ContentContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, so the first missing view is reported by name.
    int id;
    // Declared without a value; Java accepts its use at the throw because every break is preceded
    // by an assignment.
    String viewName;
    // Only a break leaves this block without returning, and control then falls through to the
    // throw.
    missingId: {
      // Lookups go in alphabetical order of field name, from emailIcon to youtubeText, which fixes
      // which field is reported when several IDs are absent.
      id = R.id.email_icon;
      viewName = "emailIcon";
      ImageView emailIcon = rootView.findViewById(id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.facebook_container;
      viewName = "facebookContainer";
      RelativeLayout facebookContainer = rootView.findViewById(id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.facebook_text;
      viewName = "facebookText";
      TextView facebookText = rootView.findViewById(id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.info_facebook_icon;
      viewName = "infoFacebookIcon";
      ImageView infoFacebookIcon = rootView.findViewById(id);
      if (infoFacebookIcon == null) {
        break missingId;
      }

      id = R.id.info_instagram_icon;
      viewName = "infoInstagramIcon";
      ImageView infoInstagramIcon = rootView.findViewById(id);
      if (infoInstagramIcon == null) {
        break missingId;
      }

      id = R.id.info_spotify_icon;
      viewName = "infoSpotifyIcon";
      ImageView infoSpotifyIcon = rootView.findViewById(id);
      if (infoSpotifyIcon == null) {
        break missingId;
      }

      id = R.id.info_twitter_icon;
      viewName = "infoTwitterIcon";
      ImageView infoTwitterIcon = rootView.findViewById(id);
      if (infoTwitterIcon == null) {
        break missingId;
      }

      id = R.id.info_youtube_icon;
      viewName = "infoYoutubeIcon";
      ImageView infoYoutubeIcon = rootView.findViewById(id);
      if (infoYoutubeIcon == null) {
        break missingId;
      }

      id = R.id.instagram_container;
      viewName = "instagramContainer";
      RelativeLayout instagramContainer = rootView.findViewById(id);
      if (instagramContainer == null) {
        break missingId;
      }

      id = R.id.instagram_text;
      viewName = "instagramText";
      TextView instagramText = rootView.findViewById(id);
      if (instagramText == null) {
        break missingId;
      }

      id = R.id.location_icon;
      viewName = "locationIcon";
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      // If both map_image and webview are missing, bind stops here and reports mapImage without
      // reaching the webview lookup.
      id = R.id.map_image;
      viewName = "mapImage";
      ImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      // The error message always carries the camelCase field name, here ministryAddress. When
      // debugging, search the layout for the snake_case ID ministry_address.
      id = R.id.ministry_address;
      viewName = "ministryAddress";
      TextView ministryAddress = rootView.findViewById(id);
      if (ministryAddress == null) {
        break missingId;
      }

      id = R.id.ministry_address_container;
      viewName = "ministryAddressContainer";
      RelativeLayout ministryAddressContainer = rootView.findViewById(id);
      if (ministryAddressContainer == null) {
        break missingId;
      }

      id = R.id.ministry_email;
      viewName = "ministryEmail";
      TextView ministryEmail = rootView.findViewById(id);
      if (ministryEmail == null) {
        break missingId;
      }

      id = R.id.ministry_email_container;
      viewName = "ministryEmailContainer";
      RelativeLayout ministryEmailContainer = rootView.findViewById(id);
      if (ministryEmailContainer == null) {
        break missingId;
      }

      id = R.id.ministry_website;
      viewName = "ministryWebsite";
      TextView ministryWebsite = rootView.findViewById(id);
      if (ministryWebsite == null) {
        break missingId;
      }

      id = R.id.ministry_website_container;
      viewName = "ministryWebsiteContainer";
      RelativeLayout ministryWebsiteContainer = rootView.findViewById(id);
      if (ministryWebsiteContainer == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      viewName = "phoneIcon";
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_number;
      viewName = "phoneNumber";
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_container;
      viewName = "phoneNumberContainer";
      RelativeLayout phoneNumberContainer = rootView.findViewById(id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.spotify_container;
      viewName = "spotifyContainer";
      RelativeLayout spotifyContainer = rootView.findViewById(id);
      if (spotifyContainer == null) {
        break missingId;
      }

      id = R.id.spotify_text;
      viewName = "spotifyText";
      TextView spotifyText = rootView.findViewById(id);
      if (spotifyText == null) {
        break missingId;
      }

      id = R.id.twitter_container;
      viewName = "twitterContainer";
      RelativeLayout twitterContainer = rootView.findViewById(id);
      if (twitterContainer == null) {
        break missingId;
      }

      id = R.id.twitter_text;
      viewName = "twitterText";
      TextView twitterText = rootView.findViewById(id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.website_icon;
      viewName = "websiteIcon";
      ImageView websiteIcon = rootView.findViewById(id);
      if (websiteIcon == null) {
        break missingId;
      }

      // findViewById takes its type from this assignment, so a view with this ID that is not a
      // WebView throws ClassCastException instead of the missing-view message.
      id = R.id.webview;
      viewName = "webview";
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.whatsapp_icon;
      viewName = "whatsappIcon";
      ImageView whatsappIcon = rootView.findViewById(id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_number;
      viewName = "whatsappNumber";
      TextView whatsappNumber = rootView.findViewById(id);
      if (whatsappNumber == null) {
        break missingId;
      }

      // Both whatsappNumber and whatsappNumberContainer are required, so a layout providing only
      // one of them still fails here or one lookup earlier.
      id = R.id.whatsapp_number_container;
      viewName = "whatsappNumberContainer";
      RelativeLayout whatsappNumberContainer = rootView.findViewById(id);
      if (whatsappNumberContainer == null) {
        break missingId;
      }

      id = R.id.youtube_container;
      viewName = "youtubeContainer";
      RelativeLayout youtubeContainer = rootView.findViewById(id);
      if (youtubeContainer == null) {
        break missingId;
      }

      // This is the final lookup; once it succeeds, every local holds a non-null view and
      // construction can proceed.
      id = R.id.youtube_text;
      viewName = "youtubeText";
      TextView youtubeText = rootView.findViewById(id);
      if (youtubeText == null) {
        break missingId;
      }

      // The ScrollView cast is the last check. A layout with another root type passes every lookup
      // and then fails here with ClassCastException.
      return new ContentContactUsBinding((ScrollView) rootView, emailIcon, facebookContainer,
          facebookText, infoFacebookIcon, infoInstagramIcon, infoSpotifyIcon, infoTwitterIcon,
          infoYoutubeIcon, instagramContainer, instagramText, locationIcon, mapImage,
          ministryAddress, ministryAddressContainer, ministryEmail, ministryEmailContainer,
          ministryWebsite, ministryWebsiteContainer, phoneIcon, phoneNumber, phoneNumberContainer,
          spotifyContainer, spotifyText, twitterContainer, twitterText, websiteIcon, webview,
          whatsappIcon, whatsappNumber, whatsappNumberContainer, youtubeContainer, youtubeText);
    }
    // Reached only through a break. A missing R.id.phone_number, for example, gives "Missing
    // required view with ID: phoneNumber".
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
