/*
 * Shows a list of Dictionary entries in a RecyclerView, one row per entry, and passes taps to the
 * hosting Context through OnCallBack. The constructor requires that Context to implement
 * OnCallBack. A tap sends the entry's visibleTo flag and id to openDictionaryContent.
 * onCreateViewHolder inflates the row, ViewHolder caches its views, and bind fills in the title,
 * text, date, favorite marker, count badge, partner-only marker and image. update swaps in a new
 * list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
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
import com.jalrerex.noahmembers.models.Dictionary;
import com.google.gson.Gson;

import java.util.List;

public class DictionaryAdaptor extends RecyclerView.Adapter<DictionaryAdaptor.ViewHolder> {

    private static final String TAG = DictionaryAdaptor.class.getSimpleName();
    private Context context;
    private List<Dictionary> dictionaryList;
    /**
     * Host that receives row taps; it is the constructor's Context cast to OnCallBack and is never
     * reassigned.
     */
    DictionaryAdaptor.OnCallBack callback;
    /**
     * Used only to log each bound entry as JSON.
     */
    Gson gson = new Gson();

    /**
     * The list is kept by reference, not copied. The constructor throws RuntimeException when the
     * Context does not implement OnCallBack, so a plain Context cannot build this adapter.
     */
    public DictionaryAdaptor(Context context, List<Dictionary> imageList) {
        this.context = context;
        this.dictionaryList = imageList;
        if (context instanceof DictionaryAdaptor.OnCallBack) {
            callback = (DictionaryAdaptor.OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return dictionaryList.size();
    }

    /**
     * Alternates 0 and 1 by row parity (position 4 gives 0, position 5 gives 1).
     * onCreateViewHolder ignores viewType, so both types use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        try {
            type = position % 2;
        } catch (Exception e) {
            e.printStackTrace();
            type = 1;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull DictionaryAdaptor.ViewHolder holder, int position) {
        // The listener is set again on every bind, replacing the one from the row this recycled
        // holder showed before, so a tap always reports the entry now shown.
        final Dictionary dictionary = dictionaryList.get(position);
        holder.bind(dictionary, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openDictionaryContent(dictionary.getVisibleTo(), dictionary.getId());
            }
        });
    }

    @NonNull
    @Override
    public DictionaryAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the row's layout params against the
        // RecyclerView but leaves attaching to the RecyclerView itself.
        View v = LayoutInflater.from(context).inflate(R.layout.dictionary_list_left, parent, false);
        return new DictionaryAdaptor.ViewHolder(v);
    }

    /**
     * Implemented by the hosting Context and called once per row tap.
     */
    public interface OnCallBack {
        public void openDictionaryContent(int visibleTo, int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dictionaryTitle, dictionaryContent, dictionaryDate, dictionaryCount;
        public ImageView image, onlyForPartners,isFavorite;

        public ViewHolder(View v) {
            super(v);
            dictionaryTitle = (TextView) v.findViewById(R.id.dictionary_title);
            dictionaryContent = (TextView) v.findViewById(R.id.dictionary_content);
            dictionaryDate = (TextView) v.findViewById(R.id.dictionary_date);
            image = (ImageView) v.findViewById(R.id.dictionary_image);
            dictionaryCount = (TextView) v.findViewById(R.id.dictionary_count);
            onlyForPartners = (ImageView) v.findViewById(R.id.only_partners);
            isFavorite = (ImageView) v.findViewById(R.id.isFav);
        }

        public void bind(Dictionary item, int position) {
            Log.d(TAG, gson.toJson(item));

            dictionaryTitle.setText(item.getTitle());
            dictionaryContent.setText(item.getContent());
            dictionaryDate.setText(item.getCreatedAt());

            // Only the value 1 shows the favorite marker. Both branches set visibility because a
            // recycled holder may still show the previous row's state; GONE also frees the
            // marker's space.
            if(item.getIsFavorite() == 1){
                Log.d(TAG,"IN dict adapter"+ item.getIsFavorite());
                isFavorite.setVisibility(View.VISIBLE);
            }else{
                isFavorite.setVisibility(View.GONE);
            }

            // default image, replaced below when the item has its own
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);
            // This default request is made on every bind. When the entry has its own image, the
            // later load into the same ImageView replaces it.
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load("https://cdn.example/assets/dailyPrayers.jpg")
                    .into(image);

            // A positive count is shown with a trailing space, for example 3 becomes "3 ". Zero or
            // a negative count hides the badge.
            if(item.getDictionaryCount() > 0){
                if(item.getDictionaryCount() == 1){
                    dictionaryCount.setText("1 ");
                    dictionaryCount.setVisibility(View.VISIBLE);
                }else {
                    dictionaryCount.setText(item.getDictionaryCount() + " ");
                    dictionaryCount.setVisibility(View.VISIBLE);
                }

            }else {
                dictionaryCount.setVisibility(View.GONE);
            }

            // url stays empty when imageUrl is null or empty, and then the default image from
            // above is kept.
            String url = "";

            if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
                url = item.getImageUrl();
            }
            if (!url.equals("")) {
                Log.d(TAG, "Name -> " + item.getTitle() + " ||| " + url);
                Log.d(TAG, "CAME HERE 2 - > " + url);
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(url)
                        .into(image);
            }

            // The same visibleTo value passed to the callback; 1 shows the partner-only icon and
            // any other value hides it.
            if (item.getVisibleTo() == 1) {

                onlyForPartners.setVisibility(View.VISIBLE);
            } else {
                onlyForPartners.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the given list by reference and calls notifyDataSetChanged, which rebinds every
     * visible row.
     */
    public void update(List<Dictionary> list) {
        dictionaryList = list;
        notifyDataSetChanged();
    }

}
