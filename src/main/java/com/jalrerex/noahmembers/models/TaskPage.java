/*
 * Models a task as a mutable, serializable bean holding core details, recurrence settings, audit
 * and approval data, related staff, labels and attachments, and display counts. Some relations are
 * stored twice, as a raw String (assignedStaff, labels, attachments) and as a typed list, and
 * nothing here copies one into the other, so callers that read both must set both. Accessors store
 * and return references unchanged, so a caller that mutates a returned list or Employee changes
 * this task. toString reports the core, recurrence, audit and approval fields but leaves some
 * members out.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization writes every non-static, non-transient field, including creatorInfo,
 * approverInfo and the three lists, so Employee, Label and the list objects must also be
 * serializable for writing to succeed, and without a declared serialVersionUID any field change
 * alters the computed stream id.
 */
public class TaskPage implements Serializable {
    /**
     * localId and id are separate keys with no initializer, so both start at 0.
     */
    int localId;
    int id;
    /**
     * These Strings have no initializer and start null, and toString prints a null field as the
     * text null.
     */
    String title;
    String description;
    String dueDate;
    String labels;
    String assignedStaff;

    /**
     * reminder is an int with no initializer, so a new task reads 0 for it.
     */
    int reminder;

    /**
     * RECURRENCE
     */
    int isRecurring;
    /**
     * Apart from repeatsEvery, which is explicitly 0, these recurrence fields have no initializer,
     * so a new task reads 0 or null for them.
     */
    int recurrencePattern;
    int recurrenceEndType;
    String recurrenceEndValue;
    int repeatsEvery = 0;
    String recurrenceDays;

    /**
     * The typed lists start null, not empty, so iterating the result of getAssignedStaffList,
     * getLabelList or getTaskAttachmentsList without a null check throws NullPointerException on a
     * task whose lists were never set.
     */
    List<Employee> assignedStaffList = null;
    List<Label> labelList = null;
    int createdBy;
    String createdAt;
    int updatedBy;
    String updatedAt;
    int archivedBy = 0;
    String archivedAt = "";
    String taskColor;
    int isApproved = 0;
    int approvedBy = 0;
    String attachments = "";
    int isCompleted = 0;
    int completedBy = 0;
    String completedOn = "";

    /**
     * These start as empty strings or 0, unlike the earlier audit fields, so a new task reads ""
     * for parentTask but null for createdAt.
     */
    String recurrenceFrom = "";
    int recurrenceCount = 0;
    String parentTask = "";
    String approvedOn = "";
    /**
     * Each task gets its own fresh Employee for creatorInfo and approverInfo, so their getters
     * return non-null until a caller passes null to the setter.
     */
    Employee  creatorInfo = new Employee();
    List<TaskAttachments> taskAttachmentsList = null;
    Employee approverInfo = new Employee();
    /**
     * These counts are stored, not derived: nothing here recomputes attachmentsCount from
     * taskAttachmentsList or any other count from related data, so each keeps whatever value was
     * last set.
     */
    int attachmentsCount = 0,commentsCount = 0,likesCount = 0,totalChecklistCount = 0,completedChecklistCount = 0;

    /**
     * Sets only dueDate and leaves every other field at its initializer, so title, description and
     * the other uninitialized Strings stay null.
     */
    public TaskPage(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Declaring the dueDate constructor removes Java's implicit no-arg constructor, so this one is
     * needed to create a task with no arguments.
     */
    public TaskPage() {

    }

    public int getApprovedBy() {
        return approvedBy;
    }

    public String getApprovedOn() {
        return approvedOn;
    }

    public Employee getApproverInfo() {
        return approverInfo;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getAssignedStaff() {
        return assignedStaff;
    }

    /**
     * Returns the live list reference, not a copy, so adding or removing items through it changes
     * this task.
     */
    public List<Employee> getAssignedStaffList() {
        return assignedStaffList;
    }

    public String getAttachments() {
        return attachments;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getCompletedBy() {
        return completedBy;
    }

    public int getCompletedChecklistCount() {
        return completedChecklistCount;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public Employee getCreatorInfo() {
        return creatorInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public int getId() {
        return id;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public int getIsRecurring() {
        return isRecurring;
    }

    public List<Label> getLabelList() {
        return labelList;
    }

    public String getLabels() {
        return labels;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getLocalId() {
        return localId;
    }

    public String getParentTask() {
        return parentTask;
    }

    public int getRecurrenceCount() {
        return recurrenceCount;
    }

    public String getRecurrenceDays() {
        return recurrenceDays;
    }

    public int getRecurrenceEndType() {
        return recurrenceEndType;
    }

    public String getRecurrenceEndValue() {
        return recurrenceEndValue;
    }

    public String getRecurrenceFrom() {
        return recurrenceFrom;
    }

    public int getRecurrencePattern() {
        return recurrencePattern;
    }

    public int getReminder() {
        return reminder;
    }

    public int getRepeatsEvery() {
        return repeatsEvery;
    }

    public List<TaskAttachments> getTaskAttachmentsList() {
        return taskAttachmentsList;
    }

    public String getTaskColor() {
        return taskColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalChecklistCount() {
        return totalChecklistCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setApprovedBy(int approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setApprovedOn(String approvedOn) {
        this.approvedOn = approvedOn;
    }

    public void setApproverInfo(Employee approverInfo) {
        this.approverInfo = approverInfo;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setAssignedStaff(String assignedStaff) {
        this.assignedStaff = assignedStaff;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up in this task.
     */
    public void setAssignedStaffList(List<Employee> assignedStaffList) {
        this.assignedStaffList = assignedStaffList;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsCount(int attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCompletedBy(int completedBy) {
        this.completedBy = completedBy;
    }

    public void setCompletedChecklistCount(int completedChecklistCount) {
        this.completedChecklistCount = completedChecklistCount;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatorInfo(Employee creatorInfo) {
        this.creatorInfo = creatorInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsRecurring(int isRecurring) {
        this.isRecurring = isRecurring;
    }

    public void setLabelList(List<Label> labelList) {
        this.labelList = labelList;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setParentTask(String parentTask) {
        this.parentTask = parentTask;
    }

    public void setRecurrenceCount(int recurrenceCount) {
        this.recurrenceCount = recurrenceCount;
    }

    public void setRecurrenceDays(String recurrenceDays) {
        this.recurrenceDays = recurrenceDays;
    }

    public void setRecurrenceEndType(int recurrenceEndType) {
        this.recurrenceEndType = recurrenceEndType;
    }

    public void setRecurrenceEndValue(String recurrenceEndValue) {
        this.recurrenceEndValue = recurrenceEndValue;
    }

    public void setRecurrenceFrom(String recurrenceFrom) {
        this.recurrenceFrom = recurrenceFrom;
    }

    public void setRecurrencePattern(int recurrencePattern) {
        this.recurrencePattern = recurrencePattern;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public void setRepeatsEvery(int repeatsEvery) {
        this.repeatsEvery = repeatsEvery;
    }

    public void setTaskAttachmentsList(List<TaskAttachments> taskAttachmentsList) {
        this.taskAttachmentsList = taskAttachmentsList;
    }

    public void setTaskColor(String taskColor) {
        this.taskColor = taskColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalChecklistCount(int totalChecklistCount) {
        this.totalChecklistCount = totalChecklistCount;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, wrapping String fields in single quotes and
        // printing lists through their own toString, with null fields shown as null. taskColor,
        // creatorInfo, approverInfo, taskAttachmentsList and the five count fields are left out,
        // so they never appear in this output.
        return "TaskPage{" +
                "localId=" + localId +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", labels='" + labels + '\'' +
                ", assignedStaff='" + assignedStaff + '\'' +
                ", reminder=" + reminder +
                ", isRecurring=" + isRecurring +
                ", recurrencePattern=" + recurrencePattern +
                ", recurrenceEndType=" + recurrenceEndType +
                ", recurrenceEndValue='" + recurrenceEndValue + '\'' +
                ", repeatsEvery=" + repeatsEvery +
                ", recurrenceDays='" + recurrenceDays + '\'' +
                ", assignedStaffList=" + assignedStaffList +
                ", labelList=" + labelList +
                ", createdBy=" + createdBy +
                ", createdAt='" + createdAt + '\'' +
                ", updatedBy=" + updatedBy +
                ", updatedAt='" + updatedAt + '\'' +
                ", archivedBy=" + archivedBy +
                ", archivedAt='" + archivedAt + '\'' +
                ", isApproved=" + isApproved +
                ", approvedBy=" + approvedBy +
                ", attachments='" + attachments + '\'' +
                ", isCompleted=" + isCompleted +
                ", completedBy=" + completedBy +
                ", completedOn='" + completedOn + '\'' +
                ", recurrenceFrom='" + recurrenceFrom + '\'' +
                ", recurrenceCount=" + recurrenceCount +
                ", parentTask='" + parentTask + '\'' +
                ", approvedOn='" + approvedOn + '\'' +
                '}';
    }
}
