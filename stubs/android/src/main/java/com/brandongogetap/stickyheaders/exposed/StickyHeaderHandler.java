// Stand-in for exposed.StickyHeaderHandler of stickyheaders (com.brandongogetap), which no registry serves.
// Implemented by the adapter: its data, position for position, where the StickyHeader items are the headers.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
