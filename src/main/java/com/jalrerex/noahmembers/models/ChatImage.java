/*
 * Serializable holder of caption, id and url, defaulting to empty strings and 0; id can be set but
 * has no getter.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class ChatImage implements Serializable {
    String caption = "";
    int id = 0;
    String url = "";

    public String getCaption() {
        return caption;
    }

    public String getUrl() {
        return url;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
