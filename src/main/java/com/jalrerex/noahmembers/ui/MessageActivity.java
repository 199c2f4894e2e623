/*
 * Posts a typed message to the server and colours the toolbar, status bar and send button with the
 * saved theme colour. onCreate wires the button to send, which checks the text and the network,
 * builds a JSON body and enqueues the call from ZDBHelper.formSubmit. OkHttp reports back on its
 * own thread, so each callback returns to the UI thread with runOnUiThread before it touches the
 * dialog, button or toasts. Success closes the screen, a server error shows its errors text, and a
 * connection failure enables sending again.
 */
package com.jalrerex.noahmembers.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a new message to the ministry from the inbox (POST chat/create); it and the answer show in
 * the inbox.
 */
public class MessageActivity extends AppCompatActivity {
    private static final String TAG = MessageActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    EditText message;
    Button sendMessage;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_inbox));
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // M_COLOR holds a colour string for Color.parseColor; when it is absent, the default_color
        // resource is used instead.
        int color = Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color)));
        toolbar.setBackgroundColor(color);
        // Status bar colouring is wrapped, so a failure there is only logged and the screen still
        // opens.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        message = findViewById(R.id.message);
        sendMessage = findViewById(R.id.send_message);
        sendMessage.setBackgroundColor(color);
        sendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // The text is trimmed first, so a message of only spaces counts as empty and is rejected
        // with a toast.
        final String text = message.getText().toString().trim();
        if (text.equals("")) {
            Toast.makeText(this, getString(R.string.please_enter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("message", text);
            Call call = dbHelper.formSubmit(this, "chat/create", params, "POST");
            // When formSubmit returns no call, nothing is sent and no progress dialog is opened.
            if (call == null) {
                return;
            }
            // The button stays disabled while the request is in flight so a second tap cannot post
            // the same message twice. Each callback below dismisses the dialog and enables the
            // button again.
            progress = ProgressDialog.show(this, "", getString(R.string.sending_dialog_message));
            sendMessage.setEnabled(false);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        progress.dismiss();
                        sendMessage.setEnabled(true);
                        Toast.makeText(MessageActivity.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once here, on OkHttp's thread, and only the resulting text
                    // is passed to the UI thread.
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, res);
                    runOnUiThread(() -> {
                        progress.dismiss();
                        sendMessage.setEnabled(true);
                        try {
                            JSONObject answer = new JSONObject(res);
                            // matches treats "success" as a pattern over the whole status, so only
                            // that exact word passes; any other status shows the server's errors
                            // text.
                            if (answer.getString("status").matches("success")) {
                                Toast.makeText(MessageActivity.this, "Your message has been sent", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                CommonHelper.showError(MessageActivity.this, answer.getString("errors"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
