package com.jalrerex.noahmembers.ui;

import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalrerex.noahmembers.BackgroundCrons.AdsSync;
import com.jalrerex.noahmembers.BackgroundCrons.BackgroundProcessThread;
import com.jalrerex.noahmembers.BackgroundCrons.EventSync;
import com.jalrerex.noahmembers.BackgroundCrons.MembersSync;
import com.jalrerex.noahmembers.BackgroundCrons.PraiseSync;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ExpandableListAdapter;
import com.jalrerex.noahmembers.adapters.GridMenuAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramAdapter;
import com.jalrerex.noahmembers.adapters.NoahGramCategoryAdapter;
import com.jalrerex.noahmembers.adapters.NoahTubeCategoriesAdapter;
import com.jalrerex.noahmembers.adapters.SocialDataAdapter;
import com.jalrerex.noahmembers.adapters.VideosAdapter;
import com.jalrerex.noahmembers.adapters.VideosAllAdapter;
import com.jalrerex.noahmembers.helpers.ExpandableHeightGridView;
import com.jalrerex.noahmembers.helpers.NetworkConnectivity;
import com.jalrerex.noahmembers.models.GridMenuItem;
import com.jalrerex.noahmembers.utils.NoahgramPollViewHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Main screen. It implements the callback interfaces of its fragments and adapters and also holds
 * the grid menu, the language picker, background sync and in-app update.
 */
public class Home extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener,
        SocialDataAdapter.OnCallBack, FragmentHome.OnFragmentInteractionListener, FragmentNoahGram.OnFragmentInteractionListener,
        NoahGramAdapter.OnCallBack, ExpandableListAdapter.OnCallBack, VideosAdapter.OnCallBack, VideosAllAdapter.OnCallBack,
        NoahTubeHome.OnFragmentInteractionListener, NoahTubeBrowse.OnFragmentInteractionListener, NoahTubeSearch.OnFragmentInteractionListener,
        NoahTubeCategoriesAdapter.OnCallBack, NoahGramCategoryAdapter.OnCallBack, NoahgramPollViewHolder.OnCallBack
{
    private static final String TAG = Home.class.getSimpleName();

    BottomNavigationView bottomNavigationView;
    SharedPreferences.Editor editor;
    FragmentHome fragmentHome;

    GridMenuAdapter adapter = null;
    List<GridMenuItem> menuList = new ArrayList<GridMenuItem>();

    ExpandableHeightGridView gridView;
    HashMap<Integer, Integer> menuIcons = new HashMap<>();
    HashMap<Integer, String> menuItems = new HashMap<>();
    HashMap<Integer, Integer> menuPosition = new HashMap<>();

    /**
     * Opens the language dialog. The chosen name is stored under "lang" and a numeric code under
     * "CONTENT_LANGUAGE", and both are passed on to setLanguage. editor must be initialised before
     * a selection arrives.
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
                    // Codes are 1 English, 2 हिंदी, 3 मराठी, 4 తెలుగు and 5 മലയാളം. The first
                    // three must match exactly, while the last two only need to be contained in
                    // the selection. A selection matching none of them changes nothing.
                    if (i.toString().equals("हिंदी")) {
                        editor.putString("lang", "हिंदी");
                        editor.putInt("CONTENT_LANGUAGE", 2);
                        // commit writes synchronously, so the values are stored before setLanguage
                        // runs.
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
     * Rebuilds menuList from menuItems. An empty query lists every item, and any other query keeps
     * names that contain it, ignoring case. query must not be null. gridView must be set before
     * the first call.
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
                // Lowercasing both sides makes the match case-insensitive. For example, "Eve"
                // matches "Events".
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
        // HashMap iteration order is undefined, so sorting by position gives the grid its order.
        // Collections.sort is stable, so items with equal positions stay in the order the map
        // returned them.
        if(menuList.size() > 0) {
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
        // The first call creates the adapter and expands the grid. Later calls only swap the list
        // and notify.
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

    private void syncData()
    {
        // Without a network nothing starts. No handler fires, updateData is not called and no
        // logout can happen.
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
                    // The list is refreshed here after the dashboard step and again after ads, so
                    // the home list updates twice per full sync.
                    case 200: {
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

        // Chain order: getGlobalOptions, getMember, getDashboard, getEvent, getAds. The handlers
        // are declared in reverse because each anonymous class can only capture a handler local
        // that is already declared and effectively final. Reordering the declarations will not
        // compile.
        Handler successHandlerWrapper = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMsg) {
                int what = inputMsg.what;
                // Only 200 and 403 are handled. Any other code stops the chain silently at this
                // step.
                switch (what) {
                    case 200: {
                        bst.getMember(memberHandler, 0);
                        Log.d(TAG, "oncreate: handle1");
                        updateMenu();
                        break;
                    }
                    case 403: {
                        // handleMessage already runs on the main looper, so runOnUiThread runs
                        // logout at once rather than posting it.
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
        // getGlobalOptions is started off the main thread. An exception thrown while starting it
        // is only logged, and the rest of the chain never runs.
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

    private void updateData()
    {
        try {
            // This is a no-op until the home fragment and its adapter exist. A sync finishing
            // before that refreshes nothing.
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

    AppUpdateManager appUpdateManager;

    /**
     * Does nothing while appUpdateManager is null. IMMEDIATE starts the full-screen update flow
     * that blocks the app until it finishes.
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
     * Every call sets all three tab icons to white with SRC_ATOP and colours the whole title
     * white, from 0 to its length. The result is the same whichever tab is selected.
     */
    private void updateBottomNavigationIcons(int id)
    {
        // home, browse and search must exist in the bottom navigation menu, or the setIcon calls
        // below throw.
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


}
