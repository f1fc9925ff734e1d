package com.turkialkhateeb.materialcolorpicker;

import android.view.View;

/**
 * Stand-in for the material colour picker library's callback, which no registry serves.
 */
public interface ColorListener {
    void OnColorClick(View v, int color);
}
