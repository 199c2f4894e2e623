/*
 * Lists loans as cards with the amount, outstanding balance, per-day instalment, start date and
 * description. A tapped loan's id goes to the hosting Context, which must implement OnCallBack.
 * update swaps in a new list and redraws all rows.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Loan;
import com.google.gson.Gson;

import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.ViewHolder> {

    private static final String TAG = "LoanAdapter";

    Gson gson = new Gson();
    private List<Loan> loanList;
    OnCallBack callback;

    private Context context;

    public LoanAdapter(Context context, List<Loan> loanList) {
        this.context = context;
        this.loanList = loanList;

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public int getItemCount() {
        return this.loanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Any exception while filling the row is caught and printed. Fields set before it keep
        // their new text, and later fields and the click listener keep whatever the recycled
        // holder last had.
        try {
            final Loan item = this.loanList.get(i);

            // Concatenating with "" turns the numbers into text; an int passed straight to setText
            // would be taken as a string resource id.
            viewHolder.amount.setText(""+item.getLoanAmount());
            // Outstanding is the loan amount minus the amount paid, so 1000 with 250 paid shows
            // 750.
            viewHolder.outstanding.setText(""+(item.getLoanAmount() - item.getLoanPaidAmount()));
            viewHolder.perDayValue.setText(""+item.getPerDayInstallment());
            viewHolder.startDate.setText(CommonHelper.formatDate(item.getCreatedOn()));
            viewHolder.description.setText(item.getDescription());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured per bind, so each click reports the loan the row was last
                    // bound to.
                    callback.openData(item.getId());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(context).
                inflate(R.layout.loan_card, null);

        return new ViewHolder(itemView);
    }

    /**
     * Replaces the list reference rather than merging, then redraws every row.
     */
    public void update(List<Loan> items) {
        this.loanList = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amount;
        TextView outstanding;
        TextView startDate;
        TextView description;
        TextView perDayValue;
        ImageView imageView;
        TextView type;


        public ViewHolder(View view) {
            super(view);

            amount = (TextView) view.findViewById(R.id.amount_value);
            perDayValue = (TextView) view.findViewById(R.id.per_day_value);
            startDate = (TextView) view.findViewById(R.id.start_date);
            description = (TextView) view.findViewById(R.id.description_value);
            outstanding = (TextView) view.findViewById(R.id.outstanding_value);
        }


    }

    public interface OnCallBack{
        void openData(int id);
    }
}
