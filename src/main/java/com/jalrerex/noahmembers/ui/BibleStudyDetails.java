/*
 * Shows one step of a Bible study plan inside a web page and lets the member advance, jump to, or
 * restart steps. onCreate reads the plan id and search keyword from the launching intent. It also
 * colors the bars from the stored theme color, wires the back button and popup menu, and applies
 * the stored language to the resources. Each onResume calls loadStep, which builds the
 * bibleStudySteps request and loads it into the WebView. Flags in that request say whether to
 * advance, jump or reset, and a JavaScript bridge lets the page hide the complete button. showStep
 * and setData instead render a step kept in the local Database and post completions to
 * bibleStudyStats, then restart the activity through reload so the step is looked up again.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.BibleStudyStat;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implements OnInitializedListener because showStep passes this activity to
 * YouTubePlayerView.initialize, so the player result comes back to the two callbacks below.
 */
public class BibleStudyDetails extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

  private static final String TAG = BibleStudyDetails.class.getSimpleName();
  /**
   * Preference file holding "lang", "M_COLOR" and "TOKEN"; every request URL and colored view in
   * this activity reads from it.
   */
  private static final String PREF_NAME = "USER_PREFERENCES";
  /**
   * Holds the IS_DEVELOPER flag, which loadStep checks to choose between the local and regular API
   * base.
   */
  private static final String DEV_PREF_NAME = "DEV_PREFERENCES";
  SharedPreferences sharedPreferences;
  SharedPreferences devSharedPreferences;
  TextView descriptionLabel;
  TextView title;
  ImageView goBack;
  ImageView vertOption;
  RelativeLayout stepContainer;
  YouTubePlayerView youtubePlayerView;
  /**
   * Filled by showStep from the Database; setData and onInitializationSuccess dereference it
   * without a null check, so it must be set before either runs.
   */
  BibleStudyStep stepDetails;

  /**
   * Stays null until onInitializationSuccess runs, which is why the direct cueVideo call in
   * showStep is wrapped in a try block.
   */
  private YouTubePlayer youTubePlayer;
  /**
   * Taken from the "id" extra, defaulting to 0, and sent as biblePlanId in the step request and
   * the completion post.
   */
  int biblePlanId = 0;
  /**
   * getStringExtra replaces this "" default with null when the extra is absent, so loadStep tests
   * for null before appending the keyword.
   */
  String searchText = "";
  ZDBHelper dbHelper = new ZDBHelper();
  Gson gson = new Gson();
  /**
   * Set from Database.getNextStep in onResume or from the picker's choice, and posted as
   * biblePlanStepId when setData completes a step.
   */
  int stepId = 0;
  /**
   * Cleared at the start of each loadStep, set by the page through the JavaScript bridge, and read
   * in onPageFinished to decide whether the complete button appears.
   */
  boolean hideStepperButton = false;

  String language = "";
  Locale mylocale;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // This local shadows the language field, so the field set in onCreate is not refreshed here.
    String language;
    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        language = sharedPreferences.getString("lang", "");
        Log.d(TAG,"language+"+language);
        // Hindi and Marathi need an exact match while Telugu and Malayalam match by containment;
        // anything else, including an empty stored value, falls back to English.
        if (language.equals("हिंदी")) {
          mylocale = new Locale("hi");

          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          // Both the activity's resources and the base context's resources get the new
          // configuration, so lookups through either context resolve in the chosen locale.
          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());

        } else if (language.equals("मराठी")) {
          mylocale = new Locale("mr");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());
        } else if (language.contains("తెలుగు")) {
          mylocale = new Locale("te");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);


          // In the Telugu and Malayalam branches this second update goes to the activity resources
          // again rather than to the base context.
          getResources().updateConfiguration(conf,
                  getResources().getDisplayMetrics());

        } else if (language.contains("മലയാളം")) {
          mylocale = new Locale("ml");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getResources().updateConfiguration(conf,
                  getResources().getDisplayMetrics());
        } else {
          mylocale = new Locale("en");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());
        }

        break;
      // Portrait repeats the landscape mapping exactly, so rotating either way lands on the same
      // locale.
      case Configuration.ORIENTATION_PORTRAIT:

        language = sharedPreferences.getString("lang", "");
        Log.d(TAG,"language+"+language);
        if (language.equals("हिंदी")) {
          mylocale = new Locale("hi");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());
        } else if (language.equals("मराठी")) {
          mylocale = new Locale("mr");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());
        } else if (language.contains("తెలుగు")) {
          mylocale = new Locale("te");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getResources().updateConfiguration(conf,
                  getResources().getDisplayMetrics());
        } else if (language.contains("മലയാളം")) {
          mylocale = new Locale("ml");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getResources().updateConfiguration(conf,
                  getResources().getDisplayMetrics());
        } else {
          mylocale = new Locale("en");
          Locale.setDefault(mylocale);
          final Resources res = this.getResources();
          DisplayMetrics dm = res.getDisplayMetrics();
          Configuration conf = res.getConfiguration();
          conf.locale = mylocale;
          res.updateConfiguration(conf, dm);

          getBaseContext().getResources().updateConfiguration(conf,
                  getBaseContext().getResources().getDisplayMetrics());
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bible_study_details);

    Toolbar toolbar = findViewById(R.id.toolbar);
    sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    devSharedPreferences = getSharedPreferences(DEV_PREF_NAME, MODE_PRIVATE);

    Intent intent = getIntent();
    try {
      // getIntExtra returns the 0 default when "id" is missing; the request then carries
      // biblePlanId=0.
      biblePlanId = intent.getIntExtra("id", 0);
      searchText = intent.getStringExtra("searchKeyword");
    } catch (Exception e) {
      e.printStackTrace();
    }

    stepContainer = findViewById(R.id.step_container);
    descriptionLabel = findViewById(R.id.description_label);
    title = findViewById(R.id.title);
    youtubePlayerView = findViewById(R.id.youtube_view);
    goBack = findViewById(R.id.go_back);
    vertOption = findViewById(R.id.vert_option);

    // parseColor accepts forms such as #RRGGBB or #AARRGGBB or a color name; the same stored
    // M_COLOR value also colors the status bar, the complete button and the finish dialog.
    toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
    try {
      Window window = getWindow();
      // setStatusBarColor only has an effect when the window draws system bar backgrounds and the
      // translucent status flag is cleared, hence these two flag changes first.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    goBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    vertOption.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The popup reuses the options menu resource, giving the toolbar's overflow icon the same
        // restart and jump-to entries.
        PopupMenu popup = new PopupMenu(BibleStudyDetails.this, view);
        popup.getMenuInflater()
                .inflate(R.menu.bible_study_step_menu, popup.getMenu());

        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
              case android.R.id.home:
                // app icon in action bar clicked; go back
                onBackPressed();
                break;

              case R.id.action_restart:
                // Restart from the popup asks for confirmation first, whereas the same item in
                // onOptionsItemSelected restarts at once.
                final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(BibleStudyDetails.this);
                dialogBuilder.title(BibleStudyDetails.this.getString(R.string.menu_option_restart_plan));
                dialogBuilder.content(BibleStudyDetails.this.getString(R.string.content_dialog_want_to_restart_this_bible_study_plan));
                dialogBuilder.positiveText(BibleStudyDetails.this.getString(R.string.dialog_option_restart));
                dialogBuilder.negativeText(BibleStudyDetails.this.getString(R.string.dialog_option_cancel));
                dialogBuilder.cancelable(true);
                dialogBuilder.positiveColor(BibleStudyDetails.this.getResources().getColor(android.R.color.holo_red_dark));

                dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    BibleStudyDetails.this.restartReading();
                  }
                });

                dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                  }
                });
                dialogBuilder.build().show();
                break;

              case R.id.action_jump_to:
                // Jump-to opens the step picker; the chosen step is then loaded through loadStep's
                // jumpToStep parameter.
                openStepSelector();
                break;

              default:
                break;
            }
            return false;
          }
        });
      }
    });

    // The Database must be initiated here because onResume, which always follows onCreate,
    // immediately calls Database.getNextStep.
    Database.initiate(BibleStudyDetails.this);
    language = sharedPreferences.getString("lang", "");
    // Hindi and Marathi must equal the stored label, while Telugu and Malayalam only need to be
    // contained in it. Any other stored value starts in English.
    if (language.equals("हिंदी")) {
      mylocale = new Locale("hi");
    } else if (language.equals("मराठी")) {
      mylocale = new Locale("mr");
    } else if (language.contains("తెలుగు")) {
      mylocale = new Locale("te");
    } else if (language.contains("മലയാളം")) {
      mylocale = new Locale("ml");
    } else {
      mylocale = new Locale("en");
    }

    // Strings fetched later through getString, such as dialog titles and toasts, use this locale.
    Locale.setDefault(mylocale);
    final Resources res = this.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    conf.locale = mylocale;
    res.updateConfiguration(conf, dm);

    getBaseContext().getResources().updateConfiguration(conf,
            getBaseContext().getResources().getDisplayMetrics());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.bible_study_step_menu, menu);
    // Returning true lets the inflated menu be shown wherever the activity has an action bar to
    // host it.
    return true;
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    // Kept so showStep can cue later videos on the same player.
    this.youTubePlayer = youTubePlayer;

    if (!wasRestored) {
      // cueVideo loads the video and its thumbnail without starting playback; when the player was
      // restored it already holds its previous video, so cueing again is skipped.
      youTubePlayer.cueVideo(stepDetails.getYoutubeId());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      case android.R.id.home:
        // app icon in action bar clicked; go back
        onBackPressed();
        break;

      case R.id.action_restart:
        // Unlike the popup path, this calls restartReading directly with no confirmation dialog.
        restartReading();
        break;

      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Only logged here; loadStep(0, 0, 0) sends no step number, so the server decides which step
    // the page shows.
    stepId = Database.getNextStep(biblePlanId);

    Log.d(TAG, "stepId==>" + stepId);
    Log.d(TAG, "Id==>" + biblePlanId);

    // Runs on every resume, so coming back from the dialer, a browser or the picker reloads the
    // current step page.
    loadStep(0, 0, 0);
  }

  /**
   * Builds and loads the step page URL; only one flag is sent, with isNext taking precedence over
   * jumpToStep and jumpToStep over reset. For example, loadStep(0, 12, 0) appends
   * "&jumpToStep=12", while loadStep(1, 12, 1) appends only "&nextStep=1".
   */
  private void loadStep(int isNext, int jumpToStep, int reset) {

    final Button save = findViewById(R.id.complete);
    // Hidden while the page loads so it cannot be tapped before onPageFinished decides whether it
    // should appear.
    save.setVisibility(View.GONE);
    save.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

    // Tapping does not post to bibleStudyStats here; it reloads the page with nextStep=1.
    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          Log.d(TAG, "onClick");
          loadStep(1, 0, 0);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    final View noInternet = findViewById(R.id.no_internet);
    final WebView myWebView = (WebView) findViewById(R.id.verses_preview_view);
    myWebView.getSettings().setJavaScriptEnabled(true);
    myWebView.getSettings().setDomStorageEnabled(true);

    // Reset before loading so a hide request from the previous page does not keep the button
    // hidden on the new one.
    hideStepperButton = false;
    // Exposed to the page as "Android" so it can hide the complete button
    class JsObject {
      @JavascriptInterface
      public void hideMarkAsCompleteButton() {
        // Bridge methods are invoked off the UI thread, so the flag change and the view update are
        // posted to it.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            hideStepperButton = true;
            save.setVisibility(View.GONE);
          }
        });
      }
    }
    // Registering under "Android" makes the page's window.Android.hideMarkAsCompleteButton() call
    // reach this object; the loadUrl below makes it visible to the page.
    myWebView.addJavascriptInterface(new JsObject(), "Android");

    String url = "";
    final String apiBase;
    // An IS_DEVELOPER value of exactly 1 selects the local base; apiBase is kept so link handling
    // below treats that same host as internal.
    if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
      apiBase = getString(R.string.appAPIUrlLocal);
      // The member token travels as a query parameter in the page URL.
      url = getString(R.string.appAPIUrlLocal) + "member/bibleStudySteps?token=" + sharedPreferences.getString("TOKEN", "") + "&biblePlanId=" + biblePlanId;
    } else {
      apiBase = getString(R.string.appAPIUrl);
      url = getString(R.string.appAPIUrl) + "member/bibleStudySteps?token=" + sharedPreferences.getString("TOKEN", "") + "&biblePlanId=" + biblePlanId;
    }

    if (isNext == 1) {
      url += "&nextStep=1";
    } else if (jumpToStep > 0) {
      url += "&jumpToStep=" + jumpToStep;
    } else if (reset == 1) {
      url += "&reset=1";
    }

    if (searchText != null && !searchText.equals("")) {
      // Uri.encode percent-encodes the keyword, so a phrase such as "love one" becomes
      // "love%20one" in the query.
      url += "&keyword=" + Uri.encode(searchText);
    }
    Log.d(TAG, "URL");

    myWebView.loadUrl(url);
    myWebView.setVisibility(View.VISIBLE);
    noInternet.setVisibility(View.GONE);

    myWebView.setWebChromeClient(new WebChromeClient());

    myWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Fires for every page that finishes in this WebView, including pages reached by following
        // internal links.
        save.setVisibility((hideStepperButton) ? View.GONE : View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of images or scripts are ignored; only a failed main page swaps the WebView for
        // the no-internet view.
        if (!request.isForMainFrame()) {
          return;
        }
        myWebView.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Phone links go to the dialer, and the page is reloaded so it does not stay in a
        // half-navigated state.
        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);
          view.reload();
          return true;
        }

        // Links on the API host stay in the WebView; all other links go through openExternally,
        // and returning true stops the WebView from loading them itself.
        if (isApiUrl(url, apiBase)) {
          view.loadUrl(url);
          return true;
        }
        openExternally(url);
        return true;
      }
    });
  }

  /**
   * Treats a link as internal when scheme and host match case-insensitively and the ports are
   * equal; the path is ignored. getPort returns -1 when no port is written, so a link that spells
   * out the default port does not match a base that omits it, and a link using http instead of an
   * https base does not match either.
   */
  private boolean isApiUrl(String url, String baseUrl) {
    Uri target = Uri.parse(url);
    Uri base = Uri.parse(baseUrl);
    return target.getHost() != null
            && target.getHost().equalsIgnoreCase(base.getHost())
            && target.getScheme() != null
            && target.getScheme().equalsIgnoreCase(base.getScheme())
            && target.getPort() == base.getPort();
  }

  /**
   * Any failure to start the activity, such as no app able to handle the link, is printed and
   * otherwise ignored.
   */
  private void openExternally(String url) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the StepPicker dialog for this plan; the picked step's id becomes stepId and is passed
   * as jumpToStep. A step id of 0 or less fails loadStep's jumpToStep > 0 test, so the page
   * reloads with no jump flag.
   */
  private void openStepSelector() {

    Log.d(TAG, "Coming in openStepSelector");
    final StepPicker memberPicker = StepPicker.newInstance("event");
    Bundle bundle = new Bundle();
    bundle.putString("optionKey", "event");
    bundle.putInt("planId", biblePlanId);
    memberPicker.setArguments(bundle);
    memberPicker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
    // The listener is attached right after show; it is in place before the member can pick a step.
    memberPicker.setListenersetListener(new StepPicker.MemberPickerListener() {
      @Override
      public void onSelectMember(BibleStudyStep step) {
        Log.d(TAG, gson.toJson(step));
        Log.d(TAG, "hello" + gson.toJson(step));
        stepId = step.getId();
        loadStep(0, stepId, 0);
        memberPicker.dismiss();
      }
    });

  }

  /**
   * Sends reset=1 and no other flag, since isNext and jumpToStep are both 0.
   */
  private void restartReading() {

    loadStep(0, 0, 1);
  }

  /**
   * Fills the preview views from stepDetails, loads the verse page, and turns the complete button
   * into a post to bibleStudyStats. It assumes the step's photo, description and verses are
   * non-null, since each is dereferenced.
   */
  private void setData() {

    final Button save = findViewById(R.id.complete);
    save.setVisibility(View.GONE);
    save.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

    save.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          // The posted body pairs the plan with the current stepId; a null call from formSubmit
          // means nothing is sent and no dialog appears.
          final JSONObject data = new JSONObject();
          data.put("biblePlanId", biblePlanId);
          data.put("biblePlanStepId", stepId);
          Call call = dbHelper.formSubmit(BibleStudyDetails.this, "bibleStudyStats", data, "POST");

          if (call != null) {
            final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(BibleStudyDetails.this);
            dialogBuilder.title(BibleStudyDetails.this.getString(R.string.loading));
            dialogBuilder.content("Completing Step");
            dialogBuilder.progress(true, 0);
            dialogBuilder.progressIndeterminateStyle(true);
            // The progress dialog is dismissed on every outcome: network failure, a non-success
            // status, success, or a parsing exception.
            final MaterialDialog progress = dialogBuilder.show();

            call.enqueue(new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                Log.d(TAG + ":GET", "ERRRRRORR");
                e.printStackTrace();
                Log.d(TAG + ":GET", call.toString());

                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    progress.dismiss();
                  }
                });
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {

                String res = null;
                // The body can be read only once, so it is kept in res for both logging and
                // parsing.
                res = response.body().string();
                response.body().close();
                Log.d(TAG, res);

                try {
                  final JSONObject jsonObject = new JSONObject(res);
                  // matches treats "success" as a regular expression that must match the whole
                  // status, which here amounts to an exact comparison.
                  if (jsonObject.getString("status").matches("success")) {
                    final List<BibleStudyStat> objects = new ArrayList<BibleStudyStat>();
                    JSONObject objInnerArray = jsonObject.getJSONObject("data");
                    BibleStudyStat item = new BibleStudyStat();
                    item.setId(objInnerArray.getInt("id"));
                    item.setMinistryId(objInnerArray.getInt("ministryId"));
                    item.setMemberId(objInnerArray.getInt("memberId"));
                    item.setBiblePlanId(objInnerArray.getInt("biblePlanId"));
                    item.setBiblePlanStepId(objInnerArray.getInt("biblePlanStepId"));
                    // Optional fields are copied only when present and not JSON null; the
                    // timestamp fields are also skipped when they are empty strings.
                    if (objInnerArray.has("gender") && !objInnerArray.isNull("gender")) {
                      item.setGender(objInnerArray.getInt("gender"));
                    }
                    if (objInnerArray.has("isPartner") && !objInnerArray.isNull("isPartner")) {
                      item.setIsPartner(objInnerArray.getInt("isPartner"));
                    }
                    if (objInnerArray.has("timeDiff") && !objInnerArray.isNull("timeDiff")) {
                      item.setTimeDiff(objInnerArray.getInt("timeDiff"));
                    }
                    if (objInnerArray.has("created") && !objInnerArray.isNull("created") && !objInnerArray.getString("created").equals("") && objInnerArray.getString("created") != null) {
                      item.setCreated(objInnerArray.getString("created"));
                    }
                    if (objInnerArray.has("archived") && !objInnerArray.isNull("archived")) {
                      item.setArchived(objInnerArray.getInt("archived"));
                    }
                    if (objInnerArray.has("updated") && !objInnerArray.isNull("updated") && !objInnerArray.getString("updated").equals("") && objInnerArray.getString("updated") != null) {
                      item.setUpdated(objInnerArray.getString("updated"));
                    }
                    objects.add(item);

                    Log.d(TAG, gson.toJson(item));

                    if (objects.size() > 0) {
                      // Storing the stat locally lets the next Database.getNextStep call see this
                      // step as done.
                      Database.addBibleStudyStats(objects);
                    }

                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        progress.dismiss();
                        // Restarting the activity runs onResume again, which looks up the next
                        // step and reloads the page.
                        reload();
                      }
                    });
                  } else {

                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        // A non-success status is reported with the same no-internet toast used
                        // for parse errors.
                        Toast.makeText(BibleStudyDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                      }
                    });
                  }

                } catch (Exception e) {
                  BibleStudyDetails.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      Toast.makeText(BibleStudyDetails.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                      progress.dismiss();
                    }
                  });
                  e.printStackTrace();
                }
              }
            });
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    });

    ImageView preview_image = findViewById(R.id.preview_image);
    TextView preview_name = findViewById(R.id.preview_name);
    TextView preview_description = findViewById(R.id.preview_description);
    FrameLayout preview_video_thumb_container = findViewById(R.id.preview_video_thumb_container);

    final View noInternet = findViewById(R.id.no_internet);
    final WebView myWebView = (WebView) findViewById(R.id.verses_preview_view);
    myWebView.getSettings().setJavaScriptEnabled(true);

    // An empty photo string hides the image instead of letting Glide try to load it.
    if (!stepDetails.getPhoto().equals("")) {
      Glide.with(BibleStudyDetails.this).load(stepDetails.getPhoto()).into(preview_image);
      preview_image.setVisibility(View.VISIBLE);
    } else {
      preview_image.setVisibility(View.GONE);
    }

    preview_name.setText(stepDetails.getName());

    // Description and its label are shown or hidden together, based on the trimmed text.
    if (!stepDetails.getDescription().toString().trim().equals("")) {
      preview_description.setText(stepDetails.getDescription().toString().trim());
      preview_description.setVisibility(View.VISIBLE);
      descriptionLabel.setVisibility(View.VISIBLE);
    } else {
      preview_description.setVisibility(View.GONE);
      descriptionLabel.setVisibility(View.GONE);
    }

    // The thumbnail area appears only when the step has a non-empty YouTube id.
    if (stepDetails.getYoutubeId() != null && !stepDetails.getYoutubeId().equals("")) {
      preview_video_thumb_container.setVisibility(View.VISIBLE);
    } else {
      preview_video_thumb_container.setVisibility(View.GONE);
    }

    // The pattern is a backslash followed by a newline, which as a regular expression matches a
    // newline, so each line becomes one verse reference; for example "John 3:16" and "Rom 5:8" on
    // two lines become a two-element array, serialized by Gson as a JSON array in the URL.
    String[] verses = TextUtils.split(stepDetails.getVerses().toString().trim(), "\\\n");
    Log.d(TAG, "VERSES");
    Log.d(TAG, gson.toJson(verses));
    // This URL always uses appAPIUrl, not the developer base, and the JSON array is inserted
    // without URL encoding.
    String url = getString(R.string.appAPIUrl) + "bibleStudyPlan/read?verses=" + gson.toJson(verses) + "&token=" + sharedPreferences.getString("TOKEN", "");
    myWebView.loadUrl(url);
    myWebView.setVisibility(View.VISIBLE);
    noInternet.setVisibility(View.GONE);

    myWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Unlike loadStep, this client shows the button after every finished page without
        // consulting hideStepperButton.
        save.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
          return;
        }
        myWebView.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);
          view.reload();
          return true;
        }

        // Internal links are judged against appAPIUrl to match the base used for the verse page
        // above.
        if (isApiUrl(url, getString(R.string.appAPIUrl))) {
          view.loadUrl(url);
          return true;
        }
        openExternally(url);
        return true;
      }
    });
  }

  private void setVisibility(boolean isVisible) {
    // GONE rather than INVISIBLE, so the hidden step container takes up no layout space.
    stepContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Restarts this activity with its original intent; the zero transitions before finish and before
   * startActivity keep the restart from animating.
   */
  public void reload() {
    Intent intent = getIntent();
    overridePendingTransition(0, 0);
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
    finish();
    overridePendingTransition(0, 0);
    startActivity(intent);
  }

  /**
   * A positive id loads that step from the Database and renders it; zero or below means the plan
   * is finished and shows the completion dialog.
   */
  private void showStep(int stepId) {

    if (stepId > 0) {
      stepDetails = Database.getBibleStudyStep(stepId);
      if (stepDetails != null) {
        title.setText(stepDetails.getName());

        setVisibility(true);
        if (!stepDetails.getYoutubeId().equals("")) {
          // initialize reports asynchronously through onInitializationSuccess, so the direct
          // cueVideo below only works when a player already exists from an earlier initialization;
          // on the first step youTubePlayer is still null and the exception is caught.
          youtubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);
          try {
            youTubePlayer.cueVideo(stepDetails.getYoutubeId());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } else {
        // A missing step hides the container, but setData still runs afterwards.
        setVisibility(false);
      }

      setData();

    } else {
      setVisibility(false);
      final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
      dialogBuilder.title(this.getString(R.string.dialog_title_congratulations));
      dialogBuilder.content(getString(R.string.content_dialog_completed_this_bible_reading_plan));
      // The dialog cannot be dismissed by back or an outside touch, so the member must choose
      // restart or go back.
      dialogBuilder.cancelable(false);
      dialogBuilder.canceledOnTouchOutside(false);
      dialogBuilder.positiveColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
      dialogBuilder.positiveText(getString(R.string.dialog_option_restart));
      dialogBuilder.negativeText(getString(R.string.dialog_option_go_back));

      dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
          BibleStudyDetails.this.onBackPressed();
        }
      });

      dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
          // Restart here goes straight to loadStep with reset=1.
          BibleStudyDetails.this.restartReading();
        }
      });

      dialogBuilder.show();
    }
  }
}
