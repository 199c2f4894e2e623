// Stand-in for exposed.StickyHeader of stickyheaders (com.brandongogetap), which no registry serves.
// Marks the items of a StickyHeaderHandler's data that are headers.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
