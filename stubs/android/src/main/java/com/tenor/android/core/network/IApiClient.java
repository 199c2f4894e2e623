// Stand-in for Tenor's Android core IApiClient (com.tenor.android.core, not served by any registry):
// the two requests the app makes. pos is the paging offset; "" asks for the first page.
package com.tenor.android.core.network;

import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.util.Map;

public interface IApiClient {
    Call<GifsResponse> search(Map<String, String> serviceIds, String query, int limit, String pos);

    Call<TrendingGifResponse> getTrending(Map<String, String> serviceIds, int limit, String pos);
}
