/*
 * Shows task activity entries in a RecyclerView, drawing entries whose taskId is 0 as date headers
 * and all others as activity rows. The same list is handed to the sticky-header library through
 * getAdapterData. The constructor casts the host context to OnCallBack. Binding the second-to-last
 * position asks that host for more data, and the host then passes the new list back through
 * update. Row clicks go to an optional listener registered with setOnActivityItemClickListener.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.TaskPageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements both sticky-header interfaces; getAdapterData is how this adapter satisfies
 * StickyHeaderHandler, exposing its backing list.
 */
public class TaskPageActivityAdapter extends RecyclerView.Adapter implements StickyHeader , StickyHeaderHandler {

    private static final String TAG = TaskPageActivityAdapter.class.getSimpleName();
    private List<TaskPageActivity> mArrListTaskActivitys;
    private Context mContext;
    /**
     * Set only from the constructor's cast of the context, so it is non-null for any adapter that
     * was built successfully.
     */
    OnCallBack callback;
    /**
     * Stays null until setOnActivityItemClickListener is called; row clicks before then do
     * nothing.
     */
    onActivityItemClick mOnActivityItemClick;
    private boolean isMoreDataAvailable;
    int limit;

    //Constructor For All Activity
    public TaskPageActivityAdapter(Context context, List<TaskPageActivity> ArrListTaskActivitys, int noOflimit) {
        this.mContext = context;
        this.limit = noOflimit;
        this.mArrListTaskActivitys = ArrListTaskActivitys;

        // The host context must implement OnCallBack or construction throws a RuntimeException; a
        // null context also fails here, because toString is called on it.
        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        } else {
            callback = (OnCallBack) context;
        }
    }


    @Override
    public List<?> getAdapterData() {
        // Returns the current list reference itself, so after update the handler sees the newly
        // assigned list.
        return mArrListTaskActivitys;
    }


    @Override
    public int getItemCount() {
        return mArrListTaskActivitys.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header and type 2 is an activity row; for example, an entry with taskId 0
        // gets a header, and any other id gets a row.
        if (mArrListTaskActivitys.get(position).getTaskId() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    public void setDataFinished(boolean bFinished) {
        this.isMoreDataAvailable = bFinished;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types come from getItemViewType; any unexpected type falls through to the
        // activity row layout.
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_header_layout, parent, false));
            case 2:
            default:
                return new TaskActivityViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_activity_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskPageActivity model = mArrListTaskActivitys.get(position);
        // Switches on the holder's type rather than recomputing it from the model, so each cast
        // matches the layout the holder was created with.
        switch (holder.getItemViewType()) {
            case 1:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                headerHolder.bind(model, position);
                break;
            case 2:
                TaskActivityViewHolder taskActivityViewHolder = (TaskActivityViewHolder) holder;
                taskActivityViewHolder.bind(model, position);
                break;
        }
        Log.d(TAG, "Position====>" + position);
        Log.d(TAG, "Size of ArrayListAct====>" + mArrListTaskActivitys.size());
        // Request the next page when the second-to-last item is shown
        if (position == mArrListTaskActivitys.size() - 2) {
            // With 10 items this fires when position 8 is bound. With one item, size()-2 is -1, so
            // it never fires. Rebinding the same position, for example when scrolling back, calls
            // it again.
            if (callback != null) {
                callback.loadMorePosts();
            }
        }

    }

    class TaskActivityViewHolder extends RecyclerView.ViewHolder {
        TextView txtDisplayText;
        TextView txtDate;
        CircleImageView photo;

        public TaskActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = (CircleImageView) itemView.findViewById(R.id.image_photo);
            txtDisplayText = (TextView) itemView.findViewById(R.id.displayText);
            txtDate = (TextView) itemView.findViewById(R.id.txt_Date);
        }

        public void bind(final TaskPageActivity taskPageActivity, int position) {
            try {
                // The listener is reassigned on every bind, so a recycled holder reports its
                // current item rather than the one it showed before.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnActivityItemClick != null) {
                            mOnActivityItemClick.OnActivityClick(taskPageActivity);
                        }

                    }
                });

                // Date, text and photo are all set only when the date is non-null; otherwise the
                // recycled views keep whatever an earlier bind left in them.
                if (taskPageActivity.getOperationPerformedDate() != null) {

                    if (!taskPageActivity.getOperationPerformedDate().equals("")) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        txtDate.setText(CommonHelper.formatOnlyTimeNew(taskPageActivity.getOperationPerformedDate()));
                    }

                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24
                    // (N); older devices use the one-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtDisplayText.setText(Html.fromHtml(taskPageActivity.getDisplayText(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtDisplayText.setText(Html.fromHtml(taskPageActivity.getDisplayText()));
                    }
                    // A null photo shows the user_loading drawable instead.
                    if (taskPageActivity.getPhoto() != null) {
                        Glide.with(mContext).load(taskPageActivity.getPhoto()).into(photo);
                    } else {
                        Glide.with(mContext).load(R.drawable.user_loading).into(photo);
                    }
                }
            } catch (Exception e) {
                // Any exception while binding is only printed, so the row may be left partly
                // updated.
                e.printStackTrace();
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateStr;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateStr = (TextView) itemView.findViewById(R.id.file_name);
        }

        /**
         * Parses the date as yyyy-MM-dd HH:mm:ss and then reuses the same formatter with the
         * patterns dd, MMM and yyyy. The header reads day, short month name and four-digit year,
         * separated by spaces.
         */
        public void bind(final TaskPageActivity taskPageActivity, int position) {
            Date date = null;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (taskPageActivity.getOperationPerformedDate() != null) {
                try {
                    // If parsing fails, date stays null and the header text is left as it was.
                    date = formatter.parse(taskPageActivity.getOperationPerformedDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                formatter.applyPattern("dd");
            }
            if (date != null) {
                String D = formatter.format(date); //dd
                formatter.applyPattern("MMM");
                String M = formatter.format(date);
                formatter.applyPattern("yyyy");
                String Y = formatter.format(date);
                dateStr.setText(D + " " + M + " " + Y);

            }
        }
    }


    /**
     * The host implements this to fetch the next page and then calls update with the combined
     * list.
     */
    public interface OnCallBack {
        void loadMorePosts();
    }

    public void setOnActivityItemClickListener(onActivityItemClick onActivityItemClickListener) {
        mOnActivityItemClick = onActivityItemClickListener;
    }

    public interface onActivityItemClick {
        void OnActivityClick(TaskPageActivity taskActivity);
    }
    //update adapter

    public void update(List<TaskPageActivity> ArrListTaskActivitys) {
        // Replaces the list reference and redraws every row, since no per-item change events are
        // sent.
        this.mArrListTaskActivitys = ArrListTaskActivitys;
        notifyDataSetChanged();
    }
}
