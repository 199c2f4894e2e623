/*
 * Lists Bible books for the commentary section in a RecyclerView, each card showing a book name
 * and its count. A tap on a card passes only that book's id to the hosting Context, which must
 * implement OnCallBack or the constructor throws. update swaps in a new list and redraws every
 * card.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.BibleCommentaryBooks;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BibleCommentaryAdapter extends RecyclerView.Adapter<BibleCommentaryAdapter.ViewHolder> {

    List<BibleCommentaryBooks> bibleCommentaryList;
    JsonArray options;

    Map<Integer, Integer> stepsCount = new HashMap<>();
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    OnCallBack callback;
    private static final String TAG = "BibleCommentaryAdapter";
    public Context context;

    public BibleCommentaryAdapter(Context context, List<BibleCommentaryBooks> bibleCommentaryList) {
        super();
        this.context = context;
        this.bibleCommentaryList = bibleCommentaryList;
        // The click target is the context itself, so building this adapter from a context without
        // OnCallBack throws a RuntimeException at once.
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return bibleCommentaryList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BibleCommentaryBooks bibleCommentaryObj = bibleCommentaryList.get(position);
        holder.bookName.setText(bibleCommentaryObj.getBookName());
        // Prefixing an empty string turns the int count into text; passing the bare int to setText
        // would make Android treat it as a string resource id.
        holder.count.setText("" + bibleCommentaryObj.getCount());
        // A fresh listener is attached on every bind, so a recycled card reports the book it shows
        // now, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "GetBookIdForthis" + bibleCommentaryObj.getBibleBookId());
                callback.openDetail(bibleCommentaryObj.getBibleBookId());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bible_commentary_card, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The passed list becomes the backing list. Because no per-item change is reported,
     * notifyDataSetChanged rebinds every visible card.
     */
    public void update(List<BibleCommentaryBooks> bibleCommentaryList) {
        this.bibleCommentaryList = bibleCommentaryList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView bookName, count;

        public ViewHolder(View itemView) {
            super(itemView);
            bookName = (TextView) itemView.findViewById(R.id.bible_commentary_book);
            count = (TextView) itemView.findViewById(R.id.bible_commentary_count);
            Log.d(TAG, "ViewHolder: ");
        }
    }

    /**
     * Implemented by the hosting Context; it receives the Bible book id of the tapped card.
     */
    public interface OnCallBack {
        void openDetail(int bookId);
    }
}
