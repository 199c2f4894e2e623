/*
 * Fills a RecyclerView with one attendance row per Attendance record, reading from a list held by
 * reference. Each row is inflated from the employee attendance layout, and its views are looked up
 * once in ViewHolder. bind() then writes the date, shift, expected times and actual times, and
 * shows or hides the late, early, half-day, absent/weekly-off and memo sections from the record's
 * integer flags. The date color is read from the M_COLOR shared preference. The context must
 * implement OnCallback or construction fails, and update() swaps in a new list and redraws every
 * row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.Attendance;
import com.google.gson.Gson;

import java.util.List;

public class EmployeesAttendanceAdapter extends RecyclerView.Adapter<EmployeesAttendanceAdapter.ViewHolder> {
    private static final String TAG = EmployeesAttendanceAdapter.class.getSimpleName();
    SharedPreferences sharedPreferences;
    private Context context;
    Gson gson = new Gson();
    List<Attendance> attendanceList;
    LayoutInflater inflater;
    OnCallback callbak;

    private static final String PREF_NAME = "USER_PREFERENCES";

    /**
     * Throws a RuntimeException unless the context implements OnCallback, so the hosting context
     * must declare that interface. The preferences read later in bind() are opened here in private
     * mode under USER_PREFERENCES.
     */
    public EmployeesAttendanceAdapter(Context context, List<Attendance> attendanceList) {
        this.context = context;
        this.attendanceList = attendanceList;
        sharedPreferences = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        if (!(context instanceof OnCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callbak = (OnCallback) context;

    }


    @Override
    public int getItemCount() {
        // Counts the list currently held. After update() this is the new list, so the count and
        // the bound rows stay in step.
        return attendanceList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Attendance data = attendanceList.get(position);
        Log.d(TAG, "attendance::" + gson.toJson(data) + " " + data.getStaffId());
        holder.bind(data, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so layout params declared on the item's
        // XML root are applied.
        View v = LayoutInflater.from(context).inflate(R.layout.employee_attendance_item, parent, false);
        return new ViewHolder((v));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, actualIn, actualOut, expectedIn, expectedOut, absent, lateReason, earlyReason,
                isHalfDay;
        View reasonView;
        LinearLayout inLayout, outLayout;
        TextView memo, comment;
        LinearLayout memoLayout, reasonLayout;
        TextView shift;

        public ViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_text);
            actualIn = itemView.findViewById(R.id.actual_in_value);
            actualOut = itemView.findViewById(R.id.actual_out_value);
            expectedIn = itemView.findViewById(R.id.expected_in_value);
            expectedOut = itemView.findViewById(R.id.expected_out_value);
            absent = itemView.findViewById(R.id.absent_text);
            lateReason = itemView.findViewById(R.id.early_text);
            earlyReason = itemView.findViewById(R.id.late_text);
            isHalfDay = itemView.findViewById(R.id.is_half_day_text);
            reasonView = itemView.findViewById(R.id.reason_view);
            inLayout = (LinearLayout) itemView.findViewById(R.id.in_layout);
            outLayout = (LinearLayout) itemView.findViewById(R.id.out_layout);
            memo = itemView.findViewById(R.id.memo_text);
            comment = itemView.findViewById(R.id.comment_text);
            memoLayout = itemView.findViewById(R.id.memo_layout);
            reasonLayout = itemView.findViewById(R.id.layout_reason);
            shift = itemView.findViewById(R.id.shift_text);
        }

        /**
         * Rows are reused by RecyclerView, so a section must be set both visible and gone across
         * its branches. Otherwise a row keeps what an earlier record showed.
         */
        public void bind(final Attendance data, final int position) {
            // The stored M_COLOR value, or the default string resource, must be a string
            // Color.parseColor accepts, such as "#RRGGBB"; parseColor throws on anything else.
            dateText.setTextColor(Color.parseColor(sharedPreferences.getString("M_COLOR", context.getString(R.string.default_color))));
            dateText.setText(CommonHelper.formatDate(data.getDate()));
            // The shift value is appended right after the label inside parentheses. For example,
            // shift 2 shows "( <label>2)".
            shift.setText("( " + context.getString(R.string.shift_label) + data.getShift() + ")");
            expectedIn.setText(CommonHelper.formatOnlyTime(data.getExpectedInTime()));
            expectedOut.setText(CommonHelper.formatOnlyTime(data.getExpectedOutTime()));
            actualIn.setText(CommonHelper.formatOnlyTime(data.getActualInTime()));
            actualOut.setText(CommonHelper.formatOnlyTime(data.getActualOutTime()));
            // Flags are ints, and any value above zero counts as set. Zero or a negative value
            // hides the late text and, for now, the separator.
            if (data.getIsLate() > 0) {
                lateReason.setVisibility(View.VISIBLE);
                reasonView.setVisibility(View.VISIBLE);
                lateReason.setText(context.getString(R.string.coming_late_label) + data.getInReason());
            } else {
                reasonView.setVisibility(View.GONE);
                lateReason.setVisibility(View.GONE);
            }
            if (data.getIsHalfDay() > 0) {
                isHalfDay.setVisibility(View.VISIBLE);
                isHalfDay.setText(context.getString(R.string.half_day_label));
                // The bare label is written first, then replaced by label plus reason only when
                // the reason is non-empty. For example, reason "Doctor" gives "<label>Doctor", and
                // an empty reason leaves just the label.
                if (!data.getHalfDayReason().equals("")) {
                    isHalfDay.setText(context.getString(R.string.half_day_label) + data.getHalfDayReason());
                }
            } else {
                isHalfDay.setVisibility(View.GONE);
            }
            if (data.getIsGoingEarly() > 0) {

                earlyReason.setVisibility(View.VISIBLE);
                reasonView.setVisibility(View.VISIBLE);
                earlyReason.setText(context.getString(R.string.going_early) + data.getOutReason());
            } else {
                earlyReason.setVisibility(View.GONE);
                // The separator is shown when the row is late or going early. Its state depends on
                // this block running after the late block: late=1, early=0 stays visible; late=0,
                // early=0 ends gone.
                reasonView.setVisibility(data.getIsLate() > 0 ? View.VISIBLE : View.GONE);
            }
            // Absent and weekly-off rows have no times, so both time rows are hidden and the
            // status text is shown instead.
            if (data.getIsAbsent() > 0 || data.getWeeklyOff() > 0) {
                Log.d(TAG, "111:1:" + data.getIsAbsent() + " " + data.getWeeklyOff() + " " + data.getAmountType() + " " + data.getAmount());
                inLayout.setVisibility(View.GONE);
                outLayout.setVisibility(View.GONE);

                absent.setVisibility(View.VISIBLE);
                // Weekly off is tested first, so a record with both flags set shows the weekly-off
                // label.
                if (data.getWeeklyOff() > 0) {
                    absent.setText(context.getString(R.string.weekly_off_label));
                } else if (data.getIsAbsent() > 0) {
                    absent.setText(context.getString(R.string.absent_label));

                }

                // Amount type 1 shows the memo label and type 2 the bonus label, each with the
                // amount appended and the comment on its own line. Type 0 or less hides the memo
                // section.
                if (data.getAmountType() > 0) {
                    memoLayout.setVisibility(View.VISIBLE);
                    Log.d(TAG, "111:2:" + data.getIsAbsent() + " " + data.getWeeklyOff() + " " + data.getAmountType() + " " + data.getAmount());
                    if (data.getAmountType() == 1) {
                        memo.setText(context.getString(R.string.memo_label) + data.getAmount());
                        comment.setText(context.getString(R.string.comment_label) + data.getComment());

                    } else if (data.getAmountType() == 2) {
                        memo.setText(context.getString(R.string.bonus_label) + data.getAmount());

                        comment.setText(context.getString(R.string.comment_label) + data.getComment());


                    }

                } else {
                    Log.d(TAG, "111:3:" + data.getIsAbsent() + " " + data.getWeeklyOff() + " " + data.getAmountType() + " " + data.getAmount());
                    memoLayout.setVisibility(View.GONE);
                }
            } else {
                Log.d(TAG, "111:4:" + data.getIsAbsent() + " " + data.getWeeklyOff() + " " + data.getAmountType() + " " + data.getAmount());
                // Present rows show both time rows and the reason section and hide the status
                // text. The memo visibility set here is settled by the amount block below.
                inLayout.setVisibility(View.VISIBLE);
                outLayout.setVisibility(View.VISIBLE);
                memoLayout.setVisibility(View.VISIBLE);
                reasonLayout.setVisibility(View.VISIBLE);
                absent.setVisibility(View.GONE);
            }


            // This block runs for every row after the absent/present branch, so its memo decision
            // is the one that holds. For example, a present row with amount type 0 ends with the
            // memo section hidden.
            if (data.getAmountType() > 0) {
                memoLayout.setVisibility(View.VISIBLE);
                if (data.getAmountType() == 1) {
                    memo.setText(context.getString(R.string.memo_label) + data.getAmount());
                    comment.setText(context.getString(R.string.comment_label) + data.getComment());

                } else if (data.getAmountType() == 2) {
                    memo.setText(context.getString(R.string.bonus_label) + data.getAmount());

                    comment.setText(context.getString(R.string.comment_label) + data.getComment());


                }

            } else {
                memoLayout.setVisibility(View.GONE);
            }


        }

    }

    /**
     * Keeps the given list by reference, then rebinds every visible row through
     * notifyDataSetChanged, so later item counts and binds read the new data.
     */
    public void update(List<Attendance> data) {
        Log.d(TAG, "update:1 ");
        attendanceList = data;
        notifyDataSetChanged();
    }

    /**
     * The hosting context must implement this. The constructor casts the context to it and fails
     * otherwise.
     */
    public interface OnCallback {
        void openAttendanceDetails(int position);
    }
}
