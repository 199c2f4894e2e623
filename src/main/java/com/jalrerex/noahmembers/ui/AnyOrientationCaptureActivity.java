/*
 * Inherits all behaviour from the scanner library's CaptureActivity and declares no members of its
 * own.
 */
package com.jalrerex.noahmembers.ui;

import com.journeyapps.barcodescanner.CaptureActivity;

public class AnyOrientationCaptureActivity extends CaptureActivity {

}
