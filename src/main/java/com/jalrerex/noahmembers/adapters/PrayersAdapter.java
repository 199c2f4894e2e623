/*
 * Shows a list of Prayers in a RecyclerView. Each row is filled by ViewHolder.bind with its title,
 * content, date, a favorite marker, a partners-only marker, a pray count and an image. The Context
 * passed in must implement OnCallBack, and a tap on a row hands that item's local id, visibleTo
 * and id to it. update swaps in a whole new list and redraws every row. Each row first loads a
 * fixed default image, then loads the item's own local or remote image over it when one is
 * available.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Prayers;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class PrayersAdapter extends RecyclerView.Adapter<PrayersAdapter.ViewHolder> {
    private static final String TAG = PrayersAdapter.class.getSimpleName();
    Gson gson = new Gson();

    private Context context;
    private List<Prayers> prayersList;
    OnCallBack callback;

    /**
     * The same context is the click receiver and is also used for inflating rows and for Glide.
     * Any context that does not implement OnCallBack makes construction fail with a
     * RuntimeException.
     */
    public PrayersAdapter(Context context, List<Prayers> prayersList) {
        this.context = context;
        this.prayersList = prayersList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return this.prayersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions give type 0 and odd positions give type 1. onCreateViewHolder ignores
        // viewType, so both types inflate the same layout.
        int pos = 1;
        try {
            return position % 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pos;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click listener captures the Prayers object read at bind time, so a tap reports the
        // item that this row was last bound to.
        final Prayers prayers = prayersList.get(position);
        holder.bind(prayers, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openPrayerContent(prayers.getLocalId(), prayers.getVisibleTo(), prayers.getId());
            }
        });
    }

    @Override
    public PrayersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root's layout params from the XML are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.prayers_list_left, null);
        return new PrayersAdapter.ViewHolder(view);
    }

    /**
     * The adapter keeps the passed list reference itself. notifyDataSetChanged makes every visible
     * row rebind from it.
     */
    public void update(List<Prayers> prayersList) {
        this.prayersList = prayersList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView prayerTitle;
        public TextView prayerContent;
        public TextView prayerDate;
        public ImageView image;
        public TextView prayerCount;
        public ImageView onlyForPartners;
        public ImageView isFavorite;


        public ViewHolder(View itemView) {
            super(itemView);

            prayerTitle = (TextView) itemView.findViewById(R.id.prayer_title);
            prayerContent = (TextView) itemView.findViewById(R.id.prayer_content);
            prayerDate = (TextView) itemView.findViewById(R.id.prayer_date);
            image = (ImageView) itemView.findViewById(R.id.prayer_image);
            prayerCount = (TextView) itemView.findViewById(R.id.prayer_count);
            onlyForPartners = (ImageView) itemView.findViewById(R.id.only_partners);
            isFavorite = (ImageView) itemView.findViewById(R.id.isFav);
        }

        public void bind(Prayers prayers, int position) {
            Log.d(TAG, gson.toJson(prayers));
            prayerTitle.setText(prayers.getTitle());
            prayerContent.setText((prayers.getContent()));
            prayerDate.setText(prayers.getCreatedAt());

            // Only the exact value 1 shows the favorite icon. Any other value hides it and frees
            // its space with GONE.
            if(prayers.getIsFavorite()==1){
                Log.d(TAG, "IN prayer adapter"+prayers.getIsFavorite());
                isFavorite.setVisibility(View.VISIBLE);
            }else{
                isFavorite.setVisibility(View.GONE);
            }

            // The same options serve every Glide request in this method. The default image is used
            // both as the placeholder and as the error image, and the result is center-cropped.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.daily_prayers);
            // This first request always puts the fixed remote default image into the row. If an
            // item image is found below, a second into() on the same ImageView replaces this
            // request.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load("https://storage.example/assets/dailyPrayers.jpg")
                    .into(image);


            // Counts of zero or below all display "0". For example, -2 shows "0" and 5 shows "5".
            if (prayers.getPrayCount() > 0) {
                prayerCount.setText(""+prayers.getPrayCount());
            }
            else{
                prayerCount.setText("0");
            }
            prayerCount.setVisibility(View.VISIBLE);

            // eventImageUrl stays empty when the item has neither a usable remote URL nor an
            // existing local file, and then only the default image is shown.
            String eventImageUrl = "";
            boolean isFile = false;
            if (prayers.getImageUrl() != null && !prayers.getImageUrl().equals("")) {
                eventImageUrl = prayers.getImageUrl();
            }

            // A locally stored image replaces the remote one only when the file exists
            if (prayers.getLocalImageUrl() != null && !prayers.getLocalImageUrl().equals("")) {
                String localImageUrl = prayers.getLocalImageUrl().replace("file://", "");
                File imgFile = new File(localImageUrl);
                if (imgFile.exists()) {
                    eventImageUrl = localImageUrl;
                    isFile = true;
                }
            }

            if (!eventImageUrl.equals("")) {
                Log.d(TAG, "Name -> " + prayers.getTitle() + " ||| " + eventImageUrl);
                RequestBuilder<Drawable> req;
                // A local file is loaded through a File object. Otherwise the string is passed to
                // Glide as a remote URL.
                if (isFile) {
                    Log.d(TAG, "CAME HERE");
                    File imgFile = new File(eventImageUrl);
                    req = Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(imgFile);
                } else {
                    Log.d(TAG, "CAME HERE 2 - > " + eventImageUrl);
                    req = Glide.with(context)
                            .setDefaultRequestOptions(options)
                            .load(eventImageUrl);
                }
                req.into(image);
            }

            // visibleTo equal to 1 shows the partners-only icon. Every other value hides it.
            if (prayers.getVisibleTo() == 1) {
                onlyForPartners.setVisibility(View.VISIBLE);
            } else {
                onlyForPartners.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This must be implemented by the Context given to the constructor. It receives the
     * identifiers of the tapped prayer.
     */
    public interface OnCallBack {
        void openPrayerContent(int localId, int visibleTo, int id);
    }
}
