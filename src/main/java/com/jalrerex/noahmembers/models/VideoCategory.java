/*
 * Pairs an int type with one Categories and one Videos object. The constructor and setters store
 * the references they are given as they are, without copying them or checking for null.
 */
package com.jalrerex.noahmembers.models;

public class VideoCategory {

	int type;
	Categories categories;
	Videos videos;
	
	public VideoCategory(int type, Categories categories, Videos videos){
		this.type = type;
		this.categories = categories;
		this.videos = videos;
	}

	public Categories getCategories() {
		return categories;
	}

	public int getType() {
		return type;
	}

	public Videos getVideos() {
		return videos;
	}

	public void setCategories(Categories categories) {
		this.categories = categories;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideos(Videos videos) {
		this.videos = videos;
	}
	
	
}
