/*
 * Activity that shows stored praises as a swipeable card stack over background images while music
 * loops. onCreate sets the UI locale from the stored content language and shows an intro dialog
 * unless it has been hidden. It then loads praises for the current condition and language, starts
 * a network sync whose handler reloads the stack on code 200, and prepares a streamed or bundled
 * track. Menu items change the category condition or toggle playback, with isSelected recording
 * the user's play/pause choice for onStart, onResume and menu preparation. Each swipe posts the
 * card's praise id to a stat endpoint.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.PraiseSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.SoundService;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Praises;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import link.fls.swipestack.SwipeStack;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own SwipeStack listener, so swipe callbacks and the empty-stack reload all run
 * against the shared praisesList, condition and contentLanguage fields.
 */
public class PraisesHome extends AppCompatActivity implements SwipeStack.SwipeStackListener, View.OnClickListener, SwipeStack.SwipeProgressListener {

    SwipeStack swipeStack;
    private static final String TAG = PraisesHome.class.getSimpleName();
    List<Praises> praises;
    /**
     * Backs the adapter; swipe callbacks index it by card position, so it must hold the same rows
     * in the same order as the adapter's data.
     */
    List<Praises> praisesList = new ArrayList<>();
    private SwipeStackAdapter adapter;
    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * SQL fragment passed to Database.getPraises: empty for all categories, otherwise "AND
     * category=N" as set by the menu.
     */
    private String condition = "";
    /**
     * 1 to 3 select a single category and 4 means all; onPrepareOptionsMenu reads it to check the
     * matching menu item.
     */
    private int category = 4;
    MediaPlayer mediaPlayer;
    /**
     * Only assigned when no praises are stored at start; the sync handler and the offline branch
     * of syncData dismiss it when it is set.
     */
    MaterialDialog progress = null;
    Gson gson = new Gson();
    ImageView backgroundIamge;
    Menu playerMenu;
    String url;
    /**
     * Starts as a random pick in onCreate and is then overwritten per card in getView; an empty
     * value means Glide is not called.
     */
    String imageUrl = "";
    /**
     * Stored in onPause and restored in onStart.
     */
    int currentPosition = 0;
    /**
     * 1 at first and after playback is started from the menu, 0 after it is paused there.
     */
    int isSelected = 1;
    /**
     * Image URLs from the "praisesImages" array in the stored OPTIONS JSON; stays null when that
     * JSON is missing or unparsable.
     */
    JsonArray imageOptions;
    boolean isPlaying;
    List<String> images = new ArrayList<>();

    Locale mylocale;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private JsonObject optionsObject;
    private String allOptions;

    SoundService soundService;
    boolean mBound = false;
    /**
     * Content language code 1 to 5, read from CONTENT_LANGUAGE in onCreate and passed to every
     * praises query.
     */
    int contentLanguage = 1;

    /**
     * Converts density-independent pixels to pixels with the current display metrics; at density
     * 2.0, 8dp gives 16px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getResources().getDisplayMetrics());
    }

    /**
     * Re-derives the locale from the "lang" name preference, not from the CONTENT_LANGUAGE number
     * used in onCreate; both orientation branches do the same work, and an undefined orientation
     * leaves the locale untouched.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Telugu and Malayalam update the activity resources, the other languages the base context's
        boolean activityResources = false;
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Locale locale;
                // Two names are matched with equals and two with contains; a missing preference
                // gives "" and falls through to English.
                String lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + lang);
                if (lang.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (lang.equals("मराठी")) {
                   locale = new Locale("mr");
                } else if (lang.contains("తెలుగు")) {
                    locale = new Locale("te");
                    activityResources = true;
                } else if (lang.contains("മലയാളം")) {
                    locale = new Locale("ml");
                    activityResources = true;
                } else {
                    locale = new Locale("en");
                }
                mylocale = locale;
                // Locale.setDefault changes the process-wide default, so formatting elsewhere in
                // the app follows it too.
                Locale.setDefault(locale);
                Resources resLand = getResources();
                DisplayMetrics dmLand = resLand.getDisplayMetrics();
                Configuration confLand = resLand.getConfiguration();
                // Mutates the live Configuration returned by getResources and then pushes it back
                // with updateConfiguration.
                confLand.locale = mylocale;
                resLand.updateConfiguration(confLand, dmLand);
                if (activityResources) {
                    getResources().updateConfiguration(confLand, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(confLand,
                        getBaseContext().getResources().getDisplayMetrics());
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                String por = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + por);
                if (por.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (por.equals("मराठी")) {
                    locale = new Locale("mr");
                } else if (por.contains("తెలుగు")) {
                    locale = new Locale("te");
                    activityResources = true;
                } else if (por.contains("മലയാളം")) {
                    locale = new Locale("ml");
                    activityResources = true;
                } else {
                    locale = new Locale("en");
                }

                mylocale = locale;
                Locale.setDefault(locale);
                Resources resPor = getResources();
                DisplayMetrics dmPor = resPor.getDisplayMetrics();
                Configuration confPor = resPor.getConfiguration();
                confPor.locale = mylocale;
                resPor.updateConfiguration(confPor, dmPor);
                if (activityResources) {
                    getResources().updateConfiguration(confPor, getResources().getDisplayMetrics());
                } else {
                    getBaseContext().getResources().updateConfiguration(confPor,
                        getBaseContext().getResources().getDisplayMetrics());
                }
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_stack);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before Database.getPraises is called further down in this method.
        Database.initiate(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /// set the UI language from the content language
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
          editor = sharedPreferences.edit();
         contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        // Reads the same key as the line above; the locale mapping below uses this copy.
        int FinalContent = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        Log.d(TAG, ":URL onCreate" + FinalContent);
        Locale locale;
        // Mapping is 1 English, 2 Hindi, 3 Marathi, 4 Telugu, 5 Malayalam; any other value, for
        // example 0 or 7, falls back to English.
        if (FinalContent == 1) {
            locale = new Locale("en");
        } else if (FinalContent == 2) {
            locale = new Locale("hi");
        } else if (FinalContent == 3) {
            locale = new Locale("mr");
        } else if (FinalContent == 4) {
            locale = new Locale("te");
        } else if (FinalContent == 5) {
            locale = new Locale("ml");
        } else {
            locale = new Locale("en");
        }

        mylocale = locale;
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = mylocale;
        resources.updateConfiguration(config, dm);
        getBaseContext().getResources()
            .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Runs after the locale update, so the title string resolves in the chosen language.
        setTitle(getString(R.string.title_activity_praises));
        // M_COLOR holds a color string in a form Color.parseColor accepts, such as "#RRGGBB", with
        // a string resource as the default.
        toolbar.setBackgroundColor(
            Color.parseColor(sharedPreferences.getString("M_COLOR",
                getString(R.string.default_color))));
        // Any exception while tinting the window is printed and skipped, so the activity still
        // opens with the default status bar.
        try {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR",
                    getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 0, the default, shows the intro dialog; its negative button stores 1 so later launches
        // skip it.
        if (sharedPreferences.getInt("PRAISE_MESSAGE_HIDE", 0) == 0) {

            String praiseMessage = getResources().getString(R.string.praise_message);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            builder.content(praiseMessage);
            builder.positiveText(getResources().getString(R.string.close_str));
            builder.autoDismiss(true);
            builder.positiveColor(getResources().getColor(android.R.color.black));
            builder.negativeText(getResources().getString(R.string.dont_show_again));
            builder.negativeColor(getResources().getColor(R.color.colorPrimary));
            builder.cancelable(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // commit writes synchronously, so the flag is stored before the callback
                    // returns.
                    editor.putInt("PRAISE_MESSAGE_HIDE", 1);
                    editor.commit();
                    editor.apply();
                }
            });
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });

            builder.build().show();
        }


        backgroundIamge = (ImageView) findViewById(R.id.background_iamge);

        try {
            // With no stored OPTIONS, gson yields null, the next call throws, the outer catch logs
            // it, and imageUrl stays "".
            allOptions = sharedPreferences.getString("OPTIONS", "");
            optionsObject = gson.fromJson(allOptions, JsonObject.class);
            imageOptions = optionsObject.getAsJsonArray("praisesImages");
            try {
                // Picks an index uniformly: range equals the array size, so nextInt(range)+1 is
                // 1..size and get uses 0..size-1; with 3 images nextInt(3) gives 0..2, then 1..3,
                // then index 0..2. An empty array makes nextInt(0) throw, and the inner catch
                // leaves imageUrl as "".
                int min = 1;
                int max = imageOptions.size();

                Random rn = new Random();
                int range = max - min + 1;
                int randomNum = rn.nextInt(range) + min;
                imageUrl = imageOptions.get(randomNum - 1).getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeStack = (SwipeStack) findViewById(R.id.swipeStack);

        praises = new ArrayList<>();

        Log.d(TAG, "CL==>" + contentLanguage + "");

        // The category condition and content language both filter the local query, so the first
        // screen shows whatever the last sync stored.
        praisesList = Database.getPraises(this.condition, this.contentLanguage);
        Log.d(TAG, "PraiseList==>" + praisesList.size() + "");

        for (int i = 0; i< praisesList.size(); i++) {
            Log.d(TAG, "PraiseList==>" + gson.toJson(praisesList.get(i).getContentLanguage()));
        }
        // An empty local table shows an indeterminate, cancelable progress dialog until the sync
        // handler or the offline branch dismisses it.
        if (praisesList.size() == 0) {
            Log.d("INSIDE PRAISE IF", "");
            MaterialDialog.Builder dialog =
                new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            dialog.title(getString(R.string.updating));
            dialog.content(R.string.update_TV_information);
            dialog.progress(true, 0);
            dialog.cancelable(true);
            dialog.progressIndeterminateStyle(true);
            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Dismisses through the field, which is assigned when the dialog is shown
                    // below, before any button can be pressed.
                    progress.dismiss();
                }
            });
            dialog.negativeText(getString(R.string.dialog_option_cancel));
            dialog.negativeColor(Color.RED);
            progress = dialog.show();
        }
        // Called after the progress dialog exists, so both of its outcomes can dismiss it.
        syncData();
        Log.d("PRAISE+++++++SIZE", praisesList.size() + "");
        // The adapter keeps a reference to this same list object rather than its own list.
        adapter = new SwipeStackAdapter(praisesList);
        swipeStack.setAdapter(adapter);
        swipeStack.setListener(this);

        // Online, the track streams and the OnPreparedListener starts it once asynchronous
        // preparation ends; offline, MediaPlayer.create returns an already prepared player, so the
        // listener does not fire and playback is started by onStart.
        if (new NetworkConnectivity(this).isNetworkAvailable()) {
            url = "https://audio-files.example/1/Audio/2.mp3";
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mediaPlayer = MediaPlayer.create(this, R.raw.track1);
            mediaPlayer.setLooping(true); // Set looping
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    // Reloads from the current category condition; the argument is not used
    @SuppressLint("RestrictedApi")
    private void setData(String condition) {

        // Re-queries with the current condition and language; the result replaces praisesList so
        // swipe positions match the reloaded cards.
        praisesList = Database.getPraises(this.condition, this.contentLanguage);

        adapter.update(praisesList);
        // Resets the stack so the reloaded cards start again from the first one.
        swipeStack.resetStack();
        swipeStack.setAdapter(adapter);
        swipeStack.setListener(this);
    }

    private void syncData() {
        // Without a network, no sync runs; any progress dialog is closed and a toast is shown
        // instead.
        if (new NetworkConnectivity(this).isNetworkAvailable()) {

            final BackgroundProcessThread startSync = new BackgroundProcessThread(this);
            final PraiseSync startSyncPraise = new PraiseSync(this);
            // Runs on the main looper, so it can touch dialogs and views; any message dismisses
            // the progress dialog, and only what == 200 reloads the cards.
            @SuppressLint("HandlerLeak") final Handler praisesHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    switch (msg.what) {
                        case 200:
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setData("");
                                }
                            });
                            break;
                    }
                }
            };

            // AsyncTask.execute runs the runnable on a background executor, so the network calls
            // stay off the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> " );
                        Log.d(TAG + ":GO", "STEP 4");
                        // Both sync objects receive the same handler, so each of them can trigger
                        // a reload; an exception in getMember skips getPraises and is only logged.
                        startSync.getMember(praisesHandler, 0);

                        startSyncPraise.getPraises(praisesHandler);
                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (progress != null) {
                progress.dismiss();
            }
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View view) {

        TextView textView = (TextView) view.findViewById(R.id.textViewCard_verse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop and then release free the native player; after this the player cannot be used
        // again.
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The icon item and the title item both toggle playback and update each other, so the
            // icon and the label always agree; isSelected records the user's choice for onStart
            // and onResume.
            case R.id.play_pause:

                if (mediaPlayer.isPlaying()) {
                    item.setIcon(R.drawable.ic_action_play);
                    mediaPlayer.pause();
                    playerMenu.findItem(R.id.title_play_pause).setTitle(getString(R.string.menu_option_play));
                    isSelected = 0;
                } else {
                    item.setIcon(R.drawable.ic_action_pause);
                    playerMenu.findItem(R.id.title_play_pause).setTitle(getString(R.string.menu_option_pause));
                    mediaPlayer.start();
                    isSelected = 1;
                }
                break;
            case R.id.title_play_pause:
                if (mediaPlayer.isPlaying()) {
                    //when title_play_pause is clicked
                    item.setTitle(getString(R.string.menu_option_play));
                    mediaPlayer.pause();
                    playerMenu.findItem(R.id.play_pause).setIcon(R.drawable.ic_action_play);
                    isSelected = 0;
                } else {
                    item.setTitle(getString(R.string.menu_option_pause));
                    mediaPlayer.start();
                    playerMenu.findItem(R.id.play_pause).setIcon(R.drawable.ic_action_pause);
                    isSelected = 1;
                }
                break;
            // Each category item stores both the number for menu checking and the SQL condition,
            // then reloads the stack from the database.
            case R.id.action_all:
                item.setChecked(true);
                category = 4;
                condition = "";
                setData(condition);
                break;
            case R.id.action_father:
                item.setChecked(true);
                category = 1;
                condition = "AND category=1";
                setData(condition);
                break;
            case R.id.action_son:
                item.setChecked(true);
                category = 2;
                condition = "AND category=2";
                setData(condition);
                break;
            case R.id.action_holy_spirit:
                item.setChecked(true);
                category = 3;
                condition = "AND category=3";
                setData(condition);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Every branch falls through to the superclass, whose return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStackEmpty() {

        // Reloads with the same condition when the last card is swiped, so the cards repeat for as
        // long as the user keeps swiping.
        setData(condition);

    }

    @Override
    public void onViewSwipedToLeft(int position) {
        // The position indexes praisesList, which setData keeps in step with the adapter's data.
        sendPraiseStat(praisesList.get(position).getId());
    }

    @Override
    public void onViewSwipedToRight(int position) {
        sendPraiseStat(praisesList.get(position).getId());
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeEnd(int position) {
    }

    @Override
    public void onSwipeProgress(int position, float progress) {
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Kept so onOptionsItemSelected and onResume can reach both play/pause items; it is null
        // until the menu has first been prepared.
        playerMenu = menu;

        // Inflates only once, because this runs on every menu invalidation and would otherwise add
        // duplicate items.
        if (menu.findItem(R.id.play_pause) == null) {
            getMenuInflater().inflate(R.menu.praise_menu, menu);
        }
        MenuItem playPause = menu.findItem(R.id.play_pause);
        // Maps category to its item, for example 2 to action_son; 4 and any value outside 1 to 3
        // check action_all.
        MenuItem category = menu.findItem(this.category == 1 ? R.id.action_father
            : this.category == 2 ? R.id.action_son
            : this.category == 3 ? R.id.action_holy_spirit : R.id.action_all);
        playPause.setIcon(isSelected == 0 ? R.drawable.ic_action_play : R.drawable.ic_action_pause);
        category.setChecked(true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume playerMenu may still be null; the exception is swallowed, and in the
        // last branch start() has already run before the menu access fails.
        try {
            if (mediaPlayer.isPlaying()) {
                playerMenu.findItem(R.id.play_pause).setIcon(R.drawable.ic_action_pause);
                playerMenu.findItem(R.id.title_play_pause).setTitle(getString(R.string.menu_option_pause));
            } else if (isSelected == 0) {
                playerMenu.findItem(R.id.play_pause).setIcon(R.drawable.ic_action_play);
                playerMenu.findItem(R.id.title_play_pause).setTitle(getString(R.string.menu_option_play));
            } else {
                mediaPlayer.start();
                playerMenu.findItem(R.id.play_pause).setIcon(R.drawable.ic_action_pause);
                playerMenu.findItem(R.id.title_play_pause).setTitle(getString(R.string.menu_option_pause));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips playback when the user paused from the menu; otherwise playback resumes from the
        // position saved in onPause, which is 0 on first start.
        if (isSelected != 0) {
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.start();
        }

        // PowerManager.FULL_WAKE_LOCK keeps the device awake while the player plays and needs the
        // WAKE_LOCK permission.
        mediaPlayer.setWakeMode(this, PowerManager.FULL_WAKE_LOCK);
    }

    @Override
    protected void onPause() {
        // Saves the position before pausing so onStart can seek back to it.
        currentPosition = mediaPlayer.getCurrentPosition();
        mediaPlayer.pause();
        super.onPause();
    }

    /**
     * Posts {"praiseId": id} to praiseStat/create through dbHelper; a null Call from formSubmit
     * means nothing is sent.
     */
    public void sendPraiseStat(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("praiseId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Call call = this.dbHelper.formSubmit(this, "praiseStat/create", jsonObject, "POST");
            if (call != null) {
                // enqueue runs the request on OkHttp's threads; failures are only logged, and the
                // response is never shown to the user.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("FAIL FAIL FAIL", "INSIDE FAIL");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Log.d("SUCCESS SUCCESS SUCCESS", "INSIDE SUCCESS");
                        try {
                            // Reads the body to the end so the connection can be reused; OkHttp's
                            // string() already closes the body.
                            response.body().string();
                            response.body().close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Inner class, so getView can use the activity's inflater, imageOptions and imageUrl.
     */
    public class SwipeStackAdapter extends BaseAdapter {

        private List<Praises> mData;
        private Context context;

        public SwipeStackAdapter(List<Praises> data) {

            this.mData = data;
        }

        @Override
        public int getCount() {

            return mData.size();
        }

        @Override
        public String getItem(int position) {

            // Returns the praise object's toString form, not its text.
            return String.valueOf(mData.get(position));
        }

        @Override
        public long getItemId(int position) {

            // Uses the position as the id, so ids change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {

            // Inflates a card only when there is no view to reuse.
            if (contentView == null) {

                contentView = getLayoutInflater().inflate(R.layout.swipe_card, parent, false);
            }

            final ImageView imageView = (ImageView) contentView.findViewById(R.id.praise_image_view);
            final TextView textView = (TextView) contentView.findViewById(R.id.textViewCard);
            final TextView textViewFalse = (TextView) contentView.findViewById(R.id.textViewCard2);

            // Both text views receive the praise; the verse click below hides the first and shows
            // the second.
            textView.setText(mData.get(position).getPraise().toString());

            textViewFalse.setText(mData.get(position).getPraise().toString());

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerCropTransform());
            try {
                // Cycles images by position: with 3 images, position 4 uses index 1. A null
                // imageOptions throws here, and imageUrl keeps its previous value.
                int index = position % imageOptions.size();
                imageUrl = imageOptions.get(index).getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!imageUrl.equals("")) {
                Glide.with(PraisesHome.this)
                        .applyDefaultRequestOptions(options)
                        .load(imageUrl)
                        .into(imageView);
            }

            final TextView verseTextOption = (TextView) contentView.findViewById(R.id.textViewCard_verse);
            final TextView verseText = (TextView) contentView.findViewById(R.id.text_verse);

            verseText.setText(mData.get(position).getVerse().toString());
            // Tapping the verse label shows the verse, hides the label and the first praise view,
            // and shows the second praise view.
            verseTextOption.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    verseText.setVisibility(View.VISIBLE);
                    verseTextOption.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                    textViewFalse.setVisibility(View.VISIBLE);
                }
            });

            return contentView;
        }

        public void update(List<Praises> data) {

            // Clears the previous list object before switching to the new one;
            // notifyDataSetChanged makes attached views call getCount and getView again.
            this.mData.clear();
            this.mData = data;
            this.notifyDataSetChanged();
            Log.d("AAAAAAAAA", "" + data.size());
        }
    }
}
