/*
 * Shows label groups as a multi-select list in which each row is painted in the group's own
 * colour, and a tick marks whether the group's id is in the caller-owned selectedValues list. The
 * hosting Context must implement OnCallback. It gets the starting selection through
 * setLabelGroups, then each later tick or untick through selectedLabelGroup with type 1 or 0. Rows
 * are stored per numeric id in allViews so that selectAll can replay a click on each row it has,
 * with selectAllClicked putting the click handler into add-only mode for that loop.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelMultiListAdapter extends BaseAdapter {

    private static final String TAG = LabelMultiListAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    private Context context;
    List<GlobalItem> countries;
    LayoutInflater inflater;
    /**
     * The ids list is held by reference, so every add and remove made here is visible to the
     * caller, and membership in it decides each row's tick on redraw.
     */
    ArrayList<String> selectedValues;
    OnCallback callback;
    SharedPreferences sharedPreferences;
    Typeface fontAwesomeFont;
    int flag = 0;

    /**
     * True only while selectAll runs; it makes a row click add without ever removing.
     */
    boolean selectAllClicked = false;
    /**
     * Keys are Integer.parseInt of each item id, so getView needs numeric ids; a rebuilt row
     * replaces the older entry for the same id.
     */
    HashMap<Integer, View> allViews = new HashMap<>();

    public LabelMultiListAdapter(Context context, List<GlobalItem> countries, ArrayList<String> selectedValues, int flag) {
        Log.d("ADD_BROADCAST", "LocationMultiListAdapter: " + selectedValues.size());
        this.context = context;
        this.countries = countries;
        this.selectedValues = selectedValues;
        this.flag = flag;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The Context is the only source of the callback, so construction fails at once when it
        // does not implement OnCallback.
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Builds an id-to-id map from the starting selection; duplicate ids collapse into one key,
        // and nothing is reported when the selection is empty.
        Map<String, String> stringStringMap = new HashMap<>();
        if(selectedValues != null) {
            try {
                if (selectedValues.size() > 0) {
                    for (int i = 0; i < selectedValues.size(); i++) {
                        stringStringMap.put(selectedValues.get(i), selectedValues.get(i));
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if(stringStringMap.size() > 0) {
            callback.setLabelGroups(stringStringMap);
        }
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    // Looks up a drawable resource id by its field name, -1 if not found
    private int getResId(String drawableName) {
        try {
            return R.drawable.class.getField(drawableName).getInt(null);
        } catch (Exception e) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e);
            return -1;
        }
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

        final GlobalItem country = countries.get(position);

        Log.d("nick - ", country.toString());

        final Cell cell;

        View view;

        // A fresh row is inflated on every call instead of reusing convertView, which ties each
        // row's click listener to exactly one position's item.
        view = inflater.inflate(R.layout.label_multi_event_row, null);

        cell = new Cell();

        cell.textView = (TextView) view.findViewById(R.id.listGroupName);
        cell.layoutBackground = (RelativeLayout) view.findViewById(R.id.layout_background);
        cell.select = (TextView) view.findViewById(R.id.selectGroup);

        view.setTag(cell);

        // The tick state is recomputed from selectedValues on each call, so that list, not the
        // item's stored flag, decides what is shown.
        if(selectedValues.contains(country.getId())) {
            country.setChecked(true);
        }
        else {
            country.setChecked(false);
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // every item needs a valid colour.
        int colorCode = Color.parseColor(country.getColor());

        Log.d(TAG, "bind: colorCode::" + country.getColor());
        // A bright background gets black text and a dark one white text; for example pure red
        // #FF0000 scores 125 and is drawn with white text.
        if (isBrightColor(colorCode)) {
            Log.d(TAG, "bind: isBrightColor:: true");
            cell.textView.setText(country.getName());
            cell.textView.setTextColor(Color.parseColor("#000000"));

        } else {
            Log.d(TAG, "bind: isBrightColor::" + colorCode);
            cell.textView.setText(country.getName());
            cell.textView.setTextColor(Color.parseColor("#FFFFFF"));
        }

        cell.layoutBackground.setBackgroundColor(Color.parseColor(country.getColor()));

        cell.select.setTypeface(fontAwesomeFont);
        if (country.isChecked()) {
            cell.select.setVisibility(View.VISIBLE);
            // The tick uses the colour saved under M_COLOR, falling back to the default_color
            // string resource when none is stored.
            cell.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
        } else {
            cell.select.setVisibility(View.INVISIBLE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In select-all mode a click only adds: an already ticked row returns with no
                // callback, otherwise it is ticked, its id added once and reported with type 1.
                if(selectAllClicked){
                    if (cell.select.getVisibility() == View.VISIBLE) {
                        return;
                    } else {
                        cell.select.setVisibility(View.VISIBLE);
                        countries.get(position).setChecked(true);
                        cell.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));

                        try {
                            if (!selectedValues.contains(country.getId())) {
                                selectedValues.add(country.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else {

                    // In normal mode a click toggles; unticking removes the id, reports type 0 and
                    // returns early so the type 1 report at the end is skipped.
                    if (cell.select.getVisibility() == View.VISIBLE) {
                        cell.select.setVisibility(View.INVISIBLE);
                        countries.get(position).setChecked(false);

                        try {
                            if (selectedValues.contains(country.getId())) {
                                selectedValues.remove(country.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        callback.selectedLabelGroup(country.getId(), country.getName(), 0);
                        return;
                    } else {
                        cell.select.setVisibility(View.VISIBLE);
                        countries.get(position).setChecked(true);
                        cell.select.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));

                        try {
                            if (!selectedValues.contains(country.getId())) {
                                selectedValues.add(country.getId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                callback.selectedLabelGroup(country.getId(), country.getName(), 1);
            }

        });

        allViews.put(Integer.parseInt(country.getId()), view);

        return view;
    }

    /**
     * Returns true for fully transparent colours and otherwise compares a weighted luma against
     * 200. The weights sum to 1, so a grey keeps its channel value: #C8C8C8 scores 200 and is
     * bright, #C7C7C7 scores 199 and is dark, and pure green scores 211 and is bright.
     */
    public boolean isBrightColor(int color) {
        Log.d(TAG, "color isBrightColor: " + color);
        if (Color.alpha(color) == 0)
            return true;

        boolean rtnValue = false;

        int[] rgb = { Color.red(color), Color.green(color), Color.blue(color) };

        // Calculates the perceptive luminance (aka luma) - human eye favors green color...
        int brightness = (int) Math.sqrt(rgb[0] * rgb[0] * .241 + rgb[1]
                * rgb[1] * .691 + rgb[2] * rgb[2] * .068);
        if (brightness >= 200)
            rtnValue = true;

        return rtnValue;
    }

    /**
     * Ticks every item whose id matches one in selectable and adds that id to selectedValues once.
     * An item with a stored row is clicked in code while selectAllClicked is true, so the row
     * shows its tick and reports type 1 unless it was already ticked. An item without a row is
     * reported directly. Items absent from countries are ignored.
     */
    public void selectAll(List<GlobalItem> selectable){
        selectAllClicked = true;
        for(int i=0; i<countries.size(); i++){
            GlobalItem g = countries.get(i);
            for(int j=0;j<selectable.size(); j++){
                if(TextUtils.equals(g.getId(), selectable.get(j).getId())){

                    g.setChecked(true);
                    try {
                        if (!selectedValues.contains(g.getId())) {
                            selectedValues.add(g.getId());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    Integer key = Integer.valueOf(g.getId());
                    View v = allViews.get(key);
                    if(v != null){
                        v.performClick();
                    }
                    else{
                        callback.selectedLabelGroup(g.getId(), g.getName(), 1);
                    }
                }
            }
        }
        selectAllClicked = false;
    }

    static class Cell {
        public TextView textView;
        public RelativeLayout layoutBackground;
        public TextView select;
    }

    /**
     * Implemented by the hosting Context; type is 1 when a group is selected and 0 when it is
     * deselected.
     */
    public interface OnCallback{
        void selectedLabelGroup(String id, String name, int type);
        void setLabelGroups(Map<String, String> selectedLabelGroups);
    }
}
