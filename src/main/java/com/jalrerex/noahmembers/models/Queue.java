/*
 * Describes one queued request as a mutable record: its source, the endpoint, method and params to
 * send, whether it is a file upload or paused, its ministry, a failure count and a creation time.
 * Unlike the other models, its fields are private, so all access goes through the getters and
 * setters, which store values unchanged.
 */
package com.jalrerex.noahmembers.models;

public class Queue {
    private int id = 0;
    /**
     * source, endpoint, method and params start as null, and sourceId as 0, until their setters
     * run.
     */
    private String source;
    private int sourceId;
    private String endpoint;
    private String method;
    private String params;
    private int isFileUpload = 0;
    /**
     * isFileUpload and isPaused are int flags starting at 0 and accept any integer.
     */
    private int isPaused = 0;
    private int ministryId = 0;
    /**
     * Only replaced whole by setFailedCount; counting another failure means reading it, adding one
     * and writing it back.
     */
    private int failedCount = 0;
    /**
     * A long starting at 0; nothing here sets it from a clock.
     */
    private long created = 0;

    public long getCreated() {
        return created;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getId() {
        return id;
    }

    public int getIsFileUpload() {
        return isFileUpload;
    }

    public int getIsPaused() {
        return isPaused;
    }

    public String getMethod() {
        return method;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getParams() {
        return params;
    }

    public String getSource() {
        return source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFileUpload(int isFileUpload) {
        this.isFileUpload = isFileUpload;
    }

    public void setIsPaused(int isPaused) {
        this.isPaused = isPaused;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
