/*
 * Carries one sub-step record as mutable fields with plain accessors; every field has an explicit
 * default of 0 or the empty string, so a no-arg instance holds no null values.
 */
package com.jalrerex.noahmembers.models;

public class BibleSchoolSubStep {
    int id = 0;
String name = "";
int  component = 0;
int componentId = 0;
String verses = "";
/**
 * Stored as an int rather than a boolean, and the setter accepts any value, so nothing here
 * restricts it to 0 and 1.
 */
int isComplete = 0;
    public BibleSchoolSubStep() {

    }

    public int getComponent() {
        return component;
    }

    public int getComponentId() {
        return componentId;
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

    public String getVerses() {
        return verses;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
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

    public void setVerses(String verses) {
        this.verses = verses;
    }
}
