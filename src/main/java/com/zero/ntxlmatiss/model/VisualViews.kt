package com.zero.ntxlmatiss.model

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R

// Each view is looked up on the activity only when its accessor is invoked.
class VisualViews {
    private var widthPhoto = 0
    var newColumn = 7
    var columnSize = 0
    var columnWidth = 0

    private val maxHeight = 275
    private val minHeight =78

    /**
     * Each accessor is a lambda, not a stored view, so every invocation runs findViewById on tmp
     * again and returns whatever the activity's hierarchy holds at that moment. Invoking one
     * before tmp is assigned throws UninitializedPropertyAccessException. Invoke each accessor
     * only while the layout containing its id is shown, because the lookup finds no view
     * otherwise.
     */
    private val  imagePP: () -> LinearLayout = { tmp.findViewById(R.id.imagePP) }
    /**
     * The declared return type is the class the lookup result is cast to. If the layout puts a
     * different widget class under that id, invoking the accessor throws ClassCastException.
     */
    private val  refImage: () -> LinearLayout = { tmp.findViewById(R.id.refImage) }

    // Get Product

    private val     linRef: () -> LinearLayout = { tmp.findViewById(R.id.linRef) }
    private val      linName: () -> LinearLayout = { tmp.findViewById(R.id.linName) }
    private val      linCount: () -> LinearLayout = { tmp.findViewById(R.id.linCount) }

    private val     searchInput: () -> TextInputEditText = { tmp.findViewById(R.id.searchInput) }

    private val     formProd: () -> ScrollView = { tmp.findViewById(R.id.formProd) }

    private val     refLay: () -> LinearLayout = { tmp.findViewById(R.id.refLay) }

    private val     atrLay: () -> LinearLayout = { tmp.findViewById(R.id.atrLay) }
    private val     quanfLay: () -> LinearLayout = { tmp.findViewById(R.id.quanfLay) }
    private val     boxLay: () -> LinearLayout = { tmp.findViewById(R.id.boxLay) }
    private val     layoutGroup: () -> LinearLayout = { tmp.findViewById(R.id.layoutGroup) }

    private val     itemWeight: () -> TextView = { tmp.findViewById(R.id.itemWeight) }
    private val     itemSize: () -> TextView = { tmp.findViewById(R.id.itemSize) }

    // Form Location

    private val     formLocProd: () -> ScrollView = { tmp.findViewById(R.id.formLocProd) }
    private val     formLocBox: () -> LinearLayout = { tmp.findViewById(R.id.formLocBox) }
    private val     formLocQTY: () -> LinearLayout = { tmp.findViewById(R.id.formLocQTY) }

    private val     cameraOk: () -> MaterialButton = { tmp.findViewById(R.id.cameraOk) }

    private val     itemName: () -> TextView = { tmp.findViewById(R.id.itemName) }
    private val     itemInternalRef: () -> TextView = { tmp.findViewById(R.id.itemInternalRef) }
    private val     itemBarcode: () -> TextView = { tmp.findViewById(R.id.itemBarcode) }
    private val     itemMPN: () -> TextView = { tmp.findViewById(R.id.itemMPN) }
    private val     itemUnits: () -> TextView = { tmp.findViewById(R.id.itemUnits) }

    private val     imageProduct: () -> ImageView = { tmp.findViewById(R.id.imageProduct) }

    private val     itemLocation: () -> TextView = { tmp.findViewById(R.id.itemLocation) }
    private val     itemBoxLoc: () -> TextView = { tmp.findViewById(R.id.itemBoxLoc) }
    private val     locLay: () -> LinearLayout = { tmp.findViewById(R.id.locLay) }
    private val     itemLoc: () -> TextView = { tmp.findViewById(R.id.itemLoc) }

    private val      plansImage: () -> ImageView = { tmp.findViewById(R.id.plansImage) }

    private val locationPP: () -> LinearLayout = { tmp.findViewById(R.id.locationPP) }
    private val productPP: () -> LinearLayout = { tmp.findViewById(R.id.productPP) }

    private val serialRef: () -> TextView = { tmp.findViewById(R.id.serialRef) }
    // Location : Products

    private val     formQuanTable: () -> ScrollView = { tmp.findViewById(R.id.formQuanTable) }
    private val     formQuanItem: () -> ScrollView = { tmp.findViewById(R.id.formQuanItem) }
    private val     formQuanLoc: () -> ScrollView = { tmp.findViewById(R.id.formQuanLoc) }

    // Inventory

    private val      scrollInv: () -> ScrollView = { tmp.findViewById(R.id.scrollInv) }
    private val      scrollProduct: () -> ScrollView = { tmp.findViewById(R.id.scrollProduct) }
    private val      scrInvAddVal: () -> ScrollView = { tmp.findViewById(R.id.scrInvAddVal) }


    private val     invLayout: () -> LinearLayout = { tmp.findViewById(R.id.invLayout) }
    private val     linesLayout: () -> LinearLayout = { tmp.findViewById(R.id.linesLayout) }
    private val     dateLayout: () -> LinearLayout = { tmp.findViewById(R.id.dateLayout) }
    private val     statusLayout: () -> LinearLayout = { tmp.findViewById(R.id.statusLayout) }

    private val      allInvLay: () -> LinearLayout = { tmp.findViewById(R.id.allInvLay) }
    private val      invProducts: () -> LinearLayout = { tmp.findViewById(R.id.invProducts) }
    private val      invLocation: () -> LinearLayout = { tmp.findViewById(R.id.invLocation) }
    private val      invTheorQyt: () -> LinearLayout = { tmp.findViewById(R.id.invTheorQyt) }
    private val      invRealQyt: () -> LinearLayout = { tmp.findViewById(R.id.invRealQyt) }

    private val     invName: () -> TextView = { tmp.findViewById(R.id.invName) }
    private val     invMaxQuan: () -> TextView = { tmp.findViewById(R.id.invMaxQuan) }
    private val     invDate: () -> TextView = { tmp.findViewById(R.id.invDate) }

    private val     invNameProduct: () -> TextView = { tmp.findViewById(R.id.invNameProduct) }
    private val     invDateProduct: () -> TextView = { tmp.findViewById(R.id.invDateProduct) }

    // Receive

    private val     referenceLay: () -> LinearLayout = { tmp.findViewById(R.id.referenceLay) }
    private val     trackingLay: () -> LinearLayout = { tmp.findViewById(R.id.trackingLay) }
    private val     partnerLay: () -> LinearLayout = { tmp.findViewById(R.id.partnerLay) }
    private val     statusLay: () -> LinearLayout = { tmp.findViewById(R.id.statusLay) }
    private val     itemsLay: () -> LinearLayout = { tmp.findViewById(R.id.itemsLay) }

    private val     formRecieveItem: () -> ScrollView = { tmp.findViewById(R.id.formRecieveItem) }
    private val     formRecieveTable: () -> ScrollView = { tmp.findViewById(R.id.formRecieveTable) }
    private val     formRecieveProductStock: () -> ScrollView = { tmp.findViewById(R.id.formRecieveProductStock) }

    private val     imgGoods: () -> ImageView = { tmp.findViewById(R.id.imgGoods) }
    private val     imgGoods3: () -> ImageView = { tmp.findViewById(R.id.imgGoods3) }

    private val     formRecieveLocation: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveLocation) }
    private val     formRecieveLoc: () -> ScrollView = { tmp.findViewById(R.id.formRecieveLoc) }
    private val     formRecieveBox: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveBox) }
    private val     formRecieveQTY: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveQTY) }
    private val     formRecieveProduct: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProduct) }

    /**
     * findViewById returns the first view with a matching id. These Receive ids must therefore
     * stay distinct from the Get Product ones (itemName, itemBarcode and so on) so each lookup
     * reaches the intended form when both are in one hierarchy.
     */
    private val     formRecieveProductitemName: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemName) }
    private val     formRecieveProductitemInternalRef: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemInternalRef) }
    private val     formRecieveProductitemBarcode: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemBarcode) }
    private val     formRecieveProductitemMPN: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemMPN) }
    private val     formRecieveProductitemUnits: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemUnits) }
    private val     formRecieveProductitemSize: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemSize) }
    private val     formRecieveProductitemWeight: () -> TextView = { tmp.findViewById(R.id.formRecieveProductitemWeight) }

    /**
     * Separate from imageProduct for the same reason: a shared id would resolve to whichever image
     * comes first in the hierarchy.
     */
    private val     formRecieveProductimageProduct: () -> ImageView = { tmp.findViewById(R.id.formRecieveProductimageProduct) }

    private val     formRecieveProductrefLay: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProductrefLay) }
    private val     formRecieveProductlocrLay: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProductlocrLay) }
    private val     formRecieveProductboxLay: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProductboxLay) }
    private val     formRecieveProductformLocBox: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProductformLocBox) }
    private val     formRecieveProductformLocQTY: () -> LinearLayout = { tmp.findViewById(R.id.formRecieveProductformLocQTY) }
    private val     layoutGroupRecieve: () -> LinearLayout = { tmp.findViewById(R.id.layoutGroupRecieve) }
    private val     formRecieveProductformMain: () -> ScrollView = { tmp.findViewById(R.id.formRecieveProductformMain) }


    private val     formRecChange: () -> ScrollView = { tmp.findViewById(R.id.formRecChange) }



    // Work Center

    private val     workCenterState: () -> LinearLayout = { tmp.findViewById(R.id.workCenterState) }
    private val     workCenterScrlState: () -> ScrollView = { tmp.findViewById(R.id.workCenterScrlState) }

    private val     currentState: () -> TextView = { tmp.findViewById(R.id.currentState) }
    private val     escButton: () -> TextView = { tmp.findViewById(R.id.escButton) }

    private val     workCenters: () -> LinearLayout = { tmp.findViewById(R.id.workCenters) }

    private val     workcenterScrollChoice: () -> ScrollView = { tmp.findViewById(R.id.workcenterScrollChoice) }
    private val     workCenterScrollTemp: () -> ScrollView = { tmp.findViewById(R.id.workCenterScrollTemp) }
    private val     currentStateLin: () -> LinearLayout = { tmp.findViewById(R.id.currentStateLin) }


    private val     workcenterName: () -> TextView = { tmp.findViewById(R.id.workcenterName) }
    private val     workcenterName2: () -> TextView = { tmp.findViewById(R.id.workcenterName2) }
    private val     wcTaskName: () -> LinearLayout = { tmp.findViewById(R.id.wcTaskName) }

    private val     formWorkItem: () -> ScrollView = { tmp.findViewById(R.id.formWorkItem) }
    private val     workcenterScrlTaskConf: () -> ScrollView = { tmp.findViewById(R.id.workcenterScrlTaskConf) }

    private val     workCName: () -> TextView = { tmp.findViewById(R.id.workCName) }
    private val     workCProject: () -> TextView = { tmp.findViewById(R.id.workCProject) }
    private val     workCTime: () -> TextView = { tmp.findViewById(R.id.workCTime) }
    private val     workCAssigned: () -> TextView = { tmp.findViewById(R.id.workCAssigned) }
    private val     workCWorkcenter: () -> TextView = { tmp.findViewById(R.id.workCWorkcenter) }
    private val     workCServices: () -> TextView = { tmp.findViewById(R.id.workCServices) }

    private val     acceptButton: () -> Button = { tmp.findViewById(R.id.acceptButton) }
    private val     cancelButton: () -> Button = { tmp.findViewById(R.id.cancelButton) }
    private val     acceptButton2: () -> Button = { tmp.findViewById(R.id.acceptButton2) }
    private val     cancelButton2: () -> Button = { tmp.findViewById(R.id.cancelButton2) }

    private val     workcenterTaskStateSw: () -> TextView = { tmp.findViewById(R.id.workcenterTaskStateSw) }

    // Time Off
    private val  scrTimeOffM: () -> ScrollView = { tmp.findViewById(R.id.scrTimeOffM) }
    private val  scrTimeOffTempCr: () -> ScrollView = { tmp.findViewById(R.id.scrTimeOffTempCr) }
    private val linLayTimeOffM: () -> LinearLayout = { tmp.findViewById(R.id.linLayTimeOffM) }

    private val timeOffAddNew: () -> MaterialButton = { tmp.findViewById(R.id.timeOffAddNew) }
    private val scrTimeOffMFrom: () -> LinearLayout = { tmp.findViewById(R.id.scrTimeOffMFrom) }
    private val scrTimeOffMTo: () -> LinearLayout = { tmp.findViewById(R.id.scrTimeOffMTo) }
    private val scrTimeOffMHr: () -> LinearLayout = { tmp.findViewById(R.id.scrTimeOffMHr) }
    private val scrTimeOffMStatus: () -> LinearLayout = { tmp.findViewById(R.id.scrTimeOffMStatus) }

    /**
     * Typed as TextInputLayout, the wrapper rather than a text view like its neighbours, so any
     * text is reached through its editText.
     */
    private val timeOffTName: () -> TextInputLayout = { tmp.findViewById(R.id.timeOffTName) }
    private val timeOffTType: () -> TextView = { tmp.findViewById(R.id.timeOffTType) }
    private val timeOffTDuration: () -> TextView = { tmp.findViewById(R.id.timeOffTDuration) }
    private val timeOffTFrom: () -> TextView = { tmp.findViewById(R.id.timeOffTFrom) }
    private val timeOffTTo: () -> TextView = { tmp.findViewById(R.id.timeOffTTo) }
    private val timeOffTStatus: () -> TextView = { tmp.findViewById(R.id.timeOffTStatus) }



    // Local Barcode

    var localBarcode: AlertDialog? = null

    // Location Main

    private val locLayMain: () -> LinearLayout = { tmp.findViewById(R.id.locLayMain) }
    private val formLocMain: () -> ScrollView = { tmp.findViewById(R.id.formLocMain) }

    private val locLayCount: () -> LinearLayout = { tmp.findViewById(R.id.locLayCount) }

    // Location Second

    private val formLocSec: () -> ScrollView = { tmp.findViewById(R.id.formLocSec) }

    private val forLocProdName: () -> LinearLayout = { tmp.findViewById(R.id.forLocProdName) }
    private val forLocProdCount: () -> LinearLayout = { tmp.findViewById(R.id.forLocProdCount) }
    private val forLocNlevel: () -> LinearLayout = { tmp.findViewById(R.id.forLocNlevel) }


    // Location Tree Info

    private val formRecieveBarcodeC: () -> TextView = { tmp.findViewById(R.id.formRecieveBarcodeC) }
    private val formRecieveWeightC: () -> TextView = { tmp.findViewById(R.id.formRecieveWeightC) }
    private val formRecieveVolume: () -> TextView = { tmp.findViewById(R.id.formRecieveVolume) }
    private val formRecievePlacesC: () -> TextView = { tmp.findViewById(R.id.formRecievePlacesC) }
    private val formRecieveTypeC: () -> TextView = { tmp.findViewById(R.id.formRecieveTypeC) }
    private val formRecieveBoxesC: () -> TextView = { tmp.findViewById(R.id.formRecieveBoxesC) }
    private val formRecieveMeasuresC: () -> TextView = { tmp.findViewById(R.id.formRecieveMeasuresC) }


    private val formLocationNameC: () -> TextView = { tmp.findViewById(R.id.formLocationNameC) }
    private val formLocationImageC: () -> ImageView = { tmp.findViewById(R.id.formLocationImageC) }
    /**
     * Must be assigned before its first read; reading it unset throws
     * UninitializedPropertyAccessException. None of the accessors here read it, because every
     * lookup goes through tmp.
     */
    lateinit var tmpView: View
    /**
     * Every accessor dereferences this when invoked. It is declared after the lambdas that use it,
     * which works only because their bodies read it at call time, not at construction. Assign it
     * before any accessor runs. Reassigning it sends all later lookups to the new activity.
     */
    lateinit var tmp: MainActivity

    // Place Small Box Location

    private val locationFormLoc: () -> LinearLayout = { tmp.findViewById(R.id.locationFormLoc) }
    private val locationFormBox: () -> LinearLayout = { tmp.findViewById(R.id.locationFormBox) }

    private val formLocationBoxName: () -> TextView = { tmp.findViewById(R.id.formLocationBoxName) }

    private val locLay2Name: () -> LinearLayout = { tmp.findViewById(R.id.locLay2Name) }
    private val locLay2Count: () -> LinearLayout = { tmp.findViewById(R.id.locLay2Count) }

    private val forLocBoxName: () -> LinearLayout = { tmp.findViewById(R.id.forLocBoxName) }
    private val forLocBoxCount: () -> LinearLayout = { tmp.findViewById(R.id.forLocBoxCount) }

    private val locationBoxForm: () -> LinearLayout = { tmp.findViewById(R.id.locationBoxForm) }

    private val formRecieve2ProductStock: () -> LinearLayout = { tmp.findViewById(R.id.formRecieve2ProductStock) }
    private val formLocProdBox: () -> LinearLayout = { tmp.findViewById(R.id.formLocProdBox) }



    // Expenses
    private val  scrExpensesM: () -> ScrollView = { tmp.findViewById(R.id.scrExpensesM) }
    private val  scrExpensesTempCr: () -> ScrollView = { tmp.findViewById(R.id.scrExpensesTempCr) }

    private val scrExpensesName: () -> LinearLayout = { tmp.findViewById(R.id.scrExpensesName) }
    private val scrExpensesReport: () -> LinearLayout = { tmp.findViewById(R.id.scrExpensesReport) }
    private val scrExpensesMoney: () -> LinearLayout = { tmp.findViewById(R.id.scrExpensesMoney) }
    private val scrExpensesState: () -> LinearLayout = { tmp.findViewById(R.id.scrExpensesState) }
    // Add
    private val  scrExpensesAddProduct: () -> ScrollView = { tmp.findViewById(R.id.scrExpensesAddProduct) }
}
