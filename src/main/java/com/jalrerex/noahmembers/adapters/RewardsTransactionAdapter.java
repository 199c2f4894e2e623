/*
 * Shows reward transactions in a RecyclerView, each card holding a formatted date and an amount.
 * The constructor requires the context to implement OnCallBack and throws otherwise.
 * onBindViewHolder parses the stored "yyyy-MM-dd HH:mm:ss" text and rebuilds it as day, month name
 * and year. Any failure while binding is caught and printed, so a bad record does not stop the
 * list from drawing.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.RewardsTransaction;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RewardsTransactionAdapter extends RecyclerView.Adapter<RewardsTransactionAdapter.ViewHolder> {
    private static final String TAG = RewardsTransactionAdapter.class.getSimpleName();
    private ArrayList<RewardsTransaction> data;
    Gson gson = new Gson();
    private Context context;
    int limit = 20;
    OnCallBack callback;
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;

    public interface OnCallBack {


    }


    public RewardsTransactionAdapter(ArrayList<RewardsTransaction> data, Context context) {
        this.data = data;
        this.context = context;

        Log.d(TAG, "size:" + data.size());
        // Construction fails with a RuntimeException unless the context implements OnCallBack.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RewardsTransactionAdapter.ViewHolder holder, int i) {
        // The outer catch means an exception leaves the row only partly bound instead of
        // propagating out of the bind.
        try {
            Log.d(TAG, "onBindViewHolder: " + data.get(i));
            // Built without a Locale, so it uses the device default and the month name below
            // follows that locale.
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = null;
            if (data.get(i).getDate() != null) {
                try {
                    newDate = spf.parse(data.get(i).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The pattern changes only when a date string exists; if parsing failed, newDate
                // stays null and the date view is cleared below.
                spf.applyPattern("dd");
            }

            // With a null or unparsable date, the date view is cleared.
            if (newDate != null) {
                // The one formatter is reused with three patterns in turn: a day of 5 shows as
                // "05", followed by the full month name and the four-digit year, joined by spaces.
                String date = spf.format(newDate);
                spf.applyPattern("MMMM"); //February
                String month = spf.format(newDate);
                spf.applyPattern("yyyy");
                String year = spf.format(newDate);
                holder.date.setText(date + " " + month + " " + year);
            } else {
                holder.date.setText("");
            }
            // "%.2f" rounds to two decimals, e.g. 12.5 becomes "12.50", using the default locale's
            // decimal separator.
            holder.amount.setText(String.format("%.2f", data.get(i).getAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RewardsTransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rewards_transaction_card, parent, false);
        RewardsTransactionAdapter.ViewHolder vh = new RewardsTransactionAdapter.ViewHolder(v); // pass the view to View Holder
        return vh;
    }


    /**
     * An inner class holding the two text views that onBindViewHolder fills for each card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView date;
        private TextView amount;


        public ViewHolder(View view) {
            super(view);    // standard view holder pattern
            Log.d(TAG, "RewardsTransactionViewHolder: ");
            // get the reference of item view's

            date = (TextView) view.findViewById(R.id.transaction_date);
            amount = (TextView) view.findViewById(R.id.transaction_amt);


        }
    }
}
