/*
 * Holds one post and the data needed to show it. This covers author and ministry ids, photo ids
 * and caption text, location and coordinates, approval state, counters for likes, comments and
 * views, and audit values. It also holds the author, a comment and a photo list, ad fields, video
 * and share data, reaction and poll data, and throwback fields. All access goes through one-line
 * getters and setters that store values unchanged. toString renders only a subset of the fields.
 */
package com.jalrerex.noahmembers.models;

import com.google.gson.JsonObject;

import java.util.List;

public class NoahGramPost {
    int id=0;
    int ministryId=0;
    int memberId=0;
    /**
     * photoIds is a single String, not a list, while photos holds Photo objects. The setters do
     * not derive one from the other, so callers must keep them in step.
     */
    String photoIds="";
    String caption="";
    /**
     * formattedCaption is stored next to caption but is never computed from it here, so setCaption
     * leaves it unchanged.
     */
    String formattedCaption= "";
    String locationData="";
    String locationName="";
    /**
     * lat and lng default to 0.0, which is a real coordinate, so these fields alone cannot tell a
     * post with no location from one at 0,0. locationName and locationData default to empty
     * strings.
     */
    double lat=0.0;
    double lng=0.0;
    /**
     * The approval, archive, like, ad and throwback flags are ints, not booleans, and their
     * setters accept any int value.
     */
    int isApproved=0;
    int isApprovedBy=0;
    String isApprovedTime="";
    int counter=0;
    int likes=0;
    int comments= 0;
    /**
     * heightMultiplier is stored and returned as given, with no range check, and stays 0.0 until
     * it is set.
     */
    double heightMultiplier = 0.0;
    String createdOn="";
    /**
     * createdTimestamp (long) and createdOn (String) are separate, and setting one does not update
     * the other.
     */
    long createdTimestamp = 0L;
    String updatedOn="";
    int isArchived=0;
    /**
     * archivedBy is a String here, unlike the int isApprovedBy, so toString prints it inside
     * quotes.
     */
    String archivedBy="";
    String archivedOn="";
    /**
     * These object references start as null. Check member, comment, photos, noOfLikeReactions,
     * noahgramPoll and pollResults for null before use.
     */
    NoahGramMember member=null;
    Comment comment=null;
    int likeByMe=0;
    List<Photo> photos=null;
    String videoThumbnail="";
    String link="";
    int views=0;
    /**
     * isAd and the ad strings are set independently, and nothing clears the ad strings when isAd
     * changes.
     */
    int isAd=0;
    String adLink="";
    String adDescription = "";
    String adTitle = "";
    String adImageUrl = "";
    String videoId = "";
    String videoType = "";
    String interactiveType = "";
    String shareLink = "";
    int reactionId = 0;
    /**
     * noOfLikeReactions is a raw Gson JsonObject, so its keys and values are whatever the caller
     * put in; this class never reads it.
     */
    JsonObject noOfLikeReactions = null;
    NoahgramPoll noahgramPoll = null;
    PollResults pollResults = null;
    /**
     * isVotedForPoll is a String while the other flags are ints, so an unset value is the empty
     * string rather than 0.
     */
    String isVotedForPoll = "";
    int isThowbackPost = 0;
    int throwbackPostId = 0;
    String throwbackPostDate = "";
    /**
     * throwbackPostTimeDiff is an int and throwbackPostDate is text; neither is computed from the
     * other, and both default alongside throwbackPostId 0.
     */
    int throwbackPostTimeDiff = 0;

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getCaption() {
        return caption;
    }

    public Comment getComment() {
        return comment;
    }

    public int getComments() {
        return comments;
    }

    public int getCounter() {
        return counter;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getFormattedCaption() {
        return formattedCaption;
    }

    public String getFormattedThrowbackCaption() {
        return formattedThrowbackCaption;
    }

    public double getHeightMultiplier() {
        return heightMultiplier;
    }

    public int getId() {
        return id;
    }

    public String getInteractiveType() {
        return interactiveType;
    }

    public int getIsAd() {
        return isAd;
    }

    public int getIsApproved() {
        return isApproved;
    }

    public int getIsApprovedBy() {
        return isApprovedBy;
    }

    public String getIsApprovedTime() {
        return isApprovedTime;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsThowbackPost() {
        return isThowbackPost;
    }

    public String getIsVotedForPoll() {
        return isVotedForPoll;
    }

    public double getLat() {
        return lat;
    }

    public int getLikeByMe() {
        return likeByMe;
    }

    public int getLikes() {
        return likes;
    }

    public String getLink() {
        return link;
    }

    public double getLng() {
        return lng;
    }

    public String getLocationData() {
        return locationData;
    }

    public String getLocationName() {
        return locationName;
    }

    public NoahGramMember getMember() {
        return member;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public JsonObject getNoOfLikeReactions() {
        return noOfLikeReactions;
    }

    public NoahgramPoll getNoahgramPoll() {
        return noahgramPoll;
    }

    public String getPhotoIds() {
        return photoIds;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this post.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public PollResults getPollResults() {
        return pollResults;
    }

    public int getReactionId() {
        return reactionId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getThrowbackCaption() {
        return throwbackCaption;
    }

    public String getThrowbackPostDate() {
        return throwbackPostDate;
    }

    public int getThrowbackPostId() {
        return throwbackPostId;
    }

    public int getThrowbackPostTimeDiff() {
        return throwbackPostTimeDiff;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getViews() {
        return views;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setArchivedBy(String archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public void setFormattedCaption(String formattedCaption) {
        this.formattedCaption = formattedCaption;
    }

    public void setFormattedThrowbackCaption(String formattedThrowbackCaption) {
        this.formattedThrowbackCaption = formattedThrowbackCaption;
    }

    public void setHeightMultiplier(double heightMultiplier) {
        this.heightMultiplier = heightMultiplier;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInteractiveType(String interactiveType) {
        this.interactiveType = interactiveType;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsApproved(int isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsApprovedBy(int isApprovedBy) {
        this.isApprovedBy = isApprovedBy;
    }

    public void setIsApprovedTime(String isApprovedTime) {
        this.isApprovedTime = isApprovedTime;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsThowbackPost(int isThowbackPost) {
        this.isThowbackPost = isThowbackPost;
    }

    public void setIsVotedForPoll(String isVotedForPoll) {
        this.isVotedForPoll = isVotedForPoll;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLikeByMe(int likeByMe) {
        this.likeByMe = likeByMe;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocationData(String locationData) {
        this.locationData = locationData;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMember(NoahGramMember member) {
        this.member = member;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setNoOfLikeReactions(JsonObject noOfLikeReactions) {
        this.noOfLikeReactions = noOfLikeReactions;
    }

    public void setNoahgramPoll(NoahgramPoll noahgramPoll) {
        this.noahgramPoll = noahgramPoll;
    }

    public void setPhotoIds(String photoIds) {
        this.photoIds = photoIds;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setPollResults(PollResults pollResults) {
        this.pollResults = pollResults;
    }

    public void setReactionId(int reactionId) {
        this.reactionId = reactionId;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setThrowbackCaption(String throwbackCaption) {
        this.throwbackCaption = throwbackCaption;
    }

    public void setThrowbackPostDate(String throwbackPostDate) {
        this.throwbackPostDate = throwbackPostDate;
    }

    public void setThrowbackPostId(int throwbackPostId) {
        this.throwbackPostId = throwbackPostId;
    }

    public void setThrowbackPostTimeDiff(int throwbackPostTimeDiff) {
        this.throwbackPostTimeDiff = throwbackPostTimeDiff;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Declared after the methods but still initialized at construction, so both throwback captions
     * read as empty strings until they are set.
     */
    String throwbackCaption = "";
    String formattedThrowbackCaption= "";

    /**
     * Renders id, ministry, member id, photo ids, caption, location, coordinates, approval,
     * counters, dates, archive values, member, comment, likeByMe and photos. The formatted
     * caption, height multiplier, timestamp, views, ad, video, share, reaction, poll and throwback
     * fields are left out.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes without escaping. Nested objects are printed
        // through string concatenation, which writes "null" for a null reference. For example, id
        // 7, caption "Hi" and a null member give text starting NoahGramPost{id=7 and containing
        // caption='Hi' and member=null.
        return "NoahGramPost{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", memberId=" + memberId +
                ", photoIds='" + photoIds + '\'' +
                ", caption='" + caption + '\'' +
                ", locationData='" + locationData + '\'' +
                ", locationName='" + locationName + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", isApproved=" + isApproved +
                ", isApprovedBy=" + isApprovedBy +
                ", isApprovedTime='" + isApprovedTime + '\'' +
                ", counter=" + counter +
                ", likes=" + likes +
                ", comments=" + comments +
                ", createdOn='" + createdOn + '\'' +
                ", updatedOn='" + updatedOn + '\'' +
                ", isArchived=" + isArchived +
                ", archivedBy='" + archivedBy + '\'' +
                ", archivedOn='" + archivedOn + '\'' +
                ", member=" + member +
                ", comment=" + comment +
                ", likeByMe=" + likeByMe +
                ", photos=" + photos +
                '}';
    }
}
