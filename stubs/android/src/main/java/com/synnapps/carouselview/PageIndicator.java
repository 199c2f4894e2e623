// Stand-in for PageIndicator of carouselview (com.synnapps), which no registry serves.
// An indicator that follows a ViewPager's pages.
package com.synnapps.carouselview;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
