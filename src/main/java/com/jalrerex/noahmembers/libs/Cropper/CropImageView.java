/*
 * Draws a bitmap fitted into the view through imageMatrix and keeps two rectangles in view
 * coordinates: imageRect, where the bitmap lands, and cropRect, the window. layoutImage recomputes
 * both whenever the bitmap or the view size changes, and the aspect setters put the window back at
 * its default place. Touch events move or resize cropRect inside imageRect, and getCroppedImage
 * maps it back through the inverse matrix into bitmap pixels. Nothing is laid out until a bitmap
 * is set and the view has a size, in either order.
 */
package com.jalrerex.noahmembers.libs.Cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image with a crop window over it. The window can be moved by dragging inside it and
 * resized by dragging a corner; it stays inside the image, keeps the aspect ratio when that is
 * fixed, and is never smaller than the minimum crop size (in image pixels).
 */
public class CropImageView extends AppCompatImageView {

    /**
     * OFF never draws the thirds grid, ON always does, and ON_TOUCH draws it only while a corner
     * or the window is being dragged.
     */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    /**
     * Both values are handled alike by setScaleType.
     */
    public enum ScaleType { FIT_CENTER, CENTER_INSIDE }

    /** The outcome of a crop: the image it started from, the cropped file, or the error. */
    public static class CropResult implements Parcelable {
        /**
         * The image the crop started from, returned on success and on failure.
         */
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri originalUri, Uri uri, Exception error) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
        }

        /**
         * Fields must be read in the order writeToParcel writes them: source uri, result uri, then
         * the error.
         */
        protected CropResult(Parcel in) {
            originalUri = in.readParcelable(Uri.class.getClassLoader());
            uri = in.readParcelable(Uri.class.getClassLoader());
            // The error travels through Java serialization, which Throwable supports, and is cast
            // back on the way in.
            error = (Exception) in.readSerializable();
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalUri, flags);
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so there are no special contents to report.
            return 0;
        }

        /**
         * Android looks up this field by the name CREATOR to rebuild a CropResult from a parcel.
         */
        public static final Creator<CropResult> CREATOR = new Creator<CropResult>() {
            @Override
            public CropResult createFromParcel(Parcel in) {
                return new CropResult(in);
            }

            @Override
            public CropResult[] newArray(int size) {
                return new CropResult[size];
            }
        };
    }

    /**
     * Half-side of the square around each corner that counts as grabbing it, in dp; cornerAt
     * multiplies it by the display density.
     */
    private static final float TOUCH_SLOP_DP = 24;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * Bitmap pixels to view pixels; set in layoutImage and inverted in getCroppedImage.
     */
    private final Matrix imageMatrix = new Matrix();
    /**
     * Where the bitmap is drawn, in view coordinates; empty until the first layout, which makes
     * resetCropRect return early.
     */
    private final RectF imageRect = new RectF();
    /**
     * The crop window in view coordinates; moveBy and resizeCorner keep it inside imageRect.
     */
    private final RectF cropRect = new RectF();
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixAspectRatio = false;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * Minimum crop in bitmap pixels, turned into view pixels with scale when a corner is dragged.
     */
    private int minCropWidth = 40;
    private int minCropHeight = 40;
    /**
     * Index of the corner being dragged, as numbered by cornerAt, or -1 when no corner is held.
     */
    private int touchedCorner = -1;
    /**
     * True while the window itself is being dragged; never true together with a held corner.
     */
    private boolean moving = false;
    /**
     * Last touch position, so each move applies only the change since the previous event.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is required for setImageMatrix to place the image; this calls the inherited
        // setter because this class's own setScaleType takes a different enum.
        super.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Widths are given in dp and turned into pixels, so the lines look the same on every
        // density.
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xAAFFFFFF);
        guidePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        // Both types fit the whole image into the view.
        layoutImage();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        // Resets the window, so turning the ratio on or off drops any window the user has drawn.
        resetCropRect();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        // Values below 1 become 1, which keeps the ratio aspectX / aspectY from dividing by zero
        // or turning negative.
        this.aspectX = Math.max(1, aspectX);
        this.aspectY = Math.max(1, aspectY);
        resetCropRect();
    }

    public void setMinCropResultSize(int minWidth, int minHeight) {
        this.minCropWidth = Math.max(1, minWidth);
        // Only stored: the window on screen stays as it is, and the minimum is applied at the next
        // corner drag.
        this.minCropHeight = Math.max(1, minHeight);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // Laying out again also resets the window, so each new bitmap starts with the default
        // window.
        layoutImage();
    }

    /** Turns the image clockwise by the given degrees and starts the crop window over. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The turned copy replaces the bitmap; with 90 degrees, a 400x300 image becomes 300x400
        // and the fit is worked out again.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Covers the case where the bitmap was set before the view had a size.
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // CENTER scales uniformly and centers; for example, a 2000x1000 bitmap in a 1000x1000 view
        // gets scale 0.5 and lands at (0, 250, 1000, 750).
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap's own bounds mapped through the matrix give where it is drawn on screen.
        imageMatrix.mapRect(imageRect);
        resetCropRect();
    }

    /** The largest window of the aspect ratio inside the image, less a 10% margin. */
    private void resetCropRect() {
        if (imageRect.isEmpty()) return;
        float w = imageRect.width() * 0.9f, h = imageRect.height() * 0.9f;
        if (fixAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            // A shape wider than the ratio is narrowed, otherwise it is made shorter. For the
            // 1000x500 image above with 1:1, w = 900 and h = 450, so w becomes 450 and the window
            // is (275, 275, 725, 725).
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /** View pixels per image pixel. */
    private float scale() {
        // Width alone is enough because the fit scales both axes by the same factor.
        return bitmap == null ? 1f : imageRect.width() / bitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropRect.isEmpty()) return;
        Path outside = new Path();
        outside.addRect(imageRect, Path.Direction.CW);
        Path window = new Path();
        if (cropShape == CropShape.OVAL) window.addOval(cropRect, Path.Direction.CCW);
        else window.addRect(cropRect, Path.Direction.CCW);
        outside.addPath(window);
        // With even-odd filling, the window inside the image rectangle becomes a hole, so only the
        // image around the window is shaded.
        outside.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(outside, shadePaint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && (moving || touchedCorner >= 0))) {
            for (int i = 1; i < 3; i++) {
                // The i-th third of the window's width and height, for i = 1 and 2, gives the two
                // inner lines each way.
                float x = cropRect.left + cropRect.width() * i / 3, y = cropRect.top + cropRect.height() * i / 3;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, y, cropRect.right, y, guidePaint);
            }
        }
        if (cropShape == CropShape.OVAL) canvas.drawOval(cropRect, borderPaint);
        else canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view gets no further events of that
        // gesture.
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedCorner = cornerAt(x, y);
                // A corner wins over the interior, so a touch near a corner resizes rather than
                // moves.
                moving = touchedCorner < 0 && cropRect.contains(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                // A touch outside the window and its corners is not consumed, so it can reach
                // other views.
                return touchedCorner >= 0 || moving;
            case MotionEvent.ACTION_MOVE:
                // A move after a down event outside the window changes nothing, but still updates
                // the last position.
                if (moving) moveBy(x - lastX, y - lastY);
                else if (touchedCorner >= 0) resizeCorner(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture clears both modes, which also hides ON_TOUCH guidelines on
                // the next draw.
                touchedCorner = -1;
                moving = false;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        // At density 2, the 24 dp slop is 48 px on each side of a corner.
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < 4; i++) {
            // Corners are checked in order, so on a window small enough for the squares to
            // overlap, the lower index wins.
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) return i;
        }
        return -1;
    }

    private void moveBy(float dx, float dy) {
        // The change is limited by the space left on each side: with 10 px between the window's
        // left edge and the image, a drag of -30 moves it only -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resizeCorner(float x, float y) {
        // The finger is first pulled inside the image, so no side can be dragged past its edge.
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        boolean left = touchedCorner == 0 || touchedCorner == 3, top = touchedCorner == 0 || touchedCorner == 1;
        // The corner opposite the grabbed one stays fixed; the new size is measured from it.
        float anchorX = left ? cropRect.right : cropRect.left, anchorY = top ? cropRect.bottom : cropRect.top;
        // Sizes are distances from the anchor, and the window always extends to the grabbed
        // corner's side of the anchor, even when the finger crosses it.
        float w = Math.abs(x - anchorX), h = Math.abs(y - anchorY);
        // The minimum in view pixels, capped at the image size: at scale 0.5, a 40 px minimum is
        // 20 view px.
        float minW = Math.min(minCropWidth * scale(), imageRect.width()), minH = Math.min(minCropHeight * scale(), imageRect.height());
        w = Math.max(w, minW);
        h = Math.max(h, minH);
        if (fixAspectRatio) {
            float ratio = (float) aspectX / aspectY;
            // The side that is short for the ratio is grown first; the next checks shrink both
            // sides to fit the space between the anchor and the image edge.
            if (w / h > ratio) h = w / ratio;
            else w = h * ratio;
            float maxW = left ? anchorX - imageRect.left : imageRect.right - anchorX;
            float maxH = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
            if (w > maxW) { w = maxW; h = w / ratio; }
            if (h > maxH) { h = maxH; w = h * ratio; }
        }
        cropRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
        // Trims whatever the minimum size may have pushed beyond the image.
        cropRect.intersect(imageRect);
    }

    /** The part of the image under the crop window, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        // The inverse matrix turns view coordinates back into bitmap pixels.
        imageMatrix.invert(inverse);
        RectF r = new RectF(cropRect);
        // In the layout example, the window (275, 275, 725, 725) maps to (550, 50, 1450, 950), a
        // 900x900 crop.
        inverse.mapRect(r);
        int left = Math.max(0, Math.round(r.left)), top = Math.max(0, Math.round(r.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(r.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(r.height()));
        // Rounding can leave a side at 0 or push it past the bitmap; clamping to the bitmap and to
        // at least 1 keeps createBitmap's arguments valid.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
    }
}
