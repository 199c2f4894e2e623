/*
 * Holds one video search hit: an id, title, description, channel title, thumbnail and URL, all
 * Strings that default to "", so unset fields read as empty. Serializable lets an instance be
 * passed through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A video hit of the vimeo search.
 */
public class VimeoVideo implements Serializable {
    String videoChannelTitle = "";
    String videoDescription = "";
    /**
     * videoId, videoUrl and videoThumbnail are separate strings. Nothing here builds the URL or
     * thumbnail from the id, so whatever fills the object must set each one.
     */
    String videoId = "";
    String videoThumbnail = "";
    String videoTitle = "";
    String videoUrl = "";

    public String getVideoChannelTitle() {
        return videoChannelTitle;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoChannelTitle(String videoChannelTitle) {
        this.videoChannelTitle = videoChannelTitle;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
