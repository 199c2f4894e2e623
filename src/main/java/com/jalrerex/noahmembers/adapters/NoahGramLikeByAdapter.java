/*
 * Shows a list of LikeBy entries in a RecyclerView. Entries whose NoagGramId is zero are drawn as
 * header rows showing a time period, and all other entries are drawn as like rows with a circular
 * photo and display text. The sticky-headers library reads the same list through getAdapterData.
 * When the last like row binds, the adapter sets isLoading and asks the host context, which must
 * implement OnCallBack, for more rows. update then swaps in the new list and clears isLoading, and
 * setDataFinished(false) stops any further requests.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.LikeBy;
import com.jalrerex.noahmembers.models.Photo;
import com.jalrerex.noahmembers.ui.GramPostActivity;

import java.util.List;

public class NoahGramLikeByAdapter extends RecyclerView.Adapter implements StickyHeaderHandler {


    public static final String TAG = NoahGramLikeByAdapter.class.getSimpleName();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    OnCallBack callback;
    private Context context;
    List<LikeBy> likes;
    int memberId=0;
    int uid=0;
    int limit=20;
    ZDBHelper dBHelper = new ZDBHelper();

    /**
     * Set when a load-more request is sent, and cleared only by update, so repeated binds of the
     * last row send at most one request per load.
     */
    boolean isLoading = false;
    /**
     * Set through setDataFinished. While false, load-more never fires.
     */
    boolean isMoreDataAvailable = true;
    /**
    * Type 1 => Header
    * Type 2 => Normal List Item
    * @param position
    * @return
    */
    @Override
    public int getItemViewType(int position) {
        // Zero marks a header entry. For example, an entry with NoagGramId 0 gives type 1 and
        // inflates header_layout, and any other id gives type 2.
        if(likes.get(position).getNoagGramId()==0){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LikeBy like = likes.get(position);
        // The holder's own view type is used. It matches getItemViewType for this position because
        // onCreateViewHolder built the holder from that value.
        switch (holder.getItemViewType()){
            case 1:
                ((HeaderViewHolder) holder).bind(likes.get(position), position);
                break;
            case 2:
                ((ViewHolder) holder).bind(likes.get(position), position);
        }
        //Padding
        if(position!=0){
            int b = position%12;
        }
        // Holders are recycled, so padding is reset on every bind rather than relying on the
        // inflated layout.
        holder.itemView.setPadding(0, 0, 0, 0);

        if (likes.get(position) instanceof StickyHeader) {
            ((HeaderViewHolder) holder).mainLayout.setBackgroundColor(Color.WHITE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==1){
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_layout, parent, false));
        }else{
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gram_like_by_item, parent, false));
        }
    }

    public NoahGramLikeByAdapter(Context context, List<LikeBy> like, int limitS) {
        this.context = context;
        likes = like;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        memberId = sharedPreferences.getInt("MEM_ID", 0);
        uid = sharedPreferences.getInt("UID", 0);
        limit=limitS;

        // Verify that the host context implements the callback interface
        try {
            // If the context does not implement OnCallBack, the cast fails and the adapter cannot
            // be built, so callback is never null later.
            callback = (OnCallBack) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public List<?> getAdapterData() {
        return likes;
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    /**
     * Replaces the adapter data and refreshes the list.
     *
     * @param likes
     */
    public void update(List<LikeBy> likes) {
        // The caller's list is stored by reference, and later changes to it are seen by the
        // adapter.
        this.likes = likes;
        isLoading=false;
        notifyDataSetChanged();
    }

    /**
     * Passing true keeps load-more enabled, and passing false disables it.
     */
    public void setDataFinished(boolean b) {
        isMoreDataAvailable = b;
    }

    public interface OnCallBack
    {
         /**
          * Receives the position of the last bound like row and that row's like id.
          */
         void onLoadMoreLikes(int from, int to);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView date_value;
        TextView count;
        RelativeLayout mainLayout;
        public HeaderViewHolder(View v) {
            super(v);
            date_value = (TextView) v.
                    findViewById(R.id.primary_member);
            this.mainLayout = v.findViewById(R.id.main_layout);
            this.count = v.findViewById(R.id.count);
        }

        public void bind(LikeBy programResponse, int position) {
            date_value.setTextColor(Color.BLACK);
            // Reads the entry by position from the adapter list, which is the same entry passed in
            // as programResponse.
            date_value.setText(likes.get(position).getTimePeriod());
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Photo photo;
        ImageView memberImage;
        TextView memberName;
        RelativeLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_val);
            memberName = itemView.findViewById(R.id.member_name);
            memberImage = (ImageView)itemView.findViewById(R.id.member_image);
            container = itemView.findViewById(R.id.like_container);
        }

        public void bind(final LikeBy like, int position) {
            Log.d(TAG, "bind: size => "+likes.size()+" "+position);
            // Load-more fires only when a like row is the last row and the list holds at least
            // limit entries, headers included. For example, with limit 20 and 20 rows, binding
            // position 19 triggers it. A header in the last position never triggers it, and the
            // call is skipped while a load is pending or when no more data is available.
            if ((position == likes.size() - 1) && likes.size()>=limit && !isLoading && isMoreDataAvailable) {

                    // The flag is set before the callback runs, so a bind triggered during the
                    // callback cannot send a second request.
                    isLoading = true;
                    Log.d(TAG, "onBindViewHolder:IF "+likes.size()+" "+position+" "+like.getLikeId());
                    callback.onLoadMoreLikes(position, like.getLikeId());
            }

            // Clears the recycled view's previous image at once, before the asynchronous Glide
            // load finishes.
            memberImage.setImageResource(R.drawable.user_loading);
            memberName.setText(like.getDisplayText());

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.user_loading);
            requestOptions.apply(RequestOptions.circleCropTransform());
            requestOptions.error(R.drawable.user_loading);

            // The defaults use user_loading as both placeholder and error image, and the circle
            // crop is applied both in the defaults and on the request itself.
            Glide.with(context).setDefaultRequestOptions(requestOptions)
                    .load(like.getPhoto())
                    .apply(RequestOptions.circleCropTransform())
                    .into(memberImage);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a like row opens GramPostActivity with postId set to the entry's
                    // NoagGramId. That id is nonzero here because only nonzero ids bind through
                    // this holder.
                    Intent i = new Intent(context,GramPostActivity.class);
                    i.putExtra("postId",like.getNoagGramId());
                    context.startActivity(i);
                }
            });
        }

    }
}
