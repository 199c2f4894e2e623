// Stand-in for ImageClickListener of carouselview (com.synnapps), which no registry serves.
// Told which page was tapped.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
