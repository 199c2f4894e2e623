/*
 * Shows social comments in a RecyclerView, one row per SocialComment with its content, like count
 * and a formatted creation date. The constructor requires the Context to implement OnCallBack and
 * keeps it as callback. onCreateViewHolder inflates a row that ViewHolder caches, onBindViewHolder
 * passes the comment at that position to bind, and update swaps the list and redraws it. Each
 * method logs its own name under TAG.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.SocialComment;
import com.google.gson.Gson;

import java.util.List;

public class SocialCommentsAdapter extends RecyclerView.Adapter<SocialCommentsAdapter.ViewHolder> {
    private static final String TAG = "SocialCommentsAdapter";
    Gson gson = new Gson();
    OnCallBack callback;
    private Context context;
    private List<SocialComment> socialList;


    public interface OnCallBack {
        void openDetail(int id, String image, int likes);
    }

    public SocialCommentsAdapter(Context context, List<SocialComment> socialList) {
        Log.d(TAG, "SocialCommentsAdapter");
        this.context = context;
        this.socialList = socialList;

        // A Context that does not implement OnCallBack throws RuntimeException here, so the
        // adapter can only be built from such a host.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount");
        // Requires a non-null list, since the constructor and update store their argument as
        // given.
        return socialList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder");
        final SocialComment s = socialList.get(position);
        holder.bind(s, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        // Inflating with parent and false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_comment_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void update(List<SocialComment> items) {
        Log.d(TAG, "update");
        this.socialList = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;
        TextView likeVal;
        TextView createdOn;
        LinearLayout likeValContainer;

        public ViewHolder(View view) {
            super(view);
            Log.d(TAG, "ViewHolder");
            title = (TextView) view.findViewById(R.id.Title_val);
            image = (ImageView) view.findViewById(R.id.socialImage);
            likeVal = (TextView) view.findViewById(R.id.likeVal);
            likeValContainer = (LinearLayout) view.findViewById(R.id.likeVal_container);
            createdOn = (TextView) view.findViewById(R.id.createdVal);
        }

        public void bind(SocialComment comment, int position) {
            Log.d(TAG, "bind");
            title.setText(comment.getContent());
            // Concatenating with "" produces a String, so setText shows the number itself rather
            // than treating a numeric argument as a string resource id.
            likeVal.setText(""+comment.getLikes());
            createdOn.setText(CommonHelper.formatFullDate(comment.getCreatedOn()));
            likeValContainer.setVisibility(View.VISIBLE);
            likeValContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
