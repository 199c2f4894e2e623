/*
 * Carries one NoahGram category's display values (name, icon, background color and background
 * image) with an int id; every String starts as "" and id as 0, and Serializable lets an instance
 * be passed through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class NoahGramCategory implements Serializable {
    String bgColor = "";
    String bgImage = "";
    String icon = "";
    int id = 0;
    String name = "";

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
