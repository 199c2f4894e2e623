/*
 * Shows the images chosen for a post as square cards, each about half the screen width, loaded
 * with Glide from the URI strings in images. The remove icon on a card tells the host to drop that
 * position. Tapping the picture asks the host to crop it, unless isFrom is 2, which also hides the
 * edit icon. The host Context must implement OnCallback and owns the list, which the adapter reads
 * by reference.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NoahgramImageAdapter extends RecyclerView.Adapter<NoahgramImageAdapter.ViewHolder> {
    private static final int IMAGES_MULTI_SELECT = 10252;
    private static final String PREF_NAME = "USER_PREFERENCES";
    public static final String TAG = "NoahgramImageAdapter";

    Gson gson = new Gson();
    ArrayList<String> images = new ArrayList<>();
    int remainingCount = 5;
    private Context context;

    LayoutInflater inflater;
    /**
     * Display mode: 2 turns off crop-on-tap and hides the edit icon; any other value, including
     * the default 0 from the two-argument constructor, allows cropping.
     */
    int  isFrom = 0;


    public interface OnCallback {
        void removeImage(int position);
        void cropImage(int position, Uri uri);
        void addMoreImages();
    }

    OnCallback callback;

    public NoahgramImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        Log.d(TAG, "NoahgramLinkImagesAdapter: " + images.size());
    }


    /**
     * Same as the two-argument constructor, except that it also sets isFrom.
     */
    public NoahgramImageAdapter(Context context, ArrayList<String> images, int isFrom) {
        this.context = context;
        this.images = images;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        this.isFrom = isFrom;

        Log.d(TAG, "NoahgramLinkImagesAdapter: " + images.size());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahgram_image_card, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public ImageView icon;
        public CardView cardView;
        ImageView editImage;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            picture =  itemView.findViewById(R.id.noahgram_image);
            icon =  itemView.findViewById(R.id.icon);
            editImage = itemView.findViewById(R.id.icon_edit);

            cardView =  itemView.findViewById(R.id.card_view);
        }

        public void bind(final int position) {


            // Card size is worked out from the screen width on every bind: half the width, minus
            // the pixels CommonHelper returns for 18dp.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int factor = size.x / 2;

            // Example: on a screen 1080px wide, factor is 540; if 18dp converts to 54px, each card
            // is 540 - 54 = 486px square.
            int px = factor - CommonHelper.convertDpToPixel(context, 18.0F);
            RelativeLayout.LayoutParams pictureCrop = new RelativeLayout.LayoutParams(px, px);
            FrameLayout.LayoutParams picture = new FrameLayout.LayoutParams(px, px);

            this.picture.setLayoutParams(picture);
            this.cardView.setLayoutParams(pictureCrop);


            // Reports the position given at bind time to the host, which owns the list.
            this.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.removeImage(position);
                }
            });
            // Placeholder and error use the same drawable; center-inside scaling fits the whole
            // image inside the square.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.centerInsideTransform());
            options.error(R.drawable.daily_prayers);
            Glide.with(context)
                    .load(images.get(position))
                    .apply(options)
                    .into(this.picture);


            Log.d(TAG, "onClick: pos 1 " + position + " " + images.get(position) + " " + images.size());
            // In mode 2 no crop listener is set. isFrom is fixed for the adapter, so every holder
            // follows the same rule.
            if(isFrom!=2){
                this.picture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored string is parsed as a Uri before it is handed to the host for
                        // cropping.
                        callback.cropImage(position, Uri.parse(images.get(position)));
                        Log.d(TAG, "onClick: pos " + position + " " + images.get(position));
                    }
                });
            }

            // The edit icon is only ever hidden here; in any other mode it keeps the visibility
            // from the layout.
            if(isFrom==2){
                editImage.setVisibility(View.GONE);
            }

        }
    }
}
