// Stand-in for the fontawesome2 library, which no registry here serves: it puts the text into the
// view in the given colour, the one call the app makes.
package com.asitrack.fontawesome2.FontAwesome

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat

object FontAwesomeUtils {
    fun changeFontAwesomeForRegularIconColor(context: Context, view: TextView?, text: String, color: Int) {
        view?.text = text
        view?.setTextColor(ContextCompat.getColor(context, color))
    }
}
