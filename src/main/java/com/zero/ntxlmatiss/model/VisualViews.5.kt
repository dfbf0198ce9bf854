package com.zero.ntxlmatiss.model

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.asitrack.fontawesome2.FontAwesome.FontAwesomeUtils
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VisualViews {
    lateinit var tmp: MainActivity
    private val formQuanTable: () -> ScrollView = { tmp.findViewById(R.id.formQuanTable) }
    private val formLocMain: () -> ScrollView = { tmp.findViewById(R.id.formLocMain) }
    /**
     * Any Boolean, a blank text or "0" hides the view. Other text is shown with addTo prefixed, in
     * black through FontAwesomeUtils. A view that is neither text type is returned untouched.
     */
    fun showHideText(view: View, text: Any?, addTo: String = "") : View {
        var ltext = ""
        var lView : TextView ?= null
        if(text is Boolean){
            view.visibility = View.GONE
        }
        else if (text.toString().isNotBlank() && text.toString() != "0") {
            if(view is TextView) {
                ltext = addTo + text
                lView = view
            }else if(view is TextViewStyled) {
                ltext = addTo + text
                lView = view.textView
            }
            else {
                return view
            }
            view.visibility = View.VISIBLE
             FontAwesomeUtils.changeFontAwesomeForRegularIconColor(tmp,  lView,  ltext, R.color.black)
            } else {
                view.visibility = View.GONE
            }
        return view
    }
    /**
     * Must run before any other member, since tmp is lateinit and throws if read unset.
     */
    fun contextMake(context: MainActivity) {
        tmp = context
    }
    /**
     * A non-null, non-Boolean value must be an Array with at least two items. Item 1 is returned
     * with addTo prefixed. Null or a Boolean gives "".
     */
    fun checkObject(any : Any?, addTo: String = ""): String{
        if(any!=null && any !is Boolean){
            return addTo + (any as Array<*>)[1]
        }
       return ""
    }
    fun viewsArray() {
        val list = this.list
        // Read before the UI block, so the branch below sees the child count from call time.
        val count = tmp.linCount.childCount
        var ret = false
        val taskPad = tmp.binding.mainTaskpadProfile
        // With the profile panel open, back only closes it: to the task pad when there is no
        // lastView or no level view, else back to lastView.
        if (taskPad.visibility ==  View.VISIBLE) {
            if(tmp.lastView ==null) {
                tmp.binding.mainTaskPad?.visibility = View.VISIBLE
                tmp.binding.mainTaskpadProfile.visibility =  View.GONE
                ret = true
                tmp.binding.BackButton.visibility = View.GONE
                return
            }
            else if ( list.isEmpty()) {
                val searchLinear = tmp.binding.searchLinear
                setView(searchLinear, showSearch())
                tmp.binding.mainTaskPad?.visibility = View.VISIBLE
                tmp.binding.mainTaskpadProfile.visibility = View.GONE
                ret = true
                return
            }
            else if (tmp.lastView != null) {
                val lastView = tmp.lastView!!
                lastView.visibility = View.VISIBLE
                tmp.binding.mainTaskpadProfile.visibility = View.GONE
                if (showSearch()) tmp.binding.searchLinear.visibility = View.VISIBLE
                return
            }
        }
        val searchLinear =
            tmp.findViewById<LinearLayout>(R.id.searchLinear)
        if (searchLinear!=null) {
            // runOnUiThread runs this block at once only on the UI thread. Otherwise it is posted,
            // and the ret check below runs before ret is set.
            tmp.runOnUiThread {
                if (searchLinear.visibility != View.VISIBLE && showSearch()) {
                    searchLinear.visibility = View.VISIBLE
                    ret = true
                    for (i in this.list.values)
                        i.visibility = View.GONE

                    tmp.findViewById<ScrollView>(R.id.formLocQty)?.visibility = View.GONE
                    tmp.findViewById<ScrollView>(R.id.formQuanTable)?.visibility = View.VISIBLE
                    tmp.findViewById<ScrollView>(R.id.formLocMain)?.visibility = View.VISIBLE
                }
                else if (searchLinear.visibility == View.VISIBLE && count > 0) {
                    tmp.linCount.removeAllViews()
                    tmp.linRef.removeAllViews()
                    tmp.linName.removeAllViews()
                    val lastView = tmp.lastView
                    if(lastView!=null) lastView.visibility = View.VISIBLE
                    ret = true
                }
            }
        }
        if (ret) return
        // Walks levels from the deepest. The first visible level is hidden, and the level after it
        // is shown and becomes lastView whatever its visibility. A visible level 1 reached first
        // means nothing deeper is open, so navReturn runs instead.
        if (list.size  > 1) {
            var hide = 0
            for (id in list.keys) {
                if (id == 1 && list[id]!!.visibility ==  View.VISIBLE && hide == 0){
                    navReturn()
                    continue
                }
                else if(hide ==1) {
                    setView(list[id]!!, true)
                    hide ++
                    tmp.lastView = list[id]!!
                }
                else if(list[id]!!.visibility ==  View.VISIBLE) {
                    hide ++
                    setView(list[id]!!, false)
                }
            }
        } else {
            for (i in list.values) {
                i.visibility =  View.GONE
            }
            navReturn()
        }
    }
    /**
     * Rebuilt by findViewById on every read. Keys are depth levels (3 deepest, 1 top). A later put
     * under the same key overwrites the earlier one, so the last view found for a level wins.
     * Iteration follows first-insertion order, normally 3, 2, 1.
     */
    val list: Map<Int,View>
        get() {
            val map = mutableMapOf<Int, View>()
            val areEqualWorkCenter = tmp.workcenterFrag.getWorkcenter() == MatissExceptons().giveTaskArg
            if(areEqualWorkCenter) {
                tmp.findViewById<ScrollView>(R.id.formProductSto222ck)
                    ?.let { map.put(3, it) }
                tmp.findViewById<ScrollView>(R.id.workCenterScrollTemp)
                    ?.let { map.put(2, it) }
            }
            else{

                tmp.findViewById<ScrollView>(R.id.workcenterScrlTaskConf)
                    ?.let { map.put(3, it) }
                tmp.findViewById<ScrollView>(R.id.workCenterScrlState)
                    ?.let { map.put(2, it) }
            }
            tmp.findViewById<ScrollView>(R.id.scrInvAddVal)
                ?.let { map.put(3, it) }
            tmp.findViewById<LinearLayout>(R.id.FormRecieveProduct)
                ?.let { map.put(3, it) }
            tmp.findViewById<ScrollView>(R.id.formQuanLoc)
                ?.let { map.put(3, it) }
            tmp.findViewById<ScrollView>(R.id.scrExpensesAddProduct)
                ?.let { map.put(3, it) }
            tmp.findViewById<ScrollView>(R.id.formQuanItem)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.formRecieveItem)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.scrInvProduct)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.scrTimeOffTempCr)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.formLocSec)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.scrExpensesTempCr)
                ?.let { map.put(2, it) }
            tmp.findViewById<ScrollView>(R.id.scrInvFull)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.formQuanTable)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.formRecieveTable)
                ?.let { map.put(1, it) }
            tmp.findViewById<LinearLayout>(R.id.SettingsLayout)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.formProductStock)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.workcenterScrollChoice)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.scrTimeOffM)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.formLocMain)
                ?.let { map.put(1, it) }
            tmp.findViewById<ScrollView>(R.id.scrExpensesM)
                ?.let { map.put(1, it) }
            return map
        }
    /**
     * The products fragment always allows search while the fragment container is visible. The
     * quants and location fragments allow it only while a level-2 view is visible.
     */
    fun showSearch(): Boolean {
        if (tmp.supportFragmentManager
                .findFragmentByTag(MatissExceptons().tagstockProducts) != null &&
            tmp.binding.fragContainer.visibility ==  View.VISIBLE
        )
            return true
        else if (tmp.supportFragmentManager
                .findFragmentByTag(MatissExceptons().tagStockQuants) != null &&
            tmp.binding.fragContainer.visibility ==  View.VISIBLE
        )
            return list[2]?.visibility ==  View.VISIBLE
        else if (tmp.supportFragmentManager
                .findFragmentByTag(MatissExceptons().tagLocationNav) != null &&
            tmp.binding.fragContainer.visibility ==  View.VISIBLE
        )
            return list[2]?.visibility ==   View.VISIBLE
        return false
    }
    fun navReturn() {
        val backButton = tmp.findViewById<ImageView>(R.id.BackButton)
        val navigation = tmp.findViewById<ScrollView>(R.id.mainTaskpadNavigation)
        val navButton = tmp.findViewById<ImageView>(R.id.navButton)
        tmp.runOnUiThread {
            if(taskPadVisN()){
                navigation.visibility = View.GONE
                tmp.binding.mainTaskpadProfile.visibility = View.VISIBLE
            }else{
                navigation.visibility = View.VISIBLE
                tmp.binding.mainTaskpadProfile.visibility = View.GONE
            }
            backButton.visibility = View.VISIBLE
            tmp.binding.searchLinear.visibility = View.GONE
            navButton.visibility = View.VISIBLE
            // Needs at least one fragment attached, or indexing [0] throws. Its view is hidden,
            // and lastView is cleared.
            val view = tmp.supportFragmentManager.getFragments()[0].view
            if (view != null)
                view.visibility = View.GONE
            tmp.lastView = null
        }
        // With no dispatcher given, this runs on Dispatchers.Default, apart from the UI block
        // above.
        GlobalScope.launch()
        {
                tmp.createWidgets()
        }
    }
}
