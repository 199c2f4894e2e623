// Stand-in for Tenor's Android core GifsResponse (com.tenor.android.core, not served by any
// registry): the results of a search, as the backend stand-in sends them.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

public class GifsResponse {
    private List<Result> results;

    public List<Result> getResults() {
        return results == null ? new ArrayList<Result>() : results;
    }
}
