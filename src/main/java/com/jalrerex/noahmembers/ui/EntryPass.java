/*
 * Lets the user check members in or out of an event in one of four ways: a back-camera or
 * front-camera QR scan, a typed OTP checked on the device, or a phone number looked up on the
 * server. Tapping an option row sets the flags and Camera_id and clears any picked event, so the
 * required order is option, then event, then the scan button. Tapping the event row fetches
 * current events from the server, parses them into eventsList and opens EventPicker, whose choice
 * fills event and eventId. The scan button validates the chosen path, and each successful path
 * starts QRCode_Scanner_TEST with the event id and extras for that path. onResume also starts a
 * background event sync whenever the network is available.
 */
package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Country;
import com.jalrerex.noahmembers.models.Events;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class EntryPass extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {


    private static final String TAG = EntryPass.class.getSimpleName();

    /**
     * Shared Gson instance, used only to turn the nested hall_info and event_group_info objects
     * into the strings stored on each Events item.
     */
    Gson gson = new Gson();
    /**
     * Which camera the QR scanner should open: 0 (the start value, also set by the back-camera
     * option) or 1 (set by the front-camera option). It is sent as the CameraID extra on the
     * camera path only.
     */
    int Camera_id = 0;
    RelativeLayout Front_camera, Back_Camera;
    TextView Front_select, Back_select;
    RelativeLayout otpLayout;
    RelativeLayout manual;
    RelativeLayout candyPhoneLayout, candyPhoneContainer;
    RelativeLayout otp_container;
    TextView manual_select;
    TextView candyPhoneSelect;
    TextView otp_select;
    TextView phoneNumber;
    ImageView clearNumber;
    EditText otp_value;
    /**
     * The event chosen in EventPicker. validate() refuses to go on while it is null, and every
     * option tap resets it to null, so an event has to be picked after the option is chosen.
     */
    Events event = null;
    /**
     * Id of the chosen event, 0 until the picker sets it. The camera path requires it to be above
     * 0, and scanPass requires the OTP's event id to equal it.
     */
    int eventId = 0;
    String eventName = "";
    /**
     * Progress dialog for the current-events request. It is kept in a field so the network
     * callbacks and the dialog's own Cancel button can dismiss it.
     */
    MaterialDialog progress = null;
    String formattedDate = "";
    /**
     * Dial code written into the country code label each time the candyPhone option is tapped. It
     * pairs with the default region held in codeStr.
     */
    String isdCode = "+91";
    ZDBHelper dbHelper = new ZDBHelper();
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Region code passed to PhoneNumberUtil.parse as the default region. The country picker
     * replaces it with the chosen country's code.
     */
    String codeStr = "IN";
    /**
     * 0 for entry and 1 for exit, set by the two radio buttons. It is sent as the mode extra on
     * the camera and phone paths.
     */
    int mode = 0;
    String eventValue = "";
    String eventStartTime = "";
    /**
     * Events parsed from the current-events response. It is cleared and refilled on the OkHttp
     * callback thread, then passed to EventPicker from the UI thread.
     */
    List<Events> eventsList = new ArrayList<>();
    LinearLayout expiry_date_time_container;
    RadioButton entry_mode, exit_mode;
    TextView countryCode;
    Button scan_button;

    RelativeLayout eventContainer;
    TextView eventData;
    private Typeface fontAwesomeFont;
    private Date finalSelectedDueDate;
    /**
     * Cache filled by getAllCountries. Once it is non-null it is never rebuilt.
     */
    private ArrayList<Country> allCountriesList;
    private List<Country> selectedCountriesList;
    View parentLayout;

    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Locale mylocale;

    TextView expiryDateTime;
    boolean manualSelected = false;
    /**
     * Flags for the chosen option. The scan button checks candyPhoneSelected first, then
     * otpSelected, and treats both false as the camera path.
     */
    boolean otpSelected = false;
    boolean candyPhoneSelected = false;
    /**
     * Request code passed to CheckPermission for the camera and storage permission request.
     */
    int MULTIPLE_PERMISSIONS_PHOTO = 10222;

    /**
     * Decodes the country list resource once and caches it. The decoded text must be a JSON array
     * of objects that each hold name, dial_code and code strings. A missing key throws
     * JSONException, which is caught and logged, leaving in the cache whatever was added before
     * the failure. Because the field is assigned before parsing, no later call retries. Only the
     * call that builds the cache returns the list; later calls skip the block and return null, and
     * the one caller here ignores the return value.
     */
    private List<Country> getAllCountries() {

        if (allCountriesList == null) {

            try {
                allCountriesList = new ArrayList<>();
                String countrArray = EntryPass.readEncodedJsonString(this);
                Log.d(TAG, "countrArray");
                Log.d(TAG, countrArray);
                JSONArray jsonArray = new JSONArray(countrArray);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    String name = object.getString("name");
                    String dialCode = object.getString("dial_code");
                    String code = object.getString("code");

                    Country country = new Country();
                    country.setCode(code);
                    country.setName(name);
                    country.setDialCode(dialCode);


                    allCountriesList.add(country);
                }

                // selectedCountriesList starts as a full copy of the cached list.
                selectedCountriesList = new ArrayList<>();
                selectedCountriesList.addAll(allCountriesList);
                return allCountriesList;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
            }


        }

        return null;

    }

    /**
     * Looks the typed phone number up on the server and, when a member is found, opens the scanner
     * for that member. The label's dial code loses its leading plus, so +91 is sent as countryCode
     * 91, and the typed number goes as mobileNumber in a POST to getMember. A cancelable progress
     * dialog shows while the call runs, and every outcome dismisses it on the UI thread.
     */
    private void getMemberId() {

        phoneNumber = (EditText) findViewById(R.id.phone_number);
        String mobileNumber = String.valueOf(phoneNumber.getText()).trim();
        String country = countryCode.getText().toString();
        // The candyPhone option sets the label to isdCode, so it holds a character here. Stripping
        // the plus keeps the country code purely numeric for the server.
        if (country.charAt(0) == '+') {
            country = country.substring(1, country.length());
        }

        try {
            JSONObject finalObject = new JSONObject();
            finalObject.put("countryCode", country);
            finalObject.put("mobileNumber", mobileNumber);

            // formSubmit can return null; in that case nothing is sent and no dialog appears.
            Call call = dbHelper.formSubmit(this, "getMember", finalObject, "POST");
            if (call != null) {
                MaterialDialog.Builder addDonationReceiptBuilder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                addDonationReceiptBuilder.content("Getting member info...");
                addDonationReceiptBuilder.progress(true, 0);
                addDonationReceiptBuilder.cancelable(true);
                addDonationReceiptBuilder.progressIndeterminateStyle(true);
                MaterialDialog addDonationReceiptDialog = addDonationReceiptBuilder.show();

                // enqueue runs the request off the main thread. Both callbacks therefore post back
                // with runOnUiThread before touching the dialog or starting an activity.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        EntryPass.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A network failure, such as no connection or a timeout, closes
                                // the dialog and shows the no-connection toast.
                                addDonationReceiptDialog.dismiss();
                                Toast.makeText(EntryPass.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body is read fully into a string before it is closed, because a
                            // response body can be read only once.
                            String responseString = response.body().string();
                            response.body().close();
                            Log.d(TAG, responseString);
                            JSONObject jsonObject = new JSONObject(responseString);

                            // matches is a full regular-expression match, so only a status of
                            // exactly success takes this branch. Any other value, including a
                            // different letter case, goes to the error branch.
                            if (jsonObject.getString("status").matches("success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The id is read on the callback thread and captured by the
                                // Runnable. A missing data object or id throws and lands in the
                                // outer catch, which only dismisses the dialog.
                                int memberId = data.getInt("id");
                                EntryPass.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            addDonationReceiptDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The scanner receives the member id, the candyPhone flag,
                                        // the entry or exit mode and the chosen event id. No
                                        // CameraID extra is sent on this path.
                                        Intent intent = new Intent(EntryPass.this, QRCode_Scanner_TEST.class);
                                        intent.putExtra("memberId", memberId);
                                        intent.putExtra("candyPhoneFlag", candyPhoneSelected);
                                        intent.putExtra("mode", mode);
                                        intent.putExtra("EventID", eventId);
                                        startActivity(intent);
                                    }
                                });


                            } else {
                                EntryPass.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            addDonationReceiptDialog.dismiss();
                                            // The server's errors value is shown as given. If the
                                            // response has no errors key, the JSONException is
                                            // caught after the dialog has already been dismissed.
                                            CommonHelper.showError(EntryPass.this, jsonObject.getString("errors"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {

                            // Any read or parse failure only dismisses the dialog; no message is
                            // shown to the user.
                            EntryPass.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addDonationReceiptDialog.dismiss();

                                }
                            });
                            e.printStackTrace();
                        }
                    }
                });


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the server's current events and, once they are parsed, opens the event picker over
     * them. A cancelable progress dialog with a red Cancel button is shown first and stored in
     * progress. Without network it closes that dialog and shows a toast instead. The request is
     * asynchronous, so the list returned here is the new empty one; the events reach the picker
     * through eventsList, not through the return value.
     */
    private List<Events> getcurrentEvents() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(new androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppTheme));
        dialogBuilder.title(getString(R.string.updating));
        dialogBuilder.content(R.string.update_TV_information);
        dialogBuilder.progress(true, 0);
        dialogBuilder.cancelable(true);
        dialogBuilder.progressIndeterminateStyle(true);
        // The Cancel handler dismisses through the progress field, which show() below assigns
        // before any click can happen.
        dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                progress.dismiss();
            }
        });
        dialogBuilder.negativeText(getString(R.string.dialog_option_cancel));
        dialogBuilder.negativeColor(Color.RED);
        progress = dialogBuilder.show();
        List<Events> list = new ArrayList<>();
        if (CommonHelper.isNetworkAvailable(EntryPass.this)) {
            JSONObject finalResult = new JSONObject();


            try {
                // An empty JSON object is sent with a GET to member/currentEvents.
                Call call = dbHelper.formSubmit(this, "member/currentEvents", finalResult, "GET");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        EntryPass.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                Toast.makeText(EntryPass.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseString = response.body().string();
                        Log.d(TAG, "onResponse: DATA " + responseString);
                        response.body().close();
                        try {
                            // The shared list is cleared before the status is checked, so an error
                            // response leaves it empty.
                            eventsList.clear();
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getString("status").matches("success")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                Log.d(TAG, "onResponse: DATA ARRAY " + jsonArray.toString());
                                EntryPass.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        if (jsonArray.get(i) == null) {
                                            continue;
                                        }

                                        JSONObject data = jsonArray.getJSONObject(i);

                                        Events events = new Events();

                                        events.setId(data.getInt("id"));
                                        // Entries that come from the server are marked as synced
                                        // with 1.
                                        events.setSync(1);
                                        // String fields follow one rule: a value is copied only
                                        // when the key exists, is not JSON null and is not the
                                        // empty string. An absent or blank field keeps whatever
                                        // default Events has.
                                        if (data.has("name") && !data.isNull("name") && !data.getString("name").equals("") && data.getString("name") != null) {
                                            events.setName(data.getString("name"));
                                        }
                                        if (data.has("description") && !data.isNull("description") && !data.getString("description").equals("") && data.getString("description") != null) {
                                            events.setDescription(data.getString("description"));
                                        }
                                        if (data.has("eventType") && !data.isNull("eventType") && !data.getString("eventType").equals("") && data.getString("eventType") != null) {
                                            events.setEventType(data.getString("eventType"));
                                        }
                                        // eventValue skips the empty-string test, so an empty
                                        // value is copied through. openEventSelector later treats
                                        // an empty value as no date and leaves it unchanged.
                                        if (data.has("eventValue") && !data.isNull("eventValue")) {
                                            events.setEventValue(data.getString("eventValue"));
                                        }
                                        if (data.has("locationId") && !data.isNull("locationId") && !data.getString("locationId").equals("") && data.getString("locationId") != null) {
                                            events.setLocationId(data.getString("locationId"));
                                        }
                                        if (data.has("locationAddress") && !data.isNull("locationAddress") && !data.getString("locationAddress").equals("") && data.getString("locationAddress") != null) {
                                            events.setLocationAdress(data.getString("locationAddress"));
                                        }
                                        if (data.has("locationName") && !data.isNull("locationName") && !data.getString("locationName").equals("") && data.getString("locationName") != null) {
                                            events.setLocationName(data.getString("locationName"));
                                        }
                                        if (data.has("locationLat") && !data.isNull("locationLat") && !data.getString("locationLat").equals("") && data.getString("locationLat") != null) {
                                            events.setLocationLat(data.getString("locationLat"));
                                        }
                                        if (data.has("locationLon") && !data.isNull("locationLon") && !data.getString("locationLon").equals("") && data.getString("locationLon") != null) {
                                            events.setLocationLon(data.getString("locationLon"));
                                        }
                                        if (data.has("startTime") && !data.isNull("startTime") && !data.getString("startTime").equals("") && data.getString("startTime") != null) {
                                            events.setEventStartTime(data.getString("startTime"));
                                        }
                                        if (data.has("endTime") && !data.isNull("endTime") && !data.getString("endTime").equals("") && data.getString("endTime") != null) {
                                            events.setEventEndTime(data.getString("endTime"));
                                        }
                                        if (data.has("terms") && !data.isNull("terms") && !data.getString("terms").equals("") && data.getString("terms") != null) {
                                            events.setTerms(data.getString("terms"));
                                        }
                                        if (data.has("translation") && !data.isNull("translation") && !data.getString("translation").equals("") && data.getString("translation") != null) {
                                            events.setTranslation(data.getString("translation"));
                                        }
                                        // Integer fields are only null-checked. getInt accepts
                                        // numbers and numeric strings; anything else throws
                                        // JSONException, which stops parsing and shows the Unable
                                        // to load events toast.
                                        if (data.has("createdBy") && !data.isNull("createdBy")) {
                                            events.setCreatedBy(data.getInt("createdBy"));
                                        }
                                        if (data.has("updatedBy") && !data.isNull("updatedBy")) {
                                            events.setUpdatedBy(data.getInt("updatedBy"));
                                        }
                                        if (data.has("created") && !data.isNull("created") && !data.getString("created").equals("") && data.getString("created") != null) {
                                            events.setCreatedAt(data.getString("created"));
                                        }
                                        if (data.has("updated") && !data.isNull("updated") && !data.getString("updated").equals("") && data.getString("updated") != null) {
                                            events.setUpdatedAt(data.getString("updated"));
                                        }
                                        if (data.has("photo") && !data.isNull("photo") && !data.getString("photo").equals("") && data.getString("photo") != null) {
                                            events.setImageUrl(data.getString("photo"));
                                        }
                                        if (data.has("isArchived") && !data.isNull("isArchived") && !data.getString("isArchived").equals("") && data.getString("isArchived") != null) {
                                            events.setArchived(data.getInt("isArchived"));
                                        }

                                        // The isInvisible value is passed to setVisibleTo
                                        // unchanged.
                                        if (data.has("isInvisible") && !data.isNull("isInvisible")) {
                                            events.setVisibleTo(data.getInt("isInvisible"));

                                        }

                                        if (data.has("availableFor") && !data.isNull("availableFor")) {
                                            events.setAvailableFor(data.getInt("availableFor"));

                                        }

                                        if (data.has("passFeeType") && !data.isNull("passFeeType")) {
                                            events.setPassFeeType(data.getInt("passFeeType"));

                                        }

                                        if (data.has("passRequired") && !data.isNull("passRequired")) {
                                            events.setPassRequired(data.getInt("passRequired"));

                                        }

                                        if (data.has("feesForPartners") && !data.isNull("feesForPartners")) {
                                            // Fee values are read with getString and prefixed with
                                            // an empty string, so a numeric fee is stored as its
                                            // text form; for example 150 becomes "150".
                                            events.setFeesForPartners("" + data.getString("feesForPartners"));

                                        }

                                        if (data.has("feesForNonPartners") && !data.isNull("feesForNonPartners")) {
                                            events.setFeesForNonPartners("" + data.getString("feesForNonPartners"));

                                        }

                                        if (data.has("feesInUSDForPartners") && !data.isNull("feesInUSDForPartners")) {
                                            events.setFeesInUSDForPartners("" + data.getString("feesInUSDForPartners"));

                                        }

                                        if (data.has("feesInUSDForNonPartners") && !data.isNull("feesInUSDForNonPartners")) {
                                            events.setFeesInUSDForNonPartners("" + data.getString("feesInUSDForNonPartners"));

                                        }

                                        if (data.has("passAvailable") && !data.isNull("passAvailable")) {
                                            events.setTotalPassAvailable(data.getInt("passAvailable"));

                                        }

                                        if (data.has("eventGroupId") && !data.isNull("eventGroupId")) {
                                            events.setEventGroupId(data.getInt("eventGroupId"));

                                        }
                                        if (data.has("hallId") && !data.isNull("hallId")) {
                                            events.setHallId(data.getInt("hallId"));

                                        }

                                        if (data.has("partnershipExpiryDate") && !data.isNull("partnershipExpiryDate") && !data.getString("partnershipExpiryDate").equals("") && data.getString("partnershipExpiryDate") != null) {
                                            events.setPartnershipExpiryDate(data.getString("partnershipExpiryDate"));
                                        }
                                        // hall_info has to be a nested object. The string test
                                        // accepts it, then getJSONObject reads it and Gson turns
                                        // it into the text stored on the event. If the value is
                                        // not an object, the catch stores an empty string.
                                        if (data.has("hall_info") && !data.isNull("hall_info") && !data.getString("hall_info").equals("") && data.getString("hall_info") != null) {

                                            JSONObject obj = null;
                                            String hall_Info = null;
                                            try {
                                                obj = data.getJSONObject("hall_info");
                                                hall_Info = gson.toJson(obj);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                hall_Info = "";
                                            }

                                            events.setHallInfo(hall_Info);
                                        }
                                        // event_group_info is handled the same way. A failure
                                        // leaves short_name at its empty starting value, with the
                                        // same result as for hall_info.
                                        if (data.has("event_group_info") && !data.isNull("event_group_info") && !data.getString("event_group_info").equals("") && data.getString("event_group_info") != null) {

                                            JSONObject obj = null;
                                            String short_name = "";
                                            try {
                                                obj = data.getJSONObject("event_group_info");
                                                short_name = gson.toJson(obj);


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            events.setEventGroupDetails(short_name);
                                        }


                                        eventsList.add(events);


                                    }
                                }
                                // This post runs after the loop has finished, so the picker always
                                // opens on the complete list.
                                EntryPass.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "run: " + eventsList.size());
                                        openEventSelector();
                                        progress.dismiss();
                                    }
                                });


                            } else {
                                // A non-success status reads the errors key on the callback
                                // thread. If that key is missing, the JSONException goes to the
                                // catch below and the generic toast is shown instead.
                                String errors = jsonObject.getString("errors");
                                EntryPass.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        CommonHelper.showError(EntryPass.this, errors);
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EntryPass.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                    Toast.makeText(EntryPass.this, "Unable to load events", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            progress.dismiss();
            Toast.makeText(this, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
        }
        return list;
    }

    /**
     * Shows the country picker. When a country is chosen, its code is stored in codeStr for phone
     * validation and its dial code is shown in the label; for example, code IN and dial code +91.
     */
    private void openCountrySelector() {


        countryCode = (TextView) findViewById(R.id.country_code);

        // A new picker is created on each tap. Its listener is attached right after show(), before
        // the user can make a choice.
        final CountryPicker picker = CountryPicker.newInstance("SelectCountry");
        picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new CountryPicker.CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode) {

                codeStr = code;
                countryCode.setText(dialCode);
                picker.dismiss();
            }
        });

    }

    /**
     * Shows EventPicker over eventsList and records the chosen event. On selection it fills event,
     * eventId, eventName and the event label. It then reformats eventValue from yyyy-MM-dd to dd
     * MMM yyyy, and eventStartTime from HH:mm to hh:mm a, so 18:30 becomes 06:30 PM. Each reformat
     * has its own catch, so a bad date does not stop the time from being converted, and a value
     * that fails to parse keeps its raw text.
     */
    private void openEventSelector() {
        EventPicker picker = EventPicker.newInstance("event");
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", "eventList");
        // The cast works because eventsList is an ArrayList, which is Serializable. The Events
        // items also have to be Serializable for the fragment arguments to be parceled.
        bundle.putSerializable("list", (Serializable) eventsList);
        bundle.putBoolean("eventPassSelected", true);
        picker.setArguments(bundle);
        picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new EventPicker.MemberPickerListener() {
            @Override
            public void onSelectMember(Events element) {

                // scan_button relies on these fields: validate() checks event, and the camera and
                // OTP paths check eventId.
                event = element;
                eventId = event.getId();
                eventName = event.getName();
                eventData.setText(element.getName());
                eventValue = element.getEventValue();
                eventStartTime = element.getEventStartTime();

                try {
                    // SimpleDateFormat without a locale argument uses the default locale, which
                    // onCreate set from the saved language. Month names and the AM/PM marker
                    // therefore follow that language.
                    SimpleDateFormat givenDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    if (!eventValue.equals("")) {
                        Date date = givenDateFormat.parse(eventValue);
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
                        eventValue = outputFormat.format(date);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    SimpleDateFormat givenDateFormat1 = new SimpleDateFormat("HH:mm");
                    if (!eventStartTime.equals("")) {
                        Date time1 = givenDateFormat1.parse(eventStartTime);
                        SimpleDateFormat time111 = new SimpleDateFormat("hh:mm a");
                        eventStartTime = time111.format(time1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                picker.dismiss();


            }
        });

    }

    /**
     * Reads the countries_code string resource, decodes it from Base64 and returns the bytes as
     * UTF-8 text. Naming the charset by string is why the method declares
     * UnsupportedEncodingException. Input that is not valid Base64 throws
     * IllegalArgumentException, which getAllCountries catches.
     */
    private static String readEncodedJsonString(Context context) throws UnsupportedEncodingException {
        String countriesEncoded = context.getResources().getString(R.string.countries_code);
        byte[] data = Base64.decode(countriesEncoded, Base64.DEFAULT);
        return new String(data, "UTF-8");
    }

    /**
     * Checks the typed number with libphonenumber before any request is sent. An empty field shows
     * a snackbar. Otherwise the dial code without its plus and the number are joined with a space
     * and parsed with codeStr as the default region; for example, 91 plus the typed digits with
     * region IN. A number that parses but is not valid, or one whose parsing throws, shows the
     * invalid-number snackbar. The method returns true only when isValidNumber accepts the number.
     */
    private boolean validatePhoneNumber() {

        phoneNumber = (EditText) findViewById(R.id.phone_number);
        String mobileNumber = String.valueOf(phoneNumber.getText()).trim();
        String country = countryCode.getText().toString();
        if (country.charAt(0) == '+') {
            country = country.substring(1, country.length());
        }
        Log.d(TAG, "country:" + country);


        // matches("") succeeds only for an empty string. Because of the trim, a field holding only
        // spaces also counts as empty.
        if (mobileNumber.matches("")) {
            Snackbar.make(parentLayout, "Please enter phone number", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                    .show();
            return false;
        } else {
            try {

                String input = country + " " + mobileNumber;
                Phonenumber.PhoneNumber numberProto = phoneUtil.parse(input, codeStr);
                if (!phoneUtil.isValidNumber(numberProto)) {
                    Snackbar.make(parentLayout, "Please enter valid phone number", Snackbar.LENGTH_LONG)
                            .setAction("CLOSE", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                            .show();

                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                Snackbar.make(parentLayout, "Please enter valid phone number", Snackbar.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }


    /**
     * Applies the saved language, colours the screen with the saved theme colour and wires all the
     * option and button listeners. Nothing is fetched here: events load only when the event row is
     * tapped, and event sync starts in onResume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        setContentView(R.layout.entry_pass);


        // The lang preference holds the language label as shown to the user. Hindi and Marathi
        // must match exactly, while Telugu and Malayalam only need to appear within the label.
        // Anything else, including a missing value read as empty, falls back to English.
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        String lang = sharedPreferences.getString("lang", "");
        Log.d(TAG, "language+coming inLand::" + lang);

        if (lang.equals("हिंदी")) {
            mylocale = new Locale("hi");
        } else if (lang.equals("मराठी")) {
            mylocale = new Locale("mr");
        } else if (lang.contains("తెలుగు")) {
            mylocale = new Locale("te");
        } else if (lang.contains("മലയാളം")) {
            mylocale = new Locale("ml");
        } else {
            mylocale = new Locale("en");
        }
        // The locale is pushed into both the activity's resources and the base context's
        // resources, so later getString calls on this screen use the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf,
                getBaseContext().getResources().getDisplayMetrics());


        parentLayout = findViewById(android.R.id.content);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_activity_entry_pass));
        Front_camera = (RelativeLayout) findViewById(R.id.front_cam_layout);
        Back_Camera = (RelativeLayout) findViewById(R.id.back_cam_layout);
        Front_select = (TextView) findViewById(R.id.frontCamera_mode_select);
        Back_select = (TextView) findViewById(R.id.backCamera_mode_select);
        otp_container = (RelativeLayout) findViewById(R.id.otp_container);
        otp_value = (EditText) findViewById(R.id.otp_value);
        otpLayout = (RelativeLayout) findViewById(R.id.otp_layout);
        otp_select = (TextView) findViewById(R.id.otp_select);

        candyPhoneLayout = (RelativeLayout) findViewById(R.id.candy_phone_layout);
        candyPhoneContainer = (RelativeLayout) findViewById(R.id.user_number_layout);
        candyPhoneSelect = (TextView) findViewById(R.id.candy_phone_select);
        countryCode = (TextView) findViewById(R.id.country_code);
        // phone_number is stored in a TextView field here. getMemberId and validatePhoneNumber
        // look the view up again and cast it to EditText.
        phoneNumber = (TextView) findViewById(R.id.phone_number);
        clearNumber = (ImageView) findViewById(R.id.clear_number);
        entry_mode = (RadioButton) findViewById(R.id.entry_mode);
        exit_mode = (RadioButton) findViewById(R.id.exit_mode);

        // The four selection markers use the FontAwesome typeface from assets. Only the marker of
        // the chosen option is visible at a time.
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Front_select.setTypeface(fontAwesomeFont);
        Back_select.setTypeface(fontAwesomeFont);
        otp_select.setTypeface(fontAwesomeFont);
        candyPhoneSelect.setTypeface(fontAwesomeFont);
        // The back camera is the starting choice, which matches the starting Camera_id of 0.
        Back_select.setVisibility(View.VISIBLE);
        // M_COLOR falls back to the default_color resource. Color.parseColor throws on a malformed
        // value, and only the status bar calls below sit inside a try.
        Back_select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Drawing the system bar background and clearing translucency are what let
        // setStatusBarColor take effect. Any failure here is logged and ignored.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        } catch (Exception e) {
            e.printStackTrace();
        }


        eventData = (TextView) findViewById(R.id.event_val);
        eventContainer = (RelativeLayout) findViewById(R.id.event_layout);

        scan_button = (Button) findViewById(R.id.scan_button);
        // Each tap on the event row starts a fresh current-events request, and the picker opens
        // when that request returns.
        eventContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcurrentEvents();
            }
        });

        // The label forwards its taps to the row, so both start the same request.
        eventData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventContainer.performClick();
            }
        });


        // Choosing the back camera clears the chosen event and all three flags, hides the OTP and
        // phone inputs, shows only its own marker, and sets Camera_id to 0.
        Back_Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event = null;
                manualSelected = false;
                otpSelected = false;
                candyPhoneSelected = false;
                if (event == null) {

                    eventData.setText(getString(R.string.hint_select_event));
                }

                Back_select.setVisibility(View.VISIBLE);
                Back_select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                candyPhoneSelect.setVisibility(View.GONE);
                Front_select.setVisibility(View.GONE);
                otp_select.setVisibility(View.GONE);
                Camera_id = 0;
                otp_container.setVisibility(View.GONE);
                candyPhoneContainer.setVisibility(View.GONE);


            }
        });

        // Mirrors the back camera handler but sets Camera_id to 1.
        Front_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event = null;
                otpSelected = false;
                candyPhoneSelected = false;
                if (event == null) {

                    eventData.setText(getString(R.string.hint_select_event));
                }
                manualSelected = false;

                Front_select.setVisibility(View.VISIBLE);
                candyPhoneSelect.setVisibility(View.GONE);
                Front_select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                Back_select.setVisibility(View.GONE);
                otp_select.setVisibility(View.GONE);
                otp_container.setVisibility(View.GONE);
                candyPhoneContainer.setVisibility(View.GONE);

                Camera_id = 1;

            }
        });

        // The OTP option clears the event, sets otpSelected and shows only the OTP input.
        // Camera_id is left unchanged.
        otpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event = null;
                otpSelected = true;
                candyPhoneSelected = false;
                if (event == null) {


                    eventData.setText(getString(R.string.hint_select_event));
                }

                otp_select.setVisibility(View.VISIBLE);
                candyPhoneSelect.setVisibility(View.GONE);
                otp_select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                Back_select.setVisibility(View.GONE);
                Front_select.setVisibility(View.GONE);
                candyPhoneContainer.setVisibility(View.GONE);
                otp_container.setVisibility(View.VISIBLE);

            }
        });


        // The candyPhone option shows the phone input, builds the country cache if it is missing
        // and resets the label to isdCode. codeStr keeps whatever region was last picked.
        candyPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event = null;
                otpSelected = false;
                candyPhoneSelected = true;
                if (event == null) {

                    eventData.setText(getString(R.string.hint_select_event));
                }

                candyPhoneSelect.setVisibility(View.VISIBLE);
                candyPhoneSelect.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                otp_select.setVisibility(View.GONE);
                Back_select.setVisibility(View.GONE);
                Front_select.setVisibility(View.GONE);
                otp_container.setVisibility(View.GONE);
                candyPhoneContainer.setVisibility(View.VISIBLE);
                getAllCountries();
                countryCode.setText(isdCode);


            }
        });


        countryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCountrySelector();
            }
        });

        clearNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber.setText("");
            }
        });

        // Only the button that becomes checked sets mode; the unchecking callback of the other
        // button is ignored, so mode holds the last checked choice.
        entry_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mode = 0;
                }
            }
        });
        exit_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mode = 1;
                }
            }
        });
        scan_button.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        Log.d("sendingcamraId", Camera_id + "");
        // validate() runs first, so every path needs an event picked after its option. After that,
        // the phone path validates the number and looks up the member, the OTP path validates the
        // input and checks the code locally, and the camera path checks permissions and opens the
        // scanner.
        scan_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {

                    if (candyPhoneSelected) {
                        if (validatePhoneNumber()) {
                            getMemberId();
                        }
                    } else if (otpSelected) {
                        if (validateOtp()) {
                            scanPass(otp_value.getText().toString());
                        }
                    } else {
                        // eventId above 0 is a second guard on the camera path; with no event
                        // picked, a snackbar is shown instead.
                        if (eventId > 0) {

                            // Both camera and external storage permissions are required before the
                            // scanner opens.
                            String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            CheckPermission checkPermission = new CheckPermission(EntryPass.this, MULTIPLE_PERMISSIONS_PHOTO);
                            checkPermission.multiProcess(PERMISSIONS);
                            // hasPermissions is checked right after multiProcess. If it reports
                            // the permissions as missing, the scanner does not open on this tap.
                            if (checkPermission.hasPermissions(EntryPass.this, PERMISSIONS)) {
                                // permission granted

                                Intent intent = new Intent(EntryPass.this, QRCode_Scanner_TEST.class);
                                intent.putExtra("EventID", eventId);
                                intent.putExtra("CameraID", Camera_id);
                                intent.putExtra("mode", mode);
                                startActivity(intent);


                            } else {
                                // On API 23 and later, when isDNDOn reports true, a dialog offers
                                // to open the app's settings page instead.
                                if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    //dialog popup menu to open settings for enabling permission
                                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            CommonHelper.openAppSettingsPage(EntryPass.this);

                                        }
                                    };
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(EntryPass.this);
                                    android.app.AlertDialog alert = builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton("Go to Settings", dialogClickListener)
                                            .setNegativeButton("Cancel", null).create();
                                    alert.show();
                                    return;
                                }
                            }
                        } else {
                            Snackbar.make(parentLayout, "Please Select Event..", Snackbar.LENGTH_LONG)
                                    .setAction("CLOSE", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                                    .show();
                        }
                    }


                }
            }
        });


        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates the otp_history menu, which holds the action that opens OtpHistoryHome.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.otp_history, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Required by the date picker listener interface this activity implements; no date is handled
     * here.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Opening the history screen breaks out of the switch and still returns the superclass
            // result below.
            case R.id.action_otp_history: {
                Intent intent = new Intent(this, OtpHistoryHome.class);
                startActivity(intent);
                break;
            }
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }


            default:

                return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each time the screen comes back, the OTP field is emptied. When the network is up,
     * EventSync.getEvent then runs on the AsyncTask thread pool with a handler bound to the main
     * looper, so any message it sends is handled on the UI thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the field here means an OTP typed before leaving the screen is not reused on
        // return.
        otp_value.setText("");

        NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            BackgroundProcessThread backgroundProcessThread = new BackgroundProcessThread(this);


            final EventSync startEventSync = new EventSync(EntryPass.this);

            Handler dailyConfessionHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {

                    if (inputMessage.what == 200) {
                        EntryPass.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });
                    }
                }
            };
            AsyncTask.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        // getEvent runs off the main thread. Any exception it throws is logged,
                        // and the sync is skipped until the next onResume.
                        startEventSync.getEvent(dailyConfessionHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * Checks a typed OTP on the device against the locally stored event and opens the scanner for
     * the member it names. The OTP is expected as eventId-memberId-check, where check is eventId
     * times memberId times a number derived from the event's eventValue by
     * CommonHelper.formatDateOnlyDate, taken modulo 1000. For example, ids 12 and 34 with a value
     * of 15 give 6120, so the expected OTP is 12-34-120.
     */
    public void scanPass(String otp) {


        try {
            Log.d(TAG, "otp::" + otp);
            Calendar cal = Calendar.getInstance();
            // Day of the month from the device clock, 1 to 31. It is compared with the number
            // derived from the event.
            int date = cal.get(Calendar.DATE);

            // A non-numeric first part throws NumberFormatException. The outer catch only logs it,
            // so no message is shown.
            String[] splitValue = otp.split("-");
            int event_id = Integer.parseInt(splitValue[0]);
            Events event = null;
            // An event id that is not in the local store is rejected before the number of parts is
            // checked.
            if (Database.getEventData(event_id) == null) {
                Context context = getApplicationContext();
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.toast, null);
                TextView text_view = (TextView) view.findViewById(R.id.toast_text);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                text_view.setText("Please enter Correct OTP ");
                toast.show();
                return;
            }
            event = Database.getEventData(event_id);

            // Exactly three dash-separated parts are required. Fewer or more show the same message
            // as an unknown event.
            if (splitValue.length != 3) {
                Context context = getApplicationContext();
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.toast, null);
                TextView text_view = (TextView) view.findViewById(R.id.toast_text);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                text_view.setText("Please enter Correct OTP ");
                toast.show();
                return;
            }

            int member_id = Integer.parseInt(splitValue[1]);

            // The event needs an eventValue that formatDateOnlyDate turns into an integer string;
            // otherwise parseInt throws and the outer catch only logs it.
            int Evalue = Integer.parseInt(CommonHelper.formatDateOnlyDate(event.getEventValue()));


            Log.d(TAG, "onClick:OTP " + event_id + " " + member_id + Evalue);
            // This is int arithmetic, so for large ids the product wraps before % 1000 and the
            // check can even come out negative; the expected string is whatever this computation
            // yields. Because the rebuilt string is compared rather than the numbers, an input
            // with leading zeros, such as 012-34-120, never matches.
            int GenerateOTP = event_id * member_id * Evalue % 1000;
            String otpFinal = event_id + "-" + member_id + "-" + String.valueOf(GenerateOTP);
            Log.d(TAG, "onClick:OTP " + otpFinal);
            // event_id == eventId ties the OTP to the event chosen in the picker. A correct OTP
            // for another event falls through to the error toast.
            if (otpFinal.equals(otp) && event_id == eventId) {
                Log.d(TAG, "date::event::" + Evalue);
                Log.d(TAG, "date::" + date);
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Both day checks must pass. When the OTP matches but the day does not, the method
                // returns without any message. parse reads only the leading yyyy-MM-dd of
                // eventValue, so any trailing text is ignored.
                if (Evalue == date && dayFormat.format(cal.getTime()).equals(dayFormat.format(dayFormat.parse(event.getEventValue())))) {
                    Log.d(TAG, "coming 1");
                    runOnUiThread(new Runnable() {


                        public void run() {
                            Log.d(TAG, "coming 2");
                            // This path sends memberId, otpFlag and EventID, with no mode or
                            // CameraID extras.
                            Intent intent = new Intent(EntryPass.this, QRCode_Scanner_TEST.class);
                            intent.putExtra("memberId", member_id);
                            intent.putExtra("otpFlag", otpSelected);
                            intent.putExtra("EventID", event_id);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                Context context = getApplicationContext();
                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.toast, null);
                TextView text_view = (TextView) view.findViewById(R.id.toast_text);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                text_view.setText("Please enter Correct OTP ");
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the custom bottom toast from R.layout.toast and shows it only when no event is
     * chosen. A non-null event is the only rule checked here, and every scan path needs it.
     */
    public boolean validate() {
        Context context = getApplicationContext();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast, null);
        TextView text_view = (TextView) view.findViewById(R.id.toast_text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        if (event == null) {
            text_view.setText(getString(R.string.hint_select_event));
            toast.show();
            return false;
        }


        return true;
    }

    /**
     * Fails only when the OTP field is empty while the OTP option is selected. The format and
     * value of the code are left to scanPass. The toast view is inflated on every call, even when
     * it is not shown.
     */
    public boolean validateOtp() {
        Context context = getApplicationContext();
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast, null);
        TextView text_view = (TextView) view.findViewById(R.id.toast_text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
        if (otp_value.getText().toString().equals("") && otpSelected) {
            text_view.setText("Please enter OTP");
            toast.show();
            return false;
        }


        return true;
    }

}
