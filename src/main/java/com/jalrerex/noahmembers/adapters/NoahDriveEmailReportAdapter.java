/*
 * Lists email report entries held as JSON objects, one per row, binding file name, sender, time
 * and the recipient addresses joined into one label. Binding the last row asks the host for more
 * unless a load is pending or setDataFinish(false) was called. updateList then swaps in the new
 * list, clears the loading flag and refreshes. Tapping a row passes that entry's "id" to the host.
 * The Context must implement OnCallBack, or the constructor throws.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row is a JSON object that reads senderName, ISTTime, file and emails. A missing key is shown
 * as a blank field.
 */
public class NoahDriveEmailReportAdapter extends RecyclerView.Adapter<NoahDriveEmailReportAdapter.EmailReportViewHolder> {

    /**
     * Host context cast in the constructor; it receives load-more requests and row taps.
     */
    OnCallBack callback;
    private ArrayList<JSONObject> data;
    /**
     * Taken from NotificationAdapter's class name, so this adapter logs under that tag.
     */
    private static final String TAG = NotificationAdapter.class.getSimpleName();
    Gson gson = new Gson();
    int limit = 20;
    private Context context;
    /**
     * Set when a load-more request goes out; updateList clears it.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;

    /**
     * Passing false stops every further load-more request from bind.
     */
    public void setDataFinish(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public NoahDriveEmailReportAdapter(ArrayList<JSONObject> data, int limit, Context context) {
        this.data = data;
        this.limit = limit;
        this.context = context;
        // Serialises the whole list with Gson for the log on every construction.
        Log.d(TAG, "NotificationAdapter: Data :" + gson.toJson(data));
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public EmailReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.email_report_card, parent, false);
        EmailReportViewHolder holder = new EmailReportViewHolder(view);
        return holder;
    }

    public class EmailReportViewHolder extends RecyclerView.ViewHolder {

        private TextView mFileName;
        TextView createdDate;
        private TextView sender;
        TextView recivedBy;
        ImageView fileIcon;

        public EmailReportViewHolder(View itemView) {
            super(itemView);
            mFileName = itemView.findViewById(R.id.file_name);
            fileIcon = itemView.findViewById(R.id.file_icon);
            createdDate = itemView.findViewById(R.id.created_on);
            sender = itemView.findViewById(R.id.created_by);
            recivedBy = itemView.findViewById(R.id.recevied_email_by);

        }
    }


    @Override
    public void onBindViewHolder(EmailReportViewHolder holder, int position) {

        // A JSONException skips all the remaining steps, so the holder keeps the text from
        // whatever row it last showed.
        try {
            Log.d(TAG, "onBindViewHolder: Data : " + data.get(position));
            // optString yields an empty string for a missing key, so the label goes blank instead
            // of throwing.
            String senderName = data.get(position).optString("senderName");
            String istTime = data.get(position).optString("ISTTime");
            // Null when "file" is missing or is not an object; the file name then stays empty.
            JSONObject file = data.get(position).optJSONObject("file");
            String fileName = "";
            if (file != null && file.has("name")) {
                if (!file.getString("name").equals("")) {
                    fileName = file.getString("name");
                }
            }

            JSONArray jsonArray = data.get(position).optJSONArray("emails");
            // A missing or non-array "emails" becomes an empty array, so the length checks below
            // still work.
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            ArrayList<String> emailList = new ArrayList<String>();
            String email = "";
            // Several addresses are joined with " , ", so ["a","b"] becomes "a , b". One address
            // is shown as is. An empty or missing array leaves the label blank.
            if (jsonArray.length() > 1) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    emailList.add(jsonArray.get(index).toString());
                }
                email = TextUtils.join(" , ", emailList);
            } else if (jsonArray.length() == 1) {
                email = jsonArray.get(0).toString();
            }


            Log.d(TAG, "onBindViewHolder: FILE : " + file);
            Log.d(TAG, "onBindViewHolder: email : " + email);
            Log.d(TAG, "onBindViewHolder: sender : " + senderName);
            holder.recivedBy.setText(email);
            holder.sender.setText(senderName);
            holder.mFileName.setText(fileName);
            holder.createdDate.setText(istTime);

            Log.d(TAG, "onBindViewHolder: DATASIZE : " + data.size());
            Log.d(TAG, "onBindViewHolder: POSITION  : " + position);
            // Fires only on the last row; with 20 rows that is position 19. The flags keep it to
            // one request per page.
            if (position == (data.size() - 1) && isMoreDataAvailable && !isLoading && callback != null) {
                isLoading = true;
                Log.d(TAG, " Notifications  LOAD MORE........");
                callback.onLoadMoreComment();
            }
            // The id is read when the tap happens, using the position captured here. A missing or
            // non-integer "id" is printed and nothing opens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        try {
                            callback.openEmailDetails(data.get(position).getInt("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "onBindViewHolder: " + e.getMessage());
        }
    }

    /**
     * Implemented by the host Context; both methods are called only while callback is set.
     */
    public interface OnCallBack {
        void onLoadMoreComment();
        void openEmailDetails(int id);
    }

    /**
     * Resets loading so the last row of the new list can request the next page, then redraws all
     * rows.
     */
    public void updateList(ArrayList<JSONObject> data ) {
        isLoading = false;
        this.data = data;
        notifyDataSetChanged();
    }

}
