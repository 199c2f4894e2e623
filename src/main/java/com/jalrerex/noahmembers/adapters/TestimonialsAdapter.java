/*
 * Lists praise reports from selectedPraiseReports and highlights those that also appear in
 * praiseReportList. Each row shows member name, email, text, formatted creation date, an
 * image-count label and a video label. The host context must implement OnCallBack, which receives
 * the clicked report. update swaps the displayed list and redraws it.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.models.PraiseReportModel;
import com.google.gson.Gson;

import java.util.List;

public class TestimonialsAdapter extends RecyclerView.Adapter<TestimonialsAdapter.ViewHolder> {
    public static final String TAG = TestimonialsAdapter.class.getSimpleName();
    /**
     * The list actually displayed; getItemCount and onBindViewHolder read only this one.
     */
    private List<PraiseReportModel> selectedPraiseReports;
    /**
     * Used only through contains, to decide which rows are highlighted.
     */
    private List<PraiseReportModel> praiseReportList;
    private Context context;
    private boolean multiSelect = false;
    Gson gson;
    OnCallBack callBack;

    public TestimonialsAdapter(Context context, List<PraiseReportModel> selectedPraiseReports, List<PraiseReportModel> praiseReportList) {
        this.gson = new Gson();
        this.context = context;
        this.selectedPraiseReports = selectedPraiseReports;
        this.praiseReportList = praiseReportList;

        if (!(context instanceof OnCallBack)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        } else {
            callBack = (OnCallBack) context;
        }
    }

    /**
     * Both highlight and unhighlight run on every bind, because recycled holders would otherwise
     * keep the previous row's background.
     */
    private void highlightView(ViewHolder holder) {
        holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_selected));
    }

    private void unhighlightView(ViewHolder holder) {
        holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_dark));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView memberName;
        public TextView email;
        public TextView date;
        public TextView video;
        public TextView numberOfImages;
        public TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            memberName = (TextView) itemView.findViewById(R.id.praise_report_memberName);
            text = (TextView) itemView.findViewById(R.id.praise_report_text);
            email = (TextView) itemView.findViewById(R.id.praise_report_memberEmail);
            date = (TextView) itemView.findViewById(R.id.praise_report_date);
            numberOfImages = (TextView) itemView.findViewById(R.id.praise_report_image);
            video = (TextView) itemView.findViewById(R.id.praise_report_video_link);
        }
    }

    @Override
    public int getItemCount() {
        return selectedPraiseReports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PraiseReportModel item = selectedPraiseReports.get(position);

        holder.memberName.setText(item.getMemberName());
        holder.email.setText("Email : " + item.getEmail());
        holder.text.setText(item.getText());


        holder.date.setText(CommonHelper.formatDate(item.getCreated()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.openPraisesContent(item);
            }
        });

        // contains depends on PraiseReportModel's equals, so a report counts as highlighted only
        // if an equal object is in praiseReportList.
        if (praiseReportList.contains(item)) {
            highlightView(holder);
        } else {
            unhighlightView((holder));
        }
        int count = 0;
        // set image text
        if (item.getPhoto1().equals("")) {
            count = 0;
        } else if (item.getPhoto1().equals("") || item.getPhoto2().equals("")) {
            count = 1;
        } else if (item.getPhoto1().equals("") || item.getPhoto2().equals("") ||
                item.getPhoto3().equals("")) {
            count = 2;
        } else if (item.getPhoto1().equals("") || item.getPhoto2().equals("") ||
                item.getPhoto3().equals("") || item.getPhoto4().equals("")) {
            count = 3;
        } else if (item.getPhoto1().equals("") || item.getPhoto2().equals("") ||
                item.getPhoto3().equals("") || item.getPhoto4().equals("") ||
                item.getPhoto5().equals("")) {
            count = 4;
        } else {
            count = 5;
        }
        holder.numberOfImages.setText("Image " + count);

        //set Video Link text
        if (item.getVideoLink().equals("")) {
            // count is reused here: an empty video link gives "Video 0", anything else gives
            // "Video 1"; a null link would throw.
            count = 0;
        } else {
            count = 1;
        }
        holder.video.setText("Video " + count);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.praise_report_list, null);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    public void update(List<PraiseReportModel> PraiseReports) {
        // Clears multiSelect and replaces the displayed list; praiseReportList, which drives
        // highlighting, is kept.
        multiSelect = false;
        this.selectedPraiseReports = PraiseReports;
        notifyDataSetChanged();
    }

    public interface OnCallBack {
        void openPraisesContent(PraiseReportModel PraisesContent);
    }

}
