/*
 * Builds a poll from a question and up to six answer rows, then sends it to the server as a
 * NoahGram post. The add button reveals the first hidden answer row, and each remove button clears
 * its row and hides it. The create button collects the non-empty answers into pollAnsList and sets
 * poll to 1, then checks the question and answer count before calling postPoll. postPoll turns
 * that list into a JSON body, submits it through ZDBHelper.formSubmit and shows a progress dialog
 * until the callback answers. The network callbacks run off the main thread and post every UI
 * change back with runOnUiThread.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoahGramPollActivity extends AppCompatActivity {

    private static final String TAG = NoahGramPollActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    ZDBHelper dbHelper = new ZDBHelper();
    EditText ansValue1, ansValue2, ansValue3, ansValue4, ansValue5, ansValue6, questionValue;
    ScrollView scrollView;
    /**
     * Flag shared between the create click and the success callback. The click sets it to 1 before
     * postPoll runs. On success a positive value resets it to 0, clears the answer list and closes
     * the screen; otherwise a confirmation dialog is shown instead.
     */
    int poll = 0;
    /**
     * Stays null until the first create click, which replaces it with a new list each time.
     * postPoll reads it and needs it to be non-null.
     */
    ArrayList<String> pollAnsList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noah_gram_poll);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Preferences are read from the private USER_PREFERENCES file. M_COLOR holds a colour
        // string for Color.parseColor, and the default_color resource is used when the key is
        // absent.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getIntent();
        setTitle("Poll");
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Window flag and status bar changes sit in a try block, so a failure here is only logged
        // and the screen still opens.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
            // their status bar colour.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        final int width = size.x;
        final int middleWidth = width / 2;

        scrollView = findViewById(R.id.poll_scroll_view);

        String options = sharedPreferences.getString("OPTIONS", "");

        JsonObject optionObject = gson.fromJson(options, JsonObject.class);
        LinearLayout questionLayout = findViewById(R.id.question_layout);
        questionValue = findViewById(R.id.poll_question_value);
        RelativeLayout createOptionContainer = findViewById(R.id.create_option_container);
        ImageView ansRemove1 = findViewById(R.id.ans_remove_1);
        ImageView ansRemove2 = findViewById(R.id.ans_remove_2);
        ImageView ansRemove3 = findViewById(R.id.ans_remove_3);
        ImageView ansRemove4 = findViewById(R.id.ans_remove_4);
        ImageView ansRemove5 = findViewById(R.id.ans_remove_5);
        ImageView ansRemove6 = findViewById(R.id.ans_remove_6);
        ansValue1 = findViewById(R.id.poll_ans_value_1);
        ansValue2 = findViewById(R.id.poll_ans_value_2);
        ansValue3 = findViewById(R.id.poll_ans_value_3);
        ansValue4 = findViewById(R.id.poll_ans_value_4);
        ansValue5 = findViewById(R.id.poll_ans_value_5);
        ansValue6 = findViewById(R.id.poll_ans_value_6);
        LinearLayout addOptionLayout = findViewById(R.id.add_option_layout);
        RelativeLayout ansLayout1 = findViewById(R.id.poll_answer1_layout);
        RelativeLayout ansLayout2 = findViewById(R.id.poll_answer2_layout);
        RelativeLayout ansLayout3 = findViewById(R.id.poll_answer3_layout);
        RelativeLayout ansLayout4 = findViewById(R.id.poll_answer4_layout);
        RelativeLayout ansLayout5 = findViewById(R.id.poll_answer5_layout);
        RelativeLayout ansLayout6 = findViewById(R.id.poll_answer6_layout);

        // Rows are checked in order 1 to 6, and the first one not VISIBLE is shown and focused. A
        // removed row is reused before later ones: with rows 1 to 3 showing and row 2 removed, the
        // next tap shows row 2 again. Once all six are visible a tap shows nothing new but still
        // scrolls.
        addOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ansLayout1.getVisibility() != View.VISIBLE) {
                    ansLayout1.setVisibility(View.VISIBLE);
                    ansValue1.requestFocus();
                } else if (ansLayout2.getVisibility() != View.VISIBLE) {
                    ansLayout2.setVisibility(View.VISIBLE);
                    ansValue2.requestFocus();
                } else if (ansLayout3.getVisibility() != View.VISIBLE) {
                    ansLayout3.setVisibility(View.VISIBLE);
                    ansValue3.requestFocus();
                } else if (ansLayout4.getVisibility() != View.VISIBLE) {
                    ansLayout4.setVisibility(View.VISIBLE);
                    ansValue4.requestFocus();
                } else if (ansLayout5.getVisibility() != View.VISIBLE) {
                    ansLayout5.setVisibility(View.VISIBLE);
                    ansValue5.requestFocus();
                } else if (ansLayout6.getVisibility() != View.VISIBLE) {
                    ansLayout6.setVisibility(View.VISIBLE);
                    ansValue6.requestFocus();
                }
                // The scroll is posted with a 100 ms delay instead of running at once, so it
                // happens after the visibility change is applied and the new row is brought into
                // view.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 100);
            }
        });

        createOptionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on every tap, so pressing create again never duplicates
                // answers. A field is skipped only when its text is exactly empty, so text made
                // only of spaces counts as an answer. Hidden rows are skipped because the remove
                // buttons clear their text. Example: with rows 1, 3 and 4 filled, the list is
                // [row1, row3, row4].
                pollAnsList = new ArrayList<>();
                if (!ansValue1.getText().toString().equals("")) {
                    pollAnsList.add(ansValue1.getText().toString());
                }
                if (!ansValue2.getText().toString().equals("")) {
                    pollAnsList.add(ansValue2.getText().toString());
                }
                if (!ansValue3.getText().toString().equals("")) {
                    pollAnsList.add(ansValue3.getText().toString());
                }
                if (!ansValue4.getText().toString().equals("")) {
                    pollAnsList.add(ansValue4.getText().toString());
                }
                if (!ansValue5.getText().toString().equals("")) {
                    pollAnsList.add(ansValue5.getText().toString());
                }
                if (!ansValue6.getText().toString().equals("")) {
                    pollAnsList.add(ansValue6.getText().toString());
                }
                // The flag is set before validation, so it is already 1 even when a toast rejects
                // the input.
                poll = 1;
                if (!questionValue.getText().toString().equals("")) {
                    Log.d(TAG, "onClick:pollAnsList: " + pollAnsList.size());
                    // At least two non-empty answers are required. With one answer only the toast
                    // is shown, and no request is made.
                    if (pollAnsList.size() >= 2) {
                        postPoll();
                    } else {
                        Toast.makeText(NoahGramPollActivity.this, "Please enter at least 2 Options.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NoahGramPollActivity.this, "Please enter question.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Text is cleared before the row is hidden because the create click reads every field
        // whether or not it is visible. Without the clear, a hidden row's old text would still be
        // sent.
        ansRemove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue1.setText("");
                ansLayout1.setVisibility(View.GONE);
            }
        });

        ansRemove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue2.setText("");
                ansLayout2.setVisibility(View.GONE);
            }
        });

        ansRemove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue3.setText("");
                ansLayout3.setVisibility(View.GONE);
            }
        });

        ansRemove4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue4.setText("");
                ansLayout4.setVisibility(View.GONE);
            }
        });

        ansRemove5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue5.setText("");
                ansLayout5.setVisibility(View.GONE);
            }
        });

        ansRemove6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ansValue6.setText("");
                ansLayout6.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the poll only when CommonHelper.isNetworkAvailable reports a connection. It expects
     * pollAnsList to have been filled by the create click. The progress dialog it opens is
     * dismissed on every callback path below.
     */
    private void postPoll() {

        if (CommonHelper.isNetworkAvailable(this)) {

            String message = getString(R.string.sending_posts_for_verification_message);

            final MaterialDialog.Builder addLocationDialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(
                    NoahGramPollActivity.this, R.style.AppTheme));
            addLocationDialogBuilder.content(message);
            addLocationDialogBuilder.progress(true, 0);
            // The progress dialog cannot be cancelled, so the user stays on it until a callback
            // dismisses it.
            addLocationDialogBuilder.cancelable(false);
            addLocationDialogBuilder.progressIndeterminateStyle(true);
            final MaterialDialog addLocationDialog = addLocationDialogBuilder.show();
            JSONObject PostParam = new JSONObject();
            try {
                PostParam.put("type", "poll");
                // Answers are numbered from 1 in list order, so gaps left by empty rows close up.
                // Example: answers from rows 1, 3 and 4 are sent as answer1, answer2 and answer3.
                for (int i = 0; i < pollAnsList.size(); i++) {
                    PostParam.put("answer" + (i + 1), pollAnsList.get(i));
                }
                if (!questionValue.getText().toString().equals("")) {
                    PostParam.put("question", questionValue.getText().toString());
                }
                Log.d(TAG, "postImages: " + PostParam.toString());
                Log.d(TAG, "postImages: Params" + PostParam.toString());

                // formSubmit returns an OkHttp Call, and enqueue runs it asynchronously. The
                // callbacks arrive on a background thread, which is why each of them posts its UI
                // work with runOnUiThread.
                Call call = dbHelper.formSubmit(NoahGramPollActivity.this, "member/noahGram/create",
                        PostParam, "POST");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addLocationDialog.dismiss();
                                Toast.makeText(NoahGramPollActivity.this, getString(R.string.message_toast_no_internet_connection),
                                        Toast.LENGTH_SHORT).show();
                                addLocationDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response r) {
                        try {
                            // The body is read into a string once and then closed. Any exception
                            // while reading or parsing is caught below, which closes the progress
                            // dialog and shows a message.
                            String data = r.body().string();
                            r.body().close();
                            Log.d(TAG, "DATAPOST" + data);
                            final JSONObject jsonObj = new JSONObject(data);
                            // String.matches needs the whole status to match the pattern, so only
                            // a status of exactly "success" takes this branch. Any other value
                            // goes to the error branch.
                            if (jsonObj.getString("status").matches("success")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: Success upload");
                                        addLocationDialog.dismiss();
                                        call.cancel();
                                        // poll was set to 1 by the create click, so this branch
                                        // resets the state and finishes the activity.
                                        if (poll > 0) {
                                            poll = 0;
                                            pollAnsList.clear();
                                            finish();
                                        } else {
                                            try {
                                                // Confirmation dialog whose close button dismisses
                                                // it and finishes the activity. autoDismiss and
                                                // canceledOnTouchOutside are off, so that button is
                                                // the intended way out.
                                                MaterialDialog.Builder pdfDialogBuilder = new MaterialDialog.Builder(NoahGramPollActivity.this);
                                                pdfDialogBuilder.title("Successful");
                                                pdfDialogBuilder.titleColor(getResources().getColor(R.color.colorPrimary));
                                                pdfDialogBuilder.negativeText(R.string.dialog_option_close);
                                                pdfDialogBuilder.autoDismiss(false);
                                                pdfDialogBuilder.canceledOnTouchOutside(false);
                                                pdfDialogBuilder.content("NoahGram Poll is submitted for approval.");
                                                pdfDialogBuilder.negativeColor(getResources().getColor(android.R.color.black));
                                                pdfDialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                                MaterialDialog pdfDialog = pdfDialogBuilder.build();
                                                try {
                                                    pdfDialog.show();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else {
                                // On a non-success status the server's "errors" value is passed to
                                // CommonHelper.showError. The dialog is dismissed before the
                                // lookup, so it closes even when "errors" is missing and the
                                // JSONException is only logged.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addLocationDialog.dismiss();
                                            CommonHelper.showError(NoahGramPollActivity.this, jsonObj.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addLocationDialog.dismiss();
                                    Toast.makeText(NoahGramPollActivity.this, "Something went wrong. Please try again.",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow (android.R.id.home) is treated like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
