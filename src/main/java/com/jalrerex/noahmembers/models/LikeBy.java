/*
 * Carries one like record: ids for the noagGram item, the like, the member and the component, plus
 * created text, photo, display text and a timePeriod string, all plain values set and read through
 * accessors.
 */
package com.jalrerex.noahmembers.models;

public class LikeBy {

    /**
     * Every field has a default of 0 or the empty string, so a getter returns null only if a
     * setter was given null.
     */
    int noagGramId = 0;
    int likeId = 0;
    int memberId = 0;
    int componentId = 0;
    String created = "";
    String photo = "";
    String displayText = "";
    String timePeriod = "";

    public LikeBy() {
    }

    /**
     * Sets only timePeriod and leaves the other seven fields at their defaults, e.g. new
     * LikeBy("x") reports likeId 0 and photo as the empty string.
     */
    public LikeBy(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public int getComponentId() {
        return componentId;
    }

    public String getCreated() {
        return created;
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getLikeId() {
        return likeId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getNoagGramId() {
        return noagGramId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNoagGramId(int noagGramId) {
        this.noagGramId = noagGramId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public String toString() {
        return "LikeBy{" +
                "noagGramId=" + noagGramId +
                ", likeId=" + likeId +
                ", memberId=" + memberId +
                ", componentId=" + componentId +
                ", created='" + created + '\'' +
                ", photo='" + photo + '\'' +
                ", displayText='" + displayText + '\'' +
                ", timePeriod='" + timePeriod + '\'' +
                '}';
    }
}
