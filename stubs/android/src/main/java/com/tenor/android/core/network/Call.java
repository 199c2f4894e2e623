// Stand-in for the call object Tenor's client returns (a retrofit2.Call in the real library; Retrofit
// is not on the app's class path): only enqueue(), which the app uses.
package com.tenor.android.core.network;

import com.tenor.android.core.response.WeakRefCallback;

public interface Call<T> {
    void enqueue(WeakRefCallback<?, T> callback);
}
