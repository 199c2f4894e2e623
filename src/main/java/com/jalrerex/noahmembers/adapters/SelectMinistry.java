/*
 * Shows ministries as rows with a name and an icon glyph that is visible only for selected
 * entries. Tapping a row passes the ministry's id to the context's updateMinistree. The
 * constructor requires the context to implement OnCallback and loads the icon font once. Unlike
 * the other list adapters here, getItem and getItemId return the ministry and its id.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Ministry;

import java.util.ArrayList;
import java.util.List;

public class SelectMinistry extends BaseAdapter {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = SelectMinistry.class.getSimpleName();
    List<Ministry> ministries = new ArrayList<>();
    Context context;
    SharedPreferences sharedPreferences;
    Typeface fontAwesomeFont;
    OnCallback callback;

    public interface OnCallback {
        void updateMinistree(int id);

    }

    public SelectMinistry(Context context, List<Ministry> ministries) {
        this.ministries = ministries;
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Construction fails with a RuntimeException unless the context implements OnCallback.
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // The font is read from assets once, here, and shared by every row, instead of being
        // loaded on each getView.
        this.fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getCount() {
        return ministries.size();
    }

    @Override
    public Object getItem(int position) {
        return ministries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the ministry's own id, so an id reported by the list matches the one sent
        // to updateMinistree.
        return ministries.get(position).getId();
    }

    @Override
    public View getView(int position, final View cellView, ViewGroup viewGroup) {

        final Ministry ministry = ministries.get(position);
        Cell cell = new Cell();
        // A new row is inflated on every call and the passed-in cellView is ignored, so no row
        // view is reused.
        View cellView2 = LayoutInflater.from(context).inflate(R.layout.ministry_row, null);
        cell.name = (TextView) cellView2.findViewById(R.id.ministry_name);
        cell.selected = (TextView) cellView2.findViewById(R.id.selected);
        try {
            cell.selected.setTypeface(this.fontAwesomeFont);
            cell.name.setText(ministry.getName());
            if (ministry.isSelected()) {
                cell.selected.setVisibility(View.VISIBLE);
            } else {
                cell.selected.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        cellView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d(TAG, "cellView.setOnClickListener");
                // The adapter does not change the selected flag itself; the receiver has to update
                // the Ministry objects and supply them again for the icon to move.
                callback.updateMinistree(ministry.getId());
            }
        });

        return cellView2;
    }

    /**
     * Only swaps the list reference without calling notifyDataSetChanged, so the caller must
     * trigger that call for the rows to redraw.
     */
    public void updateData(List<Ministry> ministries) {
        this.ministries = ministries;
    }

    static class Cell {
        public TextView name, selected;
    }


}
