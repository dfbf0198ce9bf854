package com.zero.ntxlmatiss.model

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.Navigation.QuanityStock

class VisualViews {

    /**
     * This must be assigned before any of the size methods run, because each one reads
     * tmp.resources and an unset lateinit throws.
     */
    lateinit var tmp: MainActivity
    lateinit var tmpView: View

    // Buttons text resize
    var columnSize: Int = 0
    var columnWidth: Int = 0
    /**
     * These are the clamp bounds used by sizeMaker.
     */
    val maxHeight = 0
    val minHeight = 0

    // Buttons text resize
    var newColumn: Int = 0

    var localBarcode: AlertDialog? = null

    /*Lines*/
    lateinit var linRef: () -> LinearLayout
    /**
     * Each of these fields stores a function, not a view, so the view is fetched on every call.
     * Calling one that was never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var linName: () -> LinearLayout
    lateinit var linCount: () -> LinearLayout

    private fun findViewSearchLin(id:Int,view:View) :LinearLayout{
        // The id must resolve to a LinearLayout inside view. A missing id or another view type
        // makes the cast throw.
        return   view.findViewById(id) as LinearLayout
    }

    /*Search*/
    lateinit var searchInput: () -> TextInputEditText


    /* Пакет переменных экрана товаров */
    lateinit var formProd : () -> ScrollView
    var widthPhoto: Int = 0
    lateinit var refLay: () -> LinearLayout
    lateinit var atrLay: () -> LinearLayout
    lateinit var quanfLay: () -> LinearLayout
    lateinit var boxLay: () -> LinearLayout
    /*Layout group*/
    lateinit var layoutGroup: () -> LinearLayout
    lateinit var itemWeight : () -> TextView
    lateinit var itemSize : () -> TextView

    /*Form location products*/

    lateinit var formLocProd : () -> ScrollView
    lateinit var formLocBox: () -> LinearLayout
    lateinit var formLocQTY: () -> LinearLayout
    lateinit var cameraOk: () -> MaterialButton

    /* Пакет переменных экрана регистрации товаров на складе */
    lateinit var itemName: () -> TextView
    lateinit var itemInternalRef: () -> TextView
    lateinit var itemBarcode: () -> TextView
    lateinit var itemMPN: () -> TextView
    lateinit var itemUnits: () -> TextView
    lateinit var imageProduct: () ->  ImageView
    lateinit var itemLocation: () -> TextView
    lateinit var itemBoxLoc : () -> TextView
    /*Product Layout*/
    lateinit var locLay: () -> LinearLayout
    lateinit var itemLoc : () -> TextView

    /* Пакет переменных экрана Расположение товаров */
    lateinit var plansImage: () -> ImageView

    /* Пакет переменных экрана Таблица остатков */
    lateinit var formQuanTable: () -> ScrollView

    /* Пакет переменных экрана Остатки товаров */
    lateinit var formQuanItem: () -> ScrollView

    /* Пакет переменных экрана Остатки мест хранения */
    lateinit var formQuanLoc: () -> ScrollView

    /*Пакет переменных трассировки оборудования*/
    lateinit var refImage: () -> LinearLayout
    lateinit var locationPP: () -> LinearLayout
    lateinit var imagePP: () -> LinearLayout
    lateinit var serialRef: () ->TextView
    /*Пакет переменных метки сборки*/
    lateinit var productPP: () -> LinearLayout


    // scroll Layout product
    lateinit var scrollInv: () -> ScrollView
    lateinit var scrollProduct: () -> ScrollView
    lateinit var scrInvAddVal: () -> ScrollView

    /* Пакет переменных экрана Инвентаризация склада */
    lateinit var invLayout: () -> LinearLayout
    lateinit var linesLayout: () -> LinearLayout
    lateinit var dateLayout: () -> LinearLayout
    lateinit var statusLayout: () -> LinearLayout
    lateinit var allInvLay: () -> LinearLayout

    lateinit var invProducts: () -> LinearLayout
    lateinit var invLocation: () -> LinearLayout

    lateinit var invTheorQyt: () -> LinearLayout

    /* Переменные заголовков в заявке на инвентаризацию */
    lateinit var invRealQyt: () -> LinearLayout

    lateinit var invName: () -> TextView
    lateinit var invMaxQuan: () -> TextView
    lateinit var invDate: () -> TextView

    lateinit var invNameProduct: () -> TextView
    lateinit var invDateProduct: () -> TextView

    /* Пакет переменных экрана приема заявки склад */
    lateinit var referenceLay: () -> LinearLayout
    lateinit var trackingLay: () -> LinearLayout
    lateinit var partnerLay: () -> LinearLayout
    lateinit var statusLay: () -> LinearLayout
    lateinit var itemsLay: () -> LinearLayout

    lateinit var formRecieveItem: () -> ScrollView
    lateinit var formRecieveTable: () -> ScrollView
    lateinit var formRecieveProductStock: () -> ScrollView // Пакет с таблицей склада и остатками товаров

    lateinit var imgGoods: () -> ImageView
    lateinit var imgGoods3: () -> ImageView

    // addTable

    lateinit var formRecieveLocation: () -> LinearLayout
    lateinit var formRecieveLoc: () -> ScrollView
    lateinit var formRecieveBox: () -> LinearLayout
    lateinit var formRecieveQTY: () -> LinearLayout

// content form /////////////////////////////
    lateinit var formRecieveProduct: () -> LinearLayout
    lateinit var formRecieveProductitemName: () -> TextView
    lateinit var formRecieveProductitemInternalRef: () -> TextView
    lateinit var formRecieveProductitemBarcode: () -> TextView
    lateinit var formRecieveProductitemMPN: () -> TextView
    lateinit var formRecieveProductitemUnits: () -> TextView
    lateinit var formRecieveProductitemSize: () -> TextView
    lateinit var formRecieveProductitemWeight: () -> TextView
    lateinit var formRecieveProductimageProduct: () ->  ImageView
    lateinit var formRecieveProductrefLay: () -> LinearLayout
    lateinit var formRecieveProductlocrLay: () -> LinearLayout
    lateinit var formRecieveProductboxLay: () -> LinearLayout

    // for Forms
    lateinit var formRecieveProductformLocBox: () -> LinearLayout
    lateinit var formRecieveProductformLocQTY: () -> LinearLayout
    lateinit var layoutGroupRecieve: () -> LinearLayout
// /for Forms ///////////////////////////////


    // End content form /////////////////////


    lateinit var formRecieveProductformMain: () -> ScrollView

    lateinit var formRecChange: () -> ScrollView

    /*Смена рабочих центров*/
    lateinit var workCenterState : () -> LinearLayout
    lateinit var workCenterScrlState : () -> ScrollView
    lateinit var currentState : () ->TextView
    lateinit var workcenterName : () ->TextView
    lateinit var escButton : () ->TextView

    lateinit var  workCenters : () -> LinearLayout
    lateinit var  workcenterScrollChoice : () -> ScrollView

    lateinit var workCenterScrollTemp : () -> ScrollView
    lateinit var currentStateLin : () -> LinearLayout



    fun widthCapture() {
        val displayMetrics = tmp.resources.displayMetrics
        // Each photo slot is one fifth of the screen width, for example 1080 / 5 = 216. The value
        // stays 0 until this method runs.
        widthPhoto = displayMetrics.widthPixels / 5
    }

    fun navButtonSize(): Int{
        val displayMetrics = tmp.resources.displayMetrics
        // The button height is screen height / 34, clamped to 46..64. For example, 1920 / 34 = 56
        // is kept, 1280 / 34 = 37 becomes 46, and 2400 / 34 = 70 becomes 64.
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
        // Only the first attached fragment is inspected. With no fragments attached this index
        // throws, and a fragment with a null tag falls through to the else branch.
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
        // With the default divisor, a 1920-pixel-high screen gives 120 before the clamp. An i of
        // zero throws ArithmeticException.
        columnSize = screenHeight / i
        columnSize = when {
            columnSize < minHeight -> minHeight
            columnSize > maxHeight -> maxHeight
            else -> columnSize
        }
    }


    fun sizeMakerNewColumn(i: Int = 8){
        val displayMetrics = tmp.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The column height is screen height / i, clamped to 120..260. With the default i = 8,
        // 1920 gives 240, 2400 gives 300 capped to 260, and 800 gives 100 raised to 120. An i of
        // zero throws ArithmeticException.
        newColumn = screenHeight / i
        newColumn = when {
            newColumn < 120 -> 120
            newColumn > 260 -> 260
            else -> newColumn
        }
    }


}
