/*
 * Represents one social post as mutable fields: title and text content, media references (photo,
 * video, YouTube url, id and thumbnail), tags, counts, a liked flag, a media type code, a
 * published timestamp, and audit and archive stamps. Getters return the stored value, and setters
 * overwrite it without validation or cross-field effects. Fields are package-private, so classes
 * in this package can also write them directly.
 */
package com.jalrerex.noahmembers.models;

public class Social {
    int id;
    int ministryId;
    /**
     * title has no initializer and is null until set, while the other text fields start as empty
     * strings. id and ministryId default to 0.
     */
    String title;

    /**
     * The media fields are independent. Nothing here ties mediaType to which of photo, video or
     * the YouTube fields is filled.
     */
    String photo ="";
    String video ="";
    String youtubeUrl ="";
    /**
     * youtubeId and youtubeThumbnail are stored as given and are not derived from youtubeUrl, so a
     * caller changing the url must set them too.
     */
    String youtubeId = "";
    String youtubeThumbnail ="";
    String content ="";
    String tags ="";

    /**
     * The counts are plain ints set wholesale. There are no increment methods, so an update
     * replaces the value rather than adding to it.
     */
    int comments =0;
    int likes =0;
    int counter =0;

    int createdBy = 0;
    String createdOn = "";

    int updatedBy =0;
    String updatedOn = "";

    int archivedBy = 0;
    String archivedOn = "";
    int isArchived = 0;

    int mediaType = 0;
    /**
     * isLikedByMe is an int flag kept apart from likes; setting it does not change the like count.
     */
    int isLikedByMe = 0;
    /**
     * publishedTimestamp is a long that starts at 0 and is stored apart from the createdOn text;
     * neither updates the other.
     */
    long publishedTimestamp = 0;

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public int getCounter() {
        return counter;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsLikedByMe() {
        return isLikedByMe;
    }

    public int getLikes() {
        return likes;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPublishedTimestamp() {
        return publishedTimestamp;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVideo() {
        return video;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeThumbnail() {
        return youtubeThumbnail;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsLikedByMe(int isLikedByMe) {
        this.isLikedByMe = isLikedByMe;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPublishedTimestamp(long publishedTimestamp) {
        this.publishedTimestamp = publishedTimestamp;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setYoutubeThumbnail(String youtubeThumbnail) {
        this.youtubeThumbnail = youtubeThumbnail;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
