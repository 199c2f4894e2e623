// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, retired and not served by any
// registry): the kit the app hands to Fabric.with(); it sends no crash reports.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
