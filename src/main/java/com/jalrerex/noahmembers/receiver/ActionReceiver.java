/*
 * Handles the broadcast sent by the bus tracking notification's action button. For the
 * "stopService" action it reopens the bus stops screen in a fresh task, carrying the bus id and
 * status from the broadcast. Whatever the action, it then closes system dialogs such as the
 * notification shade.
 */
package com.jalrerex.noahmembers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrerex.noahmembers.ui.BusCoordinatorStopsHome;
import com.google.gson.Gson;

public class ActionReceiver extends BroadcastReceiver {

    private static final String TAG = ActionReceiver.class.getSimpleName();

    Gson gson = new Gson();


    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG, "ActionReceiver receives");
        String action = intent.getStringExtra("action");

        if (action.equals("stopService")) {
            // Both extras default to 0 when absent, so a broadcast without them opens the screen
            // with busId 0 and status 0.
            int id = intent.getIntExtra("busId", 0);
            int status = intent.getIntExtra("status", 0);
            Log.d(TAG, "ID => " + id);
            Log.d(TAG, "STATUS => " + status);
            Intent i = new Intent(context, BusCoordinatorStopsHome.class);
            i.putExtra("busId", id);
            i.putExtra("status", status);
            i.putExtra("action", "stopService");
            // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
            // drops any activities already in that task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
        // Sent for every action so the notification panel collapses after the button is tapped.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
