/*
 * Handles taps on the comment send button of a live-video screen by posting the trimmed comment to
 * "comment/create" through an OkHttp call built by home.dbHelper.formSubmit. While the request
 * runs, the send button is disabled and shows a spinning dots icon. OkHttp callbacks arrive off
 * the main thread, so every view change is posted back through home.runOnUiThread. A "success"
 * status clears the input and may show an approval toast; any other status passes the "errors"
 * field to CommonHelper.showError.
 */
package com.jalrerex.noahmembers.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CommentSendListener implements View.OnClickListener {
    /**
     * The live-video activity whose views, preferences, helpers and UI thread this listener uses.
     */
    final LiveVideoHome home;
    final InputMethodManager imm;


    CommentSendListener(LiveVideoHome home, InputMethodManager imm) {
        this.home = home;
        this.imm = imm;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input such as "   " trims to "", so it stops here with a toast before
        // any network check.
        if (home.commentContent.getText().toString().trim().equals("")) {
            Toast.makeText(home, home.getString(R.string.enter_comment_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // When no network is available the tap does nothing: no toast is shown and the button
        // stays enabled.
        NetworkConnectivity networkConnectivity = new NetworkConnectivity(home);
        boolean isInternet = networkConnectivity.isNetworkAvailable();
        if (isInternet) {
            // Disabling clicks keeps a second tap from sending a duplicate comment while this
            // request is in flight.
            home.commentSend.setClickable(false);
            home.commentSend.setImageDrawable(home.getResources().getDrawable(R.drawable.spinner_of_dots));
            // The tint comes from the saved "M_COLOR" preference, falling back to the
            // default_color resource; the same expression is reapplied when restoring the send
            // icon.
            home.commentSend.setColorFilter(Color.parseColor(home.sharedPreferences.getString("M_COLOR", home.getString(R.string.default_color))));
            Animation rot = AnimationUtils.loadAnimation(home, R.anim.rotate_anim);
            // Sets the rotation to one second, whatever duration the animation resource declares.
            rot.setDuration(1000);
            home.commentSend.startAnimation(rot);
            try {
                // The component and the current live video's id say what the comment belongs to,
                // and content is the same trimmed text checked above.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("component", home.component);
                jsonObject.put("componentId", home.liveVideos.getId());
                jsonObject.put("content", home.commentContent.getText().toString().trim());
                Log.d(LiveVideoHome.TAG, home.gson.toJson(jsonObject));
                Log.d("INSIDESUCCESS", home.gson.toJson(jsonObject));
                // A null call means no request was made, and the else branch below restores the
                // button without any toast.
                Call call = home.dbHelper.formSubmit(home, "comment/create", jsonObject, "POST");
                if (call != null) {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            home.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    home.commentSend.setClickable(true);
                                    home.commentSend.setImageDrawable(home.getResources().getDrawable(R.drawable.send));
                                    home.commentSend.setColorFilter(Color.parseColor(home.sharedPreferences.getString("M_COLOR", home.getString(R.string.default_color))));
                                    home.commentSend.setAnimation(null);
                                    Toast.makeText(home, home.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, final Response response) {
                            try {
                                // The button is restored as soon as any response arrives, before
                                // the body is read or its status checked.
                                home.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        home.commentSend.setClickable(true);
                                        home.commentSend.setImageDrawable(home.getResources().getDrawable(R.drawable.send));
                                        home.commentSend.setColorFilter(Color.parseColor(home.sharedPreferences.getString("M_COLOR", home.getString(R.string.default_color))));
                                        home.commentSend.setAnimation(null);
                                        imm.hideSoftInputFromWindow(home.commentSend.getWindowToken(), 0);
                                    }
                                });
                                // The body is read on the callback thread, not the UI thread, and
                                // can be consumed only once, so it is held in res before closing.
                                final String res = response.body().string();
                                response.body().close();
                                Log.d(LiveVideoHome.TAG, res);
                                Log.d("INSIDESUCCESS", " sucess" + res);
                                // A body that is not JSON throws here, and the outer catch only
                                // logs it, so neither the success nor the error path runs.
                                final JSONObject jsonObj = new JSONObject(res);
                                home.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // matches with a plain literal must match the whole
                                            // string, so "success" passes and "successful" does
                                            // not.
                                            if (jsonObj.getString("status").matches("success")) {
                                                // The "data" value is read as a string and parsed
                                                // again as its own object.
                                                JSONObject jsonData = new JSONObject(jsonObj.getString("data"));
                                                home.setCommentData(1);
                                                Log.d("INSIDESUCCESS", " NOTAPP" + jsonData.toString());
                                                String showMsg = null;
                                                // Only the presence of the "notApproved" key counts,
                                                // whatever its value.
                                                if (jsonData.has("notApproved")) {
                                                    showMsg = (home.getString(R.string.comment_sent_for_approval));
                                                    Toast toast = Toast.makeText(home, showMsg, Toast.LENGTH_LONG);
                                                    toast.show();
                                                }
                                                // The input is cleared only on success, so the text
                                                // stays after an error status.
                                                home.commentContent.setText("");
                                                imm.hideSoftInputFromWindow(home.commentSend.getWindowToken(), 0);
                                            } else {
                                                try {
                                                    // If the response has no "errors" field, the
                                                    // JSONException is only logged and nothing is shown.
                                                    CommonHelper.showError(home, jsonObj.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    home.commentSend.setClickable(true);
                    home.commentSend.setImageDrawable(home.getResources().getDrawable(R.drawable.send));
                    home.commentSend.setColorFilter(Color.parseColor(home.sharedPreferences.getString("M_COLOR", home.getString(R.string.default_color))));
                    home.commentSend.setAnimation(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
