/*
 * Renders the title row of an expandable month section and toggles the section open or closed. The
 * constructor works out the twelve month names and the current year. bind then turns a model's
 * numeric month and year strings into a label, adding the year only when it is not the current
 * one.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahPhotosNewModel;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NoahPhotosParentViewHolder extends ParentViewHolder {


    RecyclerView gridView;
    Context context;
    private static final String TAG = NoahPhotosParentViewHolder.class.getSimpleName();
    TextView title;
    RelativeLayout titleLayout;
    int currentYear;
    ArrayList<String> months;

    public NoahPhotosParentViewHolder(View itemView, Context context) {
        super(itemView);
        months = new ArrayList<>();
        this.context =context;
        currentYear = 0;
        titleLayout = itemView.findViewById(R.id.album_title);
        title = itemView.findViewById(R.id.album_name);

        // The day is set to 1 before each month so that a late day of the month cannot roll a
        // shorter month over into the next one.
        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, i);
            currentYear = cal.get(Calendar.YEAR);
            String month_name = month_date.format(cal.getTime());
            months.add(month_name);
        }


        // Only the title layout toggles expansion; isExpanded, expandView and collapseView come
        // from ParentViewHolder.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpanded()) {
                    collapseView();
                } else {
                    expandView();
                }
            }
        });

    }

    public void bind(NoahPhotosNewModel model){

        String month = model.getMonth();
        String Year = model.getYear();
        // Month "1" maps to index 0. Values outside 1 to 12 throw IndexOutOfBoundsException, and a
        // non-numeric month, or the year below, throws NumberFormatException.
        String monthNAme = months.get(Integer.parseInt(month) - 1);
        Log.d(TAG, "bind: monthNAme::" + monthNAme);

        if(Integer.parseInt(Year) != currentYear){
            monthNAme = monthNAme +" "  +Year;
        }

        title.setText(monthNAme);
    }


    /**
     * Returning false turns off whole-row toggling, which leaves the title layout listener as the
     * single trigger.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
        }
    }
}
