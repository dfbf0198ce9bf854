/*
 * A LinearLayout inflated from sample_search_text that reports itself as a text editor but offers
 * the keyboard a connection with input type TYPE_NULL and no editor action. As a result a focused
 * instance can receive key input without the soft keyboard treating it as editable text.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout

import com.zero.ntxlmatiss.R

class SearchText: LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.sample_search_text, this)
        context.obtainStyledAttributes(attrs, R.styleable.FullscreenAttrs).recycle()
    }

    /**
     * TYPE_NULL makes the IME treat the view as non-text, so input arrives as key events;
     * BaseInputConnection with fullEditor false keeps no editable buffer.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val fic = BaseInputConnection(this, false)
        outAttrs.actionLabel = null
        outAttrs.inputType = InputType.TYPE_NULL
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NONE
        return fic
    }

    /**
     * Returning true lets the input method framework call onCreateInputConnection when the view
     * takes focus.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }
}
