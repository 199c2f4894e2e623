/*
 * Describes a place by name, area, city, state and country, plus id, locationId and ministryId.
 * Each field except archived has both a getter and a setter.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A location (login/getBasicData locations[]).
 */
public class Location implements Serializable {
    String area = "";
    String city = "";
    String country = "";
    /**
     * Two identifiers sit side by side: id is an int and locationId is a String, and neither is
     * derived from the other here.
     */
    int id = 0;
    String locationId = "";
    int ministryId = 0;
    String name = "";
    String state = "";
    /**
     * Has only a getter, so it stays 0 unless same-package code or reflection assigns it.
     */
    int archived = 0;

    public int getArchived() {
        return archived;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getLocationId() {
        return locationId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }
}
