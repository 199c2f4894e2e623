/*
 * Shows obituary photos as cards, each with the picture loaded by Glide and a file name taken from
 * the photo's path. Taps are forwarded to the hosting Context, which must implement OnCallBack. A
 * tap on the picture opens the ObituaryPhoto, and a tap on the menu icon asks to remove it by path
 * and id. The adapter keeps the caller's list reference, and update rebinds every row from it.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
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
import com.jalrerex.noahmembers.models.ObituaryPhoto;
import com.google.gson.Gson;

import java.util.List;

public class ObituaryPhotoAdapter extends RecyclerView.Adapter<ObituaryPhotoAdapter.ViewHolder> {


    private static final String TAG = ObituaryPhotoAdapter.class.getSimpleName();
    private Context context;
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    List<ObituaryPhoto> imgUrlLocal;
    String imgUrl = "";
    int detailsFlag = 0;
    OnCallBack callback;
    SharedPreferences sharedPreferences;

    /**
     * Throws at construction when context does not implement OnCallBack, so both tap handlers can
     * call the callback without a null check.
     */
    public ObituaryPhotoAdapter(Context context, List<ObituaryPhoto> imgUrlLocal) {
        Log.d(TAG, "updatePhoto: INA3"+gson.toJson(imgUrlLocal.size()));
        this.context = context;
        this.imgUrlLocal = imgUrlLocal;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);


    }

    @Override
    public int getItemCount() {

        return imgUrlLocal.size();
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ObituaryPhoto  obituaryPhoto  = imgUrlLocal.get(position);
        holder.bind(obituaryPhoto, position);
        Log.d(TAG, "updatePhoto: INA3:"+String.valueOf(imgUrlLocal.get(position)));

        // The remove tap looks up the item at the position this row was bound with and passes its
        // path and id.
        holder.menuOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "removeImage:"+String.valueOf(imgUrlLocal.get(position)));
                callback.removeImage(imgUrlLocal.get(position).getPath(),imgUrlLocal.get(position).getId());
            }
        });

        // The picture tap sends the ObituaryPhoto object captured at bind time.
        holder.gridPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openImage(obituaryPhoto);
            }
        });


    }

    @Override
    public ObituaryPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates with the adapter's stored Context rather than the parent's.
        LayoutInflater mInflater = LayoutInflater.from(context);

        View v = mInflater.inflate(R.layout.obituary_photo_card, null);


        return new ObituaryPhotoAdapter.ViewHolder(v);


    }






    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        ImageView gridPicture,menuOption;
        RelativeLayout attachmentContainer;
        TextView fileSizeValue;

        public ViewHolder(View itemView) {
            super(itemView);
            gridPicture = itemView.findViewById(R.id.picture);
            title = (TextView) itemView.findViewById(R.id.name);
            attachmentContainer = itemView.findViewById(R.id.name_container);
            fileSizeValue = itemView.findViewById(R.id.attachment_size);
            menuOption = itemView.findViewById(R.id.menu_option);
        }

        public void bind(final ObituaryPhoto obituaryPhoto, int index) {
            Log.d(TAG, "bind:taskAttachments:  " + gson.toJson(obituaryPhoto));
            Log.d(TAG, "bind: attachment 1");

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            // fitCenter keeps the whole photo visible, unlike the center-crop used on the obituary
            // cards.
            options.apply(RequestOptions.fitCenterTransform());
            options.error(R.drawable.daily_prayers);

            // Parsing as a Uri drops the scheme, authority, query and fragment, so the name below
            // comes from the path part only.
            Uri uri = Uri.parse(obituaryPhoto.getPath());
            Log.d(TAG, uri.getPath());
            String filePath = uri.getPath();

            // Takes the text after the last slash as the file name: a path ending in
            // /photos/img_12.jpg gives img_12.jpg, and a path with no slash is kept whole because
            // lastIndexOf returns -1.
            String ext = filePath.substring(filePath.lastIndexOf("/") + 1);

            // The extension is the text after the last dot, so img_12.jpg gives jpg; a name
            // without a dot yields the whole name.
            String extension = ext.substring(ext.lastIndexOf(".") + 1);

            Log.d(TAG, "bind:name:: " + ext);
            Log.d(TAG, "bind: extension::" + extension);

            this.title.setText(ext);

            // Glide is given the original path string, not the parsed path, so remote URLs and
            // content URIs load as given.
            Glide.with(context)
                    .applyDefaultRequestOptions(options)
                    .load(obituaryPhoto.getPath())
                    .into(gridPicture);


            }
    }

    /**
     * Rebinds all rows from the list reference held since construction, so changes the caller made
     * to that list appear.
     */
    public void update(String videoDatum){
        notifyDataSetChanged();
    }

    public void setLike(int likeCount){
    }


    public interface OnCallBack {
        void openImage(ObituaryPhoto items);
        void removeImage(String path, int imgId);
    }


}
