// Stand-in for EventTaskManager, a Zoom SDK support-library class (us.zoom.androidlib, vendor code
// not served by any registry) that ConfHelper calls. (the type ZMActivity.getEventTaskManager()
// returns). It runs each pushed action on the main thread against its screen.
package us.zoom.androidlib.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class EventTaskManager {
    private final IUIElement owner;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public EventTaskManager(IUIElement owner) {
        this.owner = owner;
    }

    public void push(String name, final EventAction action) {
        Log.d("EventTaskManager", "push " + name);
        handler.post(new Runnable() {
            @Override
            public void run() {
                action.run(owner);
            }
        });
    }
}
