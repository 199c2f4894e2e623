/*
 * Describes one step of a study as mutable fields with direct accessors: its parent study id,
 * position, name and description, photo, video id and thumbnail, verses text, and audit and
 * archive stamps. The class does not order, link or validate steps. bibleStudyId and stepOrder are
 * stored values that callers must keep consistent across a set of steps.
 */
package com.jalrerex.noahmembers.models;

public class BibleStudyStep {

    /**
     * stepOrder is the only field here with an initializer, so a new step sits at position 1,
     * while id, bibleStudyId, archived and ministryId start at 0. setStepOrder accepts any int,
     * including 0 or a duplicate.
     */
    int id, bibleStudyId, stepOrder = 1, archived, ministryId;
    /**
     * The initializer covers description only; name is null until set.
     */
    String name, description = "";
    String photo = "";
    /**
     * youtubeId and youtubeThumbnail are independent strings, and setting one does not update the
     * other.
     */
    String youtubeId = "";
    String youtubeThumbnail = "";
    /**
     * Verses are held as one free-form string and are not split or parsed here.
     */
    String verses = "";
    int createdBy = 0;
    String createdAt = "";
    int updatedBy = 0;
    String updatedAt = "";
    int archivedBy = 0;
    String archivedAt = "";

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public int getBibleStudyId() {
        return bibleStudyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStepOrder() {
        return stepOrder;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getVerses() {
        return verses;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeThumbnail() {
        return youtubeThumbnail;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setBibleStudyId(int bibleStudyId) {
        this.bibleStudyId = bibleStudyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStepOrder(int stepOrder) {
        this.stepOrder = stepOrder;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVerses(String verses) {
        this.verses = verses;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setYoutubeThumbnail(String youtubeThumbnail) {
        this.youtubeThumbnail = youtubeThumbnail;
    }
}
