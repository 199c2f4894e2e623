/*
 * Date header entry for task lists, marked StickyHeader for pinning.
 */
package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.jalrerex.noahmembers.models.TaskPage;

public class TaskManagerHeaderItem extends TaskPage implements StickyHeader{
  TaskManagerHeaderItem(String header) {
    super(header);
  }
}
