/*
 * Inflates sample_search_widget into this LinearLayout; the imageViewStyled attributes are
 * obtained and recycled without reading any value.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.zero.ntxlmatiss.R

class SearchWidget : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.sample_search_widget, this)
        context.obtainStyledAttributes(attrs, R.styleable.imageViewStyled).recycle()
    }

}
