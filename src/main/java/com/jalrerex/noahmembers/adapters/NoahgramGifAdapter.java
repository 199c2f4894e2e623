/*
 * Shows a list of GIF items in a RecyclerView and loads each one through Glide, using a preview
 * image as a thumbnail until the full GIF arrives. The hosting Context must implement OnCallBack.
 * The adapter calls it to ask for more items when the last row binds, and to open the URL of a
 * tapped GIF. The list is kept by reference, so the host adds to that same list and then notifies
 * the adapter. The file also declares the app's Glide module.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahgramGif;
import com.google.gson.Gson;

import java.util.List;

public class NoahgramGifAdapter extends RecyclerView.Adapter<NoahgramGifAdapter.ViewHolder> {
    private static final String TAG = "NoahgramGifAdapter";
    Gson gson = new Gson();

    List<NoahgramGif> imgList;

    public interface OnCallBack {
        void onLoadMorePosts();

        void openImage(String url);
    }

    private Context context;

    OnCallBack callback;


    /**
     * When limit is 0, binding the last row asks the host for more items; any other value turns
     * that request off.
     */
    int limit = 0;


    public NoahgramGifAdapter(Context context, List<NoahgramGif> imgList, int limit) {
        this.context = context;
        this.imgList = imgList;
        this.limit = limit;
        // Checks the host at construction, so a Context that lacks OnCallBack fails here rather
        // than on the first tap or scroll.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {


            // Example: with 20 items and limit 0, binding position 19 calls onLoadMorePosts;
            // binding positions 0 to 18 does not.
            if (position == imgList.size() - 1 && limit == 0) {
                callback.onLoadMorePosts();
            }
            NoahgramGif item = imgList.get(position);
            RequestOptions options = new RequestOptions();

            options.placeholder(R.drawable.image_loading);
            options.apply(RequestOptions.centerCropTransform());
            options.error(R.drawable.image_loading);

            // The preview request is passed as the thumbnail, so Glide shows it until the full GIF
            // from getGifUrl loads; the placeholder and error drawables come from the default
            // options.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(item.getPreviewUrl());
            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(item.getGifUrl())
                    .thumbnail(thumbnailRequest)
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.openImage(item.getGifUrl());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.noahgram_gif_card, null);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.file_icon);
        }
    }


    /**
     * An AppGlideModule with no overrides; Glide's annotation processor uses it to generate the
     * app's Glide API with default settings.
     */
    @GlideModule
    public static final class MyAppGlideModule extends AppGlideModule {
    }

}
