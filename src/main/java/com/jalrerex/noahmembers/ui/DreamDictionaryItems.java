/*
 * Lists the dream-dictionary entries of one category, passed as the categoryId intent extra, lets
 * the user filter them by title, and opens the chosen entry. onCreate colours the toolbar and
 * status bar from the M_COLOR preference, loads the signed-in member, wires the views and applies
 * the interface locale from the lang preference. Each onResume reloads the category, reapplies the
 * typed query and restores the scroll position saved in onPause. openDictionaryContent opens
 * DictionaryDetails for free entries or for a member with an unexpired partnership, and otherwise
 * offers a donation dialog.
 */
package com.jalrerex.noahmembers.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.DictionaryAdaptor;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Dictionary;
import com.jalrerex.noahmembers.models.Members;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The DictionaryAdaptor.OnCallBack implementation is openDictionaryContent.
 */
public class DreamDictionaryItems extends AppCompatActivity implements  DictionaryAdaptor.OnCallBack{
    /**
     * The log tag is the simple name of DictionaryHome.
     */
    private static final String TAG = DictionaryHome.class.getSimpleName();


    /**
     * Annotated for ButterKnife, but onCreate also looks up both views with findViewById.
     */
    @BindView(R.id.search)
    EditText searchInput;

    @BindView(R.id.featured_dict_list)
    RecyclerView listsView;
    LinearLayoutManager llm;

    String searchInputStr = "";
    int index = -1;
    int top = -1;
    /**
     * Category whose entries setData loads; it is 0 when the intent carries no categoryId extra.
     */
    int categoryId = 0;
    private DictionaryAdaptor dictionaryAdaptor;
    /**
     * dictionaryList holds the loaded category. selectedList is what the adapter shows, and after
     * a blank search it is the same object as dictionaryList.
     */
    private List<Dictionary> dictionaryList = new ArrayList<Dictionary>();
    private List<Dictionary> selectedList = new ArrayList<Dictionary>();
    Gson gson = new Gson();

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    Members member;
    int lastFirstVisiblePosition;
    /**
     * Locale chosen in onCreate from the stored language name and set as the process default.
     */
    Locale mylocale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dream_dictionay_items);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.d(TAG, "coming in onCreate");
        Database.initiate(this);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String sp_color = sharedPreferences.getString("M_COLOR",getString(R.string.default_color));
        // Color.parseColor takes strings such as #RRGGBB. The same preference colours the status
        // bar, the dialog header and the dialog's positive button.
        toolbar.setBackgroundColor(Color.parseColor(sp_color));

        // The window changes sit inside a try, so a failure such as an unparsable colour string is
        // printed and the screen still opens.
        try {
        /*
         * Change status bar color (Android >= 5.0)
         */
            // Android 5.0 + (API level 21) devices only

            Window window = this.getWindow();
            // For setStatusBarColor to take effect, the system-bar background flag must be on and
            // translucent status must be off.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from API 21, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // set the new color of the status bar:

                String s_color = sharedPreferences.getString("M_COLOR",getString(R.string.default_color));
                window.setStatusBarColor(Color.parseColor(s_color));

            }

        }catch (Exception e){
            e.printStackTrace();
        }
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID",0));
        // Defaults to 0 when the extra is missing.
        categoryId = getIntent().getIntExtra("categoryId",0);

        searchInput = (EditText) findViewById(R.id.search);
        listsView = (RecyclerView) findViewById(R.id.featured_dict_list);
        llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);

        //———————————————————————get language keda————————————————————————————————

        String lang_name =sharedPreferences.getString("lang","");

        // Maps the stored language name to a locale. Two names are matched exactly and two by
        // containment; anything else, including the empty default, falls back to English.
        if(lang_name.equals("हिंदी"))
        {
            mylocale=new Locale("hi");
        }
        else if (lang_name.equals("मराठी"))
        {
            mylocale=new Locale("mr");
        }

        else if(lang_name.contains("తెలుగు"))
        {
            mylocale=new Locale("te");
        }
        else if(lang_name.contains("മലയാളം"))
        {
            mylocale=new Locale("ml");
        }
        else
        {
            mylocale=new Locale("en");
        }
        // Setting the default locale also changes how search lowercases the query, because that
        // call uses the default locale.
        Locale.setDefault(mylocale);
        Configuration config = getResources().getConfiguration();
        config.locale = mylocale;
        // Pushes the chosen locale into this activity's resources, so later getString calls return
        // the matching translations.
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
        // The second update targets the activity's resources only for the te and ml cases. For
        // every other language, including the English fallback, it updates the base context's
        // resources instead.
        if (!lang_name.equals("हिंदी") && !lang_name.equals("मराठी")
                && (lang_name.contains("తెలుగు") || lang_name.contains("മലയാളം"))) {
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        } else {
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        //———————————————————————————————————————————————————————————
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change re-filters the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, s.toString());
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar up arrow acts like back, and the event is still passed to super
            // afterwards.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same filtering as the popular tab. A query that is blank after trimming shows the whole
     * list, as the same list object. Otherwise titles lowercased with English rules must contain
     * the query lowercased with the default locale, which onCreate has set to mylocale. A null
     * dictionaryList leaves the current adapter in place.
     */
    public void search(String text){

        selectedList = new ArrayList<Dictionary>();
        Log.d(TAG,dictionaryList+"");
        if(dictionaryList != null){
            if(!text.trim().equals("")){
                if (dictionaryList.size() > 0){
                    for (int i=0; i< dictionaryList.size(); i++){
                        if (dictionaryList.get(i).getTitle().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase()))
                            selectedList.add(dictionaryList.get(i));
                    }
                }
            }
            else {
                if (dictionaryList != null)
                    selectedList = dictionaryList;
            }
            // Every call builds a new adapter with this activity as its context.
            dictionaryAdaptor = new DictionaryAdaptor(this, selectedList);
            listsView.setAdapter(dictionaryAdaptor);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the first fully visible row, or -1 (RecyclerView.NO_POSITION) when no row is fully
        // on screen.
        lastFirstVisiblePosition = ((LinearLayoutManager)listsView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setData shows the whole category, so the typed query is reapplied below.
        setData();
        String searchInputText = searchInput.getText().toString();
        Log.d(TAG, "returned search" + searchInputText);
        if (!searchInputText.isEmpty()){
            searchInputStr = searchInputText;
            search(searchInputText);
            // Restores a saved position with its pixel offset only when index holds one.
            if (index != -1)
                llm.scrollToPositionWithOffset(index, top);

        }

        ((LinearLayoutManager)listsView.getLayoutManager()).scrollToPosition(lastFirstVisiblePosition);

    }

    @Override
    public void openDictionaryContent(int isPaid, int id) {
        boolean subscribed = false;
        if (isPaid == 1){
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + true);

            if (member != null) {
                Log.d(TAG, "Step 1");

                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");

                    Log.d(TAG, "show value==>" + true);
                    if(!member.getPartnershipExpireOn().equals("")){
                        Log.d(TAG, "show value==>" + true);

                        Log.d(TAG, "Step 3");

                        String endDate = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + endDate);

                        try {
                            AgeCalculation ageCalculation = new AgeCalculation();
                            // Today's date is parsed as dd:MM:yyyy and the expiry as yyyy-M-dd.
                            // Both become midnight in the default time zone and are divided by
                            // 1000 to give seconds.
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("dd:MM:yyyy");
                            String currentDateS = ageCalculation.getCurrentDate();
                            Date currentDate = simpleDateFormat1.parse(currentDateS);
                            long startTimestamp = currentDate.getTime() / 1000L;

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
                            Date endDateObject = simpleDateFormat.parse(endDate);
                            long endTimestamp = endDateObject.getTime() / 1000L;

                            Log.d(TAG, "currentDate => " + startTimestamp);
                            Log.d(TAG, "endTimestamp => " + endTimestamp);

                            // Greater-or-equal keeps the expiry day itself valid: when both
                            // strings name the same day, the two timestamps are equal and access
                            // is granted.
                            subscribed = endTimestamp >= startTimestamp;
                        } catch (Exception e) {
                            // A parse failure in either date is only printed; subscribed stays
                            // false, so the dialog appears.
                            e.printStackTrace();
                        }
                    }
                }
            }

        }else {
            // Free entries skip the partnership check entirely.
            subscribed = true;
        }
        if (subscribed){
            Intent it = new Intent(DreamDictionaryItems.this, DictionaryDetails.class);
            // DictionaryDetails receives the entry's id under the key "id".
            it.putExtra("id", id);
            startActivity(it);
        }else {
            LayoutInflater li = (LayoutInflater) getSystemService
                    (LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the AlertDialog supplies its own container.
            final View donationDialogLayout = li.inflate
                    (R.layout.donate_popup, null);

            RelativeLayout header = donationDialogLayout.findViewById(R.id.donation_popup_header);
            String sp_color = sharedPreferences.getString("M_COLOR",getString(R.string.default_color));
            header.setBackgroundColor(Color.parseColor(sp_color));


            TextView donationInfo = donationDialogLayout.findViewById(R.id.donation_info);
            String partnershipIntent = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT","750");
            donationInfo.setText(getString(R.string.content_dialog_become_partner));

            AlertDialog upgradeDialog = new AlertDialog.Builder(this)
                    .setView(donationDialogLayout)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Donate opens AddDonation; like any AlertDialog button, it also
                            // closes the dialog.
                            Intent intent = new Intent(DreamDictionaryItems.this,AddDonation.class);
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton(getString(R.string.dialog_option_later), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(true).create();
            // The button colours are set in onShow because getButton returns the buttons only once
            // the dialog is being shown.
            upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button pb = upgradeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    pb.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

                    Button nb = upgradeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    nb.setTextColor(getResources().getColor(android.R.color.black));

                }
            });
            upgradeDialog.show();
        }
    }

    public void setData() {
        // Loads only the entries of categoryId, then search("") shows them all.
        dictionaryList = Database.getDreamDictionaryFromCategory(categoryId);
        search("");
    }
}
