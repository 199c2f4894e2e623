/*
 * Groups photos under one month and year as a parent row for the expandable recycler view library.
 * The adapter reads the children from getChildList and shows the row collapsed at first, while
 * callers fill month, year and the photo lists through the setters.
 */
package com.jalrerex.noahmembers.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class NoahPhotosNewModel implements Parent<NoahPhoto> {
    private static final String TAG = "NoahPhotosNewModel";
    String month = "";
    String year = "";
    /**
     * Stays null until setNoahPhotos is called; getChildList returns this same reference.
     */
    List<NoahPhoto> noahPhotos = null;
    /**
     * Not read by getChildList, so the child rows come only from noahPhotos.
     */
    List<List<NoahPhoto>> noahPhotosList = null;

    @Override
    public List<NoahPhoto> getChildList() {
        return this.noahPhotos;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<NoahPhoto> getNoahPhotos() {
        return noahPhotos;
    }

    public void setNoahPhotos(List<NoahPhoto> noahPhotos) {
        this.noahPhotos = noahPhotos;
    }

    public List<List<NoahPhoto>> getNoahPhotosList() {
        return noahPhotosList;
    }

    public void setNoahPhotosList(List<List<NoahPhoto>> noahPhotosList) {
        this.noahPhotosList = noahPhotosList;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
