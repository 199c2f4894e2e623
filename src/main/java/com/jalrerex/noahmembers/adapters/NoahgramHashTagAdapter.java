/*
 * Supplies hashtag suggestions for a text field: the Filter matches the typed text against the
 * full tag list, and the adapter shows only the matching subset. getCount, getItem, getItemId and
 * getView all read suggestions, which starts empty, so nothing shows until a filter pass publishes
 * its results. Tapping a row passes the tag's title to the host Context, which must implement
 * OnCallback.
 */
package com.jalrerex.noahmembers.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Hashtag;

import java.util.ArrayList;
import java.util.List;

public class NoahgramHashTagAdapter extends BaseAdapter implements Filterable {

    /**
     * Full source list, kept by reference; the filter reads it and never changes it.
     */
    List<Hashtag> list;
    /**
     * Current matches shown by the adapter; each publishResults replaces the whole list.
     */
    ArrayList<Hashtag> suggestions = new ArrayList<>();
    private Filter filter = new CustomFilter();
    LayoutInflater inflater;
    private Context context;

    public interface OnCallback {
        void setTag(String title);
    }

    OnCallback callback;

    public NoahgramHashTagAdapter(Context context, List<Hashtag> arrList) {
        this.context = context;
        this.list = arrList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (context instanceof OnCallback) {
            callback = (OnCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return suggestions.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = null;
        Cell cell;
        final Hashtag hashtag = suggestions.get(position);
        // A row is inflated only when there is no view to recycle; the Cell stored as the row's
        // tag keeps both TextViews, so recycled rows skip findViewById.
        if (convertView == null) {
            cell = new Cell();
            rowView = inflater.inflate(R.layout.noahgram_hashtag_adapter_card, null);

            cell.textView = (TextView) rowView.findViewById(R.id.title);
            cell.count = (TextView) rowView.findViewById(R.id.tag_count);
            rowView.setTag(cell);

        } else {
            rowView = convertView;
            cell = (Cell) convertView.getTag();
        }

        Log.d("aa", "str: " + hashtag);
        cell.textView.setText(hashtag.getTitle());
        // Concatenation turns the count into a String before it is passed to setText.
        cell.count.setText("" + hashtag.getCount());
        // A new listener is set on every bind, so a recycled row reports the tag it shows now, not
        // the one it showed first.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setTag(hashtag.getTitle());
            }
        });
        return rowView;
    }

    private class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Each pass fills a new list off the UI thread; publishResults shows it.
            ArrayList<Hashtag> found = new ArrayList<>();
            Log.d("FILTERRES", list.size() + ", " + constraint);
            // A null constraint gives an empty result. Matching is a case-insensitive substring
            // test, so typing "Pray" matches the title "dailyprayer".
            if (list != null && constraint != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getTitle().toLowerCase()
                            .contains(constraint.toString().toLowerCase()))
                        found.add(list.get(i));
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = found;
            filterResults.count = found.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread, so the list swap and the notify that follows happen together
            // with respect to the view.
            suggestions = (ArrayList<Hashtag>) results.values;
            // With zero matches the data set is invalidated instead of changed, which tells the
            // attached view that the adapter has no valid data to show.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

    static class Cell {
        public TextView textView;
        public TextView count;
    }

}
