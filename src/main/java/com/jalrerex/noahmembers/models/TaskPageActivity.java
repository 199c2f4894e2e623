/*
 * Holds one activity entry for a task, made of two ids, a performed-date string, a photo string
 * and display text, all private and reached from outside only through the accessors.
 */
package com.jalrerex.noahmembers.models;

public class TaskPageActivity {
    private int id, taskId;
    private String operationPerformedDate,photo;
    private String displayText;

    public TaskPageActivity() {

    }

    /**
     * Fills only operationPerformedDate, so photo and displayText stay null and both ints stay 0.
     */
    public TaskPageActivity(String operationPerformedDate) {
        this.operationPerformedDate = operationPerformedDate;
    }

    public String getDisplayText() {
        return displayText;
    }
    public int getId() {
        return id;
    }
    public String getOperationPerformedDate() {
        return operationPerformedDate;
    }
    public String getPhoto() {
        return photo;
    }
    public int getTaskId() {
        return taskId;
    }
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
    public void setOperationPerformedDate(String operationPerformedDate) {
        this.operationPerformedDate = operationPerformedDate;
    }
    public void setPhoto(String photo) {
        this.photo = photo;
    }
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
