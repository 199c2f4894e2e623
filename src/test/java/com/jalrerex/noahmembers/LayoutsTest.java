/*
 * Robolectric tests that inflate every layout file under the app's res/layout folder and check it.
 * One path builds each layout through its generated binding class, found by name with reflection,
 * and checks that the binding's fields point into the inflated tree. The other path,
 * onThePhonesScreen, sets each layout as an activity's content on a 720x1280 screen, lays it out,
 * and hands the tree to a recursive check. Each check gathers every offending layout into a list
 * and asserts once, so one run reports them all. Each new activity comes from activity(), which
 * first closes the one in the static host.
 */
package com.jalrerex.noahmembers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Every layout in src/main/res/layout inflates with the app's theme through its binding class, and
 * the binding finds each view it binds. The layouts that hold TabItems are the exception: a
 * TabLayout turns its TabItems into tabs, so their binding leaves its TabItem fields null, and the
 * tab bar holds one tab per TabItem instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * check appends the camel-cased layout name and "Binding", so "activity_photo_details" becomes
     * ActivityPhotoDetailsBinding in this package.
     */
    private static final String BINDINGS = "com.jalrerex.noahmembers.databinding.";

    /** Layouts that no binding class inflates, with views their Activity looks up. */
    private static final String[][] UNBOUND = {
            {"activity_noah_tube_details", "toolbar", "recommanded_videos_list", "video_details_container"},
            {"activity_noah_tube_player", "youtube_view", "vimeoPlayer", "vimeo_player_layout", "progress_bar"},
            {"activity_noahdrive_duplicate_files", "toolbar", "list", "error_container", "progress_bar"},
            {"activity_noahdrive_search", "list", "folder_value", "back_button", "search", "view_more_progress_bar"},
            {"activity_noahdrive_storage_report", "toolbar", "webView"},
            {"activity_noahdrive_trash_home", "toolbar", "fab", "list", "search_container", "actions_container"},
            {"activity_noahgram_gif_call", "toolbar", "files_grid_view", "search", "go_button", "progress_bar_2"},
            {"activity_noahgram_post", "toolbar", "caption", "record_video", "card_view_vimeo"},
            {"activity_noahgram_throwback_post", "toolbar", "recycler_view_new", "caption_content", "action_bold"},
            {"activity_noahphotos_new_layout", "toolbar", "album_recycler_view"},
    };

    /**
     * Views whose LayoutParams the code sets, with the params' class: the parent must be of the
     * class those params belong to, or the parent's measure or layout throws ClassCastException.
     */
    private static final Object[][] SIZED = {
            {"noahgram_image_add_card", "card_view", RelativeLayout.LayoutParams.class},          // NoahgramLinkImageAdapter
            {"noahgram_image_add_card", "noahgram_image_add", FrameLayout.LayoutParams.class},
            {"fragment_noah_tube_play_video", "video_image", RelativeLayout.LayoutParams.class},  // NoahTubePlayVideo
            {"content_selector", "cropper_container", RelativeLayout.LayoutParams.class},         // SelectorActivity
            {"content_selector", "gallery_image_view", RelativeLayout.LayoutParams.class},
            {"activity_daily_manna_details2", "relative_collaps", CollapsingToolbarLayout.LayoutParams.class}, // DailyMannaDetails
            {"activity_daily_manna_details2", "category_image", RelativeLayout.LayoutParams.class},
            {"activity_photo_details", "image_view", RelativeLayout.LayoutParams.class},          // PhotoDetails
            {"daily_card", "imageFrameLayout", RelativeLayout.LayoutParams.class},                // DailyMannaAdapter
            {"daily_card", "mannaImage", FrameLayout.LayoutParams.class},
    };

    @Test
    public void viewsTheCodeSizesSitInAParentOfTheirParamsType() {
        // The bare activity only supplies the app's theme, resources and inflater; each layout and
        // id is then looked up by name against its package.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String pkg = activity.getPackageName();
        List<String> wrong = new ArrayList<>();
        for (Object[] sized : SIZED) {
            int layout = activity.getResources().getIdentifier((String) sized[0], "layout", pkg);
            // Inflating against a parent without attaching still builds the XML's LayoutParams, so
            // the view's real parent in the layout is what gets compared.
            View root = activity.getLayoutInflater().inflate(layout, new FrameLayout(activity), false);
            View view = root.findViewById(activity.getResources().getIdentifier((String) sized[1], "id", pkg));
            // The enclosing class of the params class is the parent type they belong to, e.g.
            // RelativeLayout.LayoutParams gives RelativeLayout; isInstance also accepts subclasses
            // of it.
            Class<?> parent = ((Class<?>) sized[2]).getEnclosingClass();
            if (!parent.isInstance(view.getParent())) {
                wrong.add(sized[0] + ": " + sized[1] + " sits in a " + view.getParent().getClass().getSimpleName() + ", not a " + parent.getSimpleName());
            }
        }
        assertTrue(String.join("\n", wrong), wrong.isEmpty());
    }

    /**
     * A view with nothing of its own to show (a plain View, a VideoView or TextureView before its
     * video, a ViewPager before its pages) takes, with wrap_content height, all the height its
     * parent offers, and the views after it get none: on a 720x1280 screen none is taller than
     * its own padding, minimum or background.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void noEmptyViewFillsThePhonesScreen() {
        // Each layout that inflates adds one line per empty view that grew past its own height,
        // giving layout, name and size.
        List<String> filling = new ArrayList<>();
        onThePhonesScreen((layout, screen) -> filling(layout, screen, filling));
        assertTrue(String.join("\n", filling), filling.isEmpty());
    }

    /**
     * A list holds as many rows as it is given: on a 720x1280 screen, with many rows in each
     * RecyclerView, ListView and GridView that isn't GONE, no text, image or field that has a height
     * without the rows loses it (a list with all the height leaves the views after it none).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void viewsAfterAListKeepTheirHeightWhenItFills() {
        List<String> lost = new ArrayList<>();
        onThePhonesScreen((layout, screen) -> {
            List<View> shown = new ArrayList<>();
            List<View> lists = new ArrayList<>();
            // Texts and images are collected after the first layout pass, before any list has
            // rows, so only views that had a height on their own are watched.
            sort(screen, shown, lists);
            if (lists.isEmpty()) return;
            for (View list : lists) fill(list);
            // Running the main looper performs the layout pass that measures the new rows; a
            // watched view now at height 0 was squeezed out by a list.
            shadowOf(Looper.getMainLooper()).idle();
            for (View v : shown) {
                if (v.getHeight() == 0) {
                    // getId() > 0 skips views with no id (NO_ID is -1); those are named by their
                    // class instead.
                    lost.add(layout + ": " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName()));
                }
            }
        });
        assertTrue(String.join("\n", lost), lost.isEmpty());
    }

    /**
     * The code colours tab text #88000000 and, selected, in the ministry colour: a TabLayout in an
     * app bar draws a light strip of its own, not the bar's dark colour (MyInformation paints its
     * strip in the ministry colour and keeps the theme's light text).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void tabsInAnAppBarDrawALightStrip() {
        List<String> dark = new ArrayList<>();
        onThePhonesScreen((layout, screen) -> darkStrips(layout, screen, dark));
        assertTrue(String.join("\n", dark), dark.isEmpty());
    }

    private static void darkStrips(String layout, View v, List<String> out) {
        // activity_my_information is exempt because it paints its strip itself, as the test's
        // comment says.
        if (v instanceof TabLayout && v.getParent() instanceof AppBarLayout && !layout.equals("activity_my_information")) {
            Drawable bg = v.getBackground();
            // The strip colour is the fill's default colour for a MaterialShapeDrawable or the
            // colour of a ColorDrawable; any other background, or none, counts as black and so is
            // reported as dark.
            int color = bg instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) bg).getFillColor().getDefaultColor()
                    : bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.BLACK;
            // Color.luminance runs from 0 for black to 1 for white, so below 0.5 is the darker
            // half, e.g. black gives 0 and is reported.
            if (Color.luminance(color) < 0.5f) out.add(layout + ": " + v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) darkStrips(layout, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Inflates each layout as an activity's content on the tests' screen, laid out, and checks it. */
    private static void onThePhonesScreen(java.util.function.BiConsumer<String, FrameLayout> check) {
        AppCompatActivity activity = activity();
        // The path is relative to the test's working directory; each file name there is one
        // layout.
        String[] files = new File("../src/main/res/layout").list();
        // Sorting fixes the order, so messages and the work done for each layout repeat from run
        // to run.
        Arrays.sort(files);
        for (String file : files) {
            // Strips the extension to get the resource name, e.g. "daily_card.xml" gives
            // "daily_card".
            String layout = file.substring(0, file.length() - ".xml".length());
            FrameLayout screen = new FrameLayout(activity);
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            try {
                activity.getLayoutInflater().inflate(id, screen, true);
                // As content view, the screen takes the window's size: 360dp by 640dp at xhdpi
                // (2x) is 720x1280 px.
                activity.setContentView(screen);
                // Idling the main looper runs the pending layout pass, so the checks read real
                // widths and heights.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                continue; // everyLayoutInflatesWithTheViewsItsBindingBinds tells why
            }
            check.accept(layout, screen);
        }
    }

    /** The texts, images and fields with a height, and the lists that aren't GONE. */
    private static void sort(View v, List<View> shown, List<View> lists) {
        // A GONE view and its whole subtree are skipped: they take no space, and lists inside them
        // get no rows.
        if (v.getVisibility() == View.GONE) return;
        if ((v instanceof TextView || v instanceof ImageView) && v.getHeight() > 0) shown.add(v);
        // ExpandableListView is left out because its setAdapter(ListAdapter) throws; it needs an
        // ExpandableListAdapter, which fill does not give.
        if (v instanceof RecyclerView || (v instanceof AbsListView && !(v instanceof ExpandableListView))) {
            lists.add(v);
            // A list's own children are not searched, since the rows given to it replace them.
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sort(((ViewGroup) v).getChildAt(i), shown, lists);
        }
    }

    /**
     * 50 rows of 100 px make 5000 px, well past the 1280 px screen, so any list that grows with
     * its rows takes all the height it is offered.
     */
    private static final int ROWS = 50;

    /** Gives the list ROWS rows of 100 px. */
    private static void fill(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) list;
            // A RecyclerView with no layout manager lays out no rows, so a vertical linear one is
            // set where the layout gave none.
            if (r.getLayoutManager() == null) r.setLayoutManager(new LinearLayoutManager(r.getContext()));
            r.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                    // ViewHolder is abstract, hence the empty anonymous subclass.
                    return new RecyclerView.ViewHolder(row(parent)) {
                    };
                }

                // Rows are blank views, so binding has nothing to set.
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return ROWS;
                }
            });
        } else {
            ((AbsListView) list).setAdapter(new BaseAdapter() {
                public int getCount() {
                    return ROWS;
                }

                public Object getItem(int position) {
                    return position;
                }

                public long getItemId(int position) {
                    return position;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycled rows are reused as they are, since every row is the same.
                    return convertView != null ? convertView : row(parent);
                }
            });
        }
    }

    private static View row(ViewGroup parent) {
        View row = new View(parent.getContext());
        // The same row is used for both kinds of list; AbsListView.LayoutParams fit ListView and
        // GridView, and 100 px fixes each row's height.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // The minimum height holds each row at 100 px even where a list replaces the row's
        // LayoutParams with its own.
        row.setMinimumHeight(100);
        return row;
    }

    /** A view that views follow in a vertical LinearLayout (a pager that leaves them no room). */
    private static boolean followed(View v) {
        // Only a vertical LinearLayout stacks views after this one in the space it leaves; any
        // other parent means no.
        if (!(v.getParent() instanceof LinearLayout) || ((LinearLayout) v.getParent()).getOrientation() != LinearLayout.VERTICAL) return false;
        LinearLayout parent = (LinearLayout) v.getParent();
        // Any later sibling that isn't GONE counts, e.g. a pager followed by a GONE bar and a
        // visible button returns true.
        for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getVisibility() != View.GONE) return true;
        }
        return false;
    }

    private static void filling(String layout, View v, List<String> out) {
        // An empty view is a plain View, a video or surface view, or a ViewPager with no pages
        // that views follow in a vertical LinearLayout.
        boolean empty = v.getClass() == View.class || v instanceof VideoView || v instanceof TextureView
                || v instanceof SurfaceView || (v instanceof ViewPager && ((ViewGroup) v).getChildCount() == 0 && followed(v));
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // A view with a weight above zero is given the leftover height on purpose, so it is not
        // reported.
        boolean weighted = lp instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) lp).weight > 0;
        if (empty && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && !weighted) {
            // The height a view has without content is the largest of its minimum height, its
            // vertical padding and its background's intrinsic height; a ColorDrawable's intrinsic
            // height is -1 and leaves the value unchanged.
            int own = Math.max(v.getMinimumHeight(), v.getPaddingTop() + v.getPaddingBottom());
            if (v.getBackground() != null) own = Math.max(own, v.getBackground().getIntrinsicHeight());
            // For example, a plain View with 8 px padding top and bottom may be 16 px tall; if it
            // measures 720x600 it is reported as "layout: name 720x600".
            if (v.getHeight() > own) {
                String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
                out.add(layout + ": " + name + " " + v.getWidth() + "x" + v.getHeight());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) filling(layout, ((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void everyLayoutInflatesWithTheViewsItsBindingBinds() throws Exception {
        File dir = new File("../src/main/res/layout");
        String[] files = dir.list();
        // A wrong working directory gives null or an empty list; this fails with the folder's
        // absolute path instead of passing with no layouts.
        assertTrue("no layouts in " + dir.getAbsolutePath(), files != null && files.length > 0);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String file : files) {
            String layout = file.substring(0, file.length() - ".xml".length());
            // Layouts with no binding class are checked by id from UNBOUND after the loop.
            if (unbound(layout) != null) {
                continue;
            }
            try {
                check(layout);
                checked++;
            } catch (Throwable t) {
                // Reflection wraps what inflate throws in InvocationTargetException; the cause is
                // the inflation error worth reporting.
                Throwable c = t instanceof InvocationTargetException ? t.getCause() : t;
                failures.add(layout + ": " + c);
            }
        }
        for (String[] u : UNBOUND) {
            try {
                checkUnbound(u);
                checked++;
            } catch (Throwable t) {
                failures.add(u[0] + ": " + t);
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
        // The count check runs only when nothing failed; it then matches only if each UNBOUND
        // entry names one existing layout, once, so a stale or repeated entry fails here.
        assertEquals(files.length, checked);
    }

    private static String[] unbound(String layout) {
        for (String[] u : UNBOUND) {
            if (u[0].equals(layout)) {
                return u;
            }
        }
        return null;
    }

    /** The host of the layout checked last; the one before closes (live hosts would all be recreated by a later night-mode change). */
    private static ActivityController<AppCompatActivity> host;

    private static AppCompatActivity activity() {
        // Only one host activity is live at a time: the previous one is paused, stopped and
        // destroyed before a new one is set up.
        if (host != null) host.pause().stop().destroy();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        return host.get();
    }

    private static void check(String layout) throws Exception {
        StringBuilder name = new StringBuilder();
        // Each underscore-separated part gets an upper-case first letter: "daily_card" becomes
        // "DailyCard".
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Class<?> binding = Class.forName(BINDINGS + name + "Binding");
        AppCompatActivity activity = activity();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        Object b;
        try {
            // Most bindings offer inflate(inflater, parent, attachToParent); attaching is turned
            // off so the parent stays empty apart from merge layouts.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            b = inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
            // A binding for a layout with a <merge> root has only inflate(inflater, parent), which
            // attaches the merged views to the parent.
            b = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
        View root = ((ViewBinding) b).getRoot();
        boolean tabItems = false;
        // getFields returns public fields, including static ones, which are not bound views and
        // are skipped.
        for (Field f : binding.getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Object v = f.get(b);
            // A TabLayout consumes its TabItems when inflated, so a null TabItem field is
            // expected; the tab count is checked instead.
            if (v == null && f.getType() == TabItem.class) {
                tabItems = true;
                continue;
            }
            // A field for an <include> holds that layout's binding, whose root stands in for the
            // view.
            View view = v instanceof ViewBinding ? ((ViewBinding) v).getRoot() : (View) v;
            // A bound view must sit under the binding's root, or under the parent where a merge
            // layout put its views.
            assertTrue(f.getName() + " is not in the layout", view != null && (inside(view, root) || inside(view, parent)));
        }
        if (tabItems) {
            checkTabs(binding, layout, inflater, parent);
        }
    }

    private static void checkTabs(Class<?> binding, String layout, LayoutInflater inflater, ViewGroup parent) {
        int items = 0;
        for (Field f : binding.getFields()) {
            if (f.getType() == TabItem.class) {
                items++;
            }
        }
        int id = inflater.getContext().getResources().getIdentifier(layout, "layout", inflater.getContext().getPackageName());
        // The layout is inflated again without a binding so the TabLayouts are counted as plain
        // inflation builds them.
        View root = inflater.inflate(id, parent, false);
        // For example, three TabItem fields require three tabs in all across the layout's
        // TabLayouts.
        assertEquals("tabs in " + layout, items, tabCount(root));
    }

    private static int tabCount(View v) {
        // A TabLayout is counted by its tabs and not searched further; counts from several
        // TabLayouts add up.
        if (v instanceof TabLayout) {
            return ((TabLayout) v).getTabCount();
        }
        int n = 0;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                n += tabCount(g.getChildAt(i));
            }
        }
        return n;
    }

    private static void checkUnbound(String[] u) {
        AppCompatActivity activity = activity();
        String pkg = activity.getPackageName();
        int id = activity.getResources().getIdentifier(u[0], "layout", pkg);
        // Each id listed after the layout name must be found somewhere in the inflated tree.
        View root = activity.getLayoutInflater().inflate(id, new FrameLayout(activity), false);
        for (int i = 1; i < u.length; i++) {
            int viewId = activity.getResources().getIdentifier(u[i], "id", pkg);
            assertTrue(u[i] + " is not in the layout", root.findViewById(viewId) != null);
        }
    }

    private static boolean inside(View v, View root) {
        // Walks up the parent chain, stopping at a parent that is not a View (such as a window's
        // root) or at null.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }
}
