/*
 * An abstract activity base. In onCreate it sets the content view from the layout id the subclass
 * returns, and in onResume it opens the shared preferences. It also serves as a touch listener
 * that lets a view be dragged, keeping it inside a fixed 400 by 400 area. A press that ends
 * without any movement counts as a click and shows a toast.
 */
package com.jalrerex.noahmembers.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements View.OnTouchListener {

    private static final String TAG = BaseActivity.class.getSimpleName();
    private static final String PREF_NAME = "USER_PREFERENCES";
    /**
     * This field is assigned only in onResume, so it is still null during the subclass's onCreate.
     */
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass chooses the screen by implementing getLayoutResourceId, which is called
        // here before anything else can look up views.
        setContentView(getLayoutResourceId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //initializing shared preferences
        sharedPreferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    protected abstract int getLayoutResourceId();


    /**
     * For Hover option
     */

    float dX, dY;
    /**
     * These are the fixed bounds the dragged view is kept inside. The instance initializer sets
     * both to 400 pixels.
     */
    int windowHeight, windowWidth;
    int lastAction;

    {
        windowWidth = 400;
        windowHeight = 400;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int width = view.getLayoutParams().width;
        int height = view.getLayoutParams().height;

        switch (motionEvent.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // The offset between the view's position and the finger's screen position is
                // saved, so the view later moves with the finger without jumping under it. For
                // example, a view at x=100 touched at rawX=150 gives dX=-50.
                dX = view.getX() - motionEvent.getRawX();
                dY = view.getY() - motionEvent.getRawY();
                lastAction = MotionEvent.ACTION_DOWN;
                break;

            case MotionEvent.ACTION_MOVE:
                lastAction = MotionEvent.ACTION_MOVE;

                // Dragging is skipped when the view's layout width and height both equal the 400
                // by 400 bounds.
                if (width != windowWidth || height != windowHeight){


                    view.animate()
                            .x(motionEvent.getRawX() + dX)
                            .y(motionEvent.getRawY() + dY)
                            .setDuration(0)
                            .start();

                    // When the new right edge would pass windowWidth, the view is pinned flush to
                    // it. For example, with width 100, rawX 380 and dX -50, the sum 330+100=430
                    // exceeds 400, so x becomes 300.
                    if (motionEvent.getRawX()+dX+width > windowWidth) {
                        view.animate()
                                .x(windowWidth - width)
                                .setDuration(0)
                                .start();
                    }

                    if (motionEvent.getRawX()+dX < 0) {
                        view.animate()
                                .x(0)
                                .setDuration(0)
                                .start();
                    }

                    if (motionEvent.getRawY()+dY+height > windowHeight) {
                        view.animate()
                                .y(windowHeight - height)
                                .setDuration(0)
                                .start();
                    }

                    if (motionEvent.getRawY()+dY < 0) {
                        view.animate()
                                .y(0)
                                .setDuration(0)
                                .start();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A toast appears only when no move event came between the down and up events.
                if (lastAction == MotionEvent.ACTION_DOWN) {
                    Toast.makeText(this, "Clicked!", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Other actions return false and are left unconsumed.
                return false;
        }
        return true;
    }
}
