// Stand-in for Tenor's Android core TrendingGifResponse (com.tenor.android.core, not served by any
// registry): the trending results, same shape as a search's.
package com.tenor.android.core.response.impl;

public class TrendingGifResponse extends GifsResponse {
}
