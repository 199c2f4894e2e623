/*
 * Date header entry for the activity feed, marked StickyHeader so the sticky layout pins it.
 */
package com.jalrerex.noahmembers.ui;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.jalrerex.noahmembers.models.TaskPageActivity;

public class TaskManagerActivityHeader extends TaskPageActivity implements StickyHeader{
  public TaskManagerActivityHeader(String operationPerformedDate) {
    super(operationPerformedDate);
  }
}
