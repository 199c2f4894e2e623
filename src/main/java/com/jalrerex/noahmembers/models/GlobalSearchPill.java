/*
 * Pairs an integer id with a display name; they default to 0 and empty, and each has one getter
 * and one setter.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A filter pill of the global search.
 */
public class GlobalSearchPill implements Serializable {
    int id = 0;
    String name = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
