package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.e.a;

public class BusServiceHeaderItem extends com.jalrerex.noahmembers.models.BusService implements a {

    public BusServiceHeaderItem(String name) {
        super(name);
    }

}
