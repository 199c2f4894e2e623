/*
 * Checks that the contact screen shows the ministry's channels and that tapping them starts the
 * expected outside activities. The first test installs a package named com.whatsapp so the
 * WhatsApp tap opens a chat; the second leaves it out, and the tap then starts nothing and shows a
 * toast instead.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.jalrerex.noahmembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.jalrerex.noahmembers.Screens.press;

/**
 * Contact the ministry, from Home's drawer: the ministry's channels from the session, the
 * address opening the map, Spotify its artist, WhatsApp opening a chat only where the app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest extends MemberTestBase {
    @Test
    public void channelsOpenTheMapAndWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering the package in the shadow package manager is what lets the screen see
        // WhatsApp as installed.
        shadowOf(Member.app().getPackageManager()).installPackage(whatsApp);
        ContactUs contact = Member.start(ContactUs.class);
        assertEquals("office@fellowship.example", Member.text(contact, R.id.ministry_email));
        assertEquals("Grace Fellowship Church\n1 Church Road, Pune", Member.text(contact, R.id.ministry_address));
        assertEquals("https://youtube.com/fellowship.example", Member.text(contact, R.id.youtube_text));

        press(contact.findViewById(R.id.ministry_address_container));
        Intent map = shadowOf(contact).getNextStartedActivity();
        // The two-line address becomes one line joined by a comma and a space, then URL-encoded:
        // each space turns into %20 and each comma into %2C.
        assertEquals("geo:0,0?q=Grace%20Fellowship%20Church%2C%201%20Church%20Road%2C%20Pune", map.getData().toString());
        assertEquals("com.google.android.apps.maps", map.getPackage());

        press(contact.findViewById(R.id.spotify_container));
        assertEquals("https://open.spotify.com/artist/EXAMPLE_ARTIST_ID", shadowOf(contact).getNextStartedActivity().getData().toString());

        press(contact.findViewById(R.id.whatsapp_number));
        assertEquals("https://api.whatsapp.com/send?phone=+915550100009", shadowOf(contact).getNextStartedActivity().getData().toString());
    }

    @Test
    public void whatsAppNeedsTheApp() {
        ContactUs contact = Member.start(ContactUs.class);
        press(contact.findViewById(R.id.whatsapp_number));
        // With no WhatsApp package registered, no activity may be started at all.
        assertNull(shadowOf(contact).getNextStartedActivity());
        assertEquals("WhatsApp is not installed on your device.", ShadowToast.getTextOfLatestToast());
    }
}
