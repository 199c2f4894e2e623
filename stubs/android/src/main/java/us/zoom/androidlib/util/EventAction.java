// Stand-in for EventAction, a Zoom SDK support-library class (us.zoom.androidlib, vendor code not
// served by any registry) that ConfHelper calls. A named piece of work for a screen.
package us.zoom.androidlib.util;

public abstract class EventAction {
    public EventAction(String name) {
    }

    public abstract void run(IUIElement element);
}
