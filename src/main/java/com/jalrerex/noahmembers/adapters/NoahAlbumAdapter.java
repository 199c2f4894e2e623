/*
 * Shows a photo album as one list of NoahPhoto rows: photo rows interleaved with year header,
 * month header and blank filler rows, told apart by their type string. Binding a row near the end
 * asks the host for more rows, and updateData later swaps in the longer list and reopens loading.
 * A long press puts the adapter into selection mode, tracked by multipleSelected and
 * selectedPositions. In selection mode taps toggle selection; otherwise a tap opens the image. The
 * host Context must implement OnCallBack, which receives selection toggles, image opens and
 * load-more requests.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NoahAlbumAdapter extends RecyclerView.Adapter<NoahAlbumAdapter.ViewHolder> {

    private static final String TAG = "NoahAlbumAdapter";
    /**
     * Host context cast in the constructor; every click, long press and load-more request is
     * reported through it.
     */
    OnCallBack callback;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Rows of every type in display order; the bound adapter position indexes straight into this
     * list.
     */
    private List<NoahPhoto> monthWiseList;
    /**
     * Selection is matched with contains and remove, so it depends on NoahPhoto equality. The
     * caller's list is kept by reference until updateData replaces it with a new empty list.
     */
    public List<NoahPhoto> selectedPositions;
    /**
     * 0 means normal mode and 1 means selection mode. It becomes 1 on the first long-press
     * selection and returns to 0 when the last selected photo is removed.
     */
    int multipleSelected = 0;
    Gson gson = new Gson();
    /**
     * Twelve short month names in the default locale, index 0 for the first month; month headers
     * look them up.
     */
    ArrayList<String> months = new ArrayList<>();
    /**
     * Year at construction time; a year header for this year shows empty text.
     */
    int currentYear = 0;
    /**
     * Stops repeated load-more requests while one is pending; updateData clears it.
     */
    boolean isLoading = false;
    /**
     * Set to false through setMoreDataAvailable to stop all further load-more requests.
     */
    boolean isMoreDataAvailable = true;

    public interface OnCallBack {
        void selectId(int postId, NoahPhoto noahPhoto);

        void openImage(List<NoahPhoto> photoHash, NoahPhoto noahPhoto, View photo, String thumbUrl, String imageUrl, int position);

        void onLoadMorePosts();
    }

    /**
     * Throws if the context does not implement OnCallBack, so the adapter can only be built from a
     * host that handles its callbacks.
     */
    public NoahAlbumAdapter(Context context, List<NoahPhoto> monthWiseList, int multipleSelected, List<NoahPhoto> selectedPositions) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.monthWiseList = monthWiseList;
        this.selectedPositions = selectedPositions;
        this.multipleSelected = multipleSelected;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

        // Day 1 is set before the month so a lenient Calendar cannot roll over. On the 31st,
        // setting month 1 would otherwise land in the following month and repeat a name.
        for (int i = 0; i < 12; i++) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            c.set(Calendar.MONTH, i);
            int year = c.get(Calendar.YEAR);
            currentYear = year;
            String currentDate = month_date.format(c.getTime());
            months.add(currentDate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Request the next page shortly before the end of the list is reached
        if(position == (monthWiseList.size()-2)){
            // With 30 rows, binding row 28 fires the request. A list of fewer than two rows never
            // triggers it.
            if(isMoreDataAvailable && !isLoading && callback!=null){
                isLoading = true;
                callback.onLoadMorePosts();
            }
        }
        holder.bind(position);
        // Headers and blank rows ignore the long press. selectId is sent both when a photo is
        // added and when it is removed, so the host sees each toggle. Returning true consumes the
        // press so the click listener does not also run.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!monthWiseList.get(position).getType().equals("headerYear") && !monthWiseList.get(position).getType().equals("headerMonth") && !monthWiseList.get(position).getType().equals("blank")) {
                    if (selectedPositions.contains(monthWiseList.get(position))) {
                        callback.selectId(monthWiseList.get(position).getId(), monthWiseList.get(position));
                        selectedPositions.remove(monthWiseList.get(position));
                        unhighlightView(holder);
                        // Removing the last selected photo leaves selection mode, so the next tap
                        // opens an image again.
                        if (selectedPositions.size() == 0) {
                            multipleSelected = 0;
                        }
                    } else {
                        multipleSelected = 1;
                        selectedPositions.add(monthWiseList.get(position));
                        callback.selectId(monthWiseList.get(position).getId(), monthWiseList.get(position));
                        highlightView(holder);
                    }
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is used when the click happens, so the row
                // must still be at that index then.
                if (multipleSelected == 0) {
                    // In normal mode only rows whose type equals the empty string open the viewer.
                    // The whole list and the position go along, so the viewer can page through it.
                    if (monthWiseList.get(position).getType().equals("")) {
                        callback.openImage(monthWiseList, monthWiseList.get(position), holder.itemView, monthWiseList.get(position).getThumbUrl(), monthWiseList.get(position).getFullUrl(), position);
                    }
                } else if (multipleSelected == 1) {
                    // In selection mode a tap toggles a photo exactly as a long press does, except
                    // that it never sets multipleSelected.
                    if (!monthWiseList.get(position).getType().equals("headerYear") && !monthWiseList.get(position).getType().equals("headerMonth") && !monthWiseList.get(position).getType().equals("blank")) {
                        if (selectedPositions.contains(monthWiseList.get(position))) {
                            callback.selectId(monthWiseList.get(position).getId(), monthWiseList.get(position));
                            selectedPositions.remove(monthWiseList.get(position));
                            unhighlightView(holder);
                            if (selectedPositions.size() == 0) {
                                multipleSelected = 0;
                            }
                        } else {
                            callback.selectId(monthWiseList.get(position).getId(), monthWiseList.get(position));
                            selectedPositions.add(monthWiseList.get(position));
                            highlightView(holder);
                        }
                    }
                }
            }
        });
    }

    /**
     * Recycled views keep their last background, so bind sets either this or the transparent one
     * every time.
     */
    private void highlightView(ViewHolder holder) {
        holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.border_bottom_1_selected));
    }

    private void unhighlightView(ViewHolder holder) {
        holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.transparent));
    }

    @Override
    public int getItemCount() {
        return monthWiseList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's inflater; the mInflater field set in the constructor is not
        // used here.
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.noah_photo_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView albumNameMonth, count, albumNameYear;
        SquareImageView image;
        ImageView locationFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            albumNameMonth = itemView.findViewById(R.id.album_name_month);
            albumNameYear = itemView.findViewById(R.id.album_name_year);
            count = itemView.findViewById(R.id.photo_count);
            image = itemView.findViewById(R.id.image_view);
            locationFlag = itemView.findViewById(R.id.location_flag);
        }

        /**
         * Each branch sets every child's visibility, and the highlight is reapplied, because the
         * holder may carry state from another row type.
         */
        public void bind(int position) {
            NoahPhoto noahPhoto = monthWiseList.get(position);
            count.setVisibility(View.GONE);
            if (selectedPositions.contains(noahPhoto)) {
                highlightView(this);
            } else {
                unhighlightView(this);
            }
            if (noahPhoto.getType().equals("headerMonth")) {
                albumNameMonth.setVisibility(View.VISIBLE);
                albumNameYear.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                locationFlag.setVisibility(View.GONE);
                String monthStr = noahPhoto.getMonthStr();
                String yearStr = noahPhoto.getYearStr();
                // monthStr is 1-based, so "3" reads months.get(2), the third month's name. A value
                // that is not numeric or falls outside 1 to 12 throws.
                String monthText = months.get(Integer.parseInt(monthStr) - 1);
                albumNameMonth.setText(monthText);

            } else if (noahPhoto.getType().equals("headerYear")) {
                albumNameMonth.setVisibility(View.GONE);
                albumNameYear.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                locationFlag.setVisibility(View.GONE);
                String monthStr = noahPhoto.getMonthStr();
                String yearStr = noahPhoto.getYearStr();
                String year = "";
                // A header for the current year gets empty text. Any other year is shown with a
                // leading space.
                if (Integer.parseInt(yearStr) != currentYear) {
                    year = " " + yearStr;
                }

                albumNameYear.setText(year);

            } else if (noahPhoto.getType().equals("blank")) {
                albumNameMonth.setVisibility(View.GONE);
                albumNameYear.setVisibility(View.GONE);
                image.setVisibility(View.GONE);
                locationFlag.setVisibility(View.GONE);
            }else{
                albumNameMonth.setVisibility(View.GONE);
                albumNameYear.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                locationFlag.setVisibility(View.GONE);
                try{
                    // The location flag appears only for a geo id above zero. Any exception here
                    // is printed and leaves the flag hidden.
                    if(noahPhoto.getGeoLocationId() > 0){
                        locationFlag.setVisibility(View.VISIBLE);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // Placeholder and error use the same drawable. The thumbnail URL, not the full
                // one, is loaded with a center crop into the square view.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.centerCropTransform());
                options.error(R.drawable.daily_prayers);
                Glide.with(mContext).applyDefaultRequestOptions(options).load(noahPhoto.getThumbUrl()).into(image);
            }
        }
    }

    public void setMoreDataAvailable(boolean moreDataAvailable){
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Clears isLoading so a later near-end bind can request again. Any earlier selection is
     * dropped whatever isMultipleSelected says. No notify call is made here, so the views refresh
     * only when the caller notifies the adapter.
     */
    public void updateData(List<NoahPhoto> monthWiseList, int isMultipleSelected) {
        isLoading = false;
        multipleSelected = isMultipleSelected;
        this.monthWiseList = monthWiseList;
        selectedPositions = new ArrayList();
        Log.d(TAG, "updateData: " + multipleSelected + " " + selectedPositions.size());
    }
}
