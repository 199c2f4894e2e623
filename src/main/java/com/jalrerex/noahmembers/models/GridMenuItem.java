/*
 * Describes a menu tile by id, image, name and position, with one getter and one setter per field.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A tile of the home grid menu.
 */
public class GridMenuItem implements Serializable {
    /**
     * These are boxed Integers, so the setters accept null, and unboxing such a null into an int
     * throws NullPointerException.
     */
    Integer id = 0;
    Integer img = 0;
    String name = "";
    Integer position = 0;

    public Integer getId() {
        return id;
    }

    public Integer getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
