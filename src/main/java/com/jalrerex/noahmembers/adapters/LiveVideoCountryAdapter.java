/*
 * Lists countries of live-video viewers with a viewer count, and shows a full country name when
 * the stored value matches a known country code. The code-to-name table is built once in the
 * constructor from a Base64-encoded JSON string resource and is only read afterwards, during
 * binding.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.LiveVideoCountry;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveVideoCountryAdapter extends RecyclerView.Adapter<LiveVideoCountryAdapter.ViewHolder> {
    private Context context;
    private static final String TAG = "LiveVideoCountryAdapter";
    /**
     * Keyed by each entry's "code", with its "name" as value; a later entry with the same code
     * replaces the earlier one.
     */
    private HashMap<String, String> allCountriesList;
    private List<LiveVideoCountry> countryList;
    Gson gson = new Gson();

    public LiveVideoCountryAdapter(Context context, List<LiveVideoCountry> list) {
        this.context = context;
        this.countryList = list;

        // Any failure while decoding or parsing is caught and logged. The map keeps whatever
        // entries were added before the failure, possibly none, and binding falls back to raw
        // values for the rest.
        try {
            allCountriesList = new HashMap<String, String>();
            String countries = readEncodedJsonString(context);
            Log.d(TAG, "countrArray");
            Log.d(TAG, countries);
            JSONArray countrArray = new JSONArray(countries);
            for (int i = 0; i < countrArray.length(); i++) {
                JSONObject jsonobject = countrArray.getJSONObject(i);
                String name = jsonobject.getString("name");
                // getString throws JSONException when dial_code is missing, so an entry without it
                // stops the loop there even though its value is not kept.
                jsonobject.getString("dial_code");
                String key = jsonobject.getString("code");
                allCountriesList.put(key, name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "UYTRUWYETRUWYETRUWYETRUWYERTWUEYRTWUEYRTWUYERT");
        }


    }
    private static String readEncodedJsonString(Context context) throws UnsupportedEncodingException {
        String base64EncodedString = context.getResources().getString(R.string.countries_code);
        // The resource is Base64-decoded with default flags and read as UTF-8 text, which must
        // form a JSON array.
        byte[] decodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT);
        return new String(decodedBytes, "UTF-8");
    }
    @Override
    public int getItemCount() {
        return countryList.size();
    }

    @Override
    public void onBindViewHolder(LiveVideoCountryAdapter.ViewHolder viewHolder, final int i) {
        LiveVideoCountry country = countryList.get(i);
        viewHolder.bind(country, i);
    }

    @Override
    public LiveVideoCountryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(context).
                inflate(R.layout.livevideo_country_list, null);

        return new LiveVideoCountryAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView countryName, visitCount;

        public ViewHolder(View view) {
            super(view);

            countryName = (TextView) view.findViewById(R.id.country_name);
            visitCount = (TextView) view.findViewById(R.id.visitCount);

        }

        public void bind(LiveVideoCountry country, int i) {
            Log.d(TAG, gson.toJson(country));
            // Shows the mapped name when the stored value is a known code, and the stored value
            // itself otherwise; the count gets " people" appended, so 12 shows as "12 people".
            if(allCountriesList.containsKey(country.getCountryName())) {
                countryName.setText(allCountriesList.get(country.getCountryName()));
            } else {
                countryName.setText(country.getCountryName());
            }
            visitCount.setText(country.getCount()+" people");
        }
    }
}
