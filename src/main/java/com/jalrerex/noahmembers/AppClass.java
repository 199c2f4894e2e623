/*
 * Keeps the whole app in the language the user picked and asks for the device's screen lock when
 * the app comes back into view. The saved "lang" value is re-applied to resources at process
 * start, on each activity create and resume, and on every configuration change. Static fields
 * record the last activity lifecycle event and whether the UI was hidden; onTrimMemory sets them
 * and onActivityResumed acts on them. onCreate must run first, because it assigns the preferences
 * and KeyguardManager that every callback reads. It also sets up crash reporting, the Fresco image
 * pipeline over OkHttp, the Tenor client, CameraX and the picture selector engine.
 */
package com.jalrerex.noahmembers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.jalrerex.noahmembers.ui.Conversation;
import com.jalrerex.noahmembers.ui.GramPostActivity;
import com.jalrerex.noahmembers.ui.MyPassesNew;
import com.jalrerex.noahmembers.ui.NoahGramSearch;
import com.jalrerex.noahmembers.ui.NotificationHome;
import com.jalrerex.noahmembers.ui.SignIn;
import com.jalrerex.noahmembers.ui.Threads;
import com.jalrerex.noahmembers.utils.PictureSelectorEngineImp;
import com.google.gson.Gson;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.app.IApp;
import com.tenor.android.core.network.ApiClient;
import com.tenor.android.core.network.ApiService;
import com.tenor.android.core.network.IApiClient;

import java.util.Locale;

import okhttp3.OkHttpClient;

public class AppClass extends Application implements IApp, Application.ActivityLifecycleCallbacks, ComponentCallbacks2,CameraXConfig.Provider {


    private static final String TAG = AppClass.class.getSimpleName();
    /**
     * Set to true only by onTrimMemory, when the last recorded event is Stop; activity create and
     * destroy clear it again.
     */
    public static boolean wasInBackground = false;
    /**
     * Holds the name of the most recent activity callback ("Create", "Start", "Resume", "Pause",
     * "Stop" or "Destroy"); before the first callback its initial value matches none of these.
     */
    public static String stateOfLifeCycle = "NNNNNNNNNN";
    /**
     * Set when the UI is hidden and consumed by the next onActivityResumed; it is static, so
     * setFlag and every instance share the one value.
     */
    static boolean lockFlag = false;
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Recomputed by each of the four language blocks from the stored "lang" value.
     */
    Locale mylocale;
    public GramPostActivity gramPostActivity;
    public Conversation conversation;
    public SignIn signIn;
    public MyPassesNew myPassesNew;
    public NotificationHome notificationHome;
    public Threads threads;
    public NoahGramSearch noahGramSearch;
    KeyguardManager keyguardManager;
    public boolean appResume = false;

    Gson gson = new Gson();
    /**
     * Relative to the package: the launch prepends getPackageName() and a dot, so with package
     * name p it starts p.ui.CheckLockCredentials.
     */
    public String credentialClassName = "ui.CheckLockCredentials";
    /**
     * Local class name of the last resumed activity; empty until the first resume.
     */
    public String classname = "";

    /**
     * Assigned in onCreate; every callback that reads "lang" depends on it being set.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    public Context getAppContext() {
        return this;
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX is given the default Camera2-backed configuration.
        return Camera2Config.defaultConfig();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine instance is returned on each call.
        return new PictureSelectorEngineImp();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        wasInBackground = false;
        stateOfLifeCycle = "Create";
        Log.d(TAG, "Create");
        // Two specific stored names map to the locales hi and mr; any other value, including the
        // empty default when nothing is saved, falls back to en.
        String language = sharedPreferences.getString("lang","");
        Log.d(TAG,"language==>2"+language);
        if (language.equals("हिंदी")){
            mylocale = new Locale("hi");
        }else if (language.equals("मराठी")){
            mylocale = new Locale("mr");
        }else{
            mylocale = new Locale("en");
        }
        // The locale is set as the JVM default and pushed into both the application's resources
        // and the base context's resources, so strings resolved through either one use it.
        Locale.setDefault(mylocale);
        Resources resources =  getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration c = resources.getConfiguration();
        c.locale = mylocale;
        resources.updateConfiguration(c, dm);
        getBaseContext().getResources().updateConfiguration(c,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed activity also clears the background marker.
        wasInBackground = false;
        stateOfLifeCycle = "Destroy";
        Log.d(TAG, "Destroy");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stateOfLifeCycle = "Pause";
        Log.d(TAG, "Pause");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stateOfLifeCycle = "Resume";
        Log.d(TAG, "Resume");
        // Records the resumed activity's name relative to the package. For example,
        // com.jalrerex.noahmembers.ui.SignIn is stored as "ui.SignIn", the same form as
        // credentialClassName.
        this.classname = activity.getLocalClassName();
        // Preferences are re-read on every resume, so a language saved while the app runs takes
        // effect when the next activity resumes.
        String language = sharedPreferences.getString("lang","");
        Log.d(TAG,"language==>3"+language);
        if (language.equals("हिंदी")){
            mylocale = new Locale("hi");
        }else if (language.equals("मराठी")){
            mylocale = new Locale("mr");
        }else{
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources resources =  getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration c = resources.getConfiguration();
        c.locale = mylocale;
        resources.updateConfiguration(c, dm);
        getBaseContext().getResources().updateConfiguration(c,
                getBaseContext().getResources().getDisplayMetrics());

        // This is the first resume after the UI was hidden. The flag is cleared so this fires
        // once, and the screen named by credentialClassName asks for the device's screen lock,
        // unless it is the one resuming or the device has no secure lock (it would have no
        // confirm intent to start). appResume is not reset here.
        if (lockFlag) {
            Log.d(TAG, "THIS IS AWESOME");
            lockFlag = false;
            appResume = true;
            // From API 23 isDeviceSecure is used; older releases only offer isKeyguardSecure.
            if (!classname.equals(credentialClassName) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? keyguardManager.isDeviceSecure() : keyguardManager.isKeyguardSecure())) {
                // Launched from the resuming activity with an explicit class name.
                activity.startActivity(new Intent().setClassName(activity, getPackageName() + "." + credentialClassName));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        stateOfLifeCycle = "Start";
        Log.d(TAG, "Start");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop is the only state that onTrimMemory checks.
        stateOfLifeCycle = "Stop";
        Log.d(TAG, "Stop");

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // newConfig is not consulted; the saved language is imposed again over whatever locale the
        // new configuration carries.
        String language = sharedPreferences.getString("lang","");
        Log.d(TAG,"language==>4"+language);
        if (language.equals("हिंदी")){
            mylocale = new Locale("hi");
        }else if (language.equals("मराठी")){
            mylocale = new Locale("mr");
        }else{
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources resources =  getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration c = resources.getConfiguration();
        c.locale = mylocale;
        resources.updateConfiguration(c, dm);
        getBaseContext().getResources().updateConfiguration(c,
                getBaseContext().getResources().getDisplayMetrics());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, AppClass.stateOfLifeCycle);
        // Activity callbacks are not delivered until onCreate returns, so the preferences assigned
        // below are ready before any callback reads them.
        registerActivityLifecycleCallbacks(this);
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        Log.d(TAG, "Activity onCreate");
        OkHttpClient okHttpClient = new OkHttpClient();
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        String language = sharedPreferences.getString("lang","");
        Log.d(TAG,"language==>1"+language);
        // set cron service to 0 call
        editor.putInt("SYNC_LOCATION", 0);
        editor.putInt("SYNC_EMPLOYEE", 0);

        editor.commit();
        editor.apply();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        okHttpClient.readTimeoutMillis();
        okHttpClient.sslSocketFactory();
        okHttpClient.hostnameVerifier();
        // Fresco loads images through the OkHttp client built above; with downsampling on, large
        // images can be decoded at reduced size.
        ImagePipelineConfig.Builder config = com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory.newBuilder(this, okHttpClient);
        config.setDownsampleEnabled(true);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this, config.build());
        registerActivityLifecycleCallbacks(this);
        registerComponentCallbacks(this);
        // Tenor API key
        ApiService.IBuilder builder1 = new ApiService.Builder<>(this, IApiClient.class);
        builder1.apiKey("YOUR_TENOR_API_KEY");
        ApiClient.init(this, builder1);
        // Fetched here for the lock check in onActivityResumed.
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // The same language mapping is applied at process start, before any activity exists.
        if (language.equals("हिंदी")){
            mylocale = new Locale("hi");
        }else if (language.equals("मराठी")){
            mylocale = new Locale("mr");
        }else{
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources resources =  getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration c = resources.getConfiguration();
        c.locale = mylocale;
        resources.updateConfiguration(c, dm);
        getBaseContext().getResources().updateConfiguration(c,
                getBaseContext().getResources().getDisplayMetrics());
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onTrimMemory(int level) {
        // A memory trim that arrives after an activity stopped marks the app as having been in the
        // background.
        if (stateOfLifeCycle.equals("Stop")) {
            wasInBackground = true;
        }
        // TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI is hidden; it arms the lock
        // prompt for the next resume.
        if (level == TRIM_MEMORY_UI_HIDDEN){
            lockFlag = true;

        }
    }

    /**
     * Writes the shared static flag: false disarms a pending lock prompt, and true causes one at
     * the next activity resume.
     */
    public void setFlag(boolean lockFlag) {
        AppClass.lockFlag = lockFlag;
    }
}
