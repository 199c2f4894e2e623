/*
 * Holds one calendar entry: an id, a name, a display date and a raw date, plus several int
 * counters and flags, all exposed through plain accessors.
 */
package com.jalrerex.noahmembers.models;

public class BibleCalendar {
    int id=0;
    String name = "";
    String date = "";
    /**
     * date and rawDate are separate strings with no link between them here, so setting one leaves
     * the other unchanged.
     */
    String rawDate = "";
    int selected =0;
    int isComplete =0;
    /**
     * canRead is the only field that starts at 1; the other ints start at 0 and the strings start
     * empty.
     */
    int canRead =1;
    int count =0;

    public int getCanRead() {
        return canRead;
    }

    public int getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public String getName() {
        return name;
    }

    public String getRawDate() {
        return rawDate;
    }

    public int getSelected() {
        return selected;
    }

    public void setCanRead(int canRead) {
        this.canRead = canRead;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRawDate(String rawDate) {
        this.rawDate = rawDate;
    }

    /**
     * The setters store any int without range checks, including values other than 0 and 1.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
