/*
 * Describes one stored photo or media item as a serializable mutable bean. It holds the id and
 * ministry, type, name, byte size and several URLs, extension, creation date, archive flag,
 * numeric and text month and year, location id and name, and a key, a count and a photo URL. Each
 * getter returns its field and each setter replaces it without checks; the class has no other
 * methods.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * Serializable, and its fields are only primitives and Strings, both of which Java serialization
 * handles directly.
 */
public class NoahPhoto implements Serializable {
    /**
     * id has no initializer and so starts at Java's default of 0; every String field starts empty
     * rather than null.
     */
    int id;
    int ministryId = 0;
    String type = "";
    String name = "";
    /**
     * size is a long, like NoahDrive.size, so byte counts above Integer.MAX_VALUE fit.
     */
    long size = 0;
    String url = "";
    String fullUrl = "";
    String thumbUrl = "";
    String downloadUrl = "";
    String extension = "";
    String createdOn = "";
    int isArchived = 0;
    /**
     * month and year are kept apart from monthStr and yearStr. setMonth(3) leaves monthStr
     * unchanged, so callers set both forms themselves.
     */
    int month = 0;
    int year = 0;
    /**
     * geoLocationId and locationName are also independent, so a nonzero id can sit beside an empty
     * name.
     */
    int geoLocationId = 0;
    String locationName = "";
    String monthStr = "";
    String yearStr = "";
    String key = "";
    int count = 0;
    /**
     * photoUrl is separate from url, fullUrl, thumbUrl and downloadUrl, and no setter copies one
     * into another.
     */
    String photoUrl = "";

    public int getCount() {
        return count;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExtension() {
        return extension;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public int getGeoLocationId() {
        return geoLocationId;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public String getKey() {
        return key;
    }

    public String getLocationName() {
        return locationName;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public long getSize() {
        return size;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getYear() {
        return year;
    }

    public String getYearStr() {
        return yearStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public void setGeoLocationId(int geoLocationId) {
        this.geoLocationId = geoLocationId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }
}
