/*
 * Shows a JSON array of places as list rows, reading one of two element shapes picked by the
 * fromNoahPhotos flag given at construction. With 0, the name comes from
 * structured_formatting.main_text and the address from description. With 1, the name comes from
 * locationName and the address from the "address" field of the JSON string in locationData. The
 * hosting Context must implement OnCallBack, and tapping a row hands the tapped array element and
 * the flag back to it. Rows are recycled through a Cell holder kept in each view's tag.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationAdapter extends BaseAdapter {
    private static final String TAG = LocationAdapter.class.getSimpleName();

    JSONArray locations;
    OnCallBack callback;
    LayoutInflater inflater;
    private Context context;
    /**
     * Mode flag: 1 reads the locationName/locationData shape and 0 reads structured_formatting and
     * description. Any other value takes the second branch with main left empty, so only the
     * address line can show.
     */
    int fromNoahPhotos = 0;
    Gson gson = new Gson();

    /**
     * The array is kept by reference, so later changes to it show up on the next redraw. Throws
     * RuntimeException when the Context does not implement OnCallBack, so the adapter can only be
     * built from such a host.
     */
    public LocationAdapter(Context c, JSONArray arr,int fromNoahPhotoss) {
        context = c;
        locations = arr;
        this.fromNoahPhotos=fromNoahPhotoss;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        }
        else {
            throw new RuntimeException(
                    context.toString()
                            + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * One row per array element; an empty array gives an empty list.
     */
    public int getCount() {
        return locations.length();
    }

    /**
     * Returns null for every position, so code that needs a row's data reads locations directly,
     * as the row click handler does.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Holds the two text views so a recycled row skips the findViewById lookups.
     */
    static class Cell {
        public TextView locationName;
        public TextView locationAddress;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final Cell cell;
        // If the element can't be read, item and main stay empty objects. Every has() check below
        // is then false and the row is shown blank.
        JSONObject item = new JSONObject();
        JSONObject main = new JSONObject();
        try {
            // Each element must be a JSONObject for this cast to succeed.
            item = (JSONObject) locations.get(position);
            Log.d(TAG, "getView:i: "+position+" "+gson.toJson(item));
            // structured_formatting is read only in mode 0; in mode 1 main stays empty and is not
            // used.
            if(fromNoahPhotos==0 && item.has("structured_formatting")) {
                main = item.getJSONObject("structured_formatting");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (convertView == null) {

            cell = new Cell();
            // Inflated with a null parent, so the row is not attached here and the list adds it
            // itself.
            view = inflater.inflate(R.layout.location, null);
            cell.locationName = (TextView) view.findViewById(R.id.location_name);
            cell.locationAddress = (TextView) view.findViewById(R.id.loation_address);
            view.setTag(cell);
        } else {
            view = convertView;
            cell = (Cell) view.getTag();
        }

        // Text is set only for present, non-null, non-blank fields. Both fields are cleared first
        // so a recycled view does not keep the text of the row it last showed.
        try {
            cell.locationName.setText("");
            cell.locationAddress.setText("");
            if(fromNoahPhotos==1) {
                // The trim test treats a whitespace-only value like a missing one and leaves the
                // field empty.
                if(item.has("locationName") && !item.isNull("locationName") && !item.getString("locationName").trim().equals("") ) {
                    cell.locationName.setText(item.getString("locationName"));
                }
                if(item.has("locationData") && !item.isNull("locationData") && !item.getString("locationData").trim().equals("")) {
                    // locationData holds a JSON object encoded as a string. A missing "address"
                    // throws here, is caught below, and leaves the address text empty.
                    JSONObject j = new JSONObject(item.getString("locationData"));
                    cell.locationAddress.setText(j.getString("address"));
                }
            }
            else {
                if(main.has("main_text") && !main.isNull("main_text") && !main.getString("main_text").trim().equals("")) {
                    cell.locationName.setText(main.getString("main_text"));
                }
                if(item.has("description") && !item.isNull("description") && !item.getString("description").trim().equals("")) {
                    cell.locationAddress.setText(item.getString("description"));
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Set after the try block so a row whose fields failed to parse can still be tapped. The
        // element is read again from locations at tap time rather than reusing item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    callback.setLocation((JSONObject) locations.get(position),fromNoahPhotos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Implemented by the hosting Context. It receives the tapped element exactly as stored in the
     * array, along with the mode flag, so the receiver can tell which shape it holds.
     */
    public interface OnCallBack {
        void setLocation(JSONObject location,int fromNoahPhotos);

    }
}
