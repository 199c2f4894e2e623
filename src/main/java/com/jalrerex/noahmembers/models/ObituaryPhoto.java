/*
 * Holds one obituary photo's path and id, defaulting to "" and 0, and is Serializable.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A photo attached to an obituary.
 */
public class ObituaryPhoto implements Serializable {
    String path = "";
    int id = 0;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
