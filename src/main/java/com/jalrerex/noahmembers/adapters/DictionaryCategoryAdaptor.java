/*
 * Shows dictionary categories in a RecyclerView and reports the tapped category's id to the
 * hosting Context through OnCallBack.openDictionaryCategory. The constructor makes the Context act
 * as that callback and fails if it does not implement the interface. Each row gets a title, a
 * description and an image. The image is a fixed default, replaced when the category has its own
 * URL. update replaces the list and redraws every row.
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
import com.jalrerex.noahmembers.models.DictionaryCategory;
import com.google.gson.Gson;

import java.util.List;

public class DictionaryCategoryAdaptor extends RecyclerView.Adapter<DictionaryCategoryAdaptor.ViewHolder> {

    private static final String TAG = DictionaryCategoryAdaptor.class.getSimpleName();
    private Context context;
    private List<DictionaryCategory> dictionaryList;
    /**
     * Host Context cast to OnCallBack; set only in the constructor.
     */
    DictionaryCategoryAdaptor.OnCallBack callback;
    Gson gson = new Gson();

    /**
     * Stores the list by reference. It throws RuntimeException when the Context does not implement
     * OnCallBack.
     */
    public DictionaryCategoryAdaptor(@NonNull Context context, List<DictionaryCategory> imageList) {
        this.context = context;
        this.dictionaryList = imageList;
        if (context instanceof DictionaryCategoryAdaptor.OnCallBack) {
            callback = (DictionaryCategoryAdaptor.OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return dictionaryList.size();
    }

    /**
     * Returns 0 for even positions and 1 for odd ones; onCreateViewHolder ignores the value, so
     * every row uses one layout.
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
    public void onBindViewHolder(@NonNull DictionaryCategoryAdaptor.ViewHolder holder, int position) {
        // The click listener is reset on each bind so that a recycled holder reports the current
        // category's id, not an earlier one.
        final DictionaryCategory dictionary = dictionaryList.get(position);
        holder.bind(dictionary, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openDictionaryCategory(dictionary.getId());
            }
        });
    }

    @NonNull
    @Override
    public DictionaryCategoryAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row's root is not given layout params from the
        // RecyclerView here.
        View v = LayoutInflater.from(context).inflate(R.layout.dictionary_category_list_item, null);
        return new DictionaryCategoryAdaptor.ViewHolder(v);
    }

    public interface OnCallBack {
        public void openDictionaryCategory(int id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * dictionaryCount is looked up but bind never sets it, so it shows whatever the layout
         * defines.
         */
        public TextView dictionaryTitle, dictionaryContent, dictionaryCount;
        public ImageView image;

        public ViewHolder(View v) {
            super(v);
            dictionaryTitle = (TextView) v.findViewById(R.id.dictionary_title);
            dictionaryContent = (TextView) v.findViewById(R.id.dictionary_content);
            image = (ImageView) v.findViewById(R.id.dictionary_image);
            dictionaryCount = (TextView) v.findViewById(R.id.dictionary_count);
        }

        /**
         * The description is shown in the content field, and both text fields are set on every
         * bind so that recycled rows never keep old text.
         */
        public void bind(DictionaryCategory item, int position) {
            Log.d(TAG, gson.toJson(item));

            dictionaryTitle.setText(item.getTitle());
            dictionaryContent.setText(item.getDescription());

            // default image, replaced below when the category has its own
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load("https://cdn.example/assets/dailyPrayers.jpg")
                    .into(image);

            // A null or empty imageUrl leaves url empty, so only the default request above
            // applies. Otherwise the second load into the same ImageView replaces it.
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
        }
    }

    /**
     * Replaces the list reference and rebinds all rows with notifyDataSetChanged.
     */
    public void update(List<DictionaryCategory> list) {
        dictionaryList = list;
        notifyDataSetChanged();
    }

}
