/*
 * Shows a list of DailyManna items in RecyclerView rows using two layouts. Items with isAd 1 use
 * the ad card, which shows an ad title, description, link and image, and a tap calls openAd. Other
 * items use the daily card, which shows the title, an image, date parts, a counter, the writer, a
 * partner-only icon, comment and like counts, and a tap calls openDetail. getItemViewType picks
 * the layout, onCreateViewHolder inflates it, and ViewHolder.bind fills whichever set of views
 * matches the item. The constructor requires a context that implements OnCallBack, and it
 * precomputes image layout params from the given width, which every holder shares.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Ads;
import com.jalrerex.noahmembers.models.DailyManna;
import com.google.gson.Gson;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyMannaAdapter  extends RecyclerView.Adapter<DailyMannaAdapter.ViewHolder> {
    private static final String PREF_NAME = "USER_PREFERENCES";

    public Context context;
    List<DailyManna> dailymannaList;
    SharedPreferences sharedPreferences;
    OnCallBack callback;
    private static final String TAG = DailyMannaAdapter.class.getSimpleName();
    /**
     * Created with the adapter but not read in the shown code.
     */
    Gson gson = new Gson();
    int pos = 0;
    int width = 0;
    /**
     * These are built once in the constructor when width is positive and left null otherwise. bind
     * applies them to every daily row.
     */
    FrameLayout.LayoutParams params;
    RelativeLayout.LayoutParams rParams;
    int viewType = 1;
    int adPosition = 0;
    int adsListSize = 0;

    List<Ads> adsList;

    Ads ads;
    /**
     * Ids copied from adsList at construction. update does not rebuild them.
     */
    List<Integer> adsIdList = new ArrayList<>();
    int size = 0;

    public DailyMannaAdapter(Context context, List<DailyManna> dailymannaList, int width, List<Ads> adsList) {
        this.context = context;
        this.dailymannaList = dailymannaList;
        this.width = width;
        this.adsList = adsList;
        Log.d(TAG, "DailyMannaAdapter: size:"+dailymannaList.size());

        // adsList must be non-null; each ad's id is added in list order.
        for(int i = 0;i < adsList.size();i++){
            adsIdList.add(adsList.get(i).getId());
        }

        if (width != 0) {
            if (width > 0) {
                // The image height keeps a 1.6 width-to-height ratio; for example, a width of 800
                // gives (int)(800 / 1.6) = 500.
                int height = (int) (width / 1.6);
                try {
                    params = new FrameLayout.LayoutParams(width, height);
                    rParams = new RelativeLayout.LayoutParams(width, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // A context that does not implement OnCallBack makes this cast throw. The exception is
            // rethrown as a RuntimeException, which stops construction.
            this.callback = (OnCallBack)  this.context;

        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }


        this.sharedPreferences = context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);

    }

    @Override
    public int getItemCount() {
        // Besides returning the list size, this also stores it in the size field.
        return this.size = dailymannaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only two view types exist: 2 for items with isAd 1, and 1 for every other value.
        // onCreateViewHolder relies on this to choose a layout.
        if(dailymannaList.get(position).getIsAd() == 1){
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            Log.d(TAG, "onBindViewHolder: position::" + position);

            // Any exception during binding is caught and printed, so a bad item leaves its row
            // partly filled instead of crashing the list.
            holder.bind(dailymannaList.get(position), position);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        Log.d(TAG, "VIEW TYPE => "+viewType);
        if(viewType == 2){
            // Ad rows use the ads_card layout, and all other rows use daily_card. No other view
            // type is ever produced, so view is always assigned.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_card, parent, false);
        }
        else if(viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_card, parent, false);

        }

        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView publishedDate;
        public TextView writer;
        public TextView commentVal;
        public TextView counter;
        public TextView publishYear;
        public ImageView onlyForPartners;
        ImageView likeImageView;
        public TextView likesVal;
        public TextView publishedDay;
        public ImageView mannaImage;
        public ImageView youtubeImage;
        public FrameLayout imageFrameLayout;

        //ads
        public TextView adTitle;
        TextView description;
        TextView link;
        TextView type;
        ImageView imageView;
        RelativeLayout relativeLayout;

        /**
         * Every holder looks up the ids of both layouts. Views missing from the inflated layout
         * come back null, so bind must touch only the set that matches the item type. title and
         * adTitle both use R.id.title.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //daily_manna rows
            this.title = itemView.findViewById(R.id.title);
            this.publishedDate = itemView.findViewById(R.id.published_date);
            this.writer = itemView.findViewById(R.id.writer);
            this.counter = itemView.findViewById(R.id.counter);
            this.publishYear = itemView.findViewById(R.id.published_year);
            this.onlyForPartners = itemView.findViewById(R.id.only_partners);
            this.commentVal = itemView.findViewById(R.id.daily_manna_commentVal);
            this.likesVal = itemView.findViewById(R.id.likescounter);
            this.publishedDay = itemView.findViewById(R.id.published_day);
            this.mannaImage = itemView.findViewById(R.id.mannaImage);
            this.youtubeImage = itemView.findViewById(R.id.youtube_thumb);
            imageFrameLayout = itemView.findViewById(R.id.imageFrameLayout);
            this.likeImageView = itemView.findViewById(R.id.likesImage);

            //ads
            this.adTitle = itemView.findViewById(R.id.title);
            this.description = (itemView.findViewById(R.id.description));
            this.link = (itemView.findViewById(R.id.links));
            this.type = (itemView.findViewById(R.id.type));
            this.imageView = (itemView.findViewById(R.id.add_picture));
            this.relativeLayout = (itemView.findViewById(R.id.ad_main_layout));
        }

        public void bind(final DailyManna dailyMannaObj, int position) {
            Log.d(TAG, dailyMannaObj.getId() + " |||| " + dailyMannaObj.getIsAd());

            // Items with isAd 0 get the daily layout. The else branch acts only on isAd 1, so any
            // other value binds nothing and the recycled row keeps its previous content.
            if (dailyMannaObj.getIsAd() == 0) {

                title.setText(dailyMannaObj.getTitle());

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);

                // The default image is requested first. A later load into mannaImage replaces this
                // request, so the default stays only when no other source applies.
                Glide.with(context).setDefaultRequestOptions(options)
                        .load("https://assets.example/assets/dailyPrayers.jpg").into(mannaImage);


                String localUrl = "";
                boolean haveLocal = false;


                if (dailyMannaObj.getImageUrl() != null && !dailyMannaObj.getImageUrl().equals("")) {

                    localUrl = dailyMannaObj.getImageUrl();
                }

                if (dailyMannaObj.getLocalImageUrl() != null && !dailyMannaObj.getLocalImageUrl().equals("")) {


                    String path = dailyMannaObj.getLocalImageUrl();
                    path = path.replace("file://", "");

                    File file = new File(path);
                    if (file.exists()) {
                        localUrl = path;
                        haveLocal = true;
                    }

                }


                String youtubeThumnail = "";

                if (dailyMannaObj.getYoutubeThumbnail() != null && !dailyMannaObj.getYoutubeThumbnail().equals("")) {

                    youtubeThumnail = dailyMannaObj.getYoutubeThumbnail();
                }


                // A YouTube thumbnail takes priority over the local or remote image and also shows
                // the youtube_thumb overlay. Without a thumbnail the overlay is hidden and the
                // local or remote choice applies.
                if (!youtubeThumnail.equals("")) {

                    youtubeImage.setVisibility(View.VISIBLE);

                    Log.d(TAG, "CAME HERE 2 - > " + localUrl);
                    Glide.with(context).setDefaultRequestOptions(options)
                            .load(youtubeThumnail).into(mannaImage);

                } else {

                    youtubeImage.setVisibility(View.GONE);

                    if (!localUrl.equals("")) {
                        Log.d(TAG, "Name -> " + dailyMannaObj.getTitle() + " ||| " + localUrl);

                        if (haveLocal) {
                            Log.d(TAG, "CAME HERE");
                            File file = new File(localUrl);
                            Glide.with(context).setDefaultRequestOptions(options)
                                    .load(file).into(mannaImage);
                        } else {
                            Log.d(TAG, "CAME HERE 2 - > " + localUrl);
                            Glide.with(context).setDefaultRequestOptions(options)
                                    .load(localUrl).into(mannaImage);
                        }
                    }
                }

                // The precomputed sizes are applied only when the constructor built them, which
                // happens only for a positive width. Any exception is printed and the layout is
                // left as it was.
                try {
                    if (params != null) {
                        imageFrameLayout.setLayoutParams(rParams);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (params != null) {
                        mannaImage.setLayoutParams(params);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                String publishedDateN = dailyMannaObj.getPublishedDate();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    sdf.parse(publishedDateN);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                publishedDay.setText(CommonHelper.formatDateOnlyDay(dailyMannaObj.getPublishedDate()));


                // The "yyyy-M-dd" pattern accepts a month written with one or two digits. The
                // output is a two-digit day followed by the short month name in the default
                // locale.
                String inputPattern = "yyyy-M-dd";
                String outputPattern = "dd MMM";
                SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

                // falls back to the raw date text when it cannot be reformatted
                String strDate = dailyMannaObj.getPublishedDate();

                try {
                    // An empty date skips parsing. Both an empty date and a parse failure leave
                    // the raw date text in strDate.
                    if(!dailyMannaObj.getPublishedDate().equals("")) {
                        Date date = inputFormat.parse(dailyMannaObj.getPublishedDate());
                        strDate = outputFormat.format(date);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                publishedDate.setText(strDate);

                String PublishedDate = dailyMannaObj.getPublishedDate();

                try {

                    String inputPattern0 = "yyyy-M-dd";
                    String outputPattern0 = "yyyy";
                    SimpleDateFormat inputFormat0 = new SimpleDateFormat(inputPattern0);
                    SimpleDateFormat outputFormat0 = new SimpleDateFormat(outputPattern0);

                    String strDate0 = "";

                    // Only the year is kept when parsing succeeds; on any failure the raw date
                    // text is shown instead.
                    if (!PublishedDate.equals("")) {
                        Date date0 = inputFormat0.parse(PublishedDate);
                        strDate0 = outputFormat0.format(date0);
                        PublishedDate = strDate0;
                    }

                }catch (Exception e0){
                    e0.printStackTrace();
                }


                publishYear.setText(PublishedDate);


                // Unlike the badge in DailyConfessionsAdapter, this counter is always visible and
                // also shows zero.
                counter.setVisibility(View.VISIBLE);

                if (dailyMannaObj.getCounter() > 0) {

                    counter.setText(dailyMannaObj.getCounter() + "");

                } else {

                    counter.setText(dailyMannaObj.getCounter() + "");

                }


                writer.setText(dailyMannaObj.getWriter());

                if (dailyMannaObj.getVisibleTo() == 1) {
                    onlyForPartners.setVisibility(View.VISIBLE);
                } else {
                    onlyForPartners.setVisibility(View.GONE);
                }

                commentVal.setText("" + dailyMannaObj.getComments());

                // A likedByMe value of 1 shows the red heart, and any other value shows the white
                // one. The image is set in both cases, so a recycled row never keeps the last
                // item's heart.
                if (dailyMannaObj.getLikedByMe() == 1) {
                    likeImageView.setImageResource(R.drawable.vector_heart_red);
                } else {
                    likeImageView.setImageResource(R.drawable.vector_heart_white);

                }

                likesVal.setText("" + dailyMannaObj.getLikes());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both the local id and the online id are passed, together with visibleTo.
                        callback.openDetail(dailyMannaObj.getLocalId(), dailyMannaObj.getId(), dailyMannaObj.getVisibleTo());

                    }
                });
            }
            else {

                if(dailyMannaObj.getIsAd() == 1) {

                    Log.d(TAG, "bind: 11:::"+dailyMannaObj.getId()+"  "+position);
                    Log.d(TAG, "coming here::"+viewType);
                    Log.d(TAG, "coming here::bind: "+dailyMannaObj.getId()+" "+dailyMannaObj.getAdLink());
                    try {
                        relativeLayout.setVisibility(View.VISIBLE);


                        adTitle.setText(dailyMannaObj.getTitle());
                        description.setText(dailyMannaObj.getAdDescription());
                        link.setText(dailyMannaObj.getAdLink());


                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.daily_prayers);
                        options.apply(RequestOptions.centerCropTransform());
                        options.error(R.drawable.daily_prayers);

                        // The ad image uses the application context, so this request follows the
                        // application's lifecycle rather than an activity's. The ad's imageUrl is
                        // loaded directly, with no default image first.
                        Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options)
                                .load(dailyMannaObj.getImageUrl())
                                .into(imageView);




                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The host receives the ad's link text as it is stored on the item.
                            callback.openAd(dailyMannaObj.getAdLink());
                        }
                    });
                }

            }
        }
    }
    public void update(List<DailyManna> dailymannaList) {
        // Only the row list is replaced; adsIdList keeps the ids taken from the constructor's ads
        // list.
        this.dailymannaList = dailymannaList;
        notifyDataSetChanged();
    }


    /**
     * The host context must implement both methods: openDetail for daily rows and openAd for ad
     * rows.
     */
    public interface OnCallBack{
        void openDetail(int localID, int onlineID, int visibleTo);
        void openAd(String AdLink);
    }
}
