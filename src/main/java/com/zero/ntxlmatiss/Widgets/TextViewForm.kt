/*
 * Inflates sample_text_view_form and shows text, with icon as an optional start drawable; a null
 * icon leaves the text without a drawable.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import com.zero.ntxlmatiss.R

class TextViewForm(context: Context?, text: String = "", icon: Int? = null) : LinearLayout(context) {

    init {
        inflate(context , R.layout.sample_text_view_form , this);
        val txtView = findViewById<TextView>(R.id.textView);
        txtView.text = text;
        // Arguments are left, top, right, bottom, and 0 means no drawable on that side.
        if(icon!=null) txtView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        context?.obtainStyledAttributes(R.styleable.taskpadattr)?.recycle()
    }
}
