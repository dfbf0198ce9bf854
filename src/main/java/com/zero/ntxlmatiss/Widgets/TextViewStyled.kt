/*
 * Inflates sample_text_view_styled and shows text, with underText on a second indented line when
 * it is given, plus an optional counter. The init block keeps the original text and under-text in
 * fields and then sizes the main row through makeHeight. An empty counter removes its view from
 * the layout and nulls counterView, so callers must null-check it.
 */
package com.zero.ntxlmatiss.Widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.LinearLayout
import android.widget.TextView

import com.zero.ntxlmatiss.R

class TextViewStyled(context: Context, attrs: AttributeSet?, text: String, height:Int,
                     counter: String = "", underText:String = "") : LinearLayout(context,attrs)
{
    var unText: String = "";
    var textOriginal: String = "";
    var counterView: TextView? = null;
    var textView : TextView;
    var mainTextLin :LinearLayout;

    init {
        inflate(context, R.layout.sample_text_view_styled, this);

        unText =underText;
        textOriginal = text;
        textView = findViewById(R.id.textView) as TextView;
        counterView = findViewById(R.id.counterTextView)
        mainTextLin = findViewById(R.id.MainTextLin)
        textView.setText(text);
        // With underText "Due" and text "Task", the view shows "Task", a newline, three spaces and
        // "Due".
        if(unText != "") textView.setText(text + "\n   " + underText);

        // counterView must sit directly in a LinearLayout, because linRemover casts its parent.
        if(counter == "") { linRemover(counterView); counterView = null } // no text removes counter view
        else counterView?.text = counter
        makeHeight(height);
        context.obtainStyledAttributes(attrs, R.styleable.taskpadattr).recycle();
    }

    /**
     * Removes view from its parent; the cast throws if the parent is not a LinearLayout.
     */
    private fun linRemover(view: View?) {
        val parent: ViewParent? = view?.parent
        (parent as LinearLayout).removeView(view)
    }


    /**
     * With under-text the row is 1.5 times as tall: lHeight 40 gives 60. The default this.height
     * is 0 until the view has been laid out.
     */
    fun makeHeight(lHeight: Int = this.height ){
        if(unText!=""){
            this.mainTextLin.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (lHeight*(1.5)).toInt());}
        else{
            this.mainTextLin.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lHeight);}
        }


    /**
     * A given color replaces the drawable, because setBackgroundColor sets a new background.
     */
    fun makeBorder(drawable : Int = R.drawable.bborderb, color :Int? = null){
        mainTextLin.setBackgroundResource(drawable);
        color?.let {  mainTextLin.setBackgroundColor(color)    }
    }


}
