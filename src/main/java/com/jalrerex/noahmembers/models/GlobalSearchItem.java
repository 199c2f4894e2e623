/*
 * Carries one search hit as flat fields: ids, text, image and link strings, integer flags, and a
 * Gson JsonObject for further attributes. Each accessor reads or writes exactly one field.
 */
package com.jalrerex.noahmembers.models;

import com.google.gson.JsonObject;
import java.io.Serializable;

/**
 * One hit of the global search.
 */
public class GlobalSearchItem implements Serializable {
    int componentId = 0;
    String description = "";
    int elementId = 0;
    /**
     * The only field with no default, so getExtras returns null until setExtras is called; the
     * getter returns the stored object itself, so changing it changes this item.
     */
    JsonObject extras;
    String image = "";
    /**
     * Kept as an int rather than a boolean, so any value can be stored; the class gives no meaning
     * to particular values.
     */
    int isPaid = 0;
    String title = "";
    String url = "";
    int visibleTo = 0;

    public int getComponentId() {
        return componentId;
    }

    public String getDescription() {
        return description;
    }

    public int getElementId() {
        return elementId;
    }

    public JsonObject getExtras() {
        return extras;
    }

    public String getImage() {
        return image;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVisibleTo() {
        return visibleTo;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public void setExtras(JsonObject extras) {
        this.extras = extras;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisibleTo(int visibleTo) {
        this.visibleTo = visibleTo;
    }
}
