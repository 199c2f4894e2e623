/*
 * Displays notification JSON objects in a RecyclerView and asks the hosting Context for more when
 * the last row is bound. The host must implement OnCallBack, which receives load-more requests and
 * row taps. It answers a load by calling updateList, which clears the isLoading guard. Each bind
 * reads title, message, an optional photoUrl and an optional created_at from the row's JSONObject,
 * linkifies the message and loads the photo with Glide. setDataFinish sets the flag that allows or
 * blocks further load-more requests.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAdapter  extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private static final String TAG = NotificationAdapter.class.getSimpleName();
    private ArrayList<JSONObject> data;
    private Context context;
    Gson gson = new Gson();

    int limit = 20;
    /**
     * Set when a load-more request is sent and cleared only by updateList, so the last row can be
     * rebound many times while a request is pending without sending another.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;
    OnCallBack callback;
    /**
     * The list reference is stored as given, so removeItem changes the caller's list too; the
     * constructor throws if context does not implement OnCallBack.
     */
    public NotificationAdapter(ArrayList<JSONObject> _data, int limit, Context context) {
        this.data = _data;
        this.limit = limit;
        this.context = context;
        Log.d(TAG, "NotificationAdapter: Data :"+gson.toJson(data));

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Returns the current list reference, which is the one passed to the constructor or to the
     * latest updateList call.
     */
    public ArrayList<JSONObject> getData() {
        return data;
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {

        try {
            String img_url = "";
            // getString throws JSONException when title or message is missing; the catch below
            // logs it, and the rest of this bind, including the click listener, is skipped.
            String title = data.get(position).getString("title");
            String message = data.get(position).getString("message");

            if (data.get(position).has("photoUrl")) {
                 img_url = data.get(position).getString("photoUrl");
            }

            String createdDate = "";
            if (data.get(position).has("created_at")) {
                 createdDate = data.get(position).getString("created_at");
            }
            // Image views start hidden on every bind because holders are recycled; they are shown
            // again only when this row has a non-empty photoUrl.
            holder.imageContainer.setVisibility(View.GONE);
            holder.notificationImg.setVisibility(View.GONE);
            holder.mTitle.setText(title);
            holder.mMessage.setText(message);
            // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in
            // the message into clickable links.
            Linkify.addLinks(holder.mMessage, Linkify.ALL);

            // The date text is set when created_at is present and non-empty, and cleared otherwise.
            if (!createdDate.equals("") && !createdDate.isEmpty()){
                holder.createdDate.setText(CommonHelper.chatFormatDateTime(createdDate));
            } else {
                holder.createdDate.setText("");
            }



            Log.d(TAG, "onBindViewHolder: Image : "+img_url);
            if (!img_url.equals("") && !img_url.isEmpty()) {
                holder.imageContainer.setVisibility(View.VISIBLE);
                holder.notificationImg.setVisibility(View.VISIBLE);
                // The placeholder and the error image are both the daily_prayers drawable,
                // center-cropped to fill the view.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(img_url).
                        into(holder.notificationImg);
            }



            Log.d(TAG, "onBindViewHolder: DATASIZE : "+data.size() );
            Log.d(TAG, "onBindViewHolder: POSITION  : "+position);
            // Load-more fires only on the last position: with 20 rows, binding position 19 sends
            // one request if more data is available and none is already in flight.
            if (position == (data.size() -1) && isMoreDataAvailable && !isLoading){
                if(callback != null){
                    isLoading = true;
                    Log.d(TAG, " Notifications  LOAD MORE........");
                    callback.onLoadMoreComment();
                }

            }

            // The click hands the host the object at the holder's current adapter position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position captured at bind time goes stale after removeItem shifts rows,
                    // so the holder's current position is used, and taps at NO_POSITION are
                    // ignored.
                    int currentPosition = holder.getAdapterPosition();
                    if(callback != null && currentPosition != RecyclerView.NO_POSITION) {
                        callback.openNotification(data.get(currentPosition));
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "onBindViewHolder: "+e.getMessage());
        }

    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        NotificationViewHolder rcv = new NotificationViewHolder(itemLayoutView);
        return rcv;
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle, mMessage;
        ImageView notificationImg;
        TextView createdDate;
        RelativeLayout imageContainer;
        public NotificationViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.notification_title);
            mMessage = (TextView) itemView.findViewById(R.id.notification_message);
            imageContainer  = itemView.findViewById(R.id.picture_container);
            notificationImg = itemView.findViewById(R.id.notification_photo);
            createdDate = itemView.findViewById(R.id.notification_date);
        }


    }

    /**
     * Removes the entry from the shared list and animates only that row away; position must be
     * within the list or remove throws.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void updateList(ArrayList<JSONObject> newlist) {
        isLoading = false;
        this.data = newlist;
        notifyDataSetChanged();
    }

    /**
     * Stores the argument directly as isMoreDataAvailable, so passing false stops all further
     * load-more requests.
     */
    public void setDataFinish(boolean isFinished){
        this.isMoreDataAvailable = isFinished;
    }

    /**
     * After onLoadMoreComment, isLoading stays true and no further requests are made until the
     * host calls updateList.
     */
    public interface OnCallBack {
        void openNotification(JSONObject jsonObject);
        void onLoadMoreComment();
    }
}
