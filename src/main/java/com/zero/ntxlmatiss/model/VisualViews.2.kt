package com.zero.ntxlmatiss.model

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zero.ntxlmatiss.R

/**
 * Holds lookups for the screen's views. Each holder is a function that finds
 * its layout element again every time it is called.
 */
public class VisualViews {

    /**
     * maxHeight (154) is the upper bound and minHeight (54) the lower, a span of 154 - 54 = 100.
     * columnSize and newColumn both start at maxHeight, so they begin at 154 until reassigned.
     */
    private val maxHeight = 154
    private var columnSize = maxHeight
    /**
     * columnWidth is a var starting at 64 and has no tie to the height bounds above.
     */
    private var columnWidth = 64
    private val minHeight = 54
    /**
     * newColumn starts at the same 154 as columnSize but is a separate var, so changing one never
     * changes the other.
     */
    private var newColumn = maxHeight

    //last searched
    val linRef: () -> LinearLayout = { findViewSearchLin(R.id.txtSearchRes, tmp.binding.searchLinear) }

    /**
     * This uses the same helper and the same parent, tmp.binding.searchLinear, as linRef. Only the
     * id differs, so all three read from one container.
     */
    val linName: () -> LinearLayout = { findViewSearchLin(R.id.txtName, tmp.binding.searchLinear) }

    /**
     * This is also a child lookup under tmp.binding.searchLinear. It is re-run on each call, so it
     * follows whatever that binding holds at the time.
     */
    val linCount: () -> LinearLayout = { findViewSearchLin(R.id.txtCount, tmp.binding.searchLinear) }

    //start menu
    private val searchInput: () -> TextInputEditText = { findViewInpEdit(R.id.searchTxT)!! }

    //products
    private val formProd: () -> ScrollView? = { findViewScr(R.id.formProductStock) }

    /**
     * From here on, a holder ending in !! throws NullPointerException when its lookup returns
     * null. Call it only while its view can be found, or use one of the nullable holders.
     */
    private val refLay : () -> LinearLayout = { findViewLinLay(R.id.refLay)!! }

    /**
     * The view found is decided by the id, R.id.locrLay, not by the property name atrLay.
     */
    private val atrLay : () -> LinearLayout = { findViewLinLay(R.id.locrLay)!! }

    private val quanfLay : () -> LinearLayout = { findViewLinLay(R.id.quanfLay)!! }

    private val boxLay : () -> LinearLayout = { findViewLinLay(R.id.boxLay)!! }

    private val layoutGroup : () -> LinearLayout = { findViewLinLay(R.id.LayoutGroup)!! }

    private val itemWeight: () -> TextView = { findViewTxT(R.id.itemWeight)!! }

    private val itemSize: () -> TextView = { findViewTxT(R.id.itemSize)!! }

    private val formLocProd: () -> ScrollView = { findViewScr(R.id.formLocQty)!! }

    private val formLocBox: () -> LinearLayout = { findViewLinLay(R.id.formLocBox)!! }

    private val formLocQTY: () -> LinearLayout = { findViewLinLay(R.id.formLocQTY)!! }

    /**
     * Unlike the other holders, this one calls findViewById on tmpView directly. It still throws
     * through !! when no view with R.id.doButton is under tmpView.
     */
    private val cameraOk: () -> MaterialButton = { tmpView.findViewById<MaterialButton>(R.id.doButton)!! }


    /**
     * This has no !!, and the declared type is nullable, so callers get null instead of an
     * exception and must check for it.
     */
    private val itemName : () -> TextView? = { findViewTxT(R.id.itemName) }

    /**
     * These holders have no declared type and no !!, so their result type is whatever findViewTxT
     * or findViewImg returns. Null may reach callers.
     */
    private val itemInternalRef = { findViewTxT(R.id.itemInternalRef) }

    private val itemBarcode = { findViewTxT(R.id.itemBarcode) }

    private val itemMPN = { findViewTxT(R.id.itemMPN) }

    private val itemUnits = { findViewTxT(R.id.itemUnits) }

    private val imageProduct = { findViewImg(R.id.imageProduct) }

    private val itemLocation : () -> TextView = { findViewTxT(R.id.itemLocation)!! }

    private val itemBoxLoc : () -> TextView = { findViewTxT(R.id.itemBoxLoc)!! }

    private val locLay : () -> LinearLayout = { findViewLinLay(R.id.locLay)!! }

    private val itemLoc : () -> TextView = { findViewTxT(R.id.itemLocationName)!! }


    /**
     * The declared type is ImageView, so the helper's result is forced non-null by !!.
     */
    private val plansImage: () -> ImageView = { findViewImg(R.id.PlansImage)!! }


    private val formQuanTable : () -> ScrollView = { findViewScr(R.id.formQuanTable)!! }

    private val formQuanItem : () -> ScrollView = { findViewScr(R.id.formQuanItem)!! }

    private val formQuanLoc : () -> ScrollView = { findViewScr(R.id.formQuanLoc)!! }


    private val refImage: () -> LinearLayout = { findViewLinLay(R.id.refImage)!! }

    private val locationPP : () -> LinearLayout = { findViewLinLay(R.id.LocationPP)!! }

    private val imagePP : () -> LinearLayout = { findViewLinLay(R.id.ImagePP)!! }

    private val serialRef : () -> TextView = { findViewTxT(R.id.serialRef)!! }

    private val productPP : () -> LinearLayout = { findViewLinLay(R.id.ProductPP)!! }

    //inventory
    private val scrollInv : () -> ScrollView = { findViewScr(R.id.scrInvFull)!! }


    private val scrollProduct : () -> ScrollView = { findViewScr(R.id.scrInvProduct)!! }


    private val scrInvAddVal : () -> ScrollView = { findViewScr(R.id.scrInvAddVal)!! }


    /**
     * The inventory layout holders below are nullable and have no !!. A missing layout gives null
     * here rather than a crash at the call.
     */
    private val invLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsInventoryLayout) }

    private val linesLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsLinesLayout) }

    private val dateLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsDateLayout) }

    private val statusLayout : () -> LinearLayout? = { findViewLinLay(R.id.goodsStatusLayout) }


    private val allInvLay : () -> LinearLayout? = { findViewLinLay(R.id.allInvLay) }

    private val invProducts : () -> LinearLayout? = { findViewLinLay(R.id.invProducts) }

    private val invLocation : () -> LinearLayout? = { findViewLinLay(R.id.invLocation) }

    private val invTheorQyt : () -> LinearLayout? = { findViewLinLay(R.id.invTheorQyt) }

    private val invRealQyt : () -> LinearLayout? = { findViewLinLay(R.id.invRealQyt) }

    /**
     * These inventory text holders use !!, unlike the nullable layouts just above, so they throw
     * when their view is absent.
     */
    private val invName : () -> TextView = { findViewTxT(R.id.InvName)!! }

    private val invMaxQuan : () -> TextView = { findViewTxT(R.id.InvMaxQuan)!! }

    private val invDate : () -> TextView = { findViewTxT(R.id.invDate)!! }



    private val invNameProduct : () -> TextView = { findViewTxT(R.id.invNameProduct)!! }

    private val invDateProduct : () -> TextView = { findViewTxT(R.id.invDateProduct)!! }

    //reception
    private val referenceLay: () -> LinearLayout = { findViewLinLay(R.id.referenceLayout)!! }

    private val trackingLay: () -> LinearLayout = { findViewLinLay(R.id.refTrackingLayout)!! }

    /**
     * partnerLay looks up R.id.itemsNameLayout, so the property name does not say which view is
     * returned.
     */
    private val partnerLay: () -> LinearLayout = { findViewLinLay(R.id.itemsNameLayout)!! }

    private val statusLay: () -> LinearLayout = { findViewLinLay(R.id.statusLayout)!! }

    private val itemsLay: () -> LinearLayout = { findViewLinLay(R.id.itemsLayout)!! }

    //form item for recieve
    private val formRecieveItem: () -> ScrollView = { findViewScr(R.id.formRecieveItem)!! }

    private val formRecieveTable: () -> ScrollView = { findViewScr(R.id.formRecieveTable)!! }

    //product stock form for recieve
    private val formRecieveProductStock: () -> ScrollView = { findViewScr(R.id.FormRecieveProductStock)!! }

    /**
     * The type is inferred from findViewImg, but !! makes the result non-null, so a missing image
     * view throws on call.
     */
    private val imgGoods = { findViewImg(R.id.recieveGoodsImage)!! }

    private val imgGoods3 = { findViewImg(R.id.recieveGoodsImage3)!! }


    private val formRecieveLocation : () -> LinearLayout = { findViewLinLay(R.id.formRecieveLocation)!! }

    private val formRecieveLoc: () -> ScrollView = { findViewScr(R.id.formRecieveLoc)!! }

    private val formRecieveBox : () -> LinearLayout = { findViewLinLay(R.id.formRecieveBox)!! }

    private val formRecieveQTY : () -> LinearLayout = { findViewLinLay(R.id.formRecieveQTY)!! }

    private val formRecieveProduct: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProduct)!! }

    /**
     * The FormRecieveProduct* text holders all use !!. Each call repeats the search and throws if
     * that id is not found.
     */
    private val formRecieveProductitemName = { findViewTxT(R.id.FormRecieveProductitemName)!! }

    private val formRecieveProductitemInternalRef = { findViewTxT(R.id.FormRecieveProductitemInternalRef)!! }

    private val formRecieveProductitemBarcode = { findViewTxT(R.id.FormRecieveProductitemBarcode)!! }

    private val formRecieveProductitemMPN = { findViewTxT(R.id.FormRecieveProductitemMPN)!! }

    private val formRecieveProductitemUnits = { findViewTxT(R.id.FormRecieveProductitemUnits)!! }

    private val formRecieveProductitemSize = { findViewTxT(R.id.FormRecieveProductitemSize)!! }

    private val formRecieveProductitemWeight = { findViewTxT(R.id.FormRecieveProductitemWeight)!! }

    private val formRecieveProductimageProduct = { findViewImg(R.id.FormRecieveProductimageProduct)!! }


    private val formRecieveProductrefLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductrefLay)!! }

    private val formRecieveProductlocrLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductlocrLay)!! }

    private val formRecieveProductboxLay: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductboxLay)!! }

    private val formRecieveProductformLocBox: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductformLocBox)!! }

    private val formRecieveProductformLocQTY: () -> LinearLayout = { findViewLinLay(R.id.FormRecieveProductformLocQTY)!! }

    private val layoutGroupRecieve: () -> LinearLayout = { findViewLinLay(R.id.LayoutGroupRecieve)!! }

    private val formRecieveProductformMain : () -> ScrollView = { findViewScr(R.id.FormRecieveProductformMain)!! }

    /**
     * The comment below starts the holders for changing a reception's state. This one belongs to
     * the reception form group above it.
     */
    private val formRecChange : () -> ScrollView = { findViewScr(R.id.FormRecChange)!! }
    //change state recept
    private val workCenterState: () -> LinearLayout = { findViewLinLay(R.id.workCenterState)!! }

    private val workCenterScrlState: () -> ScrollView = { findViewScr(R.id.workCenterScrlState)!! }

    private val currentState: () -> TextView = { findViewTxT(R.id.CurrentState)!! }

    /**
     * escButton is typed as TextView, so only TextView members are reachable through it without a
     * cast.
     */
    private val escButton: () -> TextView = { findViewTxT(R.id.escButton)!! }

    /**
     * workCenters returns the view with R.id.WorkCenterChoice.
     */
    private val workCenters: () -> LinearLayout = { findViewLinLay(R.id.WorkCenterChoice)!! }

    private val workcenterScrollChoice: () -> ScrollView = { findViewScr(R.id.workcenterScrollChoice)!! }

    private val workCenterScrollTemp: () -> ScrollView = { findViewScr(R.id.workCenterScrollTemp)!! }

    private val currentStateLin: () -> LinearLayout = { findViewLinLay(R.id.currentStateLin)!! }

    private val workcenterName: () -> TextView = { findViewTxT(R.id.workcenterName)!! }

    private val workcenterName2: () -> TextView = { findViewTxT(R.id.workcenterName2)!! }

    private val wcTaskName: () -> LinearLayout = { findViewLinLay(R.id.wcTaskName)!! }

    /**
     * The id searched is R.id.formProductSto222ck as written. Renaming the property does not
     * change which view is found.
     */
    private val formWorkItem: () -> ScrollView = { findViewScr(R.id.formProductSto222ck)!! }

    private val workcenterScrlTaskConf: () -> ScrollView = { findViewScr(R.id.workcenterScrlTaskConf)!! }

    private val workCName: () -> TextView = { findViewTxT(R.id.workCName)!! }

    private val workCProject: () -> TextView = { findViewTxT(R.id.workCProject)!! }

    private val workCTime: () -> TextView = { findViewTxT(R.id.workCTime)!! }

    private val workCAssigned: () -> TextView = { findViewTxT(R.id.workCAssigned)!! }

    private val workCWorkcenter: () -> TextView = { findViewTxT(R.id.workCWorkcenter)!! }

    private val workCServices: () -> TextView = { findViewTxT(R.id.workCServices)!! }

    /**
     * acceptButton/cancelButton and acceptButton2/cancelButton2 are separate lookups by distinct
     * ids. Each pair can be found or missing independently.
     */
    private val acceptButton: () -> Button = { findViewBtn(R.id.AcceptButton)!! }

    private val cancelButton: () -> Button = { findViewBtn(R.id.cancelButton)!! }

    private val acceptButton2: () -> Button = { findViewBtn(R.id.acceptButton2)!! }

    private val cancelButton2: () -> Button = { findViewBtn(R.id.cancelButton2)!! }

    private val workcenterTaskStateSw: () -> TextView = { findViewTxT(R.id.workcenterTaskStateSw)!! }

    private val scrTimeOffM: () -> ScrollView = { findViewScr(R.id.scrTimeOffM)!! }

    private val scrTimeOffTempCr: () -> ScrollView = { findViewScr(R.id.scrTimeOffTempCr)!! }

    private val linLayTimeOffM: () -> LinearLayout = { findViewLinLay(R.id.linLayTimeOffM)!! }

    /**
     * This is fetched through findViewmBTN and typed MaterialButton, and !! makes a missing view
     * throw.
     */
    private val timeOffAddNew: () -> MaterialButton = { findViewmBTN(R.id.timeOffAddNew)!! }

    private val scrTimeOffMFrom: () -> LinearLayout = { findViewLinLay(R.id.scrTimeOffMFrom)!! }

    private val scrTimeOffMTo: () -> LinearLayout = { findViewLinLay(R.id.scrTimeOffMTo)!! }

    private val scrTimeOffMHr: () -> LinearLayout = { findViewLinLay(R.id.scrTimeOffMHr)!! }

    private val scrTimeOffMStatus: () -> LinearLayout = { findViewLinLay(R.id.scrTimeOffMStatus)!! }

    /**
     * This resolves to a TextInputLayout, not the inner edit field, so text access goes through
     * that layout's own members.
     */
    private val timeOffTName: () -> TextInputLayout = { findViewEditText(R.id.timeOffTName)!! }

    private val timeOffTType: () -> TextView = { findViewTxT(R.id.timeOffTType)!! }

    private val timeOffTDuration: () -> TextView = { findViewTxT(R.id.timeOffTDuration)!! }

    private val timeOffTFrom: () -> TextView = { findViewTxT(R.id.timeOffTFrom)!! }

    private val timeOffTTo: () -> TextView = { findViewTxT(R.id.timeOffTTo)!! }

    private val timeOffTStatus: () -> TextView = { findViewTxT(R.id.timeOffTStatus)!! }

    private val locLayMain: () -> LinearLayout = { findViewLinLay(R.id.locLayMain)!! }

    private val formLocMain: () -> ScrollView = { findViewScr(R.id.formLocMain)!! }

    private val locLayCount: () -> LinearLayout = { findViewLinLay(R.id.locLayCount)!! }

    private val formLocSec: () -> ScrollView = { findViewScr(R.id.formLocSec)!! }

    private val forLocProdName: () -> LinearLayout = { findViewLinLay(R.id.forLocProdName)!! }

    private val forLocProdCount: () -> LinearLayout = { findViewLinLay(R.id.forLocProdCount)!! }

    private val forLocNlevel: () -> LinearLayout = { findViewLinLay(R.id.forLocNlevel)!! }

    private val formRecieveBarcodeC: () -> TextView = { findViewTxT(R.id.FormRecieveBarcodeC)!! }

    private val formRecieveWeightC: () -> TextView = { findViewTxT(R.id.FormRecieveWeightC)!! }

    private val formRecieveVolume: () -> TextView = { findViewTxT(R.id.FormRecieveVolume)!! }

    private val formRecievePlacesC: () -> TextView = { findViewTxT(R.id.FormRecievePlacesC)!! }

    private val formRecieveTypeC: () -> TextView = { findViewTxT(R.id.FormRecieveTypeC)!! }

    private val formRecieveBoxesC: () -> TextView = { findViewTxT(R.id.FormRecieveBoxesC)!! }

    private val formRecieveMeasuresC: () -> TextView = { findViewTxT(R.id.FormRecieveMeasuresC)!! }

    private val formLocationNameC: () -> TextView = { findViewTxT(R.id.formLocationNameC)!! }

    private val formLocationImageC: () -> ImageView = { findViewImg(R.id.FormLocationImageC)!! }

    private val locationFormLoc: () -> LinearLayout = { findViewLinLay(R.id.locationFormLoc)!! }

    private val locationFormBox: () -> LinearLayout = { findViewLinLay(R.id.locationFormBox)!! }

    private val formLocationBoxName: () -> TextView = { findViewTxT(R.id.formLocationBoxName)!! }

    private val locLay2Name: () -> LinearLayout = { findViewLinLay(R.id.locLay2Name)!! }

    private val locLay2Count: () -> LinearLayout = { findViewLinLay(R.id.locLay2Count)!! }

    private val forLocBoxName: () -> LinearLayout = { findViewLinLay(R.id.forLocBoxName)!! }

    private val forLocBoxCount: () -> LinearLayout = { findViewLinLay(R.id.forLocBoxCount)!! }

    private val locationBoxForm: () -> LinearLayout = { findViewLinLay(R.id.locationBoxForm)!! }

    private val formRecieve2ProductStock: () -> LinearLayout = { findViewLinLay(R.id.FormRecieve2ProductStock)!! }

    private val formLocProdBox: () -> LinearLayout = { findViewLinLay(R.id.formLocProdBox)!! }

    /**
     * The expenses holders follow the same pattern: a fresh search on each call, and
     * NullPointerException through !! when the id is not found.
     */
    private val scrExpensesM: () -> ScrollView = { findViewScr(R.id.scrExpensesM)!! }

    private val scrExpensesTempCr: () -> ScrollView = { findViewScr(R.id.scrExpensesTempCr)!! }

    private val scrExpensesName: () -> LinearLayout = { findViewLinLay(R.id.scrExpensesName)!! }

    private val scrExpensesReport: () -> LinearLayout = { findViewLinLay(R.id.scrExpensesReport)!! }

    private val scrExpensesMoney: () -> LinearLayout = { findViewLinLay(R.id.scrExpensesMoney)!! }

    private val scrExpensesState: () -> LinearLayout = { findViewLinLay(R.id.scrExpensesState)!! }

    private val scrExpensesAddProduct: () -> ScrollView = { findViewScr(R.id.scrExpensesAddProduct)!! }

}
