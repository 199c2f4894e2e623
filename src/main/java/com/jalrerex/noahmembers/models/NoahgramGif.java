/*
 * Holds one GIF entry as an id plus two URL strings, a preview and the full GIF, each set and read
 * through plain accessors.
 */
package com.jalrerex.noahmembers.models;

public class NoahgramGif {
    int id = 0;
    String previewUrl = "";
    String gifUrl = "";

    public String getGifUrl() {
        return gifUrl;
    }

    public int getId() {
        return id;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
