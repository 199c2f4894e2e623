/*
 * Binds a list of JSONObject rows to a chat RecyclerView and handles taps on them. Each row's
 * "type" value picks a layout: type 3 rows show only a date header, and other rows carry a
 * ThreadMessage under "chatMessage". That message's JSON string fields (reply info, broadcast
 * info, attachment) decide which image, video, file and reply views are shown. Taps on media go to
 * the hosting context through OnCallback. A tap on a file card either opens an existing copy or
 * starts DownloadingTask, which saves the file and then opens it through openPdf. The adapter
 * fields downloadUrl and downloadFileName carry the tapped file's details from the click handler
 * into the task.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CheckPermission;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.ChatImage;
import com.jalrerex.noahmembers.models.ThreadMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row layouts are recycled, so onBindViewHolder resets each container's visibility before deciding
 * what to show. Otherwise media from a previously bound message could stay visible on a new row.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private static final String TAG = MessagesAdapter.class.getSimpleName();
    /**
     * Name of the private preferences file the constructor reads the "M_NAME" value from.
     */
    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Each element is one row: a "type" int, plus either a "date" string (type 3) or a
     * ThreadMessage object under "chatMessage". setData and update replace this reference rather
     * than copying the list.
     */
    List<JSONObject> threadMessages;
    public Context context;
    OnCallback onCallback;
    SharedPreferences sharedPreferences;
    /**
     * A single dialog shared by every DownloadingTask this adapter starts. It is shown in
     * onPreExecute and dismissed in onPostExecute.
     */
    ProgressDialog progressBar;

    Gson gson = new Gson();
    /**
     * Read once in the constructor. It is shown as the quoted author's name when a reply's info
     * has isFromMinistry equal to 1.
     */
    String mName = "";
    /**
     * Request code handed to CheckPermission when openPdf and uploadPhoto ask for permissions.
     */
    private static final int MULTIPLE_PERMISSIONS_PHOTO = 10231;
    /**
     * Set by a file card's click handler just before a DownloadingTask is created. The task copies
     * both values into its own fields at construction.
     */
    private String downloadUrl = "", downloadFileName = "";
    boolean isMinistryThread = false;

    /**
     * The context must implement OnCallback, or a RuntimeException is thrown before the
     * preferences and dialog are set up. Every media tap and the reply action call back into it.
     */
    public MessagesAdapter(Context context, List<JSONObject> threadMessages, boolean isMinistryThread) {
        this.context = context;
        this.threadMessages = threadMessages;
        this.isMinistryThread = isMinistryThread;
        // This ensures that the context that calls this adapter implements this interface.
        if (context instanceof OnCallback) {
            onCallback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The dialog starts indeterminate. DownloadingTask switches it to a 0 to 100 bar once it
        // publishes progress, which happens only when the server reports a content length.
        progressBar = new ProgressDialog(context);
        progressBar.setIndeterminate(true);
        progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressBar.setCancelable(true);
        mName = sharedPreferences.getString("M_NAME","");
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions. An id therefore follows the slot in the list, not the
        // message, and shifts when rows are inserted above it.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_you_card, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_me_card, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_date_separator, parent, false);
        }
        return new ViewHolder(view);
    }

    /**
     * Host contract that receives user actions from rows. reply gets the message id and object
     * plus whether the row uses the "me" layout. openImage gets a ChatImage and the row position.
     * openVideo gets the parsed broadcast info.
     */
    public interface OnCallback {
        void copy(int id, String msg);
        void reply(int id,  ThreadMessage message, boolean adapterPos, boolean isMe);
        void openImage(ChatImage chatImage, int id);
        void openVideo(JSONObject videoInfo);
    }

    /**
     * Every view is looked up in field initializers. These run after super(itemView) has set
     * itemView, so the lookups see the inflated row. findViewById returns null for ids a layout
     * lacks, which is why the bind code null-checks status and creatorName and wraps other view
     * use in try blocks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView threadImage;
        public LinearLayout dateContainer = itemView.findViewById(R.id.dateContainer);
        public TextView dateHeader = itemView.findViewById(R.id.dateHeader);

        LinearLayout normalMessageContainer = itemView.findViewById(R.id.normal_message_container);
        public TextView message = itemView.findViewById(R.id.message);
        public TextView createdTime = itemView.findViewById(R.id.createdDate);
        public ImageView status = itemView.findViewById(R.id.messageStatus);

        public LinearLayout creatorNameContainer = itemView.findViewById(R.id.chat_sender_name_container);
        public TextView creatorName = itemView.findViewById(R.id.creatorName);

        public FrameLayout broadcastImageContainer = itemView.findViewById(R.id.broadcast_image_container);
        public FrameLayout broadcastVideoContainer = itemView.findViewById(R.id.broadcast_video_container);
        public ImageView broadcastVideo = itemView.findViewById(R.id.broadcast_video);
        public ImageView broadcastImage = itemView.findViewById(R.id.broadcast_image);
        public ImageView videoIcon = itemView.findViewById(R.id.video_icon);

        public LinearLayout replyContainer = itemView.findViewById(R.id.reply_to_container);
        public TextView chatReplyToCreatorName = itemView.findViewById(R.id.chat_reply_to_creator_name);
        public TextView replyToMessage = itemView.findViewById(R.id.reply_to_formatted_message);
        public FrameLayout replyBroadcastImageContainer = itemView.findViewById(R.id.broadcast_reply_image_container);
        public ImageView replyBroadcastImage = itemView.findViewById(R.id.broadcast_reply_image);

        public ImageView replyPdfImage = itemView.findViewById(R.id.pdf_reply_image);
        public TextView replyPdfFileName = itemView.findViewById(R.id.pdf_reply_name);
        public TextView replyPdfFileSize = itemView.findViewById(R.id.pdf_reply_size);
        public RelativeLayout replyPdfContainer = itemView.findViewById(R.id.pdf_reply_container);

        public ImageView pdfImage = itemView.findViewById(R.id.pdf_image);
        public TextView pdfFileName = itemView.findViewById(R.id.pdf_name);
        public TextView pdfFileSize = itemView.findViewById(R.id.pdf_size);
        public RelativeLayout pdfContainer = itemView.findViewById(R.id.pdf_container);

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Defaults to 1 (the chat_you_card layout) when a row has no readable "type", so a
        // malformed row still gets a message layout.
        int viewType = 1;
        try {
            viewType = threadMessages.get(position).getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return viewType;

    }


    /**
     * Binding runs in two separately guarded passes. The first sets the date header, or the
     * message text, time, status icon and sender name. The second handles the reply preview,
     * broadcast media, attachments and long-press actions. An exception in the first pass does not
     * stop the second.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Shown here by default. The second pass hides it again unless the message is a reply
        // whose quoted attachment is an image.
        holder.replyBroadcastImageContainer.setVisibility(View.VISIBLE);
        try {
            JSONObject item = threadMessages.get(position);

            // org.json's opt returns null when the key is missing, as on date rows. The cast fails
            // if the value is not a ThreadMessage, and the rest of this block is then skipped by
            // the catch below.
            ThreadMessage chatMessage = (ThreadMessage)item.opt("chatMessage");

            Log.d("ChatMessgage", "ans" + item.opt("chatMessage"));
            int type = item.getInt("type");
            // Type 3 is a date separator row: only its "date" string is shown, and no
            // ThreadMessage is read.
            if (type == 3){
                String date = item.getString("date");
                holder.dateHeader.setText(date);

            } else{
                // Media containers are hidden and the text shown before anything else is set.
                // Later steps turn on only the parts this message uses.
                holder.broadcastImageContainer.setVisibility(View.GONE);
                holder.pdfContainer.setVisibility(View.GONE);
                holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(chatMessage.getMessage());
                holder.createdTime.setText(CommonHelper.chatFormatDateTime(chatMessage.getCreated()));

                try{
                    if (holder.status != null){
                        // The icon is chosen in priority order. A failed count of 4 or more shows
                        // danger even if the message is still queued. An in-queue value of 1 shows
                        // the hourglass. Anything else shows done. For example, failedCount 3 with
                        // isInQueue 0 gives done.
                        if(chatMessage.getFailedCount() > 3){
                            holder.status.setImageDrawable(context.getResources().getDrawable(R.drawable.danger));
                        } else if (chatMessage.getIsInQueue() == 1) {
                            holder.status.setImageDrawable(context.getResources().getDrawable(R.drawable.hourglass));
                        } else{
                            holder.status.setImageDrawable(context.getResources().getDrawable(R.drawable.done));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    if (holder.creatorName != null){
                        // The sender name is built as firstName, a space and lastName, so "Ana"
                        // and "Lee" give "Ana Lee". A missing key throws inside this try and
                        // leaves the previous text in place.
                        JSONObject creatorInfo = gson.fromJson(chatMessage.getCreatorInfo(), JSONObject.class);
                        if (creatorInfo.getString("id") != null ){
                            String name = creatorInfo.getString("firstName") + " " +creatorInfo.getString("lastName");
                            if (!name.equals("")){
                                holder.creatorName.setText(name);
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }



        try{
            JSONObject item = threadMessages.get(position);

            // org.json's get throws JSONException when the key is missing. A date row therefore
            // leaves this whole second pass at once through the outer catch.
            ThreadMessage chatMessage = (ThreadMessage)item.get("chatMessage");
            Log.d(TAG, "Chatmessagesadapter=>"+item.get("chatMessage"));
            // Set when the quoted message yields anything to show: an image, a file card or
            // non-empty text. It alone decides at the end whether the reply box is visible.
            boolean foundMedia = false;

            holder.replyContainer.setVisibility(View.GONE);

            // Reply info is a JSON string describing the quoted message. It may hold
            // "attachmentInfo" (itself a JSON string), "message", "creatorInfo" and
            // "isFromMinistry".
            if ( chatMessage.getReplyInfo() != null && !chatMessage.getReplyInfo().equals("")){
                Log.d(TAG + ":REPLY", "HERE => " + chatMessage.getMessage());
                Log.d(TAG + ":REPLY", chatMessage.getReplyInfo());
                JSONObject jsonObj = gson.fromJson(chatMessage.getReplyInfo(), JSONObject.class);


                try{
                    if(jsonObj.has("attachmentInfo")){
                        // An empty attachmentInfo string means the quoted message had no
                        // attachment. In that case only its text can set foundMedia.
                        if (jsonObj.getString("attachmentInfo").equals("")){
                            holder.replyBroadcastImageContainer.setVisibility(View.GONE);
                            holder.replyPdfContainer.setVisibility(View.GONE);

                        }else {
                            JsonObject attachInfo = gson.fromJson(jsonObj.getString("attachmentInfo"), JsonObject.class);
                            Log.d(TAG, "onBindViewHolder:ATTACHTYPE " + attachInfo.get("attachmentType").getAsInt());
                            if (attachInfo.has("attachmentType")){
                                Log.d(TAG, "onBindViewHolder:INSIDETYPE " + attachInfo.get("attachmentType").getAsInt());
                                // Attachment types 1 and 4 are drawn as an image from "path", and
                                // type 2 as a file card with name and size. Any other type shows
                                // the quoted text instead.
                                if (attachInfo.get("attachmentType").getAsInt() == 1 || attachInfo.get("attachmentType").getAsInt() == 4){
                                    Log.d(TAG, "onBindViewHolder:INSIDETYPE1 " + attachInfo.get("attachmentType").getAsInt());
                                    RequestOptions requestOptions = new RequestOptions();
                                    requestOptions.placeholder(R.drawable.ic_gallery);
                                    requestOptions.apply(RequestOptions.noTransformation());
                                    requestOptions.error(R.drawable.ic_gallery);

                                    Log.d(TAG, "onBindViewHolder:PATH "+attachInfo.get("path").getAsString());
                                    holder.replyBroadcastImageContainer.setVisibility(View.VISIBLE);
                                    holder.replyPdfContainer.setVisibility(View.GONE);
                                    holder.replyToMessage.setVisibility(View.GONE);

                                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(attachInfo.get("path").getAsString()).into(holder.replyBroadcastImage);
                                    foundMedia = true;
                                }else if(attachInfo.get("attachmentType").getAsInt() == 2){
                                    // The byte count is divided by 1000 and shown with " KB". For
                                    // example, an attachmentSize of 254300 is displayed as "254.3
                                    // KB".
                                    double attachmentSize = attachInfo.get("attachmentSize").getAsDouble() / 1000.0;

                                    holder.replyPdfContainer.setVisibility(View.VISIBLE);
                                    holder.replyBroadcastImageContainer.setVisibility(View.GONE);
                                    holder.replyToMessage.setVisibility(View.GONE);
                                    holder.replyPdfImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
                                    holder.replyPdfFileName.setText(attachInfo.get("attachmentName").getAsString());
                                    holder.replyPdfFileSize.setText(attachmentSize+" KB");
                                    foundMedia = true;
                                }else{
                                    holder.replyPdfContainer.setVisibility(View.GONE);
                                    holder.replyBroadcastImageContainer.setVisibility(View.GONE);
                                    holder.replyToMessage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }else{
                        holder.replyPdfContainer.setVisibility(View.GONE);
                        holder.replyBroadcastImageContainer.setVisibility(View.GONE);
                        holder.replyToMessage.setVisibility(View.VISIBLE);
                    }

                    // When the quoted message has text, the main message's image and file
                    // containers are hidden. Any non-empty text counts as something to show in the
                    // reply box.
                    if (jsonObj.has("message")){
                        holder.broadcastImageContainer.setVisibility(View.GONE);
                        holder.pdfContainer.setVisibility(View.GONE);
                        Log.d(TAG, "onBindViewHolder:REPLYINFO "+jsonObj.getString("message"));
                        if (!jsonObj.getString("message").equals("")){
                            holder.replyToMessage.setText(jsonObj.getString("message"));
                            foundMedia = true;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // The quoted author's name comes from creatorInfo's "name". The isFromMinistry
                    // check runs after it, so a value of 1 overrides that name with mName.
                    if (jsonObj.has("creatorInfo")){
                        if (!jsonObj.getString("creatorInfo").equals("")){
                            JSONObject creatorInfo = gson.fromJson(jsonObj.getString("creatorInfo"), JSONObject.class);
                            if (creatorInfo != null){
                                if (creatorInfo.has("name")){
                                    if (!creatorInfo.getString("name").equals("")){
                                        holder.chatReplyToCreatorName.setText(creatorInfo.getString("name") );
                                    }
                                }
                            }
                        }
                        if (jsonObj.has("isFromMinistry") && !jsonObj.isNull("isFromMinistry")) {
                            if (jsonObj.getInt("isFromMinistry") == 1){
                                holder.chatReplyToCreatorName.setText(mName );
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The reply box and its media parts are hidden together when nothing was found. A
                // reply with an empty quote therefore shows no empty frame.
                if (foundMedia){
                    holder.replyContainer.setVisibility(View.VISIBLE);
                } else{
                    holder.replyContainer.setVisibility(View.GONE);
                    holder.replyBroadcastImageContainer.setVisibility(View.GONE);
                    holder.replyPdfContainer.setVisibility(View.GONE);
                }

            }

            // Both broadcast containers are reset for every message row, because the recycled
            // holder may still show media from an earlier message.
            holder.broadcastImageContainer.setVisibility(View.GONE);
            holder.broadcastVideoContainer.setVisibility(View.GONE);
            // Broadcast info is a JSON string that may hold a "photo" URL, a "videoThumb" URL, or
            // both. Each non-empty one turns on its own container, so a row can show an image and
            // a video thumbnail together.
            if (chatMessage.getBroadcastInfo() != null && !chatMessage.getBroadcastInfo().equals("")){

                JSONObject broadcastInfo = gson.fromJson(chatMessage.getBroadcastInfo(), JSONObject.class);
                try{
                    Log.d(TAG + ":BINFO", "BROADCAST");
                    Log.d(TAG + ":BINFO", gson.toJson(broadcastInfo));
                    if (broadcastInfo.has("photo")){
                        if (!broadcastInfo.getString("photo").equals("")){
                            holder.broadcastImageContainer.setVisibility(View.VISIBLE);

                            RequestOptions requestOptions = new RequestOptions();
                            requestOptions.placeholder(R.drawable.ic_gallery);
                            requestOptions.apply(RequestOptions.noTransformation());
                            requestOptions.error(R.drawable.ic_gallery);

                            Glide.with(context).setDefaultRequestOptions(requestOptions).load(broadcastInfo.getString("photo")).into(holder.broadcastImage);
                            // The listener captures chatMessage, broadcastInfo and this bind's
                            // position. It is replaced the next time the holder is bound to a
                            // message with a photo.
                            holder.broadcastImageContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        ChatImage chatImage = new ChatImage();
                                        // The caption comes from the message text, and the URL is
                                        // the broadcast photo itself rather than the thumbnail.
                                        chatImage.setId(1);
                                        chatImage.setCaption(chatMessage.getMessage());
                                        chatImage.setUrl(broadcastInfo.getString("photo"));
                                        onCallback.openImage(chatImage, position);

                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    if (broadcastInfo.has("videoThumb")){
                        if (!broadcastInfo.getString("videoThumb").equals("")){
                            holder.broadcastVideoContainer.setVisibility(View.VISIBLE);

                            RequestOptions requestOptions = new RequestOptions();

                            requestOptions.placeholder(R.drawable.ic_gallery);
                            requestOptions.apply(RequestOptions.centerInsideTransform());
                            requestOptions.error(R.drawable.ic_gallery);

                            Glide.with(context).setDefaultRequestOptions(requestOptions).load(broadcastInfo.getString("videoThumb")).into(holder.broadcastVideo);
                            holder.broadcastVideoContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        // The whole parsed broadcast info is passed on, so the
                                        // host can read the video details from the same JSON the
                                        // thumbnail came from.
                                        onCallback.openVideo(broadcastInfo);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                }catch(Exception e){e.printStackTrace();}
            }
            // The attachment is a JSON string with "path", "attachmentType", "attachmentName" and
            // "attachmentSize". If the path is missing or empty, checkImageFromLocal draws the
            // card from the message's local URL and raw attachment fields instead.
            if (!chatMessage.getAttachment().equals("")){
                if (!chatMessage.getAttachment().equals("")){
                    JsonObject jsonObjattachInfo = gson.fromJson(chatMessage.getAttachment(), JsonObject.class);
                    try{
                        Log.d(TAG + ":BINFO", "BROADCAST "+chatMessage.getAttachment());
                        Log.d(TAG + ":BINFO", jsonObjattachInfo.toString());

                        if (jsonObjattachInfo.has("path")){
                            if (!jsonObjattachInfo.get("path").getAsString().equals("")){
                                // Types 1 and 4 use the image container with "path" as its source.
                                // Every other type is drawn as a file card that downloads or opens
                                // the file on tap.
                                if (jsonObjattachInfo.get("attachmentType").getAsInt() == 1 || jsonObjattachInfo.get("attachmentType").getAsInt() == 4){
                                    holder.pdfContainer.setVisibility(View.GONE);
                                    holder.broadcastImageContainer.setVisibility(View.VISIBLE);

                                    RequestOptions requestOptions = new RequestOptions();
                                    requestOptions.placeholder(R.drawable.ic_gallery);
                                    requestOptions.apply(RequestOptions.noTransformation());
                                    requestOptions.error(R.drawable.ic_gallery);
                                    Glide.with(context).setDefaultRequestOptions(requestOptions).load(jsonObjattachInfo.get("path").getAsString()).into(holder.broadcastImage);

                                    holder.broadcastImageContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try{
                                                ChatImage chatImage = new ChatImage();
                                                chatImage.setId(1);
                                                chatImage.setCaption(chatMessage.getMessage());
                                                chatImage.setUrl(jsonObjattachInfo.get("path").getAsString());
                                                onCallback.openImage(chatImage, position);

                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }else{

                                    // Shown as the byte count divided by 1000 with " KB", so 1500
                                    // bytes reads "1.5 KB".
                                    double attachmentSize = jsonObjattachInfo.get("attachmentSize").getAsDouble() / 1000.0;

                                    holder.message.setVisibility(View.GONE);
                                    holder.pdfContainer.setVisibility(View.VISIBLE);
                                    holder.pdfImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
                                    holder.pdfFileName.setText(jsonObjattachInfo.get("attachmentName").getAsString());
                                    Log.d(TAG, "onClick:FILESIZE "+attachmentSize);
                                    holder.pdfFileSize.setText(attachmentSize+" KB");
                                    holder.pdfContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // DownloadingTask copies downloadUrl and
                                            // downloadFileName from these adapter fields when it
                                            // is created, so both must be set before that.
                                            downloadUrl = jsonObjattachInfo.get("path").getAsString();
                                            Uri downloadfile = Uri.parse(downloadUrl);
                                            Log.d(TAG, "onClick: URL"+downloadfile.getPath());
                                            String path = downloadfile.getPath();
                                            // The file name is the last segment of the URL path.
                                            // For example, ".../files/docs/report.pdf" gives
                                            // "report.pdf", and that name is reused by
                                            // DownloadingTask for the saved file.
                                            downloadFileName = path.substring(path.lastIndexOf("/") + 1);
                                            Log.d(TAG, "onClick:FILENAMEURL "+downloadUrl.toString());
                                            // Looks for a copy named downloadFileName under the
                                            // Noah/ChatMedia folder of external storage. If one
                                            // exists, it is opened and no download starts.
                                            File filePth = new File(Environment.getExternalStorageDirectory() + "/Noah/ChatMedia", downloadFileName);
                                            Log.d(TAG, "onClick:FILENAME "+downloadFileName);
                                            Log.d(TAG, "onClick:FILENAME "+filePth.exists());
                                            if (filePth.exists()){
                                                Toast.makeText(context, "Reading", Toast.LENGTH_LONG).show();
                                                openPdf(filePth);
                                            }else{
                                                // A new task instance is created on every tap,
                                                // because an AsyncTask can be executed only once. It
                                                // picks up the downloadUrl and downloadFileName set
                                                // just above.
                                                new DownloadingTask().execute();
                                            }
                                        }
                                    });
                                }
                            }else{
                                Log.d(TAG, "onBindViewHolder:COMINGHERE "+chatMessage.getLocalUrl());
                                checkImageFromLocal(holder, chatMessage, position);
                            }
                        }else{
                            Log.d(TAG, "onBindViewHolder:COMINGELSE ");
                            checkImageFromLocal(holder, chatMessage, position);
                        }
                    }catch(Exception e){e.printStackTrace();}
                }
            }
            // A long press highlights the row and opens a bottom sheet with copy and reply
            // actions. Each exit path, whether copy, reply or cancel, dismisses the sheet and
            // clears the highlight to transparent.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    highlightView(holder);

                    final View mView = ((Activity)context).getLayoutInflater().inflate(R.layout.chat_reply_copy_file, null);


                    // The sheet is sized to full width and wrapped height and anchored to the
                    // bottom of the screen. The window is configured before the sheet's action
                    // views are looked up.
                    final Dialog mBottomSheetDialog = new Dialog (context,R.style.MaterialDialogSheet);
                    mBottomSheetDialog.setContentView (mView);
                    mBottomSheetDialog.setCancelable (true);
                    (mBottomSheetDialog.getWindow ()).setLayout (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    (mBottomSheetDialog.getWindow ()).setGravity (Gravity.BOTTOM);
                    mBottomSheetDialog.show();

                    LinearLayout copyContainer = mView.findViewById(R.id.copyContainer);
                    LinearLayout replyLayout = mView.findViewById(R.id.replyToContainer);

                    copyContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies only the message text. Attachment and broadcast details are
                            // not placed on the clipboard.
                            clipboard.setText(chatMessage.getMessage());
                            mBottomSheetDialog.dismiss();
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });

                    replyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row counts as the user's own when it was inflated with view type
                            // 2, the chat_me_card layout.
                            boolean isMe = holder.getItemViewType() == 2;
                            onCallback.reply(chatMessage.getId(), chatMessage, true, isMe);
                            mBottomSheetDialog.dismiss();
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });

                    mBottomSheetDialog.setOnCancelListener(new Dialog.OnCancelListener(){
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });

                    return true;
                }
            });

            try{
                // Long presses on child views are forwarded to the row, so pressing on the text,
                // time, file card, image, status or name opens the same sheet as pressing the row
                // itself.
                holder.message.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.itemView.performLongClick();
                        return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.createdTime.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.itemView.performLongClick();
                        return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.pdfContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.itemView.performLongClick();
                        return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                holder.broadcastImageContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.itemView.performLongClick();
                        return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try{

                    // The status icon view is only wired when the inflated layout contains it,
                    // since findViewById gave null otherwise.
                    if (holder.status != null){
                        holder.status.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                holder.itemView.performLongClick();
                                return false;
                            }
                        });
                    }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                if (holder.creatorName != null){
                    holder.creatorName.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            holder.itemView.performLongClick();
                            return false;
                        }
                    });
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        } catch(Exception e){e.printStackTrace();}

    }

    /**
     * Draws an attachment from locally known data when the server path is absent. The type
     * defaults to 0 when the JSON lacks "attachmentType" or fails to parse. Only type 1 with a
     * non-empty local URL is shown as an image. Every other type goes to the file card.
     */
    private void checkImageFromLocal(ViewHolder holder, ThreadMessage chatMessage, int position) {

        int attachmentType = 0;
         JSONObject attachmentInfo = null;
        try {
            attachmentInfo = new JSONObject(chatMessage.getAttachment().toString());
            if (attachmentInfo.has("attachmentType")){
                attachmentType = attachmentInfo.getInt("attachmentType");
                Log.d("ATTACHMENTTYPEEE", "njcnd"+attachmentType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A type 1 attachment with an empty local URL leaves both containers as the caller set
        // them, so nothing new is shown for it.
        if (attachmentType == 1){
            //GETTING DATA FROM LOCAL
            if (!chatMessage.getLocalUrl().equals("")){
                holder.broadcastImageContainer.setVisibility(View.VISIBLE);
                holder.pdfContainer.setVisibility(View.GONE);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_gallery);
                requestOptions.apply(RequestOptions.noTransformation());
                requestOptions.error(R.drawable.ic_gallery);
                Glide.with(context).setDefaultRequestOptions(requestOptions).load(chatMessage.getLocalUrl()).into(holder.broadcastImage);

                holder.broadcastImageContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            ChatImage chatImage = new ChatImage();
                            chatImage.setId(1);
                            chatImage.setCaption(chatMessage.getMessage());
                            chatImage.setUrl( chatMessage.getLocalUrl());
                            onCallback.openImage(chatImage, position);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }else{

            // Unlike the server path, this card shows "attachmentSize" exactly as stored, with no
            // division by 1000 and no " KB" suffix, and no tap listener is attached.
            holder.pdfContainer.setVisibility(View.VISIBLE);

            holder.pdfImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
            try {
                holder.pdfFileName.setText(attachmentInfo.getString("attachmentName"));
                holder.pdfFileSize.setText(attachmentInfo.getString("attachmentSize"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }



    /**
     * The selected border stays on until one of the sheet's actions or its cancel listener resets
     * the background to transparent.
     */
    private void highlightView (ViewHolder holder) {
        holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_selected));
    }

    @Override
    public int getItemCount() {
        // Counts every row, date separators included.
        return threadMessages.size();
    }

    /**
     * Replaces the list without notifying the RecyclerView. The caller must send a change
     * notification itself, or the view may index into the new list with old counts.
     */
    public void setData(List<JSONObject> list) {
        this.threadMessages = list;
    }

    /**
     * Replaces the list and redraws every row, since notifyDataSetChanged gives no finer change
     * information.
     */
    public void update(List<JSONObject> list) {
        this.threadMessages = list;
        this.notifyDataSetChanged();
    }

    /**
     * Asks for camera and external storage permissions through CheckPermission. The viewer is
     * started only if hasPermissions reports them granted.
     */
    private void openPdf(File filePth) {
        Log.d(TAG, "openPdf: oo"+filePth.exists()+" "+filePth.toString());

        String[] permissionArrays = new String[] {android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission permission = new CheckPermission(context,MULTIPLE_PERMISSIONS_PHOTO);
        permission.multiProcess(permissionArrays);

        if(permission.hasPermissions(context,permissionArrays)){
            File file = new File(filePth.getAbsolutePath());
            Log.d(TAG, file.getAbsolutePath());
            Log.d(TAG,"URI: " + file.toURI().toString());
            Log.d(TAG,"Authority: " + file.toURI().getAuthority());

            // FileProvider builds a content URI under the authority package name plus ".provider".
            // The library throws IllegalArgumentException if no provider with that authority
            // covers the file's directory.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",file);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the receiving PDF viewer open the content URI without holding
            // storage permission itself.
            int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            intent.addFlags(flags);
            intent.setDataAndType(uri, "application/pdf");
            // startActivity throws ActivityNotFoundException when no installed app handles
            // application/pdf. The user is then told with a toast.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No app found to open this file", Toast.LENGTH_LONG).show();
            }

        }else if(permission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            DialogInterface.OnClickListener permOnClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    CommonHelper.openAppSettingsPage(context);
                }
            };
        }
    }

    /**
     * Runs the same camera and storage permission request as openPdf.
     */
    private void uploadPhoto() {
        String[] permissionArrays = new String[] {android.Manifest.permission.CAMERA,android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckPermission permission = new CheckPermission(context,MULTIPLE_PERMISSIONS_PHOTO);
        permission.multiProcess(permissionArrays);

        if(permission.isDNDOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            DialogInterface.OnClickListener permOnClick = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    CommonHelper.openAppSettingsPage(context);
                }
            };
        }
    }

    /**
     * Downloads one file on a worker thread while the shared progress dialog is shown, then hands
     * the saved file to openPdf on the UI thread. The URL and name are copied from the adapter
     * when the task is constructed, so a later tap that changes those fields does not affect a
     * task already running.
     */
    private class DownloadingTask extends AsyncTask<Void, Integer, Void> {

        File apkStorage = null;
        File outputFile = null;
        /**
         * These initializers run when the task is created on the UI thread, which is why the click
         * handler sets the adapter fields before calling new.
         */
        String taskUrl = downloadUrl, taskFileName = downloadFileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground starts, so the dialog is visible for the
            // whole download.
            progressBar.setMessage("Downloading... ");
            progressBar.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // outputFile is null when the download failed
            if (outputFile != null) {
                openPdf(outputFile);
            }
            progressBar.dismiss();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // Runs on the UI thread for each publishProgress call. The first update switches the
            // dialog from indeterminate to a bar with a maximum of 100.
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgress(values[0]);
        }

        @Override
        protected Void doInBackground(Void... params) {

            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {

                URL url = new URL(taskUrl);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // getContentLength returns -1 when the server sends no length. The loop below then
                // publishes no progress, and the dialog stays indeterminate.
                int lengthOfFile = c.getContentLength();

                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "Server returned HTTP " +c.getResponseCode() + " " +c.getResponseMessage());
                }

                // The file is saved in the app's internal files directory under taskFileName.
                apkStorage = context.getFilesDir();
                Log.d(TAG, "doInBackground: " + apkStorage.getAbsolutePath());
                Log.d(TAG, "doInBackground: check"+apkStorage.exists());
                if(!apkStorage.exists()){
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }

                Log.d(TAG, "doInBackground: downloadfile"+apkStorage);
                Log.d(TAG, "doInBackground: downloadfile2"+taskFileName);
                outputFile = new File(apkStorage, taskFileName);
                Log.d(TAG, "doInBackground:OF"+outputFile.getAbsolutePath());
                Log.d(TAG, "doInBackground: check2"+outputFile.exists());

                Log.d(TAG, "doInBackground:OF"+outputFile.toString());
                // FileOutputStream truncates an existing file when it opens it, so a file left by
                // an earlier attempt is overwritten, not appended to.
                if(!outputFile.exists()){
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                }

                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();//get inputstream using connection
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;

                // Reads 1 KB at a time until the stream ends. Progress is the running total as a
                // percentage of the declared length: after 512 of 2048 bytes, 512 * 100 / 2048
                // gives 25. The total is a long, so the multiplication does not overflow for large
                // files.
                while ((len1 = is.read(buffer)) != -1) {
                    total += len1; //total = total + len1
                    if (lengthOfFile > 0) {
                        publishProgress((int) (total * 100 / lengthOfFile));
                    }
                    fos.write(buffer, 0, len1);//write buffer data to file
                }

                fos.close();
                is.close();

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing outputFile marks the failure, so onPostExecute skips openPdf and only
                // dismisses the dialog.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            } finally {
                // The finally block releases the streams and the connection on both the success
                // and error paths. Errors while closing are ignored.
                try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                try { if (is != null) is.close(); } catch (Exception ignored) { }
                if (c != null) c.disconnect();
            }
            // The task's result type is Void. The downloaded file reaches onPostExecute through
            // the outputFile field instead.
            return null;
        }
    }
}
