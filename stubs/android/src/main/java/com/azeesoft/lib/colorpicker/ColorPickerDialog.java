// Stand-in for ColorPickerDialog of AndroidPhotoshopColorPicker (com.azeesoft.lib.colorpicker),
// which no registry serves. A dialog with red, green and blue sliders, a preview of the last colour
// beside the new one and the new one's hex code; OK hands the colour and "#RRGGBB" to the
// OnColorPickedListener.
package com.azeesoft.lib.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The library's dialog imitates Photoshop's colour picker, with a colour field and a hue slider to
 * pick from; this stub gives only three red, green and blue sliders, each from 0 to 255, and
 * builds its colour from them.
 */
public class ColorPickerDialog extends AlertDialog {

    private final SeekBar red, green, blue;
    private final TextView lastPreview, preview;
    private OnColorPickedListener listener;

    private ColorPickerDialog(Context context) {
        super(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout previews = new LinearLayout(context);
        lastPreview = new TextView(context);
        preview = new TextView(context);
        previews.addView(lastPreview, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        previews.addView(preview, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        root.addView(previews);
        red = slider(context, root);
        green = slider(context, root);
        blue = slider(context, root);
        setInitialColor(Color.WHITE);
        setLastColor(Color.WHITE);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, which) -> {
            if (listener != null) listener.onColorPicked(color(), hex(color()));
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, which) -> cancel());
        setView(root);
    }

    public static ColorPickerDialog createColorPickerDialog(Context context) {
        return new ColorPickerDialog(context);
    }

    public void setOnColorPickedListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    /** The colour the sliders start at. */
    public void setInitialColor(int color) {
        red.setProgress(Color.red(color));
        green.setProgress(Color.green(color));
        blue.setProgress(Color.blue(color));
        showColor();
    }

    /** The colour shown beside the new one for comparison. */
    public void setLastColor(int color) {
        lastPreview.setBackgroundColor(color | 0xFF000000);
    }

    private SeekBar slider(Context context, LinearLayout root) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(255);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
        return bar;
    }

    private int color() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    private static String hex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    private void showColor() {
        if (preview == null || red == null || green == null || blue == null) return;
        int color = color();
        preview.setBackgroundColor(color);
        preview.setText(hex(color));
        preview.setTextColor(Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 128000 ? Color.BLACK : Color.WHITE);
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color, String hexVal);
    }
}
