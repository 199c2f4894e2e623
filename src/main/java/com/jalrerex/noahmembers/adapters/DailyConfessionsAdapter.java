/*
 * Shows a list of DailyConfessions as RecyclerView cards and reports taps back to the hosting
 * context. For each card it fills in the title, the day and short month parsed from a yyyy-MM-dd
 * date, a counter badge, the writer, and a partner-only icon and a favorite icon. The card image
 * first loads a default picture, then switches to a local file if one exists, otherwise to a
 * remote URL. The constructor needs a context that implements OnCallBack, and a tap on a card
 * calls openDetail with the item's id and visibleTo. update swaps in a new list and rebinds every
 * row.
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
import com.jalrerex.noahmembers.models.DailyConfessions;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyConfessionsAdapter extends RecyclerView.Adapter<DailyConfessionsAdapter.ViewHolder> {
    /**
     * Name of the private preferences file that the constructor opens.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";
    public Context context;
    List<DailyConfessions> dailymannaList;
    SharedPreferences sharedPreferences;
    private static final String TAG = DailyConfessionsAdapter.class.getSimpleName();
    OnCallBack callback;


    public DailyConfessionsAdapter(Context context, List<DailyConfessions> dailymannaList) {
        this.context = context;
        this.dailymannaList = dailymannaList;
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.


        try {
            // If the context does not implement OnCallBack, this cast throws ClassCastException.
            // It is rethrown as a RuntimeException, so the adapter can only be built from a
            // context that implements the callback.
            this.callback = (OnCallBack)  this.context;

        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }


    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the current list, so the list must be non-null; update
        // replaces it.
        return dailymannaList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // The item is final because the click listener below captures it.
        final DailyConfessions dailyMannaObj = dailymannaList.get(position);
        holder.title.setText(dailyMannaObj.getTitle());


        String publishedDateN = dailyMannaObj.getPublishedDate();
        // The date text is parsed as yyyy-MM-dd, and the same formatter is then switched to "dd"
        // for output, so a stored day of 7 prints as "07". A null or unparsable date leaves d
        // null, and the day text is set to empty.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");

        Date d = null;
        try {
            d = publishedDateN != null ? sdf.parse(publishedDateN) : null;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdf.applyPattern("dd");

        String strDate = d != null ? sdf.format(d) : "";

        holder.publishedDate.setText(strDate);


        // The same date string is parsed a second time, this time to produce the month. The "MMM"
        // pattern gives the short month name in the device's default locale.
        String publishedDateP = dailyMannaObj.getPublishedDate();
        SimpleDateFormat sdfP=new SimpleDateFormat("yyyy-MM-dd");

        Date dP = null;
        try {
            dP = publishedDateP != null ? sdfP.parse(publishedDateP) : null;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        sdfP.applyPattern("MMM");

        String strDateP = dP != null ? sdfP.format(dP) : "";

        holder.publishedMonth.setText(strDateP);

        // The counter badge is shown only for a positive count; a zero or negative count hides it.
        // A count of 3 shows as "3 ", with the trailing space.
        if(dailyMannaObj.getCounter() > 0){
            holder.counter.setVisibility(View.VISIBLE);


            if(dailyMannaObj.getCounter() == 1){
                holder.counter.setText("1 ");
            }
            else {
                holder.counter.setText(dailyMannaObj.getCounter() + " ");

            }

        }
        else {
            holder.counter.setVisibility(View.GONE);

        }


        holder.writer.setText(dailyMannaObj.getWriter());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the id and the visibleTo flag reach the host; what the host opens is up to
                // it.
                callback.openDetail(dailyMannaObj.getId(), dailyMannaObj.getVisibleTo());
            }
        });

        // Rows are recycled, so each branch sets visibility explicitly; otherwise a row could keep
        // the last item's icon. Only visibleTo 1 shows the partner icon.
        if(dailyMannaObj.getVisibleTo() == 1){
            holder.onlyForPartners.setVisibility(View.VISIBLE);
        }else {
            holder.onlyForPartners.setVisibility(View.GONE);
        }

        if(dailyMannaObj.getIsFavorite() == 1){
            holder.isFavorite.setVisibility(View.VISIBLE);
        }else {
            holder.isFavorite.setVisibility(View.GONE);
        }


        // The same drawable serves as the placeholder while loading and as the error image on
        // failure, and images are center-cropped.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.daily_prayers);
        options.apply(RequestOptions.centerCropTransform());
        options.error(R.drawable.daily_prayers);

        // The default image is requested first. A later load into the same view replaces this
        // request in Glide, so the default stays only when no other source is found below.
        Glide.with(context).setDefaultRequestOptions(options)
                .load("https://assets.example/assets/dailyPrayers.jpg").into(holder.prayerImage);




        String localUrl = "";
        boolean haveLocal = false;


        // The remote imageUrl is the first candidate. A local file found below overrides it and
        // sets haveLocal.
        if (dailyMannaObj.getImageUrl() != null && !dailyMannaObj.getImageUrl().equals("")) {

            localUrl = dailyMannaObj.getImageUrl();
        }

        if (dailyMannaObj.getLocalImageUrl() != null && !dailyMannaObj.getLocalImageUrl().equals("")) {


            String path = dailyMannaObj.getLocalImageUrl();
            path = path.replace("file://", "");

            File file = new File(path);
            if(file.exists()){
                localUrl = path;
                haveLocal = true;
            }

        }


        // If neither source is set, or the local path is missing and there is no imageUrl, nothing
        // more is loaded and the default image stays.
        if (!localUrl.equals("")) {
            Log.d(TAG, "Name -> " + dailyMannaObj.getTitle() +" ||| "+localUrl);

            // A local file is loaded as a File; otherwise the remote address string is handed to
            // Glide.
            if (haveLocal) {
                Log.d(TAG, "CAME HERE");
                File file = new File(localUrl);
                Glide.with(context).setDefaultRequestOptions(options)
                        .load(file).into(holder.prayerImage);
            } else {
                Log.d(TAG, "CAME HERE 2 - > " + localUrl);
                Glide.with(context).setDefaultRequestOptions(options)
                        .load(localUrl).into(holder.prayerImage);
            }
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The card is inflated without attaching it to parent, because RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.daily_confession_card, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView publishedDate;
        public TextView writer;
        public TextView counter;
        public TextView publishedMonth;
        public ImageView prayerImage;
        public ImageView onlyForPartners;
        public ImageView isFavorite;




        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.publishedDate = itemView.findViewById(R.id.published_day);
            this.writer = itemView.findViewById(R.id.writer);
            this.counter = itemView.findViewById(R.id.counter);
            this.publishedMonth = itemView.findViewById(R.id.published_month);
            this.prayerImage = itemView.findViewById(R.id.prayer_image);
            this.onlyForPartners = itemView.findViewById(R.id.only_partners);
            this.isFavorite = itemView.findViewById(R.id.isFav);



        }
    }

    public void update(List<DailyConfessions> dailymannaList) {
        // The whole list is swapped and every row is rebound; no item-level change notifications
        // are sent.
        this.dailymannaList = dailymannaList;
        notifyDataSetChanged();
    }


    public interface OnCallBack{
        void openDetail(int chatID, int visibleTo);
    }
}
