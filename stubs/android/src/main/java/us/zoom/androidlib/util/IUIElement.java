// Stand-in for IUIElement, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. A screen that queued work runs against.
package us.zoom.androidlib.util;

public interface IUIElement {
}
