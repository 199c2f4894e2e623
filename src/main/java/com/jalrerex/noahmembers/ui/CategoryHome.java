/*
 * Shows one searchable list that mixes content categories and videos for the stored content
 * language, and opens the detail screen for the entry that is tapped. Each resume rebuilds the
 * list from the local Database and then starts a sync. Categories are fetched first, their
 * completion starts the video fetch, and a 200 result from that rebuilds the list again. Typing in
 * the search box filters the combined list by title on every keystroke. Categories of type 2 open
 * only for members whose partnership expiry date is today or later; everyone else gets a donation
 * prompt.
 */
package com.jalrerex.noahmembers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrerex.noahmembers.BackgroundCrons.CategorySync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.VideoCategoryAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.AgeCalculation;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.models.VideoCategory;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CategoryHome extends AppCompatActivity implements VideoCategoryAdapter.OnCallBack {
    private static final String TAG = CategoryHome.class.getSimpleName();
    /**
     * The other screens here read the same preferences file; member id, theme colour, language and
     * content language all come from it.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    @BindView(R.id.search)
    EditText searchInput;

    @BindView(R.id.dailymanna_list)
    RecyclerView listsView;

    private VideoCategoryAdapter videoCategoryAdapter;

    private List<Categories> categoriesList = new ArrayList<>();
    private List<Videos> videosList = new ArrayList<>();

    /**
     * These are the entries currently shown. After a blank query this is the same list object as
     * videoCategoryList, not a copy.
     */
    private ArrayList<VideoCategory> selectedList = new ArrayList<>();
    /**
     * Holds every entry built by setData, categories ahead of videos, each wrapped with type 1 for
     * a category or type 2 for a video.
     */
    private ArrayList<VideoCategory> videoCategoryList = new ArrayList<>();


    Gson gson = new Gson();
    /**
     * The language code passed to Database.getCategories. onCreate overwrites it from
     * CONTENT_LANGUAGE, which defaults to 1.
     */
    int contentLanguage = 1;
    String Language ="";


    SharedPreferences sharedPreferences;
    Toolbar toolbar;
    /**
     * The member is looked up once in onCreate and may be null; a null member sees the donation
     * prompt for partner-only categories.
     */
    Members member;


    @Override
    public void onBackPressed() {
        startActivity(new Intent(CategoryHome.this, Home.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The database must be initiated before the member lookup a few lines below.
        Database.initiate(CategoryHome.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        member = Database.getMembersDataByLiveId(sharedPreferences.getInt("MEM_ID", 0));

        // M_COLOR falls back to the default_color string resource. The same lookup colours the
        // status bar, the dialog header and the dialog's positive button.
        toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        // Window colouring is wrapped, so a failure there is only logged and the screen still
        // loads.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor exists only from Lollipop on, so older devices keep their default
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        Log.d(TAG, "coming in onCreate");
        searchInput = findViewById(R.id.search);

        listsView = (RecyclerView) findViewById(R.id.dailymanna_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        listsView.setLayoutManager(llm);
        ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        Log.d(TAG, "oncreate");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Language = sharedPreferences.getString("lang","");
        Log.d(TAG,"language==>"+ Language);

        // Every text change reruns search with the whole current text.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed through onBackPressed, so it also starts Home.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume" );
        // setData runs first so cached Database content shows at once. syncData then reloads the
        // list when the sync reports success.
        setData();
        syncData();
    }

    @Override
    public void openContentCategory(int id, int type,String language,String category) {
        Log.d(TAG,"id is==>"+id);
        Log.d(TAG,"type is coming==>"+ type);
        // A category of any type other than 2 opens for everyone.
        boolean show = true;
        if (type == 2) {
            //For Partners: only members with a partnership that has not expired
            Log.d(TAG, "Only for Partners");
            Log.d(TAG, "show value==>" + show);
            boolean partnerActive = false;
            if(member != null){
                Log.d(TAG, "Step 1");
                if (member.getPartnershipExpireOn() != null) {
                    Log.d(TAG, "Step 2");
                    Log.d(TAG, "show value==>" + show);
                    if (!member.getPartnershipExpireOn().equals("")) {
                        Log.d(TAG, "show value==>" + show);
                        Log.d(TAG, "Step 3");
                        String end_date = member.getPartnershipExpireOn();
                        Log.d(TAG, "End Date => "+end_date);
                        try {
                            // Today comes from AgeCalculation as dd:MM:yyyy, while the expiry uses
                            // yyyy-M-dd, so each string gets its own pattern. Both parse to local
                            // midnight.
                            String currentDate = new AgeCalculation().getCurrentDate();
                            Date d1 = new SimpleDateFormat("dd:MM:yyyy").parse(currentDate);
                            long time_curr = d1.getTime();
                            // Both times are reduced to seconds before the comparison. Since both
                            // are midnight, an expiry dated today gives equal values, such as 1000
                            // >= 1000, and still counts as active.
                            long curr_date = time_curr / 1000;

                            Date d2 = new SimpleDateFormat("yyyy-M-dd").parse(end_date);
                            long time_end = d2.getTime();
                            long ente_date = time_end / 1000;

                            Log.d(TAG, "currentDate => " + curr_date);
                            Log.d(TAG, "endTimestamp => " + ente_date);

                            if (ente_date >= curr_date) {
                                partnerActive = true;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
            show = partnerActive;
        }
        if (show){
            Intent i = new Intent(CategoryHome.this,CategoryDetails.class);
            i.putExtra("id",id);
            startActivity(i);
        }else{
            // Non-partners get a dialog inflated from donate_popup, with the theme colour on its
            // header.
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE
            );

            View commentary_list_menu = layoutInflater.inflate(R.layout.donate_popup,null);
            RelativeLayout donation_popup_header = (RelativeLayout)commentary_list_menu.findViewById(R.id.donation_popup_header);
            donation_popup_header.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

            TextView donationInfo = (TextView) commentary_list_menu.findViewById(R.id.donation_info);
            String min_pat_price = sharedPreferences.getString("MIN_PARTNERSHIP_AMOUNT","750");
            donationInfo.setText(getString(R.string.content_dialog_become_partner));

            AlertDialog dialog = null;
            // Donate opens AddDonation and Later only dismisses. Because the dialog is cancelable,
            // tapping outside also closes it.
            dialog = new AlertDialog.Builder(CategoryHome.this)
                    .setView(commentary_list_menu)
                    .setPositiveButton(getString(R.string.dialog_option_donate), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            Intent i = new Intent(CategoryHome.this,AddDonation.class);
                            startActivity(i);
                        }
                    })

                    .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create();

            AlertDialog finalDialog = dialog;
            // Dialog buttons exist only once the dialog is shown, so their colours are set in the
            // show listener rather than right after create.
            finalDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button p_btn = finalDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    p_btn.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    Button n_btn = finalDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    n_btn.setTextColor(getResources().getColor(android.R.color.black));
                }
            });

            dialog.show();

        }

    }

    @Override
    public void openContentVideo(int id) {
        Log.d(TAG,"id is"+id);
        Intent i = new Intent(CategoryHome.this,VideoDetails.class);
        i.putExtra("id",id);
        startActivity(i);
    }

    /**
     * Rebuilds selectedList from videoCategoryList for the query and hands it to the adapter. A
     * blank or whitespace-only query shows everything. Otherwise an entry is kept when its title,
     * lower-cased with the English locale, contains the lower-cased query as typed. So 'Ra'
     * matches 'Grace', but 'ra ' with a trailing space does not.
     */
    public void search(String string) {
        selectedList = new ArrayList<>();
        if (!string.trim().equals("")) {
            if (videoCategoryList != null && videoCategoryList.size() > 0) {
                for (int i = 0; i < videoCategoryList.size(); i++) {
                    String title = "";
                    // An entry of any type other than 1 or 2 keeps an empty title, so it never
                    // matches a non-blank query.
                    if (videoCategoryList.get(i).getType() == 1) {
                        title = videoCategoryList.get(i).getCategories().getTitle();
                    } else if (videoCategoryList.get(i).getType() == 2) {
                        title = videoCategoryList.get(i).getVideos().getTitle();
                    }

                    if (title.toLowerCase(Locale.ENGLISH).contains(string.toLowerCase(Locale.ENGLISH))) {
                        selectedList.add(videoCategoryList.get(i));
                    }
                }
            }
        } else {
            if (videoCategoryList != null) {
                selectedList = videoCategoryList;
            }
        }
        // The adapter is created on the first search, which setData triggers from onResume. Later
        // calls hand it the new list and refresh it.
        if (videoCategoryAdapter == null) {
            videoCategoryAdapter = new VideoCategoryAdapter(CategoryHome.this, selectedList, 0);
            listsView.setAdapter(videoCategoryAdapter);
        } else {
            videoCategoryAdapter.update(selectedList);
            videoCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads categories for contentLanguage and all videos from the Database, then rebuilds
     * videoCategoryList with categories first. It ends with search(""), so after each resume or
     * sync the full list is shown whatever text is in the search box.
     */
    public void setData() {
        categoriesList = Database.getCategories(contentLanguage);
        videosList = Database.getVideos();
        videoCategoryList = new ArrayList<>();

        for (int i = 0; i < categoriesList.size(); i++) {
            videoCategoryList.add(new VideoCategory(1, categoriesList.get(i), null));
        }
        for (int i = 0; i < videosList.size(); i++) {
            videoCategoryList.add(new VideoCategory(2, null, videosList.get(i)));
        }
        listsView.setItemAnimator(new DefaultItemAnimator());
        search("");
    }

    /**
     * Runs the sync as a chain through main-looper handlers. getCategory runs off the main thread
     * and messages msgUploadHandle, which starts getVideo with categoryHandler. Only a what of 200
     * there reloads the list. A new chain starts on every resume.
     */
    private void syncData() {
        CategorySync categorySync = new CategorySync(CategoryHome.this);
        Handler categoryHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Any other message code leaves the list as it is.
                if (message.what == 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setData();
                        }
                    });
                }
            }
        };

        // once categories are synced, sync the videos
        Handler msgUploadHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Any message from the category step, whatever its code, starts the video step.
                categorySync.getVideo(categoryHandler);
            }
        };

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG + ":GO", "STEP 3");
                // If getCategory throws here, the exception is logged, and the video step and the
                // reload do not run.
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> ");
                    Log.d(TAG + ":GO", "STEP 4");
                    categorySync.getCategory(msgUploadHandle);

                } catch (Exception e) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    e.printStackTrace();
                }
            }
        });
    }
}
