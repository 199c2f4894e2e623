/*
 * Fills an ad row of the feed from a post: the texts are set directly and the picture is loaded
 * with Glide.
 */
package com.jalrerex.noahmembers.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahGramPost;

/**
 * The feed row of an ad (ads_card): its title, description, link and picture.
 */
public class AdsViewHolder extends NoahGramViewHolder {
    private final TextView adTitle;
    private final TextView adDescription;
    private final TextView adLink;
    private final ImageView adPicture;

    public AdsViewHolder(View view) {
        super(view);
        adTitle = view.findViewById(R.id.title);
        adDescription = view.findViewById(R.id.description);
        adLink = view.findViewById(R.id.links);
        adPicture = view.findViewById(R.id.add_picture);
    }

    public void bind(NoahGramPost post) {
        adTitle.setText(post.getAdTitle());
        adDescription.setText(post.getAdDescription());
        adLink.setText(post.getAdLink());
        // A null or empty image URL clears the view, so a recycled row does not keep the picture
        // of the ad it showed before.
        if (post.getAdImageUrl() != null && !post.getAdImageUrl().equals("")) {
            // The application context ties the load to the app rather than to the screen that
            // hosts the feed.
            Glide.with(itemView.getContext().getApplicationContext()).load(post.getAdImageUrl()).into(adPicture);
        } else {
            Glide.with(itemView.getContext().getApplicationContext()).clear(adPicture);
        }
    }
}
