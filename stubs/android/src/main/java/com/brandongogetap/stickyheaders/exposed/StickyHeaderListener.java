// Stand-in for exposed.StickyHeaderListener of stickyheaders (com.brandongogetap), which no registry serves.
// Told when a header starts or stops being the one kept on top of the list.
package com.brandongogetap.stickyheaders.exposed;

import android.view.View;

public interface StickyHeaderListener {
    void headerAttached(View headerView, int adapterPosition);

    void headerDetached(View headerView, int adapterPosition);
}
