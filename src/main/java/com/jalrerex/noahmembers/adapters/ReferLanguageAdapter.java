/*
 * Shows a list of language strings as picker rows, one string per row title. Rows are reused
 * through a Cell holder kept as the view's tag. The list reference from the constructor is read at
 * each call, so size changes show up on the next getCount.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;

import java.util.List;

public class ReferLanguageAdapter extends BaseAdapter {
    private static final String TAG = ReferLanguageAdapter.class.getSimpleName();
    private Context context;
    List<String> langList;
    LayoutInflater inflater;

    Gson gson = new Gson();


    public ReferLanguageAdapter(Context context, List<String> langList) {
        this.context = context;
        this.langList = langList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return langList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so callers must resolve a tapped row through its position in langList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View cellView, ViewGroup viewGroup) {
        Cell cell;
        if (cellView == null) {
            cell = new Cell();
            cellView = inflater.inflate(R.layout.language_picker_item, null);
            cell.textView = (TextView) cellView.findViewById(R.id.row_title);
            cell.code = (TextView) cellView.findViewById(R.id.member_phone);
            cellView.setTag(cell);


        } else
            cell = (Cell) cellView.getTag();

        String lang = langList.get(position);
        // The loop only calls setText with the same whole string, so the row ends up showing lang;
        // for an empty string the body never runs and setText is not called.
        for (int i =0;i<lang.length();i++){
            cell.textView.setText(lang);
        }

        return cellView;
    }

    static class Cell {
        public TextView textView;
        public TextView code;
    }
}
