/*
 * A horizontally scrolling text strip. setText stores the text and its tile width (text width plus
 * spacing), and onDraw paints copies of the text every tile width across the view. start runs an
 * endlessly repeating animator that slides the whole view left by one tile width per cycle through
 * translationX, so the repeated copies look like one continuous scroll. pause keeps the reached
 * offset so a later start resumes from it, while stop resets the offset and discards the animator.
 * Detaching from the window pauses the view, and reattaching restarts it if it was running.
 */
package com.jalrerex.noahmembers.libs;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.jalrerex.noahmembers.R;

/**
 * 跑馬燈
 */
public class NoticeView extends View {

    private static final String TAG = NoticeView.class.getSimpleName();

    /**
     * gCurLeft is the current translation, gLastLeft the offset each cycle starts from, and
     * gLength the width of one text tile in pixels.
     */
    private float gCurLeft;
    private float gLastLeft;
    private float gLength;
    private int gSpacing;

    private String gText;
    private TextPaint gPaint;
    private TimeInterpolator gInterpolator;
    private ValueAnimator gAnimator;

    private boolean gIsRunning;
    private boolean gResumeOnAttach;

    private int gSpeed;

    public NoticeView(Context context) {
        super(context);
        Log.d(TAG, "INIT 1");
        init(context, null);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Log.d(TAG, "INIT 2");
        init(context, attrs);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.d(TAG, "INIT 3");
        init(context, attrs);
    }

    /**
     * Builds a new animator on each call. The fraction from 0 to 1 shifts the view by one tile
     * from gLastLeft, e.g. gLastLeft -30, gLength 100, fraction 0.8 gives -110, wrapped to -10.
     */
    private void ensureAnimator() {
        gAnimator = ValueAnimator.ofFloat(0, 1);
        gAnimator.setInterpolator(gInterpolator == null ? new LinearInterpolator() : gInterpolator);
        gAnimator.setRepeatCount(ValueAnimator.INFINITE);
        gAnimator.setRepeatMode(ValueAnimator.RESTART);
        gAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                gCurLeft = gLastLeft - value * gLength;
                // Wrapping by one tile leaves the picture unchanged, because the copies repeat
                // every gLength pixels.
                if (gCurLeft < -gLength) {
                    gCurLeft += gLength;
                }
                setTranslationX(gCurLeft);
            }
        });
    }

    private void init(Context context, AttributeSet attrs) {
        Log.d(TAG, "MAIN INIT");

        gPaint = new TextPaint();
        gPaint.setAntiAlias(true);

        gLastLeft = 0;
        gCurLeft = 0;

        // 獲取 Xml 自定義屬性
        TypedArray at = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // Scroll speed in pixels per second, default 50, turned into the cycle duration in start.
        gSpeed = at.getDimensionPixelSize(0, 50);
        int textColor = at.getColor(1, Color.WHITE);
        int fontSize = at.getDimensionPixelSize(3, 24);
        int shadowColor = at.getColor(2, Color.TRANSPARENT);
        float shadowRadius = at.getFloat(6, 0f);
        float shadowDx = at.getFloat(4, 0f);
        float shadowDy = at.getFloat(5, 0f);
        // Gap added after the text when setText computes gLength.
        gSpacing = at.getDimensionPixelOffset(7, 10);

        at.recycle();

        gPaint.setTextSize(fontSize);
        gPaint.setColor(textColor);
        gPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Besides the empty case, a zero gLength would keep the tiling loop below from advancing.
        if (TextUtils.isEmpty(gText) || gLength == 0)
            return;

        for (float i = 0; i < getWidth(); i += gLength) {
            // Subtracting the ascent puts the top of the glyphs at the top padding.
            canvas.drawText(gText, i, getPaddingTop() - gPaint.ascent(), gPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height comes from the font metrics plus vertical padding, whatever the height spec asks,
        // while width takes the spec's size.
        int textH = (int) (gPaint.descent() - gPaint.ascent());

        textH += getPaddingBottom() + getPaddingTop();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, textH);
    }

    public void pause() {
        if (gAnimator != null) {
            gAnimator.cancel();
            // Folds the offset back into the range above -gLength so that resuming starts within
            // one tile.
            if (gCurLeft <= -gLength) {
                gCurLeft += gLength;
            }
            gLastLeft = gCurLeft;
            setTranslationX(gLastLeft);
        }
        gIsRunning = false;
        gResumeOnAttach = false;
    }

    public void setInterpolator(TimeInterpolator timeInterpolator) {
        gInterpolator = timeInterpolator;
    }

    public void setText(String text) {
        Log.d(TAG, "SET TEXT => " + text);
        gText = text;
        // E.g. text 180 px wide plus spacing 10 gives a tile of 190.
        gLength = gPaint.measureText(text) + gSpacing;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        // The cast needs a LinearLayout parent. The negative right margin lets the view reach one
        // tile past its slot, so shifting it left by up to gLength still covers the right edge.
        params.rightMargin = -(int) gLength;
        setLayoutParams(params);
        invalidate();
    }

    public void start() {
        if (null == gAnimator) {
            ensureAnimator();
        }
        if (gIsRunning) {
            return;
        }
        gIsRunning = true;
        // E.g. a 190 px tile at 50 px per second gives 3800 ms per cycle, recomputed on every
        // start.
        gAnimator.setDuration((long) (gLength * 1000 / gSpeed));
        gAnimator.start();
    }

    public void stop() {
        if (gAnimator != null) {
            gAnimator.cancel();
            // Dropping the animator makes the next start build a fresh one with the current
            // interpolator.
            gCurLeft = gLastLeft = 0;
            setTranslationX(0);
            gAnimator = null;
        }
        gIsRunning = false;
        gResumeOnAttach = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gResumeOnAttach) {
            gResumeOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // pause clears gResumeOnAttach, so the running state is read first and restored
        // afterwards.
        boolean wasRunning = gIsRunning;
        pause();
        gResumeOnAttach = wasRunning;
        super.onDetachedFromWindow();
    }
}
