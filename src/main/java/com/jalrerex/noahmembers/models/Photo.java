/*
 * Holds one media attachment record: ids for ministry, component, element, creator and member,
 * plus a path, dimensions and two video strings, all as plain fields with getters and setters. It
 * is Serializable, so instances can be written with Java object serialization, and toString prints
 * a short summary.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class Photo implements Serializable {
    int id = 0;
    int ministryId = 0;
    int component = 0;
    int elementId = 0;
    String path = "";
    int creator = 0;
    int memberId = 0;
    int count = 0;
    /**
     * An int code; no range is checked, so any value set is kept.
     */
    int attachmentType = 0;
    /**
     * height and width start at 0, so a record without size data reports 0 by 0; code that divides
     * by them must check for zero first.
     */
    int height = 0;
    int width = 0;
    /**
     * Empty text by default; videoThumbnail and videoId stay empty unless setVideoThumbnail or
     * setVideoId is called.
     */
    String videoThumbnail = "";
    String videoId = "";

    public int getAttachmentType() {
        return attachmentType;
    }

    public int getComponent() {
        return component;
    }

    public int getCount() {
        return count;
    }

    public int getCreator() {
        return creator;
    }

    public int getElementId() {
        return elementId;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPath() {
        return path;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints only id, ministryId, component, elementId, path and creator, with path in quotes;
        // the other seven fields are left out, for example Photo{id=1, ministryId=2, component=0,
        // elementId=5, path='a.jpg', creator=3}.
        return "Photo{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", component=" + component +
                ", elementId=" + elementId +
                ", path='" + path + '\'' +
                ", creator=" + creator +
                '}';
    }
}
