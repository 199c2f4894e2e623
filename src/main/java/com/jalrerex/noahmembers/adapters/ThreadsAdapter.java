/*
 * Shows chat thread cards with thread name, last message, formatted update time and a circular
 * picture. A tap passes the thread id to the host's OnCallBack.openDetail. The constructor
 * requires the host context to implement OnCallBack and opens the private USER_PREFERENCES shared
 * preferences. update swaps the list and redraws every card.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.ThreadModel;
import com.google.gson.Gson;

import java.util.List;

public class ThreadsAdapter extends RecyclerView.Adapter<ThreadsAdapter.ViewHolder> {
    private static final String TAG = ThreadsAdapter.class.getSimpleName();

    public Context context;
    OnCallBack callback;
    List<ThreadModel> threadsList;
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";

    public ThreadsAdapter(Context context, List<ThreadModel> threadsList) {
        this.context = context;
        this.threadsList = threadsList;

        // Construction throws unless the context implements OnCallBack, so callback is always set
        // for an adapter that exists.
        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallBack) context;
        }

        sharedPreferences = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView message;
        public ImageView threadImage;
        public TextView updateDate;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            message = (TextView) itemView.findViewById(R.id.message);
            threadImage = itemView.findViewById(R.id.thread_picture);
            updateDate = itemView.findViewById(R.id.update_date);
        }
    }

    @Override
    public int getItemCount() {
        return threadsList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ThreadModel thread = threadsList.get(position);

        holder.title.setText(thread.getName());
        holder.message.setText(thread.getLastMessage());
        holder.updateDate.setText(CommonHelper.formatThreadTime(thread.getUpdated()));
        Log.d(TAG, thread.getPicture() + " = PICTURE");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the thread's own id, not the adapter position.
                callback.openDetail(thread.getId());
            }
        });

        // A picture is loaded only when it is non-null and non-empty. Otherwise any earlier load
        // on threadImage is cleared.
        if (thread.getPicture() != null && !thread.getPicture().equals("")) {

            // The placeholder and the error image are both user_loading. These options become
            // Glide's defaults for this context, and circle-crop is also applied directly on the
            // request.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user_loading);
            options.apply(RequestOptions.circleCropTransform());
            options.error(R.drawable.user_loading);
            Glide.with(context).setDefaultRequestOptions(options)
                    .load(thread.getPicture())
                    .apply(RequestOptions.circleCropTransform()).into(holder.threadImage);


        } else {
            // Clearing cancels any pending load for this view, so a recycled card cannot show the
            // previous thread's picture.
            Glide.with(context).clear(holder.threadImage);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.thread_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    public void update(List<ThreadModel> Threads) {
        // Replaces the list reference and notifies a full data change.
        this.threadsList = Threads;
        notifyDataSetChanged();
    }

    public interface OnCallBack {
        void openDetail(int index);
    }
}
