/*
 * Shows a tappable list of GlobalItem rows, each with a name, a mobile number and a check icon,
 * and keeps the caller's selectedValues list of ids in step with the taps. The hosting Context
 * must implement OnCallback. The constructor reports any preselected ids through setGroups, and
 * each tap reports one id through selectedGroup. Every getView call rebuilds a row's checked state
 * from selectedValues, so that list decides what is shown, not the items' own checked flags.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalMultiListAdapter extends BaseAdapter {

    private static final String TAG = GlobalMultiListAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    LayoutInflater inflater;
    List<GlobalItem> countries;
    Typeface fontAwesomeFont;
    SharedPreferences sharedPreferences;
    /**
     * The caller's list object is held as passed, not copied, so the adds and removes that taps
     * make here are seen by whoever passed it in.
     */
    ArrayList<String> selectedValues;
    OnCallback callback;
    private Context context;
    int flag = 0;

    public GlobalMultiListAdapter(Context context, List<GlobalItem> countries, ArrayList<String> selectedValues) {
        Log.d("ADD_BROADCAST", "GlobalMultiListAdapter: " + selectedValues.size());
        this.context = context;
        this.countries = countries;
        this.selectedValues = selectedValues;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("flag:", "flag:" + flag);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A Context that does not implement OnCallback fails here at construction with a
        // RuntimeException, before any row is drawn.
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        // Each id is both key and value, so duplicate ids collapse to one entry: ids 4, 7, 4 give
        // a map of two entries.
        Map<String, String> groups = new HashMap<>();
        if (selectedValues != null) {
            try {
                if (selectedValues.size() > 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        groups.put(selectedValues.get(i), selectedValues.get(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An empty or null selection skips setGroups entirely, so the callback receives nothing
        // rather than an empty map.
        if (groups.size() > 0) {
            callback.setGroups(groups);
        }

        // The icon font is loaded from assets once here and shared by every row's check icon.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d("ADD_BROADCAST", "getView: " + position);
        final GlobalItem country = countries.get(position);
        final Cell cell = new Cell();
        // A fresh row is inflated on every call and convertView is not reused, so no view state
        // carries over from another position.
        View v = inflater.inflate(R.layout.global_multi_event_row, null);
        cell.textView = (TextView) v.findViewById(R.id.listGroupName);
        cell.select = (TextView) v.findViewById(R.id.selectGroup);
        cell.eventTime = (TextView) v.findViewById(R.id.event_time);

        v.setTag(cell);

        Log.d(TAG, "getView: values::" + selectedValues + " " + country.getId());
        // The checked flag is recomputed from selectedValues on each bind, so a row drawn again
        // after the list changed shows the current selection.
        if (selectedValues.contains(country.getId())) {
            country.setChecked(true);
        } else {
            country.setChecked(false);
        }

        cell.textView.setText(country.getName());
        cell.eventTime.setText(country.getMobNo());

        cell.select.setTypeface(fontAwesomeFont);
        if (country.isChecked()) {
            cell.select.setVisibility(View.VISIBLE);
            // The stored M_COLOR string, or the default colour resource when it is unset, must be
            // a colour string that Color.parseColor accepts, or this throws
            // IllegalArgumentException.
            cell.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
        } else {
            cell.select.setVisibility(View.INVISIBLE);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selected = 0;
                Log.d(TAG, "name::" + country.getName() + " " + country.getId());
                // The icon's current visibility decides which way the tap toggles, not the item's
                // checked flag.
                if (cell.select.getVisibility() == View.VISIBLE) {
                    cell.select.setVisibility(View.INVISIBLE);
                    selected = 0;
                    countries.get(position).setChecked(false);
                    try {
                        // List.remove(Object) drops only the first matching id.
                        selectedValues.remove(country.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "selectedValues:1:" + selectedValues.size());
                } else {
                    selected = 1;
                    cell.select.setVisibility(View.VISIBLE);
                    countries.get(position).setChecked(true);
                    cell.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                    try {
                        // The contains check stops an id from being added twice, for example when
                        // it was preselected and is tapped on again.
                        if (!selectedValues.contains(country.getId())) {
                            selectedValues.add(country.getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "selectedValues:2:" + selectedValues.size());
                }


                // selected is 1 when the row was just checked and 0 when it was just unchecked,
                // and the callback runs after selectedValues has already been updated.
                callback.selectedGroup(country.getId(), country.getName(), selected);

            }
        });

        return v;
    }

    /**
     * Holds the row's three text views. The click listener closes over it to reach the check icon.
     */
    static class Cell {

        public TextView eventTime;
        public TextView textView, select;
    }

    /**
     * Implemented by the hosting Context. setGroups receives the initial selection as an id-to-id
     * map, and selectedGroup receives each toggle.
     */
    public interface OnCallback {
        void setGroups(Map<String, String> groups);

        void selectedGroup(String groupId, String name, int selected);
    }

    /**
     * Looks up a drawable resource id by field name on R.drawable through reflection. It logs and
     * returns -1 when no such field exists or it cannot be read.
     */
    private int getResId(String resName) {
        Field idField;
        try {
            idField = R.drawable.class.getField(resName);
            return idField.getInt(null);
        } catch (Exception e) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e);
        }
        return -1;
    }
}
