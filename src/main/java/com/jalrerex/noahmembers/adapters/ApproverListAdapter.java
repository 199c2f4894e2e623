/*
 * Feeds an AdapterView with rows of GlobalItem entries, each row showing the item's name and
 * mobile number. The constructor keeps the list and obtains a LayoutInflater once. getView
 * inflates approver_item_row only when no recycled view is passed in, and caches the row's two
 * TextViews in a Cell stored as the view's tag.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalItem;

import java.lang.reflect.Field;
import java.util.List;

public class ApproverListAdapter extends BaseAdapter {


    private Context context;
    LayoutInflater inflater;
    List<GlobalItem> countries;

    public ApproverListAdapter(Context context, List<GlobalItem> countries) {
        this.context = context;
        this.countries = countries;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        Cell cell;
        View view = null;
        final GlobalItem optionsObj = countries.get(position);
        // A null convertView means there is nothing to recycle, so a row is inflated and its
        // lookups saved; otherwise the Cell tagged on that earlier inflation is reused.
        if (convertView == null) {
            cell = new Cell();
            view = inflater.inflate(R.layout.approver_item_row, null);
            cell.textView = (TextView) view.findViewById(R.id.row_title);
            cell.mobile = (TextView) view.findViewById(R.id.member_phone);
            view.setTag(cell);
        } else {
            cell = (Cell) convertView.getTag();
            view = convertView;
        }
        Log.d("aa", "getAllOptionsApprovead: "+optionsObj);
        // Both texts are set on every call, so a recycled row never keeps the previous item's
        // values.
        cell.textView.setText(optionsObj.getName());
        cell.mobile.setText(optionsObj.getMobNo());

        return view;
    }

    /**
     * Resolves a drawable id by field name on R.drawable through reflection; any failure, such as
     * an unknown name, is logged and returns -1.
     */
    private int getResId(String drawableName) {
        try {
            Class<R.drawable> res = R.drawable.class;
            Field field = res.getField(drawableName);
            int drawableId = field.getInt(null);
            return drawableId;
        } catch (Exception e) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e);
            return -1;
        }
    }

    static class Cell {
        public TextView textView;
        public TextView mobile;
    }

}
