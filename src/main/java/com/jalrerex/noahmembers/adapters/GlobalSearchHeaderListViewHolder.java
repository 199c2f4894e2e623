/*
 * Binds one result-category header: its title, an icon chosen by component id, and the visibility
 * of a view-more link. Icons load through Glide with a circle crop and a placeholder and error
 * image. Unknown ids fall back to a platform search icon. Tapping the header does not toggle
 * expansion, which leaves the view-more link, wired up by the adapter, as its tap target.
 */
package com.jalrerex.noahmembers.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalSearchHeader;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class GlobalSearchHeaderListViewHolder extends ParentViewHolder {
    ImageView headerIcon;
    TextView headerTitle;
    TextView viewMore;

    public GlobalSearchHeaderListViewHolder(@NonNull View itemView) {
        super(itemView);
        headerIcon = (ImageView) itemView.findViewById(R.id.search_header_icon);
        headerTitle = (TextView) itemView.findViewById(R.id.search_header_title);
        viewMore = (TextView) itemView.findViewById(R.id.search_header_more);
    }

    /**
     * componentId and limit come from the adapter, and item is the header being shown.
     */
    public void bind(GlobalSearchHeader item, int componentId, int limit) {
        headerTitle.setText(item.getComponent());

        // The options are rebuilt on each bind with the same placeholder, error image and circle
        // crop used by the other adapters here.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.daily_prayers);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.daily_prayers);


        Integer imageValue = null;
        RequestManager requestManager = null;

        // Visibility is reset to VISIBLE first because holders are recycled and an earlier bind
        // may have hidden the link.
        viewMore.setVisibility(View.VISIBLE);

        // A positive componentId hides the link. A value of 0 or below leaves it to the limit
        // check below.
        if(componentId > 0){
            viewMore.setVisibility(View.GONE);
        }

        try{
            // The link hides only when limit is strictly greater than the item count: limit 5 with
            // 3 items hides it, and limit 3 with 3 items keeps it visible. An exception here, such
            // as one from a null item list, is printed and leaves the visibility as already set.
            if(limit>item.getGlobalSearchItem().size()){
                viewMore.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // This uses the same id-to-image table as GlobalSearchCategories. An unknown id resets
        // the recycled headerIcon to the layout's default and returns early.
        if(item.getComponentId() == 7){
            imageValue = R.drawable.daily_manna;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 35){
            imageValue = R.drawable.ereader_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 12){
            imageValue = R.drawable.confessional_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 38){
            imageValue = R.drawable.ereader_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 34){
            imageValue = R.drawable.bible_commentary_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 6){
            imageValue = R.drawable.pray_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 22){
            imageValue = R.drawable.dictionary_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 13){
            imageValue = R.drawable.noah_tube;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 18){
            imageValue = R.drawable.bible_colour;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else if(item.getComponentId() == 102){
            imageValue = R.drawable.podcast_icon;
            requestManager =Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions);
        }else{
            // Clearing cancels any pending Glide load for headerIcon, so a late result cannot
            // replace the fallback icon.
            Glide.with(itemView.getContext()).clear(headerIcon);
            headerIcon.setImageResource(android.R.drawable.ic_menu_search);
            return;
        }

        // Reaching this point means one of the id branches ran, so imageValue and requestManager
        // are both set.
        if(imageValue!=null){
            requestManager.load(imageValue).into(headerIcon);
        }
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }
}
