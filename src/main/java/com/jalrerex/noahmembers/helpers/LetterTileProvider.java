/*
 * Paints a bitmap of the given width and height with a solid square or rounded-corner tile and one
 * centred uppercase letter in white. The constructor fixes the corner radius, the shape and the
 * text style. getLetterTile reuses the two Paints and the bounds Rect on every call, overwriting
 * the colour, text size and bounds before it draws.
 */
package com.jalrerex.noahmembers.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Locale;

/**
 * Draws a tile with the first letter of a name, on a colour picked from the key so the same key
 * always gets the same colour (the avatar of senders without a picture).
 */
public class LetterTileProvider {
    private static final int[] COLORS = {0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB,
            0xFF64B5F6, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE};

    private final float cornerRadius;
    private final boolean rounded;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public LetterTileProvider(Context context, float cornerRadius, boolean rounded) {
        this.cornerRadius = cornerRadius;
        this.rounded = rounded;
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Bitmap getLetterTile(String displayName, String key, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The key's hash, made non-negative and reduced modulo the palette size, picks the colour;
        // a null key counts as an empty string, so all null keys share one colour.
        tilePaint.setColor(COLORS[Math.abs((key == null ? "" : key).hashCode()) % COLORS.length]);
        if (rounded) {
            canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, tilePaint);
        } else {
            canvas.drawRect(0, 0, width, height, tilePaint);
        }
        String name = displayName == null ? "" : displayName.trim();
        // A null or blank name draws a question mark.
        String letter = name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase(Locale.getDefault());
        textPaint.setTextSize(Math.min(width, height) * 0.6f);
        textPaint.getTextBounds(letter, 0, 1, bounds);
        // Sets the baseline so the glyph box is centred: for height 100 with bounds top -40 and
        // bottom 0, y is 50 + 20 - 0 = 70, so the letter spans 30 to 70.
        canvas.drawText(letter, width / 2f, height / 2f + (bounds.bottom - bounds.top) / 2f - bounds.bottom, textPaint);
        return bitmap;
    }
}
