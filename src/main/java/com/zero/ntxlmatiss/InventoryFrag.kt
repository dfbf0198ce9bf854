/*
 * Lists stock inventories from the server and lets the user open one, count its lines and move it
 * through its states. addInventories fetches inventory records on a background coroutine. On the
 * UI thread it adds one cell per inventory to each of four column layouts, so row i is the same
 * inventory in every column. Tapping a cell runs makeEventsAction, which fetches that inventory's
 * lines into four more columns and sets the state buttons through makeState. Tapping a line cell
 * opens a count pane whose button writes the number through eventQuanClickAction, while the state
 * buttons call inventoryAction, which sets inv and lists again so makeTextView reopens that
 * inventory.
 */
package com.zero.ntxlmatiss

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView.BufferType

import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton
import com.zero.ntxlmatiss.Widgets.ImageViewStyled
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.model.MatissExceptons

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class InventoryFrag : Fragment() {
   /**
    * Maps each listed inventory's id to its name cell; cleared at the start of every
    * addInventories refresh and refilled by makeTextView.
    */
   val idMap : MutableMap<Int,View> = mutableMapOf()
    lateinit var mainView : View
    /**
     * Columns of the inventory list (name, lines count, date, state icon). makeTextView adds to
     * them in one fixed order, so a row index means the same inventory in each.
     */
    lateinit var invLayout : LinearLayout
    lateinit var linesLayout : LinearLayout
    lateinit var dateLayout : LinearLayout
    lateinit var statusLayout : LinearLayout
    lateinit var scrInvAddVal : ScrollView
    lateinit var scrollInv : ScrollView
    lateinit var scrollProduct : ScrollView

    /**
     * Columns of the opened inventory's lines. eventQuanClick takes the tapped cell's index in its
     * column and reads the cell at that index in invTheorQyt, so every line must add exactly one
     * cell to each of these four.
     */
    lateinit var invLocation : LinearLayout
    lateinit var invProducts : LinearLayout
    lateinit var invTheorQyt : LinearLayout
    lateinit var invRealQyt   : LinearLayout

    /**
     * Id of the inventory to open automatically when the list is built; -1 means none. Read from
     * the fragment arguments and set again by inventoryAction.
     */
    var inv = -1
    /**
     * Server field names for the lines. useAvaiable is shown in invTheorQyt and is the field a
     * count is written to; prodQnty is shown in invRealQyt and caps the count.
     */
    val useAvaiable = "theoretical_qty"
    val prodQnty = "product_qty"
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Line field read by eventQuanClick; a non-Boolean value is shown as a serial line under the
     * title.
     */
    val code = "product_tracking"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param2 = it.getString(ARG_PARAM2)
            // The key must match the one newInstance writes; both read it from a fresh
            // MatissExceptons. Without it inv stays -1 and nothing opens by itself.
            inv = it.getInt(MatissExceptons().modInventories, -1)

        }
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainView = inflater.inflate(R.layout.fragment_inventory, container, false)
        // The fragment requires MainActivity as its host; the cast throws otherwise.
        val ok = activity as MainActivity
        ok.vis.tmpView = mainView
        scrInvAddVal = ok.vis.scrInvAddVal()
        scrInvAddVal.visibility = GONE
        scrollInv = ok.vis.scrollInv()
        scrollProduct = ok.vis.scrollProduct()
        // This runs on the main thread, so runOnUiThread runs the block at once. The list pane
        // starts visible and the lines pane hidden.
        ok.runOnUiThread {
            scrollInv.visibility = VISIBLE
            scrollProduct.visibility = GONE
        }
        // !! throws NullPointerException during view creation if any of these getters returns
        // null.
        invLayout = ok.vis.invLayout()!!
        linesLayout = ok.vis.linesLayout()!!
        dateLayout = ok.vis.dateLayout()!!
        statusLayout = ok.vis.statusLayout()!!

        invProducts = ok.vis.invProducts()!!
        invLocation = ok.vis.invLocation()!!
        invTheorQyt = ok.vis.invTheorQyt()!!
        invRealQyt = ok.vis.invRealQyt()!!

        addInventories(ok)
        return mainView
    }

    /**
     * search_read on stock.inventory with the single condition id != -1 and empty kwargs. A null
     * result makes addInventories stop without adding rows.
     */
    suspend fun inventoryGet(ok: MainActivity): Array<Any?>? {
        val kwargs = HashMap<String, Any>()
        return ok.getExeKw(
            "stock.inventory","search_read",
            listOf(listOf("id", "!=", -1)),kwargs
        )
    }
    /**
     * Must be called on the UI thread, because the columns are cleared here before the coroutine
     * starts. inventoryAction calls it through runOnUiThread.
     */
    fun addInventories(ok: MainActivity) {
        invLayout.removeAllViews()
        dateLayout.removeAllViews()
        linesLayout.removeAllViews()
        statusLayout.removeAllViews()

        // GlobalScope.launch with no dispatcher runs off the UI thread, so the server call does
        // not block it, and views are built only inside runOnUiThread.
        GlobalScope.launch {
            idMap.clear()
            val inventories = inventoryGet(ok)?: return@launch
            val data :ArrayList<Any> = arrayListOf()
            ok.runOnUiThread {
                val params = LayoutParams(LayoutParams.MATCH_PARENT,ok.vis.columnSize)
                inventories.forEach {
                    val rec = it as HashMap<*, *>
                    val name = rec["name"] as String
                    val date = rec["date"] as String
                    val state = rec["state"] as String
                    val linesCount = (rec["lines_count"] as Int).toString()
                    var id: Any? = rec["line_ids"]
                    // The server may send a Boolean for line_ids instead of an id array; that case
                    // becomes null.
                    if (id is Boolean){
                        id = null
                    } else {
                        id as Array<*>
                    }
                    val invID = rec["id"] as Int
                    // toString accepts any value, so a Boolean false becomes the text false, which
                    // eventQuanClick shows under the product name.
                    val prodGroup = rec["product_group_filter"].toString()
                    // parse throws on a string that does not match yyyy-MM-dd HH:mm:ss.
                    val locDate = Global.formatter.parse(date)!!
                    // shift the date by the local raw offset
                    val calendar = Calendar.getInstance()
                    val timezone  = calendar.timeZone.rawOffset + 14
                    calendar.timeZone = TimeZone.getTimeZone("Z");calendar.time = locDate
                    // The calendar is lenient, so a millisecond value above 999 carries into
                    // seconds, minutes and hours. Example: rawOffset 3600000 gives 3600014, and
                    // the parsed time has 0 ms, so 10:00:00 becomes 11:00:00 plus 14 ms, which the
                    // format drops.
                    calendar.set(Calendar.MILLISECOND, timezone)
                    val shiftedDate = Global.formatter.format(calendar.time)
                    val tmp = elm(name,shiftedDate,state,linesCount,id as Array<Any>,invID,prodGroup)
                    makeTextView(ok,tmp,params)
                }
            }
        }
    }
    /**
     * Builds a line cell with the given text at params' height and a border drawable, bborderbr
     * unless another is passed.
     */
    fun textCreater(ok: Context,tt: String,params: LayoutParams,draw: Int = R.drawable.bborderbr) : TextViewStyled {
        val text = TextViewStyled(ok, null, tt, params.height)
        text.makeBorder(draw)
        return text
    }
    /**
     * Maps a server state to its icon, with twotone_mode_24 for any state not listed; params gives
     * the icon the row height.
     */
    private fun stateIconChoose(ok: MainActivity,params: LayoutParams,state:String,ids: Array<*>) : ImageViewStyled {
        var res = 0
        state.lowercase(Locale.getDefault())
        when(state){
            "confirmed" ->res=  (R.drawable.outline_pending_actions_24)
            "confirm" ->res= (R.drawable.outline_pending_actions_24)
            "assigned" -> res= (R.drawable.outline_assignment_ind_24)
            "done" ->res= (R.drawable.outline_inventory_24)
            "waiting" ->res= (R.drawable.outline_hourglass_bottom_24)
            "cancel" ->res= (R.drawable.outline_content_paste_off_24)
            "draft" ->res= (R.drawable.outline_note_alt_24)
            else -> res= (R.drawable.twotone_mode_24)
        }
        val imageView = ImageViewStyled(ok, null, res)
        imageView.layoutParams = params
        return imageView
    }
    /**
     * Each tap starts its own coroutine, so every tap fetches the inventory's lines again.
     */
    fun makeEvents(view: View, ok: MainActivity, ids: Array<*>, params: LayoutParams, inventory: elm){
        view.setOnClickListener {

            GlobalScope.launch {
                makeEventsAction(ok, inventory, ids, this@InventoryFrag,params)
            }
        }
    }
    /**
     * Sets which state buttons show for the opened inventory and binds them to invID. Draft and
     * cancel show only start; confirm shows cont, validate and cancel; done hides all four and
     * clears the header background. Any other state leaves visibility as the last call set it.
     */
    fun makeState(state:String,invID:Int){
        val ok = activity as MainActivity
        ok.runOnUiThread {
            val cont = mainView.findViewById<MaterialButton>(R.id.invValidateBtn4)
            val validate = mainView.findViewById<MaterialButton>(R.id.invValidateBtn3)
            val cancel = mainView.findViewById<MaterialButton>(R.id.invValidateBtn2)
            val start = mainView.findViewById<MaterialButton>(R.id.invValidateBtn)

            when(state.lowercase(Locale.ROOT)){
                "draft"-> {
                    cont.visibility = GONE
                    validate.visibility = GONE
                    cancel.visibility = GONE
                    start.visibility = VISIBLE
                    ok.vis.invDateProduct().setBackgroundResource(R.drawable.bborderb)
                }
                "cancel"-> {
                    cont.visibility = GONE
                    validate.visibility = GONE
                    cancel.visibility = GONE
                    start.visibility = VISIBLE
                    ok.vis.invDateProduct().setBackgroundResource(R.drawable.bborderb)
                }
                "confirm"-> {
                    cont.visibility = VISIBLE
                    validate.visibility = VISIBLE
                    cancel.visibility = VISIBLE
                    start.visibility = GONE
                    ok.vis.invDateProduct().setBackgroundResource(R.drawable.bborderb)
                }
                "done"-> {
                    cont.visibility = GONE
                    validate.visibility = GONE
                    cancel.visibility = GONE
                    start.visibility = GONE
                    ok.vis.invDateProduct().setBackgroundResource(0)
                }
            }
            // setOnClickListener replaces the earlier listener, so the buttons act on the latest
            // invID only; cont gets no listener here.
            start.setOnClickListener {
                GlobalScope.launch {
                    makeStateStart(invID, ok, this@InventoryFrag)
                }
            }
            validate.setOnClickListener {
                GlobalScope.launch {
                    makeStateValidate(invID,ok, this@InventoryFrag)
                }
            }
            cancel.setOnClickListener {
                GlobalScope.launch {
                    makeStateCancel(invID, ok, this@InventoryFrag)
                }
            }
             }
    }
    /**
     * Binds a line cell so a tap opens the count pane for that line. The entry is preset from the
     * row's invTheorQyt cell and capped by the row's prodQnty.
     */
    fun eventQuanClick(view:View,rec: HashMap<*, *>,inventory: elm){
        view.setOnClickListener {
            val parent = view.parent as LinearLayout
            // The row index comes from the tapped cell's position in its own column. This works
            // for any of the four columns because makeEventsAction fills them in step.
            val childID = parent.indexOfChild(view)
            var invUse: String
            val ok = activity as MainActivity
            val name = ok.vis.checkObject(rec["product_id"])
            val serial = checkBool(rec[code])
            val theor = this.invTheorQyt.getChildAt(childID) as TextViewStyled
            invUse = theor.textOriginal
            val invMax = ok.vis.intMaker(rec[prodQnty])

            val invValidate = this.mainView.findViewById<MaterialButton>(R.id.InvValidateBtn)
            val invEditText = this.mainView.findViewById<EditText>(R.id.InvEdUseQuan)
            // Title height in pixels; with a serial line it grows to 468.
            val height = 312
            val title = name + "\n" + inventory.prodGroup
            if (serial.isEmpty()){
            ok.vis.invName().text = title
            ok.vis.invName().layoutParams.height = height
        }else{
            ok.vis.invName().text = title + "\n" + "#"+serial
            ok.vis.invName().layoutParams.height = (height * 1.5).toInt()
        }
            invEditText.setText(invUse, BufferType.EDITABLE)
            ok.vis.invMaxQuan().text = invMax
            ok.vis.invDate().text = inventory.date

            // toInt throws if intMaker returned non-integer text. A negative maximum is treated as
            // 0, e.g. -3 gives 0.
            val maxInv = if (invMax.toInt() > 0)  invMax.toInt() else 0

            this.scrollInv.visibility = GONE
            this.scrollProduct.visibility = GONE
            this.scrInvAddVal.visibility = VISIBLE



            // Replaced on each tap, so the button writes to the line opened last. Example: with a
            // maximum of 10, input 12 gives 10 and non-numeric input gives 0. The cell is updated
            // before the server write starts.
            invValidate.setOnClickListener {
                invUse = invEditText.text.toString()
                val id = rec["id"] as Int;
                val useVal = (invUse.toIntOrNull() ?: 0).coerceAtMost(maxInv)
                theor.textOriginal = useVal.toString()
                theor.textView.setText(useVal.toString())
                GlobalScope.launch {
                    eventQuanClickAction(ok, id,this@InventoryFrag,useVal)
                }
            }
            // Keeps only digit characters, then clamps to 0..maxInv: with maxInv 10, 1a2 becomes
            // 12 and then 10, and empty text becomes 0. This updates the cell but writes nothing
            // to the server, as only the validate button sends it. Returning true consumes the
            // action.
            invEditText.setOnEditorActionListener { v, actionId, event ->
                val onlyDigit = v.text.map { it.digitToIntOrNull() ?: "" }.joinToString("")
                var int = 0
                if (onlyDigit!="") int = onlyDigit.toInt().coerceIn(0,maxInv)
                    v.text  =  int.toString()
                this@InventoryFrag.closeKeybaord()
                invEditText.clearFocus()
                theor.textOriginal = v.text.toString()
                theor.textView.setText(v.text)
                true
            }
        }
    }
/**
 * End-aligned cell for the inventory list; tapping it opens that inventory through makeEvents.
 */
private fun makeEventText(tt: String, ok: MainActivity, params: LayoutParams, ids: Array<*>, inventory: elm):TextViewStyled{
    val text = TextViewStyled(ok, null, tt, params.height)
    text.gravity = Gravity.END
    text.makeBorder(R.drawable.bborderbr)

    makeEvents(text,ok,ids,params,inventory)
    return text
}
    /**
     * Hides the soft keyboard using the focused view's window token; when nothing has focus a new
     * View stands in.
     */
    private fun closeKeybaord(){
        val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        var view = requireActivity().currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)

    }
    /**
     * Turns a server value into display text: a Boolean gives an empty string and anything else
     * its toString, so null gives the text null.
     */
    private fun checkBool(string: Any?):String{
        if (string is Boolean){
          return ""
        }
        return string.toString()
    }
    /**
     * Adds one cell to each of the four list columns in a fixed order, keeping the rows aligned.
     */
    private fun makeTextView(ok: MainActivity,inventory: elm,params: LayoutParams){

        val name = inventory.name
        val date = inventory.date
        val state = inventory.state
        val linesCount = inventory.linesCount.toString()

        val textName = makeEventText(name,ok,params,inventory.ids,inventory)
        val textDate = makeEventText(date,ok,params,inventory.ids,inventory)
        val textState = stateIconChoose(ok,params,state,inventory.ids)
        val textlinesCount = makeEventText(linesCount,ok,params,inventory.ids,inventory)

        idMap[inventory.invID as Int] =textName
        this.invLayout.addView(textName)
        this.linesLayout.addView(textlinesCount)
        this.dateLayout.addView(textDate)
        this.statusLayout.addView(textState)
        // Reopens the inventory kept in inv, which is how a state change returns to the same
        // inventory. This already runs inside runOnUiThread, so the block runs at once and the tap
        // launches makeEventsAction.
        if (inventory.invID == this.inv && this.inv != -1){

            ok.runOnUiThread {
               textName.callOnClick()

            }
        }
       }
    companion object {
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 id of the inventory to open.
         * @param param2 Parameter 2.
         * @return A new instance of fragment InventoryFrag.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            InventoryFrag().apply {
                arguments = Bundle().apply {
                    // Read back by onCreate under the same key; param1 is stored as the inventory
                    // id.
                    putInt(MatissExceptons().modInventories, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/**
 * Opens one inventory: its lines (product, location, counted and maximum quantity), each cell
 * tappable to count the line, then the state buttons.
 */
suspend fun makeEventsAction(ok: MainActivity, inventory: elm, ids: Array<*>, frag: InventoryFrag, params: LayoutParams) {
    // Fetches product, location, both quantity fields and the tracking field of the given lines; a
    // null result leaves the screen as it was.
    val lines = ok.getExeKw("stock.inventory.line", "search_read", listOf(listOf("id", "=", ids.toList())),
        hashMapOf("fields" to listOf("product_id", "location_id", frag.useAvaiable, frag.prodQnty, frag.code))) ?: return
    ok.runOnUiThread {
        val columns = listOf(frag.invProducts, frag.invLocation, frag.invTheorQyt, frag.invRealQyt)
        columns.forEach { it.removeAllViews() }
        for (line in lines) {
            val rec = line as HashMap<*, *>
            val texts = listOf(ok.vis.checkObject(rec["product_id"]), ok.vis.checkObject(rec["location_id"]),
                ok.vis.intMaker(rec[frag.useAvaiable]), ok.vis.intMaker(rec[frag.prodQnty]))
            // Each line adds one cell per column in column order, and every cell gets the count
            // listener, so tapping any cell of a row opens that line.
            for (i in columns.indices) {
                val text = frag.textCreater(ok, texts[i], params)
                frag.eventQuanClick(text, rec, inventory)
                columns[i].addView(text)
            }
        }
        ok.vis.invNameProduct().text = inventory.name
        ok.vis.invDateProduct().text = inventory.date
        frag.scrollInv.visibility = GONE
        frag.scrInvAddVal.visibility = GONE
        frag.scrollProduct.visibility = VISIBLE
    }
    // makeState posts its own block to the UI thread. It is queued behind the block above, so the
    // buttons are set after the lines are built.
    frag.makeState(inventory.state, inventory.invID as Int)
}

/**
 * Runs a button method of the inventory on the server, then lists the inventories anew, which
 * opens this one again (frag.inv) with its new lines and state.
 */
private suspend fun inventoryAction(method: String, invID: Int, ok: MainActivity, frag: InventoryFrag) {
    // The method runs with the inventory id as its only argument and no kwargs; its result is not
    // read.
    ok.getExeKw("stock.inventory", method, listOf(invID), null)
    // Set before listing again so makeTextView reopens this inventory.
    frag.inv = invID
    // addInventories clears views before its coroutine starts, so it is run on the UI thread.
    ok.runOnUiThread { frag.addInventories(ok) }
}

suspend fun makeStateStart(invID: Int, ok: MainActivity, frag: InventoryFrag) = inventoryAction("action_start", invID, ok, frag)

suspend fun makeStateValidate(invID: Int, ok: MainActivity, frag: InventoryFrag) = inventoryAction("action_validate", invID, ok, frag)

suspend fun makeStateCancel(invID: Int, ok: MainActivity, frag: InventoryFrag) = inventoryAction("action_cancel_draft", invID, ok, frag)

/**
 * Writes the counted quantity to the line's field its cell shows (useAvaiable), then goes back to
 * the lines.
 */
suspend fun eventQuanClickAction(ok: MainActivity, id: Int, frag: InventoryFrag, useVal: Int) {
    // Write arguments are the id list followed by a map of field to new value.
    ok.updateExeKw("stock.inventory.line", listOf(listOf(id), mapOf(frag.useAvaiable to useVal)))
    // Returns from the count pane to the lines once the write call has returned.
    ok.runOnUiThread {
        frag.scrInvAddVal.visibility = GONE
        frag.scrollProduct.visibility = VISIBLE
    }
}
