// Stand-in for the PhotoView library, which no registry here serves: a plain image view, with only
// what the app uses of it (built from XML, setImageBitmap, layout params).
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
