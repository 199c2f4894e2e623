/*
 * Shows obituaries in a RecyclerView that mixes year headers with obituary cards, and asks the
 * hosting Context for the next page as the user nears the end. An entry whose id is 0 is treated
 * as a header and rendered with task_header_layout. Every other entry gets an obituary_card bound
 * from its Obituary fields. Through the sticky-header interfaces, the live list is exposed to the
 * sticky-header library. The host must implement OnCallBack; it receives load-more and detail
 * requests and returns new data through update, which clears the isLoading guard.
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

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Obituary;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ObituaryAdapter extends RecyclerView.Adapter implements StickyHeader, StickyHeaderHandler {
    private static final String TAG = ObituaryAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    List<Obituary> obituaryList;
    public Context context;
    OnCallBack callback;
    boolean isMoreDataAvailable = true;
    boolean isLoading = false;
    Gson gson = new Gson();
    String allOptions;
    SharedPreferences sharedPreferences;
    /**
     * Passing isLoading as true suppresses load-more requests until the first update call; the
     * constructor throws if context does not implement OnCallBack.
     */
    public ObituaryAdapter(Context context, List<Obituary> obituaryList, boolean isLoading) {
        this.context=context;
        this.obituaryList=obituaryList;
        this.isLoading = isLoading;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, "ObituaryAdapter: ListGoT :"+gson.toJson(obituaryList));
    }



    @NonNull
    @Override
    public List<?> getAdapterData() {
        return obituaryList;
    }



    @Override
    public int getItemCount() {

        return obituaryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (obituaryList.get(position).getId() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        // The casts rely on onCreateViewHolder building a HeaderViewHolder for type 1 and a
        // ViewHolder for type 2.
        switch (viewType) {
            case 1:
                ((HeaderViewHolder) holder).bind(obituaryList.get(position),position);
                break;
            case 2:
                ((ViewHolder) holder).bind(obituaryList.get(position),position);
                break;
        }

        Log.d(TAG, "onBindViewHolder: Loading :"+isLoading);




        // Load-more fires one row before the end: with 10 entries, binding position 8 sends a
        // request; a one-entry list never matches, since size - 2 is -1.
        if (position == (obituaryList.size() - 2)){
            if(callback != null && isMoreDataAvailable && !isLoading){
                    // Set before the callback so that rebinding the same row cannot send a second
                    // request; update clears it.
                    isLoading = true;
                    callback.loadMorePosts();
            }
        }


    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This card view is used only by the default branch, for view types other than 1 and 2.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.obituary_card, parent, false);
        RecyclerView.ViewHolder rcv ;
        switch (viewType) {
            case 1:
                rcv = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_header_layout, parent, false));
                break;
            case 2:
                rcv = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obituary_card, parent, false));
                break;
            default:
                rcv = new ViewHolder(itemLayoutView);
        }


        return rcv;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateStr;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateStr = (TextView) itemView.findViewById(R.id.file_name);
        }

        /**
         * The year text is set only when getYear is non-null and non-empty; otherwise the TextView
         * is left as it was.
         */
        public void bind(final Obituary taskList, int index) {
            Log.d(TAG, "bind: "+gson.toJson(taskList));

            if (taskList.getYear() != null && !taskList.getYear().equals("")) {
             dateStr.setText(taskList.getYear());
            }

        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView,youtubeImage;
        public TextView age;
        TextView name,locationName,dateOfPassing,senderName,commentvalue;
        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.mannaImage);
            age = (TextView) itemView.findViewById(R.id.deceased_age);
            dateOfPassing = (TextView) itemView.findViewById(R.id.date_of_passing);
            name = (TextView) itemView.findViewById(R.id.deceased_name);
            locationName = (TextView) itemView.findViewById(R.id.location_name);
            senderName = (TextView) itemView.findViewById(R.id.sender_name);
            commentvalue = (TextView) itemView.findViewById(R.id.comment_value);
        }

        public void bind(final Obituary obituary, int position) {

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.daily_prayers);
            // Loads with the application Context, so the image request is not tied to the hosting
            // Context's lifecycle.
            Glide.with(context.getApplicationContext())
                    .applyDefaultRequestOptions(options)
                    .load(obituary.getPhotoUrl())
                    .into(imageView);

            String innputDate = obituary.getDateOfPassing();

            SimpleDateFormat parser = null;
            parser = new SimpleDateFormat("yyyy-MM-dd");
            try {
                parser.parse(innputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The displayed date comes from CommonHelper.formatDate applied to the raw
            // dateOfPassing string.
            this.dateOfPassing.setText(CommonHelper.formatDate(innputDate));
            this.age.setText("("+obituary.getAge()+")");

            // The age view is hidden, and the age is shown after the name instead: age 82 gives
            // "Name (82)", while age 0 shows the name alone.
            this.age.setVisibility(View.GONE);
            this.locationName.setText(obituary.getPlace());
            this.senderName.setText("from "+obituary.getMemberName());

            if(obituary.getAge() != 0){
                this.name.setText(obituary.getNameOfDeacesed() +" ("+obituary.getAge()+")");
            }else{
                this.name.setText(obituary.getNameOfDeacesed());
            }

            // Counts above zero are shown as numbers; zero or a negative count shows "0".
            if(obituary.getCommentcount() > 0){
                this.commentvalue.setText(""+obituary.getCommentcount());
            }else{
                this.commentvalue.setText( "0");
            }



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the id and approval value of the obituary bound to this holder rather
                    // than a position, so list changes after binding do not redirect the tap.
                    callback.openDetail(obituary.getId(),obituary.getIsApproved());
                }
            });
        }
    }


    /**
     * Replaces the list reference and clears isLoading; isMoreDataAvailable is left untouched.
     */
    public void update(List<Obituary> newObituary) {
        obituaryList = newObituary;
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Passing false blocks every later load-more request until true is passed again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }


    public interface OnCallBack {
        void loadMorePosts();
        void openDetail(int id,int isApproved);
    }

}
