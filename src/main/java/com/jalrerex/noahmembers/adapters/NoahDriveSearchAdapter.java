/*
 * Binds a list of drive entries (files and folders) to search-result rows in a RecyclerView,
 * showing each entry's name, breadcrumb path, size, relative age and a thumbnail or type icon. The
 * host context must implement OnCallBack, and taps are sent back through it either to open a
 * folder or to open a file's parent folder with the file highlighted. The selected entries live in
 * copyList, which is shared by bind-time highlighting and the click and long-click handlers,
 * together with the multiSelect flag: while multiSelect is 1, taps toggle selection instead of
 * navigating. In trash mode a tap always opens the tapped id, and update swaps in a new list and
 * redraws.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NoahDriveSearchAdapter extends RecyclerView.Adapter<NoahDriveSearchAdapter.ViewHolder> {
    /**
     * The rows currently shown; getItemCount and onBindViewHolder both read this list, and update
     * replaces the reference.
     */
    private List<NoahDrive> noahDrives;
    Gson gson = new Gson();
    /**
     * Entries the user has selected; membership is tested with contains, so it depends on
     * NoahDrive's equals, and update does not clear it.
     */
    List<NoahDrive> copyList = new ArrayList<NoahDrive>();
    /**
     * multiSelect acts as a 0/1 flag: it is set to 1 when a long press adds an entry and reset to
     * 0 once copyList is empty at a tap.
     */
    int userId = 0, createdBy = 0, isFromSearch = 0, viewType = 1, multiSelect = 0, permissionValue = 0;
    boolean allowMultiSelect = false;
    int isTrash = 0;

    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    private Context context;
    OnCallBack callback;
    private static final String TAG = NoahDriveSearchAdapter.class.getSimpleName();
    /**
     * The context doubles as the event sink, so it is cast to OnCallBack here and the constructor
     * fails fast if it is not one.
     */
    public NoahDriveSearchAdapter(Context _context, List<NoahDrive> noahDrives, int createdBy,int isFromSearch, int isTrash) {
        this.context = _context;
        this.noahDrives = noahDrives;
        this.isFromSearch = isFromSearch;
        this.createdBy = createdBy;
        this.isTrash = isTrash;


        // Without this check a wrong host would only fail later on the first tap; here it throws
        // RuntimeException at construction.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");

        SharedPreferences prefs = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.sharedPreferences = prefs;
        // The stored user id is copied only when positive, so userId stays 0 when UID is absent or
        // not above zero.
        if (sharedPreferences.getInt("UID", 0) > 0) {
            this.userId = sharedPreferences.getInt("UID", 0);
        }

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // Inflated with a null parent, so the item root's own layout params from XML are not
        // resolved against the RecyclerView.
        v = LayoutInflater.from(context).inflate(R.layout.noah_drive_search_item, null);
        //Here we use the LayoutInflater to inflate our layout

        ViewHolder mh = new ViewHolder(v);
        return mh;
    }

    /**
     * Replaces the list reference wholesale and redraws every row; the selection in copyList is
     * kept across the swap.
     */
    public void update(List<NoahDrive> noahDrives) {
        this.noahDrives = noahDrives;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final NoahDrive files = noahDrives.get(position);

        holder.bind(files,position);
        // Rows are recycled, so the selection highlight must be reapplied or cleared on every bind
        // rather than only when tapped.
        holder.itemView.setBackgroundColor(copyList.contains(files) ? Color.parseColor("#D0ECFD") : Color.TRANSPARENT);
        // A view holds a single click listener, so this one is replaced by the listener set
        // further down before any tap can reach it.
        if(files.getIsFile()!=1) holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openFolder(files.getId());
            }
        }); else holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openFolderAndHighlight(files.getParentId(), files.getId());
            }
        });


        // Long-press selection is wired only when allowMultiSelect is true; otherwise a recycled
        // row keeps whatever long-click listener it had.
        if(allowMultiSelect){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //Check if the list already contains the selected file so that it gets unselected
                    if (copyList.contains(files)) {
                        callback.getFileId(files.getId(),permissionValue);
                        v.setBackgroundColor(Color.TRANSPARENT);
                        copyList.remove(files);

                    } else {
                        // A long press on an unselected entry switches the adapter into selection
                        // mode, after which plain taps toggle entries too.
                        multiSelect = 1;
                        copyList.add(files);
                        v.setBackgroundColor(Color.parseColor("#D0ECFD"));
                        callback.getFileId(files.getId(),permissionValue);
                    }

                    return true;
                }
            });
        }
        // This listener decides taps outside trash mode: it toggles selection while multiSelect is
        // 1 and navigates otherwise.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting here covers selections emptied by long presses, which remove entries
                // without clearing multiSelect.
                if (copyList.size() == 0) {
                    multiSelect = 0;
                }
                if (multiSelect == 1) {
                    //Check if the file is already selected
                    if (copyList.contains(files)) {
                        copyList.remove(files);
                        v.setBackgroundColor(Color.TRANSPARENT);
                        callback.getFileId(files.getId(),permissionValue);
                        // Deselecting the last entry leaves selection mode, so the next tap
                        // navigates again.
                        if (copyList.size() == 0) {
                            multiSelect = 0;
                        }
                    } else {
                        copyList.add(files);
                        v.setBackgroundColor(Color.parseColor("#D0ECFD"));
                        callback.getFileId(files.getId(),permissionValue);
                    }
                } else {
                    // Files open their parent folder with the file highlighted; folders open
                    // directly by their own id.
                    if(files.getIsFile()==1){
                        callback.openFolderAndHighlight(files.getParentId(), files.getId());
                    }else{
                        callback.openFolder(files.getId());
                    }
                }
            }
        });

        // In trash mode every tap, for a file or a folder, calls openFolder with the entry's own
        // id and ignores selection.
        if(isTrash == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.openFolder(files.getId());
                }
            });
        }

    }
    /**
     * Caches the row's views once per inflated layout so bind can fill them without repeated
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        ImageView picture;
        TextView fileSizeValue, updatedOn, breadcrumbText;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.name);
            description = (TextView) view.findViewById(R.id.description);
            picture = view.findViewById(R.id.picture);
            fileSizeValue = (TextView) view.findViewById(R.id.attachment_size);
            updatedOn = (TextView) view.findViewById(R.id.updated_time);
            breadcrumbText = view.findViewById(R.id.breadcrumb_text);

        }

        /**
         * Fills one row; pos is accepted but not read, and the whole body sits in one try so any
         * exception stops binding the rest of the row.
         */
        public void bind(NoahDrive noahDrive, int pos) {
            // The placeholder shows while Glide loads and the error drawable replaces it if the
            // load fails; every request below applies these options.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.noTransformation());
            requestOptions.error(R.drawable.image_loading_failed);

            try {
                this.title.setText(noahDrive.getName());

                // Both views are made visible again first because a recycled holder may have
                // hidden them for a previous entry.
                fileSizeValue.setVisibility(View.VISIBLE);
                breadcrumbText.setVisibility(View.VISIBLE);

                // If getBreadCrum returned null, equals would throw here and the outer catch would
                // skip everything after this point.
                if(!noahDrive.getBreadCrum().equals("")) {
                    String str = noahDrive.getBreadCrum();
                    // Splitting on slashes and dropping empty pieces turns "/Photos/Trips/" into
                    // Photos and Trips, shown as "Photos > Trips"; a lone segment is shown as is,
                    // and a string of only slashes gives empty but visible text.
                    String[] splitBreadCrum = str.split( "\\/" );
                    List<String> tmp = new ArrayList<String>();
                    for(String s:splitBreadCrum) {
                        if(s != null && s.length() > 0) {
                            tmp.add(s);
                        }
                    }
                    String[] result = tmp.toArray(new String[tmp.size()]);

                    if (result.length == 0 || result.length == 1) {
                        breadcrumbText.setText(result.length == 0 ? "" : result[0]);
                    } else {
                        String noahDrivePath = TextUtils.join(" > ", result);
                        breadcrumbText.setText(noahDrivePath);
                    }
                }  else {
                    breadcrumbText.setText("");
                    breadcrumbText.setVisibility(View.GONE);
                }

                // Only files get a size label: zero or negative sizes give empty text, and folders
                // hide the view.
                if(noahDrive.getIsFile() == 1) {
                    if(noahDrive.getSize()>0) {
                        fileSizeValue.setText(CommonHelper.humanReadableByteCount(noahDrive.getSize(), true));
                    } else {
                        fileSizeValue.setText("");
                    }
                } else {fileSizeValue.setVisibility(View.GONE);}

                if(!noahDrive.getUpdatedOn().equals("")) {
                    try{
                        // getTimeInMillis is the current epoch time whatever zone the Calendar
                        // uses, so timeNowMilli is plain wall-clock milliseconds.
                        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        long timeNowMilli = c.getTimeInMillis();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        // An unparseable date throws java.text.ParseException, which the catch
                        // below handles, so the thumbnail is still loaded.
                        Date oldDate = dateFormat.parse(noahDrive.getUpdatedOn());

                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                        calendar.setTime(oldDate);
                        long timeAfterAddingMilli  = calendar.getTimeInMillis();

                        // The age label comes from getUpdatedOn. It is parsed in the device zone,
                        // then the zone's raw offset (without DST) is added.
                        Date oldTime = dateFormat.parse(noahDrive.getUpdatedOn());
                        int offsetFromUTC = TimeZone.getDefault().getRawOffset();
                        long timeBeforeMilli = offsetFromUTC + oldTime.getTime();

                        // The thresholds are all int products, and the largest, 48 hours, is
                        // 172,800,000 ms, well within int range.
                        long timeIntervalCompleted = timeNowMilli - timeBeforeMilli;
                        // Worked example: 30 minutes is 1,800,000 ms, under the 50-minute bound,
                        // giving "30 minutes ago"; 70 minutes gives "an hour ago"; 100 hours is
                        // 360,000,000 ms, and integer division by a day gives "4 days ago". A
                        // negative interval falls into "just now".
                        if(timeIntervalCompleted < 1 * 60 * 1000) updatedOn.setText("just now");
                        else if(timeIntervalCompleted < 2 * 60 * 1000) updatedOn.setText("a minute ago");
                        else if(timeIntervalCompleted < 50 * 60 * 1000) updatedOn.setText((timeIntervalCompleted/(60*1000)) + " minutes ago");
                        else if(timeIntervalCompleted < 90 * 60 * 1000) updatedOn.setText("an hour ago");
                        else if(timeIntervalCompleted < 24 * 60 * 60 * 1000) updatedOn.setText((timeIntervalCompleted/(60*60*1000)) + " hours ago");
                        else if(timeIntervalCompleted < 48 * 60 * 60 * 1000) updatedOn.setText("yesterday");
                        else updatedOn.setText((timeIntervalCompleted/(24*60*60*1000)) + " days ago");

                    } catch (java.text.ParseException e) {
                        // On a parse failure the age label is not set here, and binding continues
                        // to the thumbnail.
                        System.out.println(e.toString());
                    }
                } else {
                    updatedOn.setText("");
                }

                RequestBuilder thumbnail;

                if(noahDrive.getIsFile() == 1) {
                    Log.d(TAG, "STEP 1");
                    // Image extensions are compared case-insensitively, so "JPG" and "jpg" both
                    // take the image branch.
                    if(noahDrive.getExtension().toLowerCase().equals("jpg") || noahDrive.getExtension().toLowerCase().equals("jpeg")
                            || noahDrive.getExtension().toLowerCase().equals("png") || noahDrive.getExtension().toLowerCase().equals("gif")) {
                        Log.d(TAG, "STEP 2");
                        // GIFs load the full URL decoded as animated; other images load the
                        // smaller thumbUrl.
                        if(noahDrive.getExtension().toLowerCase().equals("gif")) {
                            thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).asGif().load(noahDrive.getFullUrl());
                            thumbnail.into(picture);

                        } else {
                            Log.d(TAG, "STEP 3 => " + noahDrive.getThumbUrl());
                            thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(noahDrive.getThumbUrl());
                            thumbnail.into(picture);
                        }

                    } else {
                        // A non-empty server thumbnail wins over the type icon, and the icon is
                        // chosen only when thumbUrl is empty.
                        if (!noahDrive.getThumbUrl().equals("")) {
                            thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(noahDrive.getThumbUrl());
                            thumbnail.into(picture);
                        } else {
                            // These comparisons are case-sensitive, unlike the image check above,
                            // so "PDF" falls through to the unknown-file icon.
                            if (noahDrive.getExtension().equals("pdf")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.pdf);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("epub")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.epub);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("wav") || noahDrive.getExtension().equals("mp3")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.musical_square_button);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("doc") || noahDrive.getExtension().equals("docx")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.doc_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("3gp") || noahDrive.getExtension().equals("mpg") || noahDrive.getExtension().equals("mpeg")
                                    || noahDrive.getExtension().equals("mpe") || noahDrive.getExtension().equals("mp4") || noahDrive.getExtension().equals("avi")
                                    || noahDrive.getExtension().equals("mov")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.video_noahdrive);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("txt")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.txt_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("rtf")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.rtf_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("zip")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.zip_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("rar")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.rar_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("xls") || noahDrive.getExtension().equals("xlsx")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.xls_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("ppt") || noahDrive.getExtension().equals("pptx")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.ppt_noahdrive_icon);
                                thumbnail.into(picture);
                            } else if (noahDrive.getExtension().equals("apk")) {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.android_noahdrive_icon);
                                thumbnail.into(picture);
                            } else {
                                thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.unknown_file);
                                thumbnail.into(picture);
                            }
                        }
                    }
                    Log.d(TAG, "STEP END******");
                } else {
                    Log.d(TAG, "bind:path: "+(noahDrive.getFolderSettings() != null ? noahDrive.getFolderSettings().getFullPath() : null));
                    // Folders use the image at their settings' full path when one is set, and the
                    // default folder icon when the settings are null or the path is empty.
                    if(noahDrive.getFolderSettings() != null) {
                        if(!noahDrive.getFolderSettings().getFullPath().equals("")) {
                            thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(noahDrive.getFolderSettings().getFullPath());
                            thumbnail.into(picture);
                        } else {
                            thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.folder_new);
                            thumbnail.into(picture);
                        }
                    } else {
                        thumbnail = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(R.drawable.folder_new);
                        thumbnail.into(picture);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public int getItemCount() {
        // Counts the current list, so it changes only after update swaps in a new one.
        return noahDrives.size();
    }

    /**
     * Implemented by the host context. getFileId reports each selection toggle with the entry id,
     * openFolderAndHighlight opens a file's parent with the file marked, and openFolder opens an
     * id directly.
     */
    public interface OnCallBack {
        void getFileId(int fileId, int pos);
        void openFolderAndHighlight(int parentId, int fileId);
        void openFolder(int fileId);
    }

    public void setLike(int i) {
    }
}
