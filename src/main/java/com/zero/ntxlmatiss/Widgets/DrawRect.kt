/*
 * A plain View that, on each draw, draws path with paint when corners is non-null; the caller
 * builds the path and must invalidate the view to redraw it.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.view.View

class DrawRect(
    context: Context?, val paint: Paint,
    val bounds: Rect?, val corners: Array<out Point>?
    , val path: Path
) : View(context) {
    var create = true;
    override fun onDraw(canvas: Canvas) {
        // A null corners draws nothing, even if path has content.
        if (corners != null) canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
