/*
 * Hosts the main member screen: a six-page ViewPager, a navigation drawer with a searchable grid
 * menu, a filter sheet for the post feed, and routing for launches from notifications and web
 * links. onCreate applies the stored content language before inflating the layout, routes any
 * notification payload or link path to a detail screen, and checks the session token before wiring
 * the drawer header and the pager. onResume applies the locale again, then calls syncData,
 * updateMenu and getSocialPostData. syncData chains server requests through main-thread Handlers;
 * each step starts the next on message 200 and forces a logout on 403. The USER_PREFERENCES store,
 * read through sharedPreferences and written through editor, is the shared state: session token,
 * content language id, ministry colour and the options JSON that decides which menu items appear.
 * Network replies arrive on OkHttp threads and reach views only through runOnUiThread.
 */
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
import android.view.ViewGroup;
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

import org.json.JSONObject;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import androidx.core.content.ContextCompat;
import com.jalrerex.noahmembers.BackgroundCrons.AdsSync;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.BackgroundCrons.PraiseSync;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.receiver.BusLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Set;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import com.fxn.pix.Pix;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.view.Display;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.crashlytics.android.Crashlytics;
import com.jalrerex.noahmembers.models.EBooks;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.firebase.iid.FirebaseInstanceId;
import io.fabric.sdk.android.Fabric;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.view.Gravity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.AlertDialog;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.models.NoahGramCategory;
import com.jalrerex.noahmembers.models.Podcast;
import com.jalrerex.noahmembers.models.Videos;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Implements the callback interfaces of its pages, list adapters and poll view holder, so those
 * components reach back here to load more posts, open detail screens, apply feed filters, share
 * images and move the pager between pages.
 */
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

  /**
   * Request code for the Play immediate-update flow. updateAvailable and onActivityResult both use
   * the literal 999, so this constant and those two literals must stay equal for the update result
   * to be recognised.
   */
  private static final int APP_UPDATE_REQUEST_CODE = 999;

  /**
   * Name of the developer preference file, which onCreate opens by the same literal. Its
   * IS_DEVELOPER flag adds developer-only grid items in updateMenu and switches receipt links in
   * onCreate to the local web URL.
   */
  private static final String DEV_PREF_NAME = "DEV_PREFERENCES";

  /**
   * Request code for the multi-image picker. onActivityResult matches it as the literal 10252 and
   * passes the picked paths, read under Pix.IMAGE_RESULTS, on to NoahgramPostNew.
   */
  private static final int IMAGES_MULTI_SELECT = 10252;

  /**
   * Request code used by openDetail case 27. When both location permissions come back granted,
   * onRequestPermissionsResult opens BusCoordinator for this code.
   */
  private static final int MULTIPLE_PERMISSIONS_LOCATION_COORDINATOR = 10332;

  /**
   * Request code used by openDetail case 26. When both location permissions come back granted,
   * onRequestPermissionsResult opens BusServiceHomeNew for this code.
   */
  private static final int MULTIPLE_PERMISSIONS_LOCATION_SERVICE = 10331;

  /**
   * Request code used by shareImage for the storage permissions. When it returns,
   * onRequestPermissionsResult downloads the image kept in globalLandscapePath, if one is kept.
   */
  private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;

  /**
   * Name of the user preference file. The code opens it by the literal string, and it holds the
   * session TOKEN, CONTENT_LANGUAGE, the "lang" display name, M_COLOR, OPTIONS, MEM_ID and the
   * birthday and anniversary alerts.
   */
  private static final String PREF_NAME = "USER_PREFERENCES";

  /**
   * Request code whose result makes onActivityResult call forceResume on the post page. The match
   * there uses the literal 9989.
   */
  public static final int SHARE_BACK = 9989;

  /**
   * Log tag. Many calls add a suffix such as ":URL", ":NEWN" or ":UPDATE" so one flow can be
   * filtered out of the log.
   */
  private static final String TAG = Home.class.getSimpleName();

  /**
   * Request code used by openDetail(int, ...). On RESULT_OK the details screen returns an "offset"
   * extra, which onActivityResult stores.
   */
  private static int RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS = 1234;
  /**
   * Static, so the value outlives a recreated activity within the same process. onPause and
   * onResume both set it to false.
   */
  private static boolean RUN_FIRST_TIME = true;

  AppBarLayout appBarLayout;
  /**
   * Created in checkForUpdate. updateAvailable returns without starting a flow while it is still
   * null.
   */
  AppUpdateManager appUpdateManager;
  BottomNavigationView bottomNavigationView;
  CarouselView carouselView;
  DailyMannaCategories category;
  Button clearButton;
  int currentItems;
  /**
   * Opened in onCreate. Only its IS_DEVELOPER int is read, and 1 turns on the developer-only
   * features.
   */
  SharedPreferences devSharedPreferences;
  Menu dialogMenu;
  View dialogView;
  /**
   * Editor on USER_PREFERENCES. updateMenu replaces it with a new editor, the language branches
   * write through it, and clearToken wipes every key through it.
   */
  SharedPreferences.Editor editor;
  ExpandableListView expListView;
  Dialog filterDialog;
  TextView filterValues;
  RelativeLayout filterValuesContainer;
  /**
   * Page fields are assigned by FragmentAdapter when a page is built or restored. They are null
   * until then, so callers check them first.
   */
  FragmentHome fragmentHome;
  FragmentNoahGram fragmentNoahGram;
  GlobalFragment globalFragment;
  ExpandableHeightGridView gridView;
  RelativeLayout headerBackground;
  /**
   * Progress dialog shown by downloadDashboardImg and dismissed in DownloadImageTask.onPostExecute
   * once the download is done.
   */
  private ProgressDialog imageProgressBar;
  /**
   * The three toolbar items are assigned in onCreateOptionsMenu. The page-change listeners run
   * before the menu exists, so they check these for null.
   */
  private MenuItem itemFilter;
  private MenuItem itemNotificationFilter;
  private MenuItem itemSearchFilter;

  KeyguardManager keyguardManager;

  LinearLayoutManager linearLayoutManager;
  ExpandableListAdapter listAdapter;
  /**
   * The filter sheet's two groups: a calendar group with no children and a categories group.
   * getItemsReferenceFromPopUp builds both on every showFilterPopup.
   */
  HashMap<String, List<DailyMannaCategories>> listDataChild;
  List<String> listDataHeader;
  private RecyclerView listsView;
  LinearLayoutManager llm;
  TextView memberName;
  TextView memberNumber;
  Menu myMenu;
  /**
   * Locale last applied to resources. onCreate, onResume, onConfigurationChanged, updateMenu and
   * setLanguage all overwrite it.
   */
  Locale mylocale;
  View navigationDrawerLayout;
  NoahTubeBrowse noahTubeBrowse;
  NoahTubeHome noahTubeHome;
  NoahTubeSearch noahTubeSearch;
  /**
   * Scrolling notice under the toolbar. updateMenu shows it for a featured item that matches the
   * current language and hides it otherwise.
   */
  NoticeView noticeView;
  ImageView profileImageView;
  ProgressBar progressBar;
  ProgressBar progressBar2;
  ScrollView scrollView;
  int scrolledOutItems;
  EditText searchBar;
  /**
   * Handle on USER_PREFERENCES. onCreate assigns it first, and updateMenu assigns it again; many
   * methods read it, so it must be set before any of them runs.
   */
  SharedPreferences sharedPreferences;
  private SocialDataAdapter socialDataAdapter;
  TabLayout tblPages;
  ToggleButton toggleButton;
  Toolbar toolbar;
  TextView toolbarTitle;
  int totalItems;
  /**
   * Kept in fields so the OnInitListener callbacks can call setLanguage and speak on the engine
   * they belong to once initialisation finishes.
   */
  TextToSpeech tts;
  TextToSpeech ttsAnniversary;

  ImageView verifiedBadge;

  TextView versionCode;
  VideosAll videosAll;
  /**
   * The six-page pager. Page indices 0–5 are also what backStack stores as strings.
   */
  SwipelessViewPager vpPages;

  /**
   * When 1, onOptionsItemSelected hides whichever toolbar item was just tapped. Nothing in this
   * class sets it.
   */
  int menuFlagForFilter = 0;
  List<DailyMannaCategories> dailyMannaCategoriesList = new ArrayList<>();
  /**
   * Pager page indices saved as strings for onBackPressed. The browse and search buttons reset it
   * to a single entry, and the view-all methods push "5".
   */
  List<String> backStack = new ArrayList<>();

  /**
   * Passed unchanged to ExpandableListAdapter when the filter sheet is built.
   */
  int isFrom = 1;
  int noahGramFlag = 0;
  /**
   * Notification badge inside the notification item's action view. It stays null until
   * onCreateOptionsMenu runs; textCartItemNum keeps the last count so the menu can show it when it
   * is built.
   */
  TextView textCartItemCount = null;
  int textCartItemNum = 0;

  /**
   * Progress dialog built in showFilterPopup. getItemsReferenceFromPopUp and getFilterByDate
   * dismiss it, so it must be built before either one runs.
   */
  MaterialDialog myProgress = null;

  /**
   * Days that have at least one loaded post, parsed by setData. Entries are only ever added, so
   * the list grows across reloads.
   */
  List<Date> presentDates = new ArrayList<>();

  String string = null;

  /**
   * Parameters for the view-all video page. getItem reads them when it builds page 5 for the first
   * time; once the page exists, the view-all methods push them into it directly.
   */
  int vCategoryId = 0;
  int vCategoryType = 0;
  String vCategoryName = "";

  /**
   * Request builder; formSubmit returns an OkHttp Call, or null, which callers check for before
   * calling enqueue.
   */
  ZDBHelper dbHelper = new ZDBHelper();

  /**
   * Image URL waiting for the storage permission. An empty string means nothing is pending.
   */
  String globalLandscapePath = "";

  /**
   * Banner items that imageListener reads by carousel position.
   */
  List<Dashboard> dashboardList = new ArrayList<>();
  /**
   * The stored "lang" display name, read once in onCreate. onResume uses it to pick the toolbar
   * title.
   */
  String Language = "";
  int limit = 20;
  int offset = 0;
  int totalWidth = 0;
  boolean isScrolling = false;
  /**
   * Total post count reported by "my/posts". It only changes when the server sends a value greater
   * than zero.
   */
  int totalData = 0;
  /**
   * Highest post id seen in any "my/posts" response. It only ever rises, across calls as well as
   * within one.
   */
  int maxPostId = 0;
  /**
   * Targets taken from the launch intent or notification payload. After the token check, onCreate
   * opens the first one in its chain whose value is positive.
   */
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
  /**
   * Cancelled and set to null in onPause and onResume. After that, a later cancel throws inside
   * the surrounding try and is only logged.
   */
  Timer longPolling = new Timer();
  List<Social> socialList = new ArrayList<>();
  Map<Integer, Social> socialPosts = new HashMap<>();
  Gson gson = new Gson();
  /**
   * Set from the member options in updateMenu; 1 and 0 pick the male or female icons. It keeps its
   * old value when the options carry no gender.
   */
  int gender = 1;
  boolean isKid = false;
  boolean isLoggedIn = false;
  GridMenuAdapter adapter = null;
  List<GridMenuItem> menuList = new ArrayList<>();
  /**
   * The three maps share menu ids as keys and hold the icon, the display name and the sort
   * position. updateMenu fills all three together, and searchMenu joins them into GridMenuItems.
   */
  HashMap<Integer, Integer> menuIcons = new HashMap<>();

  HashMap<Integer, String> menuItems = new HashMap<>();

  HashMap<Integer, Integer> menuPosition = new HashMap<>();
  /**
   * Chosen by updateMenu from the member record: 1 makes menu id 24 open PrayerWarrior, 2 makes it
   * open PrayerWallHome, and 0 opens nothing.
   */
  int prayerWorrierFlag = 0;
  /**
   * Id of the featured notice now shown. It is passed to the screens opened from the notice and
   * from the profile image, and stays 0 when no notice has loaded.
   */
  int featureId = 0;
  /**
   * Width given to the filter sheet, but the setLayout call that follows replaces it with
   * WRAP_CONTENT.
   */
  int dialogWidth = 600;

  /**
   * Current feed filter state, passed to ExpandableListAdapter so the sheet can show what is
   * selected. categoryId 0 means no category filter.
   */
  boolean isFiltered = false;

  String filterddate = "";

  int categoryId = 0;
  /**
   * Earliest post day seen by setData. It starts at the moment this field is set and only ever
   * moves earlier.
   */
  Date minDate = new Date();
  /**
   * Calendar days from minDate to today that have no post; setData rebuilds the list, and the
   * filter sheet receives it.
   */
  List<Calendar> excludeDates = new ArrayList<>();

  /**
   * Date filter in "yyyy-MM-dd" form, where "" means none. getSocialPostData sends it only while
   * no category filter is set.
   */
  String myDate = "";

  /**
   * Carousel callback. Each position loads the landscape image of the dashboardList entry at that
   * index, so the carousel's page count must not exceed dashboardList.size().
   */
  ImageListener imageListener = new ImageListener() {
    @Override
    public void setImageForPosition(int position, ImageView imageView) {
      Dashboard bannerItems = dashboardList.get(position);

      // The same drawable is used as placeholder and as error image, so a failed load looks just
      // like one still in progress.
      RequestOptions requestOptions = new RequestOptions();
      requestOptions.placeholder(R.drawable.daily_prayers);
      requestOptions.apply(RequestOptions.fitCenterTransform());
      requestOptions.error(R.drawable.daily_prayers);

      // Loading with the application context ties the request to the application's lifecycle, not
      // to this activity's.
      Glide.with(Home.this.getApplicationContext()).load(bannerItems.getLandscapePath()).apply(requestOptions).into(imageView);
    }
  };

  /**
   * Method Name: checkForUpdate
   * Description: Asks Play for update info and offers an immediate update when one is available.
   */
  private void checkForUpdate() {
    // Only the success listener is attached, so when the update info cannot be fetched nothing
    // happens and nothing is logged.
    appUpdateManager = AppUpdateManagerFactory.create(this);
    appUpdateManager
      .getAppUpdateInfo()
      .addOnSuccessListener(
        new OnSuccessListener<AppUpdateInfo>() {
          @Override
          public void onSuccess(AppUpdateInfo appUpdateInfo) {
            // An immediate flow needs both an available update and permission for the IMMEDIATE
            // type. Any other state is only logged.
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
    // Removes every key in USER_PREFERENCES, TOKEN included, so the next onCreate finds no token
    // and sends the user to SignIn.
    editor.clear();
    editor.commit();
    editor.apply();

    // Empties the app's internal files directory. deleteRecursive removes the children but keeps
    // the directory itself.
    File file = getFilesDir();
    Log.d(TAG, "logout: " + getFilesDir().toString());
    deleteRecursive(file);

    // Database.initiate runs before destroy. Any failure is printed, and the redirect to sign-in
    // still happens.
    try {
      Database.initiate(Home.this);
      Database.destroy(Home.this);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // NEW_TASK together with CLEAR_TASK removes Home and every other activity of the task, so Back
    // from SignIn cannot return to a signed-in screen.
    Intent i = new Intent(Home.this, SignIn.class);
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
    // Depth-first: each child's own contents are removed before the child is deleted. The starting
    // directory itself is never deleted, and a plain file passed in is left untouched.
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
    // Offline, nothing happens: no dialog appears and no task starts.
    NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
    if (networkConnectivity.isNetworkAvailable()) {
      imageProgressBar = ProgressDialog.show(
        Home.this,
        getString(R.string.please_wait_message),
        getString(R.string.content_dialog_on_getting_images_for_sharing)
      );
      // The dialog can be cancelled, but the task keeps running; onPostExecute still dismisses the
      // dialog and opens the chooser once it is done.
      imageProgressBar.setCancelable(true);
      new DownloadImageTask().execute(imageUrl);
    }
  }

  /**
   * Runs getLoadedImage off the main thread, where network I/O is allowed, then inserts the image
   * into the media store and opens the share chooser back on the main thread.
   */
  private class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {

    @Override
    protected Bitmap doInBackground(String... param) {
      // Only the first URL passed to execute is used.
      return getLoadedImage(param[0]);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      // The bitmap is inserted into the media store to get a content Uri, which is what
      // EXTRA_STREAM carries to the receiving app. A failed download gives no bitmap, and
      // insertImage then returns null: the member is told, and no chooser opens.
      String imagePath = MediaStore.Images.Media.insertImage(
        getContentResolver(),
        result,
        "",
        null
      );
      // Dismiss is wrapped because the dialog's window may already be gone when the download ends.
      // The share goes ahead either way.
      try {
        imageProgressBar.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (imagePath == null) {
        Toast.makeText(Home.this, getString(R.string.message_check_internet_connection), Toast.LENGTH_SHORT).show();
        return;
      }
      shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath));
      shareIntent.setType("image/*");
      startActivity(Intent.createChooser(shareIntent, "Share via..."));
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      super.onProgressUpdate(values);
    }
  }

  /**
   * Opens a plain HttpURLConnection and decodes the body into a bitmap. Any IOException returns
   * null, and BitmapFactory also returns null for data it cannot decode, so callers must handle a
   * null result.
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
    // Walks one day at a time from dateStart up to and including dateEnd, keeping dateStart's time
    // of day. Example: start at day D 10:00 and end at D+2 09:00 gives D 10:00 and D+1 10:00; D+2
    // 10:00 is after the end, so the loop stops. A start after the end gives an empty list.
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
    // Asks for up to Integer.MAX_VALUE running services and compares class names. Since Android
    // 8.0 this list holds only the caller's own services, so only this app's service can match.
    ActivityManager manager = (ActivityManager) getSystemService(
      Context.ACTIVITY_SERVICE
    );
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
      Integer.MAX_VALUE
    )) {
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
    // Status 1 is the forced logout that syncData uses on a 403: a dialog that cannot be cancelled
    // explains it, and the server call waits for its OK button. Any other status calls the logout
    // endpoint at once.
    try {
      if (status != 1) {
        logoutAPICall();
      } else {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);

        dialogBuilder.title(getString(R.string.title_activity_logout));
        dialogBuilder.titleColor(getResources().getColor(android.R.color.holo_red_dark));
        dialogBuilder.content(getString(R.string.auto_logout_message));
        dialogBuilder.negativeText(getString(R.string.ok_label));
        dialogBuilder.canceledOnTouchOutside(false);
        dialogBuilder.cancelable(false);
        dialogBuilder.negativeColor(getResources().getColor(android.R.color.black));
        dialogBuilder.onNegative(
          new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(
              @NonNull MaterialDialog customDialog,
              @NonNull DialogAction dialogAction
            ) {
              logoutAPICall();
            }
          }
        );
        dialogBuilder.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts "member/logout" behind a progress dialog. Every path ends in clearToken, whether the
   * call succeeds, fails, cannot be built or the device is offline, so the local session is always
   * wiped.
   */
  private void logoutAPICall() {
    NetworkConnectivity networkConnectivity = new NetworkConnectivity(this);
    if (networkConnectivity.isNetworkAvailable()) {
      final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(
        new ContextThemeWrapper(this, R.style.AppTheme)
      );
      dialogBuilder.content("Logging out...");
      dialogBuilder.progress(true, 0);
      dialogBuilder.cancelable(true);
      dialogBuilder.progressIndeterminateStyle(true);
      // The dialog is captured by the callbacks, which dismiss it on the main thread before
      // clearing the session.
      final MaterialDialog progressBar = dialogBuilder.show();

      try {
        JSONObject jsonObject = new JSONObject();
        // formSubmit can return null. In that case the branch below clears the session right away,
        // without a server call.
        Call call = dbHelper.formSubmit(
          this,
          "member/logout",
          jsonObject,
          "POST"
        );
        if (call != null) {
          // The server's reply is not inspected: a response and a failure both lead to the same
          // local logout.
          call.enqueue(
            new Callback() {
              @Override
              public void onFailure(Call mCall, IOException e) {
                mCall.cancel();

                // OkHttp callbacks run on a background thread, and dismissing the dialog and
                // starting SignIn must happen on the main thread.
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
              public void onResponse(Call mCall, Response response) {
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
        // If building or sending the request throws, the dialog is closed here and execution falls
        // through to the clearToken call at the end.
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

    /**
     * Shows LanguagePicker and, when the user picks a language, saves both its display name under
     * "lang" and its numeric id under CONTENT_LANGUAGE. It then calls setLanguage, which informs
     * the server and restarts Home on success.
     */
    private void openLanguageSelector()
    {
        LanguagePicker languagePicker = LanguagePicker.newInstance("lang");
        Bundle args = new Bundle();
        args.putString("optionKey", "lang");
        languagePicker.setArguments(args);
        languagePicker.show(getFragmentManager(), "COUNTRY_CODE_PICKER");
        languagePicker.setListenersetListener(new LanguagePicker.LanguagePickerListener() {
            @Override
            public void onSelectMember(String i) {
                try {
                    Log.d(TAG, "onSelectMember: item::" + i);
                    // Ids map as English 1 ("en"), Hindi 2 ("hi"), Marathi 3 ("mr"), Telugu 4
                    // ("te") and Malayalam 5 ("ml"); the same numbers are used in updateMenu,
                    // onCreate and onResume. The first three are matched by equals and the last
                    // two by contains, and a value that matches none of them changes nothing.
                    if (i.toString().equals("हिंदी")) {
                        editor.putString("lang", "हिंदी");
                        editor.putInt("CONTENT_LANGUAGE", 2);
                        // Both commit and apply are called after each write; commit saves
                        // synchronously, so the values are on disk before setLanguage may restart
                        // the activity.
                        editor.commit();
                        editor.apply();
                        setLanguage("hi", 2);
                    } else if (i.toString().equals("English")) {
                        editor.putString("lang", "English");
                        editor.putInt("CONTENT_LANGUAGE", 1);
                        editor.commit();
                        editor.apply();
                        setLanguage("en", 1);
                    } else if (i.toString().equals("मराठी")) {
                        editor.putString("lang", "मराठी");
                        editor.putInt("CONTENT_LANGUAGE", 3);
                        editor.commit();
                        editor.apply();
                        setLanguage("mr", 3);
                    } else if (i.toString().contains("తెలుగు")) {
                        editor.putString("lang", "తెలుగు");
                        editor.putInt("CONTENT_LANGUAGE", 4);
                        editor.commit();
                        editor.apply();
                        setLanguage("te", 4);
                    } else if (i.toString().contains("മലയാളം")) {
                        editor.putString("lang", "മലയാളം");
                        editor.putInt("CONTENT_LANGUAGE", 5);
                        editor.commit();
                        editor.apply();
                        setLanguage("ml", 5);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds menuList from menuItems, menuIcons and menuPosition. An empty query keeps every
     * entry; any other query keeps the names that contain it, ignoring case. Example: "pra"
     * matches any name with "Pra" or "pra" in it.
     */
    private void searchMenu(String query)
    {
        menuList = new ArrayList<GridMenuItem>();
        if(query.equals(""))
        {
            Iterator<Map.Entry<Integer, String>> it = menuItems.entrySet().iterator();

            while (it.hasNext()) {
                GridMenuItem menu_item = new GridMenuItem();
                Map.Entry<Integer, String> pair = it.next();
                menu_item.setId(pair.getKey());
                menu_item.setName(pair.getValue());
                // updateMenu puts each id into all three maps. An id with a name but no icon or
                // position would hand null to these setters.
                menu_item.setImg(menuIcons.get(pair.getKey()));
                menu_item.setPosition(menuPosition.get(pair.getKey()));
                menuList.add(menu_item);
            }
        }
        else
        {
            Iterator<Map.Entry<Integer, String>> it = menuItems.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, String> pair = it.next();
                GridMenuItem menu_item = new GridMenuItem();
                String menuItem = pair.getValue();
                if(menuItem.toLowerCase().contains(query.toString().toLowerCase()))
                {
                    menu_item.setId(pair.getKey());
                    menu_item.setName(menuItem);
                    menu_item.setImg(menuIcons.get(pair.getKey()));
                    menu_item.setPosition(menuPosition.get(pair.getKey()));
                    menuList.add(menu_item);
                }
            }
        }
        if(menuList.size() > 0) {
            // Sorts by position, lowest first. Collections.sort is stable, so equal positions keep
            // the HashMap's iteration order; for example, ids 5, 6 and 7 all use position 10, and
            // ids 15 and 40 both use 9.
            Collections.sort(menuList, new Comparator<GridMenuItem>() {
                @Override
                public int compare(GridMenuItem gridMenuItem, GridMenuItem t1) {
                    if (gridMenuItem.getPosition() > t1.getPosition())
                        return 1;
                    else if (gridMenuItem.getPosition() < t1.getPosition())
                        return -1;
                    return 0;
                }
            });
        }
        // The first call creates the adapter and attaches it to the grid; later calls swap the
        // list into the same adapter. Both paths need gridView, which onCreate binds only when a
        // token exists.
        if(adapter == null) {
            adapter = new GridMenuAdapter(Home.this, menuList);
            gridView.setExpanded(true);
            gridView.setAdapter(adapter);
        }
        else
        {
            adapter.updateList(menuList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs a chain of server syncs: global options, then member data, then the dashboard, events
     * and ads, with each request started by the previous step's success handler. Offline, nothing
     * starts.
     */
    private void syncData()
    {
        if(!new NetworkConnectivity(this).isNetworkAvailable()) return;
        BackgroundProcessThread bst = new BackgroundProcessThread(this);
        new PraiseSync(this);
        new MembersSync(this);
        EventSync esyn = new EventSync(this);
        AdsSync adsSync = new AdsSync(this);
        // Each step starts the next one on success (200); an expired token (403) logs the user out.
        Handler adsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                switch (what) {
                    case 200: {
                        // The ads step ends the chain by refreshing the feed list.
                        updateData();
                        break;
                    }
                    case 403: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logout(1);
                            }
                        });
                        break;
                    }
                }
            }
        };

        Handler eventHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                switch (what) {
                    case 200: {
                        adsSync.getAds(adsHandler);
                        break;
                    }
                    case 403: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logout(1);
                            }
                        });
                        break;
                    }
                }
            }
        };

        Handler dashboardHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                switch (what) {
                    case 200: {
                        // When the dashboard arrives, the feed is refreshed before the event sync
                        // starts.
                        updateData();
                        esyn.getEvent(eventHandler);
                        break;
                    }
                    case 403: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logout(1);
                            }
                        });
                        break;
                    }
                }
            }
        };

        Handler memberHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                switch (what) {
                    case 200: {
                        bst.getDashboard(dashboardHandler);
                        break;
                    }
                    case 403: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logout(1);
                            }
                        });
                        break;
                    }
                }
            }
        };

        Handler successHandlerWrapper = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                switch (what) {
                    case 200: {
                        // With options stored, the member sync starts and updateMenu rebuilds the
                        // drawer from the fresh OPTIONS, so new flags show up without a restart.
                        bst.getMember(memberHandler, 0);
                        Log.d(TAG, "oncreate: handle1");
                        updateMenu();
                        break;
                    }
                    case 403: {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logout(1);
                            }
                        });
                        break;
                    }
                }
            }
        };
        // The first request starts on an AsyncTask worker; an exception there is only logged, and
        // the chain never begins.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG + ":GO", "STEP 3");
                try {
                    Log.d(TAG + ":GO", "Background Process => afterId -> " );
                    Log.d(TAG + ":GO", "STEP 4");
                    bst.getGlobalOptions(successHandlerWrapper);
                } catch (Exception ex) {
                    Log.d(TAG + ":GO", "STEP E 1");
                    Log.d(TAG + ":GO", "ERRRRRRRRR");
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the feed page's adapter to redraw from its current data. It does nothing until
     * FragmentHome and its adapter exist, and any exception is only logged.
     */
    private void updateData()
    {
        try {
            if (fragmentHome != null) {
                if(fragmentHome.socialDataAdapter != null) {
                    Log.d(TAG, "updateData: called");
                    fragmentHome.socialDataAdapter.notifyDataSetChanged();
                }
                else
                {
                    Log.d(TAG, "updateData: else called");
                }
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the update info to Play for the immediate flow; Play's result comes back to
     * onActivityResult with request code 999. A SendIntentException is only logged.
     */
    private void updateAvailable(AppUpdateInfo appUpdateInfo)
    {
        if(appUpdateManager != null) {
            Log.d(TAG + ":UPDATE", "updateAvailable");
            try {
                appUpdateManager.startUpdateFlowForResult(
                        // The info returned by 'getAppUpdateInfo()'.
                        appUpdateInfo,
                        // The type of update flow.
                        AppUpdateType.IMMEDIATE,
                        // current activity
                        Home.this,
                        // Include a request code to later monitor this update request.
                        999);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Paints the home, browse and search items of the bottom bar white, both icon and title. The
     * bottom-bar listener calls it before it recolours the selected item, so only that one stands
     * out.
     */
    private void updateBottomNavigationIcons(int id)
    {
        final MenuItem home = bottomNavigationView.getMenu().findItem(R.id.home);
        MenuItem browse = bottomNavigationView.getMenu().findItem(R.id.browse);
        MenuItem search = bottomNavigationView.getMenu().findItem(R.id.search);

        Drawable draw = getResources().getDrawable(R.drawable.home_grey);
        draw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        home.setIcon(draw);
        SpannableString spanString = new SpannableString(home.getTitle());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, spanString.length(), 0);
        home.setTitle(spanString);

        draw = getResources().getDrawable(R.drawable.playlist);
        draw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        browse.setIcon(draw);
        spanString = new SpannableString(browse.getTitle());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, spanString.length(), 0);
        browse.setTitle(spanString);

        draw = getResources().getDrawable(R.drawable.magnifier_grey);
        draw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        search.setIcon(draw);
        spanString = new SpannableString(search.getTitle());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getApplicationContext(), R.color.white)), 0, spanString.length(), 0);
        search.setTitle(spanString);
    }

    /**
     * Rebuilds the drawer from the stored content language, the ministry colour, the OPTIONS JSON
     * and the local member record. If the stored language differs from the locale in force, it
     * only offers a restart and leaves the drawer as it is.
     */
    @SuppressLint("ResourceAsColor")
    private void updateMenu() {

        sharedPreferences = getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // CONTENT_LANGUAGE defaults to 1, so a store without the key is treated as English.
        int lang = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        Log.d(TAG, "updateMenu:ll: " + lang);

        Log.d(TAG + ":UUUPPP", "" + Locale.getDefault().getDisplayName() + "");
        Log.d(TAG + ":UUUPPP", "SERVER LANG => " + lang);

        // The default locale's display name is compared with the stored id. Example: display name
        // "English" with lang 2 opens the restart dialog. A name that equals none of these
        // strings, such as "English (United States)", never counts as a mismatch and goes on to
        // the menu build.
        if ((Locale.getDefault().getDisplayName().equals("English") && lang != 1) || (Locale.getDefault().getDisplayName().equals("हिंदी") && lang != 2) || (Locale.getDefault().getDisplayName().equals("हिन्दी") && lang != 2) || (Locale.getDefault().getDisplayName().equals("मराठी") && lang != 3) || (Locale.getDefault().getDisplayName().contains("తెలుగు") && lang != 4) || (Locale.getDefault().getDisplayName().contains("മലയാളം") && lang != 5)) {

            String langUpdate;
            String langRestart;

            // Dialog texts exist for ids 2 and 3; every other id, including 4 and 5, gets the
            // English text.
            if (lang == 2) {
                langUpdate = "भाषा का बदल पता लगाया गया\nअपने नूह ऐप को हिंदी में बदलने के लिए रीस्टार्ट पर टैप करें";
                langRestart = "रीस्टार्ट";
            } else if (lang == 3) {
                langUpdate = "भाषेचा बदल आढळला\nआपले नोहा अॅप मराठीवर बदलण्यासाठी रीस्टार्ट वर टॅप करा.";
                langRestart = "रिस्टार्ट";
            } else {
                langUpdate = "Language Update Detected\nTap Restart to switch your NOAH App to English.";
                langRestart = "Restart";
            }

            MaterialDialog.Builder dialog = new MaterialDialog.Builder(Home.this);
            dialog.negativeText(langRestart);
            // With autoDismiss off, a button tap does not close the dialog by itself, so the
            // callback dismisses it before switching the language.
            dialog.autoDismiss(false);
            dialog.canceledOnTouchOutside(false);
            dialog.content(langUpdate);
            dialog.negativeColor(getResources().getColor(android.R.color.black));

            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();

                    // Writes the same id and name back and calls setLanguage, which posts the id
                    // to the server and, on success, restarts Home with that locale.
                    if (lang == 1) {

                        editor.putString("lang", "English");
                        editor.putInt("CONTENT_LANGUAGE", 1);
                        editor.commit();
                        editor.apply();
                        setLanguage("en", 1);

                    } else if (lang == 2) {
                        editor.putString("lang", "हिंदी");
                        editor.putInt("CONTENT_LANGUAGE", 2);
                        editor.commit();
                        editor.apply();
                        setLanguage("hi", 2);
                    } else if (lang == 3) {
                        editor.putString("lang", "मराठी");
                        editor.putInt("CONTENT_LANGUAGE", 3);
                        editor.commit();
                        editor.apply();
                        setLanguage("mr", 3);
                    } else if (lang == 4) {
                        editor.putString("lang", "తెలుగు");
                        editor.putInt("CONTENT_LANGUAGE", 4);
                        editor.commit();
                        editor.apply();

                        setLanguage("te", 4);
                    } else if (lang == 5) {
                        editor.putString("lang", "മലയാളം");
                        editor.putInt("CONTENT_LANGUAGE", 5);
                        editor.commit();
                        editor.apply();

                        setLanguage("ml", 5);
                    }
                }
            });
            dialog.build().show();

        } else {

            // Each branch rewrites the display name that matches the id and picks its locale. An
            // id outside 1–5 leaves mylocale as it was, and the guard below then skips applying
            // it.
            if (lang == 1) {
                editor.putString("lang", "English");
                editor.putInt("CONTENT_LANGUAGE", 1);
                editor.commit();
                editor.apply();
                Log.d(TAG, "onCreate: lang::" + lang);
                mylocale = new Locale("en");
            } else if (lang == 2) {
                editor.putString("lang", "हिंदी");
                editor.putInt("CONTENT_LANGUAGE", 2);
                editor.commit();
                editor.apply();
                Log.d(TAG, "onCreate: lang::" + lang);
                mylocale = new Locale("hi");
            } else if (lang == 3) {
                editor.putString("lang", "मराठी");
                editor.putInt("CONTENT_LANGUAGE", 3);
                editor.commit();
                editor.apply();

                Log.d(TAG, "onCreate: lang::" + lang);

                mylocale = new Locale("mr");
            } else if (lang == 4) {
                editor.putString("lang", "తెలుగు");
                editor.putInt("CONTENT_LANGUAGE", 4);
                editor.commit();
                editor.apply();

                Log.d(TAG, "onCreate: lang::" + lang);

                mylocale = new Locale("te");
            } else if (lang == 5) {
                editor.putString("lang", "മലയാളം");
                editor.putInt("CONTENT_LANGUAGE", 5);
                editor.commit();
                editor.apply();

                Log.d(TAG, "onCreate: lang::" + lang);

                mylocale = new Locale("ml");
            }

            // The locale is only applied for a known content language
            if (lang >= 1 && lang <= 5) {
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = mylocale;
                resources.updateConfiguration(configuration, displayMetrics);

                // The same configuration is applied a second time, using the base context's
                // display metrics.
                getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
            }

            Log.d(TAG, ":updateMenu" + sharedPreferences.getString("lang", ""));
            try {
                // parseColor throws on a malformed M_COLOR. Each view is coloured in its own try,
                // so one failure leaves that view's colour unchanged without stopping the others.
                toolbar.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                appBarLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Get back the mutable Window
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setStatusBarColor exists only from API 21. The flags above let the window draw
                // the status bar background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        window.setStatusBarColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                headerBackground.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // All three maps are cleared, so items whose conditions no longer hold disappear when
            // the menu is rebuilt.
            menuItems.clear();
            menuIcons.clear();
            menuPosition.clear();

            // Base items that every member gets. Each id here is the case that openDetail switches
            // on, and the third value is the sort position used by searchMenu.
            menuItems.put(1, getString(R.string.title_activity_my_information));
            menuIcons.put(1, R.drawable.user_loading);
            menuPosition.put(1, 1);

            menuItems.put(2, getString(R.string.title_activity_e_book));
            menuIcons.put(2, R.drawable.ereader_colour);
            menuPosition.put(2, 3);

            menuItems.put(34, getString(R.string.title_notifications));
            menuIcons.put(34, R.drawable.notifications);
            menuPosition.put(34, 2);

            menuItems.put(3, getString(R.string.title_activity_inbox_new));
            menuIcons.put(3, R.drawable.chat_colour);
            menuPosition.put(3, 4);

            menuItems.put(4, getString(R.string.title_activity_praises));
            menuIcons.put(4, R.drawable.praise_colour);
            menuPosition.put(4, 11);

            menuItems.put(5, getString(R.string.title_activity_live_video));
            menuIcons.put(5, R.drawable.live_video_colour);
            menuPosition.put(5, 10);

            menuItems.put(7, getString(R.string.title_activity_events_home));
            menuIcons.put(7, R.drawable.calendar_colour);
            menuPosition.put(7, 10);

            menuItems.put(9, getString(R.string.title_activity_donation));
            menuIcons.put(9, R.drawable.coin_colour);
            menuPosition.put(9, 5);

            menuItems.put(10, getString(R.string.title_activity_bible_study));
            menuIcons.put(10, R.drawable.bible_colour);
            menuPosition.put(10, 12);

            menuItems.put(11, getString(R.string.title_activity_davids_shields));
            menuIcons.put(11, R.drawable.shield);
            menuPosition.put(11, 13);

            menuItems.put(12, getString(R.string.title_activity_my_gallery));
            menuIcons.put(12, R.drawable.gallery_colour);
            menuPosition.put(12, 14);

            menuItems.put(13, getString(R.string.title_activity_daily_prayers));
            menuIcons.put(13, R.drawable.pray_colour);
            menuPosition.put(13, 15);

            menuItems.put(14, getString(R.string.title_activity_dream_dictionary));
            menuIcons.put(14, R.drawable.dictionary_colour);
            menuPosition.put(14, 16);

            menuItems.put(15, getString(R.string.title_activity_daily_manna));
            menuIcons.put(15, R.drawable.daily_manna);
            menuPosition.put(15, 9);

            menuItems.put(36, getString(R.string.listen_on_spotify));
            menuIcons.put(36, R.drawable.spotify);
            menuPosition.put(36, 8);

            menuItems.put(16, getString(R.string.title_activity_daily_confessions));
            menuIcons.put(16, R.drawable.confessional_colour);
            menuPosition.put(16, 18);

            menuItems.put(17, getString(R.string.title_activity_prayer_request));
            menuIcons.put(17, R.drawable.prayer_request_colour);
            menuPosition.put(17, 19);

            menuItems.put(18, getString(R.string.title_activity_testimonials));
            menuIcons.put(18, R.drawable.feedback_colour);
            menuPosition.put(18, 20);

            menuItems.put(19, getString(R.string.title_activity_tv_listing));
            menuIcons.put(19, R.drawable.television_colour);
            menuPosition.put(19, 21);

            menuItems.put(20, getString(R.string.title_activity_bible_commentary));
            menuIcons.put(20, R.drawable.bible_commentary_colour);
            menuPosition.put(20, 22);

            menuItems.put(25, getString(R.string.title_activity_noah_tube));
            menuIcons.put(25, R.drawable.noah_tube);
            menuPosition.put(25, 11);

            menuItems.put(26, getString(R.string.title_activity_bus_service));
            menuIcons.put(26, R.drawable.bus_color);
            menuPosition.put(26, 24);

            menuItems.put(28, getString(R.string.activity_weekly_digest));
            menuIcons.put(28, R.drawable.digest);
            menuPosition.put(28, 28);

            menuItems.put(37, getString(R.string.activity_obituries));
            menuIcons.put(37, R.drawable.obituary);
            menuPosition.put(37, 37);

            // Developer-only item; openDetail case 38 opens it.
            if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                menuItems.put(38, "Competitions");
                menuIcons.put(38, R.drawable.noah_competitions);
                menuPosition.put(38, 38);
            }

            menuItems.put(39, getString(R.string.activity_podcast));
            menuIcons.put(39, R.drawable.podcast_icon);
            menuPosition.put(39, 7);

            menuItems.put(40, getString(R.string.activity_bible_school));
            menuIcons.put(40, R.drawable.bible_school);
            menuPosition.put(40, 9);
            
            NavigationView navigationView = findViewById(R.id.nav_view);
            Menu nav_Menu = navigationView.getMenu();

            sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
            MenuItem nav_settings = nav_Menu.findItem(R.id.nav_settings);
            MenuItem nav_language = nav_Menu.findItem(R.id.nav_language);

            nav_language.setVisible(true);

            // Settings appears only for two MID values or two stored phone numbers. Further down,
            // the formatted number from the member record can turn it on again.
            nav_settings.setVisible(sharedPreferences.getInt("MID", 0) == 5 || sharedPreferences.getInt("MID", 0) == 66 || sharedPreferences.getString("NUMBER", "").equals("+91 5550100001") || sharedPreferences.getString("NUMBER", "").equals("+91 5550100002"));

            Log.d(TAG + ":MENU", sharedPreferences.getString("NUMBER", ""));

            // Set when OPTIONS names an employee. It also grants the birthdays item further down.
            boolean isEmployee = false;
            try {
                // If OPTIONS is empty, Gson returns null, and the NullPointerException that
                // follows skips this whole block: no rewards, badge, employee or member items are
                // added, though the base items stay.
                String options = sharedPreferences.getString("OPTIONS", "");
                JsonObject optionsObj = gson.fromJson(options, JsonObject.class);
                Log.d(TAG, "updateMenu: OptionObject : " + gson.toJson(optionsObj));
                JsonObject userInfoObj = optionsObj.getAsJsonObject("userInfo");
                JsonArray languageUsersArray = optionsObj.getAsJsonArray("languageBetaUsers");

                JsonElement languageObj = optionsObj.get("language");
                // "language" must be present in OPTIONS. Calling getAsInt on a missing value
                // throws before the reward, badge, employee and member checks, and they are then
                // skipped.
                Log.d(TAG, "updateMenu:language::" + gson.toJson(languageObj.getAsInt()));

                Log.d(TAG, "updateMenu:lang::" + sharedPreferences.getInt("CONTENT_LANGUAGE", 0));

                Log.d(TAG, "updateMenu: isallowed");

                // An isAllowReward of 1 adds the rewards item at position 6.
                if (optionsObj.has("isAllowReward") && !optionsObj.get("isAllowReward").isJsonNull()) {
                    int isAllowReward = optionsObj.get("isAllowReward").getAsInt();
                    Log.d(TAG, "updateMenu: got isAllowd : " + isAllowReward);
                    if (isAllowReward == 1) {
                        menuItems.put(33, getString(R.string.title_activity_rewards));
                        menuIcons.put(33, R.drawable.reward);
                        menuPosition.put(33, 6);
                    }
                }

                if (devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1) {
                    Log.d(TAG, "updateMenu: CHECK : " + gson.toJson(optionsObj));

                    try {
                        // A developer build also needs noahGramPostWizardEnable equal to 1. A
                        // missing key throws here, but this inner catch stops it from skipping the
                        // rest of the options.
                        if (!optionsObj.get("noahGramPostWizardEnable").isJsonNull() && optionsObj.get("noahGramPostWizardEnable").getAsInt() == 1) {
                            menuItems.put(35, "Noahgram Post Wizard");
                            menuIcons.put(35, R.drawable.shield);
                            menuPosition.put(35, 33);

                        }
                    } catch (Exception e) {
                        Log.d(TAG, "updateMenu: ERROR WIZ: " + e.getMessage());
                    }
                }

                // The badge is hidden first and shown again only for a positive count. Example: a
                // notificationCount of 3 shows "3", while 0 or a missing key leaves the badge
                // hidden.
                if (textCartItemCount != null) {
                    textCartItemCount.setVisibility(View.GONE);
                }

                if (optionsObj.has("notificationCount") && !optionsObj.get("notificationCount").isJsonNull()) {
                    try {
                        if (optionsObj.get("notificationCount").getAsInt() > 0) {
                            if (textCartItemCount != null) {
                                textCartItemCount.setVisibility(View.VISIBLE);
                                textCartItemNum = optionsObj.get("notificationCount").getAsInt();
                                textCartItemCount.setText("" + optionsObj.get("notificationCount").getAsInt());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // An employee object with a nonzero id adds four staff items: ids 21, 29, 30 and
                // 31.
                if (userInfoObj.has("employee") && userInfoObj.get("employee").isJsonObject()) {

                    JsonObject userObj = userInfoObj.getAsJsonObject("employee");

                    if (userObj.has("id") && userObj.get("id").getAsInt() != 0) {

                        isEmployee = true;
                        Log.d(TAG, "updateMenu: " + userObj.get("id").getAsInt());

                        menuItems.put(21, getString(R.string.title_activity_service_request));
                        menuIcons.put(21, R.drawable.services_colour);
                        menuPosition.put(21, 23);

                        menuItems.put(29, getString(R.string.title_activity_salary_slip));
                        menuIcons.put(29, R.drawable.salary_slip);
                        menuPosition.put(29, 29);

                        menuItems.put(30, getString(R.string.title_activity_noah_drive_home));
                        menuIcons.put(30, R.drawable.noah_drive);
                        menuPosition.put(30, 30);

                        menuItems.put(31, getString(R.string.title_activity_task_manager));
                        menuIcons.put(31, R.drawable.checklist);
                        menuPosition.put(31, 31);

                    }
                }

                // Member fields decide the profile icon and the bus coordinator item. Each field
                // is read in its own try, so a bad value keeps the previous value.
                if (userInfoObj.has("member") && !userInfoObj.get("member").getAsJsonObject().equals(null)) {

                    JsonObject userObj = userInfoObj.getAsJsonObject("member");

                    if (userObj.has("gender") && !userObj.get("gender").isJsonNull()) {
                        try {
                            gender = userObj.get("gender").getAsInt();
                        } catch (Exception e) {
                        }
                    }

                    if (userObj.has("isKid") && !userObj.get("isKid").isJsonNull()) {
                        try {
                            if (userObj.get("isKid").getAsInt() == 1) {
                                isKid = true;
                            } else {
                                isKid = false;
                            }
                        } catch (Exception e) {
                        }
                    }

                    if (userObj.has("isBusCoordinator") && !userObj.get("isBusCoordinator").isJsonNull()) {
                        try {
                            if (userObj.get("isBusCoordinator").getAsInt() == 1) {
                                menuItems.put(27, getString(R.string.title_activity_bus_coordinator));
                                // The coordinator icon follows gender: 1 gets the male icon and
                                // any other value the female one.
                                if (gender == 1) {
                                    menuIcons.put(27, R.drawable.male_bus_coordinator);
                                } else {
                                    menuIcons.put(27, R.drawable.female_bus_coordinator);
                                }
                                menuPosition.put(27, 27);

                                isBusServiceRunning(BusLocation.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Log.d(TAG, "userInfo==>" + gson.toJson(languageUsersArray));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Profile item 1 gets an icon for each gender and age pair. A gender other than 0 or 1
            // keeps the loading icon set above.
            if (gender == 1 && isKid) {
                menuIcons.put(1, R.drawable.boy_coluor);
            } else if (gender == 1 && !isKid) {
                menuIcons.put(1, R.drawable.man_colour);
            } else if (gender == 0 && isKid) {
                menuIcons.put(1, R.drawable.girl_colour);
            } else if (gender == 0 && !isKid) {
                menuIcons.put(1, R.drawable.women_colour);
            }

            // The header and the role items come from the local member row for MEM_ID. If the row
            // is missing, the exception is swallowed here and the header keeps the name and number
            // that onCreate set.
            try {
                editor = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE).edit();
                sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
                int mid = sharedPreferences.getInt("MEM_ID", 0);
                if (mid > 0) {
                    Members member = Database.getMembersDataByLiveId(mid);
                    Log.d(TAG, "");
                    Log.d(TAG + ":MEM", gson.toJson(member));
                    // Leaders and employees get the birthdays item, menu id 23.
                    if (member.getIsLeader() == 1 || isEmployee) {
                        menuItems.put(23, getString(R.string.nav_drawer_menu_todays_bday));
                        menuIcons.put(23, R.drawable.birthday_cake_colour);
                        menuPosition.put(23, 25);
                    }

                    // Menu id 24 always gets a name; prayerWorrierFlag then tells openDetail which
                    // of the two screens to open.
                    if (member.getIsPrayerWarrior() == 1) {
                        Log.d(TAG, "updateMenu: Inif");
                        prayerWorrierFlag = 1;
                        menuItems.put(24, getString(R.string.title_activity_prayers_warrior));
                        menuIcons.put(24, R.drawable.christianity_colour);
                        menuPosition.put(24, 26);
                    } else {
                        Log.d(TAG, "updateMenu: Inelse");
                        prayerWorrierFlag = 2;
                        menuItems.put(24, getString(R.string.title_activity_prayers_wall));
                        menuIcons.put(24, R.drawable.christianity_colour);
                        menuPosition.put(24, 26);
                    }

                    // Members with pass scanning get the entry-pass item, id 6.
                    if (member.getIsPassScanner() == 1) {
                        menuItems.put(6, getString(R.string.title_activity_entry_pass));
                        menuIcons.put(6, R.drawable.search_colour);
                        menuPosition.put(6, 10);
                    }

                    // The middle name is added only when it is not empty. Example: first "A",
                    // middle "", last "C" gives "A C".
                    String memberName = member.getFirstName();
                    if (member.getMiddleName() != null && !member.getMiddleName().equals("")) {
                        memberName += " " + member.getMiddleName();
                    }
                    memberName += " " + member.getLastName();

                    this.memberName.setText(memberName);

                    verifiedBadge.setVisibility(View.GONE);
                    if (member.getProfileVerified() == 1) {
                        verifiedBadge.setVisibility(View.VISIBLE);
                    }

                    String mobile = CommonHelper.formatPhoneNumber(member.getMemberMobileNumber(), member.getCountryCode());
                    if (mobile.equals("+91 5550100001")) {
                        nav_settings.setVisible(true);
                    }

                    this.memberNumber.setText(mobile);

                    String userImage = "";
                    if (member.getPicture() != null && !member.getPicture().equals("")) {
                        userImage = member.getPicture();
                    }
                    // With no picture, the image view keeps whatever the layout gave it.
                    if (!userImage.equals("")) {
                        Log.d(TAG, "FILE PATH");
                        Log.d(TAG, userImage);

                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.user_loading);
                        requestOptions.apply(RequestOptions.circleCropTransform());
                        requestOptions.error(R.drawable.user_loading);

                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(requestOptions)
                                .load(userImage)
                                .into(this.profileImageView);
                    }

                    // Tapping the profile image opens the member profile with the current
                    // featureId; flagHome 1 marks the start as coming from here.
                    profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Home.this, NoahGramMemberProfile.class);
                            intent.putExtra("featureId", featureId);
                            intent.putExtra("flagHome", 1);
                            startActivity(intent);
                        }
                    });


                    // FEATURED_ITEMS is a JSON object of notices. The loop keeps the last one, in
                    // key order, whose contentLanguage equals the current language or is 0.
                    // Example: entries with languages 1, 0 and 2, read while the language is 1,
                    // end with the second entry.
                    if (sharedPreferences.contains("FEATURED_ITEMS")) {
                        Log.d(TAG + ":FEATURE", "STEP 1");
                        String options = sharedPreferences.getString("FEATURED_ITEMS", "");
                        try {
                            Log.d(TAG + ":FEATURE", "STEP 2");
                            JsonObject data = gson.fromJson(options, JsonObject.class);
                            JsonObject updatedObj = new JsonObject();
                            if (data.size() > 0) {
                                Log.d(TAG + ":FEATURE", "STEP 3" + gson.toJson(data));
                                Set<String> keys = data.keySet();

                                String[] myKeyArray = keys.toArray(new String[keys.size()]);

                                for(int fetr = 0; fetr < data.size(); fetr++){

                                    JsonObject obj = data.get(myKeyArray[fetr]).getAsJsonObject();
                                    Log.d(TAG+":FEATURE:1:", "" + gson.toJson(obj) + " " + data.get(myKeyArray[fetr]));
                                    if(obj.get("contentLanguage").getAsInt() == sharedPreferences.getInt("CONTENT_LANGUAGE", 0) || obj.get("contentLanguage").getAsInt() == 0){
                                        updatedObj = obj;
                                        Log.d(TAG+":FEATURE:2:", "" + gson.toJson(obj));
                                    }

                                }

                                if (updatedObj.size() > 0) {
                                    for(int i = 0; i < updatedObj.size(); i++) {

                                        noticeView.setVisibility(View.VISIBLE);

                                        Log.d(TAG, "updateMenu::: " + gson.toJson(updatedObj));
                                        // The chosen notice must carry text, id, component and
                                        // componentId. If any is missing, the catch below is
                                        // reached and the notice's tap action is not set.
                                        final String txt = updatedObj.get("text").getAsString();
                                        featureId = updatedObj.get("id").getAsInt();
                                        int tempcomponentId = updatedObj.get("component").getAsInt();
                                        final int componentItemId = updatedObj.get("componentId").getAsInt();

                                        String str = "<span style='color:red;'>&#9679;</span> " + txt + "";

                                        // String.valueOf turns the parsed HTML into plain text, so
                                        // the notice shows the characters without the red colour
                                        // span.
                                        noticeView.setText(String.valueOf(Html.fromHtml(str)));

                                        noticeView.start();

                                        final int finalTempcomponentId = tempcomponentId;
                                        // Tapping the toolbar opens the screen for the notice's
                                        // component: 7 opens a daily manna detail, 17 live video,
                                        // 13 a video, and 54 the member profile. Any other
                                        // component does nothing.
                                        toolbar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (finalTempcomponentId == 7) {
                                                    Intent i = new Intent(Home.this, DailyMannaDetailsNew.class);
                                                    i.putExtra("id", componentItemId);
                                                    i.putExtra("isFrom", 2);
                                                    i.putExtra("featureId", featureId);
                                                    startActivity(i);
                                                }
                                                Intent intent = null;
                                                if (finalTempcomponentId == 17) { //Live Video
                                                    intent = new Intent(Home.this, LiveVideoHome.class);
                                                    startActivity(intent);
                                                } else if (finalTempcomponentId == 13) { //Video
                                                    intent = new Intent(Home.this, VideosHomeNoah.class);
                                                    intent.putExtra("videoId", componentItemId);
                                                    intent.putExtra("featureId", featureId);
                                                    startActivity(intent);
                                                } else if (finalTempcomponentId == 54) { //Profile
                                                    intent = new Intent(Home.this, NoahGramMemberProfile.class);
                                                    intent.putExtra("featureId", featureId);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                }else{
                                    noticeView.setVisibility(View.GONE);
                                }
                            }else{
                                noticeView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        noticeView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }

            // Superadmins get the photos item, id 32.
            if (CommonHelper.isSuperadmin(this)) {

                menuItems.put(32, getString(R.string.activity_noah_photos));
                menuIcons.put(32, R.drawable.photos_color);
                menuPosition.put(32, 32);
            }

            // Re-runs the current drawer search, so a rebuild in the middle of a search keeps the
            // filtered list.
            if (searchBar.getText().toString().trim().equals("")) {
                searchMenu("");
            } else {
                searchMenu(searchBar.getText().toString().trim());
            }

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // openDetail treats the row id as a menu id, so GridMenuAdapter must report
                    // each item's id from the maps above as its row id.
                    openDetail(id);
                }

            });

            searchBar.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.d(TAG, "TEXT => " + s);
                    // Filters the grid on every keystroke.
                    searchMenu(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // If the drawer is already open, focus moves to the search bar, just as the drawer
            // toggle's open callback does.
            if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
                searchBar.requestFocus();
            }
        }
    }

    /**
     * Utility code
     **/

    // Load videos from Video All
    private void viewAllVideos(int isAll, int categoryId, String category) {
        // Remembers the category so a page 5 built later uses it, pushes it into VideosAll if that
        // page already exists, records "5" for Back and shows the page.
        vCategoryId = categoryId;
        vCategoryType = isAll;
        vCategoryName = category;
        if (videosAll != null) {
            videosAll.setAllData(categoryId, isAll, category, new ArrayList<>());
        }
        backStack.add("5");
        vpPages.setCurrentItem(5);
    }


    // method to disable swipe of upper tabs.
    @Override
    public void disableSwipe() {
        // Turns off swiping between the upper pager pages; enableSwipe turns it back on.
        vpPages.disableScroll(true);
    }

    // method to enable swipe of upper tabs.
    @Override
    public void enableSwipe() {
        vpPages.disableScroll(false);
    }

    /**
     * Fetches the feed categories for the current content language and caches them in
     * dailyMannaCategoriesList for the filter sheet. Offline, it does nothing.
     */
    public void getCategoryPostData()
    {
        boolean isOnline = new NetworkConnectivity(this).isNetworkAvailable();
        if (isOnline)
        {
            JSONObject jsonObject = new JSONObject();

            try {

                // A stored language of 0 is sent as 1, so the server always gets a valid language
                // id.
                if(sharedPreferences.getInt("CONTENT_LANGUAGE", 0) == 0){
                        jsonObject.put("contentLanguage", 1);
                    } else {
                        jsonObject.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE", 0));
                    }

                Log.d(TAG, gson.toJson(jsonObject));

                Call call = dbHelper.formSubmit(Home.this, "member/postCategories", jsonObject, "GET");
                if (call !=null)
                {
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, final IOException e) {
                            call.cancel();
                            Log.d(TAG, "onFailure: category call fails");

                        }

                        @Override
                        public void onResponse(Call call, final Response response) throws IOException {
                            // The body can be read only once, so it is saved as a string before
                            // being closed.
                            String responseStr = response.body().string();
                            Log.d(TAG,responseStr);
                            response.body().close();
                            try {
                                JSONObject json = new JSONObject(responseStr);
                                Log.d(TAG,"onResponse: Data=> "+responseStr);
                                String s = json.getString("status");
                                // matches treats its argument as a regular expression for the
                                // whole string, so this is true only when status is exactly
                                // "success".
                                if (s.matches("success")) {
                                    JSONArray data = json.getJSONArray("data");
                                    if (data.length() > 0) {
                                        // The cached list is replaced only when the reply has at
                                        // least one item; an empty reply keeps the previous
                                        // categories.
                                        dailyMannaCategoriesList.clear();
                                        for (int i = 0; i < data.length(); i++)
                                        {
                                            if (data.getJSONObject(i) != null)
                                            {
                                                JSONObject obj = data.getJSONObject(i);

                                                DailyMannaCategories dailyMannaCategories = new DailyMannaCategories();

                                                // id, ministryId, contentLanguage, status and
                                                // createdBy are required. A missing one throws a
                                                // JSONException that stops the loop, leaving only
                                                // the items parsed before it in the list.
                                                dailyMannaCategories.setId(obj.getInt("id"));
                                                dailyMannaCategories.setMinistryId(obj.getInt("ministryId"));
                                                dailyMannaCategories.setContentLanguage(obj.getInt("contentLanguage"));
                                                dailyMannaCategories.setStatus(obj.getInt("status"));
                                                dailyMannaCategories.setCreatedBy(obj.getInt("createdBy"));
                                                // Optional text fields are copied only when present,
                                                // not JSON null and not empty, so the model keeps
                                                // its defaults for absent values.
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
        // Called when a category is chosen in the filter sheet: it stores the category, closes the
        // sheet, clears the date filter and reloads the feed filtered by that category.
        Log.d(TAG, "getFilterByCategory: "+category.getId());
        categoryId = category.getId();
        filterDialog.dismiss();
        this.category = new DailyMannaCategories();
        this.category = category;
       // A category filter replaces any date filter; myDate ends up empty, so the request carries
       // only the category.
       if (myDate != null || !myDate.equals("") ){
            myDate = "";
        }
        getSocialPostData();
        isFiltered=true;
    }

    @Override
    public void getFilterByDate(int year, int month, int dayOfMonth) {
        // Month and day are padded to two digits. Example: (Y, 3, 7) gives "Y-03-07". The month is
        // used just as the adapter passes it.
        String formatMonth = String.format(Locale.ENGLISH,"%02d", month);
        String formatDate = String.format(Locale.ENGLISH,"%02d", dayOfMonth);
        filterddate = year + "-" + formatMonth + "-" + formatDate;
        myDate = year + "-" + formatMonth + "-" + formatDate;
        categoryId = 0;
        Log.d(TAG, "getFilterByDate: Mydate=>"+myDate);
       isFiltered=true;
       // Clearing the category lets getSocialPostData send the date, since a category would take
       // precedence.
       category=null;
       getSocialPostData();
        filterDialog.dismiss();
        myProgress.dismiss();
    }


    public void getItemsReferenceFromPopUp() {

        // Wires the filter sheet that showFilterPopup inflated, so dialogView and myProgress must
        // already exist when this runs.
        expListView = (ExpandableListView) dialogView.findViewById(R.id.extended_list);
        clearButton = (Button) dialogView.findViewById(R.id.filter_button);
        clearButton.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<DailyMannaCategories>>();
        // Adding header and child data
        listDataHeader.add(getString(R.string.calender_label));
        listDataHeader.add(getString(R.string.frag_title_categories));
        listDataChild.put(listDataHeader.get(0), null);
        List<DailyMannaCategories> list = new ArrayList<DailyMannaCategories>();

        for (int i = 0; i< dailyMannaCategoriesList.size();i++){
            // Only categories whose language equals the stored CONTENT_LANGUAGE go into the sheet.
            if (dailyMannaCategoriesList.get(i).getContentLanguage() == sharedPreferences.getInt("CONTENT_LANGUAGE", 0) ) {
                list.add(dailyMannaCategoriesList.get(i));
            }
        }

        Log.d(TAG, "onResponse: d::size::"+list.size());
        listDataChild.put(listDataHeader.get(1), list); // Header - child data

        // The adapter receives the current filter state plus minDate and excludeDates, which
        // setData computed from the loaded posts.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, isFiltered, filterddate, categoryId,minDate,excludeDates,isFrom);
        expListView.setAdapter(listAdapter);
        expListView.setDividerHeight(0);

        // Every group is expanded, so both the calendar and the category list are visible as soon
        // as the sheet opens.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            expListView.expandGroup(i); //expand whole Group
        }
        myProgress.dismiss();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Clears both filters and reloads the feed. The button stays disabled until the
                // reload's main-thread step turns it back on.
                categoryId = 0;
                category = null;
                myDate ="";
                getSocialPostData();
                clearButton.setEnabled(false);
            }
        });
    }

    /**
     * Requests "my/posts", filtered by category if one is set, otherwise by myDate if that is set.
     * It returns socialList at once, before the reply arrives, so the result holds the previous
     * contents; offline it is cleared and returned empty.
     */
    public List<Social> getSocialPostData(){
        if (new NetworkConnectivity(Home.this).isNetworkAvailable()){

            JSONObject jsonObject = new JSONObject();

            try {

                if (category != null) {
                    jsonObject.put("categoryId", category.getId());
                }else if (!myDate.equals("")){
                    jsonObject.put("date", myDate);
                    Log.d(TAG, "getSocialPostData: params => " + jsonObject.toString() + "  "+ myDate);
                }


                // A stored language of 0 is sent as 1, just as in getCategoryPostData.
                if (sharedPreferences.getInt("CONTENT_LANGUAGE", 0) == 0) {
                    jsonObject.put("contentLanguage", 1);
                } else {
                    jsonObject.put("contentLanguage", sharedPreferences.getInt("CONTENT_LANGUAGE", 0));
                }
                Log.d(TAG, "getSocialPostData:String=> " + string + " " + sharedPreferences.getInt("CONTENT_LANGUAGE", 0));



                Log.d(TAG, "MY POSTS" + gson.toJson(jsonObject));
                Call call = dbHelper.formSubmit(Home.this, "my/posts", jsonObject, "GET");
                if (call != null)
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            call.cancel();
                            Log.d(TAG, "onFailure: MyData=>" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            final String mMessage = response.body().string();
                            Log.d(TAG, "onResponse: MyData=>" + mMessage);
                            response.body().close();

                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(mMessage);
                                if (obj.getString("status").matches("success")) {
                                    JSONArray jsonArray = obj.getJSONArray("data");
                                    // A "success" reply empties the list even when data is empty,
                                    // so the feed is cleared in that case.
                                    socialList.clear();
                                    if (jsonArray.length() > 0){
                                        try {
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

                                                        if (maxPostId < locObj.getInt("id"))
                                                            maxPostId = locObj.getInt("id");

                                                        // id and ministryId are required for each post. A
                                                        // JSONException stops the loop, leaving the posts
                                                        // parsed before it in the list.
                                                        social.setId(locObj.getInt("id"));
                                                        social.setMinistryId(locObj.getInt("ministryId"));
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

                            // The main-thread step runs whatever the status or parse result was,
                            // so the feed shows whatever socialList holds after the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TAG, "run: 0:" + component);
                                    if (fragmentHome != null) {
                                        Log.d(TAG, "run: executed");
                                        Log.d(TAG, "run: 1 " + socialList.size());
                                        // setData recomputes the dates without posts before the
                                        // feed and filter sheet use them.
                                        setData();
                                        if (category != null) {
                                            Log.d(TAG, "run: categoryTitle " + category.getTitle());
                                            // With a category filter, the feed heading is the
                                            // category title, along with its id.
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
                                        // filterDialog is non-null only after showFilterPopup,
                                        // which also binds clearButton through
                                        // getItemsReferenceFromPopUp, so the button exists here.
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
        // The social details screen returns the feed offset it reached, and it is stored here.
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
            // The update flow's result is only logged.
            Log.d(TAG, (resultCode != RESULT_OK ? "Update flow FAILED! Result code: " : "Update flow SUCCESS! Result code: ") + resultCode);
        }else if (requestCode ==  9989 ) {
            // Returning from a share refreshes the post page, if it has been built.
            if(fragmentNoahGram!=null)
                fragmentNoahGram.forceResume();

        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise backStack is popped: with two or more entries
        // the previous page is shown, and with one or none the default Back runs. Example: ["4",
        // "5"] becomes ["4"] and shows page 4; ["4"] leaves the activity.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs in place of recreation for the changes this activity handles. On a rotation, the
        // locale is chosen again from the stored "lang" name so the app's language survives the
        // new configuration; other orientation values return without applying anything.
        super.onConfigurationChanged(newConfig);
        String lang = "";
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                lang = sharedPreferences.getString("lang", "");
                Log.d(TAG, "language+coming inLand::" + lang);
                // Display names map to codes the same way as in openLanguageSelector; an empty or
                // unknown name falls back to English.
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
            default:
                return;
        }

        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
    }
    @SuppressLint({"ResourceAsColor", "WrongThread"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The preferences are opened first because the stored language has to be applied before
        // setContentView, so the layout is inflated with that locale's resources.
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics()); // crash report

        sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
        devSharedPreferences = getSharedPreferences("DEV_PREFERENCES", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        int language = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        Database.initiate(Home.this);

        Log.d(TAG, ":URL onCreate"+language);


        // Each id from 1 to 5 gets its locale, and any other value falls back to English; the new
        // locale is applied to both this activity's resources and the base context's.
        if(language == 1){
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        } else if(language == 2){
            Locale locale = new Locale("hi");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        } else if(language == 3){
            Locale locale = new Locale("mr");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else if(language == 4){
            Locale locale = new Locale("te");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else if(language == 5){
            Locale locale = new Locale("ml");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }else{
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            mylocale = locale;
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = mylocale;
            resources.updateConfiguration(conf, dm);
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
        }

        Language  = sharedPreferences.getString("lang", "");
        Log.d(TAG, "language==>onCreate:"+Language);

        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        appBarLayout = findViewById(R.id.appbar);
        toolbar.setTitle("");
        toolbarTitle = findViewById(R.id.toolbar_title);
        noticeView = findViewById(R.id.notice_view);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button; opening the drawer moves
        // focus to the menu search bar.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                try {
                    searchBar.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        boolean openInbox = false;
        // Decodes how the activity was launched. If the intent has no extras, getExtras() returns
        // null, the exception is caught below, and all notification routing is skipped.
        try {
            Log.d(TAG + ":NEWN", "STEP 1");
            Intent intent = getIntent();
            // finish() does not stop onCreate; the rest of the method still runs, and the activity
            // closes afterwards.
            if (getIntent().getBooleanExtra("EXIT", false)) {
                finish();
            }
            String str = "";
            // The "open" extra names the route that the chain further down acts on.
            if (intent.getExtras().containsKey("open")) {
                Log.d(TAG + ":NEWN", "STEP 1.1");
                str = intent.getExtras().getString("open");
            }

            JsonObject oData = new JsonObject();
            // A notification_data extra is a JSON string whose "data" object holds the payload;
            // otherwise a "data" extra holds the payload itself.
            if (intent.getExtras().containsKey("notification_data")) {
                Log.d(TAG + ":NEWN", "STEP 1.2");
                Log.d(TAG + ":NEWN", "ODATA"+intent.getExtras().getString("notification_data"));

                try {
                    oData = gson.fromJson(intent.getExtras().getString("notification_data"), JsonObject.class);
                    oData = oData.get("data").getAsJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getExtras().containsKey("data")) {
                Log.d(TAG + ":NEWN", "STEP 1.3");
                Log.d(TAG + ":NEWN", "NODATA"+intent.getExtras().getString("data"));

                try {
                    oData = gson.fromJson(intent.getExtras().getString("data"), JsonObject.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JsonObject object = new JsonObject();
            // id of the clicked notification and the chat payloads it may carry
            int notificationId = 0;
            String messageString = null;
            String threadString = null;
            // Routes on the payload's "open" value. A "notification" field is itself a JSON string
            // and is parsed a second time.
            if (oData.size() > 0) {
                Log.d(TAG + ":NEWN", "STEP 1.4");
                Log.d(TAG + ":NEWN", gson.toJson(oData));

                if(oData.has("open") && !oData.get("open").isJsonNull()) {
                    Log.d(TAG + ":NEWN", oData.get("open").getAsString());

                    try{
                        if(oData.get("open").getAsString().equals("receipts") && oData.has("notification") && !oData.get("notification").isJsonNull()){
                            object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                            if(object.has("ministryId") && object.has("id")){
                                int ministryId = object.get("ministryId").getAsInt();
                                int receiptId = object.get("id").getAsInt();
                                // The receipt link ends with a five-character code: the last five
                                // characters of the MD5 of the receipt id, the ministry id and a
                                // fixed suffix. Example: receipt 12 of ministry 3 gives base +
                                // "r/12/3/" + code, where the developer flag chooses the local
                                // base URL.
                                String md5 = CommonHelper.md5(receiptId+""+ministryId+"noah");
                                Log.d(TAG + ":NEWN", "ministryId: "+ministryId);
                                Log.d(TAG + ":NEWN", "receiptId: "+receiptId);
                                Log.d(TAG + ":NEWN", "md5: "+md5);

                                String shortCode = md5.substring(md5.length() - 5);
                                String url = "";
                                if(devSharedPreferences.getInt("IS_DEVELOPER", 0) == 1){
                                    url = (new StringBuilder()).append(getString(R.string.appWebUrlLocal)).append("r/")
                                            .append(receiptId).append("/").append(ministryId).append("/").append(shortCode).toString();


                                }else{
                                    url = (new StringBuilder()).append(getString(R.string.appWebUrl)).append("r/")
                                            .append(receiptId).append("/").append(ministryId).append("/").append(shortCode).toString();


                                }

                                Log.d(TAG + ":NEWN", "openDonationDetails: URL "+ url);
                                Intent mIntent = new Intent(this, ReceiptDetails.class);
                                mIntent.putExtra("receiptId", receiptId);
                                mIntent.putExtra("url", url);
                                startActivity(mIntent);
                            }
                        }else if(oData.get("open").getAsString().equals("prayerRequest") && oData.has("notification") && !oData.get("notification").isJsonNull() ){
                            // Prayer request notifications open their screen immediately.
                            JsonObject finalObject = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                            if(finalObject.has("id")){
                                int id = finalObject.get("id").getAsInt();
                                Log.d(TAG, "openNotification: "+id);
                                Intent intent1 = new Intent(this, PrayerRequestForBroadcast.class);
                                intent1.putExtra("id", id);
                                startActivity(intent1);
                            }
                        }else if(oData.get("open").getAsString().equals("interactive")) {
                            // Interactive notifications fill component, componentId and bookId for
                            // the routing chain after the token check, and set str so the click is
                            // reported further down.
                            if(oData.has("notification") && !oData.get("notification").isJsonNull()){
                                object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                                if(object.has("componentId") && object.has("component")){
                                    componentId = object.get("componentId").getAsInt();
                                    component = object.get("component").getAsInt();
                                    try {
                                        notificationId = object.get("id").getAsInt();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        notificationId = 0;
                                    }

                                    if(object.has("bookId")){
                                        bookId = object.get("bookId").getAsInt();
                                    }
                                    Log.d(TAG + ":NEWN", "STR => interactive || COMPONENT ID => "+componentId+" || COMPONENT => "+component+" || BOOK ID => "+bookId);

                                    str = "interactive";
                                }
                            }
                        }else if(oData.get("open").getAsString().equals("chat")) {
                            // Chat payloads carry the message and the thread as JSON strings; they
                            // are stored in the local database further down.
                            Log.d(TAG, "STEP 1");
                            str = "chat";
                            try {
                                messageString = oData.get("message").getAsString();
                                threadString = oData.get("thread").getAsString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(oData.get("open").getAsString().equals("broadcast")) {
                            str = "broadcast";
                        }else if(oData.get("open").getAsString().equals("eventPass")) {
                            // Event pass notifications open EventDetails immediately with the
                            // payload's eventId; the eventId field is not changed.
                            if(oData.has("notification") && !oData.get("notification").isJsonNull()){
                                object = gson.fromJson(oData.get("notification").getAsString(), JsonObject.class);
                                if(object.has("eventId")){
                                    Intent intent1 = new Intent(this, EventDetails.class);
                                    intent1.putExtra("id", object.get("eventId").getAsInt());
                                    Log.d(TAG, "onCreate: NOAH " + eventId);
                                    startActivity(intent1);

                                }
                            }

                        }



                    } catch (Exception e){
                        e.printStackTrace();
                        // Any failure while parsing the payload resets notificationId, so the
                        // click report sends 0.
                        notificationId = 0;
                    }



                }

            }

            // A numeric noahGramId extra selects a post to open after the token check.
            if (intent.hasExtra("noahGramId")) {
                Log.d(TAG + ":NEWN", "onCreate: noagramID " + intent.getIntExtra("noahGramId", 0));
                noahGramPostId = intent.getIntExtra("noahGramId", 0);
                Log.d(TAG + ":NEWN", "onCreate: NoahGram " + noahGramPostId);
            }

            Log.d(TAG + ":NEWN", "STR -> " + str);
            Log.d(TAG + ":NEWN", "sendNotification: STR -> " + str + " intent::" + intent.getIntExtra("componentId", 0));

            // Each route either opens a screen now or records an id that the chain after the token
            // check acts on.
            if (str.equals("inbox")) {
                Log.d(TAG, "STEP 2");
                openInbox = true;
            } else if (str.equals("task")) {
                if (intent.hasExtra("taskId")) {
                    taskId = intent.getIntExtra("taskId", 0);
                }
            } else if (str.equals("prayerRequest")) {
                if (intent.hasExtra("prayerId")) {
                    prayerId = intent.getIntExtra("prayerId", 0);
                }
            } else if (str.equals("noahgram")) {
                intent.getStringExtra("noahGramId");
                Log.d(TAG, "onCreate: noagram " + intent.getStringExtra("noahGramId"));
                // Here noahGramId comes as a string extra; a value that is not a number throws and
                // ends the whole routing block.
                noahGramPostId = Integer.parseInt(intent.getStringExtra("noahGramId"));

            } else if (str.equals("broadcast")) {
                Intent intent1 = new Intent(this, NotificationHome.class);
                startActivity(intent1);
            } else if(str.equals("chat")) {

                try {
                    // The intent's own message and thread extras are used only when the payload
                    // supplied neither.
                    if ((messageString == null && threadString == null) && intent.hasExtra("message") && (intent.hasExtra("thread"))) {
                        messageString = intent.getExtras().getString("message");
                        threadString = intent.getExtras().getString("thread");
                    }

                    if (intent.hasExtra("threadId")) {
                        threadId = intent.getIntExtra("threadId", 0);
                    }
                    try {
                    // The message is upserted into the local database by server id: an existing
                    // row is updated in place, otherwise a new row is added and its local id
                    // recorded. id, ministryId and threadId are required.
                    if (messageString != null && !messageString.equals("")) {
                        JsonObject messageObject = gson.fromJson(messageString, JsonObject.class);
                        ThreadMessage threadMessage = new ThreadMessage();
                        threadMessage.setId(messageObject.get("id").getAsInt());
                        threadMessage.setMinistryId(messageObject.get("ministryId").getAsInt());
                        threadMessage.setThreadId(messageObject.get("threadId").getAsInt());
                        if (messageObject.has("appId") && !messageObject.get("appId").isJsonNull()) {
                            threadMessage.setAppId(messageObject.get("appId").getAsInt());
                        }
                        if (messageObject.has("sourceType") && !messageObject.get("sourceType").isJsonNull()) {
                            threadMessage.setSourceType(messageObject.get("sourceType").getAsInt());
                        }
                        if (messageObject.has("message") && !messageObject.get("message").isJsonNull() && !messageObject.get("message").getAsString().equals("")) {
                            threadMessage.setMessage(messageObject.get("message").getAsString());
                        }
                        if (messageObject.has("isFromMinistry") && !messageObject.get("isFromMinistry").isJsonNull()) {
                            threadMessage.setIsFromMinistry(messageObject.get("isFromMinistry").getAsInt());
                        }if (messageObject.has("replyTo") && !messageObject.get("replyTo").isJsonNull()) {
                            threadMessage.setReplyTo(messageObject.get("replyTo").getAsInt());
                        }
                        if (messageObject.has("creator") && !messageObject.get("creator").isJsonNull()) {
                            threadMessage.setCreator(messageObject.get("creator").getAsInt());
                        }
                        if (messageObject.has("created") && !messageObject.get("created").isJsonNull() && !messageObject.get("created").getAsString().equals("")) {
                            threadMessage.setCreated(messageObject.get("created").getAsString());
                        }
                        if (messageObject.has("archived") && !messageObject.get("archived").isJsonNull()) {
                            threadMessage.setArchived(messageObject.get("archived").getAsInt());
                        }
                        if (messageObject.has("archivedOn") && !messageObject.get("archivedOn").isJsonNull() && !messageObject.get("archivedOn").getAsString().equals("")) {
                            threadMessage.setArchivedOn(messageObject.get("archivedOn").getAsString());
                        }
                        if (messageObject.has("sourceTypeText") && !messageObject.get("sourceTypeText").isJsonNull() && !messageObject.get("sourceTypeText").getAsString().equals("")) {
                            threadMessage.setSourceTypeText(messageObject.get("sourceTypeText").getAsString());
                        }

                        // The stored message is marked as not queued and with no failed sends.
                        threadMessage.setIsInQueue(0);
                        threadMessage.setFailedCount(0);
                        int localId = Database.getLocalMessageId(messageObject.get("id").getAsInt());
                        if (localId > 0) {
                            threadMessage.setLocalId(localId);
                            Database.updateThreadMessage(threadMessage);
                        } else {
                            long temp = Database.addThreadMessage(threadMessage);
                            threadMessage.setLocalId((int) temp);
                        }
                    }
                    // The thread is stored with its connected users serialised back to JSON.
                    // threadId is set here, so Conversation opens after the token check even when
                    // storing fails.
                    if(threadString != null && !threadString.equals("")) {
                        JsonObject object1 = gson.fromJson(threadString, JsonObject.class);
                        ThreadModel thread = new ThreadModel();
                        Log.d(TAG, gson.toJson(object1));
                        thread.setId(object1.get("id").getAsInt());
                        threadId = object1.get("id").getAsInt();
                        thread.setMinistryId(object1.get("ministryId").getAsInt());
                        thread.setUsers(object1.get("users").getAsString());
                        if (object1.has("lastMessage") && !object1.get("lastMessage").isJsonNull() && !object1.get("lastMessage").getAsString().equals("")) {
                            thread.setLastMessage(object1.get("lastMessage").getAsString());
                        }
                        if (object1.has("lastMessageUserId") && !object1.get("lastMessageUserId").isJsonNull()) {
                            thread.setLastMessageUserId(object1.get("lastMessageUserId").getAsInt());
                        }
                        if (object1.has("creator") && !object1.get("creator").isJsonNull()) {
                            thread.setCreator(object1.get("creator").getAsInt());
                        }
                        if (object1.has("name") && !object1.get("name").isJsonNull() && !object1.get("name").getAsString().equals("")) {
                            thread.setName(object1.get("name").getAsString());
                        }
                        if (object1.has("isOpen") && !object1.get("isOpen").isJsonNull()) {
                            thread.setIsOpen(object1.get("isOpen").getAsInt());
                        }
                        if (object1.has("created") && !object1.get("created").isJsonNull() && !object1.get("created").getAsString().equals("")) {
                            thread.setCreated(object1.get("created").getAsString());
                        }
                        if (object1.has("updated") && !object1.get("updated").isJsonNull() && !object1.get("updated").getAsString().equals("")) {
                            thread.setUpdated(object1.get("updated").getAsString());
                        }
                        if (object1.has("archived") && !object1.get("archived").isJsonNull()) {
                            thread.setArchived(object1.get("archived").getAsInt());
                        }
                        if (object1.has("archivedOn") && !object1.get("archivedOn").isJsonNull() && !object1.get("archivedOn").getAsString().equals("")) {
                            thread.setArchivedOn(object1.get("archivedOn").getAsString());
                        }
                        try {
                            JsonArray jsonArray = object1.get("connectedUserInfo").getAsJsonArray();
                            String usersString = gson.toJson(jsonArray, JsonArray.class);
                            Log.d(TAG, "USERS");
                            Log.d(TAG, usersString);


                            thread.setConnectedUsers(usersString);
                            List<ThreadModel> threadsList = new ArrayList<>();
                            threadsList.add(thread);
                            // The thread is stored only when connectedUserInfo is a JSON array;
                            // otherwise the catch skips the storing.
                            Database.addThreadsList(threadsList);
                            threadId = object1.get("id").getAsInt();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    } catch (Exception e) {
                        // a malformed chat payload is skipped without logging
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (str.equals("eventId")) {
                intent.getStringExtra("eventId");
                Log.d(TAG, "onCreate: noagram " + intent.getStringExtra("eventId"));
                // eventId comes as a string extra here; a value that is not a number throws and
                // ends the routing block.
                eventId = Integer.parseInt(intent.getStringExtra("eventId"));
            }else if(str.equals("interactive")) {
                // Reports the click to the server with the notification id, or 0 if none was
                // parsed. The reply has no effect on the screen.
                try {
                    JSONObject object1;
                    object1 = new JSONObject();
                    try
                    {
                        Log.d(TAG + ":NEWN", "LOCATION PARAMETERS");
                        object1.put("id", notificationId);


                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    Log.d(TAG + ":NEWN", gson.toJson(object1));
                    try {
                        dbHelper.formSubmit(Home.this, "member/notification/clicked", object1, "POST").enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Home.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                try {
                                    String resStr = response.body().string();
                                    response.body().close();
                                    Log.d(TAG, resStr);
                                    String status = new JSONObject(resStr).getString("status");
                                    if (!status.matches("success")) {
                                        Home.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    Log.d(TAG, "sendNotification: openBox = "+ (new StringBuilder()).append(component).append(" ").append(componentId).append(" ").append(bookId).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handles web links. An intent without a data Uri throws here and is caught, so an
        // ordinary launch skips this block.
        try{
            Intent intentMain = getIntent();
            if (intentMain != null) {
                Uri data = intentMain.getData();
                String queryURI = data.getPath(); //Example: /some/random/page/view
                Log.d(TAG + ":URL", queryURI);

                Set<String> parameters = data.getQueryParameterNames();
                Log.d(TAG + ":URL", gson.toJson(parameters));

                // Language segments are removed from the path. Example: "/hi/news/42/some-title"
                // becomes "news/42/some-title" and splits into ["news", "42", "some-title"]. Only
                // the en, hi, mr and te segments are removed.
                if(queryURI.contains("/en/")){
                    queryURI = queryURI.replace("/en/", "");
                }
                if(queryURI.contains("/hi/")){
                    queryURI = queryURI.replace("/hi/", "");
                }
                if(queryURI.contains("/mr/")){
                    queryURI = queryURI.replace("/mr/", "");
                }
                if(queryURI.contains("/te/")){
                    queryURI = queryURI.replace("/te/", "");
                }

                Log.d(TAG + ":URL", "BEFORE: "+queryURI);
                if (queryURI.startsWith("/")) {
                    queryURI = queryURI.substring(1);
                }

                Log.d(TAG + ":URL", "AFTER: "+queryURI);

                String[] URI =  queryURI.split("/");
                Log.d(TAG + ":URLCheckkkk", gson.toJson(URI));

                // Dispatches on the first path segment; segment 1 is usually the id and the last
                // segment a slug whose dashes become spaces for the title. A segment that is
                // missing or not a number throws and is caught below.
                switch(URI[0]) {
                    case "news":
                        Intent mIntent = new Intent(this, SocialDataDetails.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        // NEW_TASK and CLEAR_TOP, together with finish(), leave the detail screen
                        // in place of Home.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-manna":
                        mIntent = new Intent(this, DailyMannaDetailsNew.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-prayers":
                        mIntent = new Intent(this, PrayersHome.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "daily-confession":
                        mIntent = new Intent(this, DailyConfessionsHome.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "dream-dictionary":
                        mIntent = new Intent(this, DictionaryDetails.class);
                        // Dream dictionary links take their id from the fourth segment, not the
                        // second.
                        mIntent.putExtra("id", Integer.parseInt(URI[3]));
                        mIntent.putExtra("isFrom", 1);
                        if(URI.length > 2){
                            mIntent.putExtra("title", URI[2].replace("-"," "));
                        }
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        finish();
                        break;
                    case "videos":
                        // Video links need at least four segments: the id at index 3 and an
                        // optional slug at index 4. Shorter links open in the browser.
                        if(URI.length > 3) {
                            mIntent = new Intent(this, NoahTubeDetailsActivity.class);
                            mIntent.putExtra("id", Integer.parseInt(URI[3]));
                            if (URI.length > 4) {
                                mIntent.putExtra("title", URI[4].replace("-", " "));
                            }
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();
                        } else{
                            Log.d(TAG + ":URL", data.toString());
                            Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                            inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The browser intent is limited to the Chrome package. If that app is
                            // missing, startActivity throws and the catch below only logs it.
                            inBrowser.setPackage("com.android.chrome");
                            inBrowser.setData(Uri.parse(data.toString()));
                            startActivity(inBrowser);
                            finish();
                        }
                        break;
                    case "bible-commentary":
                        // Commentary links need seven segments: the book at index 1, the id at 3,
                        // and the verse range at 5 and 6. Example: "bible-commentary/4/x/9/x/1/5"
                        // opens entry 9 of book 4 for range 1 to 5.
                        if(URI.length >= 7) {
                            mIntent = new Intent(this, BibleCommentaryHome.class);
                            mIntent.putExtra("id", Integer.parseInt(URI[3]));
                            mIntent.putExtra("bibleBookId", Integer.parseInt(URI[1]));
                            mIntent.putExtra("bookName", "");
                            mIntent.putExtra("start", Integer.parseInt(URI[5]));
                            mIntent.putExtra("end", Integer.parseInt(URI[6]));
                            mIntent.putExtra("isFrom", 1);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(mIntent);
                            finish();

                        } else{
                            Log.d(TAG + ":URL", data.toString());
                            Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                            inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            inBrowser.setPackage("com.android.chrome");
                            inBrowser.setData(Uri.parse(data.toString()));
                            startActivity(inBrowser);
                            finish();
                        }
                        break;
                    case "noahGramShare" :
                        Log.d(TAG + ":NGHARE", gson.toJson(URI));
                        Log.d(TAG + ":NGHARE", URI[1]);
                        // Shared post and obituary links open their screen without finishing Home,
                        // so Back returns here.
                        mIntent = new Intent(this, GramPostActivity.class);
                        mIntent.putExtra("postId", Integer.parseInt(URI[1]));
                        startActivity(mIntent);
                        break;
                    case "obituary" :
                        Log.d(TAG + ":NGHARE", gson.toJson(URI));
                        Log.d(TAG + ":NGHARE", URI[1]);
                        mIntent = new Intent(this, ObituaryDetails.class);
                        mIntent.putExtra("id", Integer.parseInt(URI[1]));
                        startActivity(mIntent);
                        break;
                    case "book" :
                        Log.d(TAG + ":EBKS", gson.toJson(URI));
                        Log.d(TAG + ":EBKS", URI[1]);
                        // A book found in the local database opens its details; otherwise the book
                        // list opens with openBookId so it can look the book up.
                        EBooks eBooks = Database.getBookData(Integer.parseInt(URI[1]));
                        if(eBooks != null) {
                            eBooks.getMinAmountUSD();
                            String minAmt1 = eBooks.getMinDonationAmt();
                            mIntent = new Intent(this, BookDetails.class);
                            mIntent.putExtra("id", eBooks.getId());
                            mIntent.putExtra("name", eBooks.getName());
                            mIntent.putExtra("type", eBooks.getType());
                            mIntent.putExtra("minAmt", minAmt1);
                            mIntent.putExtra("minAmtusd", "");
                            startActivity(mIntent);
                        } else{
                            mIntent = new Intent(this, EBooksHome.class);
                            mIntent.putExtra("openBookId", Integer.parseInt(URI[1]));
                            startActivity(mIntent);
                        }
                        finish();
                        break;

                    default:
                        Log.d(TAG + ":URL", data.toString());
                        Intent inBrowser = new Intent(Intent.ACTION_VIEW);
                        inBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        inBrowser.setPackage("com.android.chrome");
                        inBrowser.setData(Uri.parse(data.toString()));
                        startActivity(inBrowser);
                        finish();
                        break;
                }

            }
        } catch (Exception e){
            e.printStackTrace();
        }


        NavigationView navigationView = findViewById(R.id.nav_view);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The drawer takes 80% of the screen width, capped at 1200 px. Example: 1080 gives 864,
        // while 1800 gives 1440, which is capped to 1200.
        int width = (size.x * 80) / 100;
        if (width > 1200) {
            width = 1200;
        }
        int vcWidth = width / 3;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
        params.width = width;
        navigationView.setLayoutParams(params);

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colours.
        navigationView.setItemIconTintList(null);

        Database.initiate(Home.this);
        String token = sharedPreferences.getString("TOKEN", "");

        // With no token, the Firebase instance id is deleted, the notification channels are
        // created, and SignIn replaces the task. onCreate still goes on to build the pager below.
        if (token.equals("")) {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
                CommonHelper.createNotificationChannel(this);
                CommonHelper.createTaskNotificationChannel(this);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(Home.this, SignIn.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            isLoggedIn = true;
            try {
                Log.d(TAG, "Coming in 2");
                // The current push token is sent with the content language. It is skipped when
                // null or empty.
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                Log.d("NoahFirebaseInstanceId", refreshedToken + " ---- YO!!!");
                if (refreshedToken != null && !refreshedToken.equals("")) {
                    CommonHelper.sendFCMToken(Home.this, refreshedToken, sharedPreferences.getInt("CONTENT_LANGUAGE", 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent;
            // Only the first positive target opens, in this order: post, event, task, prayer
            // request, thread, then notification components, then the inbox. Component values are
            // reset after use.
            if (noahGramPostId > 0) {
                intent = new Intent(Home.this, GramPostActivity.class);
                intent.putExtra("postId", noahGramPostId);
                Log.d(TAG, "onCreate: NOAH " + noahGramPostId);
                startActivity(intent);
            } else if(eventId > 0){
                intent  = new Intent(Home.this, EventDetails.class);
                intent.putExtra("id", eventId);
                Log.d(TAG, "onCreate: NOAH " + eventId);
                startActivity(intent);
            }else if (taskId > 0) {
                intent = new Intent(Home.this, TaskPageDetails.class);
                intent.putExtra("id", taskId);
                intent.putExtra("fromNotifications", 1);
                startActivity(intent);
            } else if (prayerId > 0) {
                intent = new Intent(Home.this, PrayerRequestForBroadcast.class);
                intent.putExtra("id", prayerId);
                startActivity(intent);
            } else if (threadId > 0) {
                intent = new Intent(Home.this, Conversation.class);
                intent.putExtra("threadId", threadId);
                startActivity(intent);
            } else if(component == 13){
                intent  = new Intent(Home.this, VideosHomeNoah.class);
                intent.putExtra("videoId", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 38 && bookId > 0){
                // An ebook chapter opens only when a bookId came with it; without one, component
                // 38 opens nothing.
                intent  = new Intent(Home.this, EBookChapterActivity.class);
                intent.putExtra("chapterId", componentId);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                componentId = 0;
                component = 0;
                bookId = 0;
            } else if(component == 7){
                intent  = new Intent(Home.this, DailyMannaHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }else if(component == 12){
                intent  = new Intent(Home.this, DailyConfessionsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }  else if(component == 14){
                intent  = new Intent(Home.this, EventsHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            }  else if(component == 6){
                intent  = new Intent(Home.this, PrayersHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 34){
                intent  = new Intent(Home.this, BibleCommentaryHome.class);
                intent.putExtra("id", componentId);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 25) {
                intent  = new Intent(Home.this, SocialDataDetails.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 101) {
                intent  = new Intent(Home.this, PodcastEpisodeActivity.class);
                intent.putExtra("podcastId", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 22) {
                intent  = new Intent(Home.this, DictionaryHome.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 18) {
                intent  = new Intent(Home.this, BibleStudyPlans.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 17) {
                intent  = new Intent(Home.this, LiveVideoHome.class);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if(component == 74) {
                intent  = new Intent(Home.this, ObituaryDetails.class);
                intent.putExtra("id", componentId);
                startActivity(intent);
                componentId = 0;
                component = 0;
            } else if (openInbox) {
                intent = new Intent(Home.this, Inbox.class);
                startActivity(intent);
            }
            try {
                String allOptions = sharedPreferences.getString("OPTIONS", "");
                Log.d(TAG, "allOptions==>"+allOptions);


                //Get the options
                JsonObject oOptions = gson.fromJson(allOptions, JsonObject.class);

                // Reads the contentLanguage object from OPTIONS only to log it.
                JsonObject userInfo = oOptions.getAsJsonObject("contentLanguage");
                Log.d(TAG,"userInfo==>"+ gson.toJson(userInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Header views live in the drawer's header view, not in the activity layout, so they
            // are looked up from it; updateMenu fills them later.
            navigationDrawerLayout = navigationView.getHeaderView(0);
            navigationView.getMenu().findItem(R.id.nav_version).setVisible(false);
            headerBackground = navigationDrawerLayout.findViewById(R.id.header_background);
            memberName = navigationDrawerLayout.findViewById(R.id.member_name);
            verifiedBadge = navigationDrawerLayout.findViewById(R.id.verified_badge);
            memberNumber = navigationDrawerLayout.findViewById(R.id.member_number);
            profileImageView = navigationDrawerLayout.findViewById(R.id.profile_image_view);
            versionCode = navigationDrawerLayout.findViewById(R.id.version_code);

            gridView = navigationDrawerLayout.findViewById(R.id.menu_grid_container);
            searchBar = navigationDrawerLayout.findViewById(R.id.search_bar);

            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                // The drawer shows the installed versionName with a "v" prefix.
                versionCode.setText("v" + version);
            } catch (Exception e) {
                e.printStackTrace();
            }

            memberName.setText(sharedPreferences.getString("NAME", ""));
            memberNumber.setText(sharedPreferences.getString("NUMBER", ""));
            try {
                headerBackground.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
            } catch (Exception e) {
                headerBackground.setBackgroundColor(R.color.colorPrimary);
                e.printStackTrace();
            }

            // CommonHelper.checkCrons receives this activity.
            CommonHelper.checkCrons(Home.this);

            // Greetings need both a stored date and its alert text. Only month and day are
            // compared with today, so the year does not matter.
            if ((!sharedPreferences.getString("DOB", "").equals("") && !sharedPreferences.getString("BIRTHDAY_ALERT", "").equals(""))
                    || (!sharedPreferences.getString("DOA", "").equals("") && !sharedPreferences.getString("ANNIVERSARY_ALERT", "").equals(""))) {
                Log.d(TAG + "DD", "STEP 1");
                Date newDate = null;
                Calendar calenderObj = Calendar.getInstance();
                String dob = "";
                // For B'day
                if (!sharedPreferences.getString("DOB", "").equals("") && !sharedPreferences.getString("BIRTHDAY_ALERT", "").equals("")) {
                    Log.d(TAG + "DD", "STEP 1.1");
                    dob = sharedPreferences.getString("DOB", "");
                    try {
                        Log.d(TAG + "DD", "STEP 1.11");
                        // The pattern "yyyy-M-dd" accepts a month with or without padding. If
                        // parsing fails, newDate stays null, setTime throws, and the catch skips
                        // the greeting.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                        try {
                            Log.d(TAG + "DD", "STEP 1.12");
                            newDate = format.parse(dob);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(newDate);
                        if (cal1.get(Calendar.MONTH) == calenderObj.get(Calendar.MONTH)
                                && cal1.get(Calendar.DAY_OF_MONTH) == calenderObj.get(Calendar.DAY_OF_MONTH)) {
                            Log.d(TAG + "DD", "STEP 1.13");
                            String alert = sharedPreferences.getString("BIRTHDAY_ALERT", "");
                            // The ":MEMBER_NAME" placeholder in the stored alert is replaced by
                            // MEM_NAME.
                            alert = alert.replace(":MEMBER_NAME", sharedPreferences.getString("MEM_NAME", ""));

                            MaterialDialog.Builder builder = new MaterialDialog.Builder(Home.this);
                            builder.title("Happy Birthday");
                            builder.titleColor(getResources().getColor(R.color.colorPrimary));
                            builder.content(alert);
                            builder.negativeText(getString(R.string.dialog_option_cancel));
                            builder.negativeColor(getResources().getColor(android.R.color.black));
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.showListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    Log.d(TAG, "YOYOY");
                                    // The engine starts asynchronously; the greeting is spoken in
                                    // UK English only once onInit reports success and the language
                                    // is available.
                                    tts = new TextToSpeech(Home.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                int result = tts.setLanguage(Locale.UK);
                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.e("error", "This Language is not supported");
                                                } else {
                                                    tts.speak("Hey " + sharedPreferences.getString("MEM_NAME", "") + ", here's wishing you a very happy birthday!", TextToSpeech.QUEUE_ADD, null);
                                                }
                                            } else
                                                Log.e("error", "Initilization Failed!");
                                        }
                                    });
                                }
                            });
                            builder.show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG + "DD", "STEP 1.14");
                        e.printStackTrace();
                    }
                }
                // For Anniversary
                if (!sharedPreferences.getString("DOA", "").equals("") && !sharedPreferences.getString("ANNIVERSARY_ALERT", "").equals("")) {
                    Date newDate1 = null;
                    Log.d(TAG + "DD", "STEP 1.2");
                    dob = sharedPreferences.getString("DOA", "");
                    try {
                        Log.d(TAG + "DD", "STEP 1.21");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
                        try {
                            Log.d(TAG + "DD", "STEP 1.22");
                            newDate1 = format.parse(dob);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal1 = Calendar.getInstance();
                        cal1.setTime(newDate1);
                        if (cal1.get(Calendar.MONTH) == calenderObj.get(Calendar.MONTH)
                                && cal1.get(Calendar.DAY_OF_MONTH) == calenderObj.get(Calendar.DAY_OF_MONTH)) {
                            Log.d(TAG + "DD", "STEP 1.23");
                            String alert = sharedPreferences.getString("ANNIVERSARY_ALERT", "");
                            alert = alert.replace(":MEMBER_NAME", sharedPreferences.getString("MEM_NAME", ""));

                            MaterialDialog.Builder builder = new MaterialDialog.Builder(Home.this);
                            builder.title("Happy Anniversary");
                            builder.titleColor(getResources().getColor(R.color.colorPrimary));
                            builder.content(alert);
                            builder.negativeText("Close");
                            builder.negativeColor(getResources().getColor(android.R.color.black));
                            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.showListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    ttsAnniversary = new TextToSpeech(Home.this, new TextToSpeech.OnInitListener() {
                                        @Override
                                        public void onInit(int status) {
                                            if (status == TextToSpeech.SUCCESS) {
                                                int result = ttsAnniversary.setLanguage(Locale.UK);
                                                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                                    Log.e("error", "This Language is not supported");
                                                } else {
                                                    ttsAnniversary.speak("Hey " + sharedPreferences.getString("MEM_NAME", "") + ", here's wishing you a very happy Anniversary!", TextToSpeech.QUEUE_ADD, null);
                                                }
                                            } else
                                                Log.e("error", "Initilization Failed!");
                                        }
                                    });
                                }
                            });
                            builder.show();
                        }
                    } catch (Exception e) {
                        Log.d(TAG + "DD", "STEP 1.24");
                        e.printStackTrace();
                    }
                }
            }
        }

        vpPages = findViewById(R.id.container);
        FragmentManager fManager = getSupportFragmentManager();

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fManager);
        vpPages.setAdapter(fragmentAdapter);

        // A limit of 9 is larger than the six pages, so the pager keeps every page alive once
        // built, and the page fields stay valid.
        vpPages.setOffscreenPageLimit(9);
        tblPages = findViewById(R.id.tbl_pages);
        tblPages.setSelectedTabIndicatorColor(Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));
        tblPages.setTabTextColors(Color.parseColor("#88000000"), Color.parseColor(sharedPreferences.getString("M_COLOR", getString(R.string.default_color))));

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.noah_videos_background_color));
        bottomNavigationView.setItemIconTintList(ColorStateList.valueOf(Color.WHITE));
        final MenuItem home = bottomNavigationView.getMenu().findItem(R.id.home);
        final MenuItem browse = bottomNavigationView.getMenu().findItem(R.id.browse);
        final MenuItem search = bottomNavigationView.getMenu().findItem(R.id.search);
        bottomNavigationView.getMenu().findItem(R.id.account);

        tblPages.setVisibility(View.VISIBLE);
        // Tabs 0 and 1 map to pages 0 and 1. Tab 2 shows page 2 and selects home in the bottom
        // bar; pages 3 to 5 have no tab of their own.
        tblPages.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    vpPages.setCurrentItem(0);
                } else if (tab.getPosition() == 1) {
                    vpPages.setCurrentItem(1);
                } else if (tab.getPosition() == 2) {
                    vpPages.setCurrentItem(2);
                    bottomNavigationView.setSelectedItemId(home.getItemId());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpPages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d(TAG + ":CHNG2", "POSITION => " + i);
                // Pages 2 to 5 all highlight tab 2. The filter item is shown only on page 0, and
                // the bottom bar only from page 2 on.
                tblPages.getTabAt(i < 2 ? i : 2).select();
                if (i == 0) {
                    Log.d(TAG + ":CHNG2", "SHOWING => " + i);
                    if (itemFilter != null) {
                        itemFilter.setVisible(true);
                    }
                    if (itemNotificationFilter != null) {
                        itemNotificationFilter.setVisible(true);
                    }
                } else {
                    Log.d(TAG + ":CHNG2", "HIDING => " + i);
                    if (itemFilter != null) {
                        itemFilter.setVisible(false);
                    }
                    if (itemNotificationFilter != null) {
                        itemNotificationFilter.setVisible(true);
                    }
                }
                if (i >= 2) {
                    bottomNavigationView.setVisibility(View.VISIBLE);
                } else {
                    bottomNavigationView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Starting state: home in the active colour, browse and search in white.
        Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
        drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
        home.setIcon(drawable);
        CharSequence title = home.getTitle();
        SpannableString spanString = new SpannableString(title);
        int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
        spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
        home.setTitle(spanString);

        Drawable drawable1 = getResources().getDrawable(R.drawable.playlist);
        drawable1.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        browse.setIcon(drawable1);

        CharSequence title1 = browse.getTitle();
        SpannableString spanString1 = new SpannableString(title1);
        int white1 = ContextCompat.getColor(getApplicationContext(), R.color.white);
        spanString1.setSpan(new ForegroundColorSpan(white1), 0, spanString1.length(), 0);
        browse.setTitle(spanString1);

        Drawable drawable2 = getResources().getDrawable(R.drawable.magnifier_grey);
        drawable2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        search.setIcon(drawable2);

        CharSequence title2 = search.getTitle();
        SpannableString spanString2 = new SpannableString(title2);
        int white2 = ContextCompat.getColor(getApplicationContext(), R.color.white);
        spanString2.setSpan(new ForegroundColorSpan(white2), 0, spanString2.length(), 0);
        search.setTitle(spanString2);

        // The bottom bar starts hidden; the page listeners show it from page 2 on.
        bottomNavigationView.setVisibility(View.GONE);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Browse and search reset backStack to a single entry. Example: search gives
                // ["4"], a following view-all makes ["4", "5"], and Back then returns to page 4.
                switch (item.getItemId()) {
                    case R.id.home:
                        vpPages.setCurrentItem(2);
                        break;
                    case R.id.browse:
                        try {
                            backStack.clear();
                            backStack.add("3");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        vpPages.setCurrentItem(3);

                        break;
                    case R.id.search:
                        try {
                            backStack.clear();
                            backStack.add("4");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        vpPages.setCurrentItem(4);
                        break;
                }

                // All items are first reset to white, then only the selected one is repainted in
                // the active colour.
                updateBottomNavigationIcons(0);

                if (home == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.home_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                } else if (browse == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.playlist);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                } else if (search == item) {
                    Drawable drawable = getResources().getDrawable(R.drawable.magnifier_grey);
                    drawable.setColorFilter(getResources().getColor(R.color.noah_videos_navitem_color), PorterDuff.Mode.SRC_ATOP);
                    item.setIcon(drawable);

                    SpannableString spanString = new SpannableString(item.getTitle());
                    int white = ContextCompat.getColor(getApplicationContext(), R.color.noah_videos_navitem_color);
                    spanString.setSpan(new ForegroundColorSpan(white), 0, spanString.length(), 0);
                    item.setTitle(spanString);
                }
                return true;
            }
        });

        // A second listener that applies the same visibility rules, but only once the options menu
        // exists.
        vpPages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.d(TAG + ":CHNG1", "POSITION => " + i);
                if (itemFilter != null) {
                    if (i == 0) {
                        Log.d(TAG + ":CHNG1", "SHOWING => " + i);
                        itemFilter.setVisible(true);
                    } else {
                        Log.d(TAG + ":CHNG1", "HIDING => " + i);
                        itemFilter.setVisible(false);
                    }
                    itemNotificationFilter.setVisible(true);
                    if (i >= 2) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    } else {
                        bottomNavigationView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        filterValuesContainer = findViewById(R.id.filter_values_container);
        filterValues = findViewById(R.id.filter_values);

        Locale locale;
        // Applies the locale for the stored id once more, with the same mapping as earlier in
        // onCreate.
        if(language == 2){
            locale = new Locale("hi");
        } else if(language == 3){
            locale = new Locale("mr");
        }else if(language == 4){
            locale = new Locale("te");
        }else if(language == 5){
            locale = new Locale("ml");
        }else{
            locale = new Locale("en");
        }
        Locale.setDefault(locale);
        mylocale = locale;
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = mylocale;
        resources.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());

        // Categories are fetched early so the filter sheet has them; the Play update check runs
        // last.
        getCategoryPostData();
        checkForUpdate();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Binds the toolbar items that the page listeners and updateMenu read. The filter item is
        // visible only on page 0.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        itemFilter = menu.findItem(R.id.action_filter);
        itemNotificationFilter = menu.findItem(R.id.action_notification);
        itemSearchFilter = menu.findItem(R.id.action_global_search);
        itemSearchFilter.setVisible(true);
        if (vpPages.getCurrentItem() == 0) {
            itemFilter.setVisible(true);
        } else {
            itemFilter.setVisible(false);
        }

        View count = itemNotificationFilter.getActionView();
        textCartItemCount = (TextView) count.findViewById(R.id.cart_badge);

        // Shows a count that updateMenu stored before this menu existed.
        if (textCartItemNum > 0) {
            textCartItemCount.setText(textCartItemNum + "");
        }
        final Menu temp = menu;
        // Items with a custom action view do not call onOptionsItemSelected when tapped, so each
        // action view forwards its click through performIdentifierAction.
        itemFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemFilter.getItemId(), 0);
            }
        });
        itemNotificationFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemNotificationFilter.getItemId(), 0);
            }
        });

        itemSearchFilter.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                temp.performIdentifierAction(itemSearchFilter.getItemId(), 0);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The polling timer is cancelled and dropped when the activity pauses.
        RUN_FIRST_TIME = false;
        try {
            longPolling.cancel();
            longPolling = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMorePosts() {
        // Forwards the feed's load-more request to the feed page.
        fragmentHome.loadMorePost();
    }

    @Override
    public void onLoadMorePosts(int id, int flag) {
        // Forwards the post page's request, with its id and flag, to loadPosts.
        Log.d(TAG, "onLoadMorePosts: " + id + " " + flag);
        fragmentNoahGram.loadPosts(id, flag);
    }

    @Override
    public void onInit(int status) {

    }


    @Override
    @SuppressLint("WrongConstant")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent = null;
        if (id == R.id.nav_info) {
            intent = new Intent(Home.this, MyInformation.class);
        } else if (id == R.id.nav_donations) {
            intent = new Intent(this, Donations.class);
        } else if (id == R.id.nav_inbox) {
            intent = new Intent(this, Inbox.class);
        } else if (id == R.id.nav_liveVideo) {
            intent = new Intent(this, LiveVideoHome.class);

        } else if (id == R.id.nav_rewards) {
            Log.d(TAG, "onNavigationItemSelected: REWARDS");
            intent = new Intent(this, RewardsHomeActivity.class);
        } else if (id == R.id.nav_birthday) {
            intent = new Intent(this, BirthdayHome.class);

        } else if (id == R.id.nav_daily_prayers) {
            intent = new Intent(this, PrayersHome.class);

        } else if (id == R.id.nav_dream_dictionary) {
            intent = new Intent(this, DictionaryHome.class);

        } else if (id == R.id.nav_settings) {
            intent = new Intent(this, Settings.class);
        } else if (id == R.id.nav_service_requests) {
            intent = new Intent(this, ServiceRequests.class);

        } else if (id == R.id.nav_feedback) {
            intent = new Intent(this, Feedback.class);

        } else if (id == R.id.nav_praise_report) {
            intent = new Intent(this, PraiseReport.class);
        } else if (id == R.id.nav_daily_manna) {
            intent = new Intent(this, DailyMannaHome.class);
        } else if (id == R.id.nav_daily_confessions) {
            intent = new Intent(this, DailyConfessionsHome.class);
        } else if (id == R.id.nav_prayer_requests) {
            intent = new Intent(this, PrayerRequest.class);
        } else if (id == R.id.nav_prayer_warrior) {
            intent = new Intent(this, PrayerWarrior.class);
        } else if (id == R.id.nav_events) {
            intent = new Intent(this, EventsHome.class);
        } else if (id == R.id.nav_member_gallery) {
            intent = new Intent(this, MemberGallery.class);
        } else if (id == R.id.nav_terms) {
            String url = getString(R.string.appWebUrl) + "#terms";
            Intent cityIntent = new Intent(this, TermsAndConditions.class);
            cityIntent.putExtra("url", url);
            startActivity(cityIntent);
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_tv_listing) {
            intent = new Intent(Home.this, TVHome.class);
        } else if (id == R.id.nav_bible_commentary) {
            intent = new Intent(Home.this, BibleCommentaryHome.class);
        } else if (id == R.id.nav_praise) {
            intent = new Intent(Home.this, PraisesHome.class);
        } else if (id == R.id.nav_category) {
            intent = new Intent(Home.this, VideosHome.class);
        } else if (id == R.id.nav_pass_scanner) {
            intent = new Intent(Home.this, EntryPass.class);
        } else if (id == R.id.nav_contact_us) {
            intent = new Intent(Home.this, ContactUs.class);

        } else if (id == R.id.nav_language) {
            openLanguageSelector();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_logout) {
            MaterialDialog.Builder b = new MaterialDialog.Builder(this);
            b.title(getString(R.string.title_activity_logout));
            b.titleColor(this.getResources().getColor(android.R.color.holo_red_dark));
            b.content(getString(R.string.log_out_msg));
            b.contentColor(this.getResources().getColor(android.R.color.holo_red_light));
            b.positiveText(getString(R.string.title_activity_logout));
            b.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    logout(0);
                }
            });
            b.negativeText(getString(R.string.dialog_option_cancel));
            b.negativeColor(this.getResources().getColor(android.R.color.black));
            b.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            b.show();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        } else if (id == R.id.nav_inbox) {
            intent = new Intent(this, InboxHome.class);
        } else if (id == R.id.nav_bible_study) {
            intent = new Intent(this, BibleStudyPlans.class);
        } else if (id == R.id.nav_my_passes) {
            intent = new Intent(this, MyPasses.class);
        } else if (id == R.id.nav_davids_shields) {
            intent = new Intent(this, BibleDavidsShields.class);
        } else if (id == R.id.nav_inbox_new) {
            intent = new Intent(this, Threads.class);
        } else if (id == R.id.nav_test_reader) {
            intent = new Intent(this, EBooksHome.class);
        } else {
            if (id == R.id.nav_check_updates) {
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        }
        startActivity(intent);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean onOptionsItemSelected(MenuItem item) {
        // Notification opens its list, home acts as Back, filter opens the sheet, and search opens
        // global search.
        if (item.getItemId() == R.id.action_notification) {
            Intent intent = new Intent(Home.this, NotificationHome.class);
            startActivity(intent);

        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_filter) {
            showFilterPopup();

        } else if (item.getItemId() == R.id.action_global_search) {
            Intent intent = new Intent(this, GlobalSearchActivity.class);
            startActivity(intent);
        }

        if (menuFlagForFilter == 1) {
            item.setVisible(false);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR2)
    @Override
    protected void onResume() {
        super.onResume();

        // The database is initiated again in case the process was restarted while this activity
        // was in the background.
        Database.initiate(this);
        try {
            String requestedURL = getIntent().getData().getPath();

            Log.d(TAG + ":URL", requestedURL);
            Log.d(TAG, ":URL onResume");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Member 1 shows a localized title for the Hindi, Marathi, Telugu and Malayalam languages
        if (sharedPreferences.getInt("MID", 0) == 1) {
            // Member 1 gets a fixed title for each of the four non-English display names; everyone
            // else gets the stored M_NAME.
            Log.d(TAG, "onCreate: LANGUAGE MID " + sharedPreferences.getInt("MID", 0));
            if (Language.equals("हिंदी") || Language.equals("मराठी")) {
                toolbarTitle.setText("उदाहरण मंडली");
            } else if (Language.contains("తెలుగు")) {
                toolbarTitle.setText("ఉదాహరణ సంఘం");
            } else if (Language.contains("മലയാളം")) {
                toolbarTitle.setText("ഉദാഹരണ സഭ");
            } else {
                toolbarTitle.setText(sharedPreferences.getString("M_NAME", ""));
            }
        } else {
            toolbarTitle.setText(sharedPreferences.getString("M_NAME", ""));
        }


        // An "isFrom" extra selects tab 1 on every resume for as long as this intent is in use.
        if (getIntent().hasExtra("isFrom")) {
            noahGramFlag = 1;
            Log.d(TAG, "onResume: SELECT ");
            tblPages.getTabAt(1).select();
        }

        Log.d(TAG, "onResume: 1 ");
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        totalWidth = size.x;
        RUN_FIRST_TIME = false;
        try {
            longPolling.cancel();
            longPolling = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The locale is applied again from CONTENT_LANGUAGE, with any value other than 2 to 5
        // giving English, before the menu is rebuilt.
        int langFlag = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        if (langFlag == 2) {
            mylocale = new Locale("hi");
        } else if (langFlag == 3) {
            mylocale = new Locale("mr");
        } else if (langFlag == 4) {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("te");
        } else if (langFlag == 5) {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("ml");
        } else {
            Log.d(TAG, "language==>resume:2:" + sharedPreferences.getString("lang", ""));
            mylocale = new Locale("en");
        }
        Locale.setDefault(mylocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = mylocale;
        res.updateConfiguration(conf, dm);
        getBaseContext().getResources().updateConfiguration(
                conf,
                getBaseContext().getResources().getDisplayMetrics()
        );

        // Order matters: the sync chain starts, updateMenu builds the drawer from the cached
        // options, and the feed reloads; updateMenu runs again when fresh options arrive.
        syncData();
        updateMenu();
        getSocialPostData();

        // A set DONATION_FLAG is reset to 0 on resume.
        if (sharedPreferences.getInt("DONATION_FLAG", 0) == 1) {
            Log.d(TAG, "RESTINGFLAG : ");
            editor.putInt("DONATION_FLAG", 0);
            editor.commit();
            editor.apply();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Gson gson = new Gson();

        // For the storage request the permissions themselves are checked, not grantResults, and
        // the pending image is downloaded only if one is kept.
        if (requestCode == 10231) {
            Log.d(TAG, "onRequestPermissionsResult");
            Log.d(TAG, gson.toJson(permissions));
            Log.d(TAG, gson.toJson(grantResults));

            if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

                if (!globalLandscapePath.equals("")) {
                    downloadDashboardImg(globalLandscapePath);

                }
            }
        } else if (requestCode == 10331) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // For the location requests the first result must be granted and both location
                // permissions held before the bus screen opens.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BusServiceHomeNew.class);
                    startActivity(intent);

                }
            }
        } else if (requestCode == 10332) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, BusCoordinator.class);
                    startActivity(intent);

                }
            }
        }

    }


    @Override
    public void openAd(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void openDetail(int id, String title, int isLikedByMe, int likesCount, int commentsCount) {
        // Opens post details for a result, so the offset reached there comes back to
        // onActivityResult.
        Intent intent = new Intent(this, SocialDataDetails.class);
        intent.putExtra("id", id);
        Log.d("IDIDID", "" + id);
        intent.putExtra("title", title);
        intent.putExtra("isLikedByMe", isLikedByMe);
        intent.putExtra("likesCount", likesCount);
        intent.putExtra("commentsCount", commentsCount);
        startActivityForResult(intent, RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS);
    }

    // Opens the screen that belongs to the given menu item id.
    public void openDetail(long id) {
        // Maps menu ids from updateMenu to their screens after closing the drawer. Ids with no
        // case, such as 22, do nothing.
        try {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Podcast podcast = null;
        Intent intent;
        switch ((int) id) {
            case 1:
                intent = new Intent(this, MyInformation.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, EBooksHome.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(this, Threads.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, PraisesHome.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(this, LiveVideoHome.class);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(this, EntryPass.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(this, EventsHome.class);
                startActivity(intent);
                break;
            case 8:
                intent = new Intent(this, VideosHome.class);
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(this, Donations.class);
                startActivity(intent);
                break;
            case 10:
                intent = new Intent(this, BibleStudyPlans.class);
                startActivity(intent);
                break;
            case 11:
                intent = new Intent(this, BibleDavidsShields.class);
                startActivity(intent);
                break;
            case 12:
                intent = new Intent(this, NoahGramMemberProfile.class);
                startActivity(intent);
                break;
            case 13:
                intent = new Intent(this, PrayersHome.class);
                startActivity(intent);
                break;
            case 14:
                intent = new Intent(this, DictionaryHome.class);
                startActivity(intent);
                break;
            case 15:
                intent = new Intent(this, DailyMannaHome.class);
                startActivity(intent);
                break;
            case 16:
                intent = new Intent(this, DailyConfessionsHome.class);
                startActivity(intent);
                break;
            case 17:
                intent = new Intent(this, PrayerRequest.class);
                startActivity(intent);
                break;
            case 18:
                intent = new Intent(this, PraiseReport.class);
                startActivity(intent);
                break;
            case 19:
                intent = new Intent(this, TVHome.class);
                startActivity(intent);
                break;
            case 20:
                intent = new Intent(this, BibleCommentaryHome.class);
                startActivity(intent);
                break;
            case 21:
                intent = new Intent(this, ServiceRequests.class);
                startActivity(intent);
                break;
            case 23:
                intent = new Intent(this, BirthdayHome.class);
                startActivity(intent);
                break;
            case 24:
                Log.d(TAG, "openDetail: prayerWorrierFlag" + prayerWorrierFlag);
                if (prayerWorrierFlag == 1) {
                    intent = new Intent(this, PrayerWarrior.class);
                    startActivity(intent);
                } else if (prayerWorrierFlag == 2) {
                    intent = new Intent(this, PrayerWallHome.class);
                    startActivity(intent);
                }
                break;
            case 25:
                intent = new Intent(this, VideosHomeNoah.class);
                startActivity(intent);
                break;
            case 26:
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                // CheckPermission is given request code 10331 so the grant result is matched in
                // onRequestPermissionsResult. When both permissions are already held, the screen
                // opens at once.
                CheckPermission checkPermission = new CheckPermission(this, 10331);
                checkPermission.multiProcess(permissions);
                if (checkPermission.hasPermissions(this, permissions)) {
                    intent = new Intent(this, BusServiceHomeNew.class);
                    startActivity(intent);
                } else {
                    // When isDNDOn() reports true, a dialog offers the app settings page;
                    // otherwise the grant arrives later in onRequestPermissionsResult.
                    if (checkPermission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(Home.this);
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(R.string.location_permission_message)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener)
                                .setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
                    }
                }
                break;
            case 27:
                String[] permissions2 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                CheckPermission checkPermission2 = new CheckPermission(this, 10332);
                checkPermission2.multiProcess(permissions2);
                if (checkPermission2.hasPermissions(this, permissions2)) {
                    intent = new Intent(this, BusCoordinator.class);
                    startActivity(intent);
                } else {
                    if (checkPermission2.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        DialogInterface.OnClickListener dialogClickListener2 = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonHelper.openAppSettingsPage(Home.this);
                            }
                        };
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                        builder2.setMessage(getString(R.string.location_permission_message)).setPositiveButton(getString(R.string.go_to_settings), dialogClickListener2)
                                .setNegativeButton(getString(R.string.dialog_option_cancel), null).create().show();
                    }
                }
                break;
            case 28:
                intent = new Intent(this, WeeklyDigest.class);
                startActivity(intent);
                break;
            case 29:
                intent = new Intent(this, SalarySlipHome.class);
                startActivity(intent);
                break;
            case 30:
                intent = new Intent(this, NoahDriveHome.class);
                startActivity(intent);
                break;
            case 31:
                intent = new Intent(this, TaskHome.class);
                startActivity(intent);
                break;
            case 32:
                intent = new Intent(this, NoahPhotos.class);
                startActivity(intent);
                break;
            case 33:
                intent = new Intent(this, RewardsHomeNew.class);
                startActivity(intent);
                break;
            case 34:
                intent = new Intent(this, NotificationHome.class);
                startActivity(intent);
                break;
            case 35:
                intent = new Intent(this, NoahGramPostWizardHome.class);
                startActivity(intent);
                break;

            case 36:
                // The artist opens in the Spotify app when it is installed, with this app as
                // referrer; otherwise the web page opens.
                if (CommonHelper.isSpotifyInstalled(this)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("spotify:artist:SPOTIFY_ARTIST_ID");
                    intent.setData(uri);
                    intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + getPackageName()));
                } else {
                    Uri marketUri = Uri.parse("https://open.spotify.com/artist/SPOTIFY_ARTIST_ID");
                    intent = new Intent(Intent.ACTION_VIEW, marketUri);
                }
                startActivity(intent);
                break;
            case 37:
                intent = new Intent(this, ObituaryHome.class);
                startActivity(intent);
                break;
            case 38:
                intent = new Intent(this, CompetitionHome.class);
                startActivity(intent);
                break;
            case 39:
                try {
                    // The podcast comes from OPTIONS. It is assigned before its fields are read,
                    // so a field that fails to read still leads to the episode screen with the
                    // fields read before it.
                    String allOptions = sharedPreferences.getString("OPTIONS", "");
                    Log.d(TAG, "allOptions==>" + allOptions);
                    JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
                    if (jsonObject.has("podcast")) {
                        JsonObject podcastObject = jsonObject.getAsJsonObject("podcast");
                        Log.d(TAG, "userInfo==>" + gson.toJson(podcastObject));
                        podcast = new Podcast();
                        podcast.setId(podcastObject.get("id").getAsInt());
                        podcast.setImageUrl(podcastObject.get("imageUrl").getAsString());
                        podcast.setTitle(podcastObject.get("title").getAsString());
                        podcast.setDescription(podcastObject.get("description").getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With a podcast, its episodes open directly; without one, the podcast list opens.
                if (podcast != null) {
                    intent = new Intent(this, PodcastEpisodeActivity.class);
                    intent.putExtra("podcastId", podcast.getId());
                    intent.putExtra("imageUrl", podcast.getImageUrl());
                    intent.putExtra("title", podcast.getTitle());
                    intent.putExtra("description", podcast.getDescription());
                } else {
                    intent = new Intent(this, PodcastHome.class);
                }
                startActivity(intent);
                break;
            case 40:
                intent = new Intent(this, BibleSchoolPlans.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void openDetails(NoahGramCategory noahGramCategory) {
        // Passes the chosen category to the post page; an exception there is only logged.
        if (fragmentNoahGram != null) {
            try {
                fragmentNoahGram.setCategory(noahGramCategory);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openVideo(Videos videos) {
        // Opens the video details screen with only the video's id.
        Intent intent = new Intent(this, NoahTubeDetailsActivity.class);
        intent.putExtra("id", videos.getId());
        startActivity(intent);
    }

    public void setData() {
        // Parses each post's createdOn as "yyyy-MM-dd"; the time part is ignored, so each date is
        // midnight of that day. It then lists the days from minDate to now that have no post.
        // Example: posts on days D and D+2 with today D+3 give excluded days D+1 and D+3.
        excludeDates = new ArrayList<>();
        if (socialList.size() == 0) {
            Log.d(TAG, "ifffffffffffffffffffffffffff");
        } else {
            Log.d(TAG, "setData: coming else");
            for (int i = 0; i < socialList.size(); i++) {
                Log.d(TAG, socialList.get(i).getCreatedOn());
                String dateInString = socialList.get(i).getCreatedOn();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = formatter.parse(dateInString);
                    if (date.getTime() < minDate.getTime()) {
                        minDate = date;
                    }
                    presentDates.add(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "Min Date => " + minDate.toString());
        }
        List<Date> dates = getDates(minDate, new Date());
        Log.d(TAG, "Present Dates");
        Log.d(TAG, gson.toJson(presentDates));
        Log.d(TAG, gson.toJson(dates));
        if (dates.size() > 0) {
            for (int j = 0; j < dates.size(); j++) {
                // contains compares exact instants, so a day counts as present only when both
                // Dates fall at the same midnight.
                if (!presentDates.contains(dates.get(j))) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dates.get(j));
                    excludeDates.add(calendar);
                }
            }
        }
        Log.d(TAG, "Remaining Dates");
        Log.d(TAG, gson.toJson(dates));
    }

    @Override
    public void shareImage(String vImage) {

        // Offline shows a toast. Online, the image is downloaded once storage access is granted.
        NetworkConnectivity nc = new NetworkConnectivity(Home.this);
        if(nc.isNetworkAvailable()){
            String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            CheckPermission mCP = new CheckPermission(Home.this, 10231);
            mCP.multiProcess(permissionArray);
            // With both permissions held, the download starts at once and any pending path is
            // cleared.
            if(mCP.hasPermissions(this, permissionArray)) {
                globalLandscapePath = "";
                downloadDashboardImg(vImage);
            }else{
                if(mCP.isDNDOn()){
                    globalLandscapePath = "";
                    //Handle Don't Ask Again Option
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    @Override
    public void showFilterPopup() {

        // Builds a sheet on the right edge, then the feed filter content. The last setLayout call
        // sets the size: WRAP_CONTENT wide and MATCH_PARENT tall.
        dialogView = getLayoutInflater().inflate(R.layout.content_daily_manna_filter, null);
        filterDialog = new Dialog(Home.this, R.style.MaterialDialogSheet);
        filterDialog.setContentView(dialogView);
        filterDialog.setCancelable(true);
        filterDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        filterDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        filterDialog.getWindow().setGravity(Gravity.RIGHT);
        filterDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setWindowAnimations(R.anim.enter_from_right);

        filterDialog.show();



        ContextThemeWrapper ctw = new ContextThemeWrapper(Home.this, R.style.AppTheme);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctw);
        builder.title(getString(R.string.getting_categories_message));
        builder.content(getString(R.string.update_user_information));
        builder.progress(true, 0);
        builder.cancelable(false);
        builder.progressIndeterminateStyle(true);
        // myProgress must exist before getItemsReferenceFromPopUp runs, since that method
        // dismisses it.
        myProgress = builder.build();

        getItemsReferenceFromPopUp();
    }


    @Override
    public void updatePollView(int postID) {
        // Reloads the given post on the post page, if that page has been built.
        if(fragmentNoahGram != null){
            fragmentNoahGram.getPost(postID);
        }
    }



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
        backStack.add("5");
        vpPages.setCurrentItem(5);
    }

    @Override
    public void viewAllFeaturedVideos() {
        // Featured videos use type 3 with category id 0.
        viewAllVideos(3, 0, "Featured");
    }

    /**
     * getItem runs only when the pager has no fragment for a position yet. After the activity is
     * recreated, restored fragments are reused without getItem running, so instantiateItem records
     * them in the fields too. Callers still check the fields, which are null until a page is built.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * FragmentManager given to the base adapter to store the page fragments.
         */
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each case keeps a reference to the new fragment in its field. Page 5 takes the
            // stored video category fields when it is first built.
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

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The instanceof chain keeps each field pointing at the instance the pager actually
            // shows.
            if (item instanceof FragmentHome) {
                fragmentHome = (FragmentHome) item;
            } else if (item instanceof FragmentNoahGram) {
                fragmentNoahGram = (FragmentNoahGram) item;
            } else if (item instanceof NoahTubeHome) {
                noahTubeHome = (NoahTubeHome) item;
            } else if (item instanceof NoahTubeBrowse) {
                noahTubeBrowse = (NoahTubeBrowse) item;
            } else if (item instanceof NoahTubeSearch) {
                noahTubeSearch = (NoahTubeSearch) item;
            } else if (item instanceof VideosAll) {
                videosAll = (VideosAll) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and the highest index used in backStack, which is 5.
            return 6;
        }
    }

    /**
     * Posts the language id to "member/updateLanguage" behind a progress dialog; on success it
     * applies the locale and restarts Home. Offline nothing happens, although callers have already
     * saved the new choice, so onResume applies it the next time.
     */
    protected void setLanguage(final String language, final int languageId) {


        NetworkConnectivity nc = new NetworkConnectivity(Home.this);

        Log.d(TAG, "setLanguage: lan;" + language);
        if (nc.isNetworkAvailable()) {

            JSONObject dataPostBody = new JSONObject();
            String message = "Just a moment while we set up English as your app language";
            // The progress message is chosen by id; ids other than 2 to 5 keep the English text.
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
            MaterialDialog.Builder builder = new MaterialDialog.Builder(ctw);
            builder.content(message);
            builder.progress(true, 0);
            builder.cancelable(true);

            final MaterialDialog progress = builder.build();

            try {

                dataPostBody.put("language", languageId);
                final JSONObject flJSONObjData = dataPostBody;
                Call call = dbHelper.formSubmit(Home.this, "member/updateLanguage", flJSONObjData, "POST");
                // formSubmit returning null makes enqueue throw, and the catch at the end only
                // logs it.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The failure path only cancels the call and shows a no-connection
                                // toast; the language stays as stored.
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
                        final String myData = response.body().string();
                        Log.d(TAG, "onResponse: MyData=>" + myData);
                        response.body().close();
                        try {
                            JSONObject jsonObj = new JSONObject(myData);
                            String success = jsonObj.getString("status");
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
                                        // Only this activity's resources get the locale here; the
                                        // new Home applies the locale again in onCreate from
                                        // CONTENT_LANGUAGE.
                                        mylocale = new Locale(language);
                                        Resources resources = getResources();
                                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                                        Configuration configuration = resources.getConfiguration();
                                        configuration.locale = mylocale;
                                        resources.updateConfiguration(configuration, displayMetrics);

                                        Intent intent = new Intent(Home.this, Home.class);
                                        // finish and startActivity both take effect after this
                                        // runnable returns, so the new Home replaces this one.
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
                                            // The server's "errors" text is shown in a popup; if
                                            // that field is missing, the exception is only logged.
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
