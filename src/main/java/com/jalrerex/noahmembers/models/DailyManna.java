/*
 * Holds one daily manna entry as a plain mutable record: package-private fields with starting
 * values, one public getter and setter per stored value, and a toString for printing. No method
 * reads or changes more than one field, so there is no call order to keep and no input is checked.
 * A new instance has 0 in every number and an empty string in every text field except archivedAt,
 * which stays null until set. Because the fields are package-private, other classes in this
 * package can read or write them directly without the accessors.
 */
package com.jalrerex.noahmembers.models;

public class DailyManna {

    /**
     * localId and id are stored side by side, and both start at 0; nothing in this class links one
     * to the other.
     */
    int localId=0;
    int id=0;
    int ministryId=0;
    String title="";
    String publishedDate="";
    /**
     * Kept as a long apart from the text publishedDate; each has its own setter, so nothing here
     * keeps the two in agreement.
     */
    long publishedTimestamp = 0;
    String content="";
    int visibleTo=0;
    /**
     * Stored as an int rather than a boolean, like the other flag-style fields here; any int is
     * accepted, with no range check.
     */
    int isConfession=0;
    int writerId=0;
    String writer="";
    int published=0;
    String prayer="";
    String imageUrl="";
    /**
     * Stored apart from imageUrl; the class neither derives one from the other nor checks that
     * either is filled.
     */
    String localImageUrl="";
    int createdBy=0;
    String createdAt="";
    int updatedBy=0;
    String updatedAt="";
    int archivedBy=0;
    int archived=0;
    int counter=0;
    int comments=0;
    /**
     * Several category ids in one String rather than a list; the class never splits or checks its
     * format.
     */
    String categoryIds="";
    int likes=0;
    int likedByMe=0;
    String video="";
    String youtubeUrl="";
    String youtubeId="";
    String youtubeThumbnail="";
    int mediaType=0;
    /**
     * A primitive int, but getSync returns it boxed as an Integer, and two setSync overloads can
     * write it.
     */
    int sync=0;
    /**
     * The only text field with no initializer, so it is null on a new instance; toString then
     * prints archivedAt='null'.
     */
    String archivedAt;
    int contentLanguage=0;
    /**
     * Like the other flags, the ad fields start at 0 or an empty string and take any value through
     * their setters.
     */
    int isAd = 0;
    String adLink="";
    String adDescription="";

    /**
     * Does nothing beyond running the field initializers; declaring it keeps a public no-argument
     * way to build the object.
     */
    public DailyManna(){

    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdLink() {
        return adLink;
    }

    public int getArchived() {
        return archived;
    }

    public String getArchivedAt() {
        return archivedAt;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public int getContentLanguage() {
        return contentLanguage;
    }

    public int getCounter() {
        return counter;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsAd() {
        return isAd;
    }

    public int getIsConfession() {
        return isConfession;
    }

    public int getLikedByMe() {
        return likedByMe;
    }

    public int getLikes() {
        return likes;
    }

    public int getLocalId() {
        return localId;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPrayer() {
        return prayer;
    }

    public int getPublished() {
        return published;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public long getPublishedTimestamp() {
        return publishedTimestamp;
    }

    /**
     * Autoboxes the int field, so the result is never null; for example, sync 1 returns Integer 1.
     */
    public Integer getSync() {
        return sync;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getVideo() {
        return video;
    }

    public int getVisibleTo() {
        return visibleTo;
    }

    public String getWriter() {
        return writer;
    }

    public int getWriterId() {
        return writerId;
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

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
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

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsConfession(int isConfession) {
        this.isConfession = isConfession;
    }

    public void setLikedByMe(int likedByMe) {
        this.likedByMe = likedByMe;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setPublishedTimestamp(long publishedTimestamp) {
        this.publishedTimestamp = publishedTimestamp;
    }

    /**
     * An int argument such as setSync(1) binds to this overload rather than the Integer one,
     * because an exact primitive match is preferred over boxing.
     */
    public void setSync(int sync) {
        this.sync = sync;
    }

    /**
     * Unboxes the argument into the int field; passing null throws a NullPointerException when it
     * is unboxed.
     */
    public void setSync(Integer integer) {
        sync = integer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVisibleTo(int visibleTo) {
        this.visibleTo = visibleTo;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setWriterId(int writerId) {
        this.writerId = writerId;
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

    @Override
    public String toString() {
        // Wraps text fields in single quotes and prints numbers bare, so title Grace and likes 3
        // appear as title='Grace', likes=3.
        return "DailyManna{" +
                "localId=" + localId +
                ", id=" + id +
                ", ministryId=" + ministryId +
                ", title='" + title + '\'' +
                ", publishedDate='" + publishedDate + '\'' +
                ", publishedTimestamp=" + publishedTimestamp +
                ", content='" + content + '\'' +
                ", visibleTo=" + visibleTo +
                ", isConfession=" + isConfession +
                ", writerId=" + writerId +
                ", writer='" + writer + '\'' +
                ", published=" + published +
                ", prayer='" + prayer + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", localImageUrl='" + localImageUrl + '\'' +
                ", createdBy=" + createdBy +
                ", createdAt='" + createdAt + '\'' +
                ", updatedBy=" + updatedBy +
                ", updatedAt='" + updatedAt + '\'' +
                ", archivedBy=" + archivedBy +
                ", archived=" + archived +
                ", counter=" + counter +
                ", comments=" + comments +
                ", categoryIds='" + categoryIds + '\'' +
                ", likes=" + likes +
                ", likedByMe=" + likedByMe +
                ", video='" + video + '\'' +
                ", youtubeUrl='" + youtubeUrl + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", youtubeThumbnail='" + youtubeThumbnail + '\'' +
                ", mediaType=" + mediaType +
                ", sync=" + sync +
                ", archivedAt='" + archivedAt + '\'' +
                '}';
    }
}
