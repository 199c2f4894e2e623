/*
 * Lists GlobalItem names, one text row per item. getView reuses recycled rows through a Cell
 * holder stored in each row view's tag. getItem returns null and getItemId returns 0 for every
 * position.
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

public class GlobalListAdapter extends BaseAdapter {

    List<GlobalItem> countries;
    private Context context;
    LayoutInflater inflater;
    public GlobalListAdapter(Context context, List<GlobalItem> countries){
        this.context = context;
        this.countries = countries;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    static class Cell {
        public TextView textView;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        GlobalItem currentItem = countries.get(position);
        Cell viewCell;

        // A new row is inflated, and its TextView cached in the tag, only when there is no view to
        // recycle. A recycled row only has its text rewritten.
        if(convertView == null) {
            viewCell = new Cell();
            convertView = inflater.inflate(R.layout.global_item_row, null);
            viewCell.textView = (TextView) convertView.findViewById(R.id.row_title);
            convertView.setTag(viewCell);
        }else{

            viewCell = (Cell) convertView.getTag();

        }

        viewCell.textView.setText(currentItem.getName());

        return convertView;
    }
    /**
     * Looks up a drawable id through reflection, using the drawable's field name on R.drawable.
     * Any failure, such as a name with no matching field, is logged and yields -1.
     */
    private int getResId(String drawableName) {
        try {
            Class<R.drawable> res = R.drawable.class;
            Field field = res.getField(drawableName);
            int drawableId = field.getInt(null);
            return drawableId;
        } catch (Exception e) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e);
        }
        return -1;
    }
}
