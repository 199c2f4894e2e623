/*
 * Shows a user's posts as grid tiles, each built fresh from a Photo. A tile shows a video
 * thumbnail with a play mark for attachment type 3, otherwise the image at the path, or a local
 * file when the path exists on disk. Tapping a tile starts GramPostActivity with the post id.
 * Binding the last tile asks the host context, through OnCallback, to load more posts. Observers
 * passed to register or unregister are not kept, so update only swaps the list, and nothing here
 * tells the list view to redraw.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Photo;
import com.jalrerex.noahmembers.ui.GramPostActivity;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public class MyPostsAdapter implements ListAdapter {

    private Context context;
    private int selectedView = 1;
    private static String TAG = MyPostsAdapter.class.getSimpleName();

    Resources res;
    Typeface fontAwesomeFont;
    int tileSize;
    Gson gson;
    OnCallback callback;
    /**
     * Implemented by the host context; only onLoadMorePosts is called from this adapter.
     */
    public interface OnCallback{
         void openPost(int position);
         void onLoadMorePosts(int position,int postId);
    }
    /**
     * The context serves as the inflater source, the Glide context and the callback target;
     * without OnCallback the constructor throws a RuntimeException.
     */
    public MyPostsAdapter(Context context,List<Photo> activities) {
        this.gson = new Gson();
        this.context = context;
        this.activities = activities;
        this.res = context.getResources();
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    List<Photo> activities;

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Observers are ignored, so data changes are never signalled from this adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are post ids, but hasStableIds reports false, so the list view does not rely on
        // them across data changes.
        return activities.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Each call inflates a new tile and ignores convertView, so every tile gets its own holder
        // and listener.
        Cell viewHolder = new Cell();
        final Photo photo = activities.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.member_gallery_grid_item, null);

        viewHolder.name = (TextView) view.findViewById(R.id.file_name);
        viewHolder.fileIcon = (ImageView) view.findViewById(R.id.file_icon);
        viewHolder.fileIcon.setVisibility(View.VISIBLE);
        viewHolder.videoView = (VideoView) view.findViewById(R.id.video_view);
        viewHolder.playBack = (ImageView) view.findViewById(R.id.play_back);
        viewHolder.youtubeVideoIndicator = (ImageView) view.findViewById(R.id.youtube_video_indicator);
        viewHolder.name.setVisibility(View.GONE);
        viewHolder.youtubeVideoIndicator.setVisibility(View.GONE);
        String filePath = "";
        boolean isFile = false;

        // Only a non-null, non-empty path is loaded here; the other cases fall through to the
        // local-file check below.
        if (photo.getPath() != null && !photo.getPath().equals("")) {
            // Attachment type 3 is shown as a video. The video view stays hidden but gets the path
            // as its URI, the play mark is shown, and the thumbnail is drawn into fileIcon with a
            // loading placeholder.
            if (photo.getAttachmentType() == 3) {
                Uri source = null;
                viewHolder.videoView.setVisibility(View.GONE);
                viewHolder.fileIcon.setVisibility(View.VISIBLE);
                source = Uri.parse(photo.getPath());
                viewHolder.videoView.setVideoURI(source);

                viewHolder.playBack.setVisibility(View.VISIBLE);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.user_loading);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.user_loading);
                Log.d(TAG,"get thumb View: "+photo.getVideoThumbnail());
                Glide.with(context).setDefaultRequestOptions(options).load(photo.getVideoThumbnail()).into(viewHolder.fileIcon);

            } else {
                // Any other type loads the path itself as an image and sets isFile, so the
                // local-file check below is skipped.
                viewHolder.videoView.setVisibility(View.GONE);
                viewHolder.playBack.setVisibility(View.GONE);
                viewHolder.fileIcon.setVisibility(View.VISIBLE);
                filePath = photo.getPath();
                Log.d(TAG, "filePath => " + filePath );
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.image_placeholder_img);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.image_placeholder_img);
                Glide.with(context).setDefaultRequestOptions(options).load(photo.getPath()).into(viewHolder.fileIcon);
                isFile = true;
            }
        }

        // isFile is still false for type 3 or for an empty or null path, so the path is then tried
        // as a local file. A null path is not tried. For a video
        // whose path is an existing local file, this load into fileIcon replaces the thumbnail
        // request.
        if (!isFile && photo.getPath() != null) {
            filePath = photo.getPath();
            Log.d(TAG, "fileLocalPath => " + filePath );
            File f = new File(photo.getPath());
            if (f.exists()) {
                Log.d(TAG, "YO MAN!!!" );
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.image_placeholder_img);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.image_placeholder_img);
                Glide.with(context).setDefaultRequestOptions(options).load(f).apply(RequestOptions.fitCenterTransform()).into(viewHolder.fileIcon);
            } else {
                Log.d(TAG, "FILE NOT EXISTS");
            }
            isFile = true;
        }
        Log.d(TAG, "finalFilePath => " + filePath );
        Log.d(TAG, "finalIsFile => " + isFile );

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post id is read when the tile is tapped, from the list held at that moment.
                Intent intent = new Intent(context, GramPostActivity.class);
                intent.putExtra("postId", activities.get(position).getId());
                context.startActivity(intent);
            }
        });
        // getVideoId must not return null here; a non-empty value shows the video indicator on the
        // tile.
        if (!photo.getVideoId().equals("")) {
            viewHolder.youtubeVideoIndicator.setVisibility(View.VISIBLE);
        }else{
            viewHolder.youtubeVideoIndicator.setVisibility(View.GONE);
        }

        Log.d(TAG,"getView: "+activities.size() + " pos => "+position);
        // reaching the last item asks the host to load more posts
        if (position == (activities.size()-1) ) {
            // Lists shorter than three never request more. For example, with ten posts, binding
            // position 9 calls onLoadMorePosts(9, id of that post), and this repeats each time
            // that tile is bound.
            if(activities.size()>=3) {
                Log.d(TAG, "onBindViewHolder:IF " + activities.size());
                callback.onLoadMorePosts(position, activities.get(position).getId());
            }
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Replaces the list reference only; because observers are not kept, the caller must make the
     * list view rebuild its rows.
     */
    public void update( List<Photo> activities) {
        this.activities = activities;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }


    /**
     * Reports non-empty even when there are zero posts.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Holds one tile's views. The name and the video indicator start hidden, and the holder is not
     * stored as the view's tag.
     */
    static class Cell {
        public TextView name;
        public ImageView fileIcon;
        public ImageView playBack;
        public VideoView videoView;
        public ImageView youtubeVideoIndicator;

    }
}
