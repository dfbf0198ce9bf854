/*
 * Lists the open pickings of one operation type in a warehouse as a five-column table, shows a
 * chosen picking's header, move lines and product stock, and lets the user edit done quantities
 * and validate. onCreateView starts two background loaders: onCreateView2 parses each picking into
 * allInfo, and onCreateView4 builds the table, whose cells look their picking up in allInfo when
 * tapped. Opening a picking, from a tapped cell or from teleport with a passed id, fills the
 * header, clears the four move columns and launches addProducts1 and addProducts2 to refill them
 * and the stock panel. The name, demand, done and sum columns are matched by child index, so they
 * must keep the same row order and count. Server calls run in GlobalScope coroutines, and view
 * changes are posted through runOnUiThread.
 */
package com.zero.ntxlmatiss.Navigation

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zero.ntxlmatiss.CameraActivity
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Widgets.ImageViewStyled
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.model.MatissExceptons
import com.zero.ntxlmatiss.model.VisualViews
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [recieveGoods.newInstance] factory method to
 * create an instance of this fragment.
 */
class recieveGoods : Fragment() {
    /**
     * Operation type from the arguments. imageChanger compares it with sendGoodsArg and recieveArg
     * to pick icons, and getTask filters picking types by this name unless it equals pickingArg;
     * while it is null both loaders return without loading anything.
     */
    var mod: String? = null
    /**
     * -1 means there is no picking to open on start, and onCreate replaces it with the argument
     * that newInstance stores (-1 unless a picking id is given).
     */
    var doTeleport = -1
    /**
     * Parsed pickings keyed by picking id (formInfo.packIds). It is written only on the UI thread
     * by onCreateView2, so a list cell tapped before its entry arrives does nothing.
     */
    val allInfo= mutableMapOf<Int,formInfo>()
    /**
     * Root of the inflated layout; the lateinit views below are assigned in onCreateView and must
     * not be touched before it runs.
     */
    lateinit var mainView: View
    lateinit var recWHName: TextView
    lateinit var recFrom:TextView
    lateinit var recDestLoc:TextView
    lateinit var recSchedDate:TextView
    lateinit var recSourceDoc: TextView
    lateinit var formRecieveTable: ScrollView
    lateinit var formRecieveItem: ScrollView
    lateinit var goodsNameLayout: LinearLayout
    lateinit var goodsdemandLayout: LinearLayout
    lateinit var goodsdoneLayout: LinearLayout
    lateinit var goodssumLayout: LinearLayout


    /**
     * Reads the two values that newInstance stores; with no arguments, mod stays null and
     * doTeleport stays -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mod = it.getString(MatissExceptons().modGoodsFrag)
            doTeleport = it.getInt(MatissExceptons().modGoodsFragBool)

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {

        // The root is registered on the activity and on its vis helper before any of the vis
        // lookups below.
        mainView=  inflater.inflate(R.layout.fragment_recieve_goods, container, false)
        val ok = activity as MainActivity
        ok.lastView=mainView
        ok.vis.tmpView=mainView
        val reference = ok.vis.referenceLay()
        val tracking = ok.vis.trackingLay()
        val partner = ok.vis.partnerLay()
        val status = ok.vis.statusLay()
        val items = ok.vis.itemsLay()
        ok.vis.formRecieveLoc().visibility=View.GONE
        // The header views come from vis getters whose names differ from what is shown: itemName
        // holds the picking name, itemInternalRef the partner, itemBarcode the destination,
        // itemMPN the scheduled date and itemUnits the source document.
        recWHName = ok.vis.itemName() as TextView
        recFrom = ok.vis.itemInternalRef() as TextView
        recDestLoc=ok.vis.itemBarcode() as TextView
        recSchedDate=ok.vis.itemMPN() as TextView
        recSourceDoc=ok.vis.itemUnits() as TextView
        formRecieveTable= ok.vis.formRecieveTable()
        formRecieveItem= ok.vis.formRecieveItem()
        val img= ok.vis.imgGoods() as ImageView?
        val img3= ok.vis.imgGoods3() as ImageView?
        goodsNameLayout= ok.vis.invLayout() as LinearLayout
        goodsdemandLayout= ok.vis.linesLayout() as LinearLayout
        goodsdoneLayout= ok.vis.dateLayout() as LinearLayout
        goodssumLayout= ok.vis.statusLayout() as LinearLayout
        // Resets the screen to the list state: the table is shown, the picking and product panels
        // are hidden and the five list columns are emptied, so a reused view does not keep old
        // rows.
        ok.runOnUiThread {
            ok.vis.formRecieveProduct().visibility=View.GONE
            imageChanger(img, img3, mod)
            formRecieveTable.visibility = View.VISIBLE
            formRecieveItem.visibility=View.GONE
            reference.removeAllViews()
            tracking.removeAllViews()
            partner.removeAllViews()
            status.removeAllViews()
            items.removeAllViews()
            mainView.visibility=View.VISIBLE
        }
        // Warehouse saved in the activity's private preferences under "warehouse"; it is null when
        // none was saved, and the loaders then fall back to the first warehouse from settings.
        val sharedPref = ok.getPreferences(Context.MODE_PRIVATE)
        val sharedFile = "warehouse"
        val locWarehouse=  sharedPref.getString(sharedFile, null)
        // onCreateView2 and onCreateView4 each call getTask on their own, so the list query runs
        // twice and the table can appear before allInfo is filled.
        GlobalScope.launch {
            onCreateView2(locWarehouse, ok)
        }

        // open the requested picking directly
        if (doTeleport != -1) {
            // A picking is opened directly only when a warehouse is saved; the warehouse goes only
            // into the operationType label, while the picking itself is found by id.
            locWarehouse?.let {
                teleport(doTeleport, ok, it)
            }
        }

        GlobalScope.launch {
            onCreateView4(
                locWarehouse,
                this@recieveGoods,
                ok,
                reference,
                tracking,
                partner,
                status,
                items
            )
        }

        return mainView
    }

    /**
     * Fetches one picking by id and shows it the same way a tapped list cell does. If getTaskID
     * finds nothing, the coroutine ends and the list stays on screen.
     */
    fun teleport(doTeleport: Int, ok: MainActivity, locWarehouse: String) {
        GlobalScope.launch {
            val activity = activity as MainActivity


            // getTaskID returns [raw records, formInfo]; only the parsed formInfo at index 1 is
            // used here.
            val recordN = getTaskID(doTeleport, activity, locWarehouse) ?: return@launch

            val tmp = recordN[1] as formInfo
            ok.runOnUiThread {
                recWHName.text = tmp.name
                recFrom.text = tmp.receiveFrom
                recDestLoc.text = tmp.destLocation
                // The scheduled date string has every hyphen replaced by a dot for display.
                recSchedDate.text = tmp.scheduleDate.replace("-", ".")
                recSourceDoc.text = tmp.sourceDoc
                formRecieveTable.visibility = View.GONE
                formRecieveItem.visibility = View.VISIBLE
                // addProducts only launches coroutines whose rows arrive later through
                // runOnUiThread, so the removeAllViews calls after it still run before the new
                // rows are added.
                addProducts(tmp.packIds, ok, tmp.prodQ , tmp.state, tmp.scheduleDate)
                goodsNameLayout.removeAllViews()
                goodsdoneLayout.removeAllViews()
                goodsdemandLayout.removeAllViews()
                goodssumLayout.removeAllViews()

                formRecieveTable.visibility = View.GONE
                formRecieveItem.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the two direction icons: for sending, img gets the business icon and img3 the truck;
     * for receiving the reverse. A null mod or any other value leaves the layout's own icons.
     */
    private fun imageChanger(img:ImageView?, img3:ImageView?, mod: String?) {
        if (mod != null) {
            if (mod == MatissExceptons().sendGoodsArg) {
                img?.setImageResource(R.drawable.outline_business_24)
                img3?.setImageResource(R.drawable.outline_local_shipping_24)
            }
            else if (mod == MatissExceptons().recieveArg) {
                img3?.setImageResource(R.drawable.outline_business_24)
                img?.setImageResource(R.drawable.outline_local_shipping_24)

            }
        }

    }

    /**
     * Display form of one picking: everything shown is a String, packIds is the picking id used
     * for moves, validation and the camera, and prodID is the first element of the picking's
     * product_id.
     */
    @Suppress("UNCHECKED_CAST")

    data class formInfo(var name: String, var receiveFrom:String, var operationType:String, var prodQ : String,
                        var destLocation:String, var procGroup: String,
                        var scheduleDate : String, var sourceDoc :String,
                        var reportPres: String, var projectTask:String, var landedCost:String, var packIds : Int,var prodID:Int,var state:String )



    /**
     * Turns a relation value into text: a Boolean (unset) gives an empty string, otherwise the
     * value is cast to an array and its second element is shown. Any other type fails the cast
     * with ClassCastException.
     */
    internal fun checkObject(any: Any?) : String{
        return if (any is Boolean) {
            ""
        } else {
            val partner = any as Array<*>

            "${partner[1]}"
        }

    }

    /**
     * param2 defaults to -1, which onCreate copies into doTeleport, so the list opens without
     * jumping to a picking.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: Int = -1) =
            recieveGoods().apply {
                arguments = Bundle().apply {
                    putString(MatissExceptons().modGoodsFrag, param1)
                    putInt(MatissExceptons().modGoodsFragBool, param2)
                }
            }
    }

    /**
     * One cell of the picking list. Every cell in a row gets the same picking id, so tapping any
     * column opens that picking from allInfo; the body repeats what teleport does on the UI
     * thread.
     */
    internal fun makeTextView(ok:MainActivity,
                              textField: String, params: ViewGroup.LayoutParams,
                              id:Int, border : Int = R.drawable.bborderbr, gravity:Int = Gravity.CENTER): TextViewStyled {
        val text = ok.vis.tViewCr(textField, ok, gravity)
        text.makeBorder(border)
        text.setOnClickListener {
            val tmp =allInfo[id];
            if (tmp != null)
            {
                recWHName.text = tmp.name
                recFrom.text = tmp.receiveFrom
                recDestLoc.text = tmp.destLocation
                recSchedDate.text = tmp.scheduleDate.replace("-", ".")
                recSourceDoc.text = tmp.sourceDoc
                formRecieveTable.visibility = View.GONE
                formRecieveItem.visibility = View.VISIBLE
                addProducts(tmp.packIds, ok, tmp.prodQ , tmp.state, tmp.scheduleDate)
                goodsNameLayout.removeAllViews()
                goodsdoneLayout.removeAllViews()
                goodsdemandLayout.removeAllViews()
                goodssumLayout.removeAllViews()
            }
        }
        return text
    }

    /**
     * Adds one move as a row across the four move columns and, on every call, refreshes the status
     * line, the validate handler, the camera button and the action buttons. With several moves,
     * each call overwrites these with the same picking values, and the last call's handlers stay.
     */
    internal fun makeTextView(
        ok: MainActivity,
        nametxt: String,
        demandtxt: String,
        donetxt: String,
        sumtxt: String,
        id: Int,
        productID: Int?,
        state: String,
        date: String,
        record: Array<Any>,
        packIds: Int,
    ) {
        // Every cell has the same height (columnSize), so the rows line up across the separate
        // column layouts.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ok.vis.columnSize
        )
        var text = ok.vis.tViewCr(nametxt, ok)
        text.layoutParams = params
        text.makeBorder(R.drawable.bborderbr)
        goodsNameLayout.addView(text)
        // Only the name cell opens the product view; the demand, done and sum cells all open the
        // quantity editor for their row.
        eventLocMake(text, productID)
        text = ok.vis.tViewCr(demandtxt,ok)
        text.layoutParams = params
        text.textView.gravity=Gravity.CENTER
        text.makeBorder(R.drawable.bborderbr)
        eventChangeRec(text, nametxt, date)
        goodsdemandLayout.addView(text)
        text = ok.vis.tViewCr(donetxt, ok)
        text.layoutParams = params
        text.makeBorder()
        text.textView.gravity=Gravity.CENTER
        eventChangeRec(text, nametxt, date)
        goodsdoneLayout.addView(text)
        text = ok.vis.tViewCr(sumtxt, ok)
        text.layoutParams = params
        text.textView.gravity=Gravity.CENTER
        text.makeBorder(R.drawable.bborderbr)
        eventChangeRec(text, nametxt, date)
        goodssumLayout.addView(text)
        // add state
        val res = getIcon(state.lowercase(Locale.getDefault()))

        val stat = mainView.findViewById<TextView>(R.id.itemStatus)
        stat.text = state.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        stat.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        //events
        makebuttonEvents(packIds, record)

        // Opens the camera screen for this picking, passing the model name, the picking id, the
        // session values held in Global and the move's name as context.
        mainView.findViewById<MaterialButton>(R.id.recCameraBtn).setOnClickListener {
            val fullscreen = Intent(ok, CameraActivity::class.java)
            fullscreen.putExtra("Model", "stock.picking")
            fullscreen.putExtra("resID", packIds)
            fullscreen.putExtra("uid", Global.uid)
            fullscreen.putExtra("db", Global.db)
            fullscreen.putExtra("password", Global.password)
            fullscreen.putExtra("url", Global.url)
            fullscreen.putExtra("ContextFormat", nametxt)
            startActivity(fullscreen)
        }

        // preset buttons
        val cont = mainView.findViewById<MaterialButton>(R.id.invValidateBtn4)
        val validate = mainView.findViewById<MaterialButton>(R.id.recValidateBtn)
        val cancel = mainView.findViewById<MaterialButton>(R.id.invValidateBtn2)
        val start = mainView.findViewById<MaterialButton>(R.id.invValidateBtn5)
        // Chooses which action buttons appear for the picking's state. Any state not listed, such
        // as "waiting", leaves the buttons as the previous picking set them.
        when (state.lowercase(Locale.ROOT)) {

            "draft" -> {
                cont.visibility = View.GONE
                validate.visibility = View.GONE
                cancel.visibility = View.GONE
                start.visibility = View.VISIBLE
            }

            "confirmed" -> {
                cont.visibility = View.VISIBLE
                validate.visibility = View.VISIBLE
                cancel.visibility = View.VISIBLE
                start.visibility = View.GONE
            }

            "assigned" -> {
                cont.visibility = View.GONE
                validate.visibility = View.VISIBLE
                cancel.visibility = View.VISIBLE
                start.visibility = View.GONE
            }

            "done" -> {
                cont.visibility = View.GONE
                validate.visibility = View.GONE
                cancel.visibility = View.GONE
                start.visibility = View.GONE
            }

            "cancel" -> {
                cont.visibility = View.GONE
                validate.visibility = View.GONE
                cancel.visibility = View.GONE
                start.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Sets the validate button. It compares every row's edited quantity (linesLayout) with its
     * maximum (statusLayout); any difference means a partial receipt and brings up the backorder
     * dialog, otherwise the picking is validated directly. Example: maximum 10 edited to 7 gives 7
     * != 10, so the dialog is shown; all rows at 10 go straight to button_validate.
     */
    private fun makebuttonEvents(packIds: Int, record: Array<Any>) {
        val ok = activity as MainActivity
        mainView.findViewById<MaterialButton>(R.id.recValidateBtn).setOnClickListener {

            var childID = 0
            var use = false

            // statusLayout and linesLayout are walked in step by childID, which relies on both
            // having the same row count and order.
            for (v in (ok.vis.statusLayout() as LinearLayout).children) {
                v as TextViewStyled

                val demand = (ok.vis.linesLayout() as LinearLayout).getChildAt(childID) as TextViewStyled
                // textOriginal is parsed with toInt, so cells must hold whole numbers, which is
                // what addProducts1 and the editor write.
                val max = v.textOriginal.toInt()
                val dem = demand.textOriginal.toInt()

                if (dem != max) {
                    use = true
                    break
                }
                childID++
            }
            // Each row's done quantity is written to its move before the picking is validated or
            // processed with or without a backorder.
            val writeMoves: suspend () -> Unit = {
                val layout = ok.vis.invLayout() as ViewGroup
                for (id in 0 until layout.childCount) {
                    val child = layout.getChildAt(id) as TextViewStyled
                    // childID becomes this row's index in the name column, which result() uses to
                    // read the same row's quantity from linesLayout.
                    childID = (child.parent as LinearLayout).indexOfChild(child)
                    var i = 0
                    // pick the move whose name matches this row
                    for (j in record) {
                        j as HashMap<*, *>
                        if (j["name"] == child.textOriginal) {
                            i = j["id"] as Int
                        }
                    }

                    // The write arguments: the single move id, then a map of quantity_done for
                    // that row.
                    val list = listOf(listOf(i), result(ok, childID))

                    ok.updateExeKw("stock.move", list)
                }
            }
            if (use) {

                // Both choices first create a confirmation record for the picking and then act on
                // it: "Don't Create" processes it with the backorder dropped, "Create Backorder"
                // processes it. "Cancel" only closes the dialog.
                MaterialAlertDialogBuilder(ok, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle("SHOULD I CREATE BACKORDER")
                    .setIcon(R.drawable.ic_question_circle_regular)
                    .setCancelable(true)
                    .setNegativeButton("Don't Create") { _, _ ->
                        run {
                            GlobalScope.launch {
                                writeMoves()
                                // Creates the confirmation record for this picking; if the reply
                                // is not an array of ids, nothing is processed.
                                val confirmationIds = (ok.setExeKw("stock.backorder.confirmation", listOf(record2(packIds))) as? Array<*>)?.toList() ?: return@launch
                                ok.getExeKw(
                                    "stock.backorder.confirmation",
                                    "process_cancel_backorder",
                                    confirmationIds,
                                    null
                                )
                            }

                        }
                    }
                    .setNeutralButton("Cancel") { dialog, which ->
                        dialog.cancel()
                    }
                    .setPositiveButton("Create Backorder") { dialog, which ->
                        GlobalScope.launch {
                            writeMoves()
                            val wizard = (ok.setExeKw(
                                "stock.backorder.confirmation",
                                listOf(record2(packIds))
                            ) as? Array<*>)?.toList() ?: return@launch
                            ok.getExeKw(
                                "stock.backorder.confirmation",
                                "process",
                                wizard,
                                null
                            )

                        }
                    }
                    .show()
            } else {

                // No row differs from its maximum: quantities are written, then the picking itself
                // is validated.
                GlobalScope.launch {
                    writeMoves()
                    ok.getExeKw("stock.picking", "button_validate", listOf(packIds), null)
                }

            }
        }
    }

    /**
     * Opens the quantity editor for the tapped row. The row index comes from the cell's position
     * in its own column and selects the matching demand and maximum cells. Edits are written back
     * into the demand cell, which the validate handler and result() read later.
     */
    private fun eventChangeRec(view: View, nametxt: String, date: String) {
        view.setOnClickListener {
            val parent = view.parent as LinearLayout
            val childID = parent.indexOfChild(view)
            val ok = activity as MainActivity
            val layout = ok.vis.invLayout() as LinearLayout
            val invName = mainView.findViewById<TextView>(R.id.invName)
            val invMaxQuan = mainView.findViewById<TextView>(R.id.InvMaxQuan)
            val invDate = mainView.findViewById<TextView>(R.id.invDate2)
            // The demand cell is captured for this tap; the editor listener set below replaces any
            // earlier one, so only the latest tapped row is changed.
            val theor = (ok.vis.linesLayout() as LinearLayout).getChildAt(childID) as TextViewStyled
            val invUse = theor.textOriginal
            val maxCell = (ok.vis.statusLayout() as LinearLayout).getChildAt(childID) as TextViewStyled
            val invMax: Int = maxCell.textOriginal.toInt()
            val invEditText = mainView.findViewById<EditText>(R.id.InvEdUseQuan)
            ok.runOnUiThread {
                invName.text = nametxt
                invEditText.setText(
                    invUse,
                    TextView.BufferType.EDITABLE
                )
                invMaxQuan.text = invMax.toString()
                invDate.text = date
                // A negative maximum is treated as 0, so the edited value can then only become 0.
                val maxInv = if (invMax > 0) invMax else 0
                ok.vis.formRecChange().visibility = View.VISIBLE
                ok.vis.formRecieveProductStock().visibility = View.GONE
                ok.vis.formRecieveLoc().visibility = View.GONE
                ok.vis.formRecieveProductformMain().visibility = View.GONE
                ok.vis.formRecieveItem().visibility=View.GONE
                ok.vis.formRecieveProduct().visibility=View.VISIBLE

                // Keeps the digits only and clamps them to 0..maxInv. Example with maximum 10:
                // "1a2" keeps "12", which becomes 12 and is clamped to 10; "2.5" becomes 25, also
                // clamped to 10; text with no digits gives 0.
                invEditText.setOnEditorActionListener { v, _, _ ->
                    var newText = ""
                    for (text in v.text) {
                        newText += text.digitToIntOrNull() ?: ""
                    }
                    val minOf = if (newText != "") newText.toInt().coerceIn(0, maxInv) else 0
                    v.text = minOf.toString()
                    invEditText.clearFocus()
                    theor.textOriginal = v.text.toString()
                    theor.textView.text = v.text
                    true
                }
            }
        }

    }

    /**
     * Shows the product form on tap; when the move has no product id, the form opens but nothing
     * is loaded into it.
     */
    private fun eventLocMake(view: TextViewStyled, productID: Int?) {

        view.setOnClickListener {
            val ok = activity as MainActivity
            val vis = ok.vis
            vis.formProd()?.visibility = View.VISIBLE
            productID ?: return@setOnClickListener
            GlobalScope.launch { eventLocMake11(productID, ok, vis, this@recieveGoods) }


        }

    }

    /**
     * Stock of the product's variants: record[0] must be a map holding product_variant_ids. The
     * stock columns are cleared and the panel hidden when there are no variants, then
     * makeNewCOlumns2 fills the columns in the background.
     */
    internal fun makeNewCOlumns(record: Array<Any>?) {
        // update columns
        val ok = activity as MainActivity
        val vis = ok.vis
        val formLocBox = vis.formRecieveProductformLocBox()
        val formLocQTY = vis.formRecieveProductformLocQTY()
        val formLocProd = vis.formRecieveProductformMain()
        val arrayVariants = (record?.get(0) as HashMap<*, *>)["product_variant_ids"] as Array<*>
        ok.runOnUiThread {
            formLocBox.removeAllViews()
            formLocQTY.removeAllViews()
            formLocProd.visibility = if (arrayVariants.isEmpty()) View.GONE else View.VISIBLE

        }


        GlobalScope.launch {
            makeNewCOlumns2(
                arrayVariants,
                ok,
                formLocProd,
                vis,
                formLocBox,
                formLocQTY
            )
        }
    }
    /**
     * Clears the variant table and loads it in the background; the return value is always null.
     */
    fun makeColumns(
        s: Array<Any>
    ): Unit? {

        val ok = activity as MainActivity
        val vis = ok.vis

        val refLay = vis.formRecieveProductrefLay()
        val atrLay = vis.formRecieveProductlocrLay()
        val quanfLay = vis.formRecieveProductboxLay()
        ok.runOnUiThread {
            refLay.removeAllViews()
            atrLay.removeAllViews()
            quanfLay.removeAllViews()
        }

        GlobalScope.launch { makeColumns2(vis, s, ok, refLay, atrLay, quanfLay) }

        return null
    }

    /**
     * The move rows and the stock panel are loaded by two independent coroutines, so either one
     * may finish first.
     */
    private fun addProducts(packIds: Int, ok: MainActivity,
                            prodQ: String, state: String,
                            date: String, ) {
        GlobalScope.launch { addProducts1(packIds, ok, this@recieveGoods, prodQ, state, date) }
        GlobalScope.launch { addProducts2(packIds, ok) }

    }

    /**
     * Maps a lowercase state to its icon. done, draft, cancel and any unmatched string share one
     * icon, so a state passed in another case also gets that icon.
     */
    private fun getIcon(state: String): Int {
        val res = when (state) {

            "assigned" -> {
                R.drawable.outline_inventory_24
            }

            "done" -> {
                R.drawable.twotone_mode_24
            }

            "draft" -> {
                R.drawable.twotone_mode_24
            }

            "waiting" -> {
                R.drawable.outline_hourglass_bottom_24
            }

            "confirmed" -> {
                R.drawable.outline_pending_actions_24
            }

            "cancel" -> {
                R.drawable.twotone_mode_24
            }

            else -> {
                R.drawable.twotone_mode_24
            }
        }
        return res
    }

    /**
     * Builds the state cell of a list row: the icon from getIcon, the same height as the text
     * cells, and the border set on the inner image view.
     */
    internal fun stateIconChoose(ok: MainActivity, params: ViewGroup.LayoutParams, state:String,id:Int)
            : ImageViewStyled
    {

        state.lowercase(Locale.getDefault())
        val res = getIcon(state)

        val imageView = ImageViewStyled(ok, null, res)


        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ok.vis.columnSize
        )
        imageView.findViewById<ImageView>(R.id.imageView).setBackgroundResource(R.drawable.bborderbr)
        return imageView
    }

    /**
     * Two queries: first the ids of the warehouse's picking types (also filtered by type name =
     * mod unless mod is pickingArg), then every picking of those types whose state is neither done
     * nor cancel. Any exception is passed to loginError and null is returned.
     */
    suspend fun getTask(ok:MainActivity, warehouse:String, mod:String): Array<Any>? {
        try {
            val typeDomain = if(mod != MatissExceptons().pickingArg)
                listOf(listOf("name", "=", mod),
                    listOf("warehouse_id", "=", warehouse)) else listOf(listOf("warehouse_id", "=", warehouse))

            val pickingTypes = ok.getExeKw(
                "stock.picking.type",
                "search_read", typeDomain, pickingTypeKwargs()
            ) as Array<Any>?
            pickingTypes ?: return null
            val typeIds = mutableListOf<Int>()
            for (i in pickingTypes){
                typeIds.add((i as HashMap<*, *>)["id"] as Int)
            }

            val domain = listOf(listOf("state", "!=", "done"),listOf("state", "!=", "cancel"),
                listOf("picking_type_id", "=", typeIds.toList()))
            return ok.getExeKw(
                "stock.picking",
                "search_read", domain, getTaskKwargs()
            ) as Array<Any>?
        }catch (e: Exception) {
            ok.loginError(e)
            return null
        }
    }

    /**
     * Loads one picking by id and parses it into formInfo; it returns [records, info], or null
     * when the reply is null or empty.
     */
    suspend fun getTaskID(id: Int, ok: MainActivity, locWarehouse: String) :
            List<Any>? {
        val domain = listOf(listOf("id", "=", id))
        val record = ok.getExeKw(
            "stock.picking",
            "search_read", domain, getTaskIDKwargs()
        ) as Array<Any>?
        record ?: return null
        if (record.isEmpty()) {
            return null
        }
        val tmp = record[0] as HashMap<*, *>
        //parse data
        val name = tmp["name"] as String
        // A Boolean partner value means unset and gives an empty string; otherwise the second
        // element of the array is shown.
        val receiveFrom = if((tmp["reference_partner_id"]) is Boolean) "" else {
            val partner = tmp["reference_partner_id"] as Array<*>
            "${partner[1]}"
        }
        val state = tmp["state"] as String
        // The summed quantity is truncated to an integer: 12.7 becomes "12".
        val prodQ = (tmp["sum_product_uom_qty"] as Double).toInt().toString()
        val destLocation = checkObject(tmp["location_dest_id"])
        val procGroup = checkObject(tmp["group_id"])
        val scheduleDate = checkBool(tmp["scheduled_date"])
        val sourceDoc = checkBool(tmp["origin"])
        val reportPres = checkObject(tmp["report_preset_id"])
        val projectTask = checkObject(tmp["project_id"])
        val landedCost = tmp["landed_cost_ids"]
        // product_id must be an array here; its first element becomes prodID.
        val pID = ((tmp["product_id"]) as Array<*>)[0]

        // The landed cost ids are joined, each followed by ", ": ids 3 and 5 give "3, 5, ".
        var landedCosts = ""
        if (landedCost !is Boolean) {
            for (i in landedCost as Array<*>) {
                landedCosts += "$i, "
            }
        }
        val packIds = tmp["id"] as Int
        // Label built from the warehouse and the operation type, for example warehouse "W" and mod
        // "M" give "W: M".
        val operationType = "$locWarehouse: $mod"

        val info = formInfo(
            name, receiveFrom, operationType, prodQ, destLocation, procGroup, scheduleDate,
            sourceDoc, reportPres, projectTask, landedCosts, packIds, pID as Int, state,
        )
        return listOf(record, info)
    }

    /**
     * The second loader: the details of every listed picking into allInfo, which the list's cells
     * open. Without a saved warehouse the menu counters' one (the first) is used.
     */
    private suspend fun onCreateView2(locWarehouse: String?, ok: MainActivity) {
        // The warehouse falls back to the first from settings, then to an empty string; a null mod
        // ends the load.
        val warehouse = locWarehouse ?: ok.settingsFrag.getWarehouses(ok)?.get(0) ?: ""
        val records = getTask(ok, warehouse, mod ?: return) ?: return
        for (i in records) {
            // One detail request per listed picking; a picking that cannot be parsed is skipped.
            val tmp = getTaskID((i as HashMap<*, *>)["id"] as Int, ok, warehouse)?.get(1) as formInfo? ?: continue
            // allInfo is written on the UI thread, the same thread that reads it when a cell is
            // tapped.
            ok.runOnUiThread { allInfo[tmp.packIds] = tmp }
        }
    }

    /**
     * A Boolean (unset field) gives an empty string; any other value, null included, is shown
     * through string interpolation.
     */
    internal fun checkBool(any : Any?) : String{
        return if (any is Boolean) {
            ""
        } else "$any"
    }
}

/**
 * The list of open pickings of frag.mod: reference, tracking, partner, state icon and items, one
 * row per picking across the five columns. Each cell opens its picking through allInfo.
 */
suspend fun onCreateView4(locWarehouse: String?, frag: recieveGoods, ok: MainActivity, reference: LinearLayout,
                          tracking: LinearLayout, partner: LinearLayout, status: LinearLayout, items: LinearLayout) {
    // Same warehouse fallback as onCreateView2.
    val warehouse = locWarehouse ?: ok.settingsFrag.getWarehouses(ok)?.get(0) ?: ""
    val records = frag.getTask(ok, warehouse, frag.mod ?: return) ?: return
    // All rows are built in one pass on the UI thread; the five column layouts get one child per
    // picking in the same order, so the rows line up.
    ok.runOnUiThread {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ok.vis.columnSize)
        for (i in records) {
            val rec = i as HashMap<*, *>
            val id = rec["id"] as Int
            reference.addView(frag.makeTextView(ok, rec["name"] as String, params, id, gravity = Gravity.START))
            tracking.addView(frag.makeTextView(ok, frag.checkBool(rec["carrier_tracking_ref"]), params, id))
            partner.addView(frag.makeTextView(ok, frag.checkObject(rec["reference_partner_id"]), params, id))
            status.addView(frag.stateIconChoose(ok, params, rec["state"] as String, id))
            // The items column shows the summed quantity truncated to an integer and aligned to
            // the end.
            items.addView(frag.makeTextView(ok, (rec["sum_product_uom_qty"] as Double).toInt().toString(), params, id,
                gravity = Gravity.END))
        }
    }
}

/** The backorder wizard for picking packIds. */
fun record2(packIds: Int): Map<String, Any> = mapOf("pick_ids" to listOf(listOf(6, 0, listOf(packIds))))

/** The done quantity of row childID: the number its demand cell holds. */
fun result(ok: MainActivity, childID: Int): Map<String, Any> =
    mapOf("quantity_done" to (ok.vis.linesLayout()!!.getChildAt(childID) as TextViewStyled).textOriginal.toInt())

/**
 * The product of a move in the receive product form, filled as the products screen fills its own,
 * then its variant and stock tables.
 */
suspend fun eventLocMake11(productID: Int, ok: MainActivity, vis: VisualViews, frag: recieveGoods) {
    // Finds the template whose variants include productID and reads the listed display fields; a
    // null or empty reply leaves the form as it is.
    val arr = ok.getExeKw("product.template", "search_read", listOf(listOf("product_variant_ids", "=", productID)),
        hashMapOf("fields" to listOf("name", "default_code", "barcode", "mpn_code", "qty_available", "image_1920",
            "product_variant_ids", "weight_uom_name", "height", "length", "depth", "weight")))
    if (arr.isNullOrEmpty()) return
    val rec = arr[0] as HashMap<*, *>
    // The size is shown only when none of the three dimensions is "0": 100, 50 and 20 give
    // "100x50x20 mm", while 100, 0 and 20 hide it.
    val size = listOf("length", "height", "depth").map { vis.intMaker(rec[it]) }
    val weight = vis.intMaker(rec["weight"])
    val image = vis.checkBool(rec["image_1920"])
    // An empty image string gives no bitmap. BitmapFactory also returns null for bytes it cannot
    // decode, and in both cases the image view is hidden.
    val bitMap = if (image == "") null else Base64.decode(image, 0).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    ok.runOnUiThread {
        vis.showHideText(vis.formRecieveProductitemName(), vis.checkBool(rec["name"]))
        vis.showHideText(vis.formRecieveProductitemInternalRef(), vis.checkBool(rec["default_code"]), "# ")
        vis.showHideText(vis.formRecieveProductitemBarcode(), vis.checkBool(rec["barcode"]))
        vis.showHideText(vis.formRecieveProductitemMPN(), vis.checkBool(rec["mpn_code"]), "MPN: ")
        vis.showHideText(vis.formRecieveProductitemUnits(), (rec["qty_available"] as Double).toInt().toString())
        vis.showHideText(vis.formRecieveProductitemSize(), if ("0" in size) "" else size.joinToString("x") + " mm")
        vis.showHideText(vis.formRecieveProductitemWeight(), if (weight == "0") "" else weight + vis.checkBool(rec["weight_uom_name"]))
        vis.formRecieveProductimageProduct().apply {
            visibility = if (bitMap == null) View.GONE else View.VISIBLE
            setImageBitmap(bitMap)
        }
        vis.formRecChange().visibility = View.GONE
        vis.formRecieveProductStock().visibility = View.VISIBLE
        vis.formRecieveItem().visibility = View.GONE
        vis.formRecieveProduct().visibility = View.VISIBLE
        // Both tables are started from the UI thread; each clears its views first and then loads
        // in its own coroutine.
        frag.makeColumns(rec["product_variant_ids"] as Array<Any>)
        frag.makeNewCOlumns(arr as Array<Any>)
    }
}

/** The internal stock (stock.quant) of the given products. */
private suspend fun quantsOf(ok: MainActivity, products: List<*>) = ok.getExeKw("stock.quant", "search_read",
    listOf(listOf("product_id", "=", products), listOf("location_type", "=", "internal")),
    hashMapOf("fields" to listOf("location_id", "storage_box_id", "quantity")))

/** The stock of the variants: location | box into formLocBox, quantity into formLocQTY. */
suspend fun makeNewCOlumns2(arrayVariants: Array<*>, ok: MainActivity, formLocProd: ScrollView,
                            vis: VisualViews, formLocBox: LinearLayout, formLocQTY: LinearLayout) {
    // One stock query for all variants at once. Each quant adds one row to both columns, so the
    // box and quantity columns stay aligned.
    val quants = quantsOf(ok, arrayVariants.toList()) ?: return
    ok.runOnUiThread {
        for (i in quants) {
            val rec = i as HashMap<*, *>
            formLocBox.addView(vis.tViewCr(vis.checkObject(rec["location_id"]) + vis.checkObject(rec["storage_box_id"], " | "), ok))
            formLocQTY.addView(vis.tViewCr(vis.intMaker(rec["quantity"]), ok, Gravity.END))
        }
        // With no stock rows, the location panel is hidden.
        if (quants.isEmpty()) formLocProd.visibility = View.GONE
    }
}

/** The variant table: code, name and quantity of each variant; hidden for a single variant. */
suspend fun makeColumns2(vis: VisualViews, s: Array<Any>, ok: MainActivity,
                         refLay: LinearLayout, atrLay: LinearLayout, quanfLay: LinearLayout) {
    val group = vis.layoutGroupRecieve()
    // Fewer than two variants (zero included) hide the variant table without a server call.
    if (s.size < 2) {
        ok.runOnUiThread { group.visibility = View.GONE }
        return
    }
    val variants = ok.getExeKw("product.product", "search_read", listOf(listOf("id", "=", s)),
        hashMapOf("fields" to listOf("code", "display_name", "qty_available"))) ?: return
    ok.runOnUiThread {
        for (i in variants) {
            val rec = i as HashMap<*, *>
            refLay.addView(vis.tViewCr(vis.checkBool(rec["code"]), ok))
            atrLay.addView(vis.tViewCr(vis.checkBool(rec["display_name"]), ok))
            quanfLay.addView(vis.tViewCr((rec["qty_available"] as Double).toInt().toString(), ok, Gravity.END))
        }
        group.visibility = View.VISIBLE
    }
}

/**
 * The moves of picking packIds, one row each through makeTextView: the demand cell holds the
 * quantity to be done (at first the whole demand), the sum cell the demand as its maximum.
 */
suspend fun addProducts1(packIds: Int, ok: MainActivity, frag: recieveGoods, prodQ: String, state: String, date: String) {
    // Each move's demand is truncated to an integer and used for both the editable cell and the
    // maximum cell. Example: product_uom_qty 5.0 and quantity_done 2.0 give the cells "5", "2" and
    // "5".
    val moves = ok.getExeKw("stock.move", "search_read", listOf(listOf("picking_id", "=", packIds)),
        hashMapOf("fields" to listOf("name", "product_id", "product_uom_qty", "quantity_done"))) as Array<Any>? ?: return
    ok.runOnUiThread {
        for (i in moves) {
            val rec = i as HashMap<*, *>
            val demand = (rec["product_uom_qty"] as Double).toInt().toString()
            frag.makeTextView(ok, rec["name"] as String, demand, (rec["quantity_done"] as Double).toInt().toString(),
                demand, rec["id"] as Int, (rec["product_id"] as? Array<*>)?.get(0) as Int?, state, date, moves, packIds)
        }
    }
}

/** Where the picking's products are in stock: location, box and quantity into formRecieveLoc. */
suspend fun addProducts2(packIds: Int, ok: MainActivity) {
    // Fetches the picking's moves again, this time only for their product ids, and then their
    // internal stock.
    val moves = ok.getExeKw("stock.move", "search_read", listOf(listOf("picking_id", "=", packIds)),
        hashMapOf("fields" to listOf("product_id"))) ?: return
    val quants = quantsOf(ok, moves.map { ((it as HashMap<*, *>)["product_id"] as? Array<*>)?.get(0) }) ?: return
    val vis = ok.vis
    ok.runOnUiThread {
        val columns = listOf(vis.formRecieveLocation(), vis.formRecieveBox(), vis.formRecieveQTY())
        columns.forEach { it.removeAllViews() }
        for (i in quants) {
            val rec = i as HashMap<*, *>
            columns[0].addView(vis.tViewCr(vis.checkObject(rec["location_id"]), ok))
            columns[1].addView(vis.tViewCr(vis.checkObject(rec["storage_box_id"]), ok))
            columns[2].addView(vis.tViewCr(vis.intMaker(rec["quantity"]), ok, Gravity.END))
        }
        // The location panel is shown only when there are stock rows to list.
        vis.formRecieveLoc().visibility = if (quants.isEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * Only the ids of the picking types are needed to build the picking filter.
 */
fun pickingTypeKwargs(): HashMap<Any, Any> = hashMapOf("fields" to listOf("id"))

/**
 * Fields for the list rows; onCreateView4 reads these keys, so removing one breaks its casts.
 */
fun getTaskKwargs(): HashMap<Any, Any> = hashMapOf("fields" to listOf("name", "carrier_tracking_ref",
    "reference_partner_id", "state", "sum_product_uom_qty", "scheduled_date"))

/**
 * Fields that getTaskID parses; each key read there must be listed here, or its cast fails on a
 * missing value.
 */
fun getTaskIDKwargs(): HashMap<Any, Any> = hashMapOf("fields" to listOf("name", "reference_partner_id", "state",
    "sum_product_uom_qty", "location_dest_id", "group_id", "scheduled_date", "origin", "report_preset_id",
    "project_id", "landed_cost_ids", "product_id"))
