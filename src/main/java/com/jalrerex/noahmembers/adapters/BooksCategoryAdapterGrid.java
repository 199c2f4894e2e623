/*
 * Binds a list of EBooks items to book_card rows, each showing a title, an optional author line,
 * an optional cover loaded with Glide, and at most one access badge chosen by the item's type. The
 * hosting context also serves as the click listener: the constructor casts it to OnCallBack and
 * rejects any context that does not implement it. Tapping a row passes the book's id, name, type
 * and two amount strings to that listener, which decides what to open.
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
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.EBooks;

import java.util.List;

public class BooksCategoryAdapterGrid extends RecyclerView.Adapter<BooksCategoryAdapterGrid.ViewHolder>{
    private static final String TAG = BooksCategoryAdapter.class.getSimpleName();

    List<EBooks> books;
    Context context;
    OnCallBack callback;
    /**
     * Listener the hosting context must implement; it receives the tapped book's fields exactly as
     * the model returns them.
     */
    public interface OnCallBack{
        void openContentVideo(int id, String name, int type, String minDonationAmt, String minAmountUSD);
    }
    public BooksCategoryAdapterGrid(Context context, List<EBooks> books)
    {
        this.books=books;
        this.context=context;
        if(context==null)
        {
            Log.d(TAG, "ADA CONTEXT NULL");
        }else{
            Log.d(TAG, "ADA CONTEXT NOT NULL");
        }
        // The context is reused as the click listener, so construction fails with a
        // RuntimeException when it does not implement OnCallBack.
        if (!(context instanceof BooksCategoryAdapterGrid.OnCallBack)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (BooksCategoryAdapterGrid.OnCallBack) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View sView = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.book_card, viewGroup, false);
        return new ViewHolder(sView);
    }

    @Override
    public int getItemCount() {
        return this.books.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(this.books.get(position).getName());
        // A null or empty author hides the line. The text is also cleared so that a recycled row
        // never keeps the previous book's author.
        if(this.books.get(position).getAuthor()!=null && !this.books.get(position).getAuthor().equals("")){
            holder.description.setText(this.books.get(position).getAuthor());
            holder.description.setVisibility(View.VISIBLE);
        }else{
            holder.description.setText("");
            holder.description.setVisibility(View.GONE);
        }
        // The listener reads the list at the position captured during this bind, so it reports
        // whatever item sits at that index when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.openContentVideo(
                        BooksCategoryAdapterGrid.this.books.get(position).getId(),
                        BooksCategoryAdapterGrid.this.books.get(position).getName(),
                        BooksCategoryAdapterGrid.this.books.get(position).getType(),
                        BooksCategoryAdapterGrid.this.books.get(position).getMinDonationAmt(),
                        BooksCategoryAdapterGrid.this.books.get(position).getMinAmountUSD()
                );

            }
        });
        Log.d(TAG, "onBindViewHolder: "+this.books.get(position).getPhoto());
        // An empty photo string hides the cover; any other value is passed to Glide as the image
        // source.
        if(!this.books.get(position).getPhoto().equals("")){
            Glide.with(context).load(this.books.get(position).getPhoto())
                    .into(holder.bookImage);
            holder.bookImage.setVisibility(View.VISIBLE);
        }else {
            holder.bookImage.setVisibility(View.GONE);
        }

        // Type 2 shows only the partners badge, type 3 only the donation badge, and any other type
        // neither. Every branch sets both views, so recycled rows carry no stale badge.
        if(this.books.get(position).getType()==2){
            holder.onlyForPartners.setVisibility(View.VISIBLE);
            holder.onDonation.setVisibility(View.GONE);
        }else if(this.books.get(position).getType()==3)
        {
            holder.onlyForPartners.setVisibility(View.GONE);
            holder.onDonation.setVisibility(View.VISIBLE);
        }else
        {
            holder.onlyForPartners.setVisibility(View.GONE);
            holder.onDonation.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the card's child views, looked up once when the layout is inflated so that binding
     * needs no lookups.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        public TextView name;
        public TextView description;
        public ImageView bookImage;
        public ImageView onlyForPartners;
        public ImageView onDonation;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            bookImage = (ImageView) itemView.findViewById(R.id.book_image);
            onlyForPartners = (ImageView) itemView.findViewById(R.id.only_partners);
            onDonation = (ImageView) itemView.findViewById(R.id.only_donation);
            description=(TextView) itemView.findViewById(R.id.description);
        }

    }
}
