/*
 * Shows labels as cards, each filled with the label's colour and titled in black or white
 * depending on how bright that colour is. Tapping a card passes the label's int id to the hosting
 * Context, which must implement OnCallBack.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Label;
import com.google.gson.Gson;

import java.util.List;

public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.ViewHolder> {

    private static final String TAG = "LabelsAdapter";
    private static final String PREF_NAME = "USER_PREFERENCES";

    private Context context;
    /**
     * The list is held by reference, so item count and binding read the caller's current contents.
     */
    List<Label> labels;
    OnCallBack callback;
    Gson gson = new Gson();

    SharedPreferences sharedPreferences;

    public LabelsAdapter(Context context, List<Label> mLabels) {
        Log.d(TAG, "updatePhoto: INA3"+ mLabels);
        this.context = context;
        this.labels = mLabels;

        // The Context is the only callback source, so construction fails with a RuntimeException
        // when it does not implement OnCallBack.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * A fully transparent colour counts as bright; otherwise sqrt(0.241 R² + 0.691 G² + 0.068 B²)
     * must reach 200. For example blue #0000FF scores 66 and gets white text, while white scores
     * 255 and gets black text.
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

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        Label label = labels.get(i);

        Log.d(TAG, "onBindViewHolder: " + gson.toJson(label) + " " + labels.size());

        viewHolder.bind(label, i);

        // The listener captures this position's label, so a recycled holder gets a new listener
        // bound to its new item on every bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openDetails(label.getId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflating with a null parent means the card root's layout parameters from XML are not
        // applied.
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.label_card, null);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        RelativeLayout colorLayout;

        public ViewHolder(View view) {
            super(view);

            colorLayout = (RelativeLayout) view.findViewById(R.id.name_container);
            title = (TextView) view.findViewById(R.id.label_title);

        }

        public void bind(Label label, int position) {
            Log.d(TAG, "onBindViewHolder: " + gson.toJson(label));


            // parseColor throws IllegalArgumentException on an unparseable colour, so each label
            // needs a valid colour string; the same string is parsed again for the brightness test
            // and the background.
            int colorCode = Color.parseColor(label.getColor());

            Log.d(TAG, "bind: colorCode::" + colorCode);
            if (isBrightColor(Color.parseColor(label.getColor()))) {
                Log.d(TAG, "bind: isBrightColor:: true");
                title.setText(label.getTitle());
                title.setTextColor(Color.parseColor("#000000"));

            } else {
                Log.d(TAG, "bind: isBrightColor::" + colorCode);
                title.setText(label.getTitle());
                title.setTextColor(Color.parseColor("#FFFFFF"));
            }
            colorLayout.setBackgroundColor(Color.parseColor(label.getColor()));
        }
    }

    public interface OnCallBack{
        void openDetails(int id);
    }
}
