package com.jalrerex.noahmembers.BackgroundCrons;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Chat;
import com.jalrerex.noahmembers.models.Dashboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sync steps the screens chain together: the global options, the member, the dashboard, the
 * inbox, view counters and read marks. Like the other *Sync classes, each step reports to the
 * caller's Handler: 200 on success, 403 with message "logout" when the server answers code
 * "0002" (the session is cleared), 402 for a failed call or any other failure, 400 when the
 * request could not be built or no network was there.
 */
public class BackgroundProcessThread {
    private static final String TAG = BackgroundProcessThread.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /** Table and counter column per counter type, as the details screens pass it. */
    private static final String[][] COUNTERS = {
            null,
            {"prayers", "prayCount"},          // 1 daily prayer
            {"dailyManna", "counter"},         // 2 daily manna
            {"dailyConfessions", "counter"},   // 3 daily confession
            {"dictionary", "dictionaryCount"}, // 4 dream dictionary
            {"events", "eventCount"},          // 5 event
    };

    private final Context context;
    private final ZDBHelper dbHelper = new ZDBHelper();
    private final SharedPreferences sharedPreferences;

    public BackgroundProcessThread(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Database.initiate(context);
    }

    /** What a step does with the data of a success reply. */
    private interface OnSuccess {
        void handle(JSONObject reply) throws JSONException;
    }

    private static void send(Handler handler, int what) {
        Message msg = handler.obtainMessage();
        msg.what = what;
        if (what == 403) {
            Bundle bundle = new Bundle();
            bundle.putString("message", "logout");
            msg.setData(bundle);
        }
        msg.sendToTarget();
    }

    private void request(String url, JSONObject params, String method, final Handler handler, final OnSuccess onSuccess) {
        Call call;
        try {
            call = dbHelper.formSubmit(context, url, params, method);
        } catch (JSONException e) {
            e.printStackTrace();
            send(handler, 400);
            return;
        }
        if (call == null) {
            send(handler, 400);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                send(handler, 402);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                response.body().close();
                Log.d(TAG, url + " => " + body);
                try {
                    JSONObject reply = new JSONObject(body);
                    if (reply.getString("status").matches("success")) {
                        onSuccess.handle(reply);
                        send(handler, 200);
                    } else if (reply.optString("code").matches("0002")) {
                        sharedPreferences.edit().clear().apply();
                        send(handler, 403);
                    } else {
                        send(handler, 402);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    send(handler, 402);
                }
            }
        });
    }

    /** Keeps the options blob and the featured items (GET member/options) in the preferences. */
    public void getGlobalOptions(Handler handler) {
        request("member/options", new JSONObject(), "GET", handler, reply -> {
            JSONObject data = reply.getJSONObject("data");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("OPTIONS", data.getJSONObject("OPTIONS").toString());
            if (data.has("FEATURED_ITEMS") && !data.isNull("FEATURED_ITEMS")) {
                editor.putString("FEATURED_ITEMS", data.get("FEATURED_ITEMS").toString());
            } else {
                editor.remove("FEATURED_ITEMS");
            }
            editor.apply();
        });
    }

    /**
     * Refreshes the member, kids, groups and receipts (GET member/details) through MembersSync,
     * which reports to the handler itself. The callers pass force 0, or 1 to fetch again at once.
     */
    public void getMember(Handler handler, int force) {
        new MembersSync(context).getMember(handler);
    }

    /** Stores the dashboard images (GET member/dashboard); removed ones come back archived. */
    public void getDashboard(Handler handler) {
        request("member/dashboard", new JSONObject(), "GET", handler, reply -> {
            JSONArray data = reply.getJSONArray("data");
            List<Dashboard> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                Dashboard d = new Dashboard();
                d.setId(o.getInt("id"));
                d.setCaption(o.optString("caption", ""));
                d.setUrl(o.optString("url", ""));
                d.setPath(o.optString("path", ""));
                d.setLandscapePath(o.optString("landscapePath", ""));
                d.setOrderValue(o.optInt("orderValue", 0));
                d.setContentLanguage(o.optInt("contentLanguage", 0));
                d.setCreatedBy(o.optInt("createdBy", 0));
                d.setCreatedAt(o.optString("createdOn", ""));
                d.setUpdatedBy(o.optInt("updatedBy", 0));
                d.setUpdatedAt(o.optString("updatedOn", ""));
                d.setArchived(o.optInt("isArchived", 0));
                d.setSync(1);
                list.add(d);
            }
            Database.initiate(context);
            Database.addDashboardImages(list);
        });
    }

    /**
     * Counts one view (POST member/incrementCount with type and id) and keeps the count the server
     * answers in the local row. type: 1 prayer, 2 daily manna, 3 daily confession, 4 dream
     * dictionary, 5 event.
     */
    public void incrementCount(int type, int id, Handler handler) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
            params.put("id", id);
        } catch (JSONException e) {
            send(handler, 400);
            return;
        }
        request("member/incrementCount", params, "POST", handler, reply -> {
            JSONObject data = reply.optJSONObject("data");
            if (data != null && data.has("count") && type > 0 && type < COUNTERS.length) {
                ContentValues values = new ContentValues();
                values.put(COUNTERS[type][1], data.getInt("count"));
                Database.initiate(context);
                Database.exeUpdateQuery(COUNTERS[type][0], values, "id = " + id);
            }
        });
    }

    /** Replaces the local inbox with the member's messages (GET member/inbox). */
    public void getInboxMessages(Handler handler) {
        request("member/inbox", new JSONObject(), "GET", handler, reply -> {
            JSONArray data = reply.getJSONArray("data");
            List<Chat> chats = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                Chat c = new Chat();
                c.setId(o.getInt("id"));
                c.setMessage(o.optString("message", ""));
                c.setIsFromMinistry(o.optInt("isFromMinistry", 0));
                c.setBroadcastId(o.optInt("broadcastId", 0));
                c.setComponent(o.optInt("component", 0));
                c.setComponentId(o.optInt("componentId", 0));
                c.setMemberId(o.optInt("memberId", 0));
                c.setIsRead(o.optInt("isRead", 0));
                c.setCreatedBy(o.optInt("createdBy", 0));
                c.setCreatedOn(o.optString("createdOn", ""));
                c.setUpdatedBy(o.optInt("updatedBy", 0));
                c.setUpdatedOn(o.optString("updatedOn", ""));
                c.setInReplyToMessage(o.optInt("inReplyToMessage", 0));
                c.setArchived(o.optInt("isArchived", 0));
                c.setArchivedOn(o.optString("archivedOn", ""));
                if (o.has("broadcastInfo") && !o.isNull("broadcastInfo")) c.setBroadcastInfo(o.get("broadcastInfo").toString());
                if (o.has("creatorInfo") && !o.isNull("creatorInfo")) c.setCreatorInfo(o.get("creatorInfo").toString());
                chats.add(c);
            }
            Database.initiate(context);
            Database.addChatMessages(chats);
        });
    }

    /** Marks the message read on the server (POST member/inbox/read) and in the local inbox. */
    public void messageMarkAsRead(int chatId, Handler handler) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", chatId);
        } catch (JSONException e) {
            send(handler, 400);
            return;
        }
        request("member/inbox/read", params, "POST", handler, reply -> {
            ContentValues values = new ContentValues();
            values.put("isRead", 1);
            Database.initiate(context);
            Database.exeUpdateQuery("chats", values, "id = " + chatId);
        });
    }
}
