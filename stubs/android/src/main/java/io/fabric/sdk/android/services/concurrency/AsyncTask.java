// Stand-in for Fabric's io.fabric.sdk.android.services.concurrency.AsyncTask (the Fabric SDK, retired and not
// served by any registry): the platform's AsyncTask does the same work for the one task that extends it.
package io.fabric.sdk.android.services.concurrency;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
