// Stand-in for ColorDialog of colorpreference (com.kizitonwose), which no registry serves.
// A dialog of colour swatches, five to a row, from the colour-choices array; the selected colour
// is ringed. Tapping a swatch hands its colour and the dialog's tag to the context that built it
// (an OnColorSelectedListener) and closes the dialog.
package com.kizitonwose.colorpreference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;

/**
 * A plain AlertDialog here, where the library's dialog is a DialogFragment, so an open dialog is
 * not recreated after a configuration change such as rotation.
 */
public class ColorDialog extends AlertDialog {

    private ColorDialog(Context context, ColorShape shape, int[] colors, int selected, String tag) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density), margin = Math.round(6 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int color : colors) {
            View swatch = new View(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape == ColorShape.SQUARE ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
            drawable.setColor(color);
            drawable.setStroke(Math.round((color == selected ? 3 : 1) * density), color == selected ? Color.BLACK : 0x33000000);
            swatch.setBackground(drawable);
            swatch.setOnClickListener(v -> {
                if (context instanceof OnColorSelectedListener) ((OnColorSelectedListener) context).onColorSelected(color, tag);
                dismiss();
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, lp);
        }
        setView(grid);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color, String tag);
    }

    public static class Builder {
        private final Context context;
        private ColorShape shape = ColorShape.CIRCLE;
        private int colorChoices;
        private int selectedColor;
        private String tag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorShape(ColorShape shape) {
            this.shape = shape;
            return this;
        }

        /** An array resource of colours ("#rrggbb" strings or colour values). */
        public Builder setColorChoices(int colorChoices) {
            this.colorChoices = colorChoices;
            return this;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ColorDialog show() {
            TypedArray array = context.getResources().obtainTypedArray(colorChoices);
            int[] colors = new int[array.length()];
            TypedValue value = new TypedValue();
            for (int i = 0; i < colors.length; i++) {
                array.getValue(i, value);
                colors[i] = value.type == TypedValue.TYPE_STRING ? Color.parseColor(value.string.toString()) : array.getColor(i, 0);
            }
            array.recycle();
            ColorDialog dialog = new ColorDialog(context, shape, colors, selectedColor, tag);
            dialog.show();
            return dialog;
        }
    }
}
