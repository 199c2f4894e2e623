/*
 * Connects each @BindView field of ContactUs to its view by id, and clears those fields again
 * later. The two-argument constructor finds every id under a root view, checks its type, and
 * assigns the result directly to the activity's package-private fields. The one-argument form uses
 * the activity's decor view as that root. unbind nulls the same fields and rejects a second call,
 * so each instance is constructed, then unbound at most once.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;

public class ContactUs_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the bindings as already cleared.
   */
  private ContactUs target;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // The decor view is the root of the whole window, so any id in the content view can be found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(ContactUs target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is not of the given class. That is why the layout must contain every id listed
    // here, including the rows that onCreate later hides.
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source,
        R.id.phone_number_container,
        "field 'phoneNumberContainer'",
        RelativeLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source,
        R.id.phone_number,
        "field 'phoneNumber'",
        TextView.class);
    target.whatsappNumberContainer = Utils.findRequiredViewAsType(source,
        R.id.whatsapp_number_container,
        "field 'whatsappNumberContainer'",
        RelativeLayout.class);
    target.whatsappNumber = Utils.findRequiredViewAsType(source,
        R.id.whatsapp_number,
        "field 'whatsappNumber'",
        TextView.class);
    target.ministryEmailContainer = Utils.findRequiredViewAsType(source,
        R.id.ministry_email_container,
        "field 'ministryEmailContainer'",
        RelativeLayout.class);
    target.ministryEmail = Utils.findRequiredViewAsType(source,
        R.id.ministry_email,
        "field 'ministryEmail'",
        TextView.class);
    target.ministryWebsiteContainer = Utils.findRequiredViewAsType(source,
        R.id.ministry_website_container,
        "field 'ministryWebsiteContainer'",
        RelativeLayout.class);
    target.ministryWebsite = Utils.findRequiredViewAsType(source,
        R.id.ministry_website,
        "field 'ministryWebsite'",
        TextView.class);
    target.ministryAddressContainer = Utils.findRequiredViewAsType(source,
        R.id.ministry_address_container,
        "field 'ministryAddressContainer'",
        RelativeLayout.class);
    target.ministryAddress = Utils.findRequiredViewAsType(source,
        R.id.ministry_address,
        "field 'ministryAddress'",
        TextView.class);
    // The same required lookup as the others, written on one line.
    target.mapImage = Utils.findRequiredViewAsType(source, R.id.map_image, "field 'mapImage'", ImageView.class);
    target.facebook_container = Utils.findRequiredViewAsType(source,
        R.id.facebook_container,
        "field 'facebook_container'",
        RelativeLayout.class);
    // The icon ids carry an info_ prefix, unlike the container and text ids, so the layout must
    // use exactly these names.
    target.facebookImage = Utils.findRequiredViewAsType(source,
        R.id.info_facebook_icon,
        "field 'facebookImage'",
        ImageView.class);
    target.facebook_text = Utils.findRequiredViewAsType(source,
        R.id.facebook_text,
        "field 'facebook_text'",
        TextView.class);
    target.instagram_container = Utils.findRequiredViewAsType(source,
        R.id.instagram_container,
        "field 'instagram_container'",
        RelativeLayout.class);
    target.instaImage = Utils.findRequiredViewAsType(source,
        R.id.info_instagram_icon,
        "field 'instaImage'",
        ImageView.class);
    target.instagram_text = Utils.findRequiredViewAsType(source,
        R.id.instagram_text,
        "field 'instagram_text'",
        TextView.class);
    target.twitter_container = Utils.findRequiredViewAsType(source,
        R.id.twitter_container,
        "field 'twitter_container'",
        RelativeLayout.class);
    target.twitterImage = Utils.findRequiredViewAsType(source,
        R.id.info_twitter_icon,
        "field 'twitterImage'",
        ImageView.class);
    target.twitter_text = Utils.findRequiredViewAsType(source,
        R.id.twitter_text,
        "field 'twitter_text'",
        TextView.class);
    target.youtube_container = Utils.findRequiredViewAsType(source,
        R.id.youtube_container,
        "field 'youtube_container'",
        RelativeLayout.class);
    target.youtubeImage = Utils.findRequiredViewAsType(source,
        R.id.info_youtube_icon,
        "field 'youtubeImage'",
        ImageView.class);
    target.youtube_text = Utils.findRequiredViewAsType(source,
        R.id.youtube_text,
        "field 'youtube_text'",
        TextView.class);
    // The Spotify views are bound the same way; onCreate then attaches click listeners to all
    // three of them.
    target.spotifyContainer = Utils.findRequiredViewAsType(source,
        R.id.spotify_container,
        "field 'spotifyContainer'",
        RelativeLayout.class);
    target.spotifyIcon = Utils.findRequiredViewAsType(source,
        R.id.info_spotify_icon,
        "field 'spotifyIcon'",
        ImageView.class);
    target.spotifyText = Utils.findRequiredViewAsType(source,
        R.id.spotify_text,
        "field 'spotifyText'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated call
    // hits the null check and throws instead of running twice.
    ContactUs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; any later use of
    // these fields in ContactUs then throws NullPointerException.
    target.phoneNumberContainer = null;
    target.phoneNumber = null;
    target.whatsappNumberContainer = null;
    target.whatsappNumber = null;
    target.ministryEmailContainer = null;
    target.ministryEmail = null;
    target.ministryWebsiteContainer = null;
    target.ministryWebsite = null;
    target.ministryAddressContainer = null;
    target.ministryAddress = null;
    target.mapImage = null;
    target.facebook_container = null;
    target.facebookImage = null;
    target.facebook_text = null;
    target.instagram_container = null;
    target.instaImage = null;
    target.instagram_text = null;
    target.twitter_container = null;
    target.twitterImage = null;
    target.twitter_text = null;
    target.youtube_container = null;
    target.youtubeImage = null;
    target.youtube_text = null;
    target.spotifyContainer = null;
    target.spotifyIcon = null;
    target.spotifyText = null;
  }
}
