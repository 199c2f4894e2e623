/*
 * Shows a list of category pills, each with a name, a component image and a tinted pill
 * background. The pill whose id equals componentId gets white text on the stored theme colour, and
 * every other pill gets black text on a faint tint. Image loads use one RequestOptions that the
 * constructor sets up with a circle crop and a placeholder and error image. A tap hands the pill's
 * id to the hosting Context through OnCallBack.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalSearchPill;
import com.google.gson.Gson;

import java.util.List;

public class GlobalSearchCategories extends RecyclerView.Adapter<GlobalSearchCategories.ViewHolder> {
    private static final String TAG = GlobalSearchCategories.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    private List<GlobalSearchPill> searchCategories;
    int componentId = 0;
    OnCallBack callback;
    Gson gson = new Gson();
    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Built once in the constructor and shared by every row, so all Glide loads here use the same
     * placeholder, error image and circle crop.
     */
    RequestOptions requestOptions = new RequestOptions();

    /**
     * Implemented by the hosting Context, which receives the id of the tapped pill.
     */
    public interface OnCallBack {
        void openSearchCategory(int componentId);
    }

    public GlobalSearchCategories(Context context, List<GlobalSearchPill> searchCategories, int componentId) {
        this.context = context;
        this.searchCategories = searchCategories;
        this.componentId = componentId;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        requestOptions.placeholder(R.drawable.daily_prayers);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.daily_prayers);
        // The Context must implement OnCallBack, or construction fails with a RuntimeException.
        if (context instanceof OnCallBack){
            callback = (OnCallBack) context;
        }else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout parameters from
        // parent and leaves the attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_category_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(searchCategories.get(position), position);
    }

    @Override
    public int getItemCount() {
        return searchCategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView componentImage;
        LinearLayout pillBackground;

        public ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.search_item);
            componentImage = v.findViewById(R.id.component_image);
            pillBackground = (LinearLayout) v.findViewById(R.id.pill_background);
        }

        /**
         * Sets the text, image, tint and click target for one pill. All of these are set on every
         * call because the holder may have shown another pill before.
         */
        public void bind(final GlobalSearchPill item, int position) {
            name.setText(item.getName());


            // Unknown component ids show the layout's default image
            Integer imageValue = null;
            RequestManager requestManager = null;
            // Example: a pill with id 18 takes the bible_colour branch and loads that drawable
            // through the shared options. An id such as 5 matches no branch and leaves imageValue
            // null.
            if(item.getId() == 7){
                imageValue = R.drawable.daily_manna;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 35){
                imageValue = R.drawable.ereader_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 12){
                imageValue = R.drawable.confessional_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 38){
                // Ids 35 and 38 both map to the same ereader_colour image.
                imageValue = R.drawable.ereader_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 34){
                imageValue = R.drawable.bible_commentary_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 6){
                imageValue = R.drawable.pray_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 22){
                imageValue = R.drawable.dictionary_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 13){
                imageValue = R.drawable.noah_tube;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 18){
                imageValue = R.drawable.bible_colour;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }else if(item.getId() == 102){
                imageValue = R.drawable.podcast_icon;
                requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
            }

            // Every branch that sets imageValue also sets requestManager, so a non-null imageValue
            // means requestManager is set. Because holders are recycled, an unknown id resets the
            // image from the pill previously bound here to the layout's default.
            if(imageValue!=null){
                requestManager.load(imageValue).into(componentImage);
            }else{
                // Clearing first cancels any Glide load still pending for this view, so a late
                // result cannot overwrite the fallback icon.
                Glide.with(itemView.getContext()).clear(componentImage);
                componentImage.setImageResource(android.R.drawable.ic_menu_gallery);
            }


            Drawable background;
            String colour = "";

            // Only the pill whose id equals the adapter's componentId is drawn as selected. With
            // componentId 0, no pill is selected unless one has id 0.
            if (item.getId() == componentId) {
                name.setTextColor(Color.parseColor("#FFFFFF"));
                background = context.getDrawable(R.drawable.pill);
                // The stored M_COLOR, or the default colour resource when it is unset, must parse
                // with Color.parseColor, or the tint step below throws IllegalArgumentException.
                colour = sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color));
            } else {
                name.setTextColor(Color.parseColor("#000000"));
                background = context.getDrawable(R.drawable.pill);
                // An ARGB colour string for black with a low alpha, which gives unselected pills a
                // faint tint.
                colour = "#10000000";
            }
            // PorterDuff SRC makes the filter colour replace the drawable's own colour instead of
            // blending with it.
            background.setColorFilter(Color.parseColor(colour), PorterDuff.Mode.SRC);

            pillBackground.setBackground(background);


            // The listener is reattached on each bind, so a recycled holder reports the id of the
            // pill it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openSearchCategory(item.getId());
                }
            });

        }
    }


}
