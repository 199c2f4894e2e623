/*
 * Keeps one Matrix that maps the drawable into the view. The matrix is rebuilt from scratch
 * whenever the drawable or the view size changes. Pinch gestures from the ScaleGestureDetector and
 * one-finger moves both post changes onto this same matrix, and each change goes through
 * keepInside before setImageMatrix applies it. `scale` tracks zoom relative to the fitted size;
 * this is what holds zoom between 1x and 4x and allows dragging only above 1x. `dragged` records
 * whether the current touch moved the picture or used a second finger, which is how a tap is told
 * apart from a gesture.
 */
package com.jalrerex.noahmembers.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is fitted to the view and can be zoomed with two fingers (1x to 4x)
 * and dragged while zoomed, never past its edges. A single tap still reaches the click listener.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private boolean dragged;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without the MATRIX scale type, the view ignores setImageMatrix and lays out the drawable
        // by itself.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // For example, at scale 3.5 a factor of 1.5 would give 5.25, which is clamped to
                // 4. The factor then becomes 4 / 3.5 ≈ 1.143, so the matrix grows only as far as
                // the clamp allows.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                // Scaling around the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A drawable set from XML arrives while the view has no size yet. In that case fitToView
        // returns early, and the first onSizeChanged does the fitting instead.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the picture and resets the zoom to 1x, so any zoom or pan in progress
        // is lost.
        fitToView();
    }

    /** Centres the picture at the largest size that fits, and resets the zoom. */
    private void fitToView() {
        Drawable d = getDrawable();
        // Returns without changes when there is no drawable, when the view is not laid out, or
        // when the drawable reports no intrinsic size (-1).
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    /** Moves the picture back so no gap shows where it is larger than the view, and centres it where it is smaller. */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        // Example with a view 1000 wide: a picture mapped 2000 wide with its left edge at 100
        // gives dx = -100, which pulls that edge back to the view's edge. A picture 600 wide at
        // left 300 gives dx = 200 - 300 = -100, which centres it.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs the zoom to be above 1x and no pinch in progress. At 1x the whole
                // picture already fits, so there is nothing to pan.
                if (!scaleDetector.isInProgress() && scale > 1f) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepInside();
                    setImageMatrix(matrix);
                    dragged = true;
                }
                // `last` is updated on every move, including ignored ones. This way a drag that
                // follows a pinch does not jump by the distance the fingers travelled during the
                // pinch.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger marks the touch as a gesture, so lifting the fingers afterwards
                // does not count as a click.
                dragged = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged && event.getPointerCount() == 1) performClick();
                break;
            default:
                break;
        }
        // Every event is consumed, so this view handles the whole touch stream itself, including
        // the click.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
