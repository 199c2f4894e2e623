/*
 * Feeds a RecyclerView of posts. For each row it picks one of four view types (ad, video, poll or
 * other) and hands the row to NoahGramViewHolder to draw, or to AdsViewHolder for ads. The hosting
 * Context must implement OnCallBack. Binding the last row of a list of three or more asks the host
 * for more posts, and tapping an ad row passes the ad link to it. The post list is held by
 * reference and swapped by update or updateData, and only updateData notifies the view. As a toro
 * CacheManager it returns null from both lookups, so it maps no keys or orders.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Ads;
import com.jalrerex.noahmembers.models.NoahGramPost;
import com.jalrerex.noahmembers.models.Photo;
import com.jalrerex.noahmembers.utils.AdsViewHolder;
import com.jalrerex.noahmembers.utils.NoahGramViewHolder;

import im.ene.toro.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class NoahGramAdapter extends RecyclerView.Adapter<NoahGramViewHolder> implements CacheManager {
    /**
     * View type codes returned by getItemViewType and passed to
     * NoahGramViewHolder.createViewHolder to choose the row's layout.
     */
    public static final int TYPE_OTHER = 1,TYPE_VIDEO = 2;
    public static final int TYPE_AD = 3;
    public static final int TYPE_POLL = 4;
    public static final String TAG = "NOAHGRAM";
    /**
     * The list passed in is kept as given, not copied, so changes the caller makes to it show here
     * once the view is notified.
     */
    public List<NoahGramPost> noahGramPosts;
    Context context;
    ZDBHelper dBHelper;
    List<Photo> selectedImages = new ArrayList<>();
    @Nullable
    private Callback callback;
    /**
     * Passed to every non-ad bind; setVolFlag stores whatever int it receives.
     */
    int volFlag = 1;
    /**
     * Set only by the first constructor; the ads constructor leaves it at 0.
     */
    int isFrom = 0;
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    /**
     * Holds the last type returned by getItemViewType and is read only for logging in
     * onBindViewHolder. Types are asked for many rows, so it need not match the row being bound.
     */
    int viewType = 0;
    int adsAfterHowManyPosts = 4;
    boolean enableReadMore = false;

    abstract static class Callback {

    }
    OnCallBack onCallback;
    public interface OnCallBack {
        public void onLoadMorePosts(int position,int lastId);
        public void openAd(String link);


    }

    public void setVolFlag(int isMute){
        this.volFlag = isMute;
    }

    /**
     * Throws RuntimeException unless context implements OnCallBack. This form reads no
     * preferences, so adsAfterHowManyPosts stays 4.
     */
    public NoahGramAdapter(Context context, List<NoahGramPost> noahGramPosts, int isFrom,boolean enableReadMore) {
        Log.d("NOAHGRAM:TEST", "NoahGramAdapter constructor 2" );
        this.noahGramPosts = noahGramPosts;
        this.context = context;
        this.enableReadMore = enableReadMore;
        if (context instanceof OnCallBack) {
            onCallback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.isFrom = isFrom;

    }
    /**
     * Leaves isFrom at 0 and reads the ad spacing from the USER_PREFERENCES file.
     */
    public NoahGramAdapter(Context context, List<NoahGramPost> noahGramPosts,List<Ads> ads,boolean enableReadMore) {
        Log.d("NOAHGRAM:TEST", "NoahGramAdapter constructor 1" );
        this.noahGramPosts = noahGramPosts;
        this.context = context;
        this.enableReadMore = enableReadMore;
        if (context instanceof OnCallBack) {
            onCallback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A stored value above 0 replaces the default. For example, a stored 6 gives 6, while a
        // missing key reads as 0 and keeps 4.
        if(sharedPreferences.getInt("AD_AFTER_HOW_MANY_POSTS",0)>0){
            adsAfterHowManyPosts = sharedPreferences.getInt("AD_AFTER_HOW_MANY_POSTS",4);
        }
    }

    @Override
    public int getItemCount() {
        return noahGramPosts.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Checks run in this order: ad flag, then a first attachment of type 3 (video), then poll,
     * then other. A post with an empty or null photo list skips the video check and goes on to
     * the poll check.
     */
    @Override
    public int getItemViewType(int position) {
        Log.d("NOAHGRAM","getItemViewType::position1:"+position+" "+noahGramPosts.size());
        Log.d("NOAHGRAM","getItemViewType: "+noahGramPosts.get(position).getNoahgramPoll()+" ::"+noahGramPosts.get(position).getId());
        if(noahGramPosts.get(position).getIsAd() == 1){
            // The last computed type is kept in viewType for logging. The poll
            // branch leaves it unchanged.
            viewType = TYPE_AD;
            return TYPE_AD;
        }
        // Any exception while reading the photo list or poll falls through to the TYPE_OTHER
        // return below.
        try {
            if (noahGramPosts.get(position).getPhotos() != null && !noahGramPosts.get(position).getPhotos().isEmpty() && noahGramPosts.get(position).getPhotos().get(0).getAttachmentType() == 3) {
                viewType = TYPE_VIDEO;
                return TYPE_VIDEO;
            } else {
                if (noahGramPosts.get(position).getNoahgramPoll() != null) {
                    return TYPE_POLL;
                } else {
                    viewType = TYPE_OTHER;
                    return TYPE_OTHER;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return TYPE_OTHER;
    }

    @Nullable
    @Override
    public Integer getOrderForKey(@NonNull Object key) {
        return null;
    }

    @Nullable
    @Override
    public Object getKeyForOrder(int order) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull NoahGramViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder");
        Log.d(TAG, "size::onBindViewHolder:"+noahGramPosts.size());
        // Fires whenever the last row is bound and the list holds at least three posts. With 10
        // posts, binding position 9 calls onLoadMorePosts(9, id of post 9), and binding that row
        // again calls it again.
        if (position == noahGramPosts.size() - 1 && noahGramPosts.size()>=3) {
            //last item of the list. load more posts
            Log.d(TAG, "onBindViewHolder:IF "+noahGramPosts.size());
            onCallback.onLoadMorePosts(position,noahGramPosts.get(position).getId());
        }
        Log.d("NOAHGRAM:ADT", "onBindViewHolder: viewType:"+viewType+" "+position);
        int adFlag = 0;
        // Ads take their own path: a click listener plus AdsViewHolder.bind, instead of the shared
        // NoahGramViewHolder.bind.
        adFlag = noahGramPosts.get(position).getIsAd();
        try {
            if (adFlag == 1) {
                Log.d(TAG,"link:"+noahGramPosts.get(position).getAdLink()+" ::"+noahGramPosts.get(position).getNoahgramPoll());
                    // A new listener is set on each bind, and it reads the row's position at click
                    // time rather than the one bound now.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the holder's current adapter position when clicked.
                            int adapterPosition = holder.getAdapterPosition();
                            if (adapterPosition == RecyclerView.NO_POSITION) return;
                            Log.d(TAG,"link:"+noahGramPosts.get(adapterPosition).getAdLink()+" ||||| "+adapterPosition+" "+noahGramPosts.get(adapterPosition).getAdTitle());
                            onCallback.openAd(noahGramPosts.get(adapterPosition).getAdLink());
                        }
                    });
                // The cast expects the holder made for TYPE_AD to be an AdsViewHolder. A
                // ClassCastException, or any error from binding, is caught and printed.
                AdsViewHolder adsViewHolder = (AdsViewHolder)holder;
                adsViewHolder.bind(noahGramPosts.get(position));
            } else {

                    // Non-ad rows get the adapter, the post, a null third argument, the mute flag,
                    // isFrom, this holder's view type, the position and the read-more flag.
                    holder.bind(this, noahGramPosts.get(position), null, volFlag, isFrom,holder.getItemViewType(),position,enableReadMore);

            }
        }catch (Exception e){
        e.printStackTrace();
        }
    }
    @NonNull
    @Override
    public NoahGramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("NOAHGRAM:TEST", "onCreateViewHolder");

    // Set design from RecyclerView row xml file here
       return NoahGramViewHolder.createViewHolder(context, parent, viewType);
    }
    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    // call function when data has been updated
    public void update(List<NoahGramPost> noahGramPosts,List<Ads> ads,boolean enableReadMore){
        // now set the data
        Log.d("NOAHGRAM:NOAHGRAM","NOAHGRAM UPDATE");
        // Unlike updateData, this swaps the list and read-more flag without calling
        // notifyDataSetChanged, so the view refreshes only on a later notify.
        this.noahGramPosts = noahGramPosts;

        this.enableReadMore = enableReadMore;
    }
     // call function when data has been updated
    public void updateData(List<NoahGramPost> noahGramPosts){
        // now set the data
        Log.d("NOAHGRAM:NOAHGRAM","NOAHGRAM UPDATE");
        // Swaps the list and then redraws every row, because notifyDataSetChanged reports no
        // per-item changes.
        this.noahGramPosts = noahGramPosts;

        // now refresh
         notifyDataSetChanged();
    }
}
