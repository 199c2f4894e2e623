/*
 * Backs an image grid of GalleryItem entries, one inflated cell per item. A cell shows the remote
 * image when the item has a non-empty path and otherwise loads the item's local file. Each cell
 * tap calls openImage on the hosting Context, which must implement OnCallback, and passes the
 * cell's position rather than the item id.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GalleryItem;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

/**
 * Implements ListAdapter directly rather than extending BaseAdapter. Observers are kept and
 * notified when update() swaps the list.
 */
public class GalleryGridAdapter  implements ListAdapter {
    private static String TAG = GalleryGridAdapter.class.getSimpleName();

    private Context context;
    Resources res;
    int tileSize;
    Typeface fontAwesomeFont;
    OnCallback callback;
    private int selectedView = 1;
    Gson gson = new Gson();
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    List<GalleryItem> activities;

    /**
     * Throws if the FontAwesome asset can't be loaded, or if the context does not implement
     * OnCallback.
     */
    public GalleryGridAdapter(Context context, List<GalleryItem> feedItems) {
        this.context = context;
        this.activities = feedItems;
        res = context.getResources();
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        if (!(context instanceof OnCallback)) {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
        this.callback = (OnCallback) context;

    }

    /**
     * Holds the icon view for one cell. getView creates a new Cell on each call and never stores
     * it on the view, so it caches nothing between calls.
     */
    static class Cell {
        public ImageView fileIcon;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The grid registers its observer here. Without this registration, update would have no
        // one to notify and the grid would not redraw.
        dataSetObservable.registerObserver(observer);

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);

    }

    @Override
    public int getCount() {
        return this.activities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the items themselves, but hasStableIds reports false, so the grid does not
        // treat them as stable across updates.
        return this.activities.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Cell viewCell = new Cell();
        final GalleryItem item = this.activities.get(position);

        // A new cell is inflated on every call and convertView is ignored, so no image or listener
        // carries over from a recycled cell.
        convertView = LayoutInflater.from(context).inflate(R.layout.member_gallery_grid_item, null);


        viewCell.fileIcon = (ImageView) convertView.findViewById(R.id.file_icon);
        viewCell.fileIcon.setVisibility(View.VISIBLE);

        String filePath = "";
        boolean usePath = false;
        boolean isFile = false;


        // A non-empty remote path takes priority, and setting usePath keeps the local-file branch
        // from loading over it.
        if (item.getPath() != null && !item.getPath().equals("")) {
            filePath = item.getPath();
            Log.d(TAG,"filePath => " + filePath);

            usePath = true;


            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.image_placeholder_img);
            requestOptions.apply(new RequestOptions().fitCenterTransform());
            requestOptions.error(R.drawable.image_placeholder_img);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(item.getPath())
                    .into(viewCell.fileIcon);
        }

        if(usePath == false) {
            filePath = item.getLocalPath();
            Log.d(TAG,"fileLocalPath => " + filePath);
            // The existence check only logs. Glide is asked to load the file either way, and a
            // missing file ends up showing the placeholder through the error option.
            File imgFile = new  File(item.getLocalPath());

            if(imgFile.exists()){
                Log.d(TAG,"YO MAN!!!");
            }else {
                Log.d(TAG,"FILE NOT EXISTS");
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.image_placeholder_img);
            requestOptions.apply(new RequestOptions().fitCenterTransform());
            requestOptions.error(R.drawable.image_placeholder_img);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(imgFile)
                    .apply(RequestOptions.fitCenterTransform())
                    .into(viewCell.fileIcon);

            isFile = true;

        }

        Log.d(TAG,"finalFilePath => " + filePath);
        Log.d(TAG,"finalIsFile => " + (isFile ? 1 : 0));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the cell was built. The host must index the
                // same list that this adapter currently holds to find the tapped item.
                callback.openImage(position);
            }
        });
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public interface OnCallback {
        void openImage(int position);
    }

    /**
     * Swaps the list and notifies registered observers so the grid is redrawn.
     */
    public void update(List<GalleryItem> newItems){
        this.activities = newItems;
        dataSetObservable.notifyChanged();
    }
}
