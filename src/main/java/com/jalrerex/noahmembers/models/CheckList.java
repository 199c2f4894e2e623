/*
 * Models a checklist that an expandable RecyclerView adapter can show as a collapsible group, with
 * its items as the children. getCheckListItems and getChildList both return the same
 * checkListItems reference, and setCheckListItems replaces it wholesale, so the list is shared
 * with whoever supplied it. That list must be set, through setCheckListItems or the
 * package-private constructor, before getChildList is called, because that method reads its size.
 */
package com.jalrerex.noahmembers.models;

import android.util.Log;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * Parent holding a list of CheckListItem children through getChildList and isInitiallyExpanded
 * from Parent. Unlike most models here, its Strings start as null, not "".
 */
public class CheckList implements Parent<CheckListItem> {
    /**
     * These ints read 0 until set; itemsCount and completeCount are stored values, not computed
     * from checkListItems, so the caller must keep them in step with the list.
     */
    int checkListId
            , createdBy, archivedBy, updatedBy, taskId, ministryId, isArchived, order, itemsCount;
    /**
     * checkListItemId and checkListItemTitle are stored on the parent next to the checklist's own
     * id and title; setting them does not change any CheckListItem in the list.
     */
    String checkListTitle, checkListItemTitle, createdOn, archivedOn, updatedOn;
    int checkListItemId;
    int completeCount = 0;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getCheckListId() {
        return checkListId;
    }

    public int getCheckListItemId() {
        return checkListItemId;
    }

    public String getCheckListItemTitle() {
        return checkListItemTitle;
    }

    public List<CheckListItem> getCheckListItems() {
        return checkListItems;
    }

    public String getCheckListTitle() {
        return checkListTitle;
    }

    @Override
    public List<CheckListItem> getChildList() {
        // Logs the child count at debug level every time the adapter asks for the children.
        Log.d("model:", "getChildList: " + checkListItems.size());
        return checkListItems;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getOrder() {
        return order;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Returning false makes every checklist start collapsed, whatever it contains.
        return false;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setCheckListId(int checkListId) {
        this.checkListId = checkListId;
    }

    public void setCheckListItemId(int checkListItemId) {
        this.checkListItemId = checkListItemId;
    }

    public void setCheckListItemTitle(String checkListItemTitle) {
        this.checkListItemTitle = checkListItemTitle;
    }

    public void setCheckListItems(List<CheckListItem> checkListItems) {
        this.checkListItems = checkListItems;
    }

    public void setCheckListTitle(String checkListTitle) {
        this.checkListTitle = checkListTitle;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    List<CheckListItem> checkListItems;

    /**
     * Package-private, so only code in this package can build a CheckList with its items in one
     * step; all other fields keep their defaults.
     */
    CheckList(String checkListID, List<CheckListItem> items) {
        checkListItems = items;
    }

    public CheckList() {
    }
}
