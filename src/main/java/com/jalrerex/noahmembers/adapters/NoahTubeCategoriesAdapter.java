/*
 * Shows video categories as cards with an image and a title, and reports a tapped category to the
 * hosting Context. The adapter keeps the list it is given, or an empty one when that list is null.
 * At construction it also calls Database.initiate and opens the USER_PREFERENCES store. Each
 * card's image is loaded through Glide, and the youtube drawable serves as placeholder, as error
 * image and as the fallback when a category has no photo.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.Categories;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NoahTubeCategoriesAdapter extends RecyclerView.Adapter<NoahTubeCategoriesAdapter.ViewHolder> {
    private static final String TAG = NoahTubeCategoriesAdapter.class.getSimpleName();
    private Context context;
    Gson gson = new Gson();
    List<Categories> allCategories = new ArrayList<>();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private SharedPreferences sharedPreferences;
    OnCallBack callback;

    public NoahTubeCategoriesAdapter(Context context, List<Categories> allCategories) {
        this.context = context;
        if(allCategories != null)
            this.allCategories = allCategories;
        Database.initiate(context);
        // The host Context must implement OnCallBack, since card taps call it; otherwise
        // construction fails with a RuntimeException.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View categoryCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_card_noah_tube,parent, false);
        return new ViewHolder(categoryCardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {
        holder.bind(allCategories.get(i), i);
    }

    @Override
    public int getItemCount() {
        return allCategories.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        SimpleDraweeView categoryImage;
        TextView categoryName;
        RelativeLayout categoryCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImage = itemView.findViewById(R.id.category_image);
            categoryName = itemView.findViewById(R.id.category_name);
            categoryCard = itemView.findViewById(R.id.category_card_container);
        }


        public void bind(final Categories categories, final int position) {
            // Bind this data to our view elements
            if(categories.getPhoto() != null && !categories.getPhoto().isEmpty()){

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.youtube);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.youtube);

                Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(categories.getPhoto())
                        .into(categoryImage);
            } else {
                // Cancels any earlier load on this recycled view, so an image requested for a
                // previous category cannot land after the fallback icon is set.
                Glide.with(context).clear(categoryImage);
                categoryImage.setImageResource(R.drawable.youtube);
            }

            categoryName.setText(categories.getTitle());


            categoryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "CATEGORY => "+gson.toJson(categories));
                    // Always asks for page 0 of the tapped category, passing its id and title.
                    callback.viewAll(0,categories.getId(),categories.getTitle());
                }
            });


        }

    }

    /**
     * Implemented by the host Context; viewAll receives the page, category id and title of a
     * tapped card.
     */
    public interface OnCallBack {
        void viewAll(int page, int categoryId, String title);
    }

    /**
     * The constructor stored the caller's list itself, not a copy, so clear() also empties that
     * list before the new reference replaces it. The view refreshes only after the caller makes a
     * notify call.
     */
    public void update(List<Categories> data) {
        if(allCategories != null)
            allCategories.clear();
        allCategories = data;
    }
}
