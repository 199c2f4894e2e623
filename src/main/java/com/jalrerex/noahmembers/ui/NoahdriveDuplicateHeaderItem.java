package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.jalrerex.noahmembers.models.NoahDrive;

/**
 * A group row in the duplicate report. It implements the StickyHeader interface so the sticky
 * layout manager pins it while its rows scroll.
 */
public class NoahdriveDuplicateHeaderItem extends NoahDrive implements StickyHeader {
    /**
     * Instantiates a new Noahdrive duplicate header item.
     *
     * @param name the name
     * @param size the size
     */
    NoahdriveDuplicateHeaderItem(String name, long size) {
        // Carries only the group's name and size.
        super(name, size);
    }
}
