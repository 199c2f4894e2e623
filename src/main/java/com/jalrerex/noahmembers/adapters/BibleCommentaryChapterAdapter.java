/*
 * Lists commentary entries of a Bible book as cards, each showing a chapter or chapter range,
 * view, comment and like counts, a red or white heart for the member's own like, and a crown for
 * partner-only entries. At construction it reads the saved OPTIONS JSON from shared preferences
 * and picks the book-name array for the chosen content language. The click handler indexes that
 * array by book id and sends the resulting book name, with the entry's other fields, to the
 * hosting Context's openChapterDetail.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.BibleCommentary;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class BibleCommentaryChapterAdapter extends RecyclerView.Adapter<BibleCommentaryChapterAdapter.ViewHolder> {

    List<BibleCommentary> bibleCommentaryList;
    /**
     * Falls back to 1 when the preference is absent. A code outside 1 to 5 matches no branch below
     * and leaves booksArray null.
     */
    int contentLanguage=1;
    JsonObject options;
    JsonArray booksArray;
    Gson gson = new Gson();
    private static final String PREF_NAME = "USER_PREFERENCES";
    SharedPreferences sharedPreferences;
    OnCallBack callback;
    private static final String TAG = "BibleCommentaryChapterAdapter";
    public Context context;

    public BibleCommentaryChapterAdapter(Context context, List<BibleCommentary> bibleCommentaryList) {
        super();
        this.context = context;
        this.bibleCommentaryList = bibleCommentaryList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String options1 = sharedPreferences.getString("OPTIONS", "");
        // This runs outside the try below. A missing preference yields an empty string, for which
        // Gson returns null, so the chained call throws inside the constructor. The stored value
        // must be a JSON object holding a bibleBooksFullTranslations object.
        options = gson.fromJson(options1, JsonObject.class).getAsJsonObject("bibleBooksFullTranslations");
        Log.d(TAG, "BibleCommentaryAdapter: " + bibleCommentaryList.size());
        contentLanguage = sharedPreferences.getInt("CONTENT_LANGUAGE", 1);
        // book names for the chosen content language: en, hi, mr, te, ml
        try {
            if (contentLanguage == 1) {
                booksArray = options.getAsJsonArray("en");
            } else if (contentLanguage == 2) {
                booksArray = options.getAsJsonArray("hi");
            } else if (contentLanguage == 3) {
                booksArray = options.getAsJsonArray("mr");
            } else if (contentLanguage == 4) {
                booksArray = options.getAsJsonArray("te");
            } else if (contentLanguage == 5) {
                booksArray = options.getAsJsonArray("ml");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return bibleCommentaryList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BibleCommentary bibleCommentaryObj = bibleCommentaryList.get(position);
        final int start = bibleCommentaryObj.getStartChapter();
        final int end = bibleCommentaryObj.getEndChapter();
        Log.d(TAG, "onBindViewHolder: " + bibleCommentaryObj.getBibleBookId());
        // A range such as start 3 and end 5 shows the title, then 3, the to label and 5. When
        // start equals end, for example 4 and 4, only the title and 4 appear.
        if (start != end) {
            holder.chapter.setText(context.getString(R.string.title_activity_bible_commentary_title)+ " " + start + " " + context.getString(R.string.to_label) + " " + end);
        } else {
            holder.chapter.setText(context.getString(R.string.title_activity_bible_commentary_title)+ " " + start);
        }
        // Zero and negative counts both print as 0, for example -2 shows 0; only positive values
        // print their own number. The empty-string prefix keeps setText from reading the int as a
        // resource id.
        if (bibleCommentaryObj.getCount() > 0) {
            holder.viewCountText.setText("" + bibleCommentaryObj.getCount());
        } else {
            holder.viewCountText.setText("0");
        }
        if (bibleCommentaryObj.getComments() > 0) {
            holder.commentCountText.setText("" + bibleCommentaryObj.getComments());
        } else {
            holder.commentCountText.setText("0");
        }
        // Only the value 1 counts as liked by the member; any other value shows the white heart.
        if (bibleCommentaryObj.getIsLikedByMe() == 1) {
            holder.likeImageView.setImageResource(R.drawable.vector_heart_red);
        } else {
            holder.likeImageView.setImageResource(R.drawable.vector_heart_white);
        }

        if (bibleCommentaryObj.getLikes() > 0) {
            holder.likeCountText.setText("" + bibleCommentaryObj.getLikes());
        } else {
            holder.likeCountText.setText("0");
        }
        // The crown shows only when onlyForPartners is 1. GONE rather than INVISIBLE lets the card
        // reclaim its space, and setting both states resets recycled cards.
        if (bibleCommentaryObj.getOnlyForPartners() == 1) {
            holder.partnerIcon.setVisibility(View.VISIBLE);
        } else {
            holder.partnerIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The book name is read from booksArray at the index equal to the Bible book id,
                // so the array's order must match the ids; an id at or past the array's size
                // throws when the card is tapped. The same book id is also passed last, into the
                // chapterId parameter.
                callback.openChapterDetail(
                        bibleCommentaryObj.getId(),
                        booksArray.get(bibleCommentaryObj.getBibleBookId()).getAsString(),
                        start,
                        end,
                        bibleCommentaryObj.getOnlyForPartners(),
                        bibleCommentaryObj.getCount(), bibleCommentaryObj.getLikes(), bibleCommentaryObj.getIsLikedByMe(),
                        bibleCommentaryObj.getComments(),
                        bibleCommentaryObj.getTitle(),
                        bibleCommentaryObj.getBibleBookId()
                );
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bible_commentary_chapter_card, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the backing list and rebinds every card. booksArray is not reloaded, so a change of
     * content language needs a new adapter.
     */
    public void update(List<BibleCommentary> bibleCommentaryList) {
        this.bibleCommentaryList = bibleCommentaryList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView chapter, viewCountText, likeCountText, commentCountText;
        public ImageView partnerIcon, likeImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            chapter = (TextView) itemView.findViewById(R.id.bible_commentary_chapter);
            partnerIcon = (ImageView) itemView.findViewById(R.id.bible_commentary_crown);
            viewCountText = (TextView) itemView.findViewById(R.id.view_count);
            likeCountText = (TextView) itemView.findViewById(R.id.likes);
            commentCountText = (TextView) itemView.findViewById(R.id.bible_commentVal);
            likeImageView = (ImageView) itemView.findViewById(R.id.likesImage);
            Log.d(TAG, "ViewHolder: ");

        }
    }

    /**
     * Implemented by the hosting Context; it receives the entry's id, the resolved book name and
     * the counts and flags shown on the card.
     */
    public interface OnCallBack {
        void openChapterDetail(int commentId, String bookName, int startChapter, int endChapter, int isPartner, int count, int likes, int isLikedByMe, int comments, String title, int chapterId);
    }
}
