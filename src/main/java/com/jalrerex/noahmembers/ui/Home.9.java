package com.jalrerex.noahmembers.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.models.Social;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.navigation.NavigationView;

import ext.dialogs.core.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import http.Response;
import http.Callback;
import http.Call;
import org.json.JSONObject;

/**
 * A single screen hosts six pages in a non-swiping pager. The fragments and adapters report their
 * actions back through the listener interfaces listed here.
 */
public class Home extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener, SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener ,FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack, NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener , NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack , NoahgramPollViewHolder.OnCallBack{

    private static final String TAG = Home.class.getSimpleName();

    List<String> backStack = new ArrayList<>();

    FragmentHome fragmentHome;
    FragmentNoahGram fragmentNoahGram;
    NoahTubeHome noahTubeHome;
    Locale mylocale;
    NoahTubeBrowse noahTubeBrowse;
    NoahTubeSearch noahTubeSearch;
    SwipelessViewPager vpPages;
    CustomDialog myProgress = null;
    String string = null;

    View dialogView;
    Dialog filterDialog;

    int vCategoryId = 0;
    int vCategoryType = 0;
    String vCategoryName = "";

    VideosAll videosAll;

    ZDBHelper dbHelper = new ZDBHelper();
    private ProgressDialog imageProgressBar;
    /**
     * An empty string means no share is waiting for a permission grant.
     */
    String globalLandscapePath = "";
    /**
     * This list is handed to FragmentHome when page 0 is created.
     */
    List<Social> socialList = new ArrayList<>();

    /**
     * The image is shared only when a network is available and both storage permissions are
     * already held. The permission request is asynchronous, so hasPermissions only sees what was
     * granted before this call.
     */
    @Override
    public void shareImage(String vImage) {

        NetworkConnectivity nc = new NetworkConnectivity(Home.this);
        if(nc.isNetworkAvailable()){
            String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            CheckPermission mCP = new CheckPermission(Home.this, 10231);
            mCP.multiProcess(permissionArray);
            if(mCP.hasPermissions(this, permissionArray)) {
                // The pending path is cleared whenever the download starts or the user is sent to
                // settings, so an old image is not shared later.
                globalLandscapePath = "";
                downloadDashboardImg(vImage);
            }else{
                if(mCP.isDNDOn()){
                    globalLandscapePath = "";
                    //Handle Don't Ask Again Option
                    if (Build.VERSION.SDK_INT >= 23) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(Home.this);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(R.string.grantAccessCameraAndStorage)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener).setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
                    }
                }else{
                    // Remember the image so it can be shared once permission is granted
                    globalLandscapePath = vImage;
                }
            }
        }else {
            Toast.makeText(Home.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The bitmap is fetched off the main thread. onPostExecute then runs on the main thread to
     * save it and open the share chooser.
     */
    private class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... param) {
            return getLoadedImage(param[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The bitmap is saved to the shared image store with an empty title and a null
            // description. This write is why shareImage asks for storage permission first.
            String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), result,"",null);
            Uri bmpUri = Uri.parse(pathofBmp);
            shareIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
            shareIntent.setType("image/*");
            // The dismiss is wrapped so that a progress dialog that is missing or already gone
            // cannot stop the chooser from opening.
            try {
                imageProgressBar.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(Intent.createChooser(shareIntent,"Share via..."));

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Window layout sizes are in pixels.
     */
    int dialogWidth = 600;

    @Override
    public void showFilterPopup() {

        dialogView = getLayoutInflater().inflate(R.layout.content_daily_manna_filter, null);
        filterDialog = new Dialog(Home.this, R.style.MaterialDialogSheet);
        filterDialog.setContentView(dialogView);
        filterDialog.setCancelable(true);
        filterDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        filterDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Right gravity with full height makes the filter dialog a sheet along the right edge of
        // the screen.
        filterDialog.getWindow().setGravity(Gravity.RIGHT);
        filterDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setWindowAnimations(R.anim.enter_from_right);

        filterDialog.show();



        ContextThemeWrapper ctw = new ContextThemeWrapper(Home.this, R.style.AppTheme);
        CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(ctw);
        builder.setTitle(getString(R.string.getting_categories_message));
        builder.setMessage(getString(R.string.update_user_information));
        builder.setLoading(true, 0);
        builder.setCancelable(false);
        builder.setIndeterminate(true);
        myProgress = builder.build();

        getItemsReferenceFromPopUp();
    }


    /**
     * Nothing happens until page 1 has been created by the adapter.
     */
    @Override
    public void updatePollView(int postID) {
        if(fragmentNoahGram != null){
            fragmentNoahGram.getPost(postID);
        }
    }



    /**
     * The category is stored first so that getItem can build VideosAll with it if page 5 does not
     * exist yet. If the page already exists, the new category is pushed into it instead, together
     * with an empty list.
     */
    @Override
    public void viewAll(int vType, int vId, String vTitle) {
        Log.d(TAG + ":NOAHTUBE", "0 TYPE => " + vType);
        Log.d(TAG + ":NOAHTUBE", "0 ID => " + vId);
        Log.d(TAG + ":NOAHTUBE", "0 TITLE => " + vTitle);
        this.vCategoryId = vId;
        this.vCategoryType = vType;
        this.vCategoryName = vTitle;
        if(videosAll != null){
            Log.d(TAG + ":NOAHTUBE", "0 IN TITLE => " + vTitle);
            videosAll.setAllData(this.vCategoryId, this.vCategoryType, this.vCategoryName, new ArrayList<>());
        }
        // Page indices go onto backStack as strings, and "5" must match the position that getItem
        // maps to VideosAll.
        backStack.add("5");
        vpPages.setCurrentItem(5);
    }

    @Override
    public void viewAllFeaturedVideos() {
        viewAllVideos(3, 0, "Featured");
    }

    /**
     * getItem runs only when the pager has no fragment for a position yet, so each field below
     * holds the instance created then. After the activity is recreated, restored fragments can be
     * reused without getItem running, which leaves these fields null; that is why callers check
     * them before use.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: 1 position");
            switch(position) {
                case 0:
                    fragmentHome = new FragmentHome(socialList);
                    return fragmentHome;
                case 1:
                    fragmentNoahGram = new FragmentNoahGram();
                    Bundle b = new Bundle();
                    b.putString("searchCaption","");
                    fragmentNoahGram.setArguments(b);
                    return fragmentNoahGram;
                case 2:
                    noahTubeHome = new NoahTubeHome();
                    return noahTubeHome;
                case 3:
                    noahTubeBrowse = new NoahTubeBrowse();
                    return noahTubeBrowse;
                case 4:
                    noahTubeSearch = new NoahTubeSearch();
                    return noahTubeSearch;
                case 5:
                    Log.d(TAG + ":NOAHTUBE", vCategoryId + " || " + vCategoryType + " || " + vCategoryName);
                    videosAll = new VideosAll(vCategoryId, vCategoryType, vCategoryName);
                    return videosAll;
                default:
                    return EventsHome.PlaceholderFragment.newInstance(position + 1);
            }
        }

        @Override
        public int getCount() {
            // This count has to stay in step with cases 0 to 5 in getItem and with the page index
            // 5 used by viewAll.
            return 6;
        }
    }

    /**
     * This posts {"language": languageId} to member/updateLanguage and switches the locale only
     * after the server answers "success". Without a network it returns silently with no message.
     * languageId 2 to 5 pick a localized waiting message, and any other id keeps the English text.
     */
    protected void setLanguage(final String language, final int languageId) {


        NetworkConnectivity nc = new NetworkConnectivity(Home.this);

        Log.d(TAG, "setLanguage: lan;" + language);
        if (nc.isNetworkAvailable()) {

            JSONObject dataPostBody = new JSONObject();
            String message = "Just a moment while we set up English as your app language";
            if (languageId == 2) {
                message = "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902, \u0939\u092e \u0906\u092a\u0915\u0940 \u0910\u092a \u092d\u093e\u0937\u093e \u0915\u0947 \u0930\u0942\u092a \u092e\u0947\u0902 \u0939\u093f\u0902\u0926\u0940 \u0938\u0947\u091f \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948\u0902";
            } else if (languageId == 3) {
                message = "\u0915\u0943\u092a\u092f\u093e \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u093e, \u0906\u092e\u094d\u0939\u0940 \u0906\u092a\u0932\u0940 \u0905\u0945\u092a \u092d\u093e\u0937\u093e \u092e\u094d\u0939\u0923\u0942\u0928 \u092e\u0930\u093e\u0920\u0940 \u0938\u0947\u091f \u0915\u0930\u0940\u0924 \u0906\u0939\u094b\u0924";
            } else if (languageId == 4) {
                message = "\u0c2e\u0c47\u0c2e\u0c41 \u0c2e\u0c40 \u0c05\u0c28\u0c41\u0c35\u0c30\u0c4d\u0c24\u0c28 \u0c2d\u0c3e\u0c37\u0c17\u0c3e \u0c07\u0c02\u0c17\u0c4d\u0c32\u0c40\u0c37\u0c41\u0c28\u0c41 \u0c38\u0c46\u0c1f\u0c2a\u0c4d \u0c1a\u0c47\u0c38\u0c4d\u0c24\u0c41\u0c28\u0c4d\u0c28\u0c2a\u0c4d\u0c2a\u0c41\u0c21\u0c41 \u0c12\u0c15\u0c4d\u0c15 \u0c15\u0c4d\u0c37\u0c23\u0c02";
            } else if (languageId == 5) {
                message = "\u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 \u0d06\u0d2a\u0d4d\u0d2a\u0d4d \u0d2d\u0d3e\u0d37\u0d2f\u0d3e\u0d2f\u0d3f \u0d1e\u0d19\u0d4d\u0d19\u0d7e \u0d07\u0d02\u0d17\u0d4d\u0d32\u0d40\u0d37\u0d4d \u0d38\u0d1c\u0d4d\u0d1c\u0d40\u0d15\u0d30\u0d3f\u0d15\u0d4d\u0d15\u0d41\u0d2e\u0d4d\u0d2a\u0d4b\u0d7e \u0d12\u0d30\u0d41 \u0d28\u0d3f\u0d2e\u0d3f\u0d37\u0d02";
            }

            ContextThemeWrapper ctw = new ContextThemeWrapper(Home.this, R.style.AppTheme);
            CustomDialog.DialogBuilder builder = new CustomDialog.DialogBuilder(ctw);
            builder.setMessage(message);
            builder.setLoading(true, 0);
            builder.setCancelable(true);

            final CustomDialog progress = builder.build();

            try {

                dataPostBody.put("language", languageId);
                final JSONObject flJSONObjData = dataPostBody;
                Call call = dbHelper.formSubmit(Home.this, "member/updateLanguage", flJSONObjData, "POST");
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The dismiss and the toast both touch views, so they are posted to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                call.cancel();
                                Home.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //Closing the loading
                                        try {
                                            progress.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Toast.makeText(Home.this, getString(R.string.message_toast_no_internet_connection), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once into myData and then closed, and every later parse
                        // uses that copy.
                        final String myData = response.body().string();
                        Log.d(TAG, "onResponse: MyData=>" + myData);
                        response.body().close();
                        try {
                            JSONObject jsonObj = new JSONObject(myData);
                            String success = jsonObj.getString("status");
                            // matches() treats "success" as a whole-string regex, so "success"
                            // passes while "Success" or "success " goes to the error branch.
                            if (success.matches("success")) {
                                //Apply the new locale and restart this screen

                                Home.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //Closing the loading
                                        try {
                                            progress.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // updateConfiguration changes only the Resources already
                                        // loaded. Home is therefore finished and started again, so
                                        // that every view inflates its strings under the new
                                        // locale.
                                        mylocale = new Locale(language);
                                        Resources resources = getResources();
                                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                                        Configuration configuration = resources.getConfiguration();
                                        configuration.locale = mylocale;
                                        resources.updateConfiguration(configuration, displayMetrics);

                                        Intent intent = new Intent(Home.this, Home.class);
                                        Home.this.finish();
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                Home.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //Closing the loading
                                        try {
                                            progress.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            // "errors" is read inside its own try, so a reply
                                            // without that key only logs instead of throwing on
                                            // the UI thread.
                                            CommonHelper.showErrorPopup(Home.this, jsonObj.getString("errors"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception onResponse) {
                            onResponse.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
