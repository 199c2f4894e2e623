package com.jalrerex.noahmembers.ui;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.fxn.pix.Pix;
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
import com.jalrerex.noahmembers.models.Social;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener,
        SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener, FragmentNoahGram.OnFragmentInteractionListener,
        NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack,
        NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack {


    private static final String TAG = Home.class.getSimpleName();
    private static int RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS = 1234;
    /**
     * Tab indexes in visiting order, stored as strings. onBackPressed pops this list.
     */
    List<String> backStack = new ArrayList<>();
    SwipelessViewPager vpPages;
    SharedPreferences sharedPreferences;

    FragmentHome fragmentHome;
    FragmentNoahGram fragmentNoahGram;
    DailyMannaCategories category;
    Button clearButton;
    String string = null;
    Dialog filterDialog;

    ZDBHelper dbHelper = new ZDBHelper();
    /**
     * offset comes back from the social details screen. totalData and maxPostId are updated from
     * my/posts responses.
     */
    int offset = 0, totalData = 0, maxPostId = 0, component = 0;
    List<Social> socialList = new ArrayList<>();
    Gson gson = new Gson();

    String myDate = "";
    Locale mylocale;

    /**
     * Returns socialList as it stands when the call is made. The request runs asynchronously, so
     * fresh posts reach the screen later through fragmentHome.setAdapter. Only the offline branch
     * changes the list before returning, and it empties it.
     */
    public List<Social> getSocialPostData(){
        if (new NetworkConnectivity(Home.this).isNetworkAvailable()){

            JSONObject jsonObject = new JSONObject();

            try {

                // A selected category takes priority over the date filter. When both are set, only
                // categoryId is sent.
                if (category != null) {
                    jsonObject.put("categoryId", category.getId());
                }else if (!myDate.equals("")){
                    jsonObject.put("date", myDate);
                    Log.d(TAG, "getSocialPostData: params => " + jsonObject.toString() + "  "+ myDate);
                }


                // A stored CONTENT_LANGUAGE of 0 means no choice yet and is sent as 1. A stored 3
                // is sent as 3.
                if (sharedPreferences.getInt("CONTENT_LANGUAGE", 0) == 0) {
                    jsonObject.put("contentLanguage", 1);
                } else {
                    jsonObject.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE", 0));
                }
                Log.d(TAG, "getSocialPostData:String=> " + string + " " + sharedPreferences.getInt("CONTENT_LANGUAGE", 0));



                Log.d(TAG, "MY POSTS" + gson.toJson(jsonObject));
                Call call = dbHelper.formSubmit(Home.this, "my/posts", jsonObject, "GET");
                // When formSubmit returns null, nothing is requested. The fragment is not updated
                // and an open filter dialog stays open.
                if (call != null)
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a network failure the list, the fragment and the filter dialog
                            // are all left as they were.
                            call.cancel();
                            Log.d(TAG, "onFailure: MyData=>" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // An OkHttp body can be read only once, so the text is kept in
                            // mMessage before the body is closed.
                            final String mMessage = response.body().string();
                            Log.d(TAG, "onResponse: MyData=>" + mMessage);
                            response.body().close();

                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(mMessage);
                                // matches() must match the whole string, so the status has to be
                                // exactly "success". Any other status leaves socialList and
                                // totalData untouched, but the UI refresh below still runs.
                                if (obj.getString("status").matches("success")) {
                                    JSONArray jsonArray = obj.getJSONArray("data");
                                    // An empty data array still clears the list, so the fragment
                                    // is handed an empty result.
                                    socialList.clear();
                                    if (jsonArray.length() > 0){
                                        try {
                                            // totalData is overwritten only by a positive count. A
                                            // missing, null or zero totalPosts keeps the value
                                            // from the previous call.
                                            if (obj.has("totalPosts") && !obj.isNull("totalPosts")) {
                                                if (obj.getInt("totalPosts") > 0)
                                                    totalData = obj.getInt("totalPosts");
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        try {
                                            socialList.clear();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                {
                                                    if (jsonArray.getJSONObject(i) != null) {
                                                        JSONObject locObj = jsonArray.getJSONObject(i);
                                                        Log.d(TAG, "onResponse: locObj" + locObj);
                                                        Social social = new Social();

                                                        // maxPostId is a high-water mark kept across calls
                                                        // and never reset here. If the ids seen so far peak
                                                        // at 57, a later response with ids 40 and 41 leaves
                                                        // it at 57.
                                                        if (maxPostId < locObj.getInt("id"))
                                                            maxPostId = locObj.getInt("id");

                                                        // id and ministryId are required. A missing or
                                                        // non-numeric value throws and ends the loop, and
                                                        // the posts already added stay in the list. The same
                                                        // applies to the optional int fields below when they
                                                        // hold non-numeric values.
                                                        social.setId(locObj.getInt("id"));
                                                        social.setMinistryId(locObj.getInt("ministryId"));
                                                        // Optional text fields that are absent, JSON null or
                                                        // empty are skipped, so the Social keeps its own
                                                        // default for them.
                                                        if (locObj.has("title") && !locObj.isNull("title") && !locObj.getString("title").equals("") && locObj.getString("title") != null) {
                                                            social.setTitle(locObj.getString("title"));
                                                        }
                                                        if (locObj.has("photo") && !locObj.isNull("photo") && !locObj.getString("photo").equals("") && locObj.getString("photo") != null) {
                                                            social.setPhoto(locObj.getString("photo"));
                                                        }
                                                        if (locObj.has("video") && !locObj.isNull("video") && !locObj.getString("video").equals("") && locObj.getString("video") != null) {
                                                            social.setVideo(locObj.getString("video"));
                                                        }
                                                        if (locObj.has("youtubeUrl") && !locObj.isNull("youtubeUrl") && !locObj.getString("youtubeUrl").equals("") && locObj.getString("youtubeUrl") != null) {
                                                            social.setYoutubeUrl(locObj.getString("youtubeUrl"));
                                                        }
                                                        if (locObj.has("youtubeId") && !locObj.isNull("youtubeId") && !locObj.getString("youtubeId").equals("") && locObj.getString("youtubeId") != null) {
                                                            social.setYoutubeId(locObj.getString("youtubeId"));
                                                        }
                                                        if (locObj.has("youtubeThumbnail") && !locObj.isNull("youtubeThumbnail") && !locObj.getString("youtubeThumbnail").equals("") && locObj.getString("youtubeThumbnail") != null) {
                                                            social.setYoutubeThumbnail(locObj.getString("youtubeThumbnail"));
                                                        }
                                                        if (locObj.has("tags") && !locObj.isNull("tags") && !locObj.getString("tags").equals("") && locObj.getString("tags") != null) {
                                                            social.setTags(locObj.getString("tags"));
                                                        }
                                                        if (locObj.has("mediaType") && !locObj.isNull("mediaType")) {
                                                            social.setMediaType(locObj.getInt("mediaType"));
                                                        }
                                                        if (locObj.has("comments") && !locObj.isNull("comments")) {
                                                            social.setComments(locObj.getInt("comments"));
                                                        }
                                                        if (locObj.has("likes") && !locObj.isNull("likes")) {
                                                            social.setLikes(locObj.getInt("likes"));
                                                        }
                                                        if (locObj.has("counter") && !locObj.isNull("counter")) {
                                                            social.setCounter(locObj.getInt("counter"));
                                                        }
                                                        if (locObj.has("createdBy") && !locObj.isNull("createdBy")) {
                                                            social.setCreatedBy(locObj.getInt("createdBy"));
                                                        }
                                                        if (locObj.has("createdOn") && !locObj.isNull("createdOn") && !locObj.getString("createdOn").equals("") && locObj.getString("createdOn") != null) {
                                                            social.setCreatedOn(locObj.getString("createdOn"));
                                                        }
                                                        if (locObj.has("updatedOn") && !locObj.isNull("updatedOn") && !locObj.getString("updatedOn").equals("") && locObj.getString("updatedOn") != null) {
                                                            social.setUpdatedOn(locObj.getString("updatedOn"));
                                                        }
                                                        if (locObj.has("updatedBy") && !locObj.isNull("updatedBy")) {
                                                            social.setUpdatedBy(locObj.getInt("updatedBy"));
                                                        }
                                                        if (locObj.has("archivedBy") && !locObj.isNull("archivedBy")) {
                                                            social.setArchivedBy(locObj.getInt("archivedBy"));
                                                        }
                                                        if (locObj.has("archivedOn") && !locObj.isNull("archivedOn") && !locObj.getString("archivedOn").equals("") && locObj.getString("archivedOn") != null) {
                                                            social.setArchivedOn(locObj.getString("archivedOn"));
                                                        }
                                                        if (locObj.has("isArchived") && !locObj.isNull("isArchived")) {
                                                            social.setIsArchived(locObj.getInt("isArchived"));
                                                        }
                                                        if (locObj.has("likedByMe") && !locObj.isNull("likedByMe")) {
                                                            social.setIsLikedByMe(locObj.getInt("likedByMe"));
                                                        }
                                                        socialList.add(social);
                                                        Log.d(TAG, "onResponse: listdata=>" + socialList.size());
                                                        Log.d(TAG, "onResponse: " + locObj.getInt("id"));
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                            // Runs whether parsing succeeded or failed. The fragment always
                            // receives whatever socialList holds at that point, which may be the
                            // previous page when the status was not success.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "run: 0:" + component);
                                    // Without a FragmentHome, the results stay in socialList and
                                    // setData is not called.
                                    if (fragmentHome != null) {
                                        Log.d(TAG, "run: executed");
                                        Log.d(TAG, "run: 1 " + socialList.size());
                                        setData();
                                        if (category != null) {
                                            Log.d(TAG, "run: categoryTitle " + category.getTitle());
                                            fragmentHome.setAdapter(socialList, category.getTitle(), category.getId());
                                        } else {

                                            if (!myDate.equals("") || myDate != null) {
                                                Log.d(TAG, "run: DAtea *" + myDate + "*");
                                                fragmentHome.setAdapter(socialList,myDate,0);
                                            } else {
                                                Log.d(TAG, "run: null " + "Running on nulll");
                                                fragmentHome.setAdapter(socialList, "", 0);
                                            }
                                        }
                                        // clearButton must be set whenever filterDialog is,
                                        // because it is re-enabled here once the filtered results
                                        // are shown.
                                        if(filterDialog!=null ){
                                            filterDialog.dismiss();
                                            clearButton.setEnabled(true);
                                        }
                                        Log.d(TAG, "run: 2 " + socialList.size());
                                    }
                                }
                            });

                        }
                    });

            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            socialList.clear();
        }
        return socialList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The details screen returns the list offset to continue from. Other result codes leave
        // offset unchanged.
        if (requestCode == RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS) {
            if (resultCode == RESULT_OK) {
                offset = intent.getIntExtra("offset", 0);
            }
        }else if (resultCode == RESULT_OK && requestCode == 10252) {
            ArrayList<String> returnValue = intent.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            Log.d(TAG, "onActivityResult: "+(returnValue.size()));
            Intent map = new Intent(Home.this, NoahgramPostNew.class);
            map.putExtra("images", returnValue);
            startActivity(map);
        }else if (requestCode == 999) {
            Log.d(TAG, (resultCode != RESULT_OK ? "Update flow FAILED! Result code: " : "Update flow SUCCESS! Result code: ") + resultCode);
        }else if (requestCode ==  9989 ) {
            if(fragmentNoahGram!=null)
                fragmentNoahGram.forceResume();

        }
    }


    /**
     * The drawer closes first. After that, backStack holds visited tab indexes as strings, and its
     * last entry is the current tab. For ["0","2","1"], "1" is removed and tab 2 is shown. With
     * one entry or none, the activity's default back handling runs. Entries must parse as
     * integers.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (backStack.size() > 0) {
                if (backStack.size() > 1) {
                    backStack.remove(backStack.size() - 1);
                    String lastTab = backStack.get(backStack.size() - 1);
                    vpPages.setCurrentItem(Integer.parseInt(lastTab));
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Orientation changes arrive here instead of through activity recreation, so the app language
     * stored under "lang" is applied again after each one. The checked names map to hi, mr, te and
     * ml, and anything else falls back to en. The first two names must match exactly, while the
     * last two only need to be contained in the stored value.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang = "";
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + lang);
                if (lang.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")) {
                    mylocale = new Locale("mr");
                }else if (lang.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                }else if (lang.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                }else {
                    mylocale = new Locale("en");
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming in por::" + lang);
                if (lang.equals("हिंदी")) {
                    mylocale = new Locale("hi");
                }else if (lang.equals("मराठी")) {
                    mylocale = new Locale("mr");
                }else if (lang.contains("తెలుగు")) {
                    mylocale = new Locale("te");
                }else if (lang.contains("മലയാളം")) {
                    mylocale = new Locale("ml");
                }else {
                    mylocale = new Locale("en");
                }
                break;
            // An undefined orientation returns early, and the locale is not reapplied.
            default:
                return;
        }

        // The locale is set on the JVM default, on the activity resources and on the base context
        // resources. Strings looked up through any of these then resolve in the chosen language.
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
}
