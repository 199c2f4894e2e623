package com.jalrerex.noahmembers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: signs a seed member in at the backend stand-in the way the sign-in screen does
 * (login/sendOtp, then login/verifyOtp with the OTP the stand-in issued), stores what sign-in
 * leaves in USER_PREFERENCES, and calls the API directly to set up data.
 */
public final class TestBackend {
    public static final String API = "http://localhost:8765/api/";
    private static String token = "";

    private TestBackend() {
    }

    /** Signs in the seed member with this phone number (+91) and returns the token. */
    public static String signIn(Server server, Context context, String mobileNumber) {
        call("POST", "login/sendOtp", "countryCode", "+91", "mobileNumber", mobileNumber, "ministryId", "1");
        JsonObject res = call("POST", "login/verifyOtp", "countryCode", "+91", "mobileNumber", mobileNumber,
                "otp", server.lastOtp("+91", mobileNumber), "ministryId", "1");
        SharedPreferences.Editor editor = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, JsonElement> e : res.getAsJsonObject("data").entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v.isJsonObject() || v.isJsonArray()) editor.putString(k, v.toString());
            else if (k.equals("NOAHGRAM_INACTIVE_DURATION")) editor.putLong(k, v.getAsLong());
            else if (k.matches("MID|UID|MEM_ID|SUPER_ADMIN|ADMIN|AD_AFTER_HOW_MANY_POSTS|IS_PASS_CODE_SET|CONTENT_LANGUAGE")) editor.putInt(k, v.getAsInt());
            else editor.putString(k, v.getAsString());
        }
        editor.commit();
        token = res.get("token").getAsString();
        // FileProvider keeps the folders it shares in a static cache, which outlives the test whose
        // folders they were; each test has folders of its own.
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return token;
    }

    /** One API call as the signed-in member; fields go in the query string. Fails unless it succeeds. */
    public static JsonObject call(String method, String path, String... fields) {
        try {
            StringBuilder q = new StringBuilder("token=").append(token);
            for (int i = 0; i < fields.length; i += 2) {
                q.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(API + path + "?" + q).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                JsonObject res = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!res.get("status").getAsString().equals("success")) throw new AssertionError(path + ": " + res);
                return res;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads; a slow machine gets 30 s). */
    public static void waitFor(BooleanSupplier condition) {
        Screens.waitFor(condition);
    }
}
