// Stand-in for Tenor's Android core WeakRefCallback (com.tenor.android.core, not served by any
// registry): holds its context weakly and calls success/failure only while the context is alive.
package com.tenor.android.core.response;

import java.lang.ref.WeakReference;

public abstract class WeakRefCallback<CTX, T> {
    private final WeakReference<CTX> ref;

    public WeakRefCallback(CTX ctx) {
        ref = new WeakReference<>(ctx);
    }

    public abstract void success(CTX ctx, T response);

    public abstract void failure(CTX ctx, BaseError error);

    public void onSuccess(T response) {
        CTX ctx = ref.get();
        if (ctx != null) {
            success(ctx, response);
        }
    }

    public void onFailure(BaseError error) {
        CTX ctx = ref.get();
        if (ctx != null) {
            failure(ctx, error);
        }
    }
}
