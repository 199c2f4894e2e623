package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;
import com.jalrerex.noahmembers.libs.NoticeView;
import com.jalrerex.noahmembers.models.Members;
import com.jalrerex.noahmembers.receiver.BusLocation;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import e.a.a.b;
import e.a.a.f_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Main activity hosting the home and NoahTube fragments and the navigation drawer, and receiving
 * the callbacks of the adapters and fragments listed here. updateMenu() builds the drawer's
 * feature grid from stored preferences, the OPTIONS JSON and the local member record.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener, SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener, FragmentNoahGram.OnFragmentInteractionListener, NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack, NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener, NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack {

    private static final String TAG = Home.class.getSimpleName();

    TextView textCartItemCount = null;
    int textCartItemNum = 0;
    String string = null;
    int componentId = 0;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    RelativeLayout headerBackground;
    TextView memberName;
    TextView memberNumber;
    ImageView profileImageView;
    EditText searchBar;
    ImageView verifiedBadge;
    ExpandableHeightGridView gridView;
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Locale mylocale;
    int gender = 1;
    boolean isKid = false;
    NoticeView noticeView;
    SharedPreferences devSharedPreferences;

    /**
     * These three maps share one key, the feature id. Every id put in one must be put in all
     * three, so title, icon and sort position stay paired. Position values repeat: ids 5, 7 and 6
     * all use 10.
     */
    HashMap<Integer, Integer> menuIcons = new HashMap<>();
    HashMap<Integer, String> menuItems = new HashMap<>();
    HashMap<Integer, Integer> menuPosition = new HashMap<>();

    /**
     * 0 until a member record is read, then 1 for a prayer warrior and 2 for everyone else. It
     * tells which title item 24 was given.
     */
    int prayerWorrierFlag = 0;
    int featureId = 0;

    @SuppressLint("ResourceAsColor")
    private void updateMenu() {

        sharedPreferences = getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Content language codes used throughout are 1 English, 2 Hindi, 3 Marathi, 4 Telugu and 5
        // Malayalam. A missing value means English.
        int lang = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

        Log.d(TAG, "updateMenu:ll: " + lang);

        Log.d(TAG + ":UUUPPP", "" + Locale.getDefault().getDisplayName() + "");
        Log.d(TAG + ":UUUPPP", "SERVER LANG => " + lang);

        // Compares the default locale's display name, written in that locale's own language,
        // against the stored code. Hindi is accepted under both spellings. Telugu and Malayalam
        // use contains() so a name with a country suffix still matches. A locale whose name
        // matches none of these never shows the dialog.
        if ((Locale.getDefault().getDisplayName().equals("English") && lang != 1) || (Locale.getDefault().getDisplayName().equals("हिंदी") && lang != 2) || (Locale.getDefault().getDisplayName().equals("हिन्दी") && lang != 2) || (Locale.getDefault().getDisplayName().equals("मराठी") && lang != 3) || (Locale.getDefault().getDisplayName().contains("తెలుగు") && lang != 4) || (Locale.getDefault().getDisplayName().contains("മലയാളം") && lang != 5)) {

            String langUpdate;
            String langRestart;

            // Only Hindi and Marathi have dialog text; codes 4 and 5 get the English message.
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

            f_2.e_2 dialog = new f_2.e_2(Home.this);
            dialog.b(langRestart);
            dialog.a(false);
            dialog.c(false);
            dialog.a(langUpdate);
            dialog.b(getResources().getColor(android.R.color.black));

            dialog.a(new f_2.n_2() {
                @Override
                public void onClick(@NonNull f_2 dialog, @NonNull b which) {
                    dialog.dismiss();

                    if (lang == 1) {

                        // "lang" holds the language's native name and "CONTENT_LANGUAGE" the
                        // numeric code; both are written together so they agree.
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
            dialog.a().show();

        } else {

            // Same mapping as the dialog path, but the locale is applied in place instead of
            // through setLanguage().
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
                // mylocale starts as null and is assigned only for codes 1–5.
                // Locale.setDefault(null) throws NullPointerException, which is why the range
                // check is needed.
                Locale.setDefault(mylocale);
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = mylocale;
                resources.updateConfiguration(configuration, displayMetrics);

                getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
            }

            Log.d(TAG, ":updateMenu" + sharedPreferences.getString("lang", ""));
            try {
                // M_COLOR is a colour string for Color.parseColor(), e.g. "#3F51B5". A malformed
                // value throws IllegalArgumentException. Each view has its own try so one failure
                // doesn't leave the others untinted or stop the menu build.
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
                // setStatusBarColor() only takes effect when the window draws system bar
                // backgrounds and the translucent status flag is cleared, hence both calls first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Window.setStatusBarColor() exists only from API 21.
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

            // Cleared on every rebuild so conditional entries, such as developer, employee or
            // reward items, vanish when their condition no longer holds.
            menuItems.clear();
            menuIcons.clear();
            menuPosition.clear();

            menuItems.put(1, getString(R.string.title_activity_my_information));
            // A placeholder icon; it is replaced below from gender and isKid when those are 0 or
            // 1.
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

            // The developer flag comes from a separate preferences file, so devSharedPreferences
            // must be set before this method runs.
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

            // Settings shows for MID 5 or 66 or two fixed numbers. NUMBER is compared as a
            // formatted string, so a number stored without the "+91 " prefix and space doesn't
            // match.
            nav_settings.setVisible(sharedPreferences.getInt("MID", 0) == 5 || sharedPreferences.getInt("MID", 0) == 66 || sharedPreferences.getString("NUMBER", "").equals("+91 5550100001") || sharedPreferences.getString("NUMBER", "").equals("+91 5550100002"));

            Log.d(TAG + ":MENU", sharedPreferences.getString("NUMBER", ""));

            boolean isEmployee = false;
            try {
                String options = sharedPreferences.getString("OPTIONS", "");
                // Everything up to the matching catch needs OPTIONS to be a JSON object with
                // "userInfo" and a numeric "language". An empty string parses to null in Gson, and
                // a missing key also ends in a thrown exception. Either way the reward, badge,
                // employee and member steps below are all skipped.
                JsonObject optionsObj = gson.fromJson(options, JsonObject.class);
                Log.d(TAG, "updateMenu: OptionObject : " + gson.toJson(optionsObj));
                JsonObject userInfoObj = optionsObj.getAsJsonObject("userInfo");
                JsonArray languageUsersArray = optionsObj.getAsJsonArray("languageBetaUsers");

                JsonElement languageObj = optionsObj.get("language");
                Log.d(TAG, "updateMenu:language::" + gson.toJson(languageObj.getAsInt()));

                Log.d(TAG, "updateMenu:lang::" + sharedPreferences.getInt("CONTENT_LANGUAGE", 0));

                Log.d(TAG, "updateMenu: isallowed");

                // Rewards appear only when isAllowReward is exactly 1; absent or JSON null leaves
                // the item out.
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
                        // get() returns null for a missing key. The inner catch limits that to
                        // dropping the wizard item rather than aborting the rest of the block.
                        if (!optionsObj.get("noahGramPostWizardEnable").isJsonNull() && optionsObj.get("noahGramPostWizardEnable").getAsInt() == 1) {
                            menuItems.put(35, "Noahgram Post Wizard");
                            menuIcons.put(35, R.drawable.shield);
                            menuPosition.put(35, 33);

                        }
                    } catch (Exception e) {
                        Log.d(TAG, "updateMenu: ERROR WIZ: " + e.getMessage());
                    }
                }

                // Hidden first, so a count of zero or an absent count clears a badge shown by an
                // earlier rebuild.
                textCartItemCount.setVisibility(View.GONE);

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

                // An employee id other than 0 adds the four staff items and sets isEmployee. The
                // birthday item further down also depends on isEmployee, so this must run before
                // the member block.
                if (userInfoObj.has("employee") && !userInfoObj.get("employee").getAsJsonObject().equals(null)) {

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

                if (userInfoObj.has("member") && !userInfoObj.get("member").getAsJsonObject().equals(null)) {

                    JsonObject userObj = userInfoObj.getAsJsonObject("member");

                    // gender and isKid are fields, so an absent or unparsable value keeps the
                    // result of the previous call, starting from gender 1 and not a kid.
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
                                // Relies on gender having been read just above; the coordinator
                                // icon follows it.
                                if (gender == 1) {
                                    menuIcons.put(27, R.drawable.male_bus_coordinator);
                                } else {
                                    menuIcons.put(27, R.drawable.female_bus_coordinator);
                                }
                                menuPosition.put(27, 27);

                                // Called only for bus coordinators.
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

            // Item 1's icon comes from gender and isKid. A gender other than 0 or 1 keeps the
            // placeholder set earlier.
            if (gender == 1 && isKid) {
                menuIcons.put(1, R.drawable.boy_coluor);
            } else if (gender == 1 && !isKid) {
                menuIcons.put(1, R.drawable.man_colour);
            } else if (gender == 0 && isKid) {
                menuIcons.put(1, R.drawable.girl_colour);
            } else if (gender == 0 && !isKid) {
                menuIcons.put(1, R.drawable.women_colour);
            }

            try {
                editor = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE).edit();
                sharedPreferences = getSharedPreferences("USER_PREFERENCES", MODE_PRIVATE);
                // The member block runs only for a positive MEM_ID. The record comes from the
                // local database by live id, and a failure anywhere in it ends in the silent catch
                // below.
                int mid = sharedPreferences.getInt("MEM_ID", 0);
                if (mid > 0) {
                    Members member = Database.getMembersDataByLiveId(mid);
                    Log.d(TAG, "");
                    Log.d(TAG + ":MEM", gson.toJson(member));
                    // Leaders and employees get today's birthdays at position 25.
                    if (member.getIsLeader() == 1 || isEmployee) {
                        menuItems.put(23, getString(R.string.nav_drawer_menu_todays_bday));
                        menuIcons.put(23, R.drawable.birthday_cake_colour);
                        menuPosition.put(23, 25);
                    }

                    // Item 24 is always added for a member; only its title differs. Prayer
                    // warriors get the warrior screen and everyone else gets the wall.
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

                    if (member.getIsPassScanner() == 1) {
                        menuItems.put(6, getString(R.string.title_activity_entry_pass));
                        menuIcons.put(6, R.drawable.search_colour);
                        menuPosition.put(6, 10);
                    }

                    // The middle name is added only when non-empty. For example, first "A", middle
                    // "B", last "C" gives "A B C", and with no middle name it gives "A C".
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

                    // One specific formatted number forces Settings visible even if the check
                    // above hid it.
                    String mobile = CommonHelper.formatPhoneNumber(member.getMemberMobileNumber(), member.getCountryCode());
                    if (mobile.equals("+91 5550100001")) {
                        nav_settings.setVisible(true);
                    }

                    this.memberNumber.setText(mobile);

                    String userImage = "";
                    if (member.getPicture() != null && !member.getPicture().equals("")) {
                        userImage = member.getPicture();
                    }
                    // A missing or empty picture skips loading. The image view then keeps whatever
                    // it showed before.
                    if (!userImage.equals("")) {
                        Log.d(TAG, "FILE PATH");
                        Log.d(TAG, userImage);

                        // The placeholder doubles as the error image, and the photo is cropped to
                        // a circle.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.user_loading);
                        requestOptions.apply(RequestOptions.circleCropTransform());
                        requestOptions.error(R.drawable.user_loading);

                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(requestOptions)
                                .load(userImage)
                                .into(this.profileImageView);
                    }

                    profileImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Home.this, NoahGramMemberProfile.class);
                            // Reads the featureId field when the click happens, so it carries the
                            // id of the latest featured notice.
                            intent.putExtra("featureId", featureId);
                            intent.putExtra("flagHome", 1);
                            startActivity(intent);
                        }
                    });


                    // FEATURED_ITEMS is a JSON object of entries under arbitrary keys. Each entry
                    // carries contentLanguage, where 0 means every language. The last entry in key
                    // order that matches wins. Example: entries with languages 2, 0 and 1 and
                    // CONTENT_LANGUAGE 1 select the third.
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

                                // The key set is copied into an array so entries can be reached by
                                // index.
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
                                        // Every selected entry must carry text, id, component and
                                        // componentId.
                                        final String txt = updatedObj.get("text").getAsString();
                                        featureId = updatedObj.get("id").getAsInt();
                                        int tempcomponentId = updatedObj.get("component").getAsInt();
                                        final int componentItemId = updatedObj.get("componentId").getAsInt();

                                        String str = "<span style='color:red;'>&#9679;</span> " + txt + "";

                                        noticeView.setText(String.valueOf(Html.fromHtml(str)));

                                        noticeView.start();

                                        final int finalTempcomponentId = tempcomponentId;
                                        // Tapping the toolbar opens the featured item. Component 7
                                        // opens the daily manna detail, 17 live video, 13 a video
                                        // and 54 a profile. Any other code does nothing.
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
                        // No stored featured items hides the notice bar.
                        noticeView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {

            }

            // The photos item is shown only to super admins.
            if (CommonHelper.isSuperadmin(this)) {

                menuItems.put(32, getString(R.string.activity_noah_photos));
                menuIcons.put(32, R.drawable.photos_color);
                menuPosition.put(32, 32);
            }

            // Re-applies the current search text so a rebuild keeps the grid filtered as the user
            // left it. A blank field shows every item.
            if (searchBar.getText().toString().trim().equals("")) {
                searchMenu("");
            } else {
                searchMenu(searchBar.getText().toString().trim());
            }

            // openDetail() receives the adapter's item id, not the grid position.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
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
                    // The grid is re-filtered on every keystroke, with the raw untrimmed text.
                    searchMenu(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // If the drawer is already open, the search field gets focus right after the rebuild.
            if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START)) {
                searchBar.requestFocus();
            }
        }
    }

}
