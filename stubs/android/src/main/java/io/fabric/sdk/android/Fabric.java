// Stand-in for Fabric's io.fabric.sdk.android.Fabric (the Fabric SDK, retired and not served by any
// registry): with() logs the kits the app starts; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        Log.i("Fabric", "with " + Arrays.toString(kits));
        return new Fabric();
    }
}
