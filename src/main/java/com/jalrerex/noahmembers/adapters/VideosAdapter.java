/*
 * One adapter class drives three kinds of list, chosen by the type passed at construction: 1 shows
 * a single featured-video carousel row, 2 shows vertical video cards, and any other value shows
 * one row per category, each with its own horizontal list. For category rows, bind queries
 * Database for that category's videos in the stored content language and nests a new type-2
 * VideosAdapter inside the row, so the same class renders both levels. Clicks go back to the
 * hosting context through OnCallBack, which the constructor requires. The content language is read
 * from shared preferences once, when the adapter is built.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.helpers.ZDBHelper;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.Videos;
import com.google.gson.Gson;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.CirclePageIndicator;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    private Context context;
    List<Videos> videosList;
    List<Categories> videoCategories;
    Gson gson=new Gson();
    OnCallBack callback;
    /**
     * width and params are shared by the whole adapter and are recomputed from the display on each
     * carousel bind.
     */
    int width=0;
    FrameLayout.LayoutParams params;
    /**
     * This list is rebuilt on each carousel bind. The page-change, image and click listeners read
     * this field when they fire, so they see the list from the latest bind.
     */
    List<Videos> featuredVideosList;
    List<Integer> ids;
    ZDBHelper dbHelper = new ZDBHelper();

    int type=0;// 1: featured carousel, 2: videos, otherwise categories
    private static final String TAG = "VideosAdapter";

    int contentLanguage=1;
    private static final String PREF_NAME = "USER_PREFERENCES";
    private SharedPreferences sharedPreferences;


    /**
     * The context must implement OnCallBack. For the carousel to be set up, it must also be an
     * Activity, because bind casts it to read the display size. CONTENT_LANGUAGE defaults to 1
     * when unset and is not read again, so a language change needs a new adapter.
     */
    public VideosAdapter(Context context, List<Videos> videos, List<Categories> videoCategories,int type){
        this.context=context;
        this.videosList = videos;
        this.type=type;
        this.videoCategories = videoCategories;
        Database.initiate(context);

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);

    }
    /**
     * Category rows call viewAll with 0 as the type, along with the category's id and title.
     */
    public interface OnCallBack {
        public void viewAllFeaturedVideos();
        public void openVideo(Videos video);
        public void viewAll(int type, int id, String title);

    }
    /**
     * Type 1 always has exactly one row whatever the lists hold. Type 2 counts videos and any
     * other type counts categories; for example, type 3 with four categories gives 4 rows.
     */
    @Override
    public int getItemCount() {
        if(this.type==1)
            return 1;
        else {
            List<?> videosList;
            if(this.type==2)
                videosList=this.videosList;
            else
                videosList=this.videoCategories;
            return videosList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Videos video;
        Categories category;
        // Each branch fills only the object its mode uses and passes an empty Videos or Categories
        // for the other, so bind never receives null; the carousel ignores both and loads its own
        // data.
        if(this.type==1){
             video = new Videos();
             category=new Categories();
        }
        else if(this.type==2){
            video = videosList.get(i);
            category=new Categories();
        }
        else {
            video = new Videos();
            category=videoCategories.get(i);
        }

        viewHolder.bind(video,category,i);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view;
        // The layout depends only on the adapter type, not on the view-type argument, so every row
        // in one adapter shares a single layout.
        if(this.type==1){
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.popular_videos_carousel_view_layout, viewGroup, false);
        }else if(this.type==2){
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.video_card_vertical, viewGroup, false);
        }else {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.videos_category_card, viewGroup, false);
        }

         return new ViewHolder(view);
    }

    /**
     * clear() empties the previously held list object in place before the reference is replaced,
     * so any other holder of that object sees it emptied. Categories are replaced only for type 3;
     * for other types that argument is ignored.
     */
    public void update(List<Videos> videosList, List<Categories> videoCategories){
        this.videosList.clear();
        this.videosList=videosList;
        if(this.type==3){
            this.videoCategories.clear();
            this.videoCategories=videoCategories;
        }
        notifyDataSetChanged();
    }

/**
 * One holder class serves all three layouts; findViewById gives null for ids absent from the
 * inflated layout, so only the fields belonging to the current type can be used.
 */
public class ViewHolder extends RecyclerView.ViewHolder{

    CarouselView featuredVideoCarouselView;
    TextView viewAllFeatured, videoIndex, totalVideos, videoTitle, categoryTitle;
    SimpleDraweeView videoImage;
    MultiSnapRecyclerView multiSnapRecyclerView;
    ImageView viewAll;
    RelativeLayout categoryContainer, videoContainer;
    /**
     * Set once the page-change listener is attached, so that binding this holder again does not
     * stack a second listener on the carousel.
     */
    boolean pageChangeListenerAdded;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        featuredVideoCarouselView=itemView.findViewById(R.id.featured_videos_carousel_view);
        viewAllFeatured=itemView.findViewById(R.id.view_all_featured_videos);
        videoIndex=itemView.findViewById(R.id.current_video_index);
        totalVideos=itemView.findViewById(R.id.total_videos);
        videoTitle=itemView.findViewById(R.id.video_title);
        videoImage=itemView.findViewById(R.id.video_image);
        categoryTitle = itemView.findViewById(R.id.featured_videos_header);
        multiSnapRecyclerView= itemView.findViewById(R.id.popular_videos_list);
        viewAll= itemView.findViewById(R.id.featured_profiles_view_all);
        categoryContainer= itemView.findViewById(R.id.featured_videos_view_container);
        videoContainer= itemView.findViewById(R.id.vertical_video_card_container);
    }

    public void bind(final Videos video, final Categories category, final int position) {
        if(type==1){ //Bind view holder for popular videos Carousel View
            // A one-element array lets the anonymous listener replace the current video, because
            // captured locals must be effectively final.
            final Videos[] currentVideo = {video};
            featuredVideosList=new ArrayList<>();
            try{
                // The carousel is sized to the full screen width at a 1.6 ratio; for example, a
                // width of 1080 gives a height of 675. A width of 0 leaves params as it was
                // before.
                Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                try {
                    if (width != 0) {
                        if (width > 0) {
                            int height = (int) (width / 1.6);
                            params = new FrameLayout.LayoutParams(width, height);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }




                //Fetch all featured videos
               List<Videos> popularVideos= Database.getFeaturedVideos(contentLanguage);

                // Show at most 20 featured videos
                if(popularVideos.size()>0){
                  // The carousel is capped at 20 pages: 12 featured videos are all kept, while 30
                  // keep only the first 20. The subList is copied into a new ArrayList.
                  if(popularVideos.size()<21)
                      featuredVideosList = new ArrayList<>(popularVideos.subList(0, popularVideos.size()));
                  else
                      featuredVideosList = new ArrayList<>(popularVideos.subList(0, 20));
                }
                // The total shown is the capped count, so it is at most 20.
                totalVideos.setText(featuredVideosList.size()+"");
                if(featuredVideosList.size()!=0){
                    try {
                        if (params != null)
                            featuredVideoCarouselView.setLayoutParams(params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    featuredVideoCarouselView.setVisibility(View.VISIBLE);

                    // The page count equals the capped list size, so the positions later passed to
                    // setImageForPosition fall within featuredVideosList.
                    featuredVideoCarouselView.setPageCount(featuredVideosList.size());
                    featuredVideoCarouselView.setImageListener(imageListener);

                    if(!pageChangeListenerAdded){
                    pageChangeListenerAdded=true;
                    featuredVideoCarouselView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                            // The title and the index update while scrolling, using the page index
                            // as the list position; the index is shown one-based, so page 0 reads
                            // 1.
                            videoTitle.setText(featuredVideosList.get(i).getTitle());
                            videoIndex.setText((i+1)+"");
                            currentVideo[0]=featuredVideosList.get(i);
                        }
                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                        @Override
                        public void onPageSelected(int i) {

                        }

                    });
                    }
                }else {
                    featuredVideoCarouselView.setVisibility(View.GONE);

                }

            }catch (Exception e){
                e.printStackTrace();
            }
            // A tap opens the video at that page of the current featuredVideosList; any exception,
            // such as an index out of range, is caught and only logged.
            featuredVideoCarouselView.setImageClickListener(new ImageClickListener() {
                @Override
                public void onClick(int i) {

                    try{
                        callback.openVideo(featuredVideosList.get(i));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            viewAllFeatured.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        callback.viewAllFeaturedVideos();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // The carousel's built-in dot indicator is hidden; videoIndex and totalVideos show the
            // position as numbers instead.
            CirclePageIndicator circlePageIndicator = (CirclePageIndicator) featuredVideoCarouselView.findViewById(R.id.indicator);
            if(circlePageIndicator!=null)
                circlePageIndicator.setVisibility(View.GONE);
        }else if(type==2){

            try{
                String portraitImage;
                // The portrait image falls back to the thumb when it is null, a single space or
                // empty; if the result is still empty, no load is started.
                if(video.getPortraitImage()==null || video.getPortraitImage().equals(" ") || video.getPortraitImage().equals("")){
                    portraitImage=video.getThumb();
                }else  portraitImage=video.getPortraitImage();

                if(!portraitImage.equals("")) {
                    RequestOptions requestOptions = new RequestOptions();
                    // daily_prayers serves both as the loading placeholder and as the fallback
                    // when the load fails.
                    requestOptions.placeholder(R.drawable.daily_prayers);
                    requestOptions.apply(RequestOptions.fitCenterTransform());
                    requestOptions.error(R.drawable.daily_prayers);

                    Glide.with(context).load(portraitImage).apply(requestOptions).into(videoImage);
                }
                videoTitle.setText(video.getTitle());

                // Tapping anywhere on the vertical card opens the video captured at bind time.
                videoContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.openVideo(video);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            // Each category row queries the database during bind, filtered by the content language
            // read at construction; a category with no videos collapses its container, header and
            // view-all button.
            List<Videos> videosList=Database.getVideoOfCategory(category.getId(),contentLanguage);
            if(videosList.size()>0){
                categoryContainer.setVisibility(View.VISIBLE);
                categoryTitle.setVisibility(View.VISIBLE);
                viewAll.setVisibility(View.VISIBLE);
                categoryTitle.setText(category.getTitle());

                viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.viewAll(0, category.getId(), category.getTitle());
                    }
                });

                multiSnapRecyclerView = itemView.findViewById(R.id.popular_videos_list);
                // A new horizontal layout manager and a nested type-2 adapter are made on every
                // bind, so a recycled row is rebuilt for its new category. The nested adapter's
                // constructor checks the context for OnCallBack again and reads the language
                // preference again.
                multiSnapRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                if(videosList.size()==0){

                    categoryContainer.setVisibility(View.GONE);
                    categoryTitle.setVisibility(View.GONE);
                    viewAll.setVisibility(View.GONE);

                }

                VideosAdapter adapter = new VideosAdapter(context, videosList,new ArrayList<Categories>(),2);
                multiSnapRecyclerView.setAdapter(adapter);

                //Disable nested scrolling of horizontal recycler view
                multiSnapRecyclerView.setNestedScrollingEnabled(false);
            }else {
                categoryContainer.setVisibility(View.GONE);
                categoryTitle.setVisibility(View.GONE);
                viewAll.setVisibility(View.GONE);
            }
        }

    }


    // Loads the image for each carousel page

    ImageListener imageListener = new ImageListener() {
        @Override
        public void setImageForPosition(int position, ImageView imageView) {
            // The position indexes into featuredVideosList as rebuilt by the latest carousel bind.
            // The page loads the landscape image, while the log line records the thumb URL.
            Videos featuredVideo=featuredVideosList.get(position);
            Log.d(TAG, "videoThumb-" + featuredVideo.getThumb());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.fitCenterTransform());
            requestOptions.error(R.drawable.daily_prayers);

            Glide.with(context).load(featuredVideo.getLandscapeImage()).apply(requestOptions).into(imageView);
        }
    };
}
}
