// Stand-in for Options of Pix (com.fxn769:pix), which no registry serves.
// What a Pix pick asks for: the request code its result comes back under, how many images at most,
// whether the camera faces the user, and the screen orientation (ActivityInfo constant) while picking.
package com.fxn.pix;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

public class Options implements Serializable {

    int requestCode;
    int count = 1;
    boolean frontfacing;
    int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }
}
