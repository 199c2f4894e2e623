// Stand-in for Tenor's Android core ApiService (com.tenor.android.core, not served by any registry):
// the builder the app hands to ApiClient.init(). It keeps the API key and the server the stand-in
// client asks; the server is the backend stand-in on this machine (system property tenor.server).
package com.tenor.android.core.network;

import android.content.Context;

public class ApiService {
    public interface IBuilder<T> {
        IBuilder<T> apiKey(String apiKey);
    }

    public static class Builder<T> implements IBuilder<T> {
        String apiKey = "";
        final String server = System.getProperty("tenor.server", "http://localhost:8765/tenor/");

        public Builder(Context context, Class<T> cls) {
        }

        @Override
        public IBuilder<T> apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }
    }
}
