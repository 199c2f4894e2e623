/*
 * Shows one expandable section's child row as a four-column grid of photos. The constructor sets
 * up the inner RecyclerView once per holder, with a GridLayoutManager and a spacing decoration
 * read from R.dimen.spacing. bind then wraps a single NoahPhoto in a one-item list and hands it to
 * a new NoahPhotosAdapter, replacing whatever adapter the recycled holder showed before.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.NoahPhoto;
import com.google.gson.Gson;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import java.util.ArrayList;

public class NoahPhotosChildViewHolder extends ChildViewHolder {

    Gson gson = new Gson();
    RecyclerView gridView;
    Context context;
    public static final String TAG = NoahPhotosChildViewHolder.class.getSimpleName();

    ImageView imageView1, imageView2, imageView3;
    TextView tr;
    LinearLayout linearLayout;

    public NoahPhotosChildViewHolder(View itemView, Context context) {
        super(itemView);
        gridView = itemView.findViewById(R.id.grid_view);
        this.context =context;

        int spacing2 = context.getResources().getDimensionPixelSize(R.dimen.spacing);

        // Four columns. It is typed as LinearLayoutManager because GridLayoutManager extends it,
        // so the grid settings still apply.
        LinearLayoutManager llrly = new GridLayoutManager(context,4);

        llrly.setSmoothScrollbarEnabled(true);

        gridView.setLayoutManager(llrly);
        gridView.addItemDecoration(new SpacesItemDecoration(spacing2));

        Log.d(TAG, "NoahPhotosChildViewHolder: coming");

    }

    public void bind(NoahPhoto photo){
        Log.d(TAG, "bind: child:"+gson.toJson(photo));

        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
        iv.setMaxHeight(200);
        iv.setMaxWidth(200);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.daily_prayers);
        options.apply(RequestOptions.centerCropTransform());
        options.error(R.drawable.daily_prayers);

        ArrayList<NoahPhoto> arrayList = new ArrayList<NoahPhoto>();
                arrayList.add(photo);

        // A new adapter is built on each bind, so a recycled holder never keeps the previous
        // photo's list.
        NoahPhotosAdapter adapter = new NoahPhotosAdapter(context,arrayList);

        gridView.setAdapter(adapter);



    }

    /**
     * Adds the same pixel gap to the left of and below every cell, and nothing above or to the
     * right, so the first column is also inset from the edge.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;
           }
    }
}
