/*
 * Finds the views of the warehouse screens on demand and runs the app's back navigation, dashboard
 * counters and search settings around them. Each holder property is a lambda that calls a private
 * finder against tmpView, tmp or the search panel, so nothing is cached and a holder can only run
 * after tmp and tmpView are assigned. The list getter ranks the forms it finds as level 1, 2 or 3.
 * viewsArray walks that ranking on a back press, and showSearch, levelView and barcodeCheck read
 * it to decide whether search shows and which models a scan is matched against. getAllNavs gathers
 * record counts through MainActivity's fetch helpers and writes them to the dashboard on the UI
 * thread, padded to two digits; the sizing helpers turn display height into clamped row heights
 * for the cells that tViewCr and columnFactory build.
 */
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
import com.zero.ntxlmatiss.Navigation.QuanityStock
import com.asitrack.fontawesome2.FontAwesome.FontAwesomeUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import com.zero.ntxlmatiss.modelSearch
import com.zero.ntxlmatiss.Navigation.value
import org.json.JSONObject

// Helpers that update the navigation counters, pick a search model for a tag,
// check barcodes against visible views, find the visible level and format numeric values.
/**
 * Holds lookups for the screen's views. Each holder is a function that finds
 * its layout element again every time it is called.
 *
 * Fills the dashboard counters on the MainActivity held in tmp. tmp must be assigned before
 * getAllNavs runs, or the lateinit access throws.
 */
public class VisualViews {

    /**
     * Every helper that touches bindings, resources, the fragment manager or runOnUiThread reads
     * this activity; contextMake is the setter offered here.
     */
    lateinit var tmp: MainActivity

    /**
     * Must be assigned before its first read; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tmpView: View

    // Buttons text resize
    /**
     * maxHeight (154) is the upper bound and minHeight (54) the lower, a span of 154 - 54 = 100.
     * columnSize and newColumn both start at maxHeight, so they begin at 154 until reassigned.
     * These are the clamp bounds used by sizeMaker.
     */
    val maxHeight = 154
    /**
     * Row height in pixels. It is the default height for tViewCr and the fixed height for
     * columnFactory cells, and both read it at call time, so cells built before sizeMaker runs get
     * 154.
     */
    var columnSize = maxHeight
    var columnWidth = 64
    val minHeight = 54
    /**
     * Rewritten only by sizeMakerNewColumn, which clamps it to 120..260 rather than to the
     * minHeight/maxHeight pair.
     */
    var newColumn = maxHeight

    /**
     * Stays 0 until widthCapture sets it to a fifth of the display width.
     */
    var widthPhoto: Int = 0

    // Local Barcode

    var localBarcode: AlertDialog? = null

    //last searched
    // Get Product
    /*Lines*/
    val linRef: () -> LinearLayout = { findViewSearchLin(R.id.txtSearchRes, tmp.binding.searchLinear) }

    /**
     * Like linRef and linCount, this is looked up inside the binding's searchLinear rather than
     * tmpView, so it does not depend on tmpView being set; a missing id makes the cast in
     * findViewSearchLin throw.
     */
    val linName: () -> LinearLayout = { findViewSearchLin(R.id.txtName, tmp.binding.searchLinear) }

    val linCount: () -> LinearLayout = { findViewSearchLin(R.id.txtCount, tmp.binding.searchLinear) }

    //start menu
    /*Search*/
    val searchInput: () -> TextInputEditText = { findViewInpEdit(R.id.searchTxT)!! }

    //products
    /* Пакет переменных экрана товаров */
    val formProd: () -> ScrollView? = { findViewScr(R.id.formProductStock) }

    val refLay : () -> LinearLayout = { findViewLinLay(R.id.refLay)!! }

    val atrLay : () -> LinearLayout = { findViewLinLay(R.id.locrLay)!! }

    val quanfLay : () -> LinearLayout = { findViewLinLay(R.id.quanfLay)!! }

    val boxLay : () -> LinearLayout = { findViewLinLay(R.id.boxLay)!! }

    /*Layout group*/
    val layoutGroup : () -> LinearLayout = { findViewLinLay(R.id.LayoutGroup)!! }

    val itemWeight: () -> TextView = { findViewTxT(R.id.itemWeight)!! }

    val itemSize: () -> TextView = { findViewTxT(R.id.itemSize)!! }

    // Form Location
    /*Form location products*/
    val formLocProd: () -> ScrollView = { findViewScr(R.id.formLocQty)!! }

    val formLocBox: () -> LinearLayout = { findViewLinLay(R.id.formLocBox)!! }

    val formLocQTY: () -> LinearLayout = { findViewLinLay(R.id.formLocQTY)!! }

    /**
     * Calls findViewById on tmpView directly instead of through a finder; the !! makes a missing
     * doButton throw when the holder is called.
     */
    val cameraOk: () -> MaterialButton = { tmpView.findViewById<MaterialButton>(R.id.doButton)!! }


    /* Пакет переменных экрана регистрации товаров на складе */
    val itemName : () -> TextView? = { findViewTxT(R.id.itemName) }

    /**
     * Declared without a type, so the holder's result keeps the finder's platform type, and a
     * missing view only shows up as null where the caller first uses it.
     */
    val itemInternalRef = { findViewTxT(R.id.itemInternalRef) }

    val itemBarcode = { findViewTxT(R.id.itemBarcode) }

    val itemMPN = { findViewTxT(R.id.itemMPN) }

    val itemUnits = { findViewTxT(R.id.itemUnits) }

    val imageProduct = { findViewImg(R.id.imageProduct) }

    val itemLocation : () -> TextView = { findViewTxT(R.id.itemLocation)!! }

    val itemBoxLoc : () -> TextView = { findViewTxT(R.id.itemBoxLoc)!! }

    /*Product Layout*/
    val locLay : () -> LinearLayout = { findViewLinLay(R.id.locLay)!! }

    /**
     * This looks up the itemLocationName id, not itemLocation, which has its own holder above.
     */
    val itemLoc : () -> TextView = { findViewTxT(R.id.itemLocationName)!! }


    /* Пакет переменных экрана Расположение товаров */
    val plansImage: () -> ImageView = { findViewImg(R.id.PlansImage)!! }


    // Location : Products
    /* Пакет переменных экрана Таблица остатков */
    val formQuanTable : () -> ScrollView = { findViewScr(R.id.formQuanTable)!! }

    /* Пакет переменных экрана Остатки товаров */
    val formQuanItem : () -> ScrollView = { findViewScr(R.id.formQuanItem)!! }

    /* Пакет переменных экрана Остатки мест хранения */
    val formQuanLoc : () -> ScrollView = { findViewScr(R.id.formQuanLoc)!! }


    /*Пакет переменных трассировки оборудования*/
    val refImage: () -> LinearLayout = { findViewLinLay(R.id.refImage)!! }

    val locationPP : () -> LinearLayout = { findViewLinLay(R.id.LocationPP)!! }

    val imagePP : () -> LinearLayout = { findViewLinLay(R.id.ImagePP)!! }

    val serialRef : () -> TextView = { findViewTxT(R.id.serialRef)!! }

    /*Пакет переменных метки сборки*/
    val productPP : () -> LinearLayout = { findViewLinLay(R.id.ProductPP)!! }

    //inventory
    // Inventory
    // scroll Layout product
    val scrollInv : () -> ScrollView = { findViewScr(R.id.scrInvFull)!! }


    /**
     * The list getter ranks scrInvProduct at level 2, under the full inventory scroll at level 1.
     */
    val scrollProduct : () -> ScrollView = { findViewScr(R.id.scrInvProduct)!! }


    /**
     * The list getter ranks this form at level 3, so a back press from it reopens the level-2
     * view.
     */
    val scrInvAddVal : () -> ScrollView = { findViewScr(R.id.scrInvAddVal)!! }


    /* Пакет переменных экрана Инвентаризация склада */
    val invLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsInventoryLayout) }

    val linesLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsLinesLayout) }

    val dateLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsDateLayout) }

    val statusLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsStatusLayout) }


    val allInvLay : () -> LinearLayout? = { findViewLinLay(R.id.allInvLay) }

    val invProducts : () -> LinearLayout? = { findViewLinLay(R.id.invProducts) }

    val invLocation : () -> LinearLayout? = { findViewLinLay(R.id.invLocation) }

    val invTheorQyt : () -> LinearLayout? = { findViewLinLay(R.id.invTheorQyt) }

    /* Переменные заголовков в заявке на инвентаризацию */
    val invRealQyt : () -> LinearLayout? = { findViewLinLay(R.id.invRealQyt) }

    val invName : () -> TextView = { findViewTxT(R.id.InvName)!! }

    val invMaxQuan : () -> TextView = { findViewTxT(R.id.InvMaxQuan)!! }

    val invDate : () -> TextView = { findViewTxT(R.id.invDate)!! }



    val invNameProduct : () -> TextView = { findViewTxT(R.id.invNameProduct)!! }

    val invDateProduct : () -> TextView = { findViewTxT(R.id.invDateProduct)!! }

    //reception
    // Receive
    /* Пакет переменных экрана приема заявки склад */
    val referenceLay: () -> LinearLayout = { findViewLinLay(R.id.referenceLayout)!! }

    val trackingLay: () -> LinearLayout = { findViewLinLay(R.id.refTrackingLayout)!! }

    val partnerLay: () -> LinearLayout = { findViewLinLay(R.id.itemsNameLayout)!! }

    val statusLay: () -> LinearLayout = { findViewLinLay(R.id.statusLayout)!! }

    val itemsLay: () -> LinearLayout = { findViewLinLay(R.id.itemsLayout)!! }

    //form item for recieve
    val formRecieveItem: () -> ScrollView = { findViewScr(R.id.formRecieveItem)!! }

    /**
     * Ranked at level 1 in list; formRecieveItem, just above, is level 2.
     */
    val formRecieveTable: () -> ScrollView = { findViewScr(R.id.formRecieveTable)!! }

    //product stock form for recieve
    val formRecieveProductStock: () -> ScrollView = { findViewScr(R.id.FormRecieveProductStock)!! }

    val imgGoods = { findViewImg(R.id.recieveGoodsImage)!! }

    val imgGoods3 = { findViewImg(R.id.recieveGoodsImage3)!! }


    // addTable
    val formRecieveLocation : () -> LinearLayout = { findViewLinLay(R.id.formRecieveLocation)!! }

    val formRecieveLoc: () -> ScrollView = { findViewScr(R.id.formRecieveLoc)!! }

    val formRecieveBox : () -> LinearLayout = { findViewLinLay(R.id.formRecieveBox)!! }

    val formRecieveQTY : () -> LinearLayout = { findViewLinLay(R.id.formRecieveQTY)!! }

// content form /////////////////////////////
    val formRecieveProduct: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProduct)!! }

    val formRecieveProductitemName = { findViewTxT(R.id.FormRecieveProductitemName)!! }

    val formRecieveProductitemInternalRef = { findViewTxT(R.id.FormRecieveProductitemInternalRef)!! }

    val formRecieveProductitemBarcode = { findViewTxT(R.id.FormRecieveProductitemBarcode)!! }

    val formRecieveProductitemMPN = { findViewTxT(R.id.FormRecieveProductitemMPN)!! }

    val formRecieveProductitemUnits = { findViewTxT(R.id.FormRecieveProductitemUnits)!! }

    val formRecieveProductitemSize = { findViewTxT(R.id.FormRecieveProductitemSize)!! }

    val formRecieveProductitemWeight = { findViewTxT(R.id.FormRecieveProductitemWeight)!! }

    val formRecieveProductimageProduct = { findViewImg(R.id.FormRecieveProductimageProduct)!! }


    val formRecieveProductrefLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductrefLay)!! }

    val formRecieveProductlocrLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductlocrLay)!! }

    val formRecieveProductboxLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductboxLay)!! }

    // for Forms
    val formRecieveProductformLocBox: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductformLocBox)!! }

    val formRecieveProductformLocQTY: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductformLocQTY)!! }

    val layoutGroupRecieve: () -> LinearLayout = { findViewLinLay(R.id.LayoutGroupRecieve)!! }

// /for Forms ///////////////////////////////
    // End content form /////////////////////
    val formRecieveProductformMain : () -> ScrollView = { findViewScr(R.id.FormRecieveProductformMain)!! }

    val formRecChange : () -> ScrollView = { findViewScr(R.id.FormRecChange)!! }
    //change state recept
    // Work Center
    /*Смена рабочих центров*/
    val workCenterState: () -> LinearLayout = { findViewLinLay(R.id.workCenterState)!! }

    /**
     * The list getter ranks this at level 2 only when the workcenter fragment's workcenter differs
     * from giveTaskArg.
     */
    val workCenterScrlState: () -> ScrollView = { findViewScr(R.id.workCenterScrlState)!! }

    val currentState: () -> TextView = { findViewTxT(R.id.CurrentState)!! }

    val escButton: () -> TextView = { findViewTxT(R.id.escButton)!! }

    val workCenters: () -> LinearLayout = { findViewLinLay(R.id.WorkCenterChoice)!! }

    /**
     * Level 1 in list for both workcenter modes.
     */
    val workcenterScrollChoice: () -> ScrollView = { findViewScr(R.id.workcenterScrollChoice)!! }

    /**
     * Level 2 in list only when the workcenter fragment's workcenter equals giveTaskArg.
     */
    val workCenterScrollTemp: () -> ScrollView = { findViewScr(R.id.workCenterScrollTemp)!! }

    val currentStateLin: () -> LinearLayout = { findViewLinLay(R.id.currentStateLin)!! }

    val workcenterName: () -> TextView = { findViewTxT(R.id.workcenterName)!! }

    val workcenterName2: () -> TextView = {findViewTxT(R.id.workcenterName2)}

    val wcTaskName: () -> LinearLayout = {findViewLinLay(R.id.wcTaskName)}

    /**
     * The id formProductSto222ck is the same one the list getter ranks at level 3 in giveTaskArg
     * mode.
     */
    val formWorkItem: () -> ScrollView = { findViewScr(R.id.formProductSto222ck)!! }

    /**
     * Level 3 in list when the workcenter differs from giveTaskArg.
     */
    val workcenterScrlTaskConf: () -> ScrollView = {findViewScr(R.id.workcenterScrlTaskConf)}

    val workCName: () -> TextView = {findViewTxT(R.id.workCName)}

    val workCProject: () -> TextView = {findViewTxT(R.id.workCProject)}

    val workCTime: () -> TextView = {findViewTxT(R.id.workCTime)}

    val workCAssigned: () -> TextView = {findViewTxT(R.id.workCAssigned)}

    val workCWorkcenter: () -> TextView = {findViewTxT(R.id.workCWorkcenter)}

    val workCServices: () -> TextView = {findViewTxT(R.id.workCServices)}

    val acceptButton: () -> Button = { findViewBtn(R.id.AcceptButton)!! }

    val cancelButton: () -> Button = {findViewBtn(R.id.cancelButton)}

    val acceptButton2: () -> Button = {findViewBtn(R.id.acceptButton2)}

    val cancelButton2: () -> Button = {findViewBtn(R.id.cancelButton2)}

    val workcenterTaskStateSw: () -> TextView = {findViewTxT(R.id.workcenterTaskStateSw)}

    // Time Off
    val scrTimeOffM: () -> ScrollView = {findViewScr(R.id.scrTimeOffM)}

    /**
     * The list getter ranks the time-off edit scroll at level 2, under scrTimeOffM at level 1.
     */
    val scrTimeOffTempCr: () -> ScrollView = {findViewScr(R.id.scrTimeOffTempCr)}

    val linLayTimeOffM: () -> LinearLayout = {findViewLinLay(R.id.linLayTimeOffM)}

    /**
     * buttonCreateTimeOffM returns this button, found again in tmpView on each call.
     */
    val timeOffAddNew: () -> MaterialButton = {findViewmBTN(R.id.timeOffAddNew)}

    val scrTimeOffMFrom: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMFrom)}

    val scrTimeOffMTo: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMTo)}

    val scrTimeOffMHr: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMHr)}

    val scrTimeOffMStatus: () -> LinearLayout = {findViewLinLay(R.id.scrTimeOffMStatus)}

    /**
     * findViewEditText returns the TextInputLayout wrapper, not the inner edit text.
     */
    val timeOffTName: () -> TextInputLayout = {findViewEditText(R.id.timeOffTName)}

    val timeOffTType: () -> TextView = {findViewTxT(R.id.timeOffTType)}

    val timeOffTDuration: () -> TextView = {findViewTxT(R.id.timeOffTDuration)}

    val timeOffTFrom: () -> TextView = {findViewTxT(R.id.timeOffTFrom)}

    val timeOffTTo: () -> TextView = {findViewTxT(R.id.timeOffTTo)}

    val timeOffTStatus: () -> TextView = {findViewTxT(R.id.timeOffTStatus)}

    // Location Main
    val locLayMain: () -> LinearLayout = {findViewLinLay(R.id.locLayMain)}

    /**
     * Level 1 in list; viewsArray also forces it visible when it reopens the search panel.
     */
    val formLocMain: () -> ScrollView = {findViewScr(R.id.formLocMain)}

    val locLayCount: () -> LinearLayout = {findViewLinLay(R.id.locLayCount)}

    // Location Second
    val formLocSec: () -> ScrollView = {findViewScr(R.id.formLocSec)}

    val forLocProdName: () -> LinearLayout = {findViewLinLay(R.id.forLocProdName)}

    val forLocProdCount: () -> LinearLayout = {findViewLinLay(R.id.forLocProdCount)}

    val forLocNlevel: () -> LinearLayout = {findViewLinLay(R.id.forLocNlevel)}

    // Location Tree Info
    val formRecieveBarcodeC: () -> TextView = { findViewTxT(R.id.FormRecieveBarcodeC)!! }

    val formRecieveWeightC: () -> TextView = { findViewTxT(R.id.FormRecieveWeightC)!! }

    val formRecieveVolume: () -> TextView = { findViewTxT(R.id.FormRecieveVolume)!! }

    val formRecievePlacesC: () -> TextView = { findViewTxT(R.id.FormRecievePlacesC)!! }

    val formRecieveTypeC: () -> TextView = { findViewTxT(R.id.FormRecieveTypeC)!! }

    val formRecieveBoxesC: () -> TextView = { findViewTxT(R.id.FormRecieveBoxesC)!! }

    val formRecieveMeasuresC: () -> TextView = { findViewTxT(R.id.FormRecieveMeasuresC)!! }

    val formLocationNameC: () -> TextView = {findViewTxT(R.id.formLocationNameC)}

    val formLocationImageC: () -> ImageView = { findViewImg(R.id.FormLocationImageC)!! }

    // Place Small Box Location
    val locationFormLoc: () -> LinearLayout = {findViewLinLay(R.id.locationFormLoc)}

    val locationFormBox: () -> LinearLayout =  {findViewLinLay(R.id.locationFormBox)}

    val formLocationBoxName: () -> TextView =  {findViewTxT(R.id.formLocationBoxName)}

    val locLay2Name: () -> LinearLayout =  {findViewLinLay(R.id.locLay2Name)}

    val locLay2Count: () -> LinearLayout =  {findViewLinLay(R.id.locLay2Count)}

    val forLocBoxName: () -> LinearLayout =  {findViewLinLay(R.id.forLocBoxName)}

    val forLocBoxCount: () -> LinearLayout =  {findViewLinLay(R.id.forLocBoxCount)}

    val locationBoxForm: () -> LinearLayout =  {findViewLinLay(R.id.locationBoxForm)}

    val formRecieve2ProductStock: () -> LinearLayout = { findViewLinLay(R.id.FormRecieve2ProductStock)!! }

    val formLocProdBox: () -> LinearLayout =  {findViewLinLay(R.id.formLocProdBox)}

    // Expenses
    val scrExpensesM: () -> ScrollView =  {findViewScr(R.id.scrExpensesM)}

    /**
     * Level 2 in list, under scrExpensesM at level 1; scrExpensesAddProduct is level 3.
     */
    val scrExpensesTempCr: () -> ScrollView =  {findViewScr(R.id.scrExpensesTempCr)}

    val scrExpensesName: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesName)}

    val scrExpensesReport: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesReport)}

    val scrExpensesMoney: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesMoney)}

    val scrExpensesState: () -> LinearLayout =  {findViewLinLay(R.id.scrExpensesState)}

    // Add
    val scrExpensesAddProduct: () -> ScrollView =  { findViewScr(R.id.scrExpensesAddProduct)}

    /**
     * Searches the given parent, not tmpView; a missing id gives null, and casting it to
     * LinearLayout throws.
     */
    private fun findViewSearchLin(id:Int,view:View) :LinearLayout{
        return   view.findViewById(id) as LinearLayout
    }

    // The finders return the platform type of findViewById: a holder declared nullable gets null
    // for a missing view, a holder declared non-null (or ending in !!) throws.
    /**
     * Unlike the other finders, this one searches through tmp rather than tmpView.
     */
    private fun findViewInpEdit(id: Int) = tmp.findViewById<TextInputEditText>(id)

    /**
     * Every finder from here down reads tmpView, so a screen must assign its root to tmpView
     * before any holder built on these finders runs.
     */
    private fun findViewScr(id: Int) = tmpView.findViewById<ScrollView>(id)

    private fun findViewmBTN(id: Int) = tmpView.findViewById<MaterialButton>(id)

    private fun findViewTxT(id: Int) = tmpView.findViewById<TextView>(id)

    private fun findViewImg(id: Int) = tmpView.findViewById<ImageView>(id)

    private fun findViewBtn(id: Int) = tmpView.findViewById<Button>(id)

    private fun findViewLinLay(id: Int) = tmpView.findViewById<LinearLayout>(id)

    private fun findViewEditText(id: Int) = tmpView.findViewById<TextInputLayout>(id)

    /**
     * Builds a cancellable Material dialog titled with text, with a barcode icon and three fixed
     * items. A tap prints the item index, and the shown dialog is kept in localBarcode.
     */
    fun createDialog(text:String = "1234567890123")
    {


        // These items are literal labels; choosing one runs only the println in the click
        // listener.
        val items = arrayOf("Item 1", "Item 2", "Item 3")

// Create the MaterialAlertDialogBuilder
        val dialogBuilder =
            MaterialAlertDialogBuilder(tmp, R.style.ThemeOverlay_App_MaterialAlertDialog)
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
     * The height default is evaluated on each call, so it picks up the latest columnSize from
     * sizeMaker. Note the constructor takes counterText before underText, the reverse of this
     * method's parameter order.
     */
    fun tViewCr(
        tt: String,
        context: MainActivity,
        gravity: Int = Gravity.START,
        height: Int = columnSize,
        underText: String = "",
        counterText:String = ""
    ): TextViewStyled {
        // The null passed second is the attribute set, since this view is built in code rather
        // than inflated.
        val text = TextViewStyled(context, null, tt, height, counterText, underText)
        text.setGravity(gravity)
        return text
    }

    /**
     * The context default is evaluated at call time, so tmp must already be set when the argument
     * is omitted.
     */
    fun tViewForm(text: String, icon: Int? = null, context: Context= tmp): TextViewForm {
        return TextViewForm(context, text, icon)
    }

    /**
     * Returns the value with its prefix, or an empty string for null and for any Boolean. Example:
     * checkBool(12, "Qty: ") gives "Qty: 12"; checkBool(false, "Qty: ") gives "".
     */
    fun checkBool(string: Any?, addTo: String = ""): String {
        if (string != null && (string !is Boolean)) {
            return "$addTo$string"
        }
        return ""
    }

    /**
     * The flag works the other way from its name: true makes the view VISIBLE and the default
     * false makes it GONE. runOnUiThread runs the change at once on the UI thread and posts it
     * from other threads.
     */
    fun setView(view: View, hide: Boolean = false) {
        tmp.runOnUiThread {
            if (hide)
                view.visibility = View.VISIBLE
             else
                view.visibility = View.GONE
        }
    }

    /**
     * Returns the task pads to their list state: each taskPadView is shown with its showButtons
     * row hidden and its WebView gone, and then mainTaskPad is hidden.
     */
    fun mainActvViews(){
        val linearGroupTask = tmp.binding.linearGroupTask
        for (child in linearGroupTask.children) {
            if (child is taskPadView) {
                val taskPadView: taskPadView = child
                val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                // false here means GONE, per setView's flag.
                setView(sLayout,false)
                taskPadView.visibility = View.VISIBLE
                val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                webView.visibility = View.GONE
            }
        }
        tmp.binding.mainTaskPad.visibility = View.GONE
    }

    /**
     * Back handler for the task pads. When bProgress is set, only the pads that are visible get
     * their WebView hidden and their buttons shown. Otherwise every pad is shown with its buttons
     * hidden and the back button hidden.
     */
    fun taskPadBack() {
        if (tmp.bProgress) {
            val linearGroupTask = tmp.binding.linearGroupTask
            for(child in linearGroupTask.children) {
                if (child is taskPadView) {
                    if (child.visibility == View.VISIBLE) {
                        val taskPadView: taskPadView = child
                        val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                        val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                        webView.visibility = View.GONE
                        // true here means VISIBLE, so the pad's action buttons come back in place
                        // of the web content.
                        setView(sLayout,true)
                    }
                }
            }

            // The same flag is cleared again after the branch, so both paths end with bProgress
            // false.
            tmp.bProgress = false
        }
        else {
            val linearGroupTask = tmp.binding.linearGroupTask
            for(child in linearGroupTask.children) {
                if (child is taskPadView) {
                    val taskPadView = child
                    val sLayout = taskPadView.findViewById<LinearLayout>(R.id.showButtons)
                    val webView = taskPadView.findViewById<WebView>(R.id.WebHtml)
                    webView.visibility = View.GONE
                    // With the default flag this hides the buttons row while the pad itself is
                    // made visible.
                    setView(sLayout)
                    taskPadView.visibility = View.VISIBLE
                }
                // This sits inside the loop, so it runs once per child of any type; with no
                // children the back button keeps its state.
                tmp.binding.BackButton.visibility = View.GONE
            }
        }
        tmp.bProgress = false
        // Both branches end with the pad group visible.
        tmp.binding.linearGroupTask.visibility = View.VISIBLE
    }


    fun widthCapture() {
        val displayMetrics = tmp.resources.displayMetrics
        // Integer division: a 1080-pixel-wide display gives widthPhoto 216.
        widthPhoto = displayMetrics.widthPixels / 5
    }

    /**
     * Returns a nav button size of display height / 34 clamped to 46..64. Example: 2340 / 34 = 68
     * becomes 64, 1920 / 34 = 56 stays, and 1280 / 34 = 37 becomes 46.
     */
    fun navButtonSize(): Int{
        val displayMetrics = tmp.resources.displayMetrics
        return (displayMetrics.heightPixels/34).let {
            when {
                it < 46 -> 46
                it > 64 -> 64
                else -> it
            }
        }
    }


    // Always reports false; the stock-quants branch only reads locationMy
    fun taskPadVisN(): Boolean {
        val mat = MatissExceptons()
        // Reads the first attached fragment; with no fragments attached, fragments[0] throws.
        val frag = tmp.supportFragmentManager.fragments[0]
        return when (frag.tag ) {
            mat.tagTimeOff -> false
            mat.tagExpenses -> false
            mat.tagStockQuants -> {
                (frag as QuanityStock).locationMy
                false
            }

            else -> false
        }

    }
    //Функция расчета размера кнопки по высоте, для всех фрагментов
    fun sizeMaker(i: Int = 16){
        val displayMetrics = tmp.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Integer division of the screen height by i, then clamped into minHeight..maxHeight.
        // Example: 2340 / 16 = 146 stays 146, 720 / 16 = 45 becomes 54, and 2960 / 16 = 185
        // becomes 154; i = 0 throws ArithmeticException.
        columnSize = screenHeight / i
        columnSize = when {
            columnSize < minHeight -> minHeight
            columnSize > maxHeight -> maxHeight
            else -> columnSize
        }
    }


    /**
     * Like sizeMaker, with divisor 8 and fixed bounds 120..260. Example: 2340 / 8 = 292 becomes
     * 260, 1280 / 8 = 160 stays, and 800 / 8 = 100 becomes 120.
     */
    fun sizeMakerNewColumn(i: Int = 8){
        val displayMetrics = tmp.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        newColumn = screenHeight / i
        newColumn = when {
            newColumn < 120 -> 120
            newColumn > 260 -> 260
            else -> newColumn
        }
    }


    /**
     * Sets visibility from text and returns the same view. Any Boolean hides it, a blank string or
     * the exact string "0" hides it, and other values are written with the addTo prefix through
     * the FontAwesome helper in black and shown. Example: 0 hides the view, but 0.0 prints "0.0".
     * A null text becomes the string "null", which passes the check. A view that is neither
     * TextView nor TextViewStyled is returned with its visibility untouched.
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
             // lView is never null here, because both branches that reach this call assign it.
             FontAwesomeUtils.changeFontAwesomeForRegularIconColor(tmp,  lView,  ltext, R.color.black)
            } else {
                view.visibility = View.GONE
            }
        return view
    }
    /**
     * Must run before any other member that reads tmp, since tmp is lateinit.
     */
    fun contextMake(context: MainActivity) {
        tmp = context
    }
    /**
     * Expects an array, returns element 1 with the prefix, and gives "" for null or a Boolean.
     * Example: arrayOf(7, "Stock") with "At " gives "At Stock". A non-array value makes the cast
     * throw, and an array shorter than two items makes the index throw.
     */
    fun checkObject(any : Any?, addTo: String = ""): String{
        if(any!=null && any !is Boolean){
            return addTo + (any as Array<*>)[1]
        }
       return ""
    }
    /**
     * Back-press handler. With the profile pad open, it returns to the main pad, to a search-only
     * state, or to lastView. Otherwise it toggles the search panel on the UI thread. If neither
     * case applies, it walks the levels in list to hide the deepest visible form and reveal the
     * one after it, or calls navReturn when only a level-1 form is open.
     */
    fun viewsArray() {
        // Reading list rebuilds the map with fresh findViewById calls, so this snapshot and the
        // this.list read inside the UI block below can differ.
        val list = this.list
        // Captured before the UI block, so the check inside it sees the result-row count at call
        // time.
        val count = tmp.linCount.childCount
        // Set inside the runOnUiThread block too; those writes reach the ret check below only when
        // this method runs on the UI thread, where runOnUiThread executes at once instead of
        // posting.
        var ret = false
        val taskPad = tmp.binding.mainTaskpadProfile
        if (taskPad.visibility ==  View.VISIBLE) {
            // With no saved view to return to, the profile closes straight to the main task pad.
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
        // Looked up through the activity rather than the binding, so the null check covers layouts
        // without a search panel.
        val searchLinear =
            tmp.findViewById<LinearLayout>(R.id.searchLinear)
        if (searchLinear!=null) {
            tmp.runOnUiThread {
                // Reopening search hides every ranked form and shows the stock table and location
                // main forms behind it; formLocQty is hidden.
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
        // Keys follow the map's first-insertion order, usually 3, 2, 1. Example: 3 visible, 2
        // gone, 1 visible. Key 3 is hidden (hide 1), key 2 is shown and saved as lastView (hide
        // 2), and key 1, still visible, is hidden as well.
        if (list.size  > 1) {
            var hide = 0
            for (id in list.keys) {
                // A visible level 1 met before anything was hidden means the top of the stack, so
                // control goes to navReturn.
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
            // With one level or none, every ranked form is hidden and navigation returns to the
            // menu.
            for (i in list.values) {
                i.visibility =  View.GONE
            }
            navReturn()
        }
    }
    /**
     * Builds a map from level to view on each read. Each put on an existing key replaces its view,
     * so every level ends up holding the last view found in this order; for example, scrExpensesM
     * wins level 1 whenever it exists.
     */
    val list: Map<Int,View>
        get() {
            val map = mutableMapOf<Int, View>()
            // Picks which pair of workcenter views fills levels 2 and 3; the shared puts below can
            // still overwrite them.
            val areEqualWorkCenter = tmp.workcenterFrag.workcenter == MatissExceptons().giveTaskArg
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
            // From here the puts run unconditionally, and any found view replaces the workcenter
            // entry at its level.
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
     * The first tag found with the fragment container visible decides. The stock-products screen
     * always allows search. Stock quants and location navigation allow it only when the level-2
     * view in list is visible; otherwise the result is false.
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
    /**
     * Hides the current fragment's root and shows the navigation menu, back button and nav button,
     * with the search panel hidden and lastView cleared.
     */
    fun navReturn() {
        // These lookups run on the calling thread, before the UI block uses them; a missing id
        // leaves null and throws inside the block.
        val backButton = tmp.findViewById<ImageView>(R.id.BackButton)
        val navigation = tmp.findViewById<ScrollView>(R.id.mainTaskpadNavigation)
        val navButton = tmp.findViewById<ImageView>(R.id.navButton)
        tmp.runOnUiThread {
            // With taskPadVisN as written, the else branch runs, showing navigation and hiding the
            // profile pad.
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
            // Takes the first fragment, which throws if none is attached; a fragment without a
            // view is skipped.
            val view = tmp.supportFragmentManager.getFragments()[0].view
            if (view != null)
                view.visibility = View.GONE
            tmp.lastView = null
        }
        // GlobalScope.launch with no dispatcher runs createWidgets on Dispatchers.Default, in no
        // fixed order with the UI block above.
        GlobalScope.launch()
        {
                tmp.createWidgets()
        }
    }


    // Reads warehouse, workcenter, stock and location data from the server and
    // then updates the counters on the UI thread.
    suspend fun getAllNavs() {
        // -------------------- WAREHOUSE --------------------
        var warehouse = tmp.getPreferences(Context.MODE_PRIVATE).getString("warehouse", null)

        // A stored warehouse preference wins; otherwise the first warehouse from the settings
        // fragment is used, and "" when that lookup gives null.
        if (warehouse == null)
            warehouse = tmp.settingsFrag.getWarehouses(tmp)?.get(0) as String? ?: ""

        val employee = tmp.workcenterFrag.getEmployee(tmp)

        // -------------------- COUNTERS --------------------
        var pproducts      = 0
        // Every counter starts at 0, so a fetch that returns null or nothing shows as "00" on the
        // dashboard.
        var stockPro       = 0
        var inventory      = 0
        var pickingCount   = 0
        var recieveCount   = 0
        var sendCount      = 0
        var manuCount      = 0
        var internalCount  = 0
        var locationsCount = 0
        var workcentersCount = 0

        // -------------------- product fetch --------------------
        val productKwargs = HashMap<Any, Any>()
        // Both search_read calls pass an empty kwargs map; only the product query is narrowed to
        // the chosen warehouse.
        val product = tmp.getExeKw("product.template", "search_read", listOf(listOf("id", "!=", -1), listOf("warehouse_id", "=", warehouse )), productKwargs)

        // -------------------- stock product fetch --------------------
        val stockKwargs = HashMap<Any, Any>()
        val stockproduct = tmp.getExeKw("stock.quant", "search_read", listOf(listOf("id", "!=", -1), listOf("location_type", "=", "internal")), stockKwargs)

        // -------------------- WORKCENTERS --------------------
        if (employee?.isNotEmpty() == true) {
            // Only the first employee record's workcenter_ids are counted.
            val hashEmployee = employee[0] as HashMap<*, *>
            val num = hashEmployee["workcenter_ids"]
            // the server sends false instead of an array when there are no workcenters
            workcentersCount = if (num is Boolean) {
                0
            }else{
                (num as Array<*>).size
            }
        }

        // -------------------- EXCEPTIONS --------------------
        val getExceptions = MatissExceptons()

        // -------------------- recieve PICKINGS --------------------
        val recivingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.recieveArg)
        // Each picking counter uses the same warehouse and differs only in the argument from
        // MatissExceptons; a null or empty array leaves the counter at 0.
        if (recivingfetch != null) {
            if(!(recivingfetch as Array<Any>?).isNullOrEmpty())
                recieveCount = recivingfetch.count()
        }

        // -------------------- send PICKINGS --------------------
        val sendingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.sendGoodsArg)
        if (sendingfetch !=null) {
            if(!(sendingfetch as Array<Any>?).isNullOrEmpty())
                sendCount = sendingfetch.count()
        }

        // -------------------- picking PICKINGS --------------------
        val pickingfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.pickingArg)
        if(pickingfetch !=null) {
            if(!(pickingfetch as Array<Any>?).isNullOrEmpty())
                pickingCount = pickingfetch.count()
        }

        // -------------------- internal PICKINGS --------------------
        val internalfetch = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.internalArg)
        if (internalfetch !=null) {
            if(!(internalfetch as Array<Any>?).isNullOrEmpty())
                internalCount = internalfetch.count()
        }

        // -------------------- MANUFACTURE PICKINGS --------------------
        val manuFactring = tmp.recieveGoodsNav.getTask(tmp, warehouse, getExceptions.manuFacturingArg)
        if(manuFactring !=null) {
            if(!(manuFactring as Array<Any>?).isNullOrEmpty())
                manuCount = manuFactring.count()
        }

        // -------------------- INVENTORY collect --------------------
        val collectInventory = tmp.stockInventory.inventoryGet(tmp)
        // The inventory count comes from stockInventory.inventoryGet and follows the same
        // null-or-empty rule as the pickings.
        if(collectInventory !=null) {
            if(!(collectInventory as Array<Any>?).isNullOrEmpty())
                inventory = collectInventory.count()
        }

        // -------------------- product collect --------------------
        if(!product.isNullOrEmpty()) {
            pproducts = product.count()
        }

        // -------------------- stock product collect --------------------
        if(!stockproduct.isNullOrEmpty()) {
            stockPro = stockproduct.count()
        }

        val kwargs = HashMap<Any, Any>()
        // Counts every location with internal usage; this query has no warehouse condition.
        val location = tmp.getExeKw("stock.location", "search_read", listOf(listOf("usage", "=", "internal")), kwargs)
        if(!location.isNullOrEmpty())
           locationsCount= location.count()

        // Each counter is written only while its title is enabled and its number view disabled.
        // Padding example: 7 becomes "07", 0 becomes "00", and 12 stays "12".
        tmp.runOnUiThread {
            with(tmp) {
                if(workCenterTitle.isEnabled and !workCenterNumber.isEnabled){
                    workCenterNumber.text = when{
                        workcentersCount < 10 -> "0$workcentersCount"
                        else -> workcentersCount.toString()
                    }
                    // Give Task lists the same workcenters.
                    binding.giveTaskCount.text = workCenterNumber.text
                    // The title is already enabled at this point, so the number is written again
                    // on each run while the number view stays disabled.
                    workCenterTitle.isEnabled = true
                }

                if(sendingTitle.isEnabled and !sendingNumber.isEnabled){
                    sendingNumber.text = when{
                        sendCount < 10 -> "0$sendCount"
                        else -> sendCount.toString()
                    }
                    sendingTitle.isEnabled = true
                }

                if(recivingTitle.isEnabled and !recivingNumber.isEnabled){
                    recivingNumber.text = when{
                        recieveCount < 10 -> "0$recieveCount"
                        else -> recieveCount.toString()
                    }
                    recivingTitle.isEnabled = true
                }

                if(inventoryTitle.isEnabled and !inventoryNumber.isEnabled){
                    inventoryNumber.text = when{
                        inventory < 10 -> "0$inventory"
                        else -> inventory.toString()
                    }
                    inventoryTitle.isEnabled = true
                }

                if(productsTitle.isEnabled and !productsNumber.isEnabled){
                    productsNumber.text = when{
                        pproducts < 10    -> "0$pproducts"
                        else -> pproducts.toString()
                    }
                    productsTitle.isEnabled = true
                }

                if(stockTitle.isEnabled and !stockNumber.isEnabled){
                    stockNumber.text = when{
                        stockPro < 10    -> "0$stockPro"
                        else -> stockPro.toString()
                    }
                    stockTitle.isEnabled = true
                }

                if(locationsTitle.isEnabled and !locationsNumber.isEnabled){
                    locationsNumber.text = when{
                        locationsCount < 10    -> "0$locationsCount"
                        else -> locationsCount.toString()
                    }
                    locationsTitle.isEnabled = true
                }

                if(pickingTitle.isEnabled and !pickingNumber.isEnabled){
                    pickingNumber.text = when{
                        pickingCount < 10  -> "0$pickingCount"
                        else -> pickingCount.toString()
                    }
                    pickingTitle.isEnabled = true
                }
                // The manufacturing count is gated on tasksList rather than a manufacturing title
                // view.
                if(tasksList.isEnabled and !manufacturingNumber.isEnabled){
                    manufacturingNumber.text = when{
                        manuCount      < 10  -> "0$manuCount"
                        else -> manuCount.toString()
                    }
                    tasksList.isEnabled = true
                }

                if(internalTitle.isEnabled and !internalNumber.isEnabled){
                    internalNumber.text = when{
                        internalCount < 10  -> "0$internalCount"
                        else -> internalCount.toString()
                    }
                    internalTitle.isEnabled = true
                }
            }
        }
    }


    /**
     * Maps a screen tag to the model and fields searched. The first matching tag wins, and any
     * unknown tag falls back to product.template like the stock-products screen. The send-goods
     * tag searches stock.inventory by name only.
     */
    fun chooseModel(s: String): modelSearch {
        val mat = MatissExceptons()
        return if (s == mat.tagstockProducts) {
            modelSearch("product.template", listOf("default_code", "barcode", "name", "mpn_code"),
                HashMap<Any, Any>())
        } else if (s == mat.tagInventoryFrag) {
            modelSearch("stock.inventory", listOf("default_code", "barcode", "name", "mpn_code"),
                HashMap<Any, Any>())
        } else if (s == mat.sendGoodsArg) {
            modelSearch("stock.inventory", listOf("name"),
                HashMap<Any, Any>())
        }else if (s == mat.tagStockQuants) {
            modelSearch("stock.quant", listOf("storage_box_id", "product_id","storage_box_barcode","product_barcode"),
                HashMap<Any, Any>())
        } else {
            modelSearch("product.template", listOf("default_code", "barcode", "name", "mpn_code"),
                HashMap<Any, Any>())
        }
    }

    // Models and fields a scanned barcode is matched against, depending on the visible screen
    fun barcodeCheck(): Map<String, List<*>> {
        // Picks the models and fields a scan is matched against, in steps. With the navigation
        // menu open, it returns five models. Otherwise it walks list in map order: a visible level
        // 1 returns pickings and products at once, without quants, and a visible level 2 adds
        // products and keeps going. Any path that gets past the loop adds stock.quant.
        val checking: MutableMap<String, List<*>> = mutableMapOf()
        // Read once, so the loop works on a single snapshot of the ranked views.
        val visualViews = list
        if (tmp.binding.mainTaskpadNavigation.isVisible) {
            checking["stock.location"] = listOf("barcode")
            checking["stock.quant"] = listOf("storage_box_id", "product_id", "storage_box_barcode", "product_barcode")
            checking["stock.picking"] = listOf("carrier_tracking_ref","origin","picking_type_id")
            checking["stock.inventory"] = listOf("name")
            checking["product.product"] = listOf("barcode")
            return checking
        }
        for (item in visualViews) {
            if (item.value.visibility == View.VISIBLE) {
                if (item.key == 1) {
                    checking["stock.picking"] = listOf("name","carrier_tracking_ref")
                    checking["product.product"] = listOf("default_code", "barcode", "mpn_code")
                    return checking
                }
                if (item.key == 2) {
                    // This only adds products; if a visible level 1 comes later in the walk, that
                    // level returns first and stock.quant is never added.
                    checking["product.product"] = listOf("default_code", "barcode", "mpn_code")
                }
            }
        }
        checking["stock.quant"] = listOf("product_barcode", "location_barcode", "storage_box_barcode")
        return checking
    }

    private fun getAllNavsLambda(
        workcenterSize: Int, sendSize: Int, recieveSize: Int, invSize: Int,
        productsSize: Int, stockSize: Int, locations: Int, pickings: Int, internal: Int, manuf: Int
    , ) {
        tmp.binding.giveTaskCount.text = workcenterSize.toString()
        tmp.binding.workcenterCount.text = workcenterSize.toString()
        tmp.binding.sendGoodsCount.text = sendSize.toString()
        tmp.binding.revieveGoodsCount.text = recieveSize.toString()
        tmp.binding.stockInventoryCount.text = invSize.toString()
        tmp.binding.stockProductsCount.text = productsSize.toString()
        tmp.binding.stockQuantsProductsCount.text = stockSize.toString()
        tmp.binding.stockLocationsCount.text = locations.toString()
        tmp.binding.stockPickCount.text = pickings.toString()
        tmp.binding.InternalCount.text = internal.toString()
        tmp.binding.ManufacturingCount.text = manuf.toString()
    }

    /**
     * Returns the key of the first visible view in list order, or 0 when none is visible.
     */
    fun levelView(): Int {
        var currentView = 0
        for (item in list) {
            // Example: with entries 3 gone, 2 visible and 1 visible, the walk stops at key 2 and
            // returns 2.
            if (item.value.visibility == View.VISIBLE) {
                currentView = item.key
                break
            }
        }
        return currentView
    }

    /**
     * Turns a Double into text without a trailing ".0", and gives "0" for anything else. Example:
     * 5.0 gives "5", 2.5 gives "2.5", 0.5 gives "0" because its integer part is 0, and an Int 5
     * gives "0" because it is not a Double. 1.0E7 keeps its exponent form, since only a ".0"
     * suffix is removed.
     */
    fun intMaker(any: Any?): String {
        if (any == null) {
            return "0"
        }

        if (any is Double) {
            return if (any.toInt() != 0){
                any.toString().removeSuffix(".0")
            } else{
                "0"
            }
        }
        return "0"
    }

    /**
     * Returns a hint for the search field from the first attached fragment whose tag matches:
     * quants get the box-and-product hint, products get the product hint, and any other screen
     * gets "".
     */
    fun searchText(): String {
        val mat = MatissExceptons()
        var title = ""
        val fragCheck = tmp.supportFragmentManager.fragments
        for (item in fragCheck) {
            if(item.tag == mat.tagStockQuants){
                title = "Box Name, Product Name"
                break
            }else if(item.tag == mat.tagstockProducts){
                title = "Product Name"
                break
            }
        }
        return title
    }

    /**
     * A time-off table cell: the view at the row height, bordered, with its key "1.<row>.<cell>"
     * as tag so findViewWithTag finds it again.
     */
    fun columnFactory(view: TextView, key: String): View {
        view.tag = key
        // The height is columnSize at call time, so sizeMaker must run first if the cells should
        // follow the screen size.
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, columnSize)
        view.gravity = Gravity.CENTER
        view.setBackgroundResource(R.drawable.bborderb)
        return view
    }

    /**
     * A TextView showing text and keeping raw (the server's string) as its value.
     */
    fun columnText(text: String, raw: String): TextView =
        TextView(tmp).apply {
            this.text = text
            value = raw
        }

    /**
     * The list's new-request button, timeOffAddNew under the columns.
     */
    fun buttonCreateTimeOffM(column: LinearLayout, text: String): View = timeOffAddNew()

    /**
     * The edit form's button row: the layout holding its Start button.
     */
    fun holidayCreate(): LinearLayout = findViewmBTN(R.id.startButton2).parent as LinearLayout

    /**
     * The tag that buttonCreateTimeOffTCancel uses to find its button again inside the layout.
     */
    val timeOffTCancel = "timeOffTCancel"

    /**
     * The edit form's Cancel button in layout, added once and shown again for each opened request.
     */
    fun buttonCreateTimeOffTCancel(layout: LinearLayout, details: JSONObject): View {
        // findViewWithTag searches layout and its descendants. Only on a miss does apply run,
        // creating, tagging and adding the button, so repeated calls reuse one button.
        val cancel = layout.findViewWithTag(timeOffTCancel) ?: MaterialButton(tmp).apply {
            tag = timeOffTCancel
            text = "Cancel Request"
            layout.addView(this)
        }
        // Shown on each call, whether the button was just created or found again.
        cancel.visibility = View.VISIBLE
        return cancel
    }
}
