/*
 * Supplies rows for an AdapterView from a list of VimeoVideo items, showing each video's title,
 * channel title and a Glide-loaded thumbnail. Row views are recycled through a Cell holder stored
 * as the view's tag. A tap hides the soft keyboard and passes the video to the host context, which
 * must implement OnCallback or construction throws. The constructor also loads the fontawesome
 * font from assets and opens the USER_PREFERENCES store.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.VimeoVideo;

import java.lang.reflect.Field;
import java.util.List;

public class YoutubeVideoAdapter extends BaseAdapter {
    // Log tag
    private static final String TAG = YoutubeVideoAdapter.class.getSimpleName();

    private Context context;
    LayoutInflater inflater;

    OnCallback callback;
    List<VimeoVideo> videos;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Typeface fontAwesomeFont;


    public YoutubeVideoAdapter(Context context, List<VimeoVideo> videos) {
        this.context = context;
        this.videos = videos;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        }
        else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        // Typeface.createFromAsset throws at construction if the font asset is not packaged with
        // the app.
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");


    }

    /**
     * Resolves a drawable id by name through reflection on R.drawable: for "youtube" it reads the
     * static field R.drawable.youtube and returns its int. Any lookup error, including an unknown
     * name, is logged and -1 is returned, so callers must check for -1 before using the id.
     */
    private int getResId(String resName) {

        try {
            Field idField = R.drawable.class.getField(resName);
            return idField.getInt(null);
        } catch (Exception e) {
            Log.e("CountryCodePicker", "Failure to get drawable id.", e);
            return -1;
        }
    }

    @Override
    public int getCount() {
        // The count is read from the live list, so list changes show up once the adapter is told
        // to refresh.
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Here we have to Inflate the Grid tiles and set data to each tiles.
     * If ConvertView (Cell) is null than we have to inflate the Layout.
     * else just get the view using ViewTag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View cellView = convertView;
        Cell cell;
        final VimeoVideo video = videos.get(position);
        if(convertView ==  null) {

            cell = new Cell();

            // Inflating with a null parent means the layout params declared on the row's root XML
            // element are not applied.
            cellView = inflater.inflate(R.layout.youtube_item_row, null);
            cell.title = (TextView) cellView.findViewById(R.id.title);
            cell.description = (TextView) cellView.findViewById(R.id.channel_title);
            cell.imageView = (ImageView) cellView.findViewById(R.id.video_thumb);


            cellView.setTag(cell);

        } else {
            cell = (Cell) cellView.getTag();
        }
        cell.title.setText(video.getVideoTitle());
        cell.description.setText(video.getVideoChannelTitle());

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.youtube);
        requestOptions.apply(RequestOptions.fitCenterTransform());
        requestOptions.error(R.drawable.youtube);


       // applyDefaultRequestOptions sets the placeholder, fit-center and error drawable as
       // defaults on the request manager for this context, and the load that follows uses them.
       Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(video.getVideoThumbnail())
                .into(cell.imageView);


        // Anonymous classes can only capture effectively final locals, and cellView was reassigned
        // above, hence this copy.
        final View finalCellView = cellView;
        cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using this row's window token before the host is told
                // about the selection.
                imm.hideSoftInputFromWindow(finalCellView.getWindowToken(), 0);
                callback.selectedVideo(video);
            }
        });

        return cellView;
    }

    static class Cell {
        public TextView title;
        public TextView description;
        public ImageView imageView;
    }

    public interface OnCallback {
        void selectedVideo(VimeoVideo video);
    }

}
