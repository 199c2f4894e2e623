/*
 * Fills an AdapterView with colour swatches: for each GlobalItem, the name with its first and last
 * characters removed is parsed as a colour and painted as the background of a task_color_card row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalItem;

import java.util.List;

public class TaskColorAdapter extends BaseAdapter {
    private Context context;
    List<GlobalItem> countries;
    LayoutInflater inflater;

    public TaskColorAdapter(Context applicationContext, List<GlobalItem> globalItems) {
        this.context = applicationContext;
        countries = globalItems;
        inflater = (LayoutInflater.from(applicationContext));
    }
    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Stored as the row's tag, so a recycled row reuses its looked-up views instead of calling
     * findViewById again.
     */
    static class Cell{
        public TextView textView;
        public RelativeLayout layoutBackground;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final GlobalItem group = countries.get(i);
        Cell cell = null;
        if(view == null) {
            cell = new Cell();
            view = inflater.inflate(R.layout.task_color_card, null);
            cell.textView= (TextView)view.findViewById(R.id.row_title);
            cell.layoutBackground =view.findViewById(R.id.layout_background);
            view.setTag(cell);

        } else {
            cell = (Cell) view.getTag();
        }
        Log.d("aa", "getAllOptionsApprovead: "+group.getName());
        // The stored name wraps the colour value in one character on each side
        String test = group.getName();
        // A name of n characters keeps characters 1 to n-2, so a 9-character name leaves 7. A name
        // shorter than two characters makes substring throw.
        test = test.substring(1, test.length() - 1);
        Log.d("aa", "getView:color: "+test);

        // Color.parseColor throws IllegalArgumentException if the remaining text is not a colour
        // string such as #RRGGBB.
        cell.layoutBackground.setBackgroundColor(Color.parseColor(test));
        return view;
    }
}
