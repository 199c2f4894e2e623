/*
 * Shows a family's kids as cards in a RecyclerView, each with the kid's full name, relationship
 * and picture. Names are joined from the first, optional middle and last name. A picture path,
 * when present, is parsed as a URI and loaded through a Fresco drawee controller. update swaps in
 * a new list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.KidInfo;
import com.jalrerex.noahmembers.models.Kids;

import java.util.List;

public class KidAdapter extends RecyclerView.Adapter<KidAdapter.ViewHolder> {
    private static final String TAG = KidAdapter.class.getSimpleName();
    public Kids kids;
    public Context context;
    List<KidInfo> kidInfoList;

    /**
     * The list is kept by reference, not copied, and is the only source of rows.
     */
    public KidAdapter(FragmentActivity context, List<KidInfo> kidInfoList) {
        this.context = context;
        this.kidInfoList = kidInfoList;
        Log.d("kidAdapter", "kidInfoList" + kidInfoList);

    }

    @Override
    public int getItemCount() {
        Log.d("kidAdapter", "kidInfoList.size()" + kidInfoList.size());
        return kidInfoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView creatorPicture;
        public SimpleDraweeView picture;
        public TextView kidName;
        public TextView kidRelationship;

        public ViewHolder(View itemView) {
            super(itemView);
            creatorPicture = itemView.findViewById(R.id.picture);
            picture = itemView.findViewById(R.id.kid_picture);
            kidName = itemView.findViewById(R.id.name);
            kidRelationship = itemView.findViewById(R.id.relationship);
        }
    }
    @NonNull
    @Override
    public KidAdapter.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        Log.d("kidAdapter", "onCreateViewHolder");

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kid_card, parent, false);
        return new ViewHolder(view);
     }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d("kidAdapter", "onBindViewHolder");

        final KidInfo kidInfo = kidInfoList.get(position);
        String name = kidInfo.getFirstName();
        // The middle name is added only when it is present and non-empty. For example, first Ana,
        // empty middle and last Cruz give Ana Cruz, while middle Lee gives Ana Lee Cruz.
        if (kidInfo.getMiddleName() != null && !kidInfo.getMiddleName().equals("")) {
            name = name + " " + kidInfo.getMiddleName();
        }
        name = name + " " + kidInfo.getLastName();

        holder.kidName.setText(name);
        holder.kidRelationship.setText("Relation: " + kidInfo.getRelationship());
        // An empty string stands for no picture, whether getPicture returned null or an empty
        // value.
        String filePath = "";

        if (kidInfo.getPicture() != null && !kidInfo.getPicture().equals("")) {
            filePath = kidInfo.getPicture();
        }

        // A controller is built and attached only when there is a path. With no picture the drawee
        // controller is cleared.
        if (!filePath.equals("")) {
            Log.d(TAG, "FILE PATH");
            Log.d(TAG, filePath);
            // The path is parsed into a URI unchanged, with no scheme or base added.
            Uri uri = Uri.parse(filePath);
            // Fresco hands back a PipelineDraweeControllerBuilder. The casts below recover that
            // type from the general builder variables so that build returns a controller for the
            // drawee.
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(uri);
            // Animated images start playing once loaded, and a failed load can be retried by
            // tapping the image.
            controllerBuilder.setAutoPlayAnimations(true);
            com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = ((PipelineDraweeControllerBuilder) controllerBuilder);
            builder.setTapToRetryEnabled(true);
            com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder)builder).build();
            holder.picture.setController(controller);
        } else {
            // Clearing matters because rows are recycled; without it, a kid with no picture would
            // keep the previous kid's image.
            holder.picture.setController(null);
        }
    }

    public  void update(List<KidInfo> kidInfo){
        // Replaces the reference and redraws every row.
        kidInfoList = kidInfo;
        notifyDataSetChanged();
    }


}
