/*
 * Shows a list of drive entries (files and folders) in a RecyclerView and tracks which files the
 * user has selected. Each row shows a name, a file size, how long ago the entry was updated, and
 * an icon. The constructor copies any preselected ids into copyList, casts the context to
 * OnCallBack and reads the user id from shared preferences. onBindViewHolder fills the row through
 * ViewHolder.bind, then attaches click and checkbox listeners. These listeners add or remove the
 * file id in copyList and report each change through getFileId, while a tap on a folder row goes
 * to openFolder. copyList and multiSelect are shared by all rows and survive calls to update.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NoahDriveExternalAdapter extends RecyclerView.Adapter<NoahDriveExternalAdapter.ViewHolder> {

    private static final String TAG = "NoahDriveExternalAdapter";

    private List<NoahDrive> noahDrives;
    private Context context;
    OnCallBack callback;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    SharedPreferences sharedPreferences;
    /**
     * Ids of the currently selected files, owned by this adapter; every row reads and edits this
     * same list.
     */
    List<Integer> copyList = new ArrayList<>();
    /**
     * multiSelect is set to 1 when an id is added and back to 0 when the last id is removed; only
     * while it is 1 does binding reset each checkbox from copyList.
     */
    int userId = 0,createdBy =0,isFromSearch=0,permissions =0,fromDetails=0,isTrash=0,multiSelect=0,permissionValue=0;
    boolean allowMultiSelect=false;

    public NoahDriveExternalAdapter(Context activity, List<NoahDrive> noah_drive_pc_models, int createdBy,int isFromSearch,int fromDetails, int permission,int position, int isTrash, List<Integer> copyList, int multiSelect) {
        // The ids are copied into the adapter's own ArrayList, so later selection changes do not
        // alter the caller's list; a null or empty list leaves the selection empty.
        if (copyList != null && copyList.size() > 0){
            this.copyList.addAll(copyList);
        }
        this.multiSelect=multiSelect;
        this.context = activity;
        this.noahDrives = noah_drive_pc_models;
        this.isFromSearch = isFromSearch;
        this.createdBy = createdBy;
        this.permissions = permission;
        this.fromDetails = fromDetails;
        this.isTrash = isTrash;


        // Check that the activity is using our callback interface
        try {
            // The hosting context must implement OnCallBack; any other context makes construction
            // fail with a RuntimeException.
            callback = (OnCallBack) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // userId stays 0 when no UID is stored or the stored value is not positive; bind compares
        // it against each entry's creator.
        if (sharedPreferences.getInt("UID",0) >0){
            userId = sharedPreferences.getInt("UID",0);
        }
    }


    @Override
    public int getItemCount() {
        return noahDrives.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listeners below capture this item, and they are recreated on every bind, so a
        // recycled row never acts on the item it showed before.
        final NoahDrive files = noahDrives.get(position);

        holder.bind(files,position);

        // Only file rows show a checkbox, so folders can never enter copyList through the
        // checkbox.
        if (files.getIsFile() == 1) {
            holder.checkBoxLayout.setVisibility(View.VISIBLE);
        }else {
            holder.checkBoxLayout.setVisibility(View.GONE);
        }

        // The old listener from the row's previous item is removed first, so the setChecked calls
        // below do not fire it and alter copyList for the wrong id.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (multiSelect ==1){
            if (copyList.contains(files.getId()))
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);
        }

        // A tap toggles selection for a file row, or opens the folder for a folder row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (files.getIsFile() == 1) {

                        if (copyList.contains(files.getId())) {
                            Log.d(TAG, "onCheckedChanged: if");
                            // Removing by the index that indexOf returns uses the List.remove(int)
                            // overload; an int id passed straight to remove would be taken as a
                            // position.
                            int position = copyList.indexOf(files.getId());
                            copyList.remove(position);
                            // The id is removed before setChecked(false), so the checkbox listener
                            // then finds it missing and does not call getFileId a second time.
                            holder.checkBox.setChecked(false);
                            callback.getFileId(files.getId(),permissionValue,files);

                            // Emptying the selection switches multiSelect off, so later binds stop
                            // resetting checkbox states.
                            if (copyList.size() == 0){
                                multiSelect=0;
                            }
                        }else {
                            Log.d(TAG, "onCheckedChanged: else"+files.getFullUrl());
                            multiSelect = 1;

                            // The id is added before setChecked(true), so the checkbox listener
                            // then sees it already present and skips a duplicate add and callback.
                            copyList.add(files.getId());
                            holder.checkBox.setChecked(true);
                            callback.getFileId(files.getId(),permissionValue,files);
                        }
                    }else {
                        callback.openFolder(files);
                    }
            }
        });

        // The listener is attached only after the checked state above is set, so binding itself
        // never counts as a user toggle.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    Log.d(TAG, "onCheckedChanged: coming if");

                    if (files.getIsFile()== 1){

                        // The guard prevents duplicate ids and a second callback when a row tap
                        // has already added this id; setChecked(true) on an already checked box
                        // fires no further change event.
                        if (!copyList.contains(files.getId())) {
                            multiSelect = 1;

                            copyList.add(files.getId());
                            holder.checkBox.setChecked(true);
                            callback.getFileId(files.getId(),permissionValue,files);
                        }
                    }
                } else {

                    Log.d(TAG, "onCheckedChanged: coming else");

                    if (files.getIsFile() == 1) {

                        // On uncheck, the same index-based removal as the row tap is used, and
                        // only ids that are actually present are removed and reported.
                        if (copyList.contains(files.getId())) {
                            int position = copyList.indexOf(files.getId());
                            copyList.remove(position);
                            holder.checkBox.setChecked(false);
                            callback.getFileId(files.getId(),permissionValue,files);

                            if (copyList.size() == 0){
                                multiSelect=0;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because no parent is given, the layout_ attributes on the card's root are not applied
        // when it is inflated.
        View v = LayoutInflater.from(context).inflate(R.layout.noah_drive_external_card, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    public void setLike(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,description;
        TextView fileSizeValue,updatedOn,gridViewTitle,gridAttachmentSize;
        ImageView picture,menuOption,gridMenuOptions,gridPicture;
        LinearLayout linearLayout;
        CheckBox checkBox;
        RelativeLayout checkBoxLayout;


        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.name);
            description = (TextView) v.findViewById(R.id.description);
            menuOption = (ImageView) v.findViewById(R.id.menu_option);
            picture = v.findViewById(R.id.picture);
            fileSizeValue = (TextView) v.findViewById(R.id.attachment_size);
            updatedOn = (TextView) v.findViewById(R.id.updated_time);
            gridMenuOptions = (ImageView) v.findViewById(R.id.grid_menu_option);
            gridViewTitle = (TextView) v.findViewById(R.id.grid_title);
            gridPicture = (ImageView) v.findViewById(R.id.grid_picture);
            gridAttachmentSize = (TextView) v.findViewById(R.id.grid_attachment_size);
            linearLayout = v.findViewById(R.id.main_layout);
            checkBox = v.findViewById(R.id.checkbox);
            checkBoxLayout = v.findViewById(R.id.checkbox_layout);

        }

        /**
         * Fills the row's views from one entry. The steps are: name, size, update age, an icon
         * chosen by file type, then an override for shared top-level entries. Any exception stops
         * the rest of the binding.
         */
        public void bind(NoahDrive noahDrive,int position) {

            // The same placeholder and error drawable are used for every Glide load in this row,
            // including the fixed icon resources.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.noTransformation());
            options.error(R.drawable.daily_prayers);

            try {

                title.setText(noahDrive.getName());

                // The size view is made visible again first, because a recycled holder may still
                // have it hidden from a folder row.
                fileSizeValue.setVisibility(View.VISIBLE);

                if (noahDrive.getIsFile() == 1) {

                    // A size of zero or less shows empty text rather than a formatted value.
                    if (noahDrive.getSize() > 0) {


                        fileSizeValue.setText(CommonHelper.humanReadableByteCount(noahDrive.getSize(), true));

                    }else {
                        fileSizeValue.setText("");
                    }


                }else {
                    fileSizeValue.setVisibility(View.GONE);

                }
                // When the update string is empty, updatedOn is left as is and keeps whatever text
                // the recycled row last had.
                if (!noahDrive.getUpdatedOn().equals("")) {

                    try {

                        SimpleDateFormat formatter;
                        // A Calendar's millisecond value is epoch time whatever its zone, so this
                        // is simply the current time.
                        long time_in_millis = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
                        SimpleDateFormat serverDateFormate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        String server_time = noahDrive.getUpdatedOn();
                        Date server_date = serverDateFormate.parse(server_time);
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        calendar.setTime(server_date);
                        long server_time_long = calendar.getTimeInMillis();
                        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // The age shown is measured from the updated time.
                        Date date1 = formatter.parse(noahDrive.getUpdatedOn());
                        // Parsing in the device zone and adding its raw offset amounts to reading
                        // the string as GMT. For example, at UTC+2 the string '10:00' parses to
                        // 08:00 GMT, and adding 2 h gives 10:00 GMT.
                        int i = TimeZone.getDefault().getRawOffset();
                        // The device's raw offset is added to the parsed updated time before
                        // comparing with the GMT clock; the raw offset has no daylight saving
                        // part.
                        long longDate = date1.getTime() + i;
                        long time_now = longDate;
                        // An update time in the future gives a negative difference, which falls
                        // into 'just now'.
                        long time_difference = time_in_millis - time_now;
                        // Worked examples of the thresholds: 30 min gives '30 minutes ago'.
                        // Anything from 50 to 89 min gives 'an hour ago'. 90 min gives '1 hours
                        // ago', because of integer division. 47 h gives 'yesterday', and 49 h
                        // gives '2 days ago'. All the constants fit in an int, and the largest is
                        // 172,800,000.
                        if (time_difference < 60 * 1000) {
                            updatedOn.setText("just now");
                        } else if (time_difference < 2 * 60 * 1000) {
                            updatedOn.setText("a minute ago");
                        } else if (time_difference < 50 * 60 * 1000) {
                            updatedOn.setText(time_difference / (60 * 1000) + " minutes ago");
                        } else if (time_difference < 90 * 60 * 1000) {
                            updatedOn.setText("an hour ago");
                        } else if (time_difference < 24 * 60 * 60 * 1000) {
                            updatedOn.setText(time_difference / (60 * 60 * 1000) + " hours ago");
                        } else if (time_difference < 48 * 60 * 60 * 1000) {
                            updatedOn.setText("yesterday");
                        } else {
                            updatedOn.setText(time_difference / (24 * 60 * 60 * 1000) + " days ago");
                        }

                    } catch (ParseException ex) {
                        System.out.println(ex.toString());
                    }
                }
                if (noahDrive.getIsFile() == 1) {
                    // These four image extensions are matched without regard to case. The icon
                    // checks further down compare case-sensitively, so an extension such as 'PDF'
                    // ends at the unknown-file icon.
                    if (noahDrive.getExtension().toLowerCase().equals("jpg") || noahDrive.getExtension().toLowerCase().equals("jpeg") ||
                            noahDrive.getExtension().toLowerCase().equals("png") || noahDrive.getExtension().toLowerCase().equals("gif")) {


                        // GIFs are loaded from the full URL as animated images; the other image
                        // types load from the thumbnail URL.
                        if (noahDrive.getExtension().toLowerCase().equals("gif")) {
                            Glide.with(context)
                                    .applyDefaultRequestOptions(options)
                                    .asGif()
                                    .load(noahDrive.getFullUrl())
                                    .into(picture);
                        } else {
                            Glide.with(context)
                                    .applyDefaultRequestOptions(options)
                                    .load(noahDrive.getThumbUrl())
                                    .into(picture);
                        }
                    } else {
                        // A non-image file with a thumbnail URL shows that thumbnail; only when
                        // the URL is empty is a fixed icon chosen by extension.
                        if (!noahDrive.getThumbUrl().equals("")) {
                            Glide.with(context)
                                    .applyDefaultRequestOptions(options)
                                    .load(noahDrive.getThumbUrl())
                                    .into(picture);
                        } else {

                            if (noahDrive.getExtension().equals("pdf")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.pdf)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("epub")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.epub)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("wav") || noahDrive.getExtension().equals("mp3")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.musical_square_button)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("doc") || noahDrive.getExtension().equals("docx")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.doc_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("3gp")
                                    || noahDrive.getExtension().equals("mpg")
                                    || noahDrive.getExtension().equals("mpeg")
                                    || noahDrive.getExtension().equals("mpe")
                                    || noahDrive.getExtension().equals("mp4")
                                    || noahDrive.getExtension().equals("avi")
                                    || noahDrive.getExtension().equals("mov")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.video_noahdrive)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("txt")) {

                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.txt_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("rtf")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.rtf_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("zip")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.zip_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("rar")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.rar_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("xls") || noahDrive.getExtension().equals("xlsx")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.xls_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("ppt") || noahDrive.getExtension().equals("pptx")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.ppt_noahdrive_icon)
                                        .into(picture);
                            } else if (noahDrive.getExtension().equals("apk")) {
                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.android_noahdrive_icon)
                                        .into(picture);
                            } else {

                                Glide.with(context)
                                        .applyDefaultRequestOptions(options)
                                        .load(R.drawable.unknown_file)
                                        .into(picture);
                            }
                        }
                    }

                } else {
                    // Every folder gets the same folder icon; size and extension are not read for
                    // folders.
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.folder_new)
                            .into(picture);

                }

                // Top-level items not created by the current user are shown as shared folders
                if (userId != noahDrive.getCreatedBy() && noahDrive.getParentId() == 0) {

                    // This runs after the icon choice, so it replaces whatever was loaded above.
                    // It applies to files too, not only folders. When no UID was stored, userId is
                    // 0, so it applies whenever the creator id is nonzero.
                    Glide.with(context.getApplicationContext())
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.shared_folder_new)
                            .into(picture);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The given list is stored as is and every row is redrawn. copyList is not cleared, so
     * selected ids carry over to the new list.
     */
    public void update(List<NoahDrive> noahDrivePcModels) {
        noahDrives = noahDrivePcModels;
        notifyDataSetChanged();
    }
    /**
     * Implemented by the hosting activity; the constructor enforces this through its cast.
     */
    public interface OnCallBack {
        public void openFolder(NoahDrive noahDrivePcModel);

        public void openDocument(NoahDrive noahDrivePcModel);

        /**
         * Fired on each add to and each removal from the selection, with the same arguments in
         * both cases; permissionValue is the adapter's field.
         */
        public void getFileId (int fileId,int permissionValue,NoahDrive noahDrive);

    }
}
