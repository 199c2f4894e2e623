/*
 * Shows a list of TaskAttachments in a RecyclerView, one task_attachment_card per entry, with a
 * thumbnail or icon and a title for each. The hosting Context must implement OnCallBack, and the
 * constructor rejects any other context. The card's menu icon and picture taps are routed back to
 * that host through OnCallBack. On each bind, the ViewHolder first fills the card from the item's
 * attachment flag, and for flags other than 101, 102 and 103 also from the file extension in its
 * name. onBindViewHolder then attaches the click listeners. detailsFlag is fixed at construction:
 * when it is 1, tapping a flag-103 item opens its name as a URI in an external app instead of
 * calling openImage.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.TaskAttachments;
import com.google.gson.Gson;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, and getItemCount reads its size on
 * every call. The caller changes that list and then calls update to redraw.
 */
public class TaskAttachmentAdapter extends RecyclerView.Adapter<TaskAttachmentAdapter.ViewHolder>{

    private Context context;
    List<TaskAttachments> imgUrlLocal;
    private static final String TAG = TaskAttachmentAdapter.class.getSimpleName();
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();

    String imgUrl="";
    OnCallBack callback;
    /**
     * Only the value 1 changes behaviour: flag-103 items then get the external-open tap handler
     * and a colorPrimary title. Any other value leaves the default handlers and colour.
     */
    int detailsFlag = 0;
    /**
     * Throws a RuntimeException unless the context implements OnCallBack. This guarantees that
     * callback is non-null for every click handler set later.
     */
    public TaskAttachmentAdapter(Context context, List<TaskAttachments> imageUrls, int detailsFlag) {
        Log.d(TAG, "updatePhoto: INA3"+gson.toJson(imageUrls));
        this.context = context;
        this.imgUrlLocal = imageUrls;
        this.detailsFlag = detailsFlag;
        Log.d(TAG, "TaskAttachmentAdapter: detailsflag"+detailsFlag);
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences =  context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_attachment_card, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Listeners are set again on every bind because view holders are recycled. Without this, a
        // reused card would keep acting on the item it showed before.
        TaskAttachments taskAttachments = imgUrlLocal.get(i);
        viewHolder.bind(taskAttachments,i);
        Log.d(TAG, "updatePhoto: INA3:"+imgUrlLocal.get(i).getName());
        viewHolder.menuOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "removeImage:"+String.valueOf(imgUrlLocal.get(i)));
                // Reads the item at the bound position when the menu icon is tapped and hands it
                // to the host's removeImage.
                callback.removeImage(imgUrlLocal.get(i));
            }
        });
        // This is the default picture tap for every item. For flag-103 items in details mode it is
        // replaced just below, because a view keeps only its last click listener.
        viewHolder.gridPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.openImage(taskAttachments);
            }
        });
        // Flag 103 gets extra handling here: an external-open picture tap when detailsFlag is 1,
        // and a title tap in either mode.
        if(taskAttachments.getAttachmentFlag()==103) {
            if(detailsFlag ==1) {
                viewHolder.gridPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the item's name as a URI with ACTION_VIEW. NEW_TASK is needed
                            // because startActivity may be called on a context that is not an
                            // Activity.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(taskAttachments.getName()));
                            context.startActivity(i);
                        }catch (Exception e){
                            String name = e.getMessage();
                            Toast.makeText(context, name.toString(), Toast.LENGTH_SHORT ).show();
                        }

                    }
                });
            }
            // Tapping the title runs whatever listener the picture has at that moment. So it
            // follows either the external-open path or the openImage callback chosen above.
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.gridPicture.performClick();
                }
            });
        }
    }

    /**
     * Implemented by the context given to the constructor. removeImage gets the item whose menu
     * icon was tapped; openImage gets the item whose picture was tapped.
     */
    public interface OnCallBack {
        public void removeImage(TaskAttachments taskAttachmentURL);
        public void openImage(TaskAttachments taskAttachmentURL);
    }

    public void setLike(final int id) {

    }


    @Override
    public int getItemCount() {
        return imgUrlLocal.size();
    }

    /**
     * Redraws every row from the shared list, so changes the caller made to that list become
     * visible.
     */
    public void update(String imgUrl1) {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView gridPicture;
        public TextView title;
        RelativeLayout attachmentContainer;
        TextView fileSizeValue;
        ImageView menuOption;
        /**
         * Captured once from the freshly inflated layout so that bind can restore the title's
         * original colours.
         */
        ColorStateList defaultTitleColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gridPicture = (ImageView) itemView.findViewById(R.id.picture);

            title = (TextView) itemView.findViewById(R.id.name);
            attachmentContainer = itemView.findViewById(R.id.name_container);
            fileSizeValue = itemView.findViewById(R.id.attachment_size);
            menuOption = itemView.findViewById(R.id.menu_option);
            defaultTitleColors = title.getTextColors();


        }

        public void bind(TaskAttachments taskAttachments, int i) {
            Log.d(TAG, "bind:taskAttachments:  "+gson.toJson(taskAttachments));
            // Reset first because holders are reused and only some branches set these again.
            // Without the reset, a card that last showed a flag-101 size or a coloured flag-103
            // title would carry it over.
            fileSizeValue.setText("");
            title.setTextColor(defaultTitleColors);
            // The branch is picked by the numeric attachment flag: 102, 101 and 103 each load a
            // fixed drawable and show the name as the title. Any other flag treats the name as a
            // file URI.
            if (taskAttachments.getAttachmentFlag() == 102) {
                Log.d(TAG, "bind: attachment 2");
                // Every branch builds the same options: fit-centre scaling, with daily_prayers as
                // both the placeholder and the error image.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.daily_prayers);
                try {
                    title.setText(taskAttachments.getName());

                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.map_location_colour)
                            .into(gridPicture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (taskAttachments.getAttachmentFlag() == 101) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.daily_prayers);
                title.setText(taskAttachments.getName());

                Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(R.drawable.user_loading)
                        .into(gridPicture);
               // Only this branch fills the size field.
               fileSizeValue.setText(taskAttachments.getMobNo());

            }else if (taskAttachments.getAttachmentFlag() == 103) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.daily_prayers);
                title.setText(taskAttachments.getName());
                // Only in details mode is the flag-103 title coloured; otherwise it keeps the
                // colours restored at the top of bind.
                if(detailsFlag ==1){
                    title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                }
                Glide.with(context)
                        .applyDefaultRequestOptions(options)
                        .load(R.drawable.task_link)
                        .into(gridPicture);
            } else {
                Log.d(TAG, "bind: attachment 1");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.daily_prayers);
                options.apply(RequestOptions.fitCenterTransform());
                options.error(R.drawable.daily_prayers);
                // The title becomes the last path segment, and the extension is the text after its
                // last dot. For example, /files/report.pdf gives "report.pdf" and "pdf". A name
                // with no dot, such as "readme", makes lastIndexOf return -1, so the extension is
                // the whole name and the item falls through to unknown_file.
                Uri uri = Uri.parse(taskAttachments.getName());
                Log.d(TAG, uri.getPath());
                String path = uri.getPath();
                String name = path.substring(path.lastIndexOf("/") + 1);
                String extension = name.substring(name.lastIndexOf(".") + 1);
                Log.d(TAG, "bind:name:: " + name);
                Log.d(TAG, "bind: extension::" + extension);
                title.setText(name);
                // Only these image checks lower-case the extension. The checks below compare it
                // exactly as written.
                if (extension.toLowerCase().equals("jpg")
                        || extension.toLowerCase().equals("jpeg")
                        || extension.toLowerCase().equals("png")
                        || extension.toLowerCase().equals("gif")) {

                    // GIFs are requested with asGif so that Glide decodes them as animated
                    // drawables. jpg, jpeg and png load the name as a still image.
                    if (extension.toLowerCase().equals("gif")) {
                        Glide.with(context)
                                .applyDefaultRequestOptions(options)
                                .asGif()
                                .load(taskAttachments.getName())
                                .into(gridPicture);
                    } else {
                        Log.d(TAG, "bind: name" + taskAttachments.getName());
                        Glide.with(context)
                                .applyDefaultRequestOptions(options)
                                .load(taskAttachments.getName())
                                .into(gridPicture);
                    }

                } else if (extension.equals("pdf")) {
                    // Other files never load their own content. Each listed extension maps to a
                    // bundled icon, and anything unmatched gets unknown_file.
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.pdf)
                            .into(gridPicture);
                } else if (extension.equals("epub")) {
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.epub)
                            .into(gridPicture);
                } else if(extension.equals("wav") || extension.equals("mp3")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.musical_square_button)
                            .into(gridPicture);
                } else if(extension.equals("doc") || extension.equals("docx")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.doc_icon)
                            .into(gridPicture);
                }else if(extension.equals("3gp")
                        || extension.equals("mpg")
                        || extension.equals("mpeg")
                        || extension.equals("mpe")
                        || extension.equals("mp4")
                        || extension.equals("avi")
                        || extension.equals("mov")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.video_noahdrive)
                            .into(gridPicture);
                }else if(extension.equals("txt")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.txt_noahdrive_icon)
                            .into(gridPicture);
                }else if(extension.equals("rtf")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.rtf_noahdrive_icon)
                            .into(gridPicture);
                } else if(extension.equals("zip")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.zip_noahdrive_icon)
                            .into(gridPicture);
                }else if(extension.equals("rar")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.rar_noahdrive_icon)
                            .into(gridPicture);
                }else if(extension.equals("xls")
                        || extension.equals("xlsx")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.xls_noahdrive_icon)
                            .into(gridPicture);
                }else if(extension.equals("ppt")
                        || extension.equals("pptx")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.ppt_noahdrive_icon)
                            .into(gridPicture);
                }else if(extension.equals("apk")){
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.android_noahdrive_icon)
                            .into(gridPicture);
                } else{
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(R.drawable.unknown_file)
                            .into(gridPicture);
                }
            }
        }
    }

}
