/*
 * Shows a list of GlobalItem rows with a check mark and keeps a selection map, keyed by item id,
 * in step with clicks. The map is the caller's own object. getView reads it to set each item's
 * checked flag and mark, and the click listener adds or removes entries in it. After each change
 * the listener passes that same map to the host through OnCallback.selectedGroupMember with a type
 * code. The host is the Context given to the constructor and must implement OnCallback, or
 * construction fails.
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

import java.util.List;
import java.util.Map;

public class MemberMultiListAdapterV2 extends BaseAdapter {
    private Context context;
    /**
     * Selection shared with the caller by reference and keyed by GlobalItem id; an item counts as
     * selected exactly when its id is a key here.
     */
    Map<String, GlobalItem> selectedValuesV2;
    List<GlobalItem> countries;
    LayoutInflater inflater;
    OnCallback callback;
    Typeface fontAwesomeFont;
    /**
     * Chooses the row layout: 0 uses global_multi_item_row, and any other value uses
     * global_multi_event_row.
     */
    int flag = 0;
    private final static String TAG = MemberMultiListAdapterV2.class.getSimpleName();

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    /**
     * When 1, a click only selects. Any other value, including the default 0 left by the
     * four-argument constructor, makes a click toggle.
     */
    int isSingleSelect;

    /**
     * The map must not be null, because its size is read before anything else.
     */
    public MemberMultiListAdapterV2(Context context, List<GlobalItem> countries, Map<String, GlobalItem> selectedValuesV2, int flag) {
        Log.d("ADD_BROADCAST", "GlobalMultiListAdapter: " + selectedValuesV2.size());
        this.context = context;
        this.countries = countries;
        this.selectedValuesV2 = selectedValuesV2;
        this.flag = flag;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("flag:", "flag:" + flag);

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The host receives every selection change, so a context without OnCallback is rejected
        // with a RuntimeException before the font is loaded.
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }
    /**
     * Same setup as the four-argument constructor, plus the select mode.
     */
    public MemberMultiListAdapterV2(Context context, List<GlobalItem> countries, Map<String, GlobalItem> selectedValuesV2, int flag,int isSingleSelect) {
        Log.d("ADD_BROADCAST", "GlobalMultiListAdapter: " + selectedValuesV2.size());
        this.context = context;
        this.countries = countries;
        this.selectedValuesV2 = selectedValuesV2;
        this.flag = flag;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("flag:", "flag:" + flag);

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        this.isSingleSelect=isSingleSelect;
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

        // A new row is inflated on every call and convertView is not reused, so each row's holder
        // and listener belong to that call alone.
        final GlobalItem c = countries.get(position);
        Cell viewHolder;

        if (flag == 0) {
            viewHolder = new Cell();
            convertView = inflater.inflate(R.layout.global_multi_item_row, null);
        } else {
            viewHolder = new Cell();
            convertView = inflater.inflate(R.layout.global_multi_event_row, null);
        }

        viewHolder.textView = (TextView) convertView.findViewById(R.id.listGroupName);
        viewHolder.select = (TextView) convertView.findViewById(R.id.selectGroup);

        convertView.setTag(viewHolder);

        // The item's checked flag is rewritten from the map each time its row is built, so the
        // map, not the flag, decides what is shown.
        if (selectedValuesV2.containsKey(c.getId())) {
            c.setChecked(true);
        } else {
            c.setChecked(false);
        }

        // set values to view holder
        viewHolder.textView.setText(c.getName());
        viewHolder.select.setTypeface(fontAwesomeFont);

        if (c.isChecked()) {
            viewHolder.select.setVisibility(View.VISIBLE);
            // Color.parseColor throws IllegalArgumentException unless the stored or default value
            // is a colour string it accepts.
            viewHolder.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
        } else {
            viewHolder.select.setVisibility(View.INVISIBLE);
        }

        final Cell finalViewHolder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode a click puts the item under its id, replacing any entry
                // with the same id. It removes nothing and reports type 2.
                if(isSingleSelect==1) {
                    selectedValuesV2.put(c.getId(), c);
                    Log.d(TAG,"selectedValues:2:"+selectedValuesV2.size());
                    callback.selectedGroupMember(selectedValuesV2, 2);
                }
                else {
                    Log.d(TAG, "name::" + c.getName() + " " + c.getId());
                    // The visible mark, set from the map in getView, decides whether this click
                    // deselects (remove, type 0) or selects (add, type 1).
                    if (finalViewHolder.select.getVisibility() == View.VISIBLE) {
                        finalViewHolder.select.setVisibility(View.INVISIBLE);
                        countries.get(position).setChecked(false);
                        try {
                            selectedValuesV2.remove(c.getId());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Log.d(TAG,"selectedValues:1:"+selectedValuesV2.size());
                        callback.selectedGroupMember(selectedValuesV2, 0);
                    } else {
                        finalViewHolder.select.setVisibility(View.VISIBLE);
                        countries.get(position).setChecked(true);
                        finalViewHolder.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
                        try {
                            // Guarded so that an id already present keeps its existing map entry.
                            if (!selectedValuesV2.containsKey(c.getId())) {
                                selectedValuesV2.put(c.getId(), c);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Log.d(TAG,"selectedValues:2:"+selectedValuesV2.size());
                        callback.selectedGroupMember(selectedValuesV2, 1);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Implemented by the host context. selectedGroupMember gets the shared map after each click,
     * with type 0 for a removal, 1 for an addition in toggle mode and 2 for a single-select pick.
     */
    public interface OnCallback {
        void setGroupsMember(Map<String, GlobalItem> selectedValuesV2);

        void selectedGroupMember(Map<String, GlobalItem> selectedValuesV2, int type);
    }

    /**
     * Holds the name text and the check-mark text for one row; it is set as the row's tag.
     */
    static class Cell {
        public TextView textView;
        public TextView select;
    }
}
