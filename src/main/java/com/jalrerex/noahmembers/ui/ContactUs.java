/*
 * Shows the ministry's contact details on one screen, reading everything from the
 * "USER_PREFERENCES" shared preferences. Flat M_* keys give the phone, email, website, address,
 * WhatsApp number and color, and the JSON under "OPTIONS" gives the four social links. onCreate
 * binds the views and applies the stored color to the toolbar and status bar. Then, for each
 * contact item, it fills and shows the item's container, or hides it with GONE when the value is
 * empty. Tapping the address opens a map, the WhatsApp number opens a chat link, and the Spotify
 * row opens an artist page in the app or a browser.
 */
package com.jalrerex.noahmembers.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ContactUs extends AppCompatActivity {
    private static final String TAG = ContactUs.class.getSimpleName();
    /**
     * Every lookup in this class reads this one preferences file; any other name would make each
     * getString return its default, which hides every optional row.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    /**
     * Each contact item is a container plus a text view: the container is shown or hidden as a
     * unit and the text view holds the value.
     */
    @BindView(R.id.phone_number_container)
    RelativeLayout phoneNumberContainer;
    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.whatsapp_number_container)
    RelativeLayout whatsappNumberContainer;
    @BindView(R.id.whatsapp_number)
    TextView whatsappNumber;

    @BindView(R.id.ministry_email_container)
    RelativeLayout ministryEmailContainer;
    @BindView(R.id.ministry_email)
    TextView ministryEmail;

    @BindView(R.id.ministry_website_container)
    RelativeLayout ministryWebsiteContainer;
    @BindView(R.id.ministry_website)
    TextView ministryWebsite;

    @BindView(R.id.ministry_address_container)
    RelativeLayout ministryAddressContainer;
    @BindView(R.id.ministry_address)
    TextView ministryAddress;
    /**
     * Receives a static map image of the address and forwards its taps to the address container.
     */
    @BindView(R.id.map_image)
    ImageView mapImage;

    @BindView(R.id.facebook_container)
    RelativeLayout facebook_container;
    @BindView(R.id.info_facebook_icon)
    ImageView facebookImage;
    @BindView(R.id.facebook_text)
    TextView facebook_text;

    @BindView(R.id.instagram_container)
    RelativeLayout instagram_container;
    @BindView(R.id.info_instagram_icon)
    ImageView instaImage;
    @BindView(R.id.instagram_text)
    TextView instagram_text;

    @BindView(R.id.twitter_container)
    RelativeLayout twitter_container;
    @BindView(R.id.info_twitter_icon)
    ImageView twitterImage;
    @BindView(R.id.twitter_text)
    TextView twitter_text;

    @BindView(R.id.youtube_container)
    RelativeLayout youtube_container;
    @BindView(R.id.info_youtube_icon)
    ImageView youtubeImage;
    @BindView(R.id.youtube_text)
    TextView youtube_text;

    /**
     * The Spotify row is never hidden in this class and always gets click handlers, unlike the
     * rows above.
     */
    @BindView(R.id.spotify_container)
    RelativeLayout spotifyContainer;
    @BindView(R.id.info_spotify_icon)
    ImageView spotifyIcon;
    @BindView(R.id.spotify_text)
    TextView spotifyText;

    /**
     * Parsed once in onCreate; the path optionsObject to userInfo to ministry leads to the social
     * link strings.
     */
    Gson gson = new Gson();
    private String allOptions;
    private JsonObject optionsObject;
    JsonObject userInfo;
    JsonObject ministry;

    /**
     * Empty until onCreate overwrites each one from the ministry JSON; a value still empty after
     * that hides its row.
     */
    String facebook = "";
    String instagram = "";
    String twitter = "";
    String youtube = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar cannot be null here because setSupportActionBar has just installed
        // the toolbar; the up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.title_activity_contacts));
        Log.d(TAG, "language==>in contact=" + getString(R.string.title_activity_contacts));
        // Must run after setContentView so that the bound ids exist; every @BindView field stays
        // null until this call.
        ButterKnife.bind(this);
        // The stored "OPTIONS" JSON is expected to hold userInfo.ministry
        // with all four social keys as strings, because each one is read with
        // get(...).getAsString().
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        allOptions = sharedPreferences.getString("OPTIONS", "");
        optionsObject = gson.fromJson(allOptions, JsonObject.class);
        userInfo = optionsObject.getAsJsonObject("userInfo");
        ministry = userInfo.getAsJsonObject("ministry");
        facebook = ministry.get("socialFacebook").getAsString();
        youtube = ministry.get("socialYoutube").getAsString();
        twitter = ministry.get("socialTwitter").getAsString();
        instagram = ministry.get("socialInstagram").getAsString();

        // M_COLOR must be a string that Color.parseColor accepts, such as "#3F51B5", and
        // R.string.default_color is used when the key is unset. This call is outside the try
        // below, so an unparsable value throws IllegalArgumentException from onCreate.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Tint the status bar with the ministry color
        try {
            Window window = this.getWindow();
            // Drawing system bar backgrounds and clearing the translucent flag are both needed for
            // setStatusBarColor to take effect. The surrounding try swallows any failure, so the
            // screen still opens with the default status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // The empty-string default stands for an absent or blank key; GONE, rather than INVISIBLE,
        // removes the row from the layout so it leaves no gap.
        if (!sharedPreferences.getString("M_PHONE_NUMBER", "").equals("")){
            phoneNumberContainer.setVisibility(View.VISIBLE);
            phoneNumber.setText(sharedPreferences.getString("M_PHONE_NUMBER", ""));
            // Linkify.ALL makes the number tappable, so a tap hands it to the system dialer.
            Linkify.addLinks(phoneNumber, Linkify.ALL);
        } else {
            phoneNumberContainer.setVisibility(View.GONE);
        }

        if (!sharedPreferences.getString("M_EMAIL", "").equals("")) {
            ministryEmail.setText(sharedPreferences.getString("M_EMAIL", "Not Set"));
            Linkify.addLinks(ministryEmail, Linkify.ALL);
            ministryEmailContainer.setVisibility(View.VISIBLE);
        } else {
            ministryEmailContainer.setVisibility(View.GONE);
        }

        // The raw stored value is shown as-is. Linkify.ALL turns it into a link only if it looks
        // like a web URL, email address or phone number, so a bare handle stays plain text.
        if (!facebook.equals("")){
            facebook_text.setText(facebook);
            Linkify.addLinks(facebook_text, Linkify.ALL);
            facebook_container.setVisibility(View.VISIBLE);
        } else {
            facebook_container.setVisibility(View.GONE);
        }

        if (!instagram.equals("")) {
            instagram_text.setText(instagram);
            Linkify.addLinks(instagram_text, Linkify.ALL);
            instagram_container.setVisibility(View.VISIBLE);
        } else {
            instagram_container.setVisibility(View.GONE);
        }

        if (!youtube.equals("")){
            youtube_text.setText(youtube);
            Linkify.addLinks(youtube_text, Linkify.ALL);
            youtube_container.setVisibility(View.VISIBLE);
        } else {
            youtube_container.setVisibility(View.GONE);
        }

        if (!twitter.equals("")){
            twitter_text.setText(twitter);
            Linkify.addLinks(twitter_text, Linkify.ALL);
            twitter_container.setVisibility(View.VISIBLE);
        } else {
            twitter_container.setVisibility(View.GONE);
        }


        if (!sharedPreferences.getString("M_WEBSITE", "").equals("")) {
            ministryWebsite.setText(sharedPreferences.getString("M_WEBSITE", "Not Set"));
            Linkify.addLinks(ministryWebsite, Linkify.ALL);
            ministryWebsiteContainer.setVisibility(View.VISIBLE);
        } else {
            ministryWebsiteContainer.setVisibility(View.GONE);
        }


        if (!sharedPreferences.getString("M_ADDRESS", "").equals("")) {
            // The same data takes two forms: the map query joins name and address with ", ", while
            // the label puts them on two lines. For example, name "Hall A" and address "1 Main St"
            // give the query "Hall A, 1 Main St".
            String address = sharedPreferences.getString("M_NAME", "") + ", " + sharedPreferences.getString("M_ADDRESS", "");
            ministryAddress.setText(sharedPreferences.getString("M_NAME", "") + "\n" + sharedPreferences.getString("M_ADDRESS", ""));
            ministryAddressContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A geo:0,0?q= URI asks the map app to search for the text rather than go to
                    // fixed coordinates; Uri.encode escapes the spaces and commas.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // Restricting the intent to the Google Maps package means startActivity throws
                    // ActivityNotFoundException when that app is missing, and the catch turns that
                    // into a toast.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    try {
                        startActivity(mapIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ContactUs.this, "No map app is available on your device.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Glide fetches the image asynchronously and ties the request to this activity's
            // lifecycle; the map center is the same encoded address used for the map intent.
            Glide.with(this)
                    .load("https://maps.googleapis.com/maps/api/staticmap?center=" + Uri.encode(address) + "&zoom=15&scale=2&size=600x400&maptype=roadmap&key=YOUR_GOOGLE_MAPS_API_KEY&format=jpg&visual_refresh=true&markers=size:mid%7Ccolor:0xff0000%7Clabel:1%7CSample+Hall,+1+Example+Road,+Exampletown")
                    .into(mapImage);
            ministryAddressContainer.setVisibility(View.VISIBLE);

            mapImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the tap so that the image and the container open the same map
                    // intent.
                    ministryAddressContainer.performClick();
                }
            });
        } else {
            ministryAddressContainer.setVisibility(View.GONE);
        }

        if (!sharedPreferences.getString("M_WHATSAPP", "").equals("")) {
            // No Linkify is applied to this number, so the underline and primary color are what
            // make it look tappable.
            whatsappNumber.setText(Html.fromHtml("<u>" + sharedPreferences.getString("M_WHATSAPP", "") + "</u>"));
            whatsappNumber.setTextColor(getResources().getColor(R.color.colorPrimary));
            whatsappNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The install check comes first because startActivity below is not wrapped in
                    // a try.
                    if (CommonHelper.appInstalledOrNot(ContactUs.this, "com.whatsapp")) {
                        // stripSeparators keeps only digits and dial characters such as "+", so
                        // "+1 (555) 010-2000" becomes "+15550102000" in the send link.
                        String url = "https://api.whatsapp.com/send?phone="+ PhoneNumberUtils.stripSeparators(sharedPreferences.getString("M_WHATSAPP", ""));
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } else {
                        Toast.makeText(ContactUs.this, "WhatsApp is not installed on your device.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            whatsappNumberContainer.setVisibility(View.VISIBLE);
        } else {
            whatsappNumberContainer.setVisibility(View.GONE);
        }

        spotifyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // When the app is installed, the spotify: URI opens it directly, with a referrer
                // naming this package. Otherwise the https URL lets any browser open the same
                // artist page.
                if (CommonHelper.isSpotifyInstalled(ContactUs.this)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("spotify:artist:EXAMPLE_ARTIST_ID"));
                    intent.putExtra(Intent.EXTRA_REFERRER,
                            Uri.parse("android-app://" + getPackageName()));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://open.spotify.com/artist/EXAMPLE_ARTIST_ID"));
                }
                startActivity(intent);
            }
        });

        spotifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text and icon below both forward to the container, so the whole row acts as
                // one button.
                spotifyContainer.performClick();
            }
        });

        spotifyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spotifyContainer.performClick();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == android.R.id.home){
            // The toolbar's up arrow behaves like the back button; the superclass is still called
            // afterwards, and its result is returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
