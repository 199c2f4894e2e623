/*
 * Lists member documents as cards in a RecyclerView, each showing the document title and a
 * thumbnail loaded with Glide. Attachments whose name ends in a pdf extension show a bundled PDF
 * icon, and any other attachment loads the document URL itself as the image. The hosting Context
 * must implement OnCallBack, and tapping a card passes that card's MemberDocument to openImages.
 * update swaps in a new list and redraws every card.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.MemberDocument;

import java.util.ArrayList;
import java.util.List;

public class MemberDocAdapter extends RecyclerView.Adapter<MemberDocAdapter.ViewHolder> {
    private static final String TAG = MemberDocAdapter.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";

    public Context context;
    OnCallBack callback;
    /**
     * Replaced by the list passed to the constructor or to update; the list is held by reference,
     * not copied.
     */
    List<MemberDocument> list = new ArrayList<>();
    SharedPreferences sharedPreferences;

    /**
     * Throws RuntimeException unless the Context implements OnCallBack.
     */
    public MemberDocAdapter(Context context, List<MemberDocument> list) {
        this.context = context;
        this.list = list;
        if (context instanceof MemberDocAdapter.OnCallBack) {
            callback = (MemberDocAdapter.OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences=context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // member_document_card must contain file_name and file_icon, or these fields are null
            // and binding fails.
            name=(TextView) itemView.findViewById(R.id.file_name);
            imageView=(ImageView)itemView.findViewById(R.id.file_icon);
        }
    }

    @Override
    public MemberDocAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_document_card, parent, false);

        return new MemberDocAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MemberDocAdapter.ViewHolder holder, int position) {
        final MemberDocument memberDocument = list.get(position);
        holder.name.setText(memberDocument.getTitle());
        // The same placeholder image shows while loading and when loading fails. fitCenter scales
        // the image to fit inside the view without cropping.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.image_placeholder_img);
        requestOptions.apply(RequestOptions.fitCenterTransform());
        requestOptions.error(R.drawable.image_placeholder_img);
        Log.d(TAG, "onBindViewHolder: " + memberDocument.getUrl());
        String name=memberDocument.getAttachmentName();
        Log.d(TAG, "onBindViewHolder: name::"+memberDocument.getAttachmentName());

        // File extension decides between the PDF icon and a preview of the file itself
        String a = name.substring(name.lastIndexOf(".") + 1);
        RequestBuilder<Drawable> builder;
        // The comparison ignores case, so "PDF" also takes the PDF icon branch.
        // A name without a dot yields the whole name here. getAttachmentName must be
        // non-null.
        if(a.equalsIgnoreCase("pdf")){
            Log.d(TAG, "onBindViewHolder:1: "+ a.toString());
            // Loads a drawable resource id, so PDF rows do not fetch the document.
            builder = Glide.with(context).applyDefaultRequestOptions(requestOptions).load(Integer.valueOf(R.drawable.pdf));
        }
        else{
            Log.d(TAG, "onBindViewHolder:2: "+ a.toString());
            // Glide fetches the document URL and decodes it as an image; if that fails, the error
            // image shows instead.
            builder = Glide.with(context).setDefaultRequestOptions(requestOptions).load(memberDocument.getUrl());
        }
        // Glide cancels any earlier load on this ImageView, so a recycled card does not receive
        // the previous document's image.
        builder.into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this position's document, so a tap reports the document
                // that was bound to this card.
                callback.openImages(memberDocument);

            }
        });
    }

    public interface OnCallBack {
        void openImages(MemberDocument document);
    }

    /**
     * Replaces the reference and redraws all cards, with no per-item change notification.
     */
    public void update(List<MemberDocument> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
