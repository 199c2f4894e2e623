// Stand-in for Tenor's Android core Media (com.tenor.android.core, not served by any registry):
// one rendition of a GIF.
package com.tenor.android.core.model.impl;

public class Media {
    private final String url;
    private final String preview;

    public Media(String url, String preview) {
        this.url = url;
        this.preview = preview;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return preview;
    }
}
