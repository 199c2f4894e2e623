/*
 * Shows book categories as books_category_card rows with a title, an optional description, a
 * book-count label and an image, and reports taps to the hosting context. The context must
 * implement OnCallBack or the constructor throws. A row tap sends the category's id and title to
 * openContentCategory. update swaps in a new list and redraws every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.BooksCategory;

import java.util.List;

public class BooksCategoryAdapterList extends RecyclerView.Adapter<BooksCategoryAdapterList.ViewHolder>{
    private static final String TAG = BooksCategoryAdapterList.class.getSimpleName();

    List<BooksCategory> booksCategories;
    Context context;
    OnCallBack callback;
    public interface OnCallBack{
        void openContentCategory(int id, String title);
    }
    public BooksCategoryAdapterList(Context context, List<BooksCategory> booksCategories)
    {
        Log.d(TAG, "BooksCategoryAdapterList: "+booksCategories.size());
        this.booksCategories = booksCategories;
        this.context = context;
        // The context is also the tap listener, so a context without OnCallBack makes the
        // constructor throw a RuntimeException.
        if(!(context instanceof BooksCategoryAdapterList.OnCallBack))
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (BooksCategoryAdapterList.OnCallBack) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View sView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.books_category_card, viewGroup, false);
        return new ViewHolder(sView);
    }

    @Override
    public int getItemCount() {
        return this.booksCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(booksCategories.get(position).getTitle());
        // An empty description hides the view and clears its text, so a recycled row shows nothing
        // left over from another category.
        if(booksCategories.get(position).getDescription().equals("")) {
            holder.description.setText("");
            holder.description.setVisibility(View.GONE);
        }else{
            holder.description.setText(booksCategories.get(position).getDescription());
            holder.description.setVisibility(View.VISIBLE);
        }
        // A count above zero picks the singular or plural label: 1 gives "1 book", 7 gives "7
        // books". Zero or less hides the label.
        if(booksCategories.get(position).getBookCount()>0){
            if(booksCategories.get(position).getBookCount() == 1) {
                holder.booksCount.setText("1 book");
            }else{
                holder.booksCount.setText(booksCategories.get(position).getBookCount()+" books");
            }
            holder.booksCount.setVisibility(View.VISIBLE);
        }else{
            holder.booksCount.setVisibility(View.GONE);
        }
        Log.d(TAG, this.booksCategories.get(position).getLanguage());
        // These options add a placeholder, fit-center scaling and an error image. They are used
        // only when the category has no photo of its own.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.daily_prayers);
        options.apply(RequestOptions.fitCenterTransform());
        options.error(R.drawable.daily_prayers);
        // A non-empty photo is loaded directly. An empty one loads a fixed fallback image through
        // the options built above.
        if(!booksCategories.get(position).getPhoto().equals(""))
        {
            Glide.with(context).load(this.booksCategories.get(position).getPhoto())
                    .into(holder.categoryImage);
            holder.categoryImage.setVisibility(View.VISIBLE);
        }else{
            Glide.with(context).setDefaultRequestOptions(options)
                    .load("https://assets.example/assets/dailyPrayers.jpg")
                    .into(holder.categoryImage);
        }
        // The position is captured at bind time, so the tap reports the item at that index in the
        // current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openContentCategory(booksCategories.get(position).getId(),
                        BooksCategoryAdapterList.this.booksCategories.get(position).getTitle()
                );
            }
        });
    }

    /**
     * Replaces the list reference instead of copying it, then redraws every row because no
     * per-item change notifications are sent.
     */
    public void update(List<BooksCategory> booksCategories){
        Log.d(TAG, "update: BooksCategory"+booksCategories.size());
        this.booksCategories = booksCategories;
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views, looked up once when the layout is inflated.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        public TextView description;
        public TextView booksCount;
        public ImageView categoryImage;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            categoryImage = (ImageView) itemView.findViewById(R.id.category_image);
            description=(TextView) itemView.findViewById(R.id.description);
            booksCount=(TextView) itemView.findViewById(R.id.books_count);
        }

    }
}
