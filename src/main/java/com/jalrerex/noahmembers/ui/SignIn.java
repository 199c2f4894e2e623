/*
 * Walks a member through five stacked pages in one activity, with only one visible at a time, and
 * turns the answers into a signed-in session. The pages array keeps them in the order welcome,
 * language, ministry, number, verify; showPage shows one page, and onBackPressed steps back
 * through that order. Every server call goes through request, which checks the network, shows a
 * blocking progress dialog and hands the parsed answer to an Answer on the UI thread. ministryId
 * and mobileNumber are filled on earlier pages and read by numberParams for both sendOtp and
 * verifyOtp, so the OTP is checked against the same number and ministry it was sent for.
 */
package com.jalrerex.noahmembers.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.SelectMinistry;
import com.jalrerex.noahmembers.helpers.CutCopyPaste;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Ministry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs a member in: welcome, app language, ministry, phone number, then the OTP sent to that
 * number. A verified OTP stores the session and member entries in USER_PREFERENCES and opens Home.
 */
public class SignIn extends AppCompatActivity implements SelectMinistry.OnCallback {
    private static final String TAG = SignIn.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /** Entries of the sign-in answer that the app reads with getInt or getLong; all others are strings. */
    private static final List<String> INT_KEYS = Arrays.asList("MID", "UID", "MEM_ID", "SUPER_ADMIN", "ADMIN",
            "AD_AFTER_HOW_MANY_POSTS", "IS_PASS_CODE_SET", "CONTENT_LANGUAGE");
    /**
     * Entries stored with putLong. signedIn checks INT_KEYS first, so a key listed in both would
     * be stored as an int.
     */
    private static final List<String> LONG_KEYS = Arrays.asList("NOAHGRAM_INACTIVE_DURATION");

    SharedPreferences sharedPreferences;
    /**
     * One editor serves the whole activity. saveLanguage, updateMinistree and signedIn each call
     * commit, which writes synchronously, so the values are stored before the next page or Home
     * reads them.
     */
    SharedPreferences.Editor editor;
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();
    ProgressDialog progress;

    View welcomePage, languagePage, ministryPage, numberPage, verifyPage;
    /**
     * The order of the views in this array is the order of the pages, and onBackPressed depends on
     * it.
     */
    View[] pages;
    View[] languageMarks;
    ListView ministryList;
    SelectMinistry ministryAdapter;
    List<Ministry> ministries = new ArrayList<>();
    TextView countryCode, countrySelector, mobNo, verificationMessage;
    EditText phoneNumber;
    /**
     * The six OTP boxes, in order; verifyOtp joins their text from first to last.
     */
    CutCopyPaste[] codeBoxes;

    /** 1 English, 2 हिंदी, 3 मराठी, 4 తెలుగు, 5 മലയാളം, as Home stores them. */
    int selectedLanguage = 1;
    /**
     * 0 means no ministry is chosen yet, and the ministry page's next button refuses to move on
     * while it stays 0.
     */
    int ministryId = 0;
    /**
     * Set from the trimmed field when the number is submitted. It is reused when the code is
     * resent or verified, and it is passed to registration.
     */
    String mobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        welcomePage = findViewById(R.id.welcome_page_container);
        languagePage = findViewById(R.id.select_language_container);
        ministryPage = findViewById(R.id.select_ministree);
        numberPage = findViewById(R.id.accept_number_container);
        verifyPage = findViewById(R.id.verify_number_container);
        // onBackPressed shows pages[i - 1] when pages[i] is visible, so the array order must match
        // the order of the pages.
        pages = new View[]{welcomePage, languagePage, ministryPage, numberPage, verifyPage};

        // Welcome
        welcomePage.findViewById(R.id.continueButton).setOnClickListener(v -> showPage(languagePage));
        welcomePage.findViewById(R.id.termsAndConditions).setOnClickListener(v -> {
            Intent intent = new Intent(SignIn.this, TermsAndConditions.class);
            intent.putExtra("url", getString(R.string.appWebUrl) + "#terms");
            startActivity(intent);
        });

        // Language
        int[] containers = {R.id.english_container, R.id.hindi_container, R.id.marathi_container, R.id.telugu_container, R.id.malayalam_container};
        int[] marks = {R.id.english_selected, R.id.hindi_selected, R.id.marathi_selected, R.id.telugu_selected, R.id.malayalam_selected};
        languageMarks = new View[marks.length];
        // Starts from a previously stored language, or 1 when none is stored, so the earlier
        // choice is already marked.
        selectedLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        for (int i = 0; i < containers.length; i++) {
            // Container i maps to the 1-based language code i + 1, the numbering that
            // selectLanguage and saveLanguage use; the third container, for example, gives 3.
            final int language = i + 1;
            languageMarks[i] = languagePage.findViewById(marks[i]);
            languagePage.findViewById(containers[i]).setOnClickListener(v -> selectLanguage(language));
        }
        selectLanguage(selectedLanguage);
        // The language is saved and the ministry page is shown before the ministries load, so the
        // list fills in on a page that is already visible. Each press requests the list again and
        // replaces it.
        languagePage.findViewById(R.id.set_language_button).setOnClickListener(v -> {
            saveLanguage();
            showPage(ministryPage);
            getBasicData();
        });

        // Ministry
        ministryList = ministryPage.findViewById(R.id.ministry_list);
        ministryPage.findViewById(R.id.nextButton).setOnClickListener(v -> {
            // Blocks the number page until updateMinistree has set a non-zero id, either from a
            // tap or because only one ministry came back.
            if (ministryId == 0) {
                Toast.makeText(SignIn.this, "Please select your ministry", Toast.LENGTH_SHORT).show();
            } else {
                showPage(numberPage);
            }
        });

        // Phone number
        countryCode = numberPage.findViewById(R.id.countryCode);
        countrySelector = numberPage.findViewById(R.id.countrySelector);
        phoneNumber = numberPage.findViewById(R.id.phoneNumber);
        // India is the default; the country picker replaces both texts.
        countryCode.setText("+91");
        countrySelector.setText("India");
        numberPage.findViewById(R.id.changeCountry).setOnClickListener(v -> openCountrySelector());
        numberPage.findViewById(R.id.countrySelectorContainer).setOnClickListener(v -> openCountrySelector());
        numberPage.findViewById(R.id.authenticateNumber).setOnClickListener(v -> {
            mobileNumber = phoneNumber.getText().toString().trim();
            // Only the length is checked: a trimmed entry shorter than six characters is refused,
            // and anything longer is sent as typed.
            if (mobileNumber.length() < 6) {
                Toast.makeText(SignIn.this, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
            } else {
                sendOtp();
            }
        });

        // OTP
        mobNo = verifyPage.findViewById(R.id.mob_no);
        verificationMessage = verifyPage.findViewById(R.id.verificationMessage);
        int[] boxes = {R.id.verificationCode1, R.id.verificationCode2, R.id.verificationCode3, R.id.verificationCode4, R.id.verificationCode5, R.id.verificationCode6};
        codeBoxes = new CutCopyPaste[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            codeBoxes[i] = verifyPage.findViewById(boxes[i]);
        }
        for (int i = 0; i < codeBoxes.length; i++) {
            final int index = i;
            // Each box gets its own watcher that knows its index, so focus can move to the next
            // box.
            codeBoxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A pasted code arrives in one box: its digits are spread over the boxes.
                    if (s.length() > 1) {
                        // Keeps only digits, so a pasted "123 456" becomes "123456". Clearing this
                        // box runs the watcher again with an empty text, which changes nothing.
                        // fillCode then writes one digit per box from the first box on and drops
                        // any digits beyond six.
                        String code = s.toString().replaceAll("[^0-9]", "");
                        s.clear();
                        fillCode(code);
                    } else if (s.length() == 1 && index + 1 < codeBoxes.length) {
                        // A single typed digit moves focus to the next box, and the last box keeps
                        // focus. An emptied box (length 0) moves nothing.
                        codeBoxes[index + 1].requestFocus();
                    }
                }
            });
        }
        verifyPage.findViewById(R.id.verifyMobileNumber).setOnClickListener(v -> verifyOtp());
        // Resending reuses sendOtp with the same number, which also clears the boxes on success.
        verifyPage.findViewById(R.id.resend_container).setOnClickListener(v -> sendOtp());
        // Going back to change the number keeps the text already typed in the field.
        verifyPage.findViewById(R.id.change_no_layout).setOnClickListener(v -> showPage(numberPage));
        verifyPage.findViewById(R.id.back_page_arrow).setOnClickListener(v -> showPage(numberPage));

        // Every run of the activity starts on the welcome page, whatever was stored before.
        showPage(welcomePage);
    }

    @Override
    public void onBackPressed() {
        // Checks pages from the last one down to the second. If one of them is visible, the page
        // before it is shown and the activity stays open; the verify page (index 4), for example,
        // goes back to the number page. With the welcome page visible, nothing matches and the
        // default back handling leaves the activity.
        for (int i = pages.length - 1; i > 0; i--) {
            if (pages[i].getVisibility() == View.VISIBLE) {
                showPage(pages[i - 1]);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Pages are compared by identity, so the argument must be one of the five views in pages; any
     * other view would hide all five.
     */
    private void showPage(View page) {
        for (View p : pages) {
            p.setVisibility(p == page ? View.VISIBLE : View.GONE);
        }
    }

    private void selectLanguage(int language) {
        selectedLanguage = language;
        for (int i = 0; i < languageMarks.length; i++) {
            // Language n shows only the n-th mark; language 2, for example, shows the second mark
            // and hides the other four.
            languageMarks[i].setVisibility(i + 1 == language ? View.VISIBLE : View.GONE);
        }
    }

    /** Stores the chosen language the way Home's language picker does. */
    private void saveLanguage() {
        // Indexed by selectedLanguage - 1, so selectedLanguage must be 1 to 5 to match these five
        // names.
        String[] names = {"English", "हिंदी", "मराठी", "తెలుగు", "മലയാളം"};
        editor.putString("lang", names[selectedLanguage - 1]);
        editor.putInt("CONTENT_LANGUAGE", selectedLanguage);
        editor.commit();
    }

    @Override
    public void updateMinistree(int id) {
        // Called through the adapter callback and by getBasicData when only one ministry comes
        // back, so ministryAdapter must already exist. Only the matching ministry is marked
        // selected. Its color is stored as M_COLOR only when it starts with "#"; otherwise any
        // earlier M_COLOR stays.
        ministryId = id;
        for (Ministry ministry : ministries) {
            ministry.setSelected(ministry.getId() == id);
            if (ministry.getId() == id && ministry.getColor() != null && ministry.getColor().startsWith("#")) {
                editor.putString("M_COLOR", ministry.getColor());
                editor.commit();
            }
        }
        ministryAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a country picker dialog; the chosen country replaces the name and dial code on the
     * number page.
     */
    private void openCountrySelector() {
        final CountryPicker picker = CountryPicker.newInstance("SelectCountry");
        picker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        picker.setListenersetListener(new CountryPicker.CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode) {
                countrySelector.setText(name);
                // The dial code shown here is what numberParams sends as countryCode, with its
                // plus sign. Registration receives it with the plus removed.
                countryCode.setText(dialCode);
                picker.dismiss();
            }
        });
    }

    private void fillCode(String code) {
        // Puts one character in each box and empties the rest, so an empty string clears all six
        // boxes.
        for (int i = 0; i < codeBoxes.length; i++) {
            codeBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    private void showProgress(String message) {
        // Creates a new dialog on each call. progress holds only the latest one, and hideProgress
        // dismisses that one.
        progress = new ProgressDialog(this);
        progress.setMessage(message);
        progress.setCancelable(false);
        progress.show();
    }

    private void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /** Runs a request without a session; answer is handed to onAnswer on the UI thread. */
    private void request(String url, JSONObject params, String method, String message, final Answer onAnswer) {
        // When offline, the method returns after a toast: no dialog is shown and neither Answer
        // method runs.
        if (!new NetworkConnectivity(this).isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Call call = dbHelper.formSubmit(this, url, params, method);
            // A null call ends quietly, before any progress dialog is shown.
            if (call == null) {
                return;
            }
            showProgress(message);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(() -> {
                        hideProgress();
                        Toast.makeText(SignIn.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on OkHttp's background thread; views are touched only
                    // inside runOnUiThread.
                    final String res = response.body().string();
                    response.body().close();
                    Log.d(TAG, url + " " + res);
                    runOnUiThread(() -> {
                        hideProgress();
                        try {
                            JSONObject answer = new JSONObject(res);
                            // matches needs the whole status to equal "success". Any other status
                            // goes to failure. A missing status, an unparsable body, or a
                            // JSONException thrown by success or failure ends in the generic toast
                            // below.
                            if (answer.getString("status").matches("success")) {
                                onAnswer.success(answer);
                            } else {
                                onAnswer.failure(answer);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(SignIn.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getBasicData() {
        // Loads the ministries for the ministry page. No session exists yet, so this request goes
        // through request like the OTP calls.
        request("login/getBasicData", new JSONObject(), "GET", getString(R.string.loading), new Answer() {
            @Override
            public void success(JSONObject answer) throws JSONException {
                JSONArray list = answer.getJSONObject("data").getJSONArray("ministries");
                // Gson builds the Ministry list from the raw "ministries" array, and the array
                // replaces any list loaded earlier.
                ministries = gson.fromJson(list.toString(), new TypeToken<List<Ministry>>() {
                }.getType());
                ministryAdapter = new SelectMinistry(SignIn.this, ministries);
                ministryList.setAdapter(ministryAdapter);
                // With a single ministry there is nothing to choose.
                if (ministries.size() == 1) {
                    updateMinistree(ministries.get(0).getId());
                }
            }
        });
    }

    /**
     * Shared by sendOtp and verifyOtp, so both send the dial code exactly as shown, the typed
     * number and the chosen ministry.
     */
    private JSONObject numberParams() throws JSONException {
        JSONObject params = new JSONObject();
        params.put("countryCode", countryCode.getText().toString());
        params.put("mobileNumber", mobileNumber);
        params.put("ministryId", ministryId);
        return params;
    }

    private void sendOtp() {
        try {
            request("login/sendOtp", numberParams(), "POST", getString(R.string.sending_otp_message), new Answer() {
                @Override
                public void success(JSONObject answer) throws JSONException {
                    // Shows the number the code went to, next to the server's own message.
                    mobNo.setText(countryCode.getText() + " " + mobileNumber);
                    verificationMessage.setText(answer.getString("message"));
                    verificationMessage.setTextColor(Color.DKGRAY);
                    // Clearing the boxes and focusing the first one makes a resent code start from
                    // an empty row, and resets a red error message to grey.
                    fillCode("");
                    codeBoxes[0].requestFocus();
                    showPage(verifyPage);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void verifyOtp() {
        StringBuilder code = new StringBuilder();
        // Boxes are joined in order and empty boxes are skipped. Only a completely empty set is
        // refused here, so a partial code still goes to the server.
        for (CutCopyPaste box : codeBoxes) {
            code.append(box.getText().toString().trim());
        }
        if (code.length() == 0) {
            Toast.makeText(this, getString(R.string.enter_valid_otp_message), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject params = numberParams();
            params.put("otp", code.toString());
            request("login/verifyOtp", params, "POST", getString(R.string.verifying_label), new Answer() {
                @Override
                public void success(JSONObject answer) throws JSONException {
                    // Both "token" and "data" must be present; a missing one throws JSONException,
                    // which request turns into the generic toast.
                    signedIn(answer.getString("token"), answer.getJSONObject("data"));
                }

                @Override
                public void failure(JSONObject answer) throws JSONException {
                    // "404": the number has no member yet, so the registration form is offered.
                    if (answer.has("code") && answer.getString("code").equals("404")) {
                        new AlertDialog.Builder(SignIn.this)
                                .setMessage(answer.getString("errors"))
                                .setPositiveButton("Register", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The form shows this number and registers it (its first step reads both).
                                        startActivity(new Intent(SignIn.this, RegistrationActivity.class)
                                                .putExtra("mobileNumber", mobileNumber)
                                                .putExtra("countryCode", countryCode.getText().toString().replace("+", "")));
                                    }
                                })
                                .setNegativeButton(getString(R.string.dialog_option_cancel), null)
                                .show();
                    } else {
                        // Any other failure gets the shared handling: the server's errors text as
                        // a toast, shown in red on the verify page.
                        super.failure(answer);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Writes each entry of the sign-in answer under its own name, then opens Home. */
    private void signedIn(String token, JSONObject data) throws JSONException {
        // Each key is stored with the type that other screens read it with. For example, "MEM_ID":
        // 12 becomes putInt, NOAHGRAM_INACTIVE_DURATION becomes putLong, and any other value,
        // objects and arrays included, is stored as its toString text. Null values are skipped,
        // which leaves any earlier stored value in place.
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The language picked on the second page stays the member's choice.
            if (key.equals("CONTENT_LANGUAGE") || data.isNull(key)) {
                continue;
            }
            if (INT_KEYS.contains(key)) {
                editor.putInt(key, data.getInt(key));
            } else if (LONG_KEYS.contains(key)) {
                editor.putLong(key, data.getLong(key));
            } else {
                editor.putString(key, data.get(key).toString());
            }
        }
        // The session token is stored under TOKEN, in the same single commit as the member's
        // entries.
        editor.putString("TOKEN", token);
        editor.commit();
        Toast.makeText(this, getString(R.string.otp_accepted_message), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(SignIn.this, Home.class);
        // Together the flags open Home in a new task and clear this activity and anything below
        // it, so back from Home does not return to sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * An inner class so the callbacks can reach the activity's views. Every request must supply
     * success; failure has a default that subclasses may extend and fall back to.
     */
    abstract class Answer {
        abstract void success(JSONObject answer) throws JSONException;

        void failure(JSONObject answer) throws JSONException {
            // Uses the server's errors text when present. On the verify page the text also appears
            // in red under the boxes; on other pages only the toast shows it.
            String errors = answer.has("errors") ? answer.getString("errors") : "Something went wrong";
            if (verifyPage.getVisibility() == View.VISIBLE) {
                verificationMessage.setText(errors);
                verificationMessage.setTextColor(Color.RED);
            }
            Toast.makeText(SignIn.this, errors, Toast.LENGTH_LONG).show();
        }
    }
}
