package com.zero.ntxlmatiss

import android.content.res.ColorStateList
import com.google.android.material.button.MaterialButton

/**
 * The look the screens give their controls.
 */
class Config {
    /**
     * Raises the button above its surroundings, its text and icon in the given colour.
     */
    fun buttonRaise(button: MaterialButton, color: ColorStateList) {
        button.elevation = 8 * button.resources.displayMetrics.density
        button.setTextColor(color)
        button.iconTint = color
    }
}
