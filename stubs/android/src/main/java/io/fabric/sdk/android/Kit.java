// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served by any registry): what Fabric.with() takes.
package io.fabric.sdk.android;

public abstract class Kit {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
