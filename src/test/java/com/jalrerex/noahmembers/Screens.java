package com.jalrerex.noahmembers;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the start command and the tests: the texts a screen shows, a PNG of it, waiting for answers. */
public final class Screens {
    private Screens() {
    }

    /**
     * Creates the content providers the manifest declares, as Android does before the app starts and
     * Robolectric doesn't (Firebase starts through its provider).
     */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo p : info.providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /** Texts of the visible views, in layout order. */
    public static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Prints the activity's texts and writes its PNG (Robolectric's native graphics draw it). */
    public static void show(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String t : visibleTexts(root)) System.out.println("  " + t.replace('\n', ' '));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + png.getPath());
    }

    /**
     * Runs the main looper until the condition holds: requests answer on OkHttp's threads. A row
     * that the condition reads and that is gone (an answer replaced the list while it was read)
     * means "not yet".
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        RowNotShown gone = null;
        while (true) {
            try {
                if (run(condition)) return;
            } catch (RowNotShown e) {
                gone = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out", gone);
        }
    }

    /** A row of a list that the list doesn't show. */
    public static final class RowNotShown extends AssertionError {
        RowNotShown(int position) {
            super("row " + position + " is not shown");
        }
    }

    /** Runs the main looper for a while, e.g. while a screen's background sync answers. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) run(() -> false);
    }

    private static boolean run(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        if (condition.getAsBoolean()) return true;
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return false;
    }

    /**
     * Presses a control as a user does: it fails unless the control is shown, with a width and a
     * height (the tests' screen is a phone's, 720x1280).
     */
    public static void press(View v) {
        pressable(v);
        v.performClick();
    }

    /** Presses the row at this position of a ListView or GridView, scrolled to as a user scrolls to it. */
    public static void press(android.widget.AbsListView list, int position) {
        View row = row(list, position);
        pressable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * The row at this position of a ListView or GridView, scrolled to as a user scrolls to it, as the
     * list shows it: for rows that take their own taps (the adapter sets the row's click listener).
     */
    public static View row(android.widget.AbsListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // A list that scrolls inside another (the drawer's grid of tiles) is scrolled to as well.
        if (row != null) row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (row == null || !row.getGlobalVisibleRect(new android.graphics.Rect())) throw new RowNotShown(position);
        return row;
    }

    /** The row at this position of a RecyclerView, scrolled to as a user scrolls to it, as the list shows it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new RowNotShown(position);
        return h.itemView;
    }

    private static void pressable(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
            throw new AssertionError(id + " can't be pressed: " + (v.isShown() ? "" : "not shown, ") + v.getWidth() + "x" + v.getHeight());
        }
    }

    /**
     * Does what starts an upload, holding the background work it starts (AsyncTask.execute) until
     * the screen's upload dialog shows and is laid out, then lets it run on its own thread: as on a
     * phone, a view of that dialog touched from that thread then throws and the upload fails.
     */
    public static void startHoldingBackground(Runnable start) {
        List<Runnable> held = java.util.Collections.synchronizedList(new ArrayList<>());
        android.os.AsyncTask.setDefaultExecutor(held::add);
        try {
            start.run();
            waitFor(() -> !held.isEmpty());
        } finally {
            android.os.AsyncTask.setDefaultExecutor(android.os.AsyncTask.SERIAL_EXECUTOR);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Runnable r : held) new Thread(r).start();
    }

    /**
     * Does what starts an upload as startHoldingBackground does, and watches the texts of its
     * upload dialog (file_upload_progress_layout) from the moment it shows: the list returned gets
     * the name of each text then set from another thread than the UI thread. Only the UI thread may
     * touch views: on a phone the first such change that asks for a new layout throws and the upload
     * fails; here a text keeps its size, asks for none, and only this list tells it.
     */
    public static List<String> startUploadWatchingItsDialog(Runnable start) {
        List<String> offUiThread = java.util.Collections.synchronizedList(new ArrayList<>());
        startHoldingBackground(() -> {
            start.run();
            waitFor(() -> uploadDialog() != null);
            View dialog = uploadDialog();
            for (int id : new int[]{R.id.process_percent, R.id.progress_values, R.id.uploads_indicator}) {
                String name = dialog.getResources().getResourceEntryName(id);
                ((TextView) dialog.findViewById(id)).addTextChangedListener(new android.text.TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(android.text.Editable s) {
                        if (!Looper.getMainLooper().isCurrentThread()) offUiThread.add(name);
                    }
                });
            }
        });
        return offUiThread;
    }

    /**
     * Once the backend stand-in has stored a first upload under folder, moves that folder aside and
     * puts a plain file in its place, so the stand-in can't store the uploads after it.
     */
    public static void blockUploadsAfterTheFirst(File folder) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!(folder.isDirectory() && java.nio.file.Files.walk(folder.toPath()).anyMatch(java.nio.file.Files::isRegularFile)) && System.currentTimeMillis() < end) Thread.sleep(20);
        if (!(folder.renameTo(new File(folder.getParentFile(), "first")) && folder.createNewFile())) throw new AssertionError(folder + " can't be blocked");
    }

    /** The view of the dialog shown last, where that is an upload dialog. */
    private static View uploadDialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.getWindow().getDecorView();
        return v != null && v.findViewById(R.id.uploads_indicator) != null ? v : null;
    }

    /** Turns the spinners of the date picker in the dialog shown last, as a user does, and presses OK. */
    public static void pickDate(int year, int month, int day) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup picker = find(dialog.getWindow().getDecorView(), com.tsongkha.spinnerdatepicker.DatePicker.class);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            android.widget.NumberPicker p = (android.widget.NumberPicker) picker.getChildAt(2 - i);
            int old = p.getValue();
            p.setValue(values[i]);
            org.robolectric.Shadows.shadowOf(p).getOnValueChangeListener().onValueChange(p, old, values[i]);
        }
        press(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of this class in the tree. */
    @SuppressWarnings("unchecked")
    public static <V extends android.view.View> V find(android.view.View v, Class<V> cls) {
        if (cls.isInstance(v)) return (V) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                V f = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        }
        return null;
    }
}
