/*
 * Shows photo thumbnails in a RecyclerView of square images. The host Activity must implement
 * OnCallBack: it loads further pages through onLoadMorePosts, which fires when the second-to-last
 * item is bound, and receives taps through openImage.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;
import com.jalrerex.noahmembers.models.NoahPhoto;

import java.util.ArrayList;

public class NoahPhotosAdapter extends RecyclerView.Adapter<NoahPhotosAdapter.ViewHolder> {
    private static final String TAG = "NoahPhotosAdapter";
    private ArrayList<NoahPhoto> imgURLs;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Taken from the constructor's context, which must implement OnCallBack or a RuntimeException
     * is thrown.
     */
    OnCallBack callback;
    /**
     * Set when a page request goes out, so rebinding the trigger row does not request again while
     * isLoading is true.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable=true;

    // data is passed into the constructor
    public NoahPhotosAdapter(Context context, ArrayList<NoahPhoto> imgURLs) {
        this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.imgURLs = imgURLs;

        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noah_photo_item, parent, false);

        return new ViewHolder(view);
    }

    // binds the data to the view holder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Example: with 10 photos, binding position 8 requests the next page once. With 2 photos
        // position 0 triggers, and a single photo never does, because size-2 is -1.
        if (position == imgURLs.size()-2 && this.isMoreDataAvailable && !isLoading && callback != null) {
            isLoading = true;
            callback.onLoadMorePosts();
        }
        holder.bind(position);
        // A new listener is set on every bind, so it always holds the latest bound position. The
        // host gets the photo, the row view and its thumbnail URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openImage(imgURLs.get(position), holder.itemView, imgURLs.get(position).getThumbUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgURLs.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);

        }

        /**
         * Loads only the thumbnail URL, center-cropped, with the same fallback drawable as
         * placeholder and error image.
         */
        public void bind(final int position){
            NoahPhoto noahPhoto = imgURLs.get(position);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);
            Glide.with(mContext).
                    applyDefaultRequestOptions(requestOptions)
                    .load(noahPhoto.getThumbUrl())
                    .into(image);
        }
    }



    public interface OnCallBack {
        public void onLoadMorePosts();
        public void openImage(NoahPhoto imgURL, View imgView, String url);
    }
}
