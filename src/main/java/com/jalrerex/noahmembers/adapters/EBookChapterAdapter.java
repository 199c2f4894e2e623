/*
 * Lists e-book chapters in a RecyclerView. Each row shows the order-numbered chapter name, a like
 * icon, like and view counts, an optional book name and a thumbnail picked by media type. Tapping
 * a row sends the chapter's id, name, like flag, view count, like count and book id to the hosting
 * Context through OnCallBack.addPdfFile. The constructor requires that Context to implement
 * OnCallBack. The click listener is attached in ViewHolder.bind, so every bind refreshes it with
 * the current chapter.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.EBookChapter;
import com.google.gson.Gson;

import java.util.List;

public class EBookChapterAdapter extends RecyclerView.Adapter<EBookChapterAdapter.ViewHolder> {

    private static final String TAG = EBookChapterAdapter.class.getSimpleName();
    private Context context;
    private List<EBookChapter> filesList;

    Gson gson = new Gson();
    /**
     * Host Context cast to OnCallBack in the constructor.
     */
    OnCallBack callback;

    /**
     * filesList must be non-null, because its size is logged here. The constructor throws
     * RuntimeException when the Context does not implement OnCallBack.
     */
    public EBookChapterAdapter(Context context, List<EBookChapter> filesList) {
        this.context = context;
        this.filesList = filesList;
        if (context instanceof OnCallBack) {
            callback = (OnCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        Log.d(TAG, "EBookChapterAdapter:BOOKSIZ " + filesList.size());
    }

    @Override
    public int getItemCount() {
        return filesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EBookChapterAdapter.ViewHolder holder, int position) {
        final EBookChapter files = filesList.get(position);
        holder.bind(files, position);
    }

    @NonNull
    @Override
    public EBookChapterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root gets no layout params from the RecyclerView
        // at this point.
        View v = LayoutInflater.from(context).inflate(R.layout.ebook_chapter_item, null);
        return new EBookChapterAdapter.ViewHolder(v);
    }

    public interface OnCallBack {
        /**
         * Called on each row tap with the fields the host needs to open the chapter, in this
         * parameter order.
         */
        public void addPdfFile(int chapter_id, String name,int isLikedByMe,int viewCount,int likeCount,int bookId);

        public void setLike(int type);
    }

    /**
     * Keeps the new list by reference and rebinds every row.
     */
    public void update(List<EBookChapter> list) {
        filesList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView likeCountText,bookName;
        public TextView title, viewCountText;
        public ImageView chapterImage;
        ImageView likeImageView;
        public LinearLayout likeContainer;

        public ViewHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            chapterImage = (ImageView) v.findViewById(R.id.chapter_image);
            viewCountText = (TextView) v.findViewById(R.id.chapter_view_count);
            likeCountText = (TextView) v.findViewById(R.id.chapter_likes);
            likeContainer = (LinearLayout) v.findViewById(R.id.chapter_likes_layout);
            bookName = (TextView) v.findViewById(R.id.book_name);
            likeImageView = (ImageView) v.findViewById(R.id.likesImage);
        }

        public void bind(EBookChapter files, int position) {
            Log.d(TAG, "data:" + gson.toJson(files));
            // Prefixes the chapter's order number, for example order 3 and name "Intro" give "3.
            // Intro".
            title.setText(files.getOrder() + ". " + files.getChapterName());
            // A like flag of 1 shows the red heart, and any other value shows the white one.
            // Setting the icon in both cases clears a recycled row's old icon.
            if(files.getIsLikedByMe() == 1){
                likeImageView.setImageResource(R.drawable.vector_heart_red);
            }else{
                likeImageView.setImageResource(R.drawable.vector_heart_white);
            }

            // Joining with "" turns the int counts into text. Passing the int alone to setText
            // would be read as a string resource id.
            likeCountText.setText("" + files.getLikesCount());
            viewCountText.setText("" + files.getViewsCount());
            // An exception while setting the book name is only printed, and the rest of the row
            // still binds.
            try {
                // A null or empty book name hides the label.
                if (files.getBookName() != null && !files.getBookName().equals("")) {
                    bookName.setText("Book: " + files.getBookName());
                    bookName.setVisibility(View.VISIBLE);
                } else {
                    bookName.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.daily_prayers);
            requestOptions.apply(RequestOptions.centerCropTransform());
            requestOptions.error(R.drawable.daily_prayers);
            // media type 1 is a photo, 2 a YouTube video
            if(files.getMediaType() == 1){
                // Loading with the application context ties the request to the app's lifetime
                // rather than to the host screen. Other media type values make no request, so the
                // ImageView keeps what it showed before.
                Glide.with(context.getApplicationContext())
                        .applyDefaultRequestOptions(requestOptions)
                        .load(files.getPhoto())
                        .into(chapterImage);
            }else if(files.getMediaType() == 2){
                Glide.with(context.getApplicationContext())
                        .applyDefaultRequestOptions(requestOptions)
                        .load(files.getYoutubeThumbnail())
                        .into(chapterImage);
            }

            // The anonymous listener captures this bind's chapter, so the tap reports the row
            // currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.addPdfFile(files.getChapterId(), files.getChapterName(),files.getIsLikedByMe(),files.getViewsCount(),files.getLikesCount(),files.getBookId());

                }
            });

        }
    }

    public void setLike(int like) {
    }
}
