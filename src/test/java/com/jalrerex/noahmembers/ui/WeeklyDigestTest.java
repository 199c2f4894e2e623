/*
 * A Robolectric test of the weekly digest screen and its JavaScript bridge. It checks the URL the
 * WebView loaded (the API URL plus token, ministry 1 and isMobile=1), fetches that page and cuts
 * out the argument of the first Android.open call. It then calls the object registered as
 * "Android" directly with that argument and expects a DailyMannaDetailsNew launch carrying the
 * item's id and isFrom 1.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.text.Html;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Weekly digest, tile 28: the member's digest page from the stand-in; an item tapped in
 * the page (its Android.open call) opens that daily manna.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyDigestTest extends MemberTestBase {
    @Test
    public void aMannaInTheDigestOpensIt() throws Exception {
        WeeklyDigest digest = Member.start(WeeklyDigest.class);
        WebView web = digest.findViewById(R.id.webView);
        String token = digest.getSharedPreferences("USER_PREFERENCES", 0).getString("TOKEN", "");
        String url = shadowOf(web).getLastLoadedUrl();
        // The token comes from the same preferences the session is stored in; the ministry id is
        // fixed at 1 here.
        assertEquals(digest.getString(R.string.appAPIUrl) + "weeklyDigest?token=" + token + "&ministryId=1&isMobile=1", url);
        // The page loaded: no "No internet connection" over it.
        assertFalse(digest.findViewById(R.id.no_internet_message).isShown());

        // The title of the first daily manna the backend returns, which the digest page must
        // contain.
        String manna = TestBackend.call("GET", "dailymana").getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();
        String page = Member.page(url);
        // Only the first Android.open call is used; at > 0 also fails the test when none is found.
        int at = page.indexOf("Android.open(");
        assertTrue(page, at > 0 && page.contains(manna));
        // Takes the text between "Android.open(" and the next ");return" and unescapes its HTML
        // entities: &quot;{&quot;id&quot;:5}&quot; becomes "{\"id\":5}", a JSON string literal.
        String arg = Html.fromHtml(page.substring(at + "Android.open(".length(), page.indexOf(");return", at))).toString();
        // Gson decodes the literal into the JSON text the page passes, here {"id":5}.
        String data = new Gson().fromJson(arg, String.class);

        // The object the screen registered under the name the page calls.
        Object android = shadowOf(web).getJavascriptInterface("Android");
        Method open = android.getClass().getMethod("open", String.class);
        // setAccessible lets the call go through even if the bridge's class is not public.
        open.setAccessible(true);
        // Calls open the way the page's script would, without a JavaScript engine.
        open.invoke(android, data);
        Intent next = shadowOf(digest).getNextStartedActivity();
        assertEquals(DailyMannaDetailsNew.class.getName(), next.getComponent().getClassName());
        // The launched intent's id extra must equal the id field in the JSON passed to open.
        assertEquals(new Gson().fromJson(data, com.google.gson.JsonObject.class).get("id").getAsInt(), next.getIntExtra("id", 0));
        assertEquals(1, next.getIntExtra("isFrom", 0));
    }
}
