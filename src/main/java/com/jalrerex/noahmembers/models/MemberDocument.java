/*
 * Describes one stored document of a member: its id, the owning memberId, a title, an attachment
 * name and type code, and both a path and a url string, each with a getter and a setter.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A document the member uploaded (member/upload/documents).
 */
public class MemberDocument implements Serializable {
    String attachmentName = "";
    /**
     * An int code for the attachment kind; the class does not map values to kinds.
     */
    int attachmentType = 0;
    int id = 0;
    int memberId = 0;
    /**
     * path and url are independent fields, and setting one never updates the other.
     */
    String path = "";
    String title = "";
    String url = "";

    public String getAttachmentName() {
        return attachmentName;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public int getId() {
        return id;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
