/*
 * Holds one video as a mutable bean. Each getter and setter stores or returns its field unchanged,
 * and toString prints a subset of the fields for logging. No method checks ranges or relations
 * between fields. equals is not overridden, so instances compare by identity.
 */
package com.jalrerex.noahmembers.models;

public class Videos {
	/**
	 * id, ministryId, categoryId, orderId, the four start and end fields and sync have no
	 * initializer, so as Java int fields they begin at 0. The text fields begin as the empty
	 * string.
	 */
	int id;
	int ministryId;
	int categoryId;
	String title = "";
	String description = "";
	/**
	 * videoold and videoUrl are distinct fields. Setting one leaves the other untouched, and
	 * toString prints both.
	 */
	String videoold = "";
	String videoUrl = "";
	int featured = 0;
	int showInExternal = 0;
	/**
	 * featured, showInExternal and videoSourceType are ints with no range check, so any value a
	 * setter receives is kept.
	 */
	int videoSourceType = 0;
	int orderId;
	/**
	 * Start and end times are stored as separate minute and second ints. Nothing here combines or
	 * normalises them, so startSec=75 stays 75 instead of becoming 1 minute 15 seconds, and an end
	 * before the start is accepted.
	 */
	int startMin;
	int startSec;
	int endMin;
	int endSec;
	int sync;
	int videoLength = 0;
	String videoId = "";
	String thumb = "";
	String landscapeImage = "";
	String portraitImage = "";
	int createdBy = 0;
	String createdAt = "";
	int updatedBy = 0;
	String updatedAt = "";
	int archivedBy = 0;
	/**
	 * The archive, create and update fields are set independently, so setArchived does not record
	 * archivedBy or archivedAt.
	 */
	String archivedAt = "";
	int archived = 0;
	/**
	 * views, comments and likes are plain counters. Nothing here increments them; they change only
	 * through their setters.
	 */
	int views = 0;
	int comments = 0;
	int likes = 0;
	int likedByMe = 0;
	/**
	 * orderValue is separate from orderId, with its own setter, and toString does not print it.
	 */
	int orderValue = 0;

	public int getArchived() {
		return archived;
	}

	public String getArchivedAt() {
		return archivedAt;
	}

	public int getArchivedBy() {
		return archivedBy;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getComments() {
		return comments;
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

	public int getEndMin() {
		return endMin;
	}

	public int getEndSec() {
		return endSec;
	}

	public int getFeatured() {
		return featured;
	}

	public int getId() {
		return id;
	}

	public String getLandscapeImage() {
		return landscapeImage;
	}

	public int getLikedByMe() {
		return likedByMe;
	}

	public int getLikes() {
		return likes;
	}

	public int getMinistryId() {
		return ministryId;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getOrderValue() {
		return orderValue;
	}

	public String getPortraitImage() {
		return portraitImage;
	}

	public int getShowInExternal() {
		return showInExternal;
	}

	public int getStartMin() {
		return startMin;
	}

	public int getStartSec() {
		return startSec;
	}

	public int getSync() {
		return sync;
	}

	public String getThumb() {
		return thumb;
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

	public String getVideoId() {
		return videoId;
	}

	public int getVideoLength() {
		return videoLength;
	}

	public int getVideoSourceType() {
		return videoSourceType;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getVideoold() {
		return videoold;
	}

	public int getViews() {
		return views;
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

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setComments(int comments) {
		this.comments = comments;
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

	public void setEndMin(int endMin) {
		this.endMin = endMin;
	}

	public void setEndSec(int endSec) {
		this.endSec = endSec;
	}

	public void setFeatured(int featured) {
		this.featured = featured;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLandscapeImage(String landscapeImage) {
		this.landscapeImage = landscapeImage;
	}

	public void setLikedByMe(int likedByMe) {
		this.likedByMe = likedByMe;
	}

	public void setLikes(int likes) {
		this.likes = likes;
	}

	public void setMinistryId(int ministryId) {
		this.ministryId = ministryId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setOrderValue(int orderValue) {
		this.orderValue = orderValue;
	}

	public void setPortraitImage(String portraitImage) {
		this.portraitImage = portraitImage;
	}

	public void setShowInExternal(int showInExternal) {
		this.showInExternal = showInExternal;
	}

	public void setStartMin(int startMin) {
		this.startMin = startMin;
	}

	public void setStartSec(int startSec) {
		this.startSec = startSec;
	}

	public void setSync(int sync) {
		this.sync = sync;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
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

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public void setVideoLength(int videoLength) {
		this.videoLength = videoLength;
	}

	public void setVideoSourceType(int videoSourceType) {
		this.videoSourceType = videoSourceType;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVideoold(String videoold) {
		this.videoold = videoold;
	}

	public void setViews(int views) {
		this.views = views;
	}

	@Override
	public String toString() {
		// Prints id, categoryId and the text, source, timing and counter fields. It leaves out
		// ministryId, both image fields, the created, updated and archived fields, and orderValue,
		// so two objects that differ only in those print the same.
		return "Videos{" +
				"id=" + id +
				", categoryId=" + categoryId +
				", title='" + title + '\'' +
				", description='" + description + '\'' +
				", videoold='" + videoold + '\'' +
				", videoUrl='" + videoUrl + '\'' +
				", featured=" + featured +
				", showInExternal=" + showInExternal +
				", videoSourceType=" + videoSourceType +
				", orderId=" + orderId +
				", startMin=" + startMin +
				", startSec=" + startSec +
				", endMin=" + endMin +
				", endSec=" + endSec +
				", sync=" + sync +
				", videoLength=" + videoLength +
				", videoId='" + videoId + '\'' +
				", thumb='" + thumb + '\'' +
				", views=" + views +
				", comments=" + comments +
				", likes=" + likes +
				", likedByMe=" + likedByMe +
				'}';
	}
}
