/*
 * Shows tasks in a RecyclerView, mixing date header rows with task card rows, and lets the user
 * select several tasks with a long press. getItemViewType gives type 1 to items whose id is 0 and
 * type 2 to all others. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * passes the TaskPage to HeaderViewHolder.bind or ViewHolder.bind. Selection state is kept in
 * selectedThreadList and the multiSelect flag; the click listeners and the highlight step at the
 * end of each card bind all read and change them. Each select or deselect is reported to the
 * Context through OnCallBack, and getAdapterData gives the same list to the sticky-header layout
 * through StickyHeaderHandler.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Employee;
import com.jalrerex.noahmembers.models.Label;
import com.jalrerex.noahmembers.models.NoahDrive;
import com.jalrerex.noahmembers.models.TaskPage;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A raw RecyclerView.Adapter is used so one adapter can return both holder kinds. The casts in
 * onBindViewHolder depend on each view type being paired with the holder class that
 * onCreateViewHolder builds for it.
 */
public class TaskAdapter extends RecyclerView.Adapter implements StickyHeaderHandler {
    /**
     * True while at least one card is selected. While it is set, a tap toggles selection instead
     * of opening details, and it goes back to false when the last selected card is removed. It
     * starts false even when preselected tasks are passed in, so taps open details until a long
     * press or a selection tap sets it.
     */
    private boolean multiSelect = false;

    private static final String TAG = "TaskAdapter";
    private Context context;
    private List<TaskPage> taskPageList;
    SharedPreferences sharedPreferences;
    private static final String PREF_NAME = "USER_PREFERENCES";
    Gson gson = new Gson();
    List<NoahDrive> copyList = new ArrayList<>();
    /**
     * Glide options are built in the constructor: a loading placeholder, the same image on error,
     * and a circle crop.
     */
    RequestOptions requestOptions = new RequestOptions();
    /**
     * Replaced by the caller's list when a non-empty preselected list is given; otherwise it stays
     * an empty list owned by the adapter.
     */
    List<TaskPage> preselectedTasks = new ArrayList<>();
    OnCallBack callback;
    /**
     * Set through isCompletedActivity. When it is 1, any card with a due date shows that date in
     * black, even if it is overdue.
     */
    private int iscompleted = 0;
    /**
     * Points to the same list object as preselectedTasks. When a non-empty preselected list was
     * passed, selecting and deselecting tasks changes the caller's list directly.
     */
    List<TaskPage> selectedThreadList;

    /**
     * Throws a RuntimeException when the Context does not implement OnCallBack, and does so before
     * any image options or preferences are set up. An empty preselected list is not kept, so later
     * selections never reach that caller's list.
     */
    public TaskAdapter(Context context, List<TaskPage> taskPageList, List<TaskPage> preselectedThreads) {
        this.context = context;
        this.taskPageList = taskPageList;
        if(preselectedThreads.size() > 0)
            preselectedTasks = preselectedThreads;
        this.selectedThreadList = preselectedTasks;

        if (context instanceof OnCallBack) {
            this.callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        requestOptions.placeholder(R.drawable.user_loading);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.user_loading);
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sharedPreferences.getInt("UID", 0);
    }

    /**
     * Type 1 marks a header row, recognised by a TaskPage id of 0; any other id, for example 57,
     * gives a task card of type 2. onCreateViewHolder and onBindViewHolder switch on these same
     * two numbers.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 2;
        // set view type based on the object
        TaskPage item = taskPageList.get(position);
        if (item.getId() == 0) {
            viewType = 1;
        } else {
            viewType = 2;
        }
        return viewType;
    }

    /**
     * Swaps in the new list reference without copying it and redraws every row. The selection list
     * is not cleared.
     */
    public void update(List<TaskPage> products) {
        this.taskPageList = products;
        notifyDataSetChanged();
    }


    /**
     * Estimates perceived brightness as the square root of a weighted sum of squared channels,
     * with weights .241, .691 and .068. A result of 200 or more counts as bright, and fully
     * transparent colours always count as bright. For example, white gives sqrt(65025) = 255,
     * which is bright, while pure red gives sqrt(65025 × .241) ≈ 125, which is dark.
     */
    public boolean isBrightColor(int color) {
        if (Color.alpha(color) == 0) {
            return true;
        }

        boolean rtnValue = false;

        int[] rgb = { Color.red(color), Color.green(color), Color.blue(color) };

        int brightness = (int) Math.sqrt(rgb[0] * rgb[0] * .241 + rgb[1]
                * rgb[1] * .691 + rgb[2] * rgb[2] * .068);

        // color is light
        if (brightness >= 200) {
            rtnValue = true;
        }

        return rtnValue;
    }

    /**
     * Marks a selected card by giving cardView a flat light-blue background, which replaces the
     * tinted task drawable.
     */
    private void highlightView(ViewHolder holder) {
        Log.d(TAG, "highlightView: ");
        holder.cardView.setBackgroundColor(Color.parseColor("#C6D9E9"));
    }
    /**
     * Restores the background that bind uses: the plain task_background when no task colour is
     * set, or that drawable tinted with the task colour. If the colour string cannot be parsed,
     * parseColor throws, the exception is only logged, and the card keeps its current background.
     */
    private void unhighlightView(ViewHolder holder, TaskPage feedDetails) {
        try {
            if (feedDetails.getTaskColor() == null || feedDetails.getTaskColor().equals("")) {
                holder.cardView.setBackgroundResource(R.drawable.task_background);
            } else {
                Drawable mDrawable = context.getDrawable(R.drawable.task_background);
                mDrawable.setColorFilter(Color.parseColor(feedDetails.getTaskColor()), PorterDuff.Mode.SRC);
                holder.cardView.setBackground(mDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag. Rows bound afterwards pick it up, so it has to be set before the rows
     * are bound.
     */
    public void isCompletedActivity(int iscompleted) {
        this.iscompleted=iscompleted;
    }

    /**
     * Holds the views of one task card. bind fills them from a TaskPage, and onBindViewHolder adds
     * the click handling.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView dueTime;
        ImageView dueDateIcon;
        TextView assignedTo;
        TextView recurringValue;
        ImageView reminder;
        FlowLayout label;
        ImageView attachmentCountImage;
        TextView attachmentsCountValue;
        ImageView commentsImage;
        TextView commentsCountValue;
        ImageView likesImage;
        TextView likesCountValue;
        ImageView totalChecklistImage;
        TextView totalChecklistCount;
        TextView completedChecklistCount;
        LinearLayout cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.task_title);
            this.dueTime = (TextView) itemView.findViewById(R.id.task_due_time);
            this.dueDateIcon = itemView.findViewById(R.id.due_date_icon);
            this.assignedTo = itemView.findViewById(R.id.task_assigned_value);
            this.recurringValue = itemView.findViewById(R.id.recurring_value);
            this.reminder = itemView.findViewById(R.id.reminder_image);
            this.label = itemView.findViewById(R.id.labels);
            this.attachmentCountImage = itemView.findViewById(R.id.attachments_icon);
            this.attachmentsCountValue = itemView.findViewById(R.id.attachments_count);
            this.commentsImage = itemView.findViewById(R.id.comments_icon);
            this.commentsCountValue = itemView.findViewById(R.id.comments_count);
            this.likesImage = itemView.findViewById(R.id.likes_icon);
            this.likesCountValue = itemView.findViewById(R.id.likes_count);
            this.totalChecklistImage = itemView.findViewById(R.id.checklist_count_label);
            this.totalChecklistCount = itemView.findViewById(R.id.checklist_count);
            this.completedChecklistCount = itemView.findViewById(R.id.completed_checklist_count);
            this.cardView = itemView.findViewById(R.id.card_view);
        }

        /**
         * Every step runs inside one outer try, so an exception from any field stops the rest of
         * the steps for this row and is only logged.
         */
        public void bind(TaskPage taskPage, int position) {
            Log.d(TAG, "bind: date:"+taskPage.getTitle()+"==>" +taskPage.getDueDate());
            try{
                try {
                    // The card is tinted only when a colour is set; otherwise the background is
                    // left for the end of onBindViewHolder to set.
                    if(taskPage.getTaskColor() != null && !taskPage.getTaskColor().equals("")) {
                        Drawable mDrawable = context.getDrawable(R.drawable.task_background);
                        mDrawable.setColorFilter(Color.parseColor(taskPage.getTaskColor()), PorterDuff.Mode.SRC);
                        cardView.setBackground(mDrawable); }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!taskPage.getTitle().equals(""))
                    title.setText(taskPage.getTitle());
                else
                    title.setText("");
                // Hidden first because holders are reused. They are shown again only when the due
                // date is not empty.
                dueTime.setVisibility(View.GONE);
                dueDateIcon.setVisibility(View.GONE);
                if (taskPage.getDueDate() != null) {
                    if (taskPage.getDueDate().equals("")) {
                    } else {
                        // Due dates are parsed with the pattern yyyy-MM-dd HH:mm:ss before being
                        // compared with the current time.
                        String pattern = "yyyy-MM-dd HH:mm:ss";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                        Date date = null;
                        if (taskPage.getDueDate() != null) {
                            try {
                                date = simpleDateFormat.parse(taskPage.getDueDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            simpleDateFormat.applyPattern("dd");
                        }
                        // A due moment earlier than now is coloured red as overdue, and a later
                        // one black. Both show the text returned by
                        // CommonHelper.formatOnlyTimeNew.
                        if (date.before(Calendar.getInstance().getTime())) {
                            dueTime.setText(CommonHelper.formatOnlyTimeNew(taskPage.getDueDate()));
                            dueTime.setTextColor(Color.RED);
                        } else {
                            dueTime.setText(CommonHelper.formatOnlyTimeNew(taskPage.getDueDate()));
                            dueTime.setTextColor(Color.BLACK);
                        }
                        dueTime.setVisibility(View.VISIBLE);
                        dueDateIcon.setVisibility(View.GONE);
                    }
                    // On the completed view the red is overridden, so every task with a due date
                    // is shown in black.
                    if(iscompleted==1 && !taskPage.getDueDate().equals("")){
                        dueTime.setText(CommonHelper.formatOnlyTimeNew(taskPage.getDueDate()));
                        dueTime.setTextColor(Color.BLACK);
                    }
                    if (!taskPage.getDueDate().equals(""))
                        dueTime.setVisibility(View.VISIBLE);
                }
                // Pattern codes 1 to 4 map to Daily, Weekly, Monthly and Yearly. Any other value
                // leaves the text as it was.
                if(taskPage.getRecurrencePattern() == 1){
                    recurringValue.setText("Daily");
                } else if(taskPage.getRecurrencePattern() == 2){
                    recurringValue.setText("Weekly");
                } else if(taskPage.getRecurrencePattern() == 3){
                    recurringValue.setText("Monthly");
                } else if(taskPage.getRecurrencePattern() == 4){
                    recurringValue.setText("Yearly");
                }

                // Cleared first, because a reused holder would otherwise still show the previous
                // task's label chips.
                label.removeAllViews();
                // Chips are built only when the raw labels string is non-empty and the parsed
                // label list has entries.
                if(taskPage.getLabels() != null && !taskPage.getLabels().equals("")) {
                    if(taskPage.getLabelList() != null && taskPage.getLabelList().size() > 0){
                        for(int i = 0;i < taskPage.getLabelList().size(); i++){
                            Label labels = taskPage.getLabelList().get(i);
                            TextView tv = new TextView(context);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    FlowLayout.LayoutParams.WRAP_CONTENT,
                                    FlowLayout.LayoutParams.WRAP_CONTENT);
                            // Each chip gets 4dp margins and 6dp by 3dp padding, converted to
                            // pixels for the screen's density.
                            layoutParams.setMargins((int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4), (int) dpToPx(4));
                            tv.setPadding((int) dpToPx(6), (int) dpToPx(3), (int) dpToPx(6), (int) dpToPx(3));
                            layoutParams.addRule(RelativeLayout.BELOW);
                            tv.setLayoutParams(layoutParams);
                            tv.setTextSize(13);
                            // The text colour follows the chip colour through isBrightColor: black
                            // on bright colours and white on dark ones.
                            tv.setTextColor(isBrightColor(Color.parseColor(labels.getColor())) ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
                            Drawable mDrawable = context.getDrawable(R.drawable.label_rounded_border);
                            // SRC mode replaces the drawable's own colours with the label colour.
                            mDrawable.setColorFilter(Color.parseColor(labels.getColor()), PorterDuff.Mode.SRC);
                            tv.setBackground(mDrawable);
                            tv.setText(labels.getTitle());
                            label.addView(tv);
                        }
                    }
                }

                // Reset so that a reused holder shows nothing when the task has no assigned staff.
                assignedTo.setText("");
                if(taskPage.getAssignedStaff() != null && !taskPage.getAssignedStaff().equals("")){
                    if(taskPage.getAssignedStaffList() != null && taskPage.getAssignedStaffList().size() > 0){
                        // Only the first two first names are joined, followed by the total count
                        // in brackets. For example, three staff give "first1, first2 (3)".
                        String assignedStaffName = "";
                        for(int i = 0;i < taskPage.getAssignedStaffList().size(); i++){
                            if(i < 2) {
                                Employee assignedStaff = taskPage.getAssignedStaffList().get(i);
                                if(!assignedStaffName.equals("")){
                                    assignedStaffName = assignedStaffName + ", ";
                                }
                                assignedStaffName = assignedStaffName + assignedStaff.getFirstName();
                            }
                        }
                        assignedTo.setText(assignedStaffName + " (" + taskPage.getAssignedStaffList().size() + ")");
                    }
                }

                // The reminder icon is shown only when the reminder value is exactly 1.
                if(taskPage.getReminder() == 1)
                    reminder.setVisibility(View.VISIBLE);
                else
                    reminder.setVisibility(View.GONE);

                // Each counter shows its icon and number only when the count is above zero and
                // hides both otherwise, which also clears values left on a reused holder.
                if(taskPage.getAttachmentsCount() > 0) {
                    attachmentCountImage.setVisibility(View.VISIBLE);
                    attachmentsCountValue.setVisibility(View.VISIBLE);
                    attachmentsCountValue.setText("" + taskPage.getAttachmentsCount());
                } else {
                    attachmentCountImage.setVisibility(View.GONE);
                    attachmentsCountValue.setVisibility(View.GONE);
                }

                if(taskPage.getCommentsCount() > 0) {
                    commentsImage.setVisibility(View.VISIBLE);
                    commentsCountValue.setVisibility(View.VISIBLE);
                    commentsCountValue.setText("" + taskPage.getCommentsCount());
                } else {
                    commentsImage.setVisibility(View.GONE);
                    commentsCountValue.setVisibility(View.GONE);
                }

                if(taskPage.getLikesCount() > 0) {
                    likesImage.setVisibility(View.VISIBLE);
                    likesCountValue.setVisibility(View.VISIBLE);
                    likesCountValue.setText("" + taskPage.getLikesCount());
                } else {
                    likesImage.setVisibility(View.GONE);
                    likesCountValue.setVisibility(View.GONE);
                }

                if(taskPage.getTotalChecklistCount() > 0) {
                    totalChecklistImage.setVisibility(View.VISIBLE);
                    totalChecklistCount.setVisibility(View.VISIBLE);
                    totalChecklistCount.setText("" +taskPage.getTotalChecklistCount());
                } else {
                    totalChecklistImage.setVisibility(View.GONE);
                    totalChecklistCount.setVisibility(View.GONE);
                }

                // The completed count is shown as a prefix such as "2/" in front of the total.
                // With a total but none completed it reads "0/", and with no checklist it is
                // hidden.
                if(taskPage.getCompletedChecklistCount() > 0) {
                    completedChecklistCount.setVisibility(View.VISIBLE);
                    completedChecklistCount.setText("" +taskPage.getCompletedChecklistCount() + "/");
                } else {
                    if(taskPage.getTotalChecklistCount() > 0){
                        completedChecklistCount.setVisibility(View.VISIBLE);
                        completedChecklistCount.setText("" +"0" + "/");
                    } else {
                        completedChecklistCount.setVisibility(View.GONE);
                    }
                }
            }   catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current display. For example, 4dp is
     * 4px at density 1.0 and 12px at density 3.0.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Dispatches on the holder's view type, which onCreateViewHolder chose from the same item, so
     * the cast in each case matches the holder class.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskPage taskPage = taskPageList.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                ((HeaderViewHolder) holder).bind(taskPage, position);
                break;
            case 2:
                ((ViewHolder) holder).bind(taskPage, position);
                // A long press toggles this task's selection. A selected task is removed and
                // unhighlighted; an unselected one is added and highlighted, and multiSelect is
                // turned on. The callback receives the same id in both directions, so the host has
                // to track the toggle itself.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (selectedThreadList.contains(taskPage)) {
                            callback.getIdForDelete(taskPage.getId(), taskPage);
                            selectedThreadList.remove(taskPage);
                            unhighlightView((ViewHolder) holder, taskPage);
                            // Multi-select ends once nothing is left selected, so taps open
                            // details again.
                            if(selectedThreadList.size() == 0) {
                                multiSelect = false;
                            }
                        }  else {
                            multiSelect = true;
                            Log.d(TAG, "show::3"+ multiSelect);
                            ViewHolder vh = (ViewHolder) holder;
                            selectedThreadList.add(taskPage);
                            highlightView(vh);
                            callback.getIdForDelete(taskPage.getId(), taskPage);
                        }
                        return true;
                    }
                });
                // While multiSelect is on, a tap toggles selection in the same way as a long
                // press; otherwise it opens the task through the callback.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: single");
                        // If multi selection is enabled then mark the item as checked/unchecked
                        if (multiSelect) {
                            Log.d(TAG, "show::1"+ multiSelect + " " + selectedThreadList.size());
                            if (selectedThreadList.contains(taskPage)) {
                                Log.d(TAG, "show::2"+ multiSelect  + " " + selectedThreadList.size());
                                callback.getIdForDelete(taskPage.getId(), taskPage);
                                selectedThreadList.remove(taskPage);
                                unhighlightView((ViewHolder) holder, taskPage);
                                if(selectedThreadList.size() == 0) {
                                    multiSelect = false;
                                    Log.d(TAG, "show::2"+ multiSelect);
                                }
                            } else {
                                Log.d(TAG, "show::3"+ multiSelect + " " + selectedThreadList.size());
                                ViewHolder vh = (ViewHolder) holder;
                                selectedThreadList.add(taskPage);
                                highlightView(vh);
                                callback.getIdForDelete(taskPage.getId(), taskPage);
                            }
                        } else {
                            callback.openTaskDetails(taskPage);
                        }
                    }
                });
                // The highlight is applied again on every bind because a recycled holder keeps the
                // background of whichever task it showed before.
                if (selectedThreadList.contains(taskPage)) {
                    highlightView((ViewHolder) holder);
                } else {
                    unhighlightView((ViewHolder) holder, taskPage);
                }

                break;
        }
        if (position != 0 && position%12 == 0) {

        }
        holder.itemView.setPadding(0,0,0,0);
        // itemView gets the plain task background unless the TaskPage is a StickyHeader.
        if (!(taskPage instanceof StickyHeader)) {
            ((ViewHolder) holder).itemView.setBackgroundResource(R.drawable.task_background);
        }
    }

    /**
     * Type 1 inflates the header layout; type 2 and any unknown type fall back to the task card.
     * attachToRoot is false because the RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_header_layout, parent, false);
                viewHolder = new HeaderViewHolder(v1);
                break;
            case 2:
            default:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.task_card, parent, false);
                viewHolder = new ViewHolder(v2);
                break;
        }
        return viewHolder;
    }

    public void setLike(int position) {}

    /**
     * The StickyHeaderHandler hook. It returns the live list, so the sticky-header logic sees
     * lists swapped in through update.
     */
    @Override
    public List<?> getAdapterData() {
        return taskPageList;
    }

    @Override
    public int getItemCount() {
        return taskPageList.size();
    }

    /**
     * Must be implemented by the Context passed to the constructor. getIdForDelete is called on
     * each select and deselect with the task's id and object; openTaskDetails is called on a tap
     * when multi-select is off.
     */
    public interface OnCallBack {
        void getIdForDelete(int taskId, TaskPage taskPage);
        void openTaskDetails(TaskPage taskPage);
    }


    /**
     * Shows the date heading for a group of tasks, taken from the header item's own due date.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView dateStr;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            dateStr = itemView.findViewById(R.id.file_name);
        }

        /**
         * Shows the parsed due date as day, short month name and year, in red when it is earlier
         * than now and in black when it is later. A null or unparsable due date leaves the text
         * unchanged.
         */
        public void bind(TaskPage taskPage, int position) {
            Log.d(TAG, "bind: task:"+taskPage.getTitle()+"==> " +taskPage.getDueDate());
            String pattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            Date date = null;
            String str = taskPage.getDueDate();
            if(str != null) {
                try {
                    date = simpleDateFormat.parse(taskPage.getDueDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                simpleDateFormat.applyPattern("dd");
            }
            if(date != null) {
                // One formatter is given a new pattern for each part, so each format call uses the
                // pattern applied just before it. MMM gives the abbreviated month name in the
                // device's default locale.
                String day          = simpleDateFormat.format(date);
                simpleDateFormat.applyPattern("MMM");
                String month_name   = simpleDateFormat.format(date);
                simpleDateFormat.applyPattern("yyyy");
                String year   = simpleDateFormat.format(date);
                if(date.before(new Date())){
                    dateStr.setText(day + " " + month_name + " " + year);
                    dateStr.setTextColor(Color.RED);
                }

                else if(date == new Date() || date.after(new Date())){
                    dateStr.setText(day + " " + month_name + " " + year);
                    dateStr.setTextColor(Color.BLACK);
                }
            }
        }
    }

}
