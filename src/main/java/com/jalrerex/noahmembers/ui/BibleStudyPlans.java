/*
 * Shows a searchable list of Bible study plans read from the local Database, sorted by step count,
 * and refreshes that data with a chained network sync. onResume first shows what is stored locally
 * through setData and then starts syncData. syncData hands a main-looper Handler to each sync
 * call, in the order member, study list, study steps, reload, so each stage starts the next one on
 * the UI thread. Text typed in the search field filters bibleStudyList into selectedList, which
 * feeds the adapter. The adapter's openDetail callback opens a plan directly, after a
 * partnership-expiry check, or after a server purchase check, depending on the plan type.
 */
package com.jalrerex.noahmembers.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.BibleSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.BibleStudyAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.BibleStudy;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class BibleStudyPlans extends AppCompatActivity implements BibleStudyAdapter.OnCallBack {

    /**
     * Preferences file holding MEM_ID, M_COLOR (the theme colour string), lang and
     * MIN_PARTNERSHIP_AMOUNT, all read throughout this activity.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String PREF_NAME_FOR_DONATION = "USER_PREFERENCES1";
    private static final String TAG= BibleStudyPlans.class.getSimpleName();
    boolean isSuccess;
    SharedPreferences donationDoneSharedPref;
    Locale mylocale;
    boolean donationDone=false;
    private RecyclerView listsView;
    public BibleStudyAdapter adapter;
    /**
     * Rows currently handed to the adapter; when the query is blank this is the same list object
     * as bibleStudyList, not a copy.
     */
    private List<BibleStudy> selectedList=new ArrayList<>();
    /**
     * Full sorted list from the Database, replaced each time setData runs; search always filters
     * from this list.
     */
    private List<BibleStudy> bibleStudyList=new ArrayList<>();
    Members member;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    LinearLayoutManager llm;
    String searchInputStr="";
    private EditText searchInput;
    int index = -1;
    int top = -1;
    /**
     * First fully visible row, captured in onPause and scrolled back to by maintainSearch; it is 0
     * until the first pause.
     */
    int lastFirstVisiblePosition;
    /**
     * Sync progress dialog that setData creates when there is no local data; the sync handlers
     * dismiss it. openDetail uses its own local dialog instead.
     */
    MaterialDialog progress=null;
    /**
     * Holds the type (2 or 3) of the last gated plan opened; the tail of openDetail reads it to
     * decide whether to show the partner dialog.
     */
    int flag = 0;
    /**
     * Read once in onCreate and sent to AddDonation as the member id for a donation.
     */
    private int memberId = 0;
    /**
     * Builds the HTTP call that openDetail sends to verifyPurchase.
     */
    ZDBHelper dbHelper=new ZDBHelper();

    /**
     * Rebuilds selectedList from bibleStudyList for the query, then creates the adapter on the
     * first call or pushes the new list into the existing one.
     */
    private void search(String str){
        selectedList=new ArrayList<>();
        // A query made only of spaces counts as empty and shows every plan.
        if(!str.trim().equals("")){
            if(bibleStudyList != null && bibleStudyList.size() >0){
                for (int i = 0; i < bibleStudyList.size() ; i++) {
                    // The match is a case-insensitive substring test, so "faith" matches a plan
                    // named "Walking in Faith". Names are lowercased with the English locale, and
                    // the query with the device default.
                    if(bibleStudyList.get(i).getName().toLowerCase(Locale.ENGLISH).contains(str.toLowerCase())){
                        selectedList.add(bibleStudyList.get(i));
                    }
                }
            }
        }else{
            if(bibleStudyList != null){
                // This shares the full list instead of copying it; setData assigns a new list to
                // bibleStudyList rather than changing it in place, so the sharing does not leak
                // filtered rows.
                selectedList=bibleStudyList;
            }
        }
        // The adapter is created lazily, so the first search call also attaches it to the
        // RecyclerView.
        if (adapter == null) {
            adapter=new BibleStudyAdapter(this,selectedList);
            listsView.setAdapter(adapter);
        } else {
            adapter.update(selectedList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads plans and the member from the Database and reapplies the current search. It runs in
     * onResume and again after the sync chain ends.
     */
    private void setData() {
        bibleStudyList = Database.getBibleStudy();

        // Sorts ascending by number of steps, so plans with 3, 12 and 7 steps are listed as 3, 7,
        // 12.
        Collections.sort(bibleStudyList, new Comparator<BibleStudy>() {
            @Override
            public int compare(BibleStudy o1, BibleStudy o2) {
                return (o1.getStepsCount() - o2.getStepsCount());
            }
        });

        // An empty local list means nothing has been synced yet, so a cancellable indeterminate
        // dialog covers the wait until the sync handlers dismiss it.
        if(bibleStudyList.size() == 0){
            MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
            builder.title(getString(R.string.updating));
            builder.content(getString(R.string.update_TV_information));
            builder.progress(true, 0);
            builder.cancelable(true);
            builder.progressIndeterminateStyle(true);
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Refers to the field, which holds this dialog once show() below returns.
                    progress.dismiss();
                }
            });
            builder.negativeText(getString(R.string.dialog_option_cancel));
            builder.negativeColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            progress = builder.show();
        }

        Log.d(TAG, "In Home==>" + gson.toJson(bibleStudyList));

        // Uses getMembersData here, while onCreate uses getMembersDataByLiveId with the same
        // MEM_ID; after the first resume, this lookup's result is what openDetail checks.
        member=Database.getMembersData(sharedPreferences.getInt("MEM_ID", 0));

        // Reapplies whatever is typed in the search box to the newly loaded list and restores the
        // scroll position.
        maintainSearch();
    }

    /**
     * Starts the sync chain when a network is available; otherwise it shows a toast and closes any
     * progress dialog so the empty-list spinner does not stay open.
     */
    private void syncData() {
        NetworkConnectivity networkConnectivity=new NetworkConnectivity(this);
        if (networkConnectivity.isNetworkAvailable()) {
            final BackgroundProcessThread startSyncNew = new BackgroundProcessThread(this);
            final BibleSync startSync = new BibleSync(this);

            // Last stage, reached after the steps sync. The handlers are declared in reverse order
            // because each one refers to the next stage's handler.
            final Handler bibleStudyDataHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null)
                        progress.dismiss();

                    // setData can show a new progress dialog if the list is still empty after
                    // syncing, so the second dismiss below closes that one too.
                    setData();
                    if (progress != null)
                        progress.dismiss();
                    startSync.getCurrentUserStatus();
                }
            };

            // Third stage: after the study list is synced, it requests the study steps and passes
            // on the final handler.
            final Handler bibleStudyStepsHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (progress != null)
                        progress.dismiss();

                    startSync.getBibleStudySteps(bibleStudyDataHandler);

                }
            };

            // Second stage: receives the message from the member sync and requests the study list.
            final Handler bibleStudyHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    startSync.getBibleStudy(bibleStudyStepsHandler);
                }
            };

            // getMember runs on a background thread so the network call stays off the UI thread.
            // The handlers are bound to the main looper, so the later stages can touch views.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG + ":GO", "STEP 3");
                    try {
                        Log.d(TAG + ":GO", "Background Process => afterId -> ");
                        Log.d(TAG + ":GO", "STEP 4");
                        startSyncNew.getMember(bibleStudyHandler,0);


                    } catch (Exception e) {
                        Log.d(TAG + ":GO", "STEP E 1");
                        Log.d(TAG + ":GO", "ERRRRRRRRR");
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // The offline path does not sync, so the list stays as setData loaded it from the
            // Database.
            Toast.makeText(BibleStudyPlans.this,"Please Check Your Internet Connection !!!",Toast.LENGTH_LONG).show();

            if (progress != null)
                progress.dismiss();
        }
    }

    /**
     * Re-runs the filter with the text already in the search field, so a reload keeps the user's
     * query. It then restores the saved scroll position.
     */
    public void maintainSearch() {
        String str = searchInput.getText().toString();
        Log.d(TAG, "returned search"+str);
        boolean empty = str.isEmpty();
        search(str);
        // Both branches of the condition test only index, so the offset scroll runs whenever index
        // is not -1, whatever the query is. The scroll to lastFirstVisiblePosition always runs
        // after it.
        if (!empty ? index != -1 : index != -1) {
            llm.scrollToPositionWithOffset(index, top);
        }
        ((LinearLayoutManager) listsView.getLayoutManager())
                .scrollToPosition(lastFirstVisiblePosition);
    }

    /**
     * Maps the stored language name to a locale and applies it to the activity's and the base
     * context's resources whenever the orientation is landscape or portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Locale locale;
        // Both orientation branches use the same mapping. Any other orientation value returns
        // early without touching the locale.
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                final String language = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + language);
                // Hindi and Marathi must match exactly, while Telugu and Malayalam only need to
                // appear within the stored value. Anything else, including a missing "lang"
                // (default ""), falls back to English.
                if (language.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (language.equals("मराठी")) {
                    locale = new Locale("mr");
                }else if (language.contains("తెలుగు")) {
                    locale = new Locale("te");
                }else if (language.contains("മലയാളം")) {
                    locale = new Locale("ml");
                }else {
                    locale = new Locale("en");
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                final String language1 = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + language1);
                if (language1.equals("हिंदी")) {
                    locale = new Locale("hi");
                } else if (language1.equals("मराठी")) {
                    locale = new Locale("mr");
                }else if (language1.contains("తెలుగు")) {
                    locale = new Locale("te");
                }else if (language1.contains("മലയാളം")) {
                    locale = new Locale("ml");
                }else {
                    locale = new Locale("en");
                }
                break;
            default:
                return;
        }
        // Sets the JVM default locale and both resource configurations, so later getString calls
        // on either context resolve in the chosen language.
        mylocale = locale;
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mylocale;
        resources.updateConfiguration(conf, displayMetrics);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Builds the toolbar, theme colours, search field and list, but loads no data; onResume fills
     * the list each time the activity returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_study_plans);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.title_activity_bible_study));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be read before the colour and member lookups below, which all go through this
        // preferences file.
        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        memberId = sharedPreferences.getInt("MEM_ID", 0);

        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        // Status bar colouring is wrapped so that a failure here, for example an unparsable
        // M_COLOR, is only logged and the screen still opens. The toolbar colour line above is
        // outside this guard.
        try {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        donationDoneSharedPref = getSharedPreferences(PREF_NAME_FOR_DONATION, Context.MODE_PRIVATE);

        // Initialises the Database with this activity before any query; the member lookup below
        // and setData depend on it.
        Database.initiate(BibleStudyPlans.this);

        member= Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        searchInput =findViewById(R.id.search);

        listsView = findViewById(R.id.dailymanna_list);

        llm=new LinearLayoutManager(this);

        listsView.setLayoutManager(llm);

        // Keeps the keyboard closed when the screen opens, even though the search field is
        // present.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG,s.toString());
                // Filters on every keystroke, synchronously on the UI thread, against the full
                // cached list.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * The toolbar's up arrow behaves the same as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Stores the first fully visible row so maintainSearch can scroll back to it after onResume
     * reloads the data.
     */
    @Override
    public void onPause() {
        super.onPause();
        lastFirstVisiblePosition=((LinearLayoutManager) listsView.getLayoutManager())
                .findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Local data is shown first so the list is usable while syncData refreshes it in the
        // background.
        setData();
        syncData();
    }

    /**
     * Adapter callback for a tapped plan. Type 2 requires an active partnership, type 3 requires a
     * purchase confirmed by the server, and every other type opens BibleStudyDetails directly
     * through the isAccess check at the end.
     */
    @Override
    public void openDetail(final int id, int type, final String MinDonationAmt, String MinDonationAmtUSD) {

        Log.d(TAG,"coming in BibleStudyPlans==>");
        Log.d(TAG,"id is==>"+id);
        Log.d(TAG,"type is coming==>"+type);
        Log.d("TAG","my min Donation amout == >"+MinDonationAmt);
        Log.d("TAG","my min Donation amout USD == >"+MinDonationAmtUSD);

        // Starts as allowed; only the two gated types switch it off before their checks.
        boolean isAccess = true;
        if(type == 2){
            flag = 2;
            isAccess = false;
            Log.d(TAG,"Only for Partners");
            Log.d(TAG,"show value==>"+true);
            if(member!=null){

                Log.d(TAG,"Step 1");

                // A missing member, a null expiry or an empty expiry leaves isAccess false, so the
                // partner dialog is shown.
                if(member.getPartnershipExpireOn()!=null) {
                    Log.d(TAG,"Step 2");
                    Log.d(TAG,"show value==>"+true);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG,"show value==>"+true);
                        Log.d(TAG,"Step 3");

                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG,"End Date => "+endDate);

                        try {

                            // Today's date from AgeCalculation and the expiry date are both parsed
                            // to midnight and converted to seconds, so they compare at day
                            // precision.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd:MM:yyyy");
                            String formattedDate = new AgeCalculation().getCurrentDate();
                            long currentTimestamp = simpleDateFormat.parse(formattedDate ).getTime() / 1000;

                            // The expiry is expected as year-month-day with an unpadded month. If
                            // either parse fails, the catch leaves isAccess false.
                            SimpleDateFormat expiryDateFormat = new SimpleDateFormat("yyyy-M-dd");
                            long endTimestamp = expiryDateFormat.parse(endDate).getTime() / 1000;

                            Log.d(TAG,"currentDate => "+currentTimestamp);
                            Log.d(TAG,"endTimestamp => "+endTimestamp);

                            // An expiry on today's date gives equal timestamps, so access lasts
                            // through the last day of the partnership.
                            if (endTimestamp >= currentTimestamp) {
                                isAccess = true;
                            }else{
                                isAccess = false;
                            }

                        } catch (Exception ignored) {ignored.printStackTrace();}
                    }
                }
            }

        }else if(type == 3){
            // isAccess stays false for this type, and the check at the end of the method skips
            // type 3. The outcome therefore comes only from the asynchronous callback below.
            flag = 3;
            isAccess = false;
            Log.d(TAG,"Only for Donation");
            Log.d(TAG,"show value==>"+true);

            // Without a loaded member no request is sent, and tapping the plan does nothing.
            if(member != null){
                try {
                    // Component 18 marks the item as a Bible study, and componentId is the tapped
                    // plan's id; the same pair is passed to AddDonation if the user donates.
                    JSONObject params = new JSONObject();
                    params.put("component",18);
                    params.put("componentId",id);
                    Log.d(TAG,"PARAMS");
                    Log.d(TAG,gson.toJson(params));
                    Call call = dbHelper.formSubmit(BibleStudyPlans.this,"verifyPurchase",params,"POST");
                    // If formSubmit returns no call, nothing further happens and no dialog is
                    // shown.
                    if(call != null){
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(BibleStudyPlans.this);
                        builder.title(getString(R.string.loading));
                        builder.content(getString(R.string.checking_access_to_this_Bible_Study));
                        builder.progress(true, 0);
                        builder.progressIndeterminateStyle(true);

                        // Local dialog for this check, separate from the sync progress field; the
                        // callback closures below capture it.
                        MaterialDialog progress = builder.show();

                        // OkHttp runs these callbacks off the UI thread, so every dialog and
                        // activity action is posted with runOnUiThread.
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.d(TAG+":GET", "ERRRRRORR");
                                e.printStackTrace();
                                Log.d(TAG+":GET", call.toString());

                                // A network failure only closes the spinner; the user gets no
                                // message and the plan does not open.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The body can be read only once, so it is read into a string
                                // before being closed and parsed.
                                String rawJsonData =  response.body().string();
                                response.body().close();
                                Log.d(TAG, rawJsonData);

                                try {
                                    JSONObject jsonObject= new JSONObject(rawJsonData);
                                    // matches uses a regular expression, but the plain pattern
                                    // means the status must equal "success" exactly for the plan
                                    // to open.
                                    if(jsonObject.getString("status").matches("success")){
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                Intent intent = new Intent(BibleStudyPlans.this, BibleStudyDetails.class);
                                                intent.putExtra("id",id);
                                                startActivity(intent);
                                            }
                                        });

                                    }else {

                                        // Any other status means not purchased, so the donation
                                        // popup shows the plan's minimum amount in rupees and
                                        // dollars.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View convertView = inflater.inflate(R.layout.donate_popup, null);
                                                RelativeLayout donation_popup_header = convertView.findViewById(R.id.donation_popup_header);
                                                TextView donation_popup_header_title = convertView.findViewById(R.id.donation_popup_header_title);
                                                ImageView upgrade_image=convertView.findViewById(R.id.upgrade_image);
                                                donation_popup_header_title.setText(getString(R.string.dialog_title_donate_bible_study));
                                                donation_popup_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                TextView donation_info = convertView.findViewById(R.id.donation_info);
                                                String partnershipMinimumAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                // The amounts come straight from the adapter, so the
                                                // text is built as message1 + INR + "/ $ " + USD +
                                                // message2.
                                                String message = getString(R.string.content_dialog_on_donation_message1) + MinDonationAmt + "/ $ " + MinDonationAmtUSD + getString(R.string.content_dialog_on_donation_message2);
                                                donation_info.setText(message);

                                                AlertDialog upgradeDialog = new AlertDialog.Builder(BibleStudyPlans.this)
                                                        .setView(convertView)
                                                        .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Opens the donation screen prefilled for this plan;
                                                                // blockAmountUpdate is 1 for this path, while the
                                                                // partner dialog below sends no extras.
                                                                Intent i = new Intent(BibleStudyPlans.this, AddDonation.class);
                                                                i.putExtra("memberId", memberId);
                                                                i.putExtra("component", 18);
                                                                i.putExtra("componentId", id);
                                                                i.putExtra("amountInINR", MinDonationAmt);
                                                                i.putExtra("blockAmountUpdate", 1);
                                                                i.putExtra("amountInUSD", MinDonationAmtUSD);
                                                                startActivity(i);
                                                            }
                                                        })
                                                        .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();

                                                            }
                                                        })
                                                        .setCancelable(true)
                                                        .create();

                                                // Color the dialog buttons once it is shown
                                                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                    // The buttons can only be fetched and recoloured
                                                    // once the dialog has been created and shown, which
                                                    // is why this runs in the show listener.
                                                    @Override
                                                    public void onShow(DialogInterface dialog) {
                                                        //Style the Positive Button
                                                        Button mButtonPos = upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                        mButtonPos.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                        //Style the Neutral Button
                                                        Button mButtonNeu = upgradeDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                                                        mButtonNeu.setTextColor(getResources().getColor(android.R.color.black));
                                                    }
                                                });

                                                upgradeDialog.show();
                                            }
                                        });
                                        // Only records the outcome; the return ends onResponse
                                        // after the popup has been posted.
                                        isSuccess = false;
                                        Log.d("Inside failure", String.valueOf(isSuccess));
                                        return;

                                    }
                                } catch (JSONException e) {
                                            // A reply that is not valid JSON, or has no "status",
                                            // only closes the spinner.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progress.dismiss();
                                                }
                                            });
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for every type. Ungated types and partners with a valid expiry open the details
        // screen here.
        if(isAccess){
            Intent intent = new Intent(BibleStudyPlans.this, BibleStudyDetails.class);
            intent.putExtra("id",id);
            startActivity(intent);
        }else{
            // Type 3 is excluded because its dialog or navigation comes from the network callback
            // instead.
            if(type != 3){
                // flag is 2 here only when this call took the partnership branch, since isAccess
                // is false on this path only for types 2 and 3.
                if(flag == 2){
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(R.layout.donate_popup, null);

                    RelativeLayout donation_popup_header = convertView.findViewById(R.id.donation_popup_header);
                    donation_popup_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                    TextView donation_info = convertView.findViewById(R.id.donation_info);
                    String partnershipMinimumAmount = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                    String message = getString(R.string.content_dialog_become_partner);
                    donation_info.setText(message);

                    // Partner prompt that uses the same popup layout as the donation dialog but
                    // keeps the layout's default title and image.
                    final AlertDialog upgradeDialog = new AlertDialog.Builder(BibleStudyPlans.this)
                            .setView(convertView)
                            .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens AddDonation with no member, plan or amount extras,
                                    // unlike the type 3 donation button.
                                    Intent i = new Intent(BibleStudyPlans.this, AddDonation.class);
                                    startActivity(i);
                                }
                            })
                            .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .setCancelable(true)
                            .create();

                    // Color the dialog buttons once it is shown
                    upgradeDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            //Style the Positive Button
                            Button mButtonPos = upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            mButtonPos.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                            //Style the Neutral Button
                            Button mButtonNeu = upgradeDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                            mButtonNeu.setTextColor(getResources().getColor(android.R.color.black));
                        }
                    });

                    upgradeDialog.show();
                }
            }
        }


    }

}
