/*
 * Adapts a list of Praises for an AdapterView, drawing each as a swipe_card with the praise text
 * and a verse field. The verse field shows the layout's initial text until it is tapped. getView
 * inflates through the Activity's LayoutInflater, so the constructor's Context must be an Activity
 * for that cast to succeed. getItemId returns the praise's own id, and update replaces the list
 * and notifies the view.
 */
package com.jalrerex.noahmembers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.models.Praises;

import java.util.ArrayList;
import java.util.List;

public class PraisesAdapter extends BaseAdapter {

    List<Praises> praises = new ArrayList<>();
    Context context;

    public PraisesAdapter (Context context, List<Praises> praises){
        this.praises = praises;
        this.context = context;
    }
    @Override
    public int getCount() {
        return praises.size();
    }

    @Override
    public Object getItem(int position) {
        return praises.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Returns the model's id rather than the position.
        return praises.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        View v = convertView;

        try {

            // A reused convertView skips inflation; its verse text is reset to the inflated text below.
            if (v == null) {
                LayoutInflater vi = ((Activity)context).getLayoutInflater();
                v = vi.inflate(R.layout.swipe_card, null, false);
                TextView inflatedVerse = (TextView) v.findViewById(R.id.textViewCard_verse);
                // The tag keeps the layout's initial verse text as a CharSequence, which the cast
                // at the reset below relies on.
                inflatedVerse.setTag(inflatedVerse.getText());
            }

            Praises praise = praises.get(position);


                ((TextView) v.findViewById(R.id.textViewCard)).setText(praises.get(position).getPraise().toString());

                final TextView verseText = (TextView) v.findViewById(R.id.textViewCard_verse);
                verseText.setText((CharSequence) verseText.getTag());

                // Reveal the verse only when the card is tapped
                verseText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list field at tap time, so after update it shows the verse at
                        // this index in the new list.
                        verseText.setText(praises.get(position).getVerse().toString());
                    }
                });
            } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return v;
    }

    public void update(List<Praises> praises) {
        this.praises = praises;
        notifyDataSetChanged();
    }
}
