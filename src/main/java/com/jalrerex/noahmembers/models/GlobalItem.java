/*
 * Holds one selectable entry as plain fields with getters and setters. Every String starts empty
 * and checked starts false, so a new instance reads as an unchecked entry with blank text rather
 * than nulls.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * One entry of a picker list: id, label and whether it is checked.
 */
public class GlobalItem implements Serializable {
    /**
     * Package-private like the other fields, so code in this package can flip it directly without
     * calling setChecked.
     */
    boolean checked = false;
    String color = "";
    String eventTime = "";
    String id = "";
    String mobNo = "";
    String name = "";

    public String getColor() {
        return color;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getId() {
        return id;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
