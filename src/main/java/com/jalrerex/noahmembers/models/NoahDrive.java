/*
 * Describes one stored item, marked by an isFile flag, as a serializable mutable bean. It holds
 * ids and a parent id, name, path and URLs, a byte size and extension, chunked-upload progress
 * (totalChunks, currentChunks, eTag, uploadKey, uploadId), audit values, and attached data such as
 * folder settings, staff and child items. Objects come from either the no-argument constructor or
 * the name-and-size one and are then filled through setters that store values with no checks.
 * Getters hand back the stored references, so a returned list or map is the same object this
 * NoahDrive holds.
 */
package com.jalrerex.noahmembers.models;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NoahDrive implements Serializable{
    /**
     * id has no initializer, so it takes Java's default of 0, the same starting value as the other
     * int fields.
     */
    int id;
    int vimeoId= 0;
    int ministryId= 0;
    int parentId= 0;
    String name= "";
    int isFile= 0;
    String virtualPath= "";
    String url= "";
    long size= 0L;
    String extension= "";
    String fullUrl= "";
    String thumbUrl= "";
    int createdBy= 0;
    String createdOn= "";
    int updatedBy= 0;
    String updatedOn= "";
    int isArchived= 0;
    String archivedOn= "";
    /**
     * totalChunks and currentChunks are independent ints; nothing here keeps currentChunks at or
     * below totalChunks.
     */
    int totalChunks= 0;
    int currentChunks= 0;
    String eTag= "";
    String uploadKey= "";
    String uploadId= "";
    /**
     * These object-typed fields start as null, unlike the string fields, which start empty.
     * Readers must null-check folderSettings, staffInfo, fileInfo and both employee lists.
     */
    FolderSettings folderSettings;
    Map<Integer, JsonObject> staffInfo;

    /**
     * Each entry is itself a NoahDrive with its own fileInfo, so the structure can nest to any
     * depth.
     */
    List<NoahDrive> fileInfo;

    List<Employee> employeeList;
    List<Employee> connectedStaff;
    /**
     * The attachment counts are longs but attachmentFileSize is a String, so that size is held as
     * text and cannot be compared numerically with size.
     */
    long attachmentFolderCount=0l;
    long attachmentFileCount=0l;
    String attachmentFileSize="";



    /**
     * Builds an entry from only a name and a byte size. For example, new NoahDrive("docs", 2048L)
     * gives name "docs" and size 2048, with every other field at its declared default.
     */
    public NoahDrive(String key, long longValue){
        this.name=key;
        this.size=longValue;
    }
    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public long getAttachmentFileCount() {
        return attachmentFileCount;
    }

    public String getAttachmentFileSize() {
        return attachmentFileSize;
    }

    public long getAttachmentFolderCount() {
        return attachmentFolderCount;
    }

    /**
     * attachmentSize is an int while size is a long, so values above Integer.MAX_VALUE fit only in
     * size.
     */
    public int getAttachmentSize() {
        return attachmentSize;
    }

    public String getBreadCrum() {
        return breadCrum;
    }

    public List<Employee> getConnectedStaff() {
        return connectedStaff;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getCurrentChunks() {
        return currentChunks;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this object's children.
     */
    public List<NoahDrive> getFileInfo() {
        return fileInfo;
    }

    public FolderSettings getFolderSettings() {
        return folderSettings;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsFile() {
        return isFile;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public long getSize() {
        return size;
    }

    public Map<Integer, JsonObject> getStaffInfo() {
        return staffInfo;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getTotalChunks() {
        return totalChunks;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public String getUrl() {
        return url;
    }

    public int getVimeoId() {
        return vimeoId;
    }

    public String getVirtualPath() {
        return virtualPath;
    }

    public String geteTag() {
        return eTag;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setAttachmentFileCount(long attachmentFileCount) {
        this.attachmentFileCount = attachmentFileCount;
    }

    public void setAttachmentFileSize(String attachmentFileSize) {
        this.attachmentFileSize = attachmentFileSize;
    }

    public void setAttachmentFolderCount(long attachmentFolderCount) {
        this.attachmentFolderCount = attachmentFolderCount;
    }

    public void setAttachmentSize(int attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public void setBreadCrum(String breadCrum) {
        this.breadCrum = breadCrum;
    }

    public void setConnectedStaff(List<Employee> connectedStaff) {
        this.connectedStaff = connectedStaff;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCurrentChunks(int currentChunks) {
        this.currentChunks = currentChunks;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileInfo(List<NoahDrive> fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFolderSettings(FolderSettings folderSettings) {
        this.folderSettings = folderSettings;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsFile(int isFile) {
        this.isFile = isFile;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSize(long size) {
        this.size = size;
    }
    /**
     * Overload for a boxed Long. A call with a primitive such as setSize(5) binds to setSize(long)
     * through widening, which Java prefers over boxing, so only a Long reference selects this
     * overload. A null Long throws NullPointerException when it is unboxed into size.
     */
    public void setSize(Long size) {
        this.size = size;
    }


    public void setStaffInfo(Map<Integer, JsonObject> staffInfo) {
        this.staffInfo = staffInfo;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTotalChunks(int totalChunks) {
        this.totalChunks = totalChunks;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVimeoId(int vimeoId) {
        this.vimeoId = vimeoId;
    }

    public void setVirtualPath(String virtualPath) {
        this.virtualPath = virtualPath;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    /**
     * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
     * explicit empty constructor is what lets code write new NoahDrive().
     */
    public NoahDrive() {
    }

    /**
     * Declared after the methods but still initialized at construction, before either constructor
     * body runs, so getBreadCrum starts as an empty string and getArchivedBy as 0.
     */
    int archivedBy=0;
    String breadCrum="";
    int attachmentSize=0;








}
