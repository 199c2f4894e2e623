/*
 * Runs a two-step donation flow on a dot stepper and sends the resulting receipt to the server.
 * The two step fragments push their form values into the shared `receipt` JSON through
 * `makePayment`, and read a summary back through `getData`. From there, `confirmSubmit` hands off
 * to `WebAddDonation`. Alternatively, `addReceipts` posts a `receipt/create` request, and the
 * payment callbacks post `receipt/update` with the stored `receiptId`. Replies that succeed are
 * mirrored into the local `Database` and end in a success or failure screen. `receipt`,
 * `receiptId` and the single progress dialog field are shared by every request path, so each
 * update depends on the create having set `receiptId` first.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Receipts;
import com.github.fcannizzaro.materialstepper.style.DotStepper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.razorpay.Checkout;
import com.razorpay.ExternalWalletListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.fcannizzaro.materialstepper.AbstractStep;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the payment result listener and as the callback target of both step fragments. Step
 * fragments never talk to the server themselves; they fill or read this activity's `receipt`
 * object, and every network request and result screen starts here.
 */
public class AddDonation extends DotStepper implements PaymentResultListener, AddDonationStep1.OnCallback, AddDonationStep2.OnCallback, ExternalWalletListener {

    /**
     * Only activity results carrying this request code and `RESULT_OK` are passed on to the first
     * step in `onActivityResult`.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final String TAG = AddDonation.class.getSimpleName();
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    /**
     * Preferences file read for `M_COLOR`, `MID` and `MEM_ID`, and written with `DONATION_FLAG` in
     * `confirmSubmit`.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * Opened in `onCreate` into `donationDoneSharedPref`, a separate file from `PREF_NAME`.
     */
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SharedPreferences donationDoneSharedPref;
    Gson gson = new Gson();

    /**
     * Post-incremented by `createFragment`, so the first step added gets position 1 and the second
     * gets 2.
     */
    int nextPosition = 1;
    /**
     * Both stay empty strings when the launching intent lacks the extra. They are handed to the
     * first step and copied into the `WebAddDonation` intent as `inr` and `usd`.
     */
    String amountInINR = "", amountInUSD = "";
    /**
     * A value of 0 means "not given": `component` and `componentId` are only added to requests and
     * intents when they are nonzero.
     */
    int component = 0;
    int componentId = 0;
    int eventId = 0;
    int blockAmountUpdate = 0;

    /**
     * An empty string means no passes: the value is only added to requests and intents when it is
     * non-empty.
     */
    String connectedPassIds = "";
    boolean donationDone = false;

    AddDonationStep1 zAddDonationStep1;

    ZDBHelper dbHelper = new ZDBHelper();

    /**
     * Accumulates everything about the donation. `onCreate` seeds `memberId`, and `makePayment`
     * merges in the step values. The request builders then read `amount`, `email`, `contact`,
     * `country_code`, `status`, `paymentType`, an optional `eventId`, and for payment type 2 the
     * cheque keys and `chequeImage`. Any required key that is absent makes `getString`/`getInt`
     * throw, which aborts that request.
     */
    JSONObject receipt = new JSONObject();

    /**
     * Stays 0 until a `receipt/create` or `receipt/update` reply succeeds and its `data.id` is
     * copied here. Update requests send it as `id`, and `openSuccessPaymentDialog` builds the
     * receipt link from it.
     */
    int receiptId = 0;
    /**
     * Read from the `MID` preference in `onCreate`, 0 when absent. It is part of the hashed
     * receipt link.
     */
    int ministryId = 0;

    Checkout checkout;

    /**
     * Overwritten with the `checkSum` field of a successful create reply.
     */
    String checksum = "";

    /**
     * The one progress dialog shared by the create and update paths. Each request that shows a
     * dialog replaces this reference, and the completion handlers dismiss whatever it currently
     * points to.
     */
    MaterialDialog addDonationReceiptDialog;

    /**
     * Gives each step a `position` argument from `nextPosition` and returns the same fragment, so
     * calls can be nested straight inside `addStep`.
     */
    private AbstractStep createFragment(AbstractStep fragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", nextPosition++);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Steps must be registered with `addStep` before `super.onCreate`, and the toolbar is looked
     * up only after it. Intent extras are read first so that the first step is constructed with
     * their values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setErrorTimeout(1500);
        setTitle("Make Donation");

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        donationDoneSharedPref = getSharedPreferences(PREF_NAME_FOR_DONATION, MODE_PRIVATE);
        editor = sharedPreferences.edit();

        Intent intent = getIntent();

        // This resource title is the default; it is replaced by "Special Donation" only when an
        // `amountInINR` extra is present.
        setTitle(getString(R.string.title_activity_add_donation));

        // Each `hasExtra` guard keeps the field's default (empty string or 0) when the launcher
        // did not send that key.
        if (intent.hasExtra("amountInINR")) {
            setTitle("Special Donation");
            amountInINR = intent.getStringExtra("amountInINR");
        }

        if (intent.hasExtra("amountInUSD")) {
            amountInUSD = intent.getStringExtra("amountInUSD");
        }

        if (intent.hasExtra("component")) {
            component = intent.getIntExtra("component", 0);
        }

        if (intent.hasExtra("componentId")) {
            componentId = intent.getIntExtra("componentId", 0);
        }

        if (intent.hasExtra("blockAmountUpdate")) {
            blockAmountUpdate = intent.getIntExtra("blockAmountUpdate", 0);
        }

        // The intent key is `tempEventId`, but the value travels on to the first step under the
        // key `eventId`.
        if (intent.hasExtra("tempEventId")) {
            eventId = intent.getIntExtra("tempEventId", 0);
        }

        if (intent.hasExtra("connectedPassIds")) {
            connectedPassIds = intent.getStringExtra("connectedPassIds");
        }

        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();


        // This is an `org.json` object, not an Android `Bundle`. It carries the intent values to
        // `AddDonationStep1` through its constructor, with 0 and empty strings included as-is.
        JSONObject bundle = new JSONObject();

        try {
            bundle.put("amountInINR", this.amountInINR);
            bundle.put("amountInUSD", this.amountInUSD);
            bundle.put("component", this.component);
            bundle.put("componentId", this.componentId);
            bundle.put("blockAmountUpdate", this.blockAmountUpdate);
            bundle.put("connectedPassIds", this.connectedPassIds);
            bundle.put("eventId", this.eventId);
            Log.d(TAG, gson.toJson(bundle));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first step keeps a field reference because `onActivityResult` forwards chosen
        // results to it. It receives position 1 and the second step receives position 2.
        zAddDonationStep1 = new AddDonationStep1(bundle);
        addStep(createFragment(zAddDonationStep1));
        addStep(createFragment(new AddDonationStep2()));
        super.onCreate(savedInstanceState);
        // `SRC_ATOP` replaces the icon's visible pixels with white while keeping its shape,
        // whatever colour the drawable was drawn in.
        Drawable upArrow = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // `M_COLOR` is expected to be a colour string that `Color.parseColor` accepts;
        // `default_color` is used when the preference is missing.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        setSubTitle(getString(R.string.sub_title_amount));
        // Prepares the local store before any reply can reach `addReceiptsToLocal`, which writes
        // through `Database.addReceipts`.
        Database.initiate(AddDonation.this);

        ministryId = sharedPreferences.getInt("MID", 0);

        try {
            // Seeds `memberId` (0 when the preference is missing) so that `getData` and
            // `addReceipts` can read it back from `receipt`.
            receipt.put("memberId", sharedPreferences.getInt("MEM_ID", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The status bar colour set below only shows while the window draws system bar
            // backgrounds and the translucent status flag is cleared, which is why both flags
            // change first.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Only needed on devices 5.0 or above as this supports status bar coloring
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExternalWalletSelected(String s, PaymentData paymentData) {

    }

    /**
     * Reads a receipt update's reply on the network thread. Returns null, with the dialog
     * dismissed, when it can't be read.
     */
    private String readReceiptReply(Response response) {
        // `string()` reads the whole body into memory before the explicit close. The dismissal is
        // posted through `runOnUiThread` because OkHttp calls this from its worker thread and
        // dialogs must be touched on the main thread.
        try {
            String res = response.body().string();
            response.body().close();
            return res;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (addDonationReceiptDialog != null) {
                        addDonationReceiptDialog.dismiss();
                    }
                }
            });
            return null;
        }
    }

    /**
     * Called with the payment id `s` after a checkout succeeds. It builds a `receipt/update` with
     * status 1, that payment id and the stored `receiptId`, so a create must have filled
     * `receiptId` beforehand. On a successful reply it refreshes `receiptId`, stores the returned
     * record locally and opens the receipt details.
     */
    @Override
    public void onPaymentSuccess(String s) {

        try {
            // The catch absorbs the case where no dialog has been shown yet and the field is still
            // null.
            addDonationReceiptDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            JSONObject obj = new JSONObject();

            JSONObject paymentInfo = new JSONObject();
            // These five keys must already be in `receipt` via `makePayment`. If one is missing,
            // `getString` throws and the outer catch ends the method without sending anything.
            paymentInfo.put("amount", receipt.getString("amount"));
            paymentInfo.put("email", receipt.getString("email"));
            paymentInfo.put("contact", receipt.getString("contact"));
            paymentInfo.put("country_code", receipt.getString("country_code"));
            paymentInfo.put("status", receipt.getString("status"));

            // `paymentInfo` is sent as a string produced by Gson rather than as a nested JSON
            // object.
            obj.put("paymentInfo", gson.toJson(paymentInfo));
            obj.put("status", 1);
            obj.put("paymentId", s);
            obj.put("id", receiptId);
            obj.put("paymentType", receipt.getInt("paymentType"));

            // Zero ids and an empty pass list are left out entirely, so the server sees no key
            // rather than a 0 or "".
            if (component != 0) {
                obj.put("component", component);
            }

            if (componentId != 0) {
                obj.put("componentId", componentId);
            }

            if (!connectedPassIds.equals("")) {
                obj.put("connectedPassIds", connectedPassIds);
            }

            // `isNull` also excludes an `eventId` stored as JSON null, which would make `getInt`
            // throw.
            if (receipt.has("eventId") && !receipt.isNull("eventId")) {
                obj.put("eventId", receipt.getInt("eventId"));
            }

            // Payment type 2 is the cheque case. It adds the cheque fields and, below, switches to
            // a multipart upload of the file at the `chequeImage` path instead of a plain form
            // submit.
            if (obj.getInt("paymentType") == 2) {
                obj.put("chequeNo", receipt.getString("chequeNumber"));
                obj.put("chequeDate", receipt.getString("date"));
                obj.put("bank", receipt.getString("bankName"));
                obj.put("bankBranch", receipt.getString("branchName"));
            }

            Log.d(TAG, gson.toJson(obj));

            Call call;

            if (obj.getInt("paymentType") == 2) {
                File file = new File(receipt.getString("chequeImage"));
                call = dbHelper.fileUpload(AddDonation.this, "receipt/update", obj, file, "POST");
            } else {
                call = dbHelper.formSubmit(AddDonation.this, "receipt/update", obj, "POST");
            }

            // The dialog is shown only after the call object is built, so a failure while building
            // it goes to the catch blocks without a new dialog appearing.
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(AddDonation.this, R.style.AppTheme));
            dialogBuilder.content("Processing...");
            dialogBuilder.progress(true, 0);
            dialogBuilder.cancelable(false);
            dialogBuilder.progressIndeterminateStyle(true);

            addDonationReceiptDialog = dialogBuilder.show();

            // OkHttp runs these callbacks on a background thread, so all dialog and UI work inside
            // them is posted with `runOnUiThread`.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    Log.d(TAG, "onFailure");
                    e.printStackTrace();

                    // Cancel the Dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            addDonationReceiptDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {

                    // A null result means the body could not be read; the helper has already
                    // dismissed the dialog, so nothing else runs.
                    final String res = readReceiptReply(response);
                    if (res == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, res);

                                JSONObject obj = new JSONObject(res);

                                // `matches` treats "success" as a regex over the whole string, so
                                // only an exact "success" status takes this branch.
                                if (obj.getString("status").matches("success")) {
                                    JSONObject receipt = obj.getJSONObject("data");
                                    receiptId = receipt.getInt("id");

                                    try {
                                        addDonationReceiptDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The server's `data` object is saved locally before the
                                    // details screen opens, and that screen is built from the
                                    // `receiptId` just refreshed above.
                                    addReceiptsToLocal(receipt);
                                    openSuccessPaymentDialog();

                                } else {
                                    try {
                                        addDonationReceiptDialog.dismiss();
                                        CommonHelper.showError(AddDonation.this, obj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The failure dialog follows the error message shown by
                                    // `CommonHelper.showError`. If `errors` is absent, `getString`
                                    // throws here and the outer catch only dismisses the dialog.
                                    openFailedPaymentDialog(obj.getString("errors"));
                                }
                            } catch (Exception e) {
                                addDonationReceiptDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        } catch (JSONException e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        } catch (Exception e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Called when checkout fails; the error code `i` and text `s` are not sent. It reports status
     * 2 with no `paymentId` for the stored `receiptId`. No new progress dialog is created on this
     * path, so its handlers dismiss the dialog already referenced by the field.
     */
    @Override
    public void onPaymentError(int i, String s) {

        try {
            addDonationReceiptDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            JSONObject obj = new JSONObject();

            JSONObject paymentInfo = new JSONObject();
            paymentInfo.put("amount", receipt.getString("amount"));
            paymentInfo.put("email", receipt.getString("email"));
            paymentInfo.put("contact", receipt.getString("contact"));
            paymentInfo.put("country_code", receipt.getString("country_code"));
            paymentInfo.put("status", receipt.getString("status"));

            obj.put("paymentInfo", gson.toJson(paymentInfo));
            obj.put("status", 2);
            obj.put("id", receiptId);
            obj.put("paymentType", receipt.getInt("paymentType"));
            if (component != 0) {
                obj.put("component", component);
            }

            if (componentId != 0) {
                obj.put("componentId", componentId);
            }

            if (!connectedPassIds.equals("")) {
                obj.put("connectedPassIds", connectedPassIds);
            }

            if (receipt.has("eventId") && !receipt.isNull("eventId")) {
                obj.put("eventId", receipt.getInt("eventId"));
            }

            if (obj.getInt("paymentType") == 2) {
                obj.put("chequeNo", receipt.getString("chequeNumber"));
                obj.put("chequeDate", receipt.getString("date"));
                obj.put("bank", receipt.getString("bankName"));
                obj.put("bankBranch", receipt.getString("branchName"));
            }

            Log.d(TAG, gson.toJson(obj));

            Call call;

            if (obj.getInt("paymentType") == 2) {
                File file = new File(receipt.getString("chequeImage"));
                call = dbHelper.fileUpload(AddDonation.this, "receipt/update", obj, file, "POST");
            } else {
                call = dbHelper.formSubmit(AddDonation.this, "receipt/update", obj, "POST");
            }

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "onFailure");
                    e.printStackTrace();

                    // Cancel the Dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null check covers the case where this path runs before any
                            // dialog was ever created.
                            if (addDonationReceiptDialog != null) {
                                addDonationReceiptDialog.dismiss();
                            }
                            Toast.makeText(AddDonation.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {

                    final String res = readReceiptReply(response);
                    if (res == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, res);

                                JSONObject obj = new JSONObject(res);

                                // Even when the server records the failed payment successfully,
                                // the user still sees the failure dialog, because the payment
                                // itself did not go through.
                                if (obj.getString("status").matches("success")) {
                                    JSONObject receipt = obj.getJSONObject("data");

                                    try {
                                        addDonationReceiptDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    addReceiptsToLocal(receipt);
                                    // An empty message is passed because the server accepted the
                                    // update; the failure is the payment's, not the request's.
                                    openFailedPaymentDialog("");
                                } else {
                                    try {
                                        addDonationReceiptDialog.dismiss();
                                        CommonHelper.showError(AddDonation.this, obj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    openFailedPaymentDialog(obj.getString("errors"));
                                }
                            } catch (Exception e) {
                                addDonationReceiptDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        } catch (JSONException e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        } catch (Exception e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * `super` always sees the result, but the first step only receives chosen results
     * (`REQUEST_CODE_CHOOSE` with `RESULT_OK`); cancelled or other results stop here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            zAddDonationStep1.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands the donation to `WebAddDonation` instead of posting it from here. It marks
     * `DONATION_FLAG` as 1, copies the merged receipt values and intent context into extras, and
     * finishes this activity. If `paymentType`, `amount` or `email` is missing from `receipt`, the
     * exception is caught before `startActivity` and the user stays on this screen.
     */
    @Override
    public void confirmSubmit() {
        try {

            // The flag is written before any extras are read, so it is 1 even when building the
            // intent then fails.
            editor.putInt("DONATION_FLAG", 1);
            editor.commit();
            editor.apply();

            Log.d(TAG, "confirmSubmit: " + sharedPreferences.getInt("DONATION_FLAG", 0));

            Intent intent = new Intent(AddDonation.this, WebAddDonation.class);
            intent.putExtra("paymentType", receipt.getInt("paymentType"));
            intent.putExtra("amount", receipt.getString("amount"));
            intent.putExtra("email", receipt.getString("email"));
            intent.putExtra("inr", amountInINR);
            intent.putExtra("usd", amountInUSD);


            // `eventId` comes from `receipt`, so it is whatever the steps merged in, not the
            // `eventId` field read from the launching intent.
            if (receipt.has("eventId") && !receipt.isNull("eventId")) {
                intent.putExtra("eventId", receipt.getInt("eventId"));
            }

            if (component != 0) {
                intent.putExtra("component", component);
            }

            if (componentId != 0) {
                intent.putExtra("componentId", componentId);
            }

            if (!connectedPassIds.equals("")) {
                intent.putExtra("connectedPassIds", connectedPassIds);
            }

            startActivity(intent);
            // Finishing after starting the next activity removes this stepper from the back stack,
            // so going back from `WebAddDonation` does not return here.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a summary for the step fragments from `receipt`. The setters run in order, and the
     * first missing or malformed key stops the rest. For example, without `amount` only `memberId`
     * is set, and the partly filled object is still returned rather than null.
     */
    @Override
    public Receipts getData() {

        Receipts zDonation = new Receipts();
        try {
            zDonation.setMemberId(receipt.getInt("memberId"));
            // The amount is stored in `receipt` as a string and parsed here, so "250.50" becomes
            // 250.5f. A non-numeric string throws `NumberFormatException` into the catch.
            zDonation.setAmount(Float.parseFloat(receipt.getString("amount")));
            zDonation.setPaymentType(receipt.getInt("paymentType"));
            zDonation.setEventName(receipt.getString("eventName"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return zDonation;
    }

    /**
     * Merges the step's values into `receipt` key by key. Existing keys are overwritten and keys
     * absent from `bundle` are kept, so repeated calls accumulate. The per-key catch lets one
     * failing `put` skip only that key.
     */
    @Override
    public void makePayment(JSONObject bundle) {
        try {

            Iterator iter = bundle.keys();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                try {
                    receipt.put(key, bundle.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The log only reads `email` back. If it is absent, the exception lands in the outer
            // catch after the merge has already completed.
            Log.d(TAG, receipt.getString("email"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts one receipt object from a server reply into a `Receipts` row and saves it with
     * `Database.addReceipts`. `id`, `ministryId`, `memberId`, `amount` and `status` are required;
     * if any is missing, the exception skips the save entirely. The server's
     * `createdOn`/`updatedOn`/`archivedOn` keys map to the model's `...At` setters.
     */
    private void addReceiptsToLocal(JSONObject receipt) {
        try {
            List<Receipts> zReceiptsList = new ArrayList<>();
            Log.d(TAG + ":RECEIPTS", gson.toJson(receipt));
            Receipts zReceipt = new Receipts();

            zReceipt.setId(receipt.getInt("id"));
            zReceipt.setMinistryId(receipt.getInt("ministryId"));
            zReceipt.setMemberId(receipt.getInt("memberId"));
            // Optional numeric fields are only set when present, non-null and greater than 0. A
            // `createdBy` of 0, for example, leaves the model's default untouched. `getInt` also
            // accepts numeric strings such as "3".
            if (receipt.has("paymentType") && !receipt.isNull("paymentType") && receipt.getInt("paymentType") > 0) {
                zReceipt.setPaymentType(receipt.getInt("paymentType"));
            }
            zReceipt.setAmount(receipt.getDouble("amount"));
            // Optional string fields are skipped when absent, JSON null or "", so an empty value
            // never overwrites the model's default.
            if (receipt.has("paymentInfo") && !receipt.isNull("paymentInfo") && !receipt.getString("paymentInfo").equals(""))
                zReceipt.setPaymentInfo(receipt.getString("paymentInfo"));
            zReceipt.setStatus(receipt.getInt("status"));
            if (receipt.has("paymentId") && !receipt.isNull("paymentId") && !receipt.getString("paymentId").equals(""))
                zReceipt.setPaymentId(receipt.getString("paymentId"));
            if (receipt.has("photoUrl") && !receipt.isNull("photoUrl") && !receipt.getString("photoUrl").equals(""))
                zReceipt.setPhotoUrl(receipt.getString("photoUrl"));
            if (receipt.has("comment") && !receipt.isNull("comment") && !receipt.getString("comment").equals(""))
                zReceipt.setComment(receipt.getString("comment"));
            if (receipt.has("createdOn") && !receipt.isNull("createdOn") && !receipt.getString("createdOn").equals(""))
                zReceipt.setCreatedAt(receipt.getString("createdOn"));
            if (receipt.has("createdBy") && !receipt.isNull("createdBy") && receipt.getInt("createdBy") > 0)
                zReceipt.setCreatedBy(receipt.getInt("createdBy"));
            if (receipt.has("createdByType") && !receipt.isNull("createdByType") && receipt.getInt("createdByType") > 0)
                zReceipt.setCreatedByType(receipt.getInt("createdByType"));
            if (receipt.has("updatedOn") && !receipt.isNull("updatedOn") && !receipt.getString("updatedOn").equals(""))
                zReceipt.setUpdatedAt(receipt.getString("updatedOn"));
            if (receipt.has("updatedBy") && !receipt.isNull("updatedBy") && receipt.getInt("updatedBy") > 0)
                zReceipt.setUpdatedBy(receipt.getInt("updatedBy"));
            if (receipt.has("updatedByType") && !receipt.isNull("updatedByType") && receipt.getInt("updatedByType") > 0)
                zReceipt.setUpdatedByType(receipt.getInt("updatedByType"));
            if (receipt.has("archivedOn") && !receipt.isNull("archivedOn") && !receipt.getString("archivedOn").equals(""))
                zReceipt.setArchivedAt(receipt.getString("archivedOn"));
            if (receipt.has("archivedBy") && !receipt.isNull("archivedBy") && receipt.getInt("archivedBy") > 0)
                zReceipt.setArchivedBy(receipt.getInt("archivedBy"));
            if (receipt.has("archived") && !receipt.isNull("archived") && receipt.getInt("archived") > 0)
                zReceipt.setArchived(receipt.getInt("archived"));
            if (receipt.has("archivedByType") && !receipt.isNull("archivedByType") && receipt.getInt("archivedByType") > 0)
                zReceipt.setArchivedByType(receipt.getInt("archivedByType"));
            if (receipt.has("eventId") && !receipt.isNull("eventId") && receipt.getInt("eventId") > 0)
                zReceipt.setEventId(receipt.getInt("eventId"));
            if (receipt.has("eventName") && !receipt.isNull("eventName") && !receipt.getString("eventName").equals(""))
                zReceipt.setEventName(receipt.getString("eventName"));

            // The record goes in as a one-element list, the form `Database.addReceipts` takes.
            zReceiptsList.add(zReceipt);
            Database.addReceipts(zReceiptsList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the receipt on the server through `receipt/create` and reports to `responseHandler`
     * with `what` 200 on success or 403 on failure. A success also stores `receiptId`, which the
     * later update calls depend on, and `checksum`. The early returns for a missing cheque file, a
     * null call, or no network send no message, so the caller hears nothing in those cases.
     */
    private void addReceipts(Handler responseHandler) {


        final JSONObject obj = new JSONObject();

        try {

            // `length()` counts the keys merged into `receipt` so far, including the seeded
            // `memberId`.
            Log.d(TAG, "Add Receipts => " + receipt.length());

            JSONObject paymentInfo = new JSONObject();
            paymentInfo.put("amount", receipt.getString("amount"));
            paymentInfo.put("email", receipt.getString("email"));
            paymentInfo.put("contact", receipt.getString("contact"));
            paymentInfo.put("country_code", receipt.getString("country_code"));
            paymentInfo.put("status", receipt.getString("status"));


            obj.put("paymentInfo", gson.toJson(paymentInfo));
            obj.put("memberId", receipt.getInt("memberId"));
            // The amount goes out as a number: "100" becomes 100.0.
            obj.put("amount", Float.parseFloat(receipt.getString("amount")));
            obj.put("paymentType", receipt.getInt("paymentType"));
            // Every receipt created here is sent with `createdByType` 2.
            obj.put("createdByType", 2);
            obj.put("email", receipt.getString("email"));

            if (component != 0) {
                obj.put("component", component);
            }

            if (componentId != 0) {
                obj.put("componentId", componentId);
            }

            if (!connectedPassIds.equals("")) {
                obj.put("connectedPassIds", connectedPassIds);
            }

            if (receipt.has("eventId") && !receipt.isNull("eventId")) {
                obj.put("eventId", receipt.getInt("eventId"));
            }

            // Payment types 3, 4 and 5 are created with status 0, and all others with status 1.
            // For example, type 4 gives 0 and type 1 gives 1.
            if (obj.getInt("paymentType") == 3 || obj.getInt("paymentType") == 4 || obj.getInt("paymentType") == 5) {
                obj.put("status", 0);
            } else {
                obj.put("status", 1);
            }

            // Any exception while building `obj` is only logged. A partly built `obj` still
            // reaches the next block, where a missing `paymentType` makes `getInt` throw and a 403
            // is sent.
            if (obj.getInt("paymentType") == 2) {
                obj.put("chequeNo", receipt.getString("chequeNumber"));
                obj.put("chequeDate", receipt.getString("date"));
                obj.put("bank", receipt.getString("bankName"));
                obj.put("bankBranch", receipt.getString("branchName"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(AddDonation.this, R.style.AppTheme));
        dialogBuilder.content("Processing...");
        dialogBuilder.progress(true, 0);
        dialogBuilder.cancelable(false);
        dialogBuilder.progressIndeterminateStyle(true);

        // The dialog appears before the cheque check and the connectivity check, so the offline
        // branch below has to dismiss it itself.
        addDonationReceiptDialog = dialogBuilder.show();

        try {

            Log.d(TAG,gson.toJson(obj));

            try {
                Log.d(TAG, receipt.getString("chequeImage"));
            } catch (Exception e) {

            }

            Call call;

            if (obj.getInt("paymentType") == 2) {

                File file = new File(receipt.getString("chequeImage"));

                // The cheque image must be an existing regular file at the stored path, or nothing
                // is uploaded.
                if(file.exists() && file.isFile()) {

                } else {
                    Log.d(TAG,"CAME FKHDFJ JHGUYYFVJAGFDYT");
                    return;
                }

                call = dbHelper.fileUpload(AddDonation.this, "receipt/create", obj, file, "POST");

                Log.d(TAG,"Start Call");

                if(call == null) {
                    Log.d(TAG,"CALL Object null");
                    return;
                }

            } else {

                // Connectivity is checked only for non-cheque payments; the cheque upload goes
                // straight to `enqueue`.
                NetworkConnectivity zNetworkConnectivity = new NetworkConnectivity(this);
                if (zNetworkConnectivity.isNetworkAvailable()) {

                    call = dbHelper.formSubmit(AddDonation.this, "receipt/create", obj, "POST");

                    if(call == null) {
                        return;
                    }
                } else {

                    addDonationReceiptDialog.dismiss();

                    // `Html.fromHtml` lets a font colour tag tint the title and button text of
                    // this plain AlertDialog.
                    new androidx.appcompat.app.AlertDialog.Builder(AddDonation.this)
                            .setTitle(Html.fromHtml("<font color='#C22338'>Error</font>"))
                            .setMessage("Network connection is not available, please check your internet settings.")
                            .setPositiveButton(Html.fromHtml("<font color='#C22338'>Close</font>"), null)
                            .show();
                    return;
                }

            }

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    Log.d(TAG, "onFailure");
                    e.printStackTrace();

                    // Cancel the Dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addDonationReceiptDialog.dismiss();
                            Toast.makeText(AddDonation.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // On a transport failure, 403 is sent as well, the same code the caller gets
                    // for a server-side error.
                    Handler handler = responseHandler;
                    Message completeMessage = handler.obtainMessage();
                    completeMessage.what = 403;
                    completeMessage.sendToTarget();
                }

                @Override
                public void onResponse(Call call, final Response response) {

                    // Here the whole body is read and parsed inside the UI runnable. Any read or
                    // parse error falls to the catch, which dismisses the dialog and still sends
                    // 403.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String res = response.body().string();
                                response.body().close();

                                Log.d(TAG, res);

                                JSONObject obj = new JSONObject(res);
                                Handler handler = responseHandler;
                                Message completeMessage;

                                if (obj.getString("status").matches("success")) {

                                    JSONObject receipt = obj.getJSONObject("data");
                                    // A success reply must also carry `checkSum`. Without it,
                                    // `getString` throws and the catch reports 403 even though
                                    // `data` was valid.
                                    checksum = obj.getString("checkSum");

                                    receiptId = receipt.getInt("id");

                                    try {
                                        addDonationReceiptDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    addReceiptsToLocal(receipt);
                                    completeMessage = handler.obtainMessage();
                                    completeMessage.what = 200;

                                } else {
                                    try {
                                        addDonationReceiptDialog.dismiss();
                                        CommonHelper.showError(AddDonation.this, obj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    completeMessage = handler.obtainMessage();
                                    completeMessage.what = 403;
                                }

                                // Each response, whatever branch it took, ends in exactly one
                                // message to the handler.
                                completeMessage.sendToTarget();
                            } catch (Exception e) {
                                addDonationReceiptDialog.dismiss();
                                e.printStackTrace();
                                Handler handler = responseHandler;
                                Message completeMessage = handler.obtainMessage();
                                completeMessage.what = 403;
                                completeMessage.sendToTarget();
                            }
                        }
                    });
                }
            });

        } catch (JSONException e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
            Handler handler = responseHandler;
            Message completeMessage = handler.obtainMessage();
            completeMessage.what = 403;
            completeMessage.sendToTarget();
        } catch (Exception e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
            Handler handler = responseHandler;
            Message completeMessage = handler.obtainMessage();
            completeMessage.what = 403;
            completeMessage.sendToTarget();
        }
    }

    /**
     * Relies on `toolbar` having been found in `onCreate`.
     */
    @Override
    public void setSubTitle(String subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    /**
     * The toolbar's up arrow behaves like the back button, and `super` still receives every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles a completed payment whose result arrives as an Android `Bundle`. `TXNID` becomes the
     * `paymentId`, and every bundle entry is stringified into `paramList`, which is sent as a Gson
     * string. Apart from `paramList`, the update matches `onPaymentSuccess` but carries no
     * `eventId`. Like that path, it requires `receiptId` from an earlier create.
     */
    private void onPaytmSuccess(Bundle bundle) {

        // `getString` returns null when `TXNID` is absent, and `put` with a null value leaves
        // `paymentId` out of the request.
        String orderId = bundle.getString("TXNID");

        Set<String> keys = bundle.keySet();

        JsonObject paramList = new JsonObject();

        for (String key : keys) {
            paramList.addProperty(key, bundle.get(key).toString());
        }

        Log.d(TAG, gson.toJson(paramList));

        try {
            addDonationReceiptDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            JSONObject obj = new JSONObject();

            JSONObject paymentInfo = new JSONObject();
            paymentInfo.put("amount", receipt.getString("amount"));
            paymentInfo.put("email", receipt.getString("email"));
            paymentInfo.put("contact", receipt.getString("contact"));
            paymentInfo.put("country_code", receipt.getString("country_code"));
            paymentInfo.put("status", receipt.getString("status"));

            obj.put("paymentInfo", gson.toJson(paymentInfo));
            obj.put("status", 1);
            obj.put("paymentId", orderId);
            obj.put("id", receiptId);
            obj.put("paymentType", receipt.getInt("paymentType"));

            if (component != 0) {
                obj.put("component", component);
            }

            if (componentId != 0) {
                obj.put("componentId", componentId);
            }

            if (!connectedPassIds.equals("")) {
                obj.put("connectedPassIds", connectedPassIds);
            }

            if (obj.getInt("paymentType") == 2) {
                obj.put("chequeNo", receipt.getString("chequeNumber"));
                obj.put("chequeDate", receipt.getString("date"));
                obj.put("bank", receipt.getString("bankName"));
                obj.put("bankBranch", receipt.getString("branchName"));
            }

            // `paramList` is serialised to a string, so the server receives the payment fields as
            // one JSON-formatted value.
            obj.put("paramList", gson.toJson(paramList));

            Log.d(TAG, gson.toJson(obj));

            Call call;

            if (obj.getInt("paymentType") == 2) {
                File file = new File(receipt.getString("chequeImage"));
                call = dbHelper.fileUpload(AddDonation.this, "receipt/update", obj, file, "POST");
            } else {
                call = dbHelper.formSubmit(AddDonation.this, "receipt/update", obj, "POST");
            }

            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(AddDonation.this, R.style.AppTheme));
            dialogBuilder.content("Processing...");
            dialogBuilder.progress(true, 0);
            dialogBuilder.cancelable(false);
            dialogBuilder.progressIndeterminateStyle(true);

            addDonationReceiptDialog = dialogBuilder.show();

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "onFailure");
                    e.printStackTrace();

                    // Cancel the Dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addDonationReceiptDialog.dismiss();
                            Toast.makeText(AddDonation.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) {

                    final String res = readReceiptReply(response);
                    if (res == null) {
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.d(TAG, res);

                                JSONObject obj = new JSONObject(res);

                                if (obj.getString("status").matches("success")) {
                                    JSONObject receipt = obj.getJSONObject("data");
                                    receiptId = receipt.getInt("id");

                                    try {
                                        addDonationReceiptDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    addReceiptsToLocal(receipt);
                                    openSuccessPaymentDialog();

                                } else {
                                    try {
                                        addDonationReceiptDialog.dismiss();
                                        CommonHelper.showError(AddDonation.this, obj.getString("errors"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    openFailedPaymentDialog(obj.getString("errors"));
                                }
                            } catch (Exception e) {
                                addDonationReceiptDialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

        } catch (JSONException e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        } catch (Exception e) {
            addDonationReceiptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Inflates the fixed failure layout. Its single Okay button dismisses it, and because it is
     * cancelable, back or an outside tap also closes it.
     */
    private void openFailedPaymentDialog(String error) {


        View customView = getLayoutInflater().inflate(R.layout.payment_failure_dialog, null);

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(AddDonation.this, R.style.AppTheme));
        dialogBuilder.customView(customView, true);
        dialogBuilder.cancelable(true);
        dialogBuilder.progressIndeterminateStyle(true);

        dialogBuilder.negativeText("Okay");
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        dialogBuilder.show();
    }

    /**
     * Opens the receipt details for the current `receiptId` together with a shareable link. The
     * link ends in a short check code: the last five characters of `CommonHelper.md5` applied to
     * `receiptId`, `ministryId` and "noah" joined without separators. For example, receipt 57 in
     * ministry 3 hashes "573noah" and yields `appWebUrl` + "r/57/3/" + those five characters.
     */
    private void openSuccessPaymentDialog() {

        final String hash = CommonHelper.md5("" + receiptId + ministryId + "noah");

        final String hashId = hash.substring(hash.length() - 5);

        final String link = getString(R.string.appWebUrl) + "r/" + receiptId + "/" + ministryId + "/" + hashId;

        Intent intent = new Intent(AddDonation.this, ReceiptDetails.class);
        intent.putExtra("receiptId", receiptId);
        intent.putExtra("url", link);
        // `finish` only schedules the close, so `startActivity` on the next line still runs, and
        // back from the details screen does not return here.
        finish();
        startActivity(intent);
    }

}
