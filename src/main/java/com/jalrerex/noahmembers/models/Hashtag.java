/*
 * Holds a titled tag with a count; count and title have setters, while id changes only through
 * same-package code or reflection.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class Hashtag implements Serializable {
    int count = 0;
    String title = "";
    int id = 0;

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
