/*
 * Activity that lists the subcategories and videos under one category and controls access to gated
 * subcategories. onCreate reads the category id from the intent and binds the views. It then
 * builds the list through getSubCategoriesdata, which keeps only subcategories whose publish
 * window covers today, appends the category's videos and hands the combined list to search.
 * onResume repeats that load for the stored category, and search filters the list by title and
 * creates or refreshes the single adapter, whose callbacks come back to openContentCategory or
 * openContentVideo. openContentCategory opens a nested instance of this activity for open
 * categories, checks the member's partnership expiry for partner-only ones, and asks the server
 * through verifyPurchase for donation ones before opening them or offering a donation.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideoCategoryAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.VideoCategory;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class CategoryDetails extends AppCompatActivity implements VideoCategoryAdapter.OnCallBack {

    /**
     * SharedPreferences file that holds the member id (MEM_ID), the content language, the theme
     * color (M_COLOR) and the P_P entry that onCreate clears.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = CategoryDetails.class.getSimpleName();
    /**
     * Category shown by this screen; loaded in onResume and read by openPopup and the window
     * title.
     */
    private Categories categories;
    @BindView(R.id.dailymanna_list)
    RecyclerView listsView;
    @BindView(R.id.search)
    EditText searchInput;
    @BindView(R.id.Subcategories)
    FrameLayout subcategories;
    SharedPreferences sharedPreferences;
    Gson gson = new Gson();
    /**
     * Id of the category whose children are listed; taken from the intent extra "id" in onCreate,
     * and 0 if the extra is missing.
     */
    private int categoryId = 0;
    /**
     * Gate type from the latest openContentCategory check (2 for partners, 3 for donation); as a
     * field it keeps its value between taps.
     */
    int flagCategory = 0;
    /**
     * Language passed to the video query; it stays 1 until onCreate reads CONTENT_LANGUAGE from
     * preferences.
     */
    int contentLanguage = 1;
    private int memberId = 0;
    /**
     * Builds the network call used for the donation check in openContentCategory.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    private int rootCategoryId;
    private int parentId = 0;
    private List<Categories> categoriesList = new ArrayList<>();
    private List<Videos> videosList = new ArrayList<>();
    /**
     * Combined rows: type 1 wraps a subcategory, type 2 wraps a video. Rebuilt by
     * getSubCategoriesdata and filtered by search.
     */
    private ArrayList<VideoCategory> videoCategoryList = new ArrayList<>();
    private VideoCategoryAdapter videoCategoryAdapter;
    SharedPreferences.Editor editor;
    private int flag = 0;
    private int level = 0;
    private ArrayList<Integer> backId = new ArrayList<>();
    /**
     * Rows currently given to the adapter; when the query is blank this is the same list object as
     * videoCategoryList.
     */
    private ArrayList<VideoCategory> selectedList = new ArrayList<>();
    private MaterialDialog dialog;
    private int onbackCategoryId;




    private FragmentManager fm;
    /**
     * Member record for MEM_ID, used by the partner check in openContentCategory; null denies
     * partner-only content.
     */
    Members member;
    @BindView(R.id.no_subcategories)
    FrameLayout noSubcategories;
    boolean isSuccess;
    private FragmentTransaction fragmentTransaction;
    Fragment fr;
    /**
     * Builds the details dialog from categories, so that field must already be loaded, as onResume
     * does, before the info item is used.
     */
    private void openPopup() {
        MaterialDialog.Builder customBuilder = new MaterialDialog.Builder(this);
        customBuilder.customView(R.layout.popup_category_details,true);

        dialog = customBuilder.build();

        View view = dialog.getCustomView();
        TextView titles = view.findViewById(R.id.title);
        TextView descriptions = view.findViewById(R.id.description);
        TextView languages = view.findViewById(R.id.languages);
        TextView startDates = view.findViewById(R.id.start_date);
        TextView endDates = view.findViewById(R.id.end_date);
        TextView types = view.findViewById(R.id.type);
        TextView status = view.findViewById(R.id.status);
        TextView minDonation = view.findViewById(R.id.min_donation);
        LinearLayout minDonationContiner = view.findViewById(R.id.min_donation_continer);
        titles.setText(categories.getTitle());

        // Null or empty text shows "--"; publish times are formatted through
        // CommonHelper.formatDateTime.
        if (categories.getDescription() == null || categories.getDescription().equals("")) {
            descriptions.setText("--");

        } else {
            descriptions.setText(categories.getDescription());
        }

        if (categories.getLanguage() == null || categories.getLanguage().equals("")) {
            languages.setText("--");

        } else {
            languages.setText(categories.getLanguage());
        }

        if (categories.getPublishStartTime() == null || categories.getPublishStartTime().equals("")) {
            startDates.setText("--");
        } else {
            startDates.setText(CommonHelper.formatDateTime(categories.getPublishStartTime()));
        }
        if (categories.getPublishEndTime() == null || categories.getPublishEndTime().equals("")) {
            endDates.setText("--");
        } else {
            endDates.setText(CommonHelper.formatDateTime(categories.getPublishEndTime()));
        }

        // Type codes 1, 2 and 3 map to labels, and any other value leaves the layout's own text;
        // status handles 1 and 2 the same way.
        if(categories.getType()==1){
            types.setText("Free for all");
        }else if(categories.getType()==2){
            types.setText("For Partners");
        }
        else if(categories.getType()==3){
            types.setText("On Donation");
        }
        if(categories.getStatus()==1){
            status.setText("Active");
        }
        if(categories.getStatus()==2){
            status.setText("Disabled");
        }

        // The minimum-donation row is hidden by default and shown only for donation categories
        // (type 3) that have a non-blank amount.
        minDonationContiner.setVisibility(View.GONE);
        if(categories.getType()==3 && categories.getMinDonationAmt()!=null && !categories.getMinDonationAmt().trim().equals("")){
            minDonationContiner.setVisibility(View.VISIBLE);
            minDonation.setText(categories.getMinDonationAmt()+"");
        }



        if (dialog != null) {
            flag =1;
            dialog.show();
        }
    }
    /**
     * Loads a category by id and sets the window title from it; onResume begins with the same
     * steps.
     */
    private void setDetails(int id) {

        Database.initiate(this);
        categories = Database.getCategoryData(id);
        Log.d(TAG, "openContent");

        Log.d(TAG, gson.toJson(categories));
        if (categories != null) {
            this.setTitle(categories.getTitle());

        }

    }

    /**
     * Rebuilds videoCategoryList for categoryId: first the subcategories that pass the
     * publish-window test as type 1 rows, then every video of the category in contentLanguage as
     * type 2 rows. It then toggles the empty view and the search box and shows the full list
     * through search("").
     */
    public void getSubCategoriesdata(int categoryId) {

        // The list is replaced rather than cleared, so the list object last handed to the adapter
        // is not changed while the new one is built.
        videoCategoryList = new ArrayList<>();
        categoriesList = Database.getSubCategories(categoryId);
        videosList = Database.getVideoOfCategory(categoryId, contentLanguage);
        for (int i = 0; i < categoriesList.size(); i++) {
            // Today's date at 00:00:00, in seconds; it stays 0 if parsing fails, and it is
            // recomputed for every subcategory.
            long currentTimeStamp = 0;
            String crDate = new AgeCalculation().getCurrentDate() + " 00:00:00";
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("d:M:yyyy h:m:s");
                if (!crDate.equals("")) {
                    Date date = dateFormat.parse(crDate);
                    currentTimeStamp = date.getTime() / 1000;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String startDate = categoriesList.get(i).getPublishStartTime();
            String endDate = categoriesList.get(i).getPublishEndTime();

            // Only the first whitespace-separated token, the date, is kept and set to 00:00:00, so
            // each bound is compared by whole day, like the current timestamp.
            if (!startDate.equals("")) {
                String currentDate[] = startDate.split("\\s+");
                String date = currentDate[0];
                startDate = date + " 00:00:00";
            }
            if (!endDate.equals("")) {

                String currentDate[] = endDate.split("\\s+");
                String date = currentDate[0];
                endDate = date + " 00:00:00";
            }

            long startDates = CommonHelper.getTimestampForEvents(startDate);
            long endDates = CommonHelper.getTimestampForEvents(endDate);

            // Because && binds tighter than ||, this is five alternatives, and a zero timestamp
            // acts as an open bound. Traced with now = 1500: start 1000 and end 2000 pass the
            // second alternative; start 0 and end 0 pass the first; start 1000 and end 0 pass the
            // third; start 1600 with end 2000 fails every alternative; start 1000 with end 1400
            // also fails.
            if ((startDates == 0 && endDates == 0) ||
                    (startDates == 0 || (startDates != 0 && startDates <= currentTimeStamp)) && endDates >= currentTimeStamp ||
                    (endDates == 0 || (endDates != 0 && endDates >= currentTimeStamp)) && startDates <= currentTimeStamp ||
                    startDates == currentTimeStamp || endDates == currentTimeStamp) {

                videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));

            }
        }
        // Videos are appended after the subcategories and are not checked against any publish
        // window.
        for (int i = 0; i < videosList.size(); i++) {
            videoCategoryList.add(new VideoCategory(2, null, videosList.get(i)));
        }
        listsView.setItemAnimator(new DefaultItemAnimator());
        // With no rows, the no-subcategories view is shown and the search box is hidden, since
        // there is nothing to filter.
        if (videoCategoryList.size() == 0) {

            noSubcategories.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);

        } else {
            noSubcategories.setVisibility(View.GONE);
            searchInput.setVisibility(View.VISIBLE);
        }

        // An empty query shows every row, and on the first call it also creates and attaches the
        // adapter.
        search("");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        // ButterKnife.bind fills the @BindView fields through CategoryDetails_ViewBinding; they
        // must be set before getSubCategoriesdata touches the views.
        ButterKnife.bind(CategoryDetails.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Database.initiate(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // rootCategoryId is 0 on a new instance, so this block runs on every onCreate and records
        // the intent's category id.
        if (this.rootCategoryId == 0) {
            this.categoryId = intent.getIntExtra("id", 0);
            this.backId.add(0, this.categoryId);
            this.rootCategoryId = this.categoryId;
        }

        // This first load runs before contentLanguage is read below, so it uses the default
        // language 1; onResume loads again afterwards.
        getSubCategoriesdata(this.categoryId);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        memberId = sharedPreferences.getInt("MEM_ID", 0);
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        editor = sharedPreferences.edit();
        // Clears the P_P preference every time this screen is created.
        editor.putString("P_P", "");
        editor.commit();
        editor.apply();

        flag =1;

        // The partner check in openContentCategory relies on this record; it is looked up by the
        // stored MEM_ID, or by 0 if none is stored.
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        // The adapter was already attached by getSubCategoriesdata; the layout manager is added
        // afterwards here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryDetails.this);
        listsView.setLayoutManager(layoutManager);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides any soft keyboard bound to the search field's window as the screen opens.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

        // Every text change re-runs search with the whole current text, so the list is filtered on
        // each keystroke.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start1, int before, int start2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start1, int before, int start2) {
                String text = s.toString();
                search(text);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // The toolbar and status bar take the M_COLOR preference, or the default_color resource;
        // Color.parseColor needs a color string such as #RRGGBB.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Status bar coloring sits inside try, so a failure there is only logged;
        // setStatusBarColor exists only from Lollipop on.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like the back key.
        if(id==android.R.id.home) {
           onBackPressed();
        }
        // The info item opens the details popup for the loaded category.
        if (id == R.id.action_info) {

            flag =2;
            openPopup();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The menu is cleared and inflated again each time it is prepared, so its items are never
        // added twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.category_details_menu, menu);
        menu.findItem(R.id.action_info);

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Database.initiate(this);
        categories = Database.getCategoryData(categoryId);
        Log.d(TAG, "onResume");

        Log.d(TAG, gson.toJson(categories));
        if (categories != null) {
            this.setTitle(categories.getTitle());
            getSubCategoriesdata(categoryId);


        }
    }

    @Override
    public void openContentCategory(int id, int type,String MinDonationAmt,String minAmountUSD) {
        Log.d(TAG, "coming in categoryDetails==>");
        Log.d(TAG, "id is==>" + id);
        Log.d(TAG, "type is coming==>" + type);

        boolean show = true;
        // Partner access needs a member with a non-empty expiry date that is not before today; a
        // missing member, an empty date or an unparseable date denies it.
        if(type==2){
            flagCategory = 2;
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + show);

            if(member!=null){
                Log.d(TAG, "Step 1");
                if(member.getPartnershipExpireOn()!=null){
                    Log.d(TAG, "Step 2");
                    show = true;
                    Log.d(TAG, "show value==>" + show);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + show);
                        Log.d(TAG, "Step 3");
                        String partnershipExpireOn = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => " + partnershipExpireOn);

                        try {

                            AgeCalculation ageCal = new AgeCalculation();
                            String date = ageCal.getCurrentDate();
                            // Today is parsed as dd:MM:yyyy and the expiry as yyyy-M-dd, each
                            // giving midnight in seconds. Example: today 1000 with expiry 1000
                            // keeps show true, while expiry 900 sets it false.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy");
                            Date mdate = dateFormat.parse(date);
                            long currentTimeStamp = mdate.getTime() / 1000;
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
                            Date mdate2 = simpleDateFormat.parse(partnershipExpireOn);
                            long endDate = mdate2.getTime() / 1000;
                            Log.d(TAG, "currentDate => " + currentTimeStamp);
                            Log.d(TAG, "endTimestamp => " + endDate);

                            if (endDate < currentTimeStamp) {
                                show = false;
                            } else {
                                show=true;
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            show = false;
                        }



                    } else {
                        show = false;
                    }

                } else {
                    show = false;
                }
            } else {
                show = false;
            }

        } else if(type==3){
            flagCategory = 3;
            show = true;
            Log.d(TAG, "Only for Donation");
            Log.d(TAG, "show value==>" + show);

            if(member!=null){
                try{

                    JSONObject params = null;
                    params = new JSONObject();
                    // Component 10 together with the category id tells verifyPurchase what to
                    // check; the same pair is later passed to AddDonation.
                    params.put("component", 10);
                    params.put("componentId", id);
                    Call call = null;

                    Log.d(TAG, "PARAMS");
                    Log.d(TAG, gson.toJson(params));
                    // formSubmit returns a prepared call or null; with null, show becomes false
                    // and no dialog follows, because the partner dialog below needs type 2.
                    call = dbHelper.formSubmit(this, "verifyPurchase", params, "POST");
                    if(call!=null){
                        MaterialDialog.Builder customBuilder = new MaterialDialog.Builder(this);
                        customBuilder.title(getString(R.string.loading));
                        customBuilder.content("Checking access to this Video Category");
                        customBuilder.progress(true,0);
                        customBuilder.progressIndeterminateStyle(true);
                        // This progress dialog is dismissed on every outcome of the call: network
                        // failure, success, any other status or a JSON error.
                        final MaterialDialog progress = customBuilder.show();
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A network failure only closes the progress dialog, and the user
                                // stays on this screen.
                                Log.d(TAG + ":GET", "ERRRRRORR");
                                e.printStackTrace();
                                Log.d(TAG + ":GET", call.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                String getResponse = null;
                                getResponse = response.body().string();
                                response.body().close();
                                Log.d(TAG, getResponse);
                                try {
                                    JSONObject jResp = new JSONObject(getResponse);
                                    // matches("success") requires the whole status string to be
                                    // exactly success; in that case the category opens as a nested
                                    // screen.
                                    if(jResp.getString("status").matches("success")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                Intent intent = new Intent(CategoryDetails.this, CategoryDetails.class);
                                                intent.putExtra("id", id);
                                                startActivity(intent);
                                            }
                                        });
                                    }else{
                                        // Any other status offers a donation that shows the
                                        // category's minimum amounts.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                final View dialogView = inflater.inflate(R.layout.donate_popup, null);
                                                final RelativeLayout popUpHeader = dialogView.findViewById(R.id.donation_popup_header);
                                                final TextView popUpHeaderTitle = dialogView.findViewById(R.id.donation_popup_header_title);
                                                final ImageView popUpLottieImage = dialogView.findViewById(R.id.upgrade_image);
                                                popUpHeaderTitle.setText("Donate And Watch video");
                                                popUpHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                final TextView donationInfo = dialogView.findViewById(R.id.donation_info);
                                                sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                                                donationInfo.setText("minimum donation amount is = "+MinDonationAmt+" minimum donation amount in USD is = "+minAmountUSD);
                                                final AlertDialog dialog = new AlertDialog.Builder(CategoryDetails.this)
                                                        .setView(dialogView)
                                                        .setPositiveButton("Donate", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // AddDonation receives the member id, component 10,
                                                                // the category id, both minimum amounts and
                                                                // blockAmountUpdate 1.
                                                                Intent intent = new Intent(CategoryDetails.this, AddDonation.class);
                                                                intent.putExtra("memberId", memberId);
                                                                intent.putExtra("component", 10);
                                                                intent.putExtra("componentId", id);
                                                                intent.putExtra("amountInINR", MinDonationAmt);
                                                                intent.putExtra("amountInUSD", minAmountUSD);
                                                                intent.putExtra("blockAmountUpdate", 1);

                                                                startActivity(intent);

                                                            }
                                                        }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setCancelable(true)
                                                        .create();
                                                // Button colors are set in onShow because
                                                // AlertDialog buttons exist only once the dialog is
                                                // shown.
                                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                                    @Override
                                                    public void onShow(DialogInterface arg0) {
                                                        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                        button.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                                                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
                                                    }
                                                });
                                                dialog.show();

                                            }
                                        });
                                        isSuccess = false;
                                        Log.d("Inside failure", String.valueOf(isSuccess));
                                    }


                                } catch (JSONException ex) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                        }
                                    });
                                    ex.printStackTrace();
                                }
                            }
                        });
                        // Once the request is queued, show is false, so the direct open below is
                        // skipped and the callback decides instead.
                        show = false;
                    }else{
                        show = false;
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    show = false;

                } catch (Exception e) {
                    e.printStackTrace();

                    show = false;
                }

            }
        }

        // Opens a nested CategoryDetails for the tapped id; its onCreate reads the "id" extra.
        if(show){
            Intent intent = new Intent(CategoryDetails.this, CategoryDetails.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }else{
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            // Only a denied partner-only category reaches this dialog, since a type 2 check always
            // sets flagCategory to 2; donation categories are handled by the network callback
            // instead.
            if(type!=3 && flagCategory == 2){
                final View dialogView = inflater.inflate(R.layout.donate_popup, null);
                RelativeLayout popUpHeader = dialogView.findViewById(R.id.donation_popup_header);
                popUpHeader.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                TextView donationInfo = dialogView.findViewById(R.id.donation_info);
                sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT", "750");
                donationInfo.setText("This Resource is available only to Partners. Please consider sowing a seed/donate to access this resource. Your giving helps us to do more for the Kingdom.");

                AlertDialog upgradeDialog = new AlertDialog.Builder(CategoryDetails.this)
                        .setView(dialogView)
                        .setPositiveButton("Donate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This Donate button opens AddDonation without any extras.
                                Intent intent = new Intent(CategoryDetails.this, AddDonation.class);
                                startActivity(intent);

                            }
                        }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create();
                // The same onShow coloring as the donation dialog, for the same reason.
                upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        Button button = upgradeDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        button.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                        upgradeDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(getResources().getColor(android.R.color.black));
                    }
                });
                upgradeDialog.show();
            }
        }
    }

    @Override
    public void openContentVideo(int id) {
        Log.d(TAG, "id is" + id);
        Intent intent = new Intent(CategoryDetails.this, VideoDetails.class);
        intent.putExtra("id", id);
        intent.putExtra("categoryId", categoryId);
        startActivity(intent);
    }

    /**
     * Builds selectedList from videoCategoryList: a blank query (after trim) keeps every row, and
     * any other query keeps a row whose title contains it. Type 1 rows use the category title and
     * type 2 rows the video title; other types get an empty title and are dropped by a non-blank
     * query. Example: the query "Pray" keeps "Morning prayer".
     */
    public void search(String text) {


        selectedList = new ArrayList<>();


        if (!text.trim().equals("") && (videoCategoryList != null && videoCategoryList.size() > 0)) {
            for (int i = 0; i < videoCategoryList.size(); i++) {

                String title = "";
                if (videoCategoryList.get(i).getType() == 1) {
                    title = videoCategoryList.get(i).getCategories().getTitle();

                } else if (videoCategoryList.get(i).getType() == 2) {
                    title = videoCategoryList.get(i).getVideos().getTitle();

                }

                // Titles and the query are both lowercased with the English locale.
                if (title.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {

                    selectedList.add(videoCategoryList.get(i));
                }
            }
        } else
            selectedList = videoCategoryList != null ? videoCategoryList : new ArrayList<VideoCategory>();


        // The adapter is created once, with this activity and mode 0; later calls pass it the new
        // rows and redraw the list.
        if (videoCategoryAdapter == null) {
            videoCategoryAdapter = new VideoCategoryAdapter(CategoryDetails.this, selectedList, 0);

            listsView.setAdapter(videoCategoryAdapter);
        } else {
            videoCategoryAdapter.update(selectedList);
            videoCategoryAdapter.notifyDataSetChanged();
        }
    }


}
