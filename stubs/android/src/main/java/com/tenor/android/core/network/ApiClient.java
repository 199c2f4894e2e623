// Stand-in for Tenor's Android core ApiClient (com.tenor.android.core, not served by any registry).
// It asks the server set in ApiService.Builder (the backend stand-in): GET <server>search?q=&limit=
// and <server>trending?limit=, each answering {results:[{id,title,url,preview}]}, and hands the
// parsed answer, or a BaseError, to the callback on the main thread.
package com.tenor.android.core.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tenor.android.core.response.BaseError;
import com.tenor.android.core.response.WeakRefCallback;
import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {
    private static ApiService.Builder<?> builder;
    private static IApiClient instance;

    public static synchronized void init(Context context, ApiService.IBuilder<?> iBuilder) {
        builder = (ApiService.Builder<?>) iBuilder;
        instance = new HttpApiClient(builder.server);
    }

    public static synchronized IApiClient getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("ApiClient.init() was not called");
        }
        return instance;
    }

    public static synchronized Map<String, String> getServiceIds(Context context) {
        Map<String, String> ids = new HashMap<>();
        ids.put("key", builder == null ? "" : builder.apiKey);
        return ids;
    }

    private static class HttpApiClient implements IApiClient {
        private final OkHttpClient client = new OkHttpClient();
        private final Gson gson = new Gson();
        private final String server;

        HttpApiClient(String server) {
            this.server = server;
        }

        @Override
        public Call<GifsResponse> search(Map<String, String> serviceIds, String query, int limit, String pos) {
            HttpUrl.Builder url = HttpUrl.get(server).newBuilder().addPathSegment("search").addQueryParameter("q", query);
            return call(url, serviceIds, limit, pos, GifsResponse.class);
        }

        @Override
        public Call<TrendingGifResponse> getTrending(Map<String, String> serviceIds, int limit, String pos) {
            HttpUrl.Builder url = HttpUrl.get(server).newBuilder().addPathSegment("trending");
            return call(url, serviceIds, limit, pos, TrendingGifResponse.class);
        }

        private <T> Call<T> call(HttpUrl.Builder url, Map<String, String> serviceIds, int limit, String pos, final Class<T> type) {
            url.addQueryParameter("limit", String.valueOf(limit));
            if (pos != null && !pos.isEmpty()) {
                url.addQueryParameter("pos", pos);
            }
            for (Map.Entry<String, String> id : serviceIds.entrySet()) {
                url.addQueryParameter(id.getKey(), id.getValue());
            }
            final Request request = new Request.Builder().url(url.build()).build();
            return new Call<T>() {
                @Override
                public void enqueue(final WeakRefCallback<?, T> callback) {
                    client.newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e) {
                            deliver(callback, null, new BaseError(e.toString()));
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, Response response) {
                            try {
                                if (!response.isSuccessful()) {
                                    deliver(callback, null, new BaseError("HTTP " + response.code() + " from " + request.url()));
                                    return;
                                }
                                deliver(callback, gson.fromJson(response.body().string(), type), null);
                            } catch (Exception e) {
                                deliver(callback, null, new BaseError(e.toString()));
                            } finally {
                                response.close();
                            }
                        }
                    });
                }
            };
        }

        private <T> void deliver(final WeakRefCallback<?, T> callback, final T result, final BaseError error) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (error == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }
}
