/*
 * One Matrix, mapping bitmap pixels to view pixels, is the whole placement state. Drags, pinches,
 * the centring methods and setCropMatrix each change it and then call apply, which re-centres or
 * clamps the image and hands the matrix to the child ImageView. Placement needs a laid-out view,
 * so a bitmap set before layout is fitted from onSizeChanged. Cropping inverts the matrix to map
 * the view's rectangle into bitmap pixels, cuts that rectangle onto white with cut, and pads it
 * square in finish when makeSquare is set; it is refused while a finger is down.
 */
package com.jalrerex.noahmembers.libs.ImagePicker.libs.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A square cropping window: the image can be moved and zoomed under it (between getMinZoom, the
 * zoom at which the whole image fits, and setMaxZoom), and the crop is the part of the image the
 * view shows. Zoomed out, the crop reaches past the image and those parts come out white.
 */
public class CropperView extends FrameLayout {
    private static final String TAG = CropperView.class.getSimpleName();

    /** Told when a move or zoom starts and ends. */
    public interface GridCallback {
        boolean onGestureStarted();

        boolean onGestureCompleted();
    }

    private final ImageView imageView;
    /**
     * Only ever holds a uniform scale plus a translation: writers use setScale and postScale with
     * equal x and y factors, and postTranslate. That is why currentScale and getCropMatrix read
     * MSCALE_X alone.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    /**
     * Upper bound for onScale; if it is set below getMinZoom, the outer Math.max in onScale lets
     * the minimum win.
     */
    private float maxZoom = 4f;
    private boolean makeSquare = true;
    private boolean debug = false;
    private boolean gestureInProgress = false;
    private float lastX;
    private float lastY;
    private GridCallback gridCallback;

    public CropperView(Context context) {
        this(context, null);
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float current = currentScale();
                // Clamps the resulting scale, not the pinch factor: at scale 2 with maxZoom 4 and
                // a factor of 3 the target is 4, so the matrix is scaled by 4 / 2 = 2 about the
                // pinch focus, keeping the point under the fingers still.
                float target = Math.max(getMinZoom(), Math.min(maxZoom, current * d.getScaleFactor()));
                matrix.postScale(target / current, target / current, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Whether a crop of a non-square part is padded white to a square. */
    public void setMakeSquare(boolean makeSquare) {
        this.makeSquare = makeSquare;
    }

    public void setGridCallback(GridCallback gridCallback) {
        this.gridCallback = gridCallback;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** The zoom at which the whole image fits the view. */
    public float getMinZoom() {
        // Falls back to 1 before layout or without a bitmap. Example: a 2000x1000 bitmap in a
        // 1000x1000 view gives min(0.5, 1.0) = 0.5, so the whole image shows at 1000x500.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        // Width is 0 before the first layout; the fit then happens in onSizeChanged instead.
        if (getWidth() > 0) fitToCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null) fitToCenter();
    }

    /** The whole image, centred. */
    public void fitToCenter() {
        placeCentered(getMinZoom());
    }

    /** The image filling the view, centred. */
    public void cropToCenter() {
        if (bitmap == null || getWidth() == 0) return;
        // Takes the larger ratio so the image covers both sides: the same 2000x1000 bitmap in a
        // 1000x1000 view gets scale 1.0, and its middle 1000 columns show.
        placeCentered(Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
    }

    private void placeCentered(float scale) {
        if (bitmap == null) return;
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        apply();
    }

    private float currentScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public CropMatrix getCropMatrix() {
        float[] v = new float[9];
        matrix.getValues(v);
        return new CropMatrix(v[Matrix.MSCALE_X], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
    }

    public void setCropMatrix(CropMatrix cropMatrix, boolean animate) {
        // Rebuilds the scale-then-translate form that getCropMatrix reads; apply may then shift
        // the translation to meet its centring and edge rules, so a saved matrix can come back
        // moved.
        matrix.setScale(cropMatrix.scale, cropMatrix.scale);
        matrix.postTranslate(cropMatrix.xTrans, cropMatrix.yTrans);
        apply();
    }

    /** Keeps the image from leaving a gap on a side where it is larger than the view. */
    private void apply() {
        if (bitmap != null) {
            RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(r);
            // Per axis, an image no larger than the view is centred, and a larger one is pulled
            // back only if an edge has come inside. Example with a 1000-wide view: a 2000-wide
            // image at left 100 gets dx -100; at left -1200 (right 800) it gets dx 200; an
            // 800-wide image at left 0 gets dx 100.
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                    : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                    : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(matrix);
        if (debug) Log.d(TAG, "scale " + currentScale());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureInProgress = true;
                if (gridCallback != null) gridCallback.onGestureStarted();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped while a pinch runs so the focus-anchored scale is not mixed
                // with a move. lastX and lastY are still updated, so the pan resumes without a
                // jump when the pinch ends.
                if (!scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gestureInProgress = false;
                if (gridCallback != null) gridCallback.onGestureCompleted();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When pointer index 0 lifts, the other pointer becomes index 0 from the next
                // event on, so its position is taken now. Otherwise index 0 stays the same finger,
                // and the next ACTION_MOVE delta does not jump.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stay);
                lastY = event.getY(stay);
                break;
            default:
                break;
        }
        return true;
    }

    /** The view's area in image pixels. */
    public CropResult getCropInfo() {
        if (bitmap == null || gestureInProgress) {
            return new CropResult(gestureInProgress ? CropState.FAILURE_GESTURE_IN_PROCESS : CropState.SUCCESS, null);
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        // Maps the view rectangle back into bitmap pixels. Example: scale 0.5 and offsets (0, 250)
        // in a 1000x1000 view give left 0, top -500, width 2000 and height 2000. That reaches past
        // a 2000x1000 bitmap above and below, and cut fills those parts white.
        inverse.mapRect(r);
        return new CropResult(CropState.SUCCESS, new CropInfo(Math.round(r.left), Math.round(r.top), Math.round(r.width()), Math.round(r.height())));
    }

    public BitmapResult getCroppedBitmap() {
        CropResult result = getCropInfo();
        if (result.getCropInfo() == null) return new BitmapResult(result.getState(), null);
        return new BitmapResult(CropState.SUCCESS, finish(cut(bitmap, result.getCropInfo().toRect(1f))));
    }

    /** Crops in the background; the callback gets the bitmap on the main thread. */
    public CropState getCroppedBitmapAsync(final CropperCallback callback) {
        final CropResult result = getCropInfo();
        if (result.getCropInfo() == null) return result.getState();
        final Bitmap source = bitmap;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap out = finish(cut(source, result.getCropInfo().toRect(1f)));
                main.post(() -> callback.onCropped(out));
            } catch (OutOfMemoryError e) {
                main.post(callback::onOutOfMemoryError);
            }
        }).start();
        return CropState.SUCCESS;
    }

    private Bitmap finish(Bitmap cropped) {
        // Returns the crop unchanged when padding is off or the crop is already square. Example: a
        // 300x200 crop becomes 300x300, with the crop drawn at (0, 50) on white.
        if (!makeSquare || cropped.getWidth() == cropped.getHeight()) return cropped;
        int side = Math.max(cropped.getWidth(), cropped.getHeight());
        Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(cropped, (side - cropped.getWidth()) / 2f, (side - cropped.getHeight()) / 2f, null);
        return square;
    }

    /** The rectangle of the image; parts outside the image are white. */
    static Bitmap cut(Bitmap source, Rect rect) {
        // At least one pixel per side, since Bitmap.createBitmap rejects a width or height of 0.
        int w = Math.max(1, rect.width()), h = Math.max(1, rect.height());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        // Shifting by the negative corner puts the rectangle's top-left at the origin. A negative
        // left or top moves the image right or down, leaving white outside it.
        canvas.drawBitmap(source, -rect.left, -rect.top, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
