/*
 * Shows salary slips in a RecyclerView as cards with the slip number, date range, grand total,
 * processed status and processed date. Tapping a card calls openDetails on the context with the
 * slip's id, staff id and end date. The constructor requires the context to implement OnCallback
 * and throws a RuntimeException otherwise. update swaps in a new list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.SalarySlip;
import com.google.gson.Gson;

import java.util.List;

public class SalarySlipAdapter extends RecyclerView.Adapter<SalarySlipAdapter.ViewHolder> {
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    List<SalarySlip> salarySlipList;
    Gson gson = new Gson();
    ZDBHelper dBHelper = new ZDBHelper();
    LayoutInflater inflater;
    private static final String TAG = SalarySlipAdapter.class.getSimpleName();
    private Context context;
    OnCallback callbak;

    public interface OnCallback {
        void openDetails(int salaryId, int staffId, String endDate);


    }

    public SalarySlipAdapter(Context context, List<SalarySlip> salarySlipList) {

        this.context = context;
        this.salarySlipList = salarySlipList;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The context itself is the click target, so only a context implementing OnCallback can
        // build this adapter.
        if (context instanceof OnCallback) {
            callbak = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }


    }

    @Override
    public int getItemCount() {
        return salarySlipList.size();

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SalarySlip salarySlip = salarySlipList.get(position);
        Log.d(TAG, "salarySlip::" + gson.toJson(salarySlip) + " " + salarySlip.getStaffId());
        holder.bind(salarySlip, position);
        // A new listener is set on every bind and captures that position's slip, so a recycled
        // card always reports the slip it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbak.openDetails(salarySlip.getId(), salarySlip.getStaffId(), salarySlip.getEndDate());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the card root's layout_ attributes from the XML are not
        // applied.
        View cellView = LayoutInflater.from(context).inflate(R.layout.salary_slip_card, null);
        return new ViewHolder(cellView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView slipId, startDate, endDate, amount, isProcessed, processedDateLabel, processedDateValue;

        public ViewHolder(View view) {
            super(view);

            slipId = (TextView) view.findViewById(R.id.slip_id);
            startDate = (TextView) view.findViewById(R.id.start_date);
            endDate = (TextView) view.findViewById(R.id.end_date);
            amount = (TextView) view.findViewById(R.id.amount);
            isProcessed = (TextView) view.findViewById(R.id.is_processed_value);

            processedDateValue = (TextView) view.findViewById(R.id.processed_date);
            processedDateLabel = (TextView) view.findViewById(R.id.processed_date_label);
        }

        public void bind(final SalarySlip slip, int position) {
            // Example: a slip id of 42 is shown as "#42".
            slipId.setText("#" + slip.getId());
            startDate.setText(CommonHelper.formatDate(slip.getStartDate()));
            endDate.setText(CommonHelper.formatDate(slip.getEndDate()));

            // Concatenated with "" so the value's plain string form is shown, with no fixed number
            // of decimals.
            amount.setText(slip.getGrandTotal() + "");
            // Only a value of exactly 1 counts as processed; any other value, such as 0 or 2, is
            // shown as "Unprocessed".
            if (slip.getIsProcessed() == 1) {
                isProcessed.setVisibility(View.VISIBLE);
                isProcessed.setTextColor(context.getResources().getColor(R.color.blue_overlay));
                isProcessed.setText("Processed");
            } else {

                isProcessed.setTextColor(context.getResources().getColor(R.color.red));
                isProcessed.setVisibility(View.VISIBLE);
                isProcessed.setText("Unprocessed");


            }
            // getProcessedOn() must not be null here; an empty string hides both the label and the
            // value.
            if (!slip.getProcessedOn().equals("")) {
                // Both branches set visibility explicitly, so a recycled card does not keep the
                // previous slip's hidden or shown state.
                processedDateLabel.setVisibility(View.VISIBLE);
                processedDateValue.setVisibility(View.VISIBLE);
                processedDateValue.setText(CommonHelper.formatDate(slip.getProcessedOn()));
            } else {
                processedDateLabel.setVisibility(View.GONE);
                processedDateValue.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * against the new list.
     */
    public void update(List<SalarySlip> salarySlipList) {
        Log.d(TAG, "update:" + 1 + " ");
        this.salarySlipList = salarySlipList;
        notifyDataSetChanged();

    }
}
