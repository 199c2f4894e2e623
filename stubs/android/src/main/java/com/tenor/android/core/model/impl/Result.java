// Stand-in for Tenor's Android core Result (com.tenor.android.core, not served by any registry):
// one GIF as the backend stand-in sends it ({id,title,url,preview}). getMedias() gives one media
// set, keyed by the formats the app reads ("GIF", "GIF_MEDIUM"), both of this GIF.
package com.tenor.android.core.model.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Result {
    private String url;
    private String preview;

    public List<Map<String, Media>> getMedias() {
        Media media = new Media(url, preview);
        Map<String, Media> formats = new HashMap<>();
        formats.put("GIF", media);
        formats.put("GIF_MEDIUM", media);
        List<Map<String, Media>> medias = new ArrayList<>();
        medias.add(formats);
        return medias;
    }
}
