package com.turkialkhateeb.materialcolorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * Stand-in for the material colour picker library's dialog, which no registry serves: a grid of
 * colour swatches under the dialog's title. A tap on a swatch hands its colour to the
 * ColorListener and closes the dialog.
 */
public class ColorChooserDialog extends Dialog {
    private static final String[] SWATCHES = {
            "#000000", "#FFFFFF", "#9E9E9E", "#F44336", "#E91E63",
            "#9C27B0", "#3F51B5", "#2196F3", "#00BCD4", "#009688",
            "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548"
    };

    private ColorListener listener;

    public ColorChooserDialog(Context context) {
        super(context);
        int side = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        for (String swatch : SWATCHES) {
            final int color = Color.parseColor(swatch);
            View cell = new View(context);
            cell.setBackgroundColor(color);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.OnColorClick(v, color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = params.height = side;
            params.setMargins(4, 4, 4, 4);
            grid.addView(cell, params);
        }
        setContentView(grid);
    }

    public void setColorListener(ColorListener listener) {
        this.listener = listener;
    }
}
