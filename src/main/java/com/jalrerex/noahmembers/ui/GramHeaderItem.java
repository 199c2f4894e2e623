package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.e.a;
import com.jalrerex.noahmembers.models.LikeBy;

/**
 * Adds no state of its own; the time string goes straight to LikeBy's constructor.
 */
public class GramHeaderItem extends LikeBy implements a {
  public GramHeaderItem(String time) {
    super(time);
  }
}
