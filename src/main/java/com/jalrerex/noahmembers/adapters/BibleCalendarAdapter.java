/*
 * Shows BibleCalendar days in a RecyclerView. Today's date gets a filled pill, the selected day
 * gets an active border and finished days get a marker. The hosting Context must implement
 * OnCallBack, or construction throws. A tap makes that day the selected entry, rebinds the list
 * and passes the day and its position to openDetail. update swaps in a whole new list.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.BibleCalendar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BibleCalendarAdapter extends RecyclerView.Adapter<BibleCalendarAdapter.ViewHolder> {
    private List<BibleCalendar> daysList;
    private Context context;
    OnCallBack callback;
    int memberId = 0;
    int uid = 0;
    private static final String TAG = GlobalDataAdapter.class.getSimpleName();
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;

    public BibleCalendarAdapter(Context context, ArrayList<BibleCalendar> listData) {
        this.context = context;
        this.daysList = listData;
        // The context doubles as the click receiver, so the adapter can only be built from a
        // component that implements OnCallBack; any other context stops construction with a
        // RuntimeException.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        uid = sharedPreferences.getInt("UID", 0);
    }

    /**
     * Sets selected to 1 on every entry whose id equals day's id and to 0 on all others, then
     * rebinds the whole list. If several entries share that id, all of them end up selected; if
     * none match, none are selected.
     */
    private void updateList(BibleCalendar day) {
        for (int i = 0; i < daysList.size(); i++) {
            if (daysList.get(i).getId() != day.getId()) {
                daysList.get(i).setSelected(0);
            } else {
                daysList.get(i).setSelected(1);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return daysList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BibleCalendar day = daysList.get(position);
        holder.bind(day, position);
    }

    @Override
    public BibleCalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bible_calendar_item, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView name, dateStr;
        ImageView completeMarker;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            name = (TextView) itemView.findViewById(R.id.day_item);
            dateStr = (TextView) itemView.findViewById(R.id.date_str);
            completeMarker = (ImageView) itemView.findViewById(R.id.complete_marker);
        }

        public void bind(final BibleCalendar day, final int position) {
            name.setText(day.getName());
            dateStr.setText(day.getDate());
            // Today's date and the day's raw date pass through the same helper and are compared
            // for exact equality; only a match gets the black pill with white text.
            long currentDate = CommonHelper.getTimestampForBibleSchool(CommonHelper.getCurrentDateInGMT());
            long rawDate = CommonHelper.getTimestampForBibleSchool(day.getRawDate());
            if (currentDate == rawDate) {
                dateStr.setBackground(context.getDrawable(R.drawable.pill));
                dateStr.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.black)));
                dateStr.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // Each branch sets background, tint and text colour, so a recycled holder that
                // last showed today does not keep the pill.
                dateStr.setBackground(null);
                dateStr.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
                dateStr.setTextColor(Color.parseColor("#999999"));
            }
            Drawable border = null;
            // Only the value 1 gives the active border; any other value, including the 0 written
            // by updateList, gives the black border.
            if (day.getSelected() == 1) {
                border = context.getDrawable(R.drawable.border_white_active);
            } else {
                border = context.getDrawable(R.drawable.border_black);
            }

            itemLayout.setBackground(border);
            if (day.getIsComplete() == 1) {
                completeMarker.setVisibility(View.VISIBLE);
            } else {
                completeMarker.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateList(day);
                    // The border is set at once on this holder; the rebind triggered inside
                    // updateList then draws the same active border, because this day is now marked
                    // selected.
                    Drawable border = context.getDrawable(R.drawable.border_white_active);
                    itemLayout.setBackground(border);
                    // The second argument is always 1 here, and position is the one captured when
                    // this holder was bound.
                    callback.openDetail(day, 1, position);
                }
            });
        }
    }

    /**
     * Replaces the list reference and redraws every row; the selection flags come with the new
     * objects.
     */
    public void update(List<BibleCalendar> data) {
        daysList = data;
        notifyDataSetChanged();
    }

    public interface OnCallBack {
        void openDetail(BibleCalendar day, int noOfItems, int position);
    }

}
