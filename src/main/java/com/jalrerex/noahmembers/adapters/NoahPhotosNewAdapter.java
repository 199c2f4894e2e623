/*
 * Lists photo albums grouped by month: each row is a title card with the month name and a block of
 * square thumbnails built in code. The constructor measures the screen once to size every
 * thumbnail, and it works out the twelve month names and the current year. onBindViewHolder then
 * uses these to label the row, and lays out each inner list of photos as one horizontal strip.
 * Tapping a thumbnail calls back to the hosting Context through OnCallBack.openImage, so the
 * adapter can only be built from a Context that implements that interface.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.jalrerex.noahmembers.models.NoahPhotosNewModel;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NoahPhotosNewAdapter extends  RecyclerView.Adapter<NoahPhotosNewAdapter.ViewHolder>  {

    private static final String TAG = NoahPhotosNewAdapter.class.getSimpleName();
    private List<NoahPhotosNewModel> selectedData;
    private LayoutInflater mInflater;
    private Context mContext;
    Gson  gson  = new Gson();
    OnCallBack callback;
    ArrayList<String> months = new ArrayList<>();
    int currentYear = 0;
    int imgWidth = 0;
    public NoahPhotosNewAdapter(Context context, ArrayList<NoahPhotosNewModel> data) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.selectedData = data;
        // The host Context is the click listener, so any other Context fails here, at
        // construction, rather than on the first tap.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack)  context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // A quarter of the screen width after subtracting a 16dp margin, so four thumbnails fit in
        // a strip. For example, on a 1080px wide screen where the helper returns 48, the width is
        // (1080 - 48) / 4 = 258px.
        imgWidth = (size.x - CommonHelper.convertDpToPixel(context, 16)) / 4;
        for (int i = 0; i < 12; i++) {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            // The day is set to 1 before the month. Otherwise, on a day such as the 31st, moving
            // to a shorter month would roll over into the next month and repeat a name.
            // currentYear ends up as the year of today's calendar.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, i);
            currentYear = cal.get(Calendar.YEAR);
            String month_name = month_date.format(cal.getTime());
            months.add(month_name);
        }
    }




    /**
     * Only swaps the list reference; the RecyclerView shows the new data after the caller issues a
     * notify call.
     */
    public void updateData(ArrayList<NoahPhotosNewModel> data){
       this.selectedData = data;
    }
    @Override
    public int getItemCount() {
        return selectedData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View wordCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahphotos_title_card,parent, false);

        return new ViewHolder(wordCardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int i) {

        // Month and year arrive as strings: month "3" maps to index 2 of months. A value outside 1
        // to 12 throws IndexOutOfBoundsException, and a non-numeric one throws
        // NumberFormatException.
        String month = selectedData.get(i).getMonth();
        String Year = selectedData.get(i).getYear();
        String monthNAme = months.get(Integer.parseInt(month) - 1);
        Log.d(TAG, "bind: TTT monthNAme::" + monthNAme);
        Log.d(TAG, "bind: TTT currentYear::" + currentYear);
        Log.d(TAG, "bind: TTT year::" + Year);

        // The year is added only when it differs from the current one, giving the month name, a
        // space and the year for albums from other years.
        if(Integer.parseInt(Year) != currentYear){
            monthNAme = monthNAme +" "  +Year;
        }

        holder.albumName.setText(monthNAme);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.daily_prayers);
        options.apply(RequestOptions.centerCropTransform());
        options.error(R.drawable.daily_prayers);

        LinearLayout ll1 = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        ll1.setLayoutParams(params); //Causes layout update
        ll1.setOrientation(LinearLayout.VERTICAL);
        params.width=LinearLayout.LayoutParams.MATCH_PARENT;
        params.height=LinearLayout.LayoutParams.WRAP_CONTENT;


        // Each element of getNoahPhotosList is one strip. Every photo in it becomes a thumbnail of
        // imgWidth by imgWidth with 3px margins.
        for (int x = 0; x < selectedData.get(i).getNoahPhotosList().size(); x++){
            LinearLayout ll = new LinearLayout(mContext);

            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setWeightSum(4);
            ArrayList<NoahPhoto> list = new ArrayList<>();
            list.addAll(selectedData.get(i).getNoahPhotosList().get(x));

            Log.d(TAG, "bind:size:: " + selectedData.get(i).getNoahPhotosList().size());

            Log.d(TAG, "WIDTH => "+imgWidth);


            for (int j = 0; j < list.size(); j++){

                SquareImageView iv = new SquareImageView(mContext);
                iv.setId(R.id.image_view);
                LinearLayout.LayoutParams params1  = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(3,3,3,3);
                params1.width = imgWidth;
                params1.height = imgWidth;

                iv.setLayoutParams(params1);

                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext)
                        .applyDefaultRequestOptions(options)
                        .load(list.get(j).getThumbUrl())
                        .into(iv);

                ll.addView(iv);
                // Copied into a final local because the anonymous listener can only capture
                // effectively final variables.
                int finalJ = j;
                Log.d(TAG, "onClick:outside: "+list.size()+"==="+list.get(j).getCreatedOn()+" ==i:"+i+" "+holder.fl.getChildCount());

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "onClick:inside: "+list.get(finalJ).getId());
                        // Passes the photo, the tapped view and its thumbnail URL to the host.
                        callback.openImage(list.get(finalJ), iv, list.get(finalJ).getThumbUrl());
                    }
                });



            }

            ll1.addView(ll);

        }

        // Clearing first stops a recycled holder from stacking the new month's strips under the
        // previous month's.
        holder.fl.removeAllViews();
        holder.fl.addView(ll1);

    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView albumName;
        FlowLayout fl;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            albumName = itemView.findViewById(R.id.album_name);
            fl = itemView.findViewById(R.id.photos_flowlayout);
            relativeLayout = itemView.findViewById(R.id.photos_container);
        }

        public void bind(final int a) {

        }

    }
    /**
     * Implemented by the Context passed to the constructor; it receives thumbnail taps.
     */
    public interface OnCallBack {
        void openImage(NoahPhoto photo, View imageView, String path);
    }
}
