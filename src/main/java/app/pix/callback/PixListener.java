/*
 * Declares two callbacks, onPixSelected and onPixCancelled, each taking one Pix.
 */
package app.pix.callback;

import com.fxn.pix.Pix;

public interface PixListener {

    void onPixSelected(Pix pix);

    void onPixCancelled(Pix pix);
}
