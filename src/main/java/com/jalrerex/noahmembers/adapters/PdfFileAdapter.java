/*
 * Lists ChatFiles entries as PDF rows, each with a file name and a readable size. A tapped file
 * goes to the host through OnCallBack.addPdfFile unless it is over the size limit. The constructor
 * requires the Context to implement OnCallBack. onCreateViewHolder inflates pdf_file_selector,
 * onBindViewHolder delegates to ViewHolder.bind, and bind sets the icon, the texts and the click
 * listener. size turns a byte count into a KB, MB or GB string.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.ChatFiles;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

public class PdfFileAdapter extends RecyclerView.Adapter<PdfFileAdapter.ViewHolder> {

    private List<ChatFiles> filesList;
    private Context context;
    OnCallBack callback;
    Gson gson = new Gson();
    private static final String TAG = PdfFileAdapter.class.getSimpleName();
    public static int sCorner = 15;
    public static int sMargin = 2;

    /**
     * Throws a RuntimeException unless the Context implements OnCallBack, the interface that
     * receives accepted files.
     */
    public PdfFileAdapter(Context context, List<ChatFiles> filesList) {

        this.context = context;
        this.filesList = filesList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        return filesList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ChatFiles files = filesList.get(position);
        holder.bind(files, position);


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.pdf_file_selector,
                null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView fileName, fileSize;
        public ImageView fileImage;

        public ViewHolder(View view) {
            super(view);
            fileImage = (ImageView) view.findViewById(R.id.chat_image);
            fileName = (TextView) view.findViewById(R.id.chat_image_name);
            fileSize = (TextView) view.findViewById(R.id.pdf_size);

        }

        public void bind(final ChatFiles files, int position) {
            Log.d(TAG, gson.toJson(files));
            // Every row shows the same pdf drawable, whatever the file.
            fileImage.setImageDrawable(context.getResources().getDrawable(R.drawable.pdf));
            fileName.setText(files.getFileName());
            // The size is cast to int once and used both for the label and for the limit check in
            // the listener.
            int size = (int) files.getSize();
            fileSize.setText(""+size(size));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit is 10 * 1024 * 1000 = 10,240,000 bytes; a file of 10,240,001 bytes
                    // or more gets the toast and is never passed to the host.
                    if (size > 10 * 1024 * 1000) {
                        Toast.makeText(context, "Sorry! Your file is Greater than 10MB", Toast.LENGTH_LONG).show();
                    }
                    else{
                        callback.addPdfFile(files);
                    }

                }
            });
        }
    }

    /**
     * Picks the largest unit whose value is strictly above 1, dividing by 1024 per step and
     * formatting with two decimals. For example, 1,572,864 bytes gives m = 1.5 and returns 1.50MB,
     * and 512 bytes returns 0.50KB. Exactly 1,048,576 bytes gives m = 1.0, which is not above 1,
     * so it shows as 1024.00KB.
     */
    public String size(int size) {
        String hrSize = "";
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        DecimalFormat dec = new DecimalFormat("0.00");
        if (g > 1) {
            hrSize = dec.format(g).concat("GB");
        } else if (m > 1) {
            hrSize = dec.format(m).concat("MB");
        } else {
            hrSize = dec.format(k).concat("KB");
        }
        return hrSize;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void update(List<ChatFiles> filesList) {
        this.filesList = filesList;
        notifyDataSetChanged();
    }

    /**
     * Interface for callbacks to be invoked by the host activity
     */
    public interface OnCallBack {
        /**
         * Called only for a file within the 10,240,000-byte limit.
         */
        void addPdfFile(ChatFiles files);
    }

}
