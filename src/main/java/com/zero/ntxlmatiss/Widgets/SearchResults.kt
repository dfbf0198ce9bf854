/*
 * Inflates sample_search_results into this LinearLayout and shows the given text in txtSearchRes.
 * The imageViewStyled attributes are obtained and recycled without reading any value.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.zero.ntxlmatiss.R

class SearchResults: LinearLayout{

    constructor(context: Context, attrs: AttributeSet?, text: String) : super(context, attrs) {
        inflate(context, R.layout.sample_search_results, this)
        findViewById<TextView>(R.id.txtSearchRes).text = text
        context.obtainStyledAttributes(attrs, R.styleable.imageViewStyled).recycle()
    }
}
