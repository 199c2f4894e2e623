/*
 * An Obituary built from a label string and marked through StickyHeader, so the sticky-header list
 * pins it as a header row.
 */
package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.jalrerex.noahmembers.models.Obituary;

public class ObituaryHeaderItem extends Obituary implements StickyHeader {
  ObituaryHeaderItem(String name) {
    super(name);
  }
}
