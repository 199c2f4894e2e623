package com.jalrerex.noahmembers.ui;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.GridMenuAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.libs.NoticeView;
import com.jalrerex.noahmembers.libs.SwipelessViewPager;
import com.jalrerex.noahmembers.models.DailyMannaCategories;
import com.jalrerex.noahmembers.models.Dashboard;
import com.jalrerex.noahmembers.models.GridMenuItem;
import com.jalrerex.noahmembers.models.Social;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import e.a.a.b;
import e.a.a.f_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import m.f0;
import m.g_2;
import org.json.JSONObject;

public class Home extends AppCompatActivity
  implements
    NavigationView.OnNavigationItemSelectedListener,
    TextToSpeech.OnInitListener,
    SocialDataAdapter.OnCallBack,
    FragmentHome.OnFragmentInteractionListener,
    FragmentNoahGram.OnFragmentInteractionListener,
    NoahGramAdapter.OnCallBack,
    ExpandableListAdapter.OnCallBack,
    VideosAdapter.OnCallBack,
    VideosAllAdapter.OnCallBack,
    NoahTubeHome.OnFragmentInteractionListener,
    NoahTubeBrowse.OnFragmentInteractionListener,
    NoahTubeSearch.OnFragmentInteractionListener,
    NoahTubeCategoriesAdapter.OnCallBack,
    NoahGramCategoryAdapter.OnCallBack,
    NoahgramPollViewHolder.OnCallBack {

  private static final int APP_UPDATE_REQUEST_CODE = 999;

  private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

  private static final int IMAGES_MULTI_SELECT = 10252;

  private static final int MULTIPLE_PERMISSIONS_LOCATION_COORDINATOR = 10332;

  private static final int MULTIPLE_PERMISSIONS_LOCATION_SERVICE = 10331;

  private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

  private static final String PREF_NAME = "USER_PREFERENCES";

  public static final int SHARE_BACK = 9989;

  private static final String TAG = Home.class.getSimpleName();

  private static int RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS = 1234;
  /**
   * Because this is static, it keeps its value across Home instances for the life of the process,
   * not just for one activity instance.
   */
  private static boolean RUN_FIRST_TIME = true;

  AppBarLayout appBarLayout;
  AppUpdateManager appUpdateManager;
  BottomNavigationView bottomNavigationView;
  CarouselView carouselView;
  DailyMannaCategories category;
  Button clearButton;
  int currentItems;
  SharedPreferences devSharedPreferences;
  Menu dialogMenu;
  View dialogView;
  SharedPreferences.Editor editor;
  ExpandableListView expListView;
  Dialog filterDialog;
  TextView filterValues;
  RelativeLayout filterValuesContainer;
  FragmentHome fragmentHome;
  FragmentNoahGram fragmentNoahGram;
  GlobalFragment globalFragment;
  ExpandableHeightGridView gridView;
  RelativeLayout headerBackground;
  private ProgressDialog imageProgressBar;
  private MenuItem itemFilter;
  private MenuItem itemNotificationFilter;
  private MenuItem itemSearchFilter;

  KeyguardManager keyguardManager;

  LinearLayoutManager linearLayoutManager;
  ExpandableListAdapter listAdapter;
  HashMap<String, List<DailyMannaCategories>> listDataChild;
  List<String> listDataHeader;
  private RecyclerView listsView;
  LinearLayoutManager llm;
  TextView memberName;
  TextView memberNumber;
  Menu myMenu;
  Locale mylocale;
  View navigationDrawerLayout;
  NoahTubeBrowse noahTubeBrowse;
  NoahTubeHome noahTubeHome;
  NoahTubeSearch noahTubeSearch;
  NoticeView noticeView;
  ImageView profileImageView;
  ProgressBar progressBar;
  ProgressBar progressBar2;
  ScrollView scrollView;
  int scrolledOutItems;
  EditText searchBar;
  SharedPreferences sharedPreferences;
  private SocialDataAdapter socialDataAdapter;
  TabLayout tblPages;
  ToggleButton toggleButton;
  Toolbar toolbar;
  TextView toolbarTitle;
  int totalItems;
  TextToSpeech tts;
  TextToSpeech ttsAnniversary;

  ImageView verifiedBadge;

  TextView versionCode;
  VideosAll videosAll;
  SwipelessViewPager vpPages;

  int menuFlagForFilter = 0;
  List<DailyMannaCategories> dailyMannaCategoriesList = new ArrayList<>();
  List<String> backStack = new ArrayList<>();

  int isFrom = 1;
  int noahGramFlag = 0;
  TextView textCartItemCount = null;
  int textCartItemNum = 0;

  f_2 myProgress = null;

  List<Date> presentDates = new ArrayList<>();

  String string = null;

  int vCategoryId = 0;
  int vCategoryType = 0;
  String vCategoryName = "";

  ZDBHelper dbHelper = new ZDBHelper();

  String globalLandscapePath = "";

  List<Dashboard> dashboardList = new ArrayList<>();
  String Language = "";
  /**
   * limit is the page size and offset the start position for paged requests. Both are fields, so
   * they persist between loads.
   */
  int limit = 20;
  int offset = 0;
  int totalWidth = 0;
  boolean isScrolling = false;
  int totalData = 0;
  int maxPostId = 0;
  int threadId = 0;
  int eBookChapterId = 0;
  int bookId = 0;
  int videoId = 0;
  int componentId = 0;
  int component = 0;

  int interactiveNotifId = 0;

  int noahGramPostId = 0;
  int taskId = 0;
  int prayerId = 0;
  int eventId = 0;
  Timer longPolling = new Timer();
  List<Social> socialList = new ArrayList<>();
  Map<Integer, Social> socialPosts = new HashMap<>();
  Gson gson = new Gson();
  int gender = 1;
  boolean isKid = false;
  boolean isLoggedIn = false;
  GridMenuAdapter adapter = null;
  List<GridMenuItem> menuList = new ArrayList<>();
  HashMap<Integer, Integer> menuIcons = new HashMap<>();

  HashMap<Integer, String> menuItems = new HashMap<>();

  HashMap<Integer, Integer> menuPosition = new HashMap<>();
  int prayerWorrierFlag = 0;
  int featureId = 0;
  int dialogWidth = 600;

  boolean isFiltered = false;

  String filterddate = "";

  int categoryId = 0;
  Date minDate = new Date();
  List<Calendar> excludeDates = new ArrayList<>();

  String myDate = "";

  ImageListener imageListener = new ImageListener() {
    @Override
    public void setImageForPosition(int position, ImageView imageView) {
      // The carousel position indexes dashboardList directly, so the carousel page count has to
      // match the list size.
      Dashboard bannerItems = dashboardList.get(position);

      RequestOptions requestOptions = new RequestOptions();
      // The same drawable serves as both placeholder and error image, so a failed load looks the
      // same as one still in progress.
      requestOptions.placeholder(R.drawable.daily_prayers);
      requestOptions.apply(RequestOptions.fitCenterTransform());
      requestOptions.error(R.drawable.daily_prayers);

      Glide.with(Home.this.getApplicationContext()).load(bannerItems.getLandscapePath()).apply(requestOptions).into(imageView);
    }
  };

  /**
   * Method Name: checkForUpdate
   * Description: Asks Play for update info and offers an immediate update when one is available.
   */
  private void checkForUpdate() {
    appUpdateManager = AppUpdateManagerFactory.create(this);
    appUpdateManager
      .getAppUpdateInfo()
      .addOnSuccessListener(
        new OnSuccessListener<AppUpdateInfo>() {
          @Override
          public void onSuccess(AppUpdateInfo appUpdateInfo) {
            // An update is offered only when it is available and the immediate flow is allowed.
            // Otherwise the info is only logged.
            if (
              appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
              appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
              updateAvailable(appUpdateInfo);
            } else {
              Log.d(TAG + ":UPDATE", appUpdateInfo.toString());
            }
          }
        }
      );
  }

  /**
   * Method Name: clearToken
   * Description: This method is used to clear saved session value
   */
  private void clearToken() {
    // The editor is cleared and committed first, so the stored preferences are empty before the
    // files and database are removed.
    editor.clear();
    editor.commit();
    editor.apply();

    File file = getFilesDir();
    Log.d(TAG, "logout: " + getFilesDir().toString());
    // This deletes everything inside the app files directory, but the directory itself is kept.
    deleteRecursive(file);

    // Database.initiate is called before destroy so that destroy has an instance to work on. Any
    // failure here is only logged so that navigation to SignIn still happens.
    try {
      Database.initiate(Home.this);
      Database.destroy(Home.this);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Intent i = new Intent(Home.this, SignIn.class);
    // NEW_TASK together with CLEAR_TASK drops Home and every other activity in the task, so back
    // cannot return to a logged-in screen.
    i.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK |
      Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    startActivity(i);
  }

  /**
   * Method name: deleteRecursive.
   *
   * @param fileOrDirectory is used to delete entire file chain.
   */
  private void deleteRecursive(File fileOrDirectory) {
    // Only children are deleted. Each child is recursed into before its own delete call, so a
    // directory is empty by the time it is removed. Passing a plain file deletes nothing.
    if (fileOrDirectory.isDirectory()) {
      for (File child : fileOrDirectory.listFiles()) {
        Log.d(TAG, "deleteRecursive: " + child.getAbsolutePath());
        deleteRecursive(child);
        child.delete();
      }
    }
  }

  /**
   * Method name: downloadDashboardImg.
   *
   * @param imageUrl is used to download image from url.
   */
  private void downloadDashboardImg(String imageUrl) {
    NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
    // Without a network nothing is shown and nothing is downloaded.
    if (networkConnectivity.isNetworkAvailable()) {
      imageProgressBar = ProgressDialog.show(
        Home.this,
        getString(R.string.please_wait_message),
        getString(R.string.content_dialog_on_getting_images_for_sharing)
      );
      // The progress dialog can be cancelled, but cancelling does not stop the download task, and
      // the share chooser still opens when it finishes.
      imageProgressBar.setCancelable(true);
      new DownloadImageTask().execute(imageUrl);
    }
  }

  private class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... param) {
      // This runs on a background thread. getLoadedImage returns null when the connection or read
      // throws IOException.
      return getLoadedImage(param[0]);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      // The bitmap is inserted into the media store to get a content Uri, which is what
      // EXTRA_STREAM carries to the receiving app.
      shareIntent.putExtra(
        Intent.EXTRA_STREAM,
        Uri.parse(
          MediaStore.Images.Media.insertImage(
            getContentResolver(),
            result,
            "",
            null
          )
        )
      );
      shareIntent.setType("image/*");
      // The dismiss is guarded so that a failure there does not stop the chooser from opening.
      try {
        imageProgressBar.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
      startActivity(Intent.createChooser(shareIntent, "Share via..."));
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
    }
  }

  /**
   * The call blocks on the network, so it must not run on the main thread.
   */
  private Bitmap getLoadedImage(String link) {
    Bitmap source;
    try {
      URL url = new URL(link);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setDoInput(true);
      connection.connect();
      InputStream input = connection.getInputStream();
      source = BitmapFactory.decodeStream(input);
      return source;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Method Name: getDates
   *
   * @param dateStart This param contains START date
   * @param dateEnd   This param contains END date
   * @return This method returns List of all dates from Start Date to End Date
   */
  private static List<Date> getDates(Date dateStart, Date dateEnd) {
    // Both ends are inclusive. A start and end two days apart yield three entries, and a start
    // after the end yields an empty list. Each entry keeps the time of day of dateStart.
    List<Date> dates = new ArrayList<>();
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dateStart);
    Calendar endCalendar = Calendar.getInstance();
    endCalendar.setTime(dateEnd);
    while (!calendar.after(endCalendar)) {
      dates.add(calendar.getTime());
      calendar.add(Calendar.DATE, 1);
    }
    return dates;
  }

  /**
   * Method name: isBusServiceRunning.
   *
   * @param serviceClass is used to check entity class is running or not.
   * @return is running or not.
   */
  private boolean isBusServiceRunning(Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) getSystemService(
      Context.ACTIVITY_SERVICE
    );
    // Integer.MAX_VALUE keeps the running-service list from being capped, so a match is not
    // missed.
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
      Integer.MAX_VALUE
    )) {
      // Fully qualified class names are compared, so a class with the same simple name in another
      // package does not match.
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Method Name: logout
   * Description: This method is used to destory the login session with member.
   */
  private void logout(int status) {
    // When status is 1, logoutAPICall runs only from the onClick callback registered below. Any
    // other status calls it immediately.
    try {
      if (status != 1) {
        logoutAPICall();
      } else {
        f_2.e_2 dialogBuilder = new f_2.e_2(this);

        dialogBuilder.d(getString(R.string.title_activity_logout));
        dialogBuilder.g(getResources().getColor(android.R.color.holo_red_dark));
        dialogBuilder.a(getString(R.string.auto_logout_message));
        dialogBuilder.b(getString(R.string.ok_label));
        dialogBuilder.c(false);
        dialogBuilder.b(false);
        dialogBuilder.b(getResources().getColor(android.R.color.black));
        dialogBuilder.a(
          new f_2.n_2() {
            @Override
            public void onClick(
              @NonNull f_2 customDialog,
              @NonNull b dialogAction
            ) {
              logoutAPICall();
            }
          }
        );
        dialogBuilder.c();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Every path through this method ends in clearToken: after the server replies, after a failed
   * request, when no call could be formed, when building the request throws, or when there is no
   * network. The local session is dropped whether or not the server confirms the logout.
   */
  private void logoutAPICall() {
    NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
    if (networkConnectivity.isNetworkAvailable()) {
      final f_2.e_2 dialogBuilder = new f_2.e_2(
        new ContextThemeWrapper(this, R.style.AppTheme)
      );
      dialogBuilder.a("Logging out...");
      dialogBuilder.a(true, 0);
      dialogBuilder.b(true);
      dialogBuilder.d(true);
      final f_2 progressBar = dialogBuilder.c();

      try {
        JSONObject jsonObject = new JSONObject();
        m.f_2 call = dbHelper.formSubmit(
          this,
          "member/logout",
          jsonObject,
          "POST"
        );
        if (call != null) {
          call.a(
            new g_2() {
              @Override
              public void onFailure(m.f_2 mCall, IOException e) {
                // The failed call is cancelled before the UI work so it is not left pending.
                mCall.cancel();

                // Callbacks arrive off the main thread, so the dismiss and the navigation in
                // clearToken are posted to the UI thread.
                runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      try {
                        progressBar.dismiss();
                      } catch (Exception e) {
                        e.printStackTrace();
                      }

                      clearToken();
                    }
                  }
                );
              }

              @Override
              public void onResponse(m.f_2 mCall, f0 response) {
                runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      try {
                        progressBar.dismiss();
                      } catch (Exception e) {
                        e.printStackTrace();
                      }

                      clearToken();
                    }
                  }
                );
              }
            }
          );
        } else {
          try {
            progressBar.dismiss();
          } catch (Exception e) {
            e.printStackTrace();
          }

          clearToken();
        }
        // The session is cleared by the callback or the branch above.
        return;
      } catch (Exception e) {
        // If building or sending the request throws, only the progress dialog is dismissed here,
        // and control falls through to the clearToken call below.
        e.printStackTrace();
        try {
          progressBar.dismiss();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    clearToken();
  }

}
