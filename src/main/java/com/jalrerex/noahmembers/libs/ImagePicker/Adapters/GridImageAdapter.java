/*
 * Shows a grid of local image files, each given as a JSON item whose "url" holds a file path, and
 * tracks which of them the user has picked. Taps and long presses edit the shared picks map
 * copyList, the selectedItems map, currentSelectedSrc and the multiSelect flag, then report the
 * change to the hosting Context through OnCallBack.updateImage. In single mode a tap replaces the
 * one pick. When enabled, a long press switches to multi mode, where taps add picks up to
 * maxSelections or remove the focused pick. bind draws its check marks from this same state, so
 * changes are followed by notifyItemChanged or notifyDataSetChanged.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.libs.ImagePicker.Utils.SquareImageView;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>{

    private static final String TAG = "CROPPERTEST" + GridImageAdapter.class.getSimpleName();
    private LayoutInflater mInflater;
    private int layoutResource;
    private String mAppend;
    private ArrayList<JsonObject> imgURLs;
    private Context mContext;
    /**
     * Positions drawn with the "correct" mark, keyed and valued by the same position. Single-mode
     * taps never touch this map.
     */
    private HashMap<Integer, Integer> selectedItems = new HashMap<>();
    private boolean enableMultiselect = false;
    private  int maxSelections = 10;
    /**
     * 0 means single mode and 1 means multi mode. Only long presses and setMultiselectFlag change
     * it.
     */
    int multiSelect = 0;
    /**
     * Path of the item that was last focused. A repeat tap or long press on a picked item removes
     * it only when its path equals this one; otherwise focus just moves to it.
     */
    String currentSelectedSrc = "";

    /**
     * Position-to-path map of the current picks. Its size is what gets checked against
     * maxSelections.
     */
    HashMap<Integer, String> copyList = new HashMap<>();
    public HashMap<Integer, String> getCopyList() {
        return copyList;
    }



    /**
     * The list is kept as given, so setCurrentSelected writes into the caller's JSON objects. The
     * context must implement OnCallBack, or construction throws a RuntimeException.
     */
    public GridImageAdapter(Context context, int layoutResource, String append, ArrayList<JsonObject> imgURLs, boolean  enableMultiselect, int maxSelections) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        this.layoutResource = layoutResource;
        this.mAppend = append;
        this.imgURLs = imgURLs;
        this.enableMultiselect = enableMultiselect;
        this.maxSelections = maxSelections;

        if (context instanceof GridImageAdapter.OnCallBack) {
            callback = (GridImageAdapter.OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    OnCallBack callback;
    /**
     * Called after each click or long press that changes the selection or the focus, with the
     * item's position, its path and the mode at that moment.
     */
    public interface OnCallBack {
        void updateImage(int position, String path, int multiSelect);
    }



    @Override
    public int getItemCount() {
        return imgURLs.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(layoutResource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.bind(position);

        // Listeners are set again on every bind, and each one captures the position it was bound
        // with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Clicked on Position => " +  position);
                Log.d(TAG, "IS MULTISELECT => " + multiSelect +" currentSelectedSrc => "+ currentSelectedSrc);
                Log.d(TAG, "IS MULTISELECT => " + multiSelect +" SRC => "+  imgURLs.get(position).get("url").getAsString());
                if (multiSelect == 1) {
                    // Unpicks in multi mode. For example, if position 3 is picked and is also the
                    // focused item, a tap removes it from both maps, redraws it, reports it and
                    // stops there.
                    if (copyList.containsKey(position) && currentSelectedSrc.equals(imgURLs.get(position).get("url").getAsString())) {
                           try {
                               Log.d(TAG, "ALREADY PRESENT => " +  position);
                               copyList.remove(position);
                               if (selectedItems.containsKey(position)) {
                                   selectedItems.remove(position);
                               }

                               notifyItemChanged(position);
                               callback.updateImage(position, imgURLs.get(position).get("url").getAsString(), multiSelect);
                               return;
                           } catch (Exception e) {
                               e.printStackTrace();
                               return;
                           }
                    }
                    if (!copyList.containsKey(position)) {
                        // With maxSelections at 10 and ten items already picked, tapping an
                        // eleventh item shows the limit toast and reports nothing.
                        if (copyList.size() >= maxSelections) {
                            Toast.makeText(mContext, "The limit is " + maxSelections + " photos", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        copyList.put(position, imgURLs.get(position).get("url").getAsString());
                        // The mark is shown on the tapped view right away, before the queued
                        // rebind draws it.
                        ImageView view = v.findViewById(R.id.selected);
                        selectedItems.put(position, position);
                        notifyItemChanged(position);
                        currentSelectedSrc = imgURLs.get(position).get("url").getAsString();
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // Tapping a picked item that is not focused only moves the focus to it.
                        currentSelectedSrc = imgURLs.get(position).get("url").getAsString();
                    }
                } else {
                    // Single mode keeps exactly one pick, so the previous pick is dropped first.
                    copyList.clear();
                    copyList.put(position, imgURLs.get(position).get("url").getAsString());
                    currentSelectedSrc = imgURLs.get(position).get("url").getAsString();
                }
                callback.updateImage(position, imgURLs.get(position).get("url").getAsString(), multiSelect);
            }
        });


        // Long presses are only handled when multiselect was enabled in the constructor.
        if (enableMultiselect) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (copyList.containsKey(position) && currentSelectedSrc.equals(imgURLs.get(position).get("url").getAsString())) {
                        copyList.remove(position);
                        selectedItems.remove(position);
                        notifyItemChanged(position);

                        // Removing the last pick drops back to single mode, and the full redraw
                        // hides every mark.
                        if (copyList.size() == 0) {
                            multiSelect = 0;
                            notifyDataSetChanged();
                        }
                    } else if (copyList.containsKey(position)) {
                        currentSelectedSrc = imgURLs.get(position).get("url").getAsString();
                    } else {
                        if (copyList.size() >= maxSelections) {
                            Toast.makeText(mContext, "The limit is " + maxSelections + " photos", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // The first long press in single mode throws away the single-mode pick, so
                        // multi mode starts with only this item.
                        if (multiSelect == 0) {
                            copyList.clear();
                            selectedItems.clear();
                        }
                        copyList.put(position, imgURLs.get(position).get("url").getAsString());
                        selectedItems.put(position, position);
                        notifyItemChanged(position);
                        multiSelect = 1;
                        // Every cell must rebind so that each one shows its mark slot now that the
                        // mode is 1.
                        notifyDataSetChanged();
                        currentSelectedSrc = imgURLs.get(position).get("url").getAsString();
                    }

                    callback.updateImage(position, imgURLs.get(position).get("url").getAsString(), multiSelect);

                    // Returning true marks the long press as handled, so the click listener does
                    // not also fire for it.
                    return true;
                }
            });
        }


    }


    /**
     * Moves the "isCurrent" flag from one item to another. It does not notify the adapter, so no
     * cell is redrawn here.
     */
    public void setCurrentSelected(int last, int newSelected){
        imgURLs.get(last).addProperty("isCurrent", 0);
        imgURLs.get(newSelected).addProperty("isCurrent", 1);
    }

    public void setSelectedPositions(ArrayList<Integer> positions) {
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        SquareImageView image;
        ImageView selected;
        LinearLayout selectorIndicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image_view);
            selected = itemView.findViewById(R.id.selected);
            selectorIndicator = itemView.findViewById(R.id.selector_indicator);
        }



        /**
         * The mark slot is visible only in multi mode. There, picked positions get the "correct"
         * drawable and the rest get "check_mark".
         */
        public void bind(int position) {
            JsonObject item = imgURLs.get(position);
            selected.setVisibility(multiSelect == 1 ? View.VISIBLE : View.GONE);
            if (selectedItems.containsKey(position)) {
                selected.setImageDrawable(mContext.getDrawable(R.drawable.correct));
            }else if (multiSelect == 1) {
                selected.setImageDrawable(mContext.getDrawable(R.drawable.check_mark));
            }


            item.get("isCurrent").getAsInt();

            // The same drawable is used while loading and on failure, and images are
            // centre-cropped to fill the square cell.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);


            // Each "url" is treated as a local file path, not a web address.
            Glide.with(mContext)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(new File(item.get("url").getAsString()))
                    .into(image);
        }
    }


    /**
     * Redraws every cell so that the mark slots appear or hide to match the new mode. It leaves
     * the picks themselves unchanged.
     */
    public void setMultiselectFlag(int multiSelect) {
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    public int getMultiselectFlag() {
        return multiSelect;
    }
}
