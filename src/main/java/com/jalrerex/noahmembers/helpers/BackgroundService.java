/*
 * Runs an AsyncTask that does no work apart from debug logging. onPreExecute logs before the task
 * starts, doInBackground logs and returns null, and onPostExecute logs once the background step
 * has finished.
 */
package com.jalrerex.noahmembers.helpers;

import android.os.AsyncTask;
import android.util.Log;

public class BackgroundService extends AsyncTask<Void, Void, Void> {

    private final static String TAG = BackgroundService.class.getSimpleName();

    @Override
    protected Void doInBackground(Void... params) {

        Log.d(TAG, "************ RUNNING");

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        Log.d(TAG, "************ HERE BACKGROUND PROCESS EXECUTED");

    }


    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        Log.d(TAG, "************ onPreExecute: ");
    }
}
