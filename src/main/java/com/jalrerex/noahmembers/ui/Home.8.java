package com.jalrerex.noahmembers.ui;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.jalrerex.noahmembers.models.NoahGramCategory;
import com.jalrerex.noahmembers.models.Podcast;
import com.jalrerex.noahmembers.models.Social;
import com.jalrerex.noahmembers.models.Videos;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener, SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener, FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack, NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack {
    private static final String TAG = Home.class.getSimpleName();
    FragmentNoahGram fragmentNoahGram;
    private static int RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS = 1234;
    SharedPreferences sharedPreferences;
    List<Date> presentDates = new ArrayList<>();
    String string = null;
    List<Social> socialList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Chooses the target of menu item 24: 1 opens PrayerWarrior, 2 opens PrayerWallHome.
     */
    int prayerWorrierFlag = 0;


    @Override
    public void openAd(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void openDetail(int id, String title, int isLikedByMe, int likesCount, int commentsCount) {
        // The extra keys below are the contract with SocialDataDetails and must match what it
        // reads.
        Intent intent = new Intent(this, SocialDataDetails.class);
        intent.putExtra("id", id);
        Log.d("IDIDID", "" + id);
        intent.putExtra("title", title);
        intent.putExtra("isLikedByMe", isLikedByMe);
        intent.putExtra("likesCount", likesCount);
        intent.putExtra("commentsCount", commentsCount);
        // Started for a result under request code 1234, so the reply can be told apart from other
        // activity results.
        startActivityForResult(intent, RESULT_CODE_FOR_ACTIVITY_SOCIAL_DETAILS);
    }

    // Opens the screen that belongs to the given menu item id.
    public void openDetail(long id) {
        // Closing the drawer is wrapped separately so that a layout without R.id.drawer_layout (a
        // null view) or any other failure here never stops the navigation below.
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
        // The long id is cast to int, so only its low 32 bits pick the case. An id with no case,
        // such as 22, opens nothing, but the drawer has still been closed above.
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
                // Only 1 and 2 lead anywhere. With any other flag value, including the initial 0,
                // this item does nothing.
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
                CheckPermission checkPermission = new CheckPermission(this, 10331);
                // Permissions are requested first and checked right after. If the grant is not yet
                // in place, this tap opens nothing and the user has to tap again once it is
                // granted.
                checkPermission.multiProcess(permissions);
                if (checkPermission.hasPermissions(this, permissions)) {
                    intent = new Intent(this, BusServiceHomeNew.class);
                    startActivity(intent);
                } else {
                    // The settings dialog is shown only when isDNDOn() is true and the device runs
                    // API 23 or later. Otherwise a missing permission fails silently.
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
                // Same flow as item 26, with its own request code (10332) so the two permission
                // replies can be told apart.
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
                // Opens the artist in the installed app with this package as referrer. Without the
                // app, the same artist opens as a web link.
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
                    String allOptions = sharedPreferences.getString("OPTIONS", "");
                    Log.d(TAG, "allOptions==>" + allOptions);
                    JsonObject jsonObject = gson.fromJson(allOptions, JsonObject.class);
                    // An empty OPTIONS preference makes Gson return null, so has() throws and is
                    // caught. The podcast then stays null and the podcast list screen opens
                    // instead.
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
                // A podcast built from the stored options goes straight to its episode screen.
                // Otherwise the general podcast home is shown.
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
        // A category tap is ignored when the NoahGram fragment is not attached. Failures inside
        // setCategory are logged, not rethrown.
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
        Intent intent = new Intent(this, NoahTubeDetailsActivity.class);
        // Only the video id is passed, and NoahTubeDetailsActivity works from that id.
        intent.putExtra("id", videos.getId());
        startActivity(intent);
    }

    List<Calendar> excludeDates = new ArrayList<>();
    Date minDate = new Date();

    /**
     * Rebuilds excludeDates as every day from minDate up to now that has no entry in presentDates,
     * as Calendar objects.
     */
    public void setData() {
        excludeDates = new ArrayList<>();
        if (socialList.size() == 0) {
            Log.d(TAG, "ifffffffffffffffffffffffffff");
        } else {
            Log.d(TAG, "setData: coming else");
            for (int i = 0; i < socialList.size(); i++) {
                Log.d(TAG, socialList.get(i).getCreatedOn());
                String dateInString = socialList.get(i).getCreatedOn();
                // The pattern has no time part, so each createdOn parses to local midnight of that
                // day. Entries that fail to parse are logged and skipped.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = formatter.parse(dateInString);
                    // minDate starts at the moment this activity was created and only ever moves
                    // earlier. With an empty socialList, the range therefore runs from creation
                    // time to now.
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
                // contains() uses Date.equals, which compares exact milliseconds. A day counts as
                // present only if getDates yields the same instant as the parsed midnight value.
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

}
