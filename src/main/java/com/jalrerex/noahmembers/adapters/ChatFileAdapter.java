/*
 * Shows chat file attachments in a list, each row with a name, a preview and a cancel button.
 * Image attachments (type 1) are previewed by parsing their path as a URI, and other types show a
 * PDF icon. Cancelling removes the entry from the list and refreshes the view. Removing the last
 * entry also calls the host's dismissDialog, and the host Context must implement OnCallback.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.ChatFiles;

import java.util.List;

public class ChatFileAdapter extends ArrayAdapter<ChatFiles> {

    public static final String TAG = ChatFileAdapter.class.getSimpleName();

    private int resourceLayout;
    private Context mContext;
    OnCallback callback;
    List<ChatFiles> list;

    /**
     * objectList is handed to ArrayAdapter and also kept as list, so a removal through list
     * changes what getCount and getItem see. Throws a RuntimeException unless the context
     * implements OnCallback.
     */
    public ChatFileAdapter(@NonNull Context context, int resource, List<ChatFiles> objectList) {
        super(context, resource, objectList);
        resourceLayout = resource;
        mContext = context;
        list = objectList;
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Reuses the recycled row when one is passed in, and inflates a new one otherwise.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(resourceLayout, null);
        }

        ChatFiles chatFile = getItem(position);
        if (chatFile != null) {
            TextView chatImageName = view.findViewById(R.id.chat_image_name);
            ImageView chatImage = view.findViewById(R.id.chat_image);
            ImageView cancelButton = view.findViewById(R.id.chat_cancel_button);

            if (chatImageName != null) {
                chatImageName.setText(chatFile.getFileName());
            }

            // An empty path shows the PDF icon whatever the attachment type. getFilePath must not
            // return null, since equals is called on it.
            if (!chatFile.getFilePath().equals("")) {
                Log.d(TAG, "getView:URLIMAGE " + chatFile.getFilePath());
                Uri uri = Uri.parse(chatFile.getFilePath());

                Log.d(TAG, "getView:URLIMAGEURI " + uri);
                if (chatFile.getAttachmentType() == 1) {
                    chatImage.setImageURI(uri);
                } else {
                    chatImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf));
                }
            } else {
                Log.d(TAG, "getView:COMINGHERE " + mContext.getResources().getDrawable(R.drawable.pdf));
                chatImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf));
            }
            if (cancelButton != null) {
                // The listener captures this row's position and is set again on each getView, so
                // after a refresh each row removes its own entry. For example, cancelling position
                // 1 of three files leaves two rows, while cancelling the only file empties the
                // list and dismisses the dialog.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.size() > 1) {
                            list.remove(position);
                            notifyDataSetChanged();
                        } else {
                            list.remove(position);
                            notifyDataSetChanged();
                            callback.dismissDialog();
                        }
                    }
                });
            }
        }

        return view;
    }

    public interface OnCallback {
        void dismissDialog();
    }
}
