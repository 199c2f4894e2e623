/*
 * Shows a list of JSON objects as picker rows, each row's title holding the object's first and
 * last name. getView reuses an inflated row by keeping its views in a Cell holder stored as the
 * row's tag. The count comes from the list passed to the constructor, read at each call. getItem
 * and getItemId return null and 0, so a chosen row has to be mapped back through its position in
 * that list.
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
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFamilyMemberAdapter extends BaseAdapter {
    private static final String TAG = ReferFamilyMemberAdapter.class.getSimpleName();
    private Context context;
    /**
     * Shared by every getView call and overwritten on each bind, so it only ever holds the name of
     * the row bound last.
     */
    String name = "";
    private List<JSONObject> memberRelationList;
    JSONObject jsonObject;
    LayoutInflater inflater;

    Gson gson = new Gson();


    public ReferFamilyMemberAdapter(Context context, List<JSONObject> memberRelationList) {
        this.context = context;
        this.memberRelationList = memberRelationList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return memberRelationList.size();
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
    public View getView(int position, View cellView, ViewGroup viewGroup) {
        Cell cell;
        if (cellView == null) {
            cell = new Cell();
            // With a null parent, the root's layout_ attributes from the XML are not applied to
            // the inflated row.
            cellView = inflater.inflate(R.layout.events_picker_item, null);
            cell.textView = (TextView) cellView.findViewById(R.id.row_title);
            cell.code = (TextView) cellView.findViewById(R.id.member_phone);
            cellView.setTag(cell);


        } else
            cell = (Cell) cellView.getTag();

        JSONObject object = memberRelationList.get(position);
        // name is a field, so if a key is missing it is rebuilt from whichever parts are present
        // rather than keeping the text of the last bound row.
        try {
            // getString throws JSONException when the key is absent, which sends control to the
            // fallback below.
            name = object.getString("firstName");
            name = name + " " + object.getString("lastName");
            Log.d(TAG,"Name==>"+name);
        } catch (JSONException e) {
            e.printStackTrace();
            // Example: firstName "Ana" with no lastName gives "Ana " from optString's empty
            // default, trimmed to "Ana"; with both keys missing the title becomes empty.
            name = (object.optString("firstName") + " " + object.optString("lastName")).trim();
        }
        cell.textView.setText(name);

        return cellView;
    }

    static class Cell {
        public TextView textView;
        public TextView code;
    }
}
