/*
 * Handles the submit button of the recurrence dialog: it checks the end settings held on the
 * parent handler's fragment, builds a JSON body and posts it to member/task/createRecurrence. The
 * fragment, reached as parent.frag, is the shared state: it supplies the task id, pattern, day
 * lists, end type and end inputs, plus the HTTP helper, Gson and strings. Each accepted branch
 * shows a blocking progress dialog, enqueues the request and handles the reply on the UI thread.
 * On success both dialogs close and the fragment's getData runs; on a server error the errors text
 * is shown and the recurrence dialog stays open.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;


import java.io.IOException;


import org.json.JSONException;
import org.json.JSONObject;

import static com.jalrerex.noahmembers.ui.TaskPageDetailsFrag.TAG;
import static java.lang.Integer.parseInt;
import static java.lang.String.valueOf;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Keeps the recurrence dialog and its handler so a click can read the fragment's recurrence state
 * and close the dialog once the server accepts the request.
 */
class SubmitRecurrenceClickListener implements View.OnClickListener {

    /**
     * Gives access to frag, through which onClick reads every recurrence value it uses.
     */
    final RecurrenceDialogHandler parent;
    /**
     * Closed only after a success reply; validation toasts and server errors leave it open.
     */
    final AlertDialog finalRecurrenceDialog;

    SubmitRecurrenceClickListener(RecurrenceDialogHandler parent, AlertDialog dialog) {
        this.parent = parent;
        this.finalRecurrenceDialog = dialog;


    }

    /**
     * Picks a branch from recurrenceEndType in a fixed order: 0 submits with no end fields; 1 with
     * the label "Not Set" and 2 with the text "0" are rejected; 2 is range-checked, then
     * submitted; 1 is submitted with the chosen date; any other value is rejected. The two
     * rejection checks must come before their submitting branches, because those branches test
     * only the type.
     */
    @Override
    public void onClick(View v) {


        // Filled only by a branch that submits; the rejecting branches return while it is still
        // empty.
        JSONObject params = new JSONObject();
    // Declared final with no value so that each submitting branch assigns it exactly once and the
    // anonymous callbacks can still capture it.
    final MaterialDialog addLocationDialog;
     final String msg = parent.frag.getString(R.string.please_wait_message);
        // Type 0 means no end limit, so the body carries only the task id, the pattern and the
        // days.
        if (parent.frag.recurrenceEndType == 0) {
            Log.d(TAG, "onClick: 11111111111");
            try {
                params.put("taskId", parent.frag.taskPageData.getId());
                params.put("recurrencePattern", parent.frag.recurrencePattern);
                // recurrenceDays depends on the pattern: pattern 2 joins weekDaysList with
                // underscores, so entries 1, 3 and 5 give "1_3_5"; other patterns send
                // recurrenceMonthValue as text, so 15 becomes "15".
                params.put("recurrenceDays", parent.frag.recurrencePattern == 2 ? TextUtils.join("_", parent.frag.weekDaysList) : valueOf(parent.frag.recurrenceMonthValue));
                // Pattern 5 replaces the value just stored with minutesList joined the same way,
                // because put overwrites an existing key.
                if (parent.frag.recurrencePattern==5){
                    params.put("recurrenceDays", TextUtils.join("_", parent.frag.minutesList));
                }
                if (parent.frag.recurrenceEndType > 0)
                    params.put("recurrenceEndType", parent.frag.recurrenceEndType);
                if (parent.frag.recurrenceEndType > 0) {
                    if (parent.frag.recurrenceEndType == 2)
                        params.put("recurrenceEndValue", parent.frag.noOfOccurrrence.getText().toString());
                    else if (parent.frag.recurrenceEndType == 1)
                        params.put("recurrenceEndValue", parent.frag.recurrenceEndValue);
                }
                Log.d(TAG, "onClick: params::" + parent.frag.gson.toJson(params));

            } catch (Exception e) {
                // A failed put is only printed; the request below still goes out with the keys
                // added so far.
                e.printStackTrace();
            }
            // The progress dialog uses AppTheme through a ContextThemeWrapper around the
            // fragment's context, spins indeterminately and cannot be cancelled, so the user waits
            // for a callback to close it.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(parent.frag.getContext(), R.style.AppTheme));
            builder.content(msg);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            // show() both builds and displays the dialog; the result is the handle the callbacks
            // dismiss.
            addLocationDialog = builder.show();
            try {
                // formSubmit takes the context, endpoint path, JSON body and method; enqueue sends
                // the request asynchronously, so onClick returns at once and the callbacks run
                // later on an OkHttp background thread.
                parent.frag.dbHelper.formSubmit(parent.frag.getContext(), "member/task/createRecurrence", params, "POST").
                        enqueue(new Callback() {
                            // Network failure: the dialog and toast work is posted to the
                            // activity's UI thread, because this callback runs off it.
                            public void onFailure(Call call, IOException e) {
                                Activity activity = parent.frag.getActivity();
                                // If the fragment is no longer attached there is no activity, and
                                // the callback ends without touching the dialog.
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(parent.frag.getContext(), parent.frag.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            public void onResponse(Call call, Response response) {
                                JSONObject res = null;
                                try {
                                    // string() reads the whole body into memory, and the body is
                                    // closed before the text is parsed.
                                    String resp = response.body().string();
                                    response.body().close();

                                    Log.d(TAG, resp);
                                    res = new JSONObject(resp);
                                    // matches treats "success" as a regular expression that must
                                    // cover the whole string, so the status must be exactly
                                    // "success".
                                    if ((res.getString("status").matches("success"))) {
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                // On success the progress dialog closes first, then
                                                // the recurrence dialog, then getData runs on the
                                                // fragment.
                                                finalRecurrenceDialog.dismiss();
                                                parent.frag.getData();
                                            }
                                        });
                                    } else {
                                        // The parsed reply is copied into a final local so the
                                        // UI-thread Runnable can read its errors field.
                                        final JSONObject finalRes = res;
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    // If errors is missing, getString throws and only
                                                    // the trace is printed; the progress dialog was
                                                    // already closed on the line above.
                                                    CommonHelper.showError(parent.frag.getContext(), finalRes.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e2) {
                                    // Any failure while reading or parsing the body, a missing
                                    // status key included, closes the progress dialog without a
                                    // message, and the recurrence dialog stays open.
                                    addLocationDialog.dismiss();
                                    e2.printStackTrace();
                                }

                            }
                        });
            } catch (JSONException e) {
                // Covers an exception from formSubmit or enqueue before any callback runs: the
                // progress dialog is closed and the trace printed.
                addLocationDialog.dismiss();
                e.printStackTrace();
            } catch (Exception e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            }

        } else if (parent.frag.recurrenceEndType == 1 && parent.frag.end_on_option_date.getText().toString().equals("Not Set")) {
            // Type 1 with the date label still reading "Not Set" means no end date was chosen, so
            // the click ends with a toast.
            Log.d(TAG, "onClick: 333333");
            Toast.makeText(parent.frag.getContext(), "Please enter recurrence end value", Toast.LENGTH_SHORT).show();
            return;
        } else if (parent.frag.recurrenceEndType == 2 && parent.frag.noOfOccurrrence.getText().toString().equals("0")) {
            // Only the exact text "0" is caught here; "00" or an empty field passes this check and
            // is dealt with by the parse in the next branch.
            Log.d(TAG, "onClick: 333333");
            Toast.makeText(parent.frag.getContext(), "Please enter recurrence end value", Toast.LENGTH_SHORT).show();
            return;
        } else if (parent.frag.recurrenceEndType == 2) {
            // Occurrence-count branch: the text must parse as an int below 1000 before anything is
            // sent.
            Log.d(TAG, "onClick: 222222222");
            Log.d(TAG, "onClick: a:" + parent.frag.recurrenceEndType);
            Log.d(TAG, "onClick: ab:" + parent.frag.noOfOccurrrence.getText().toString());
            Log.d(TAG, "onClick: ac:" + parent.frag.end_on_option_date.getText().toString());
            int occurrences;
            try {
                // Empty or non-numeric text, such as "" or "ten", throws NumberFormatException and
                // ends the click with a toast.
                occurrences = parseInt(parent.frag.noOfOccurrrence.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(parent.frag.getContext(), "Please enter recurrence end value", Toast.LENGTH_SHORT).show();
                return;
            }
            // Upper bound: "999" is sent, while "1000" is rejected with a toast.
            if (occurrences >= 1000) {
                Toast.makeText(parent.frag.getContext(), "Please enter value less than 1000", Toast.LENGTH_SHORT).show();
                return;
            }

            // Builds the same body as the type 0 branch, then adds the end type and the occurrence
            // count.
            try {
                params.put("taskId", parent.frag.taskPageData.getId());
                params.put("recurrencePattern", parent.frag.recurrencePattern);
                params.put("recurrenceDays", parent.frag.recurrencePattern == 2 ? TextUtils.join("_", parent.frag.weekDaysList) : valueOf(parent.frag.recurrenceMonthValue));
                if (parent.frag.recurrencePattern==5){
                    params.put("recurrenceDays",TextUtils.join("_",parent.frag.minutesList));
                }
                if (parent.frag.recurrenceEndType > 0)
                    params.put("recurrenceEndType", parent.frag.recurrenceEndType);
                Log.d(TAG, "onClick: recurrenceEndValue::" + parent.frag.noOfOccurrrence.getText().toString());
                // The raw field text, not the parsed int, is stored, so "05" goes out as the
                // string "05".
                if (parent.frag.recurrenceEndType > 0 && parent.frag.recurrenceEndType == 2)
                    params.put("recurrenceEndValue", parent.frag.noOfOccurrrence.getText().toString());
                Log.d(TAG, "onClick: params::" + parent.frag.gson.toJson(params));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same blocking progress dialog and request as in the type 0 branch; only the body
            // differs.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(parent.frag.getContext(), R.style.AppTheme));

            builder.content(msg);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            addLocationDialog = builder.show();
            try {
                // Replies are handled as in the type 0 branch: only a success reply closes the
                // recurrence dialog and calls getData.
                parent.frag.dbHelper.formSubmit(parent.frag.getContext(), "member/task/createRecurrence", params, "POST").
                        enqueue(new Callback() {
                            public void onFailure(Call call, IOException e) {
                                Activity activity = parent.frag.getActivity();
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(parent.frag.getContext(), parent.frag.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            public void onResponse(Call call, Response response) {
                                JSONObject res = null;
                                try {
                                    String resp = response.body().string();
                                    response.body().close();

                                    Log.d(TAG, resp);
                                    res = new JSONObject(resp);
                                    if ((res.getString("status").matches("success"))) {
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                finalRecurrenceDialog.dismiss();
                                                parent.frag.getData();
                                            }
                                        });
                                    } else {
                                        final JSONObject finalRes = res;
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(parent.frag.getContext(), finalRes.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e2) {
                                    addLocationDialog.dismiss();
                                    e2.printStackTrace();
                                }

                            }
                        });
            } catch (JSONException e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            } catch (Exception e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            }

        } else if (parent.frag.recurrenceEndType == 1) {
            // End-date branch: it is reached only when the date label no longer reads "Not Set",
            // and no further check is made on the date.
            Log.d(TAG, "onClick: 222222222");
            Log.d(TAG, "onClick: a:" + parent.frag.recurrenceEndType);
            Log.d(TAG, "onClick: ab:" + parent.frag.noOfOccurrrence.getText().toString());
            Log.d(TAG, "onClick: ac:" + parent.frag.end_on_option_date.getText().toString());
            try {
                params.put("taskId", parent.frag.taskPageData.getId());
                params.put("recurrencePattern", parent.frag.recurrencePattern);
                params.put("recurrenceDays", parent.frag.recurrencePattern == 2 ? TextUtils.join("_", parent.frag.weekDaysList) : valueOf(parent.frag.recurrenceMonthValue));
                if (parent.frag.recurrencePattern==5){
                    params.put("recurrenceDays",TextUtils.join("_",parent.frag.minutesList));
                }
                if (parent.frag.recurrenceEndType > 0)
                    params.put("recurrenceEndType", parent.frag.recurrenceEndType);
                Log.d(TAG, "onClick: recurrenceEndValue::" + parent.frag.noOfOccurrrence.getText().toString());
                // The value sent is recurrenceEndValue, not the label text checked earlier; the
                // occurrence field is logged above but never added here.
                if (parent.frag.recurrenceEndType > 0 && parent.frag.recurrenceEndType == 1)
                    params.put("recurrenceEndValue", parent.frag.recurrenceEndValue);
                Log.d(TAG, "onClick: params::" + parent.frag.gson.toJson(params));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Progress dialog, request and reply handling match the other two submitting branches.
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(parent.frag.getContext(), R.style.AppTheme));

            builder.content(msg);
            builder.progress(true, 0);
            builder.cancelable(false);
            builder.progressIndeterminateStyle(true);
            addLocationDialog = builder.show();
            try {
                parent.frag.dbHelper.formSubmit(parent.frag.getContext(), "member/task/createRecurrence", params, "POST").
                        enqueue(new Callback() {
                            public void onFailure(Call call, IOException e) {
                                Activity activity = parent.frag.getActivity();
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        addLocationDialog.dismiss();
                                        Toast.makeText(parent.frag.getContext(), parent.frag.getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            public void onResponse(Call call, Response response) {
                                JSONObject res = null;
                                try {
                                    String resp = response.body().string();
                                    response.body().close();

                                    Log.d(TAG, resp);
                                    res = new JSONObject(resp);
                                    if ((res.getString("status").matches("success"))) {
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                finalRecurrenceDialog.dismiss();
                                                parent.frag.getData();
                                            }
                                        });
                                    } else {
                                        final JSONObject finalRes = res;
                                        parent.frag.getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    addLocationDialog.dismiss();
                                                    CommonHelper.showError(parent.frag.getContext(), finalRes.getString("errors"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e2) {
                                    addLocationDialog.dismiss();
                                    e2.printStackTrace();
                                }

                            }
                        });
            } catch (JSONException e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            } catch (Exception e) {
                addLocationDialog.dismiss();
                e.printStackTrace();
            }

        } else {
            // Any end type other than 0, 1 or 2 ends here with a toast, so a request goes out only
            // for those three types.
            Log.d(TAG, "onClick: 333333");
            Toast.makeText(parent.frag.getContext(),"Please enter recurrence end value",Toast.LENGTH_SHORT).show();
            return;
        }
    }


}
