/*
 * Backs a ViewPager with a list of ready-made views kept in insertion order; each page object is
 * the view itself, so isViewFromObject compares by identity. Views are added to or removed from
 * the container when the pager asks, and getItemPosition reports POSITION_NONE for a view no
 * longer in the list so the pager drops that page.
 */
package com.jalrerex.noahmembers.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class BibleStudyPagerAdapter extends PagerAdapter {

    private ArrayList<View> views = new ArrayList<>();

    /**
     * Appends at the end and returns the new page's index, so the third view added returns 2.
     */
    public int addView(View v) {
        return addView(v, views.size());
    }

    public int addView(View v, int position) {
        views.add(position, v);
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    public int getItemPosition(Object object) {
        int index = views.indexOf (object);
        if (index == -1)
            return POSITION_NONE;
        else
            return index;
    }

    public View getView(int position) {

        return views.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Detaching the adapter before the removal and attaching it again afterwards makes the pager
     * rebuild every page from the updated list. It returns the index it was given.
     */
    public int removeView(ViewPager pager, int position) {
        pager.setAdapter(null);
        views.remove(position);
        pager.setAdapter(this);

        return position;
    }

    /**
     * A view not held in the list gives index -1, which is then passed on as the position to
     * remove.
     */
    public int removeView(ViewPager pager, View view) {
        return removeView(pager, views.indexOf(view));
    }
}
