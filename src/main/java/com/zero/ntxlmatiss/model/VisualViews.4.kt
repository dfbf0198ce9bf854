package com.zero.ntxlmatiss.model

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Widgets.TextViewForm
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.Widgets.taskPadView

class VisualViews {
    private var columnSize: Int = 0

    /**
     * Unlike the other finders, this one searches through getTmp() rather than getTmpView().
     */
    private fun findViewInpEdit(id: Int): TextInputEditText {
        return getTmp().findViewById(id)
    }

    private fun findViewScr(id: Int): ScrollView {
        return getTmpView().findViewById(id)
    }

    private fun findViewmBTN(id: Int): MaterialButton {
        return getTmpView().findViewById(id)
    }

    private fun findViewTxT(id: Int): TextView {
        return getTmpView().findViewById(id)
    }

    private fun findViewImg(id: Int): ImageView {
        return getTmpView().findViewById(id)
    }

    private fun findViewBtn(id: Int): Button {
        return getTmpView().findViewById(id)
    }

    private fun findViewLinLay(id: Int): LinearLayout {
        return getTmpView().findViewById(id)
    }

    private fun findViewEditText(id: Int): TextInputLayout {
        return getTmpView().findViewById(id)
    }

    /**
     * Keeps the shown dialog in localBarcode and overwrites it on every call. The item listener
     * receives the tapped row's index, from 0 to 2.
     */
    fun createDialog(text:String = "1234567890123")
    {


        val items = arrayOf("Item 1", "Item 2", "Item 3")

// Create the MaterialAlertDialogBuilder
        val dialogBuilder =
            MaterialAlertDialogBuilder(getTmp(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(text)
                .setIcon(R.drawable.ic_barcode_solid).setCancelable(true)
                .setItems(
                    items
                ) { _, id ->
                    // Respond to item chosen
                    println("ssssss $id")
                }

// Show the dialog
        localBarcode = dialogBuilder.show()
    }
    /**
     * Each entry is a function, so the lookup runs again on every call against whatever view
     * getTmpView() returns at that moment.
     */
    val workcenterName2: () -> TextView = {findViewTxT(R.id.workcenterName2)}
    val wcTaskName: () -> LinearLayout = {findViewLinLay(R.id.wcTaskName)}
    val formWorkItem: () -> ScrollView = {findViewScr(R.id.formWorkItem)}
    val workcenterScrlTaskConf: () -> ScrollView = {findViewScr(R.id.workcenterScrlTaskConf)}
    val workCName: () -> TextView = {findViewTxT(R.id.workCName)}
    val workCProject: () -> TextView = {findViewTxT(R.id.workCProject)}
    val workCTime: () -> TextView = {findViewTxT(R.id.workCTime)}
    val workCAssigned: () -> TextView = {findViewTxT(R.id.workCAssigned)}
    val workCWorkcenter: () -> TextView = {findViewTxT(R.id.workCWorkcenter)}
    val workCServices: () -> TextView = {findViewTxT(R.id.workCServices)}
    val acceptButton: () -> Button = {findViewBtn(R.id.acceptButton)}
    val cancelButton: () -> Button = {findViewBtn(R.id.cancelButton)}
    val acceptButton2: () -> Button = {findViewBtn(R.id.acceptButton2)}
    val cancelButton2: () -> Button = {findViewBtn(R.id.cancelButton2)}
    val workcenterTaskStateSw: () -> TextView = {findViewTxT(R.id.workcenterTaskStateSw)}
    val scrTimeOffM: () -> ScrollView = {findViewScr(R.id.scrTimeOffM)}
    val scrTimeOffTempCr: () -> ScrollView = {findViewScr(R.id.scrTimeOffTempCr)}
    val linLayTimeOffM: () -> LinearLayout = {findViewLinLay(R.id.linLayTimeOffM)}
    val timeOffAddNew: () -> MaterialButton = {findViewmBTN(R.id.timeOffAddNew)}
    val scrTimeOffMFrom: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMFrom)}
    val scrTimeOffMTo: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMTo)}
    val scrTimeOffMHr: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMHr)}
    val scrTimeOffMStatus: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMStatus)}
    val timeOffTName: () -> TextInputLayout = {findViewEditText(R.id.timeOffTName)}
    val timeOffTType: () -> TextView = {findViewTxT(R.id.timeOffTType)}
    val timeOffTDuration: () -> TextView = {findViewTxT(R.id.timeOffTDuration)}
    val timeOffTFrom: () -> TextView = {findViewTxT(R.id.timeOffTFrom)}
    val timeOffTTo: () -> TextView = {findViewTxT(R.id.timeOffTTo)}
    val timeOffTStatus: () -> TextView = {findViewTxT(R.id.timeOffTStatus)}
    val locLayMain: () -> LinearLayout = {findViewLinLay(R.id.locLayMain)}
    val formLocMain: () -> ScrollView = {findViewScr(R.id.formLocMain)}
    val locLayCount: () -> LinearLayout = {findViewLinLay(R.id.locLayCount)}
    val formLocSec: () -> ScrollView = {findViewScr(R.id.formLocSec)}
    val forLocProdName: () -> LinearLayout = {findViewLinLay(R.id.forLocProdName)}
    val forLocProdCount: () -> LinearLayout = {findViewLinLay(R.id.forLocProdCount)}
    val forLocNlevel: () -> LinearLayout = {findViewLinLay(R.id.forLocNlevel)}
    val formRecieveBarcodeC: () -> TextView = {findViewTxT(R.id.formRecieveBarcodeC)}
    val formRecieveWeightC: () -> TextView = {findViewTxT(R.id.formRecieveWeightC)}
    val formRecieveVolume: () -> TextView = {findViewTxT(R.id.formRecieveVolume)}
    val formRecievePlacesC: () -> TextView = {findViewTxT(R.id.formRecievePlacesC)}
    val formRecieveTypeC: () -> TextView = {findViewTxT(R.id.formRecieveTypeC)}
    val formRecieveBoxesC: () -> TextView = {findViewTxT(R.id.formRecieveBoxesC)}
    val formRecieveMeasuresC: () -> TextView = {findViewTxT(R.id.formRecieveMeasuresC)}
    val formLocationNameC: () -> TextView = {findViewTxT(R.id.formLocationNameC)}
    val formLocationImageC: () -> ImageView = {findViewImg(R.id.formLocationImageC)}
    val locationFormLoc: () -> LinearLayout = {findViewLinLay(R.id.locationFormLoc)}
    val locationFormBox: () -> LinearLayout =  {findViewLinLay(R.id.locationFormBox)}
    val formLocationBoxName: () -> TextView =  {findViewTxT(R.id.formLocationBoxName)}
    val locLay2Name: () -> LinearLayout =  {findViewLinLay(R.id.locLay2Name)}
    val locLay2Count: () -> LinearLayout =  {findViewLinLay(R.id.locLay2Count)}
    val forLocBoxName: () -> LinearLayout =  {findViewLinLay(R.id.forLocBoxName)}
    val forLocBoxCount: () -> LinearLayout =  {findViewLinLay(R.id.forLocBoxCount)}
    val locationBoxForm: () -> LinearLayout =  {findViewLinLay(R.id.locationBoxForm)}
    val formRecieve2ProductStock: () -> LinearLayout =  {findViewLinLay(R.id.formRecieve2ProductStock)}
    val formLocProdBox: () -> LinearLayout =  {findViewLinLay(R.id.formLocProdBox)}
    val scrExpensesM: () -> ScrollView =  {findViewScr(R.id.scrExpensesM)}
    val scrExpensesTempCr: () -> ScrollView =  {findViewScr(R.id.scrExpensesTempCr)}
    val scrExpensesName: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesName)}
    val scrExpensesReport: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesReport)}
    val scrExpensesMoney: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesMoney)}
    val scrExpensesState: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesState)}
    val scrExpensesAddProduct: () -> ScrollView =  { findViewScr(R.id.scrExpensesAddProduct)}

    private var localBarcode : AlertDialog?= null

    /**
     * columnSize is private and never reassigned in this class, so the default height is always 0.
     */
    fun tViewCr(
        tt: String,
        context: MainActivity,
        gravity: Int = Gravity.START,
        height: Int = columnSize,
        underText: String = "",
        counterText:String = ""
    ): TextViewStyled {
        val text = TextViewStyled(context, null, tt, height, counterText, underText)
        text.setGravity(gravity)
        return text
    }

    fun tViewForm(text: String, icon: Int? = null, context: Context= getTmp()): TextViewForm {
        return TextViewForm(context, text, icon)
    }

    /**
     * Returns addTo followed by the value for anything non-null that is not a Boolean. Null and
     * Booleans both give "". For example, checkBool(5, "Qty: ") gives "Qty: 5", and
     * checkBool(false, "Qty: ") gives "".
     */
    fun checkBool(string: Any?, addTo: String = ""): String {
        if (string != null && (string !is Boolean)) {
            return "$addTo$string"
        }
        return ""
    }

    /**
     * The flag is read the other way round from its name: true makes the view VISIBLE, and the
     * default false makes it GONE. The change runs through runOnUiThread. Off the UI thread it is
     * posted, so it can land after visibility changes made directly by the caller.
     */
    fun setView(view: View, hide: Boolean = false) {
        getTmp().runOnUiThread {
            if (hide)
                view.visibility = View.VISIBLE
             else
                view.visibility = View.GONE
        }
    }

    /**
     * For every taskPadView child, this hides its showButtons row (setView with false gives GONE),
     * shows the pad and hides its WebHtml view. Children of other types are left untouched.
     * mainTaskPad is hidden last.
     */
    fun mainActvViews(){
        val linearGroupTask = getTmp().binding.linearGroupTask
        for (child in linearGroupTask.children) {
            if (child is taskPadView) {
                val taskPadView: taskPadView = child
                val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                setView(sLayout,false)
                taskPadView.visibility = View.VISIBLE
                val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                webView.visibility = View.GONE
            }
        }
        getTmp().binding.mainTaskPad.visibility = View.GONE
    }

    /**
     * Both branches end with bProgress false and linearGroupTask visible.
     */
    fun taskPadBack() {
        // While bProgress is set, only pads that are already visible are touched: their web view
        // is hidden and their buttons are shown. Hidden pads stay hidden.
        if (getTmp().bProgress) {
            val linearGroupTask = getTmp().binding.linearGroupTask
            for(child in linearGroupTask.children) {
                if (child is taskPadView) {
                    if (child.visibility == View.VISIBLE) {
                        val taskPadView: taskPadView = child
                        val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                        val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                        webView.visibility = View.GONE
                        setView(sLayout,true)
                    }
                }
            }

            getTmp().bProgress = false
        }
        else {
            // Without bProgress, every pad is made visible with its buttons hidden and its web
            // view gone.
            val linearGroupTask = getTmp().binding.linearGroupTask
            for(child in linearGroupTask.children) {
                if (child is taskPadView) {
                    val taskPadView = child
                    val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                    val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                    webView.visibility = View.GONE
                    setView(sLayout)
                    taskPadView.visibility = View.VISIBLE
                }
                // This sits inside the loop, so it runs once per child of any type. With no
                // children, BackButton keeps its current visibility.
                getTmp().binding.BackButton.visibility = View.GONE
            }
        }
        // Set in both branches so that the next call always takes the non-progress path unless
        // bProgress is raised again.
        getTmp().bProgress = false
        getTmp().binding.linearGroupTask.visibility = View.VISIBLE
    }

}
