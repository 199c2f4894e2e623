/*
 * Lists the members who reacted to a post, one row per Like with photo, name, location, a reaction
 * icon and a verified badge, and pages in more rows on demand. When the last row of a list at
 * least limit long is bound, it calls the host's onLoadMoreComment once and sets isLoading. update
 * clears that flag when the next list arrives, and setDataFinished decides whether further pages
 * are asked for. Unlike the other two adapters, it accepts a host that does not implement
 * OnCallBack; that host simply gets no paging.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Like;

import java.util.List;

public class NoahGramLikeAdapter extends RecyclerView.Adapter<NoahGramLikeAdapter.ViewHolder> {

    public static final String TAG = "NoahGramLikeAdapter";
    List<Like> likes;
    OnCallBack callback;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    int memberId = 0;
    int uid = 0;
    /**
     * Page size: load-more is asked for only when the list holds at least this many likes.
     */
    int limit = 20;
    /**
     * True from a load-more request until update delivers a list; blocks repeat requests
     * meanwhile.
     */
    boolean isLoading = false;
    /**
     * Changed only through setDataFinished; once false, no more pages are requested.
     */
    boolean isMoreDataAvailable = true;
    ZDBHelper dBHelper = new ZDBHelper();

    public NoahGramLikeAdapter(Context context, List<Like> likeList,int limit) {
        this.context = context;
        likes = likeList;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Member and user ids come from the same preferences file and default to 0 when absent.
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        uid = sharedPreferences.getInt("UID", 0);
        this.limit = limit;
        // The callback stays null when context does not implement OnCallBack, and onBindViewHolder
        // then never asks for more.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gram_like_item, parent, false);
        return new ViewHolder(view);
    }

    private Context context;

    @Override
    public int getItemCount() {
        return likes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Like like = likes.get(position);
        // Trace with limit 20: with 20 likes, binding position 19 calls onLoadMoreComment once. If
        // update then brings 35, binding 34 asks again unless setDataFinished(false) came first. A
        // list of 15 never triggers, being below the limit.
        if((likes.size()>=limit)&&(position==(likes.size()-1))&&(isMoreDataAvailable) && !isLoading && callback!=null){
            isLoading = true;
            Log.d("GlobalComments", "LOAD MORE........");
            callback.onLoadMoreComment();
        }
        holder.bind(like,position);
    }
    /**
     * The argument is stored as isMoreDataAvailable, so passing false is what stops paging.
     */
    public void setDataFinished(boolean isDone){
        isMoreDataAvailable = isDone;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,memberName;
        ImageView memberImage,memberReaction,verified;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_val);
            memberName = (TextView) itemView.findViewById(R.id.member_name);
            memberImage = (ImageView) itemView.findViewById(R.id.member_image);
            memberReaction = (ImageView) itemView.findViewById(R.id.member_reaction);
            verified = (ImageView)itemView.findViewById(R.id.verified);
        }

        public void bind(Like like,int position){
            // Resetting the photo first keeps a recycled row from showing the previous member
            // while Glide loads.
            memberImage.setImageResource(R.drawable.user_loading);
            title.setText(like.getLocation());
            memberName.setText(like.getFirdtName()+" "+like.getLastname());

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.user_loading);
            options.apply(RequestOptions.circleCropTransform());
            options.error(R.drawable.user_loading);
            // setDefaultRequestOptions changes the defaults of the Glide request manager for this
            // context, and circle crop is also applied to each request.
            Glide.with(context).setDefaultRequestOptions(options).load(like.getPhoto()).apply(RequestOptions.circleCropTransform())
                    .into(memberImage);

            // Reaction ids 1 to 6 each pick one drawable; 0 or below hides the reaction view.
            if(like.getReactionId()>0){
                memberReaction.setVisibility(View.VISIBLE);
                if(like.getReactionId()==1){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.ic_heart_red).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }else if(like.getReactionId()==2){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.laughing).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }else if(like.getReactionId()==3){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.hug).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }else if(like.getReactionId()==4){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.wow).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }else if(like.getReactionId()==5){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.praise_colour).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }else if(like.getReactionId()==6){
                    Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.pray_noahgram).apply(RequestOptions.circleCropTransform())
                            .into(memberReaction);
                }

            }else{
                memberReaction.setVisibility(View.GONE);
            }

            // Only a value of exactly 1 shows the badge.
            if(like.getProfileVerified()==1){
                verified.setVisibility(View.VISIBLE);

            }else{
                verified.setVisibility(View.GONE);

            }
            // Tapping the badge passes the context to CommonHelper.checkVerifiedProfile.
            verified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonHelper.checkVerifiedProfile(context);
                }
            });

        }

    }
    public interface OnCallBack {
        void onLoadMoreComment();
    }

    public void update(List<Like> likes){
        this.likes = likes;
        // Clearing isLoading lets the next bind of the last row ask for another page.
        isLoading = false;
        notifyDataSetChanged();
    }
}
