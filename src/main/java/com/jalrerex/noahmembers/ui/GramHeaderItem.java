/*
 * Makes a LikeBy, built from a time string, usable as a sticky header row.
 */
package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.jalrerex.noahmembers.models.LikeBy;

public class GramHeaderItem extends LikeBy implements StickyHeader {
  public GramHeaderItem(String time) {
    super(time);
  }
}
