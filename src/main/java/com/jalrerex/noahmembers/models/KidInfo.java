/*
 * Exposes a kid's name parts, picture and relationship through getters only; with no setters or
 * constructor, every field stays empty unless same-package code or reflection writes it.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class KidInfo implements Serializable {
    String firstName = "";
    String lastName = "";
    String middleName = "";
    String picture = "";
    String relationship = "";

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPicture() {
        return picture;
    }

    public String getRelationship() {
        return relationship;
    }
}
