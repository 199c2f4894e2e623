package com.jalrerex.noahmembers.shell;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.backend.Server;

/** Helpers of the app shell's tests. */
final class Shell {
    private Shell() {
    }

    /**
     * A fresh install: the providers the manifest declares, and no local database left by an
     * earlier test (the app keeps its database helper in a static, which outlives a test).
     */
    static Application freshInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Database.initiate(app);
        Database.destroy(app);
        Screens.installProviders();
        return app;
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
