/*
 * Holds an id with two path strings, fullPath and path, that are set independently. Each field
 * starts at 0 or an empty string and passes through its getter and setter unchanged.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * The icon settings of a NoahDrive folder.
 */
public class FolderSettings implements Serializable {
    String fullPath = "";
    int id = 0;
    String path = "";

    public String getFullPath() {
        return fullPath;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
