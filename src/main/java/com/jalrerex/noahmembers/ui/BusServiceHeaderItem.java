/*
 * Makes a name-built bus-service model usable as a sticky list section header.
 */
package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

public class BusServiceHeaderItem extends com.jalrerex.noahmembers.models.BusService implements StickyHeader {

    public BusServiceHeaderItem(String name) {
        super(name);
    }

}
