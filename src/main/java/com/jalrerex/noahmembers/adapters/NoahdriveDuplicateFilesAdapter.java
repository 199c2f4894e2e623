/*
 * Shows groups of duplicate drive files as one flat list that mixes header rows and file rows,
 * with the sticky headers library keeping headers pinned to the top. Entries with id 0 become
 * header cards showing a file name and size. Other entries become rows showing the copy's
 * breadcrumb path, creator and creation time. The hosting Context must implement the empty
 * OnCallBack interface, and the saved M_COLOR preference tints the headers.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.util.List;

public class NoahdriveDuplicateFilesAdapter extends RecyclerView.Adapter implements StickyHeaderHandler {

    private static final String TAG = NoahdriveDuplicateFilesAdapter.class.getSimpleName();
    private List<NoahDrive> noahDrives;
    SharedPreferences sharedPreferences;
    int userId = 0;
    int createdBy=0;
    private Context context;
    Gson gson = new Gson();
    OnCallBack callback;
    int viewType = 1;


    private static final String PREF_NAME="USER_PREFERENCES";

    public NoahdriveDuplicateFilesAdapter(Context context, List<NoahDrive> noahDrives) {
        this.context = context;
        this.noahDrives = noahDrives;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack)  context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // userId stays 0 unless a positive UID is stored.
        if(sharedPreferences.getInt("UID", 0) > 0) userId = sharedPreferences.getInt("UID", 0);

        for(int i = 0; i < noahDrives.size(); i++){
            Log.d(TAG, "NoahdriveDuplicateFilesAdapter: "+noahDrives.get(i).getId());
        }
    }

    /**
     * The sticky headers library reads this list to find which positions are headers.
     */
    @Override
    public List<?> getAdapterData() {
        return noahDrives;
    }

    @Override
    public int getItemCount() {
        return noahDrives.size();
    }

    /**
     * Id 0 marks a header (type 1), and any other id is a file row (type 2). onCreateViewHolder
     * and onBindViewHolder switch on the same two values.
     */
    @Override
    public int getItemViewType(int position) {
        NoahDrive drive = noahDrives.get(position);
        Log.d(TAG, "getItemViewType: "+drive.getId());
        if(drive.getId() == 0){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder nHolder, int i) {
        final NoahDrive drive = noahDrives.get(i);

        switch (nHolder.getItemViewType()) {
            case 1:
                ((HeaderViewHolder)nHolder).bind(drive,i);
                break;
            case 2:
                ((ViewHolder) nHolder).bind(drive, i);
                break;
            default:
        }
        if(i != 0){
            if(i % 12 == 0){

            }
        }
        // Padding is reset on every bind because holders are reused across positions.
        nHolder.itemView.setPadding(0,0,0,0);
        // The header tint comes from the saved M_COLOR string, or from the default_color resource
        // when none is saved; Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse. File rows are reset to transparent so that a reused view shows no leftover
        // color.
        if (drive instanceof StickyHeader) {
            Log.d(TAG, "onBindViewHolder:1 ");
            ((HeaderViewHolder)nHolder).mainLayout.setBackgroundColor(Color.parseColor(sharedPreferences.getString("M_COLOR",context.getString(R.string.default_color))));

        }else{
            Log.d(TAG, "onBindViewHolder:2 ");
            ((ViewHolder)nHolder).itemView.setBackgroundColor(Color.TRANSPARENT);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the header card; any other type falls through to the file card.
        if (viewType == 1) {

            View wordCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahdrive_duplicate_files_header_card, parent, false);
            return new HeaderViewHolder(wordCardView);
        }

        View wordCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.noahdrive_duplicate_files_card, parent, false);
        return new ViewHolder(wordCardView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView breadcrum;
        TextView createdOn, createdBy;
        public ViewHolder(View itemView) {
            super(itemView);
            breadcrum = itemView.findViewById(R.id.breadcrumb_value);
            createdBy = itemView.findViewById(R.id.created_by);
            createdOn = itemView.findViewById(R.id.created_on);

        }

        public void bind(final NoahDrive drive, final int i) {

            // An empty breadcrumb is shown as /home.
            if(!drive.getBreadCrum().equals("")) breadcrum.setText(drive.getBreadCrum()); else
                breadcrum.setText("/home");

            // Each employee overwrites the text, so the last one in the list is shown. With an
            // empty list the text stays empty.
            createdBy.setText("");
            for (Employee employee : drive.getEmployeeList()){
                createdBy.setText(employee.getFirstName()+" "+employee.getLastName());
            }

            // The date text comes from CommonHelper.formatDateTimeWithDayGMT applied to the stored
            // creation value.
            createdOn.setText(CommonHelper.formatDateTimeWithDayGMT(drive.getCreatedOn()));

        }

    }

    /**
     * Header row: holds the file name, its size and the layout that receives the tint.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView sizeName;
        public TextView fileName;
        RelativeLayout mainLayout;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.file_name);
            sizeName = itemView.findViewById(R.id.file_size);
            mainLayout = itemView.findViewById(R.id.main_layout);


        }

        public void bind(final NoahDrive drive, final int i) {
            fileName.setText(drive.getName());
            sizeName.setText(CommonHelper.humanReadableByteCount(drive.getSize(), true));
        }

    }

    /**
     * Has no methods, but the constructor still requires the host Context to implement it.
     */
    public interface OnCallBack {
    }


}
