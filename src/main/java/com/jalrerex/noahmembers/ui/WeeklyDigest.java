/*
 * Shows a server-built weekly digest page in a WebView and turns taps inside that page into
 * launches of the app's own detail screens. onCreate first picks a locale from the stored
 * CONTENT_LANGUAGE number and applies it to both the activity and base-context resources, so the
 * toolbar title read afterwards comes out in that language. It then tints the toolbar and status
 * bar from the stored M_COLOR and loads the page with the stored token and ministry id as query
 * parameters. The page's script calls the exposed Android.open bridge with a JSON string naming a
 * content type and its fields. On rotation the locale is reapplied, this time from the stored lang
 * display name.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyDigest extends AppCompatActivity {
    public static final String TAG=WeeklyDigest.class.getSimpleName();
    ProgressDialog progressDialog;
    /**
     * Separate preference file holding the IS_DEVELOPER flag, which switches the page to the local
     * API base URL.
     */
    private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
    /**
     * Main preference file supplying language, colour, token and ministry id; onCreate opens it,
     * and onConfigurationChanged relies on that having happened.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences devSharedPreferences;
    SharedPreferences sharedPreferences;
    /**
     * Locale last applied; every language branch replaces it before Locale.setDefault is called.
     */
    Locale mylocale;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both orientation branches run identical locale code, while any other orientation value
        // leaves resources untouched.
        int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:{
                // Matches on the stored display name rather than the CONTENT_LANGUAGE number used
                // in onCreate, so an empty or unrecognised value falls through to English.
                String lang = sharedPreferences.getString("lang", "");
                // Telugu and Malayalam update the activity resources only, the rest the base context's
                boolean updateBaseContext = true;
                // Hindi and Marathi need an exact match, but the Telugu and Malayalam names only
                // have to appear somewhere within the stored string.
                if (lang.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else if (lang.contains("తెలుగు")){
                    mylocale = new Locale("te");
                    updateBaseContext = false;
                }else if (lang.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                }else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                // Mutates the Configuration object returned by getResources and writes it back, so
                // later string lookups in this activity use the new locale.
                config.locale = mylocale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                // The chosen Resources receives the same config again, which for Telugu and
                // Malayalam repeats the activity update just made.
                Resources resources = updateBaseContext ? getBaseContext().getResources() : getResources();
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                break;
            }
            // Same steps as the landscape branch; keep the two in step when editing either.
            case Configuration.ORIENTATION_PORTRAIT: {
                String lang = sharedPreferences.getString("lang", "");
                // Telugu and Malayalam update the activity resources only, the rest the base context's
                boolean updateBaseContext = true;
                if (lang.equals("हिंदी")){
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")){
                    mylocale = new Locale("mr");
                }else if (lang.contains("తెలుగు")){
                    mylocale = new Locale("te");
                    updateBaseContext = false;
                }else if (lang.contains("മലയാളം")){
                    mylocale = new Locale("ml");
                    updateBaseContext = false;
                }else {
                    mylocale = new Locale("en");
                }
                Locale.setDefault(mylocale);
                Configuration config = getResources().getConfiguration();
                config.locale = mylocale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                Resources resources = updateBaseContext ? getBaseContext().getResources() : getResources();
                resources.updateConfiguration(config, resources.getDisplayMetrics());
                break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_digest);
        sharedPreferences=getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        // A missing key defaults to 1; the mapping is 1 English, 2 Hindi, 3 Marathi, 4 Telugu, 5
        // Malayalam, and any other number, such as 0 or 7, falls back to English.
        int type=sharedPreferences.getInt("CONTENT_LANGUAGE",1);
        Log.d(TAG, ":URL onCreate"+type);

         if (type == 1){
                mylocale = new Locale("en");
            }else if (type==2){
                mylocale = new Locale("hi");
            }else if (type==3){
                mylocale = new Locale("mr");
            }else if (type==4){
                mylocale = new Locale("te");
            }else if (type==5){
                mylocale = new Locale("ml");
            }else {
                mylocale = new Locale("en");
            }
        // The locale has to be applied before setTitle reads R.string.activity_weekly_digest,
        // otherwise the title would be looked up under the previous locale.
        Locale.setDefault(mylocale);
        Configuration config = getResources().getConfiguration();
        config.locale = mylocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Unlike onConfigurationChanged, this path updates the base context's resources for every
        // language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.activity_weekly_digest));
        devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, Context.MODE_PRIVATE);
        // M_COLOR, or the default_color resource when it is unset, must be a string
        // Color.parseColor accepts, for example #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));

        // Status-bar colouring is wrapped so that a failure in these window calls or the colour
        // parse is only printed and the page still loads.
        try{
            Window window = getWindow();
            // The system-bar-backgrounds flag must be set and translucent status cleared for
            // setStatusBarColor to take visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",getString(R.string.default_color))));
        }catch (Exception e){
            e.printStackTrace();
        }

        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript must be on both for the page to render and for its script to reach the bridge
        // registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        // Bridge object the page calls as Android.open(jsonString); only methods marked
        // @JavascriptInterface are visible to script, and WebView invokes them on its own thread
        // rather than the UI thread.
        class JsObject {
            @JavascriptInterface
            public void open(String data) {
                Log.d(TAG, "open: "+data);
                try{
                    JSONObject jsonObject = new JSONObject(data);
                    Log.d(TAG, "open: 1 "+jsonObject);
                    switch (jsonObject.getString("type")){
                        case "dailyManna":
                            // Each guarded case swallows any exception, so a missing field or
                            // non-numeric id only skips that launch; the five guarded cases also
                            // pass isFrom 1.
                            try{
                                Log.d(TAG, "run: dailyManna");
                                Intent intent = new Intent(WeeklyDigest.this, DailyMannaDetailsNew.class);
                                intent.putExtra("isFrom", 1);
                                intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                                startActivity(intent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        case "dailyPrayers":
                            try{
                                Log.d(TAG, "run: dailyPrayersHandler");
                                Intent intent = new Intent(WeeklyDigest.this, PrayersHome.class);
                                intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                                intent.putExtra("isFrom", 1);
                                startActivity(intent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case "bibleCommentary":
                            try{
                                Intent intent = new Intent(WeeklyDigest.this, BibleCommentaryHome.class);
                                intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                                intent.putExtra("bibleBookId", Integer.parseInt(jsonObject.getString("bibleBookId")));
                                intent.putExtra("bookName", jsonObject.getString("bookName"));
                                intent.putExtra("start", Integer.parseInt(jsonObject.getString("startChapter")));
                                intent.putExtra("end", Integer.parseInt(jsonObject.getString("endChapter")));
                                // likes, likedByMe and comments are optional: an absent key adds
                                // no extra, while an explicit JSON null sends 0.
                                if (jsonObject.has("likes")) {
                                    if (!jsonObject.isNull("likes")) {
                                        intent.putExtra("likes", Integer.parseInt(jsonObject.getString("likes")));
                                    } else {
                                        intent.putExtra("likes", 0);
                                    }
                                }
                                if (jsonObject.has("likedByMe")) {
                                    if (!jsonObject.isNull("likedByMe")) {
                                        intent.putExtra("likedByMe", Integer.parseInt(jsonObject.getString("likedByMe")));
                                    } else {
                                        intent.putExtra("likedByMe", 0);
                                    }
                                }

                                if (jsonObject.has("comments")) {
                                    if (!jsonObject.isNull("comments")) {
                                        intent.putExtra("comments", Integer.parseInt(jsonObject.getString("comments")));
                                    } else {
                                        intent.putExtra("comments", 0);
                                    }
                                }
                                intent.putExtra("isFrom", 1);
                                startActivity(intent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case "dailyConfessions":
                            try{
                                Log.d(TAG, "run: dailyConfessionsHandler");
                                Intent intent = new Intent(WeeklyDigest.this, DailyConfessionsHome.class);
                                intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                                intent.putExtra("isFrom", 1);
                                startActivity(intent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case "dreamDictionary":
                            try{
                                Log.d(TAG, "run: dreamDictionaryHandler");
                                Intent intent = new Intent(WeeklyDigest.this, DictionaryDetails.class);
                                intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                                intent.putExtra("isFrom", 1);
                                startActivity(intent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        // videos and news have no try of their own, so a missing title or bad id
                        // is caught by the outer catch; here the page's id travels as the videoId
                        // extra.
                        case "videos": {
                            Intent intent = new Intent(WeeklyDigest.this, VideosHomeNoah.class);
                            intent.putExtra("videoId", Integer.parseInt(jsonObject.getString("id")));
                            intent.putExtra("title", jsonObject.getString("title"));
                            startActivity(intent);
                            break;
                        }
                        case "news": {
                            Intent intent = new Intent(WeeklyDigest.this, SocialDataDetails.class);
                            intent.putExtra("id", Integer.parseInt(jsonObject.getString("id")));
                            intent.putExtra("title", jsonObject.getString("title"));
                            startActivity(intent);
                            break;
                        }
                    }
                }catch (JSONException | NumberFormatException e){
                    e.printStackTrace();
                }
            }}
        // Registered before loadUrl so the bridge already exists when the page's script first
        // runs.
        webView.addJavascriptInterface(new JsObject(), "Android");
        // Only a stored value of exactly 1 selects the local API base; any other value, including
        // the absent default 0, uses the normal base.
        boolean isDeveloper=devSharedPreferences.getInt("IS_DEVELOPER", 0)==1;
        // Built as base + "weeklyDigest?token=abc&ministryId=7&isMobile=1" for a stored token abc
        // and MID 7; a missing token yields token= and a missing MID yields ministryId=0.
        final String url= (isDeveloper ? getString(R.string.appAPIUrlLocal) : getString(R.string.appAPIUrl))+"weeklyDigest?token="+sharedPreferences.getString("TOKEN","")+"&ministryId="+sharedPreferences.getInt("MID",0)+"&isMobile=1";
        webView.loadUrl(url);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, acts like the back button; every item still
        // goes on to the default handling.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
