/*
 * Pairs a country name with a count under a liveVideoId and its own id, exposed only through
 * getters and setters.
 */
package com.jalrerex.noahmembers.models;

public class LiveVideoCountry {

    /**
     * Fields are private with no initializers: the ints read 0 and countryName reads null until
     * set.
     */
    private int id;
    private int liveVideoId;
    private String countryName;
    private int count;

    public int getCount() {
        return count;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getId() {
        return id;
    }

    public int getLiveVideoId() {
        return liveVideoId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveVideoId(int liveVideoId) {
        this.liveVideoId = liveVideoId;
    }
}
