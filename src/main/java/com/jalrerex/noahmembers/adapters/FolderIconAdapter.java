/*
 * Shows folder icons in a RecyclerView in one of two modes chosen by picker. A value of 1 renders
 * picker cards that highlight the icon whose id equals the selected id, while any other value
 * renders cards with edit and delete buttons. The hosting Context must implement OnCallBack and
 * receives every tap with the folder's id, plus the folder's image path when a card is opened.
 * Each card first loads a fixed default image and then the folder's own path when one exists.
 * update swaps the backing list and redraws all cards.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.FolderSettings;
import com.google.gson.Gson;

import java.util.List;

public class FolderIconAdapter extends RecyclerView.Adapter<FolderIconAdapter.ViewHolder> {
    private static final String PREF_NAME = "USER_PREFERENCES";
    private static final String TAG = FolderIconAdapter.class.getSimpleName();

    private Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Gson gson = new Gson();
    OnCallBack callback;

    private List<FolderSettings> folderSettings;
    /**
     * Read in onCreateViewHolder, in the ViewHolder constructor and in bind. All three must see
     * the same value so that the inflated layout and the views looked up in it match.
     */
    int picker = 0;
    /**
     * The id of the icon to highlight in picker mode. No card is highlighted when no folder has
     * this id.
     */
    int iconSelectedId = 0;
    List<Integer> ids;

    /**
     * Throws a RuntimeException unless the context implements OnCallBack. Preferences are opened
     * here because bind reads the highlight colour from them.
     */
    public FolderIconAdapter(Context context, List<FolderSettings> folderSettingsList, int picker, int selectedId) {
        this.context = context;
        this.iconSelectedId = selectedId;
        this.picker = picker;
        this.folderSettings = folderSettingsList;

        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
        this.callback = (OnCallBack) context;

        sharedPreferences = context.getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    @Override
    public int getItemCount() {
        return folderSettings.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderIconAdapter.ViewHolder viewHolder, int i) {
        // The folder is captured as final so that each click listener reports the folder bound at
        // this position.
        final FolderSettings folderSetting = folderSettings.get(i);

        viewHolder.bind(folderSetting, i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openDetails(folderSetting.getId(), folderSetting.getFullPath());
            }
        });

        // Edit and delete listeners are attached only outside picker mode, where bind shows those
        // buttons. In picker mode only the card tap is wired.
        if(picker == 0){
            // Button events
            viewHolder.editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.editImage(folderSetting.getId());
                }
            });

            viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.deleteImage(folderSetting.getId());
                }
            });

        }

    }

    @NonNull
    @Override
    public FolderIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Picker mode uses its own card layout, which includes the icon_layout container used for
        // highlighting.
        if(picker == 1){
            view = LayoutInflater.from(this.context).inflate(R.layout.folder_icon_picker_adapter_card, null);
        }else {
            view = LayoutInflater.from(this.context).inflate(R.layout.folder_icon_card, null);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView image, editImage, deleteImage;
        RelativeLayout iconLayout;
        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.folder_icon_image);
            editImage = view.findViewById(R.id.edit_image);
            deleteImage = view.findViewById(R.id.delete_image);

            // The highlight container is looked up only for the picker layout, so iconLayout stays
            // null in the other mode.
            if(picker == 1){
                iconLayout = view.findViewById(R.id.icon_layout);
            }

        }
        public void bind(FolderSettings folderSetting, int i){
            Log.d(TAG, gson.toJson(folderSetting));
            if(picker == 1){

                // The highlight colour comes from the saved M_COLOR preference and falls back to
                // #FF3465AA. Every other card is reset to transparent, because a recycled holder
                // may still carry an earlier highlight.
                if(iconSelectedId == folderSetting.getId()){
                    iconLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR", "#FF3465AA")));
                } else {
                    iconLayout.setBackgroundColor(Color.TRANSPARENT);
                }

                // The placeholder, centre-crop and error settings modify this options object in
                // place. The daily prayers drawable shows both while an image loads and when a
                // load fails.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.daily_prayers);
                requestOptions.apply(new RequestOptions().centerCropTransform());
                requestOptions.error(R.drawable.daily_prayers);

                // The fixed default image is requested first. When the folder has a non-empty
                // path, the second into() call on the same ImageView replaces that request, so the
                // default remains only for folders without a path.
                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load("https://cdn.example/assets/dailyPrayers.jpg")
                        .into(image);


                if(folderSetting.getFullPath() != null && !folderSetting.getFullPath().equals("")){
                    Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(folderSetting.getFullPath())
                            .into(image);
                }


            }else {
                // Editable cards show both buttons again on every bind.
                editImage.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.VISIBLE);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.daily_prayers);
                requestOptions.apply(new RequestOptions().centerCropTransform());
                requestOptions.error(R.drawable.daily_prayers);

                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load("https://cdn.example/assets/dailyPrayers.jpg")
                        .into(image);

                if(folderSetting.getFullPath() != null && !folderSetting.getFullPath().equals("")){
                    Glide.with(context)
                            .setDefaultRequestOptions(requestOptions)
                            .load(folderSetting.getFullPath())
                            .into(image);
                }

            }

        }
    }

    public interface OnCallBack {
        void editImage(int id);
        void deleteImage(int id);
        void openDetails(int folder_id, String iconPath);
    }

    /**
     * Keeps the given list reference rather than copying it. notifyDataSetChanged then rebinds
     * every visible card, including its highlight state.
     */
    public void update(List<FolderSettings> newfolderSettings){
        this.folderSettings = newfolderSettings;
        notifyDataSetChanged();
    }

}
