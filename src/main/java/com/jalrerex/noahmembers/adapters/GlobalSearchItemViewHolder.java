/*
 * Binds one search result row: its title and description, with each occurrence of the searched
 * text coloured blue, and a circle-cropped icon loaded through Glide. highlightText finds matches
 * in an accent-stripped, lowercased copy of the text but puts the spans on the original, so
 * accented text can match a plain query.
 */
package com.jalrerex.noahmembers.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.GlobalSearchItem;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import java.text.Normalizer;

public class GlobalSearchItemViewHolder extends ChildViewHolder {
    public static final String TAG = CheckListChildViewHolder.class.getSimpleName();
    ImageView searchItemIcon;
    TextView searchItemTitle, getSearchItemDescription;

    public GlobalSearchItemViewHolder(View itemView) {
        super(itemView);
        searchItemIcon = (ImageView) itemView.findViewById(R.id.search_item_icon);
        searchItemTitle = (TextView) itemView.findViewById(R.id.search_item_title);
        getSearchItemDescription = (TextView) itemView.findViewById(R.id.search_item_description);
    }
    /**
     * Returns originalText unchanged when search is null or empty or nothing matches. Only the
     * text is normalized, not the search, so a match needs the search already lowercase and
     * without accents. Example: "jo" in "José Jo" is looked for in "jose jo", is found at 0 and 5,
     * and spans 0–2 and 5–7 are coloured.
     */
    public static CharSequence highlightText(String search, String originalText) {

        if( search!= null  && !search.equalsIgnoreCase("") ) {
            // strip diacritics and lowercase the text before searching
            String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
            int start = normalizedText.indexOf(search);
            if(start < 0 ) {
                //not found, nothing to do
                return originalText;
            } else {
                // highlight each appearance in the original text
                // while searching in normalized text
                Spannable highlighted = new SpannableString(originalText);
                while( start >= 0 ) {
                    // Clamping to the original length keeps setSpan in range if normalizing and
                    // lowercasing made the copy longer than the original.
                    int spanStart = Math.min(start, originalText.length());
                    int spanEnd = Math.min(start + search.length(), originalText.length());
                    highlighted.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart, spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The next search starts after the end of the current match, so overlapping
                    // matches are skipped: "aa" in "aaa" is coloured only at 0–2.
                    start = normalizedText.indexOf(search, start + search.length());
                }
                return highlighted;
            }
        }else{
            return originalText;
        }
    }
    public void bind(GlobalSearchItem item, String searchedText) {
        String title = item.getTitle();
        String description = item.getDescription();
        searchItemTitle.setText(highlightText(searchedText, title));
        getSearchItemDescription.setText(highlightText(searchedText, description));

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.daily_prayers);
        requestOptions.apply(RequestOptions.circleCropTransform());
        requestOptions.error(R.drawable.daily_prayers);

        // The default drawable is loaded first. When the item's image string is non-empty, a
        // second load into the same view replaces that request.
        Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions).load(R.drawable.daily_prayers).into(searchItemIcon);
        if (!item.getImage().equals("")) {
            Glide.with(itemView.getContext()).setDefaultRequestOptions(requestOptions).load(item.getImage()).into(searchItemIcon);
        }
    }
}
