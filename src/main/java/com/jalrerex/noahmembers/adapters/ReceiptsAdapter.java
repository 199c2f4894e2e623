/*
 * Shows donation receipts in a RecyclerView with the date, member number, receipt number, payment
 * mode, a status icon, a currency icon and the amount. A tap on a receipt with status 1 asks the
 * Context, which must implement OnCallBack, to open its details. Each row also has a hide control.
 * It runs a confirm dialog, then a blocking progress dialog, then a POST to "member/hideReceipt"
 * sent through dbHelper. On success the local receipts row is flagged isHiddenByMember = 1 and the
 * item is dropped from the list. Network callbacks arrive off the UI thread and post their work
 * back by casting the context to Activity, so the context must be an Activity as well as an
 * OnCallBack.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Receipts;
import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Response;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.Call;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ViewHolder> {
    static final String TAG = ReceiptsAdapter.class.getSimpleName();
    /**
     * Builds and sends the asynchronous hide request.
     */
    ZDBHelper dbHelper = new ZDBHelper();
    Gson gson = new Gson();

    Context context;
    List<Receipts> receipts;
    LayoutInflater inflater;
    /**
     * This is loaded once in the constructor and applied to the status and currency views, so that
     * the fa_* string resources draw as icons.
     */
    Typeface fontAwesomeFont;

    OnCallBack callback;

    /**
     * Construction throws unless the context implements OnCallBack. Database.initiate runs here,
     * before any row's hide flow can call Database.exeUpdateQuery.
     */
    public ReceiptsAdapter(Context context, List<Receipts> receipts) {
        this.context = context;
        this.receipts = receipts;

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        Database.initiate(context);
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    @Override
    public void onBindViewHolder(ReceiptsAdapter.ViewHolder holder, int position) {
        final Receipts receipt = receipts.get(position);
        holder.bind(receipt, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only receipts with status 1 react to a tap. A tap on any other receipt does
                // nothing.
                if (receipt.getStatus() == 1) {
                    Log.d("DonationsDetails", "STEP 1");
                    callback.openDonationDetails(receipt.getId(), receipt.getMinistryId());
                }
            }
        });
    }


    @Override
    public ReceiptsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the RecyclerView does not resolve the root
        // layout params from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.receipt_list_item, null);
        return new ReceiptsAdapter.ViewHolder(view);
    }

    /**
     * The given list reference replaces the current one, and every row is rebound.
     */
    public void update(List<Receipts> receipts) {
        this.receipts = receipts;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView memberName;
        public TextView memberNumber;
        public TextView receiptNumber;
        public TextView donationMode;
        public TextView donationStatus;
        public TextView donationCurrency;
        public TextView donationAmount;
        public TextView hideDonation;

        public ViewHolder(View itemView) {
            super(itemView);

            memberName = (TextView) itemView.findViewById(R.id.member_name);
            memberNumber = (TextView) itemView.findViewById(R.id.member_number);
            receiptNumber = (TextView) itemView.findViewById(R.id.receipt_number);
            donationMode = (TextView) itemView.findViewById(R.id.donation_mode);
            donationStatus = (TextView) itemView.findViewById(R.id.donation_status);
            donationCurrency = (TextView) itemView.findViewById(R.id.donation_inr_icon);
            donationAmount = (TextView) itemView.findViewById(R.id.donation_amount);
            hideDonation = (TextView) itemView.findViewById(R.id.hide_donation);
        }

        /**
         * The parameter named receipts is a single receipt and hides the adapter's list field.
         * That is why the success path removes from the list through
         * ReceiptsAdapter.this.receipts.
         */
        public void bind(final Receipts receipts, final int position) {
            memberName.setText(CommonHelper.formatFullDate(receipts.getCreatedAt()));
            memberNumber.setText(receipts.getMemberNumber());
            receiptNumber.setText("#" + receipts.getId());
            // Payment types 1 to 5 map to the labels below. Any other value sets no text in this
            // call.
            if (receipts.getPaymentType() == 1) {
                donationMode.setText("CASH");
            } else if (receipts.getPaymentType() == 2) {
                donationMode.setText("CHEQUE");
            } else if (receipts.getPaymentType() == 3) {
                donationMode.setText("ONLINE");
            } else if (receipts.getPaymentType() == 4) {
                donationMode.setText("ONLINE INT");
            } else if (receipts.getPaymentType() == 5) {
                donationMode.setText("PayTM");
            }

            // Status 1 shows a green check icon. Every other status shows a red exclamation icon.
            if (receipts.getStatus() == 1) {
                donationStatus.setText(context.getString(R.string.fa_check_circle));
                donationStatus.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
            } else {
                donationStatus.setText(context.getString(R.string.fa_exclamation_circle));
                donationStatus.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));
            }

            // toPlainString writes the amount without an exponent. For example, a value held as
            // 1E+3 displays as "1000".
            BigDecimal bd = new BigDecimal(receipts.getAmount());
            donationAmount.setText(bd.toPlainString());
            // Only payment type 4, shown as "ONLINE INT", gets the dollar icon. All other types
            // get the rupee icon.
            if (receipts.getPaymentType() == 4) {
                donationCurrency.setText(context.getString(R.string.fa_usd));
            } else {
                donationCurrency.setText(context.getString(R.string.fa_inr));
            }
            donationCurrency.setTypeface(fontAwesomeFont);
            donationStatus.setTypeface(fontAwesomeFont);

            hideDonation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The receipt id and the position are captured when the row is bound, and the
                    // whole hide flow below uses these captured values.
                    final int id = receipts.getId();
                    MaterialDialog.Builder d = new MaterialDialog.Builder(context);
                    d.title(R.string.hide_option);
                    d.content(R.string.content_dialog_on_hide_receipt);
                    d.positiveText(R.string.hide_option);
                    d.negativeText(R.string.dialog_option_cancel);
                    d.cancelable(true);
                    d.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The request body is {"receiptId": id}. A failure from put is only
                            // logged, and the request is still sent.
                            JSONObject params = new JSONObject();
                            try {
                                Log.d(TAG, "LOCATION PARAMETERS");
                                Log.d(TAG, "Receipt Id:" + id);
                                params.put("receiptId", id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The progress dialog cannot be cancelled by the user. Each outcome
                            // path below dismisses it explicitly, including network failure, a
                            // non-success status, a parse error and a synchronous throw.
                            final MaterialDialog.Builder b = new MaterialDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme));
                            b.content("Hiding ...");
                            b.progress(true, 0);
                            b.cancelable(false);
                            b.progressIndeterminateStyle(true);
                            final MaterialDialog addLocationDialog = b.show();

                            try {
                                // enqueue returns at once and runs the callbacks on an OkHttp
                                // background thread. Every UI change therefore goes through
                                // runOnUiThread, which needs context to be an Activity.
                                dbHelper.formSubmit(context, "member/hideReceipt", params, "POST").enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, final IOException e) {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                addLocationDialog.dismiss();
                                                Toast.makeText(context, "Could not connect, Please try after some time",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) {
                                        try {
                                            // The body is read into a string before it is parsed.
                                            // A missing body or missing "status" field throws and
                                            // falls into the generic catch below.
                                            final String data = response.body().string();
                                            response.body().close();
                                            Log.d(TAG, data);
                                            final JSONObject object = new JSONObject(data);
                                            String status = object.getString("status");

                                            // matches treats "success" as a regex that must match
                                            // the whole string, so only a status of exactly
                                            // "success" counts as success.
                                            if (status.matches("success")) {
                                                ((Activity) context).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The row is marked hidden in the local "receipts"
                                                        // table by setting isHiddenByMember to 1, matched by
                                                        // the numeric id.
                                                        ContentValues c = new ContentValues();
                                                        c.put("isHiddenByMember", 1);
                                                        Database.exeUpdateQuery("receipts", c, "id = " + id);
                                                        addLocationDialog.dismiss();
                                                        // The adapter removes the item at the position
                                                        // captured at bind time and then refreshes every
                                                        // row.
                                                        notifyItemRemoved(position);
                                                        ReceiptsAdapter.this.receipts.remove(position);
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                            } else {
                                                ((Activity) context).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            addLocationDialog.dismiss();
                                                            // On a non-success status the server's "errors"
                                                            // string is shown. If that field is absent, the
                                                            // progress dialog is already dismissed and the
                                                            // exception is only logged.
                                                            CommonHelper.showError(context, object.getString("errors"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        } catch (Exception e) {
                                            // Any failure while reading or parsing the response
                                            // ends here, and the user sees a generic toast.
                                            e.printStackTrace();
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addLocationDialog.dismiss();
                                                    Toast.makeText(context, "Could not hide receipt, Please try after some time",
                                                            Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                // These handlers cover a throw from formSubmit or enqueue before
                                // any callback runs, so the progress dialog is not left open.
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            } catch (Exception e) {
                                addLocationDialog.dismiss();
                                e.printStackTrace();
                            }

                        }
                    });
                    // Cancel only closes the confirm dialog, and no request is made.
                    d.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    d.build().show();
                }
            });
        }
    }

    /**
     * This must be implemented by the Context given to the constructor. It receives the tapped
     * receipt's id and ministry id.
     */
    public interface OnCallBack {
        void openDonationDetails(int id, int ministryId);
    }
}
