/*
 * Shows a mixed RecyclerView of category cards and video cards built from EBookCategory entries,
 * choosing the row layout from each entry's type. Type 1 entries bind their category and open it
 * on tap, type 2 entries bind their book as a video card and open that on tap, and every other
 * type gets an empty placeholder view. The host context must implement OnCallBack to receive both
 * kinds of tap. The per-category map is read from Database when the adapter is built, and update
 * replaces the entry list and rebinds every row.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.helpers.CommonHelper;
import com.jalrerex.noahmembers.helpers.Database;
import com.jalrerex.noahmembers.models.BooksCategory;
import com.jalrerex.noahmembers.models.Categories;
import com.jalrerex.noahmembers.models.EBookCategory;
import com.jalrerex.noahmembers.models.EBooks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BooksCategoryAdapter extends RecyclerView.Adapter  {

    private static final String TAG = BooksCategoryAdapter.class.getSimpleName();
    int isFeatured = 0;

    Context context;
    Categories category = new Categories();
    OnCallBack callback;
    ArrayList<EBookCategory> bookCategoryArrayList;
    private ArrayList<EBookCategory> bookCategories;
    Gson gson = new Gson();
    /**
     * Replaced in the constructor by the map Database.getVideosPerCategory returns, so this empty
     * HashMap is only a starting value.
     */
    Map<Integer, Integer> booksPerCategory = new HashMap<>();

    public interface OnCallBack{
        public void openContentCategory(int categoryId);
        public void openContentVideo(int contentId);
    }

    /**
     * Database.initiate runs before the per-category map is read, and the callback check comes
     * last, so a host without OnCallBack still triggers that read before the RuntimeException is
     * thrown.
     */
    public BooksCategoryAdapter(Context context, ArrayList<EBookCategory> bookCategoryArrayList, int isFeatured) {

        this.context = context;
        this.bookCategoryArrayList = bookCategoryArrayList;
        this.isFeatured = isFeatured;

        Database.initiate(context);
        this.booksPerCategory =  Database.getVideosPerCategory();
        if (context instanceof OnCallBack) {
            callback = (OnCallBack)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getItemCount() {
        // Logs the size each time the RecyclerView asks for the count, which happens often during
        // layout.
        Log.d(TAG, "getItemCount: "+bookCategoryArrayList.size());
        return bookCategoryArrayList.size();
    }

    /**
     * Types 1, 2 and 3 pass straight through as the view type and anything else becomes -1;
     * onCreateViewHolder only builds real cards for 1 and 2, so type 3 and -1 both get the
     * placeholder.
     */
    public int getItemViewType(int position) {

        switch (bookCategoryArrayList.get(position).getType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return -1;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final EBookCategory bookCategoryObject = bookCategoryArrayList.get(position);

        // Only types 1 and 2 are bound here; a type 3 or other entry keeps the empty placeholder
        // view built for it.
        if (bookCategoryObject != null) {
            switch (bookCategoryObject.getType()) {
                case 1:
                    // The cast holds because getItemViewType returned 1 for this entry, so
                    // onCreateViewHolder built a CategoryViewHolder; the video cast below relies
                    // on type 2 in the same way.
                    CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                    categoryHolder.bind(bookCategoryObject.geteBookCategory(),position);
                    // A new listener is set on each bind and reads the id from the captured entry
                    // when tapped, so a recycled row never opens its previous item.
                    categoryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.openContentCategory(bookCategoryObject.geteBookCategory().getId());
                        }
                    });
                    break;
                case 2:
                    VideoViewHolder itemHolder = (VideoViewHolder) holder;
                    itemHolder.bind(bookCategoryObject.geteBooks(),position);
                    itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callback.openContentVideo(bookCategoryObject.geteBooks().getId());
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                // Inflating with a null parent means the card's root layout parameters from XML
                // are not applied, and the RecyclerView supplies default ones.
                view = LayoutInflater.from(context).inflate(R.layout.books_category_card, null);
                return new CategoryViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.video_card, null);
                return new VideoViewHolder(view);
            default:
                // Any other view type gets a bare View wrapped in an anonymous holder, because
                // RecyclerView.ViewHolder is abstract and must be subclassed.
                return new RecyclerView.ViewHolder(new View(context)){};
        }

    }

    /**
     * Keeps the given list itself rather than a copy, then rebinds all rows.
     */
    public void update(ArrayList<EBookCategory> eventLessonList){

        this.bookCategoryArrayList = eventLessonList;
        notifyDataSetChanged();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description,views,uploadedOn,time;
        public ImageView thumbImage;
        public TextView featured,likesVal,commentsVal;

        public VideoViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.title);
            description = (TextView)view.findViewById(R.id.description);
            time = (TextView) view.findViewById(R.id.type);
            featured = (TextView)view.findViewById(R.id.status);
            thumbImage = (ImageView) view.findViewById(R.id.book_image);
            uploadedOn = view.findViewById(R.id.uploaded_on);
            views = view.findViewById(R.id.views);
            commentsVal = view.findViewById(R.id.video_commentVal);
            likesVal = view.findViewById(R.id.likes);
        }

        /**
         * An empty description is cleared and collapsed so the card leaves no gap; a non-empty one
         * is set and made visible again, since a recycled row may have hidden it.
         */
        public void bind(EBooks video, int position) {

            title.setText(video.getName());
            if (video.getDescription().equals("")) {
                description.setText("");
                description.setVisibility(View.GONE);
            } else {

                description.setText(video.getDescription());
                description.setVisibility(View.VISIBLE);
            }
            time.setVisibility(View.VISIBLE);

            // Any exception from formatting the creation date is printed and swallowed, and the
            // row keeps whatever date text it had before.
            try {
                uploadedOn.setText(CommonHelper.formatInboxDateTime(video.getCreatedOn()));
            }
            catch (Exception e){
                e.printStackTrace();
            }
            views.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.youtube);
            options.apply(RequestOptions.fitCenterTransform());
            options.error(R.drawable.youtube);

        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView categoryImage;
        public TextView booksCount;

        public CategoryViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.title);
            categoryImage = (ImageView) view.findViewById(R.id.category_image);
            description = (TextView)view.findViewById(R.id.description);
            booksCount = (TextView)view.findViewById(R.id.books_count);
        }

        /**
         * An empty description collapses the same way as on video cards, the count becomes
         * singular or plural text, and an empty photo string hides the image rather than showing a
         * placeholder.
         */
        public void bind(BooksCategory category, int position) {

            title.setText(category.getTitle());

            if (category.getDescription().equals("")) {
                description.setText("");
                description.setVisibility(View.GONE);
            } else {

                description.setText(category.getDescription());
                description.setVisibility(View.VISIBLE);
            }

            // A count of 1 gives "1 Video", and 4 gives "4 Videos". For zero or fewer, the text
            // is cleared.
            if (category.getBookCount() > 0) {
                if (category.getBookCount() == 1) {
                    booksCount.setText("1 Video");
                } else {
                    booksCount.setText(category.getBookCount() + " Videos");
                }
                booksCount.setVisibility(View.VISIBLE);
            } else {
                booksCount.setText("");
            }

            // Glide loads the photo with the adapter's context, and the view is made visible again
            // in case a recycled row had hidden it.
            if (!category.getPhoto().equals("")) {

                Glide.with(context).load(category.getPhoto()).into(categoryImage);
                categoryImage.setVisibility(View.VISIBLE);
            } else {
                categoryImage.setVisibility(View.GONE);
            }



        }
    }

}
