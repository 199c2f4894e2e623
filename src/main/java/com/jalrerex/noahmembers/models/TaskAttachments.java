/*
 * Holds one task attachment's id, flag, name, mobile-number string, path and location string, each
 * exposed through a plain getter and setter, with every String starting empty and both ints at 0.
 */
package com.jalrerex.noahmembers.models;

/**
 * Without a declared serialVersionUID the serialization id is computed from the class shape, so
 * adding or removing fields breaks reading instances written earlier.
 */
public class TaskAttachments implements java.io.Serializable {
    int id = 0, attachmentFlag = 0;
    String name = "",mobNo = "",path="",locationObj="";

    public TaskAttachments() {
    }

    public int getAttachmentFlag() {
        return attachmentFlag;
    }

    public int getId() {
        return id;
    }

    public String getLocationObj() {
        return locationObj;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setAttachmentFlag(int attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationObj(String locationObj) {
        this.locationObj = locationObj;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
