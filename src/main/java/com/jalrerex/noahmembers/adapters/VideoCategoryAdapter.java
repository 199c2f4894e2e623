/*
 * Renders a mixed list of category cards and video cards in a RecyclerView, choosing each row's
 * layout from the item's type field. getItemViewType maps type 1 to a category card and type 2 to
 * a video card. onCreateViewHolder inflates the matching layout and picks the featured video
 * layout when the adapter was built with isFeatured equal to 1; any other type gets an empty
 * placeholder view. onBindViewHolder fills the holder and sends clicks back to the hosting context
 * through OnCallBack, which the constructor requires that context to implement, and update swaps
 * in a new list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.VideoCategory;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoCategoryAdapter extends RecyclerView.Adapter{

    Context context;
    ArrayList<VideoCategory> videoCategoryArrayList;
    int isFeatured=0;
    Categories category=new Categories();
    Gson gson=new Gson();
    private ArrayList<VideoCategory> videoCategories;
    OnCallBack callback;
    Map<Integer,Integer> videosPerCategory=new HashMap();
    /**
     * The context is both the inflater source and the click receiver; one that does not implement
     * OnCallBack throws a RuntimeException here, before any row is built. Database.initiate runs
     * before the per-category map is read from Database.
     */
    public VideoCategoryAdapter(Context context, ArrayList<VideoCategory> videoCategories,int isFeatured){
        this.context=context;
        this.videoCategoryArrayList=videoCategories;
        this.isFeatured=isFeatured;
        Database.initiate(context);
        this.videosPerCategory=Database.getVideosPerCategory();

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    /**
     * A video row reports only its id, while a category row reports its id, its access type and
     * both minimum donation strings as stored on its Categories object.
     */
    public interface OnCallBack {
        public void openContentVideo(int videoId);
        public void openContentCategory(int categoryId, int type, String minDonationAmt, String minAmountUSD);
    }

    @Override
    public int getItemCount() {
        return this.videoCategoryArrayList.size();
    }

    /**
     * Types 1, 2 and 3 are returned unchanged and anything else becomes -1; for example, a type of
     * 5 yields -1. Both 3 and -1 fall to the default branch of onCreateViewHolder, because only 1
     * and 2 have layouts.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: category, 2: video, 3: buy book, -1: unknown
        int viewType=-1;
        switch (videoCategoryArrayList.get(position).getType()){
            case 1:
                viewType=1;
                break;
            case 2:
                viewType=2;
                break;
            case 3:
                viewType=3;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final VideoCategory videoCategoryObject= videoCategoryArrayList.get(i);

        // A null item, or one of type 3 or an unknown type, binds nothing and gets no click
        // listener, so its placeholder view stays blank.
        if(videoCategoryObject!=null){

            switch (videoCategoryObject.getType()){

                case 2:
                    VideoViewHolder videoViewHolder= (VideoViewHolder) viewHolder;

                    videoViewHolder.bind(videoCategoryObject.getVideos(),i);
                    // The listener captures the final item object, so a click reports the id of
                    // the item that was bound at bind time; a later bind of this holder replaces
                    // the listener.
                    videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.openContentVideo(videoCategoryObject.getVideos().getId());
                        }
                    });
                    break;
                case 1:
                    CategoryViewHolder categoryViewHolder= (CategoryViewHolder)  viewHolder;

                    categoryViewHolder.bind(videoCategoryObject.getCategories(),i);

                    categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.openContentCategory(videoCategoryObject.getCategories().getId(), videoCategoryObject.getCategories().getType(), videoCategoryObject.getCategories().getMinDonationAmt(), videoCategoryObject.getCategories().getMinAmountUSD());
                        }
                    });

                    break;
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (i){
            case 2:
                View v1;
                    // isFeatured is fixed at construction, so every video row in one adapter uses
                    // the same card layout.
                    if(isFeatured==1)
                        v1 = LayoutInflater.from(context).inflate(R.layout.featured_video_card, null);
                    else
                        v1 = LayoutInflater.from(context).inflate(R.layout.video_card, null);
                viewHolder =new VideoViewHolder(v1);
                break;
            case 1:
                View v2 = LayoutInflater.from(context).inflate(R.layout.category_card, null);
                viewHolder =new CategoryViewHolder(v2);
                break;
            default:
                // Type 3 and unknown rows get a bare View in an anonymous holder, because
                // RecyclerView needs a non-null holder for every position.
                viewHolder =new RecyclerView.ViewHolder(new View(context)){};
                break;
        }
        return viewHolder;
    }

    /**
     * Both video layouts must define every id looked up here. The duration goes into the view with
     * id type, and the featured flag goes into the view with id status.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder{




        // init the item view's
        public TextView title, description, time, featured, uploadedOn, views, commentsVal, likesVal;
        public ImageView thumbImage;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            //init the widgets
            title=itemView.findViewById(R.id.title);
            description=(TextView) itemView.findViewById((R.id.description));
            time=itemView.findViewById(R.id.type);
            featured=itemView.findViewById(R.id.status);
            thumbImage=itemView.findViewById(R.id.book_image);
            uploadedOn=itemView.findViewById(R.id.uploaded_on);
            views=itemView.findViewById(R.id.views);
            commentsVal=itemView.findViewById(R.id.video_commentVal);
            likesVal=itemView.findViewById(R.id.likes);
        }

        /**
         * getDescription() must be non-null because equals is called on it. An empty description
         * is hidden with GONE so it takes no space, and a non-empty one sets VISIBLE again in case
         * an earlier bind of this recycled holder hid it.
         */
        public void bind(final Videos video, int pos) {

            title.setText(video.getTitle());
            // The counts are concatenated with an empty string to turn them into text; a bare int
            // passed to setText would be read as a string resource id.
            commentsVal.setText(video.getComments() + "");
            likesVal.setText(video.getLikes() + "");

            if (video.getDescription().equals(""))
            {
                description.setText("");
                description.setVisibility(View.GONE);

            }
            else
            {
                description.setText(video.getDescription());
                description.setVisibility(View.VISIBLE);
            }

            // The length goes through CommonHelper.formatDuration, and the view is made visible on
            // every bind.
            time.setText(CommonHelper.formatDuration(video.getVideoLength()));
            time.setVisibility(View.VISIBLE);

            // Only the value 1 shows Yes; 0 or any other value shows No.
            if(video.getFeatured()==1)
                featured.setText("Featured: Yes");
            else
                featured.setText("Featured: No");

            // If the created-at value fails to format, the text is cleared and the rest of the
            // bind still runs.
            try{
                uploadedOn.setText(CommonHelper.formatInboxDateTime(video.getCreatedAt()));
            }catch (Exception e){
                uploadedOn.setText("");
                e.printStackTrace();
            }

            views.setVisibility(View.VISIBLE);
            try {
                if (video.getViews() > 0) {
                    views.setText(video.getViews() + "");
                } else
                    views.setText(video.getViews() + "");
            }catch (Exception e){
                e.printStackTrace();
            }



            // The youtube drawable serves both as the placeholder while loading and as the image
            // when the load fails, and the thumb is scaled with fit-center.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.youtube);
            requestOptions.apply(RequestOptions.fitCenterTransform());
            requestOptions.error(R.drawable.youtube);

            Glide.with(context).load(video.getThumb()).apply(requestOptions).into(thumbImage);
        }
    }

    /**
     * imageContainer wraps categoryImage so that the two can be hidden together when a category
     * has no photo.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder{


        public RelativeLayout imageContainer;

        // init the item view's
        public TextView title, description, type, status, language, videosCount;
        public ImageView categoryImage,onlyPartners,onlyDonatons;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            //init the widgets
            title=itemView.findViewById(R.id.title);
            description=(TextView) itemView.findViewById((R.id.description));
            type=itemView.findViewById(R.id.type);
            status=itemView.findViewById(R.id.status);
            language=itemView.findViewById(R.id.language);
            onlyPartners=itemView.findViewById(R.id.only_partners);
            onlyDonatons=itemView.findViewById(R.id.only_donation);
            videosCount=itemView.findViewById(R.id.videos_count);
            categoryImage=itemView.findViewById(R.id.category_image);
            imageContainer=itemView.findViewById(R.id.image_container);

        }

        /**
         * The description and the photo must be non-null, because equals is called on both.
         */
        public void bind(Categories category, int i) {

            title.setText(category.getTitle());

            if (category.getDescription().equals(""))
            {
                description.setText("");
                description.setVisibility(View.GONE);

            }
            else
            {
                description.setText(category.getDescription());
                description.setVisibility(View.VISIBLE);

            }

            // Type 1 is free, 2 is for partners only and 3 is donation only; any other value sets
            // no text. The same type value drives the two badge icons below.
            if(category.getType()==1)
                this.type.setText("Free for all");
            else if(category.getType()==2)
                this.type.setText("For Partners");
            else if(category.getType()==3)
                this.type.setText("On Donation");

            // Only statuses 1 and 2 set text. Below, the language is set only when it is non-null
            // and non-empty.
            if(category.getStatus()==1)
                status.setText("Active");

            if(category.getStatus()==2)
                status.setText("Disabled");


            if(category.getLanguage()!=null && !category.getLanguage().equals("")){
                language.setText(category.getLanguage());

            }

            // INVISIBLE rather than GONE keeps the badge's space reserved, so the card layout does
            // not shift between category types.
            if(category.getType()==2){
                onlyPartners.setVisibility(View.VISIBLE);
            } else {
                onlyPartners.setVisibility(View.INVISIBLE);
            }


            if(category.getType()==3){
                onlyDonatons.setVisibility(View.VISIBLE);
            } else {
                onlyDonatons.setVisibility(View.INVISIBLE);
            }

            // The count is hidden first and shown only when positive, choosing singular or plural:
            // 1 gives "1 Video", 7 gives "7 Videos", and 0 leaves the view hidden.
            videosCount.setVisibility(View.GONE);
            if(category.getVideoCount()>0){
                if(category.getVideoCount()==1)
                    videosCount.setText("1 Video");
                else
                    videosCount.setText(category.getVideoCount()+" Videos");
                videosCount.setVisibility(View.VISIBLE);
            }


            // An empty photo hides both the image and its container; otherwise Glide loads the
            // photo and both are made visible again after any earlier hide.
            if(!category.getPhoto().equals("")) {
                Glide.with(context).load(category.getPhoto()).into(categoryImage);
                categoryImage.setVisibility(View.VISIBLE);
                imageContainer.setVisibility(View.VISIBLE);

            }else{
                categoryImage.setVisibility(View.GONE);
                imageContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The reference is taken without a copy, so later edits the caller makes to this list appear
     * on the next redraw; notifyDataSetChanged rebinds every row.
     */
    public void update(ArrayList<VideoCategory> videoCategories) {
        this.videoCategoryArrayList=videoCategories;
        notifyDataSetChanged();
    }
}
