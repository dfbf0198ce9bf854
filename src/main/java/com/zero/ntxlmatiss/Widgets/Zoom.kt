/*
 * A focusable View that keeps a zoom level starting at 20, raises it by 10 on D-pad up, lowers it
 * by 10 on D-pad down with a floor of 10, and invalidates after every key.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton

class Zoom(context: Context) : View(context) {
    var img: ImageButton?= null
    var img1: ImageButton? = null
    private var zoomControler = 20
    init {
        // A view only gets onKeyDown while it has focus, so it must be focusable.
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // From 20, two presses of D-pad down give 10 and then 0, which is clamped back to 10.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) zoomControler += 10
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) zoomControler -= 10
        if (zoomControler < 10) zoomControler = 10
        invalidate()
        // Returning true marks every key as handled, including keys other than the two D-pad ones.
        return true
    }
}
