package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerex.noahmembers.LaunchApp;
import com.jalrerex.noahmembers.Screens;
import com.jalrerex.noahmembers.TestBackend;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.ui.Home;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import stub.backend.Server;

/** Helpers of the app shell's tests. */
final class Shell {
    private Shell() {
    }

    /**
     * A fresh install: the providers the manifest declares, the local database in this test's data
     * directory, and none of the earlier tests' activities among AppCompat's live ones (the app keeps
     * its database helper in a static, AppCompat its live activities, and a static outlives a test;
     * when EBooksHome turns the night mode on, AppCompat recreates every live activity).
     */
    static Application freshInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Database.close();
        Database.initiate(app);
        forgetLiveActivities();
        Screens.installProviders();
        return app;
    }

    /** None of the activities started before among AppCompat's live ones, which a night-mode switch recreates. */
    static void forgetLiveActivities() throws ReflectiveOperationException {
        Field live = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        live.setAccessible(true);
        ((Collection<?>) live.get(null)).clear();
    }

    /** Closes the local database, so that the next test's first use opens one in its own data directory. */
    static void uninstall(Server server) {
        server.stop();
        Database.close();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** One API call to the stand-in with the given token; the answer, whatever its status. */
    static JsonObject answer(String method, String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.API + path + "?token=" + token).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Home started as the launcher starts it, or with the given intent's extras and data. */
    static Home home(Server server, Intent intent) {
        return (Home) LaunchApp.start(server, Home.class, intent.setClass(RuntimeEnvironment.getApplication(), Home.class));
    }
}
