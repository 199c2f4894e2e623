/*
 * Shows interactive templates, given as JSON objects, as image cards in a RecyclerView, with at
 * most one card selected at a time. The selected index is held in checkedPosition, seeded by the
 * caller, where -1 means none. A tap stores the tapped index and rebinds all rows. While binding
 * the selected row, the adapter marks it and reports the template's id and position to the hosting
 * context through OnCallBack.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrerex.noahmembers.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractiveTemplateAdapter extends RecyclerView.Adapter<InteractiveTemplateAdapter.ViewHolder> {
    private static final String TAG = InteractiveTemplateAdapter.class.getSimpleName();
    List<JSONObject> interactiveTemplateList;
    Context context;
    OnCallBack onCallBack;
    private int checkedPosition = -1;

    public InteractiveTemplateAdapter(Context context,List<JSONObject> interactiveTemplateList, int checkedPosition) {
        this.interactiveTemplateList = interactiveTemplateList;
        this.context = context;
        this.checkedPosition = checkedPosition;
        // The context must implement OnCallBack, or construction fails with a RuntimeException.
        if (context instanceof OnCallBack)
            onCallBack = (OnCallBack) context;
        else
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
   }

    @Override
    public int getItemCount() {
        return interactiveTemplateList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final JSONObject interactiveTemplate = interactiveTemplateList.get(position);

        // The image is loaded only when the item has photoUrl. Items without it have the image
        // view cleared and hidden, as the layout starts it.
        if (interactiveTemplate.has("photoUrl")) {
            try {
                Glide.with(context).load(interactiveTemplate.getString("photoUrl"))
                        .into(holder.image);
            } catch (JSONException e) {
                Log.d(TAG, "onBindViewHolder: " + e.getMessage());
                e.printStackTrace();
            }
            holder.image.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                // position is the index captured at bind time. For example, with row 2 checked,
                // tapping row 4 sets checkedPosition to 4, and the full refresh repaints row 2
                // transparent and row 4 selected.
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });

        // The callback fires on each bind of the checked row, not only on the tap. The host may
        // therefore receive the same id repeatedly, including on first display when the seeded
        // position is in range.
        if (checkedPosition == position){
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.border_bottom_1_selected));
                    try {
                        Log.d(TAG, "onBindViewHolder: " + interactiveTemplateList.get(position).getInt("id"));
                        // A template without a usable id throws JSONException here. It is logged
                        // and no callback is sent, though the row still shows as selected.
                        onCallBack.setSelectedTemplate(interactiveTemplateList.get(position).getInt("id"), position);
                    } catch (JSONException e) {
                        Log.d(TAG, "onClick: " + e.getMessage());
                        e.printStackTrace();
                    }
        }else{
            Log.d(TAG, "onBindViewHolder: ELLSE");
            holder.itemView.setBackground(context.getResources().getDrawable(R.color.transparent));
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.interactive_template_card,parent,false);
        return new ViewHolder(view);
    }
    public interface OnCallBack {
        void setSelectedTemplate(int id, int position);
    }

}
