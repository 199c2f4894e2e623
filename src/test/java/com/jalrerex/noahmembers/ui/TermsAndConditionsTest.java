/*
 * A Robolectric test that starts the terms screen with a "url" extra of appWebUrl plus "#terms".
 * It checks that the WebView loaded exactly that URL and that the page served for it contains the
 * terms section's opening text.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.webkit.WebView;

import com.jalrerex.noahmembers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Terms and conditions, from Home's drawer: the web site's #terms section. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsTest extends MemberTestBase {
    @Test
    public void showsTheTerms() {
        String url = Member.app().getString(R.string.appWebUrl) + "#terms";
        TermsAndConditions terms = Member.start(TermsAndConditions.class, new Intent(Member.app(), TermsAndConditions.class).putExtra("url", url));
        // The last URL the shadow WebView was asked to load, fragment included.
        assertEquals(url, shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        String page = Member.page(url);
        // Failing, it prints the whole page fetched through Member.page.
        assertTrue(page, page.contains("<div id=terms><p>By using this app you agree"));
    }
}
