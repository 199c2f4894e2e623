/*
 * Shows categories in a RecyclerView as cards. Each card is sized to half the screen width less
 * 6dp and has a name, a background image, an icon and a tinted background. The constructor
 * measures the screen from the Activity's display, so context must be an Activity and must also
 * implement OnCallBack, which receives the category of a tapped card. Images load through Glide. A
 * category with id 0 and no image URL gets built-in drawables, while any other category without a
 * URL hides that view. update swaps the list and redraws all rows.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahGramCategory;
import com.google.gson.Gson;

import java.util.List;

public class NoahGramCategoryAdapter extends RecyclerView.Adapter<NoahGramCategoryAdapter.ViewHolder> {
    private static final String TAG = "NoahGramCategoryAdapter";
    private List<NoahGramCategory> noahGramCategoryList;
    private Context context;
    Gson gson = new Gson();
    /**
     * Pixel width given to each card's category_layout. It is computed once in the constructor
     * from the screen size at that moment and not recomputed later.
     */
    int totalWidth = 0;
    OnCallBack callback;

    public NoahGramCategoryAdapter(Context context, List<NoahGramCategory> noahGramCategoryList) {
        this.context = context;
        this.noahGramCategoryList = noahGramCategoryList;
        // Casting context to Activity throws ClassCastException for any other Context. For
        // example, a 1080px screen where 6dp comes to 18px gives (1080 - 18) / 2 = 531px per card.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.totalWidth = size.x;
        totalWidth = totalWidth-(CommonHelper.convertDpToPixel((Activity) context,6));
        totalWidth = totalWidth/2;
        // Without an OnCallBack host the constructor throws, so every card click has a receiver.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }


    }

    @Override
    public int getItemCount() {
        return noahGramCategoryList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoahGramCategory noahgramCategory = noahGramCategoryList.get(position);
        holder.bind(noahgramCategory, position);

        // The listener holds the category object taken at bind time, so a click reports that
        // object even if the list was replaced and the row has not been rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callback.openDetails(noahgramCategory);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout params; bind sets the card size
        // on category_layout instead.
        View view = LayoutInflater.from(context).inflate(R.layout.noahgram_catgeory_card, null);
        return new ViewHolder(view);
    }

    public void update(List<NoahGramCategory> noahGramCategoryList) {
        this.noahGramCategoryList = noahGramCategoryList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout categoryLayout;

        TextView name;
        ImageView imageView,categoryIcon;
        RelativeLayout backgroundCard;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryLayout = (RelativeLayout) itemView.findViewById(R.id.category_layout);

            name = (TextView) itemView.findViewById(R.id.name_value);
            imageView = (ImageView) itemView.findViewById(R.id.bg_image);
            backgroundCard = (RelativeLayout) itemView.findViewById(R.id.background_card);
            categoryIcon = (ImageView)itemView.findViewById(R.id.category_icon);


        }


        public void bind(NoahGramCategory category, int position) {
            // Logs the whole category as JSON on every bind.
            Log.d(TAG, gson.toJson(category));



            // Height is 56dp converted to pixels; width is the precomputed half-screen value.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(totalWidth,  CommonHelper.convertDpToPixel(context, 56f));
            categoryLayout.setLayoutParams(layoutParams);



            name.setText(category.getName());
            // getBgImage must not be null, since equals is called on it; an empty string means no
            // URL.
            if (!category.getBgImage().equals("")) {

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);

                // Using the application context ties the Glide request to the app's lifetime
                // rather than the Activity's.
                Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(category.getBgImage()).into(imageView);

                imageView.setVisibility(View.VISIBLE);
            } else {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);
                // With no background URL, id 0 loads the back_home drawable and any other id hides
                // the image view.
                if (category.getId() != 0) {


                    imageView.setVisibility(View.GONE);
                } else {

                    Drawable drawable = context.getDrawable(R.drawable.back_home);

                    Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(drawable).into(imageView);

                    imageView.setVisibility(View.VISIBLE);
                }
            }

            // The icon follows the same rule. A URL loads it; otherwise id 0 shows the category
            // drawable and other ids hide it. getIcon must not be null here either.
            if(!category.getIcon().equals("")){
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);

                Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(category.getIcon()).into(categoryIcon);

                categoryIcon.setVisibility(View.VISIBLE);

            }else{
                if (category.getId() != 0) {


                    categoryIcon.setVisibility(View.GONE);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.daily_prayers);
                    options.apply(RequestOptions.centerCropTransform());
                    options.error(R.drawable.daily_prayers);
                    Drawable drawable = context.getDrawable(R.drawable.category);

                    Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(drawable).into(categoryIcon);

                    categoryIcon.setVisibility(View.VISIBLE);
                }
            }


            // A color that Color.parseColor rejects is caught before setBackground. The card then
            // has no background, as a new card.
            try {
                // Each bind fetches the task_background drawable and tints it with the category
                // colour in PorterDuff SRC mode, so the colour replaces the drawable's own pixels.
                Drawable drawable = context.getDrawable(R.drawable.task_background);


                drawable.setColorFilter(Color.parseColor(category.getBgColor()), PorterDuff.Mode.SRC);




                backgroundCard.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
                backgroundCard.setBackground(null);
            }

        }
    }
    /**
     * Implemented by the host Activity; openDetails gets the tapped card's category.
     */
    public interface OnCallBack {
        void openDetails(NoahGramCategory category);

}
}
