/*
 * Supplies rows for an AdapterView from one of two lists, selected by userType: the two-argument
 * constructor fills the step list and leaves userType at 0, while the three-argument one fills the
 * Events list and stores the given type. Each row shows only the item's name, and rows are reused
 * through a Cell stored as the view's tag so the lookups run once per inflated view.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.BibleStudyStep;
import com.jalrerex.noahmembers.models.Events;

import java.util.ArrayList;
import java.util.List;

public class BibleStepAdapter extends BaseAdapter {

    private int userType = 0;
    List<BibleStudyStep> eventsList;
    private List<Events> selectedGlobalEmpList;
    LayoutInflater inflater;
    private Context context;

    /**
     * Any non-zero type routes getCount and getView to the Events list instead of the step list.
     */
    public BibleStepAdapter(Context context, ArrayList<Events> selectedEmpList, int type) {

        this.context = context;
        this.selectedGlobalEmpList = selectedEmpList;
        this.userType = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BibleStepAdapter(Context context, List<BibleStudyStep> eventsList) {

        this.context = context;
        this.eventsList = eventsList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {

        // A userType of 0 counts the step list and any other value counts the Events list; getView
        // makes the same test, so the count and the rows come from one list.
        if(userType == 0) {
            return this.eventsList.size();
        }
        else {
            return this.selectedGlobalEmpList.size();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {

        Cell cell;

        // A fresh row is inflated and its two text views are looked up once, then stored as the
        // view's tag; a reused convertView gets that cached Cell back from its tag.
        if (convertView == null) {

            cell = new Cell();
            convertView = inflater.inflate(R.layout.events_picker_item, null);

            cell.textView = (TextView) convertView.findViewById(R.id.row_title);
            cell.code = (TextView) convertView.findViewById(R.id.member_phone);
            convertView.setTag(cell);
        }
        else {

            cell = (Cell) convertView.getTag();
        }

        // Only the first text view is filled; the second one cached in the Cell is left as the
        // layout or the previous row set it.
        if (userType == 0) {
            BibleStudyStep eventsObj = this.eventsList.get(position);

            cell.textView.setText(eventsObj.getName());
        }
        else {
            cell.textView.setText(this.selectedGlobalEmpList.get(position).getName());
        }

        return convertView;
    }

    static class Cell {

        public TextView textView;
        public TextView code;
    }

}
