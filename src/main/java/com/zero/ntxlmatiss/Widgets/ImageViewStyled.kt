/*
 * Inflates sample_image_view_styled into this LinearLayout and puts the given drawable resource
 * into its imageView. The styled attributes are obtained and recycled at once, so none of their
 * values are read.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.zero.ntxlmatiss.R

class ImageViewStyled: LinearLayout{

    constructor(context: Context, attrs: AttributeSet?, drawableID: Int) : super(context, attrs) {
        inflate(context, R.layout.sample_image_view_styled, this)
        findViewById<ImageView>(R.id.imageView).setImageResource(drawableID)
        context.obtainStyledAttributes(attrs, R.styleable.imageViewStyled).recycle()
    }
}
