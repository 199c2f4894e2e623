package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import androidx.appcompat.app.AppCompatActivity;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.progress.dialog.CustomDialog;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        TextToSpeech.OnInitListener,
        SocialDataAdapter.OnCallBack,
        FragmentHome.OnFragmentInteractionListener,
        FragmentNoahGram.OnFragmentInteractionListener,
        NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack,
        VideosAllAdapter.OnCallBack,
        NoahTubeHome.OnFragmentInteractionListener,
        NoahTubeBrowse.OnFragmentInteractionListener,
        NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack,NoahgramPollViewHolder.OnCallBack
{
    private static final String TAG = Home.class.getSimpleName();
    List<DailyMannaCategories> dailyMannaCategoriesList =new ArrayList<>();
    DailyMannaCategories category;
    SharedPreferences sharedPreferences;
    String string = null;
    VideosAll videosAll;
    Dialog filterDialog;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<DailyMannaCategories>> listDataChild;
    View dialogView;
    Button clearButton;

    SwipelessViewPager vpPages;

    List<String> backStack = new ArrayList<>();
    int isFrom = 1;
    CustomDialog myProgress = null;


    int vCategoryId = 0, vCategoryType = 0;
    String vCategoryName ="";
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    boolean isFiltered = false;
    String filterddate = "";
    int categoryId =0;
    Date minDate = new Date();
    List<Calendar> excludeDates = new ArrayList<>();
    String myDate = "";

    /**
     * Utility code
     **/

    // Load videos from Video All
    private void viewAllVideos(int isAll, int categoryId, String category) {
        // The last category selection is kept so the videos page can be rebuilt with the same
        // query.
        vCategoryId = categoryId;
        vCategoryType = isAll;
        vCategoryName = category;
        if (videosAll != null) {
            // The page is reset with an empty list for the new category, and only when its
            // fragment already exists.
            videosAll.setAllData(categoryId, isAll, category, new ArrayList<>());
        }
        // Back stack entries are page indexes stored as strings, so "5" must match the page index
        // passed to setCurrentItem.
        backStack.add("5");
        vpPages.setCurrentItem(5);
    }


    // method to disable swipe of upper tabs.
    @Override
    public void disableSwipe() {
        vpPages.disableScroll(true);
    }

    // method to enable swipe of upper tabs.
    @Override
    public void enableSwipe() {
        vpPages.disableScroll(false);
    }

    /**
     * Loads the category list used by the filter popup. It does nothing when no network is
     * available.
     */
    public void getCategoryPostData()
    {
        boolean isOnline = new NetworkConnectivity(this).isNetworkAvailable();
        if (isOnline)
        {
            JSONObject jsonObject = new JSONObject();

            try {

                // A stored CONTENT_LANGUAGE of 0 is treated as unset, and language 1 is sent
                // instead.
                if(sharedPreferences.getInt("CONTENT_LANGUAGE", 0) == 0){
                        jsonObject.put("contentLanguage", 1);
                    } else {
                        jsonObject.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE", 0));
                    }

                Log.d(TAG, gson.toJson(jsonObject));

                Call call = dbHelper.formSubmit(Home.this, "member/postCategories", jsonObject, "GET");
                if (call !=null)
                {
                    // The callbacks run on OkHttp's worker thread, not the UI thread. This is why
                    // the result is only stored in the list and no views are touched here.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            // A failed request is only logged, so the category list keeps whatever
                            // it held before.
                            call.cancel();
                            Log.d(TAG, "onFailure: category call fails");

                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // The body is read into a string once and then closed. An OkHttp
                            // response body can be consumed only once, so later parsing uses
                            // responseStr.
                            String responseStr = response.body().string();
                            Log.d(TAG,responseStr);
                            response.body().close();
                            try {
                                JSONObject json = new JSONObject(responseStr);
                                Log.d(TAG,"onResponse: Data=> "+responseStr);
                                String s = json.getString("status");
                                // The status must equal "success" exactly, because matches() tests
                                // the whole string as a pattern. Any other status leaves the list
                                // untouched.
                                if (s.matches("success")) {
                                    JSONArray data = json.getJSONArray("data");
                                    // The list is cleared only when the server returns at least
                                    // one item. An empty array keeps the categories from the
                                    // previous load.
                                    if (data.length() > 0) {
                                        dailyMannaCategoriesList.clear();
                                        for (int i = 0; i < data.length(); i++)
                                        {
                                            if (data.getJSONObject(i) != null)
                                            {
                                                JSONObject obj = data.getJSONObject(i);

                                                DailyMannaCategories dailyMannaCategories = new DailyMannaCategories();

                                                // These required fields use getInt, which throws
                                                // JSONException when a key is missing. That stops
                                                // the loop, and entries parsed before the failing
                                                // one stay in the list.
                                                dailyMannaCategories.setId(obj.getInt("id"));
                                                dailyMannaCategories.setMinistryId(obj.getInt("ministryId"));
                                                dailyMannaCategories.setContentLanguage(obj.getInt("contentLanguage"));
                                                dailyMannaCategories.setStatus(obj.getInt("status"));
                                                dailyMannaCategories.setCreatedBy(obj.getInt("createdBy"));
                                                // An optional field is copied only when it is
                                                // present, not JSON null and not an empty string.
                                                // Otherwise the model keeps its default value.
                                                if (obj.has("count") && !obj.isNull("count") && !obj.getString("count").equals("") && obj.getString("count") != null)
                                                {
                                                    dailyMannaCategories.setCount(obj.getInt("count"));
                                                }
                                                Log.d(TAG, "onResponse: localId" + obj.getInt("id"));

                                                if (obj.has("language") && !obj.isNull("language") && !obj.getString("language").equals("") && obj.getString("language") != null)
                                                {
                                                    dailyMannaCategories.setLanguage(obj.getString("language"));
                                                }
                                                if (obj.has("color") && !obj.isNull("color") && !obj.getString("color").equals("") && obj.getString("color") != null)
                                                {
                                                    dailyMannaCategories.setColor(obj.getString("color"));
                                                }
                                                if (obj.has("title") && !obj.isNull("title") && !obj.getString("title").equals("") && obj.getString("title") != null)
                                                {
                                                    dailyMannaCategories.setTitle(obj.getString("title"));
                                                    Log.d(TAG,"onResponse: Titltltt"+obj.getString("title"));
                                                }
                                                if (obj.has("description") && !obj.isNull("description") && !obj.getString("description").equals("") && obj.getString("description") != null)
                                                {
                                                    dailyMannaCategories.setDescription(obj.getString("description"));
                                                }
                                                if (obj.has("photo") && !obj.isNull("photo") && !obj.getString("photo").equals("") && obj.getString("photo") != null)
                                                {
                                                    dailyMannaCategories.setPhoto(obj.getString("photo"));
                                                }
                                                if (obj.has("publishStart") && !obj.isNull("publishStart") && !obj.getString("publishStart").equals("") && obj.getString("publishStart") != null)
                                                {
                                                    dailyMannaCategories.setPublishStart(obj.getString("publishStart"));
                                                }
                                                if (obj.has("publishEnd") && !obj.isNull("publishEnd") && !obj.getString("publishEnd").equals("") && obj.getString("publishEnd") != null)
                                                {
                                                    dailyMannaCategories.setPublishEnd(obj.getString("publishEnd"));
                                                }
                                                if (obj.has("createdOn") && !obj.isNull("createdOn") && !obj.getString("createdOn").equals("") && obj.getString("createdOn") != null)
                                                {
                                                    dailyMannaCategories.setCreatedOn(obj.getString("createdOn"));
                                                }
                                                if (obj.has("updatedOn") && !obj.isNull("updatedOn") && !obj.getString("updatedOn").equals("") && obj.getString("updatedOn") != null)
                                                {
                                                    dailyMannaCategories.setUpdatedOn(obj.getString("updatedOn"));
                                                }
                                                if (obj.has("archivedOn") && !obj.isNull("archivedOn") && !obj.getString("archivedOn").equals("") && obj.getString("archivedOn") != null)
                                                {
                                                    dailyMannaCategories.setArchivedOn(obj.getString("archivedOn"));
                                                }
                                                if (obj.has("isArchived") && !obj.isNull("isArchived") && !obj.getString("isArchived").equals("") && obj.getString("isArchived") != null)
                                                {
                                                    dailyMannaCategories.setIsArchived(obj.getString("isArchived"));
                                                }
                                                if (obj.has("photoUrl") && !obj.isNull("photoUrl") && !obj.getString("photoUrl").equals("") && obj.getString("photoUrl") != null)
                                                {
                                                    dailyMannaCategories.setPhotoUrl(obj.getString("photoUrl"));
                                                }
                                                if (obj.has("contentLanguage") && !obj.isNull("contentLanguage") && !obj.getString("contentLanguage").equals("") && obj.getString("contentLanguage") != null)
                                                {
                                                    dailyMannaCategories.setContentLanguage(obj.getInt("contentLanguage"));
                                                }
                                                dailyMannaCategoriesList.add(dailyMannaCategories);
                                                Log.d(TAG, "onResponse: " + obj.getInt("id"));
                                            }
                                        }
                                        Log.d(TAG,"onResponse: listsize=>"+dailyMannaCategoriesList.size());


                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



    @Override
    public void getFilterByCategory(DailyMannaCategories category) {
        Log.d(TAG, "getFilterByCategory: "+category.getId());
        // The category id is stored so the popup can mark the current choice when it is rebuilt.
        categoryId = category.getId();
        filterDialog.dismiss();
        this.category = new DailyMannaCategories();
        this.category = category;
       // Choosing a category drops any date filter before the posts are reloaded.
       if (myDate != null || !myDate.equals("") ){
            myDate = "";
        }
        getSocialPostData();
        isFiltered=true;
    }

    @Override
    public void getFilterByDate(int year, int month, int dayOfMonth) {
        // Month and day are zero-padded with English digits to form yyyy-MM-dd. For example, month
        // 3 becomes "03" and day 7 becomes "07". The month is used exactly as passed, with no
        // offset added.
        String formatMonth = String.format(Locale.ENGLISH,"%02d", month);
        String formatDate = String.format(Locale.ENGLISH,"%02d", dayOfMonth);
        filterddate = year + "-" + formatMonth + "-" + formatDate;
        myDate = year + "-" + formatMonth + "-" + formatDate;
        // A date filter replaces any category filter, so only one filter is active at a time.
        categoryId = 0;
        Log.d(TAG, "getFilterByDate: Mydate=>"+myDate);
       isFiltered=true;
       category=null;
       getSocialPostData();
        filterDialog.dismiss();
        myProgress.dismiss();
    }


    /**
     * Builds the filter popup from dialogView. dialogView, sharedPreferences and myProgress must
     * already be set, and the categories should already be loaded or the category group is empty.
     */
    public void getItemsReferenceFromPopUp() {

        expListView = (ExpandableListView) dialogView.findViewById(R.id.extended_list);
        clearButton = (Button) dialogView.findViewById(R.id.filter_button);
        // M_COLOR must be a string Color.parseColor accepts, such as "#RRGGBB". Any other value
        // throws IllegalArgumentException.
        clearButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<DailyMannaCategories>>();
        // Adding header and child data
        listDataHeader.add(getString(R.string.calender_label));
        listDataHeader.add(getString(R.string.frag_title_categories));
        // The calendar group has no child list, so the adapter must handle a null entry for this
        // header.
        listDataChild.put(listDataHeader.get(0), null);
        List<DailyMannaCategories> list = new ArrayList<DailyMannaCategories>();

        for (int i = 0; i< dailyMannaCategoriesList.size();i++){
            // Only categories whose contentLanguage equals the raw stored preference are offered.
            // The default of 0 is compared as is, without the fallback to 1 used in the request.
            if (dailyMannaCategoriesList.get(i).getContentLanguage() == sharedPreferences.getInt("CONTENT_LANGUAGE", 0) ) {
                list.add(dailyMannaCategoriesList.get(i));
            }
        }

        Log.d(TAG, "onResponse: d::size::"+list.size());
        listDataChild.put(listDataHeader.get(1), list); // Header - child data

        // The adapter receives the current filter state (date, category id, minimum date, excluded
        // days) so it can show what is already selected.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, isFiltered, filterddate, categoryId,minDate,excludeDates,isFrom);
        expListView.setAdapter(listAdapter);
        expListView.setDividerHeight(0);

        // Every group is expanded so the calendar and the category list are both visible without a
        // tap.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            expListView.expandGroup(i); //expand whole Group
        }
        myProgress.dismiss();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Clear resets both the category and date filters, then reloads the unfiltered
                // posts.
                categoryId = 0;
                category = null;
                myDate ="";
                getSocialPostData();
                // The button stays disabled after clearing, because there is no filter left to
                // remove.
                clearButton.setEnabled(false);
            }
        });
    }

}
