/*
 * Shows drive entries (files and folders) in a RecyclerView, as list rows or grid cells depending
 * on the viewType passed at construction, and forwards taps and menu presses to the hosting
 * Context through OnCallBack. onCreateViewHolder inflates one of two layouts. ViewHolder.bind
 * fills in the name, the size or breadcrumb, the relative update time and the thumbnail or type
 * icon, and decides whether the options menu shows. onBindViewHolder then wires the click and
 * long-press listeners. Selection state lives in copyList and multiSelect, which all rows share:
 * after a long press selects an item, taps toggle selection instead of opening until the selection
 * empties. update swaps the backing list and rebinds every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class NoahDriveAdapter extends RecyclerView.Adapter<NoahDriveAdapter.ViewHolder> {
    private static final String TAG = "NoahDriveAdapter";
    /**
     * Millisecond spans that bind uses to bucket the age of updatedOn: 60,000 is one minute,
     * 3,600,000 one hour and 86,400,000 one day.
     */
    private static final long MINUTE_MILLIS = 60000;
    private static final long HOUR_MILLIS = 3600000;
    private static final long DAY_MILLIS = 86400000;
    private Context context;
    private List<NoahDrive> noahDrives;
    Gson gson = new Gson();
    /**
     * Items currently selected, checked with contains and remove, so matching relies on
     * NoahDrive's equals; every row shares this list and update does not reset it.
     */
    List<NoahDrive> copyList = new ArrayList<>();
    /**
     * Id of the signed-in user. It stays 0 when no positive UID is stored, and then only items
     * whose createdBy is 0 count as the user's own.
     */
    int userId = 0;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    int createdBy = 0;
    /**
     * isFromSearch, fromDetails and isTrash count as on only when equal to 1; any other value
     * means off.
     */
    int isFromSearch = 0;
    /**
     * Read only in the details view: 0 or 1 hides the list-mode menu, and any other value shows
     * it.
     */
    int permissions = 0;
    int fromDetails = 0;
    /**
     * 1 selects the list row layout and any other value selects the grid layout, both when
     * inflating and when binding.
     */
    int viewType = 1;
    int isTrash = 0;
    /**
     * 1 while a selection is in progress; a long press sets it and a tap that finds copyList empty
     * clears it.
     */
    int multiSelect = 0;
    int permissionValue = 0;
    OnCallBack callback;
    /**
     * True only when fromDetails is 1; it gates the long-press listener that starts a selection.
     */
    boolean allowMultiSelect = false;

    /**
     * Keeps the given list reference rather than a copy, so the caller's later changes to it show
     * up on the next bind. Throws RuntimeException when the context does not implement OnCallBack,
     * because every click handler calls through callback.
     */
    public NoahDriveAdapter(Context context, List<NoahDrive> noahDrives, int createdBy, int isFromSearch,
                            int fromDetails, int permissions, int viewType, int isTrash) {
        this.context = context;
        this.noahDrives = noahDrives;
        this.isFromSearch = isFromSearch;
        this.createdBy = createdBy;
        this.permissions = permissions;
        this.fromDetails = fromDetails;
        this.viewType = viewType;
        this.isTrash = isTrash;
        if (fromDetails==1){
            allowMultiSelect = true;
        }
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Reads the same USER_PREFERENCES file that PREF_NAME names; the UID is taken only when it
        // is positive.
        sharedPreferences = context.getSharedPreferences("USER_PREFERENCES", Context.MODE_PRIVATE);
        if (sharedPreferences.getInt("UID", 0) > 0) {
            userId = sharedPreferences.getInt("UID", 0);
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; passing null to the constructor or to update makes this throw.
        return noahDrives.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoahDrive files = noahDrives.get(position);
        // Binding runs before the listeners are attached, and bind catches its own exceptions, so
        // the listeners are still attached after a failed bind.
        holder.bind(files,position);
        // Reapplies the selection highlight because holders are recycled; a view last used for a
        // selected item would otherwise keep its blue background.
        holder.itemView.setBackgroundColor(copyList.contains(files) ? Color.parseColor("#D0ECFD") : Color.TRANSPARENT);
        // The open listeners set here are replaced by the one set at the end of this method, since
        // a view keeps only its latest click listener. Extensions are lower-cased, so JPG and jpg
        // both count as images. getExtension and getFullUrl must be non-null, because this code
        // runs outside bind's try block.
        if (files.getIsFile()==1){

            if (files.getExtension().toLowerCase().equals("png") || files.getExtension().toLowerCase().equals("jpg")
                    || files.getExtension().toLowerCase().equals("jpeg") || files.getExtension().toLowerCase().equals("gif")){
                // An image with an empty fullUrl gets no open action.
                if (!files.getFullUrl().equals("")){
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.openImage(files.getId());
                        }
                    });

                }
            }else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.openDocument(files);
                    }
                });

            }
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openFolder(files);
                }
            });

        }

        // Only the menu view of the active layout exists and the other is null, so the choice must
        // follow viewType.
        if (viewType==1){
            holder.menuOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.getOptions(files.getId(),files.getName(),files);
                }
            });
        }else {
            holder.gridMenuOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.getOptions(files.getId(),files.getName(),files);
                }
            });

        }
        // A long press toggles the item: an unselected item is added and turns on multiSelect, and
        // a selected one is removed. multiSelect is not cleared here even when copyList empties;
        // the next tap does that.
        if (allowMultiSelect == true){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (copyList.contains(files)){
                        // The host is told before the deselect in this branch and after the select
                        // in the other, with the same arguments both times, so it has to track the
                        // toggle itself.
                        callback.getFileId(files.getId(),permissionValue);
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        copyList.remove(files);
                    }else {
                        multiSelect = 1;
                        copyList.add(files);
                        holder.itemView.setBackgroundColor(Color.parseColor("#D0ECFD"));
                        callback.getFileId(files.getId(),permissionValue);
                    }
                    return true;
                }
            });
        }
        // Final click handler for every row. Trace: a long press on A gives copyList [A]; tapping
        // B adds it; tapping A and then B removes both and resets multiSelect to 0, and the next
        // tap opens the item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears a selection mode left behind by a long press that removed the last item.
                if (copyList.size()==0){
                    multiSelect = 0;
                }
                if (multiSelect==1){
                    if (copyList.contains(files)){
                        copyList.remove(files);
                        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        callback.getFileId(files.getId(),permissionValue);
                        if (copyList.size()==0){
                            multiSelect = 0;
                        }

                    }else {
                        copyList.add(files);
                        holder.itemView.setBackgroundColor(Color.parseColor("#D0ECFD"));
                        callback.getFileId(files.getId(),permissionValue);

                    }

                }else {

                    // Same open rules as the listeners above: lower-cased image extensions open by
                    // id, other files open as documents and folders open as folders.
                    if (files.getIsFile() == 1) {
                        if (files.getExtension().toLowerCase().equals("png") || files.getExtension().toLowerCase().equals("jpg")
                                || files.getExtension().toLowerCase().equals("jpeg") || files.getExtension().toLowerCase().equals("gif")) {
                            // An image without a full URL does nothing when tapped.
                            if (!files.getFullUrl().equals("")) {
                                callback.openImage(files.getId());
                            }
                        } else {

                            callback.openDocument(files);
                        }
                    } else {

                        callback.openFolder(files);

                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (this.viewType==1){
           // Inflating with a null parent means the layout_* attributes on the layout's root view
           // are not applied.
           v = LayoutInflater.from(context)
                    .inflate(R.layout.noah_drive_card, null);

        }else {
            v = LayoutInflater.from(context)
                    .inflate(R.layout.noah_drive_grid_card, null);

        }

        // ViewHolder looks up the ids of both layouts, and ids missing from the inflated layout
        // come back null.
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    public void setLike(final int noahId) {

    }

    /**
     * Holds views for both layouts; bind touches only the set that matches viewType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        ImageView menuOption;
        ImageView picture;
        /**
         * In list mode fileSizeValue shows either the file size or, for search results, the
         * breadcrumb path.
         */
        TextView fileSizeValue, updatedOn;
        ImageView gridMenuOptions,gridPicture;
        TextView gridViewTitle,gridAttachmentSize;


        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.name);
            description = (TextView) view.findViewById(R.id.description);
            menuOption = (ImageView) view.findViewById(R.id.menu_option);
            picture = (ImageView) view.findViewById(R.id.picture);
            fileSizeValue = (TextView) view.findViewById(R.id.attachment_size);
            updatedOn = (TextView) view.findViewById(R.id.updated_time);

            gridMenuOptions = (ImageView) view.findViewById(R.id.grid_menu_option);
            gridViewTitle = (TextView) view.findViewById(R.id.grid_title);
            gridPicture = (ImageView) view.findViewById(R.id.grid_picture);
            gridAttachmentSize = (TextView) view.findViewById(R.id.grid_attachment_size);

        }

        /**
         * Fills one row. Each mode's work sits inside a catch-all, so an exception stops the rest
         * of the bind and leaves the remaining views showing the previous item's data.
         */
        public void bind(NoahDrive files, int position) {
            // Placeholder and error image are the same drawable; every Glide load below takes
            // these options as its default request options.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.daily_prayers);
            options.apply(RequestOptions.noTransformation());
            options.error(R.drawable.daily_prayers);
            if (viewType==1){
                Log.d(TAG, "bind: viewType::"+viewType);
                try {
                    Log.d(TAG, "bind: "+files.getSize()+" "+files.getId());
                    title.setText(files.getName());
                    // Visibility is reset first because a recycled row may have hidden this view
                    // for a folder or an empty breadcrumb.
                    fileSizeValue.setVisibility(View.VISIBLE);
                    if (isFromSearch==1){
                        // The breadcrumb is split on slashes, empty pieces are dropped and the
                        // rest are joined with '>'. For example '/Docs/Reports/' gives
                        // 'Docs>Reports' and '/Docs' gives 'Docs'.
                        if(!files.getBreadCrum().equals("")){
                            String inputString = files.getBreadCrum();
                            // split drops trailing empty strings but keeps a leading one, and the
                            // loop below filters that one out.
                            String[] subString = inputString.split("\\/");
                            List<String> test = new ArrayList<>();
                            for (String a : subString){
                                if (a != null && a.length()>0){
                                    test.add(a);
                                }

                            }
                            String[] subString2 = test.toArray(new String[test.size()]);
                            if (subString2.length==1){
                                fileSizeValue.setText(subString2[0]);
                            }else {
                                String separator = ">";
                                String s = TextUtils.join(separator, subString2);
                                fileSizeValue.setText(s);
                            }


                        }else {
                            fileSizeValue.setText("");
                            fileSizeValue.setVisibility(View.GONE);
                        }

                    }else {
                        if (files.getIsFile()==1){
                            // A size of 0 or less clears the text but keeps the view visible.
                            if (files.getSize()>0){
                                fileSizeValue.setText(CommonHelper.humanReadableByteCount(files.getSize(),true));
                            }else {
                                fileSizeValue.setText("");
                            }

                        }else {
                            // Folders hide the size view instead of clearing its text.
                            fileSizeValue.setVisibility(View.GONE);
                        }

                    }
                    // The label is only written when updatedOn is non-empty, and the age below is
                    // measured from updatedOn. A parse failure is printed and leaves the previous
                    // text in the view.
                    if (!files.getUpdatedOn().equals("")) {
                        try {
                            long now = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();

                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            // Throws ParseException when the text does not begin with the expected
                            // pattern. That exception is caught below; any other exception reaches
                            // the outer catch.
                            Date dateStr = inputFormat.parse(files.getUpdatedOn());
                            Calendar messageTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                            messageTime.setTime(dateStr);


                            Date d = dateStr;
                            long milliseconds = d.getTime();
                            // Shift the update time by the device's raw UTC offset
                            int offset= TimeZone.getDefault().getRawOffset();
                            // The net effect is that updatedOn is read as a UTC time when no
                            // daylight saving applies. In a UTC+2 zone, '12:00:00' parses to 10:00
                            // UTC and the offset brings it back to 12:00 UTC.
                            long systemCurrentlocaltime = milliseconds+offset;

                            // now is epoch milliseconds and does not depend on the calendar's
                            // zone. updatedOn is parsed in the device's default zone and then
                            // shifted by its raw offset, which leaves daylight saving out.
                            long diff =now-systemCurrentlocaltime;


                            // Buckets the elapsed time, and a negative diff (a time in the future)
                            // also shows 'just now'. 75 minutes (4,500,000 ms) shows 'an hour
                            // ago'. 100 minutes gives 6,000,000 / 3,600,000 = 1 and shows '1 hours
                            // ago'. 49 hours gives 176,400,000 / 86,400,000 = 2 and shows '2 days
                            // ago'.
                            if (diff < MINUTE_MILLIS) {
                                updatedOn.setText("just now");
                            } else if (diff < 2 * MINUTE_MILLIS) {
                                updatedOn.setText("a minute ago");
                            } else if (diff < 50 * MINUTE_MILLIS) {
                                updatedOn.setText(diff / MINUTE_MILLIS + " minutes ago");
                            } else if (diff < 90 * MINUTE_MILLIS) {
                                updatedOn.setText("an hour ago");
                            } else if (diff < 24 * HOUR_MILLIS) {
                                updatedOn.setText(diff / HOUR_MILLIS + " hours ago");
                            } else if (diff < 48 * HOUR_MILLIS) {
                                updatedOn.setText("yesterday");
                            } else {
                                updatedOn.setText(diff / DAY_MILLIS + " days ago");
                            }
                        } catch (ParseException e) {
                            System.out.println(e.toString());
                        }


                    }

                    // Lower-cased image extensions load from the network: GIFs use fullUrl and
                    // load as animated GIFs, and other images use thumbUrl.
                    if (files.getIsFile()==1){
                        if (files.getExtension().toLowerCase().equals("jpg") || files.getExtension().toLowerCase().equals("jpeg") || files.getExtension().toLowerCase().equals("png") || files.getExtension().toLowerCase().equals("gif")){
                            if (files.getExtension().toLowerCase().equals("gif")){
                                Glide.with(context).applyDefaultRequestOptions(options).asGif().load(files.getFullUrl()).into(picture);

                            }else {
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getThumbUrl()).into(picture);
                            }
                        }
                        else {
                            // Non-image files prefer a server thumbnail and otherwise get a type
                            // icon chosen by extension. This comparison is case-sensitive, so
                            // 'PDF' falls through to the unknown-file icon.
                            if (!files.getThumbUrl().equals("")){
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getThumbUrl()).into(picture);
                            }else {
                                if (files.getExtension().equals("pdf")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.pdf).into(picture);
                                }else if (files.getExtension().equals("epub")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.epub).into(picture);
                                }else if (files.getExtension().equals("wav") || files.getExtension().equals("mp3")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.musical_square_button).into(picture);
                                }else if (files.getExtension().equals("doc") || files.getExtension().equals("docx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.doc_icon).into(picture);
                                }else if (files.getExtension().equals("3gp") || files.getExtension().equals("mpg") || files.getExtension().equals("mpeg") || files.getExtension().equals("mpe") || files.getExtension().equals("mp4") || files.getExtension().equals("avi") || files.getExtension().equals("mov")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.video_noahdrive).into(picture);
                                }else if (files.getExtension().equals("txt")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.txt_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("rtf")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.rtf_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("zip")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.zip_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("rar")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.rar_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("xls") || files.getExtension().equals("xlsx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.xls_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("ppt") || files.getExtension().equals("pptx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.ppt_noahdrive_icon).into(picture);
                                }else if (files.getExtension().equals("apk")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.android_noahdrive_icon).into(picture);
                                }else {
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.unknown_file).into(picture);
                                }
                            }

                        }

                    }else {
                        // A folder with its own image path shows that image; otherwise it shows
                        // the plain folder icon.
                        if (files.getFolderSettings()!=null){
                            if (!files.getFolderSettings().getFullPath().equals("")){
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getFolderSettings().getFullPath()).into(picture);
                            }else {
                                Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.folder_new).into(picture);
                            }
                        }else {
                            Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.folder_new).into(picture);
                        }
                    }
                    // Trash and search results hide the menu here, but the details branch below
                    // runs afterwards and can show it again.
                    if (isTrash==1){
                        menuOption.setVisibility(View.GONE);
                    }else {
                        if (isFromSearch==1){
                            menuOption.setVisibility(View.GONE);
                        }
                    }
                    if (fromDetails==1){
                        Log.d(TAG, "bind: detailsF::"+permissions);
                        // Permissions 0 or 1 hide the menu, and 2 or any other value shows it,
                        // even for trash or search results.
                        if (permissions==1 || permissions==0){
                            menuOption.setVisibility(View.GONE);
                        }else if (permissions==2){
                            menuOption.setVisibility(View.VISIBLE);
                        }else {
                            menuOption.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Outside the details view, items created by the current user show the
                        // menu unless this is trash or search. Other users' root-level items (parentId 0) hide it and use the
                        // shared-folder icon unless the folder has its own image.
                        if (userId==files.getCreatedBy()){
                            menuOption.setVisibility(View.VISIBLE);
                        }else {
                            // isFile is not checked here, so another user's root-level file also
                            // gets a folder image. Glide's into replaces the request loaded into
                            // picture above.
                            if (files.getParentId()==0){
                                menuOption.setVisibility(View.GONE);
                                if (files.getFolderSettings()!=null){
                                    if (!files.getFolderSettings().getFullPath().equals("")){
                                        Glide.with(context).applyDefaultRequestOptions(options).
                                                load(files.getFolderSettings().getFullPath()).into(picture);
                                    }else {
                                        // This load is tied to the application's lifecycle rather
                                        // than the hosting screen's, unlike the loads above.
                                        Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).
                                                load(R.drawable.shared_folder_new).into(picture);
                                    }
                                }else {
                                    Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).
                                            load(R.drawable.shared_folder_new).into(picture);
                                }

                            }else {
                                if (files.getParentId()==0){
                                    menuOption.setVisibility(View.GONE);
                                }else {
                                    menuOption.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        // Runs last, so outside the details view trash and search always hide the
                        // menu, even for the user's own items.
                        if (isTrash==1 || isFromSearch==1){
                            menuOption.setVisibility(View.GONE);
                        }

                    }
                }catch (Exception e){
                    // Errors are only printed, and the row keeps whatever was set before the
                    // failure.
                    e.printStackTrace();
                }
            }else {
                // Grid mode decides menu visibility from ownership and parentId only; the trash,
                // search, details and permissions values are not consulted.
                try{
                    gridViewTitle.setText(files.getName());
                    if (files.getIsFile()==1){
                        if (files.getExtension().toLowerCase().equals("jpg") || files.getExtension().toLowerCase().equals("jpeg") || files.getExtension().toLowerCase().equals("png") || files.getExtension().toLowerCase().equals("gif")){
                            if (files.getExtension().toLowerCase().equals("gif")){
                                Glide.with(context).applyDefaultRequestOptions(options).asGif().load(files.getFullUrl()).into(gridPicture);
                            }else {
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getThumbUrl()).into(gridPicture);
                            }
                        }else {
                            if (!files.getThumbUrl().equals("")){
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getThumbUrl()).into(gridPicture);
                            }else {
                                if (files.getExtension().equals("pdf")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.pdf).into(gridPicture);
                                }else if (files.getExtension().equals("epub")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.epub).into(gridPicture);
                                }else if (files.getExtension().equals("wav") || files.getExtension().equals("mp3")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.musical_square_button).into(gridPicture);
                                }else if (files.getExtension().equals("doc") || files.getExtension().equals("docx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.doc_icon).into(gridPicture);
                                }else if (files.getExtension().equals("3gp") || files.getExtension().equals("mpg") || files.getExtension().equals("mpeg") || files.getExtension().equals("mpe") || files.getExtension().equals("mp4") || files.getExtension().equals("avi") || files.getExtension().equals("mov")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.video_noahdrive).into(gridPicture);
                                }else if (files.getExtension().equals("txt")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.txt_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("rtf")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.rtf_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("zip")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.zip_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("rar")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.rar_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("xls") || files.getExtension().equals("xlsx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.xls_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("ppt") || files.getExtension().equals("pptx")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.ppt_noahdrive_icon).into(gridPicture);
                                }else if (files.getExtension().equals("apk")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.android_noahdrive_icon).into(gridPicture);
                                }else {
                                    Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.unknown_file).into(gridPicture);
                                }
                            }

                        }
                    }else {
                        if (files.getFolderSettings()!=null){
                            if (!files.getFolderSettings().getFullPath().equals("")){
                                Glide.with(context).applyDefaultRequestOptions(options).load(files.getFolderSettings().getFullPath()).into(gridPicture);
                            }else {
                                Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.folder_new).into(gridPicture);
                            }
                        }else {
                            Glide.with(context).applyDefaultRequestOptions(options).load(R.drawable.folder_new).into(gridPicture);
                        }
                    }
                    // Same ownership rule as list mode: the user's own items show the menu, and
                    // another user's root-level item hides it and takes the shared-folder image
                    // unless it has its own folder image.
                    if (userId==files.getCreatedBy()){
                        Log.d(TAG, "bind: 1:");
                        gridMenuOptions.setVisibility(View.VISIBLE);
                    }else {
                        if (files.getParentId()==0){
                            Log.d(TAG, "bind: 2:");

                            // INVISIBLE keeps the menu's space in the cell, whereas list mode uses
                            // GONE.
                            gridMenuOptions.setVisibility(View.INVISIBLE);
                            if (files.getFolderSettings()!=null){
                                if (!files.getFolderSettings().getFullPath().equals("")){
                                    Glide.with(context).applyDefaultRequestOptions(options).load(files.getFolderSettings().getFullPath()).into(gridPicture);
                                }else {
                                    Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(R.drawable.shared_folder_new).into(gridPicture);

                                }
                            }else {
                                Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load(R.drawable.shared_folder_new).into(gridPicture);
                            }

                        }else {
                            if (files.getParentId()==0){
                                Log.d(TAG, "bind: 4:");
                                gridMenuOptions.setVisibility(View.INVISIBLE);
                            }else {
                                gridMenuOptions.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Size text is only written for files, and a grid cell reused for a folder
                    // is cleared.
                    if (files.getIsFile()==1){
                        if (files.getSize()>0){
                            gridAttachmentSize.setText(CommonHelper.humanReadableByteCount(files.getSize(),true));
                        }else {
                            gridAttachmentSize.setText("");
                        }
                    }else {
                        gridAttachmentSize.setText("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }





        }
    }
    /**
     * Swaps in the new list reference and rebinds every row. copyList and multiSelect are kept, so
     * items in the new list that equal selected ones stay highlighted.
     */
    public void update(List<NoahDrive> cardArguments) {
        this.noahDrives = cardArguments;
        notifyDataSetChanged();
    }
    /**
     * Must be implemented by the Context passed to the constructor. openImage receives only the id
     * while the other open calls receive the whole item, and getFileId fires on every selection
     * toggle, whether it adds or removes.
     */
    public interface OnCallBack {
        void openFolder(NoahDrive drive);
        void openDocument(NoahDrive drive);
        void playAudio(String audioName);
        void openImage(int imageID);
        void getOptions(int fileId, String fileName, NoahDrive drive);
        void getFileId(int fileId, int permissions);


    }

}
