/*
 * Lists the employee's expense sheets and their lines through MainActivity.getExeKw, and edits one
 * line with pickers for project, task, trip, currency, taxes and product. initTime clears
 * expenseAll and the four columns, and initTimeData adds one row per sheet and records each sheet
 * in expenseAll. Tapping a row runs makeEvent, which shows the sheet detail and loads its lines
 * through makeEventData; tapping a line or New Line runs eventAddPr, which stores an expense for
 * that line and wires the save button. The picker callbacks write into expenseAll and the save
 * handler reads it back, so every step shares that map.
 */
package com.zero.ntxlmatiss.Navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.databinding.FragmentMyExpensesBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zero.ntxlmatiss.R

/**
 * Bundle keys for the factory arguments; onCreate and newInstance use the same string literals
 * directly.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Shows one of three panels at a time: the sheet list (scrExpensesM), one sheet's detail
 * (scrExpensesTempCr) or the line editor (scrExpensesAddProduct). Every switch sets all three.
 *
 * A simple [Fragment] subclass.
 * Use the [MyExpensesFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyExpensesFrag : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Values chosen for one expense line: project, task and currency hold -1 when the record lacks
     * them (see eventAddPr), and mutTax holds the tax ids checked through makeChips.
     */
    data class expense(var project : Int?,
                       var task : Int?,
                       var currency : Int,
                       var mutTax : MutableList<Int>)
    /**
     * One sheet. lines maps a line id to its expense values.
     */
    data class expAll(var project:Int?,
                      var task: Int?,
                      var business: Any?,
                      var lines : MutableMap<Int,expense>)

    /**
     * Both are set in onCreateView; every method that touches binding must run after it.
     */
    lateinit var binding: FragmentMyExpensesBinding
    lateinit var mainView: View

    /**
     * Sheet id to sheet state. initTime clears it, initTimeData refills it, the picker callbacks
     * change it and the save handler looks lines up in it.
     */
    val expenseAll = mutableMapOf<Int, expAll>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, using the fragment's own layoutInflater; the returned root
        // becomes the fragment's view.
        binding = FragmentMyExpensesBinding.inflate(layoutInflater)
        mainView = binding.root
        val ok = activity as MainActivity
        // Stored on ok.vis before initTime runs, because initTime asks ok.vis for the four column
        // layouts.
        ok.vis.tmpView = mainView
        mainView.visibility = View.VISIBLE
        // The screen starts on the sheet list; every later panel switch sets all three
        // visibilities.
        binding.scrExpensesM.visibility = View.VISIBLE
        binding.scrExpensesTempCr.visibility = View.GONE
        binding.scrExpensesAddProduct.visibility = View.GONE
        initTime()



        return mainView
    }


    /**
     * Pass a sheet id as idUse to have that sheet opened as soon as its row is built.
     */
    fun initTime(idUse:Int = -1){
        // Stale sheets are dropped first, so the map holds only what the next query returns.
        expenseAll.clear()

        val ok = activity as MainActivity
        val scrName = ok.vis.scrExpensesName()
        val scrReport = ok.vis.scrExpensesReport()
        val ScrMoney = ok.vis.scrExpensesMoney()
        val scrState = ok.vis.scrExpensesState()

        // The columns are emptied on the calling thread before the query starts, so the rows added
        // later on the UI thread land in empty columns.
        scrName.removeAllViews()
        scrReport.removeAllViews()
        ScrMoney.removeAllViews()
        scrState.removeAllViews()

        // The coroutine is not tied to the fragment's lifecycle; initTimeData returns to the UI
        // thread itself through runOnUiThread.
        GlobalScope.launch {
            initTimeData(ok,this@MyExpensesFrag, scrName, scrReport, ScrMoney, scrState, idUse)
        }
    }

    /**
     * Wires the detail fields for sheet id: the project, task and trip pickers, each keyed by the
     * sheet id (b keeps its default true), so a pick is stored on the sheet.
     */
    private fun expenTmp(proj: Any?, id:Int) {
        var domain: List<List<Any?>> = listOf(listOf("active", "=", true))
        var kwargs = HashMap<Any, Any>().apply {
            this["fields"] = listOf("display_name")
        }
        // Only a click listener is set here; the query runs each time the field is tapped.
        idallList("project.project", binding.ExpensesTProject, domain, kwargs, id)

        // proj is the first element of the sheet's project_id array, or null when that field is
        // not an array; null is not a Boolean, so it takes the first branch.
        domain = if (proj !is Boolean){
            listOf(
                listOf("active", "=", true),
                listOf("stage_is_done_stage", "!=", true)
            )
        }else{
            listOf(
                listOf("active", "=", true),
                listOf("stage_is_done_stage", "!=", true),
                listOf("project_id", "==", proj)
            )
        }
        kwargs = HashMap<Any, Any>().apply {
            this["fields"] = listOf("display_name", "project_id")
        }
        idallList("project.task", binding.ExpensesTTask, domain, kwargs, id)

        // Matches every trip record whose id is not -1.
        domain = listOf(listOf("id", "!=", -1))
        getAllU("netix_hr.business_trip", binding.expensesTBusi, domain, id)
    }

    /**
     * Sets up a tap-to-pick on view for model str; with b true the pick is stored on sheet idss,
     * with b false on line idss (see idallListData).
     */
    fun idallList(str: String, view: TextView, domain: List<List<Any?>>, kwargs: HashMap<Any, Any>, idss: Int, b: Boolean = true) {
        val ok = activity as MainActivity
        view.setOnClickListener {
            idallListData(ok, str, domain, kwargs, b, this@MyExpensesFrag, idss, view)
        }
    }

    /**
     * Makes a sheet cell open that sheet: on tap it fills the detail panel from rec, switches
     * panels, clears the line columns, wires the pickers and loads the sheet's lines in the
     * background.
     */
    fun makeEvent(view: View, rec: HashMap<*,*>, idss: Int) {
        val ok = activity as MainActivity
        view.setOnClickListener {
            val exp = ok.vis.checkBool(rec["id_short"])
            val proj = ok.vis.checkObject(rec["project_id"])

            // The first element of a many2one array is the related id; it is null when the field
            // is not an array.
            val idProj = (rec["project_id"] as? Array<*>)?.get(0)

            val task = ok.vis.checkObject(rec["task_id"])

            val projID = (rec["project_id"] as? Array<*>)?.get(0)
            // Throws ClassCastException if the record's id is not an Int.
            val id = rec["id"] as Int

            val trip = ok.vis.checkObject(rec["business_trip_id"])
            val validatedBy = ok.vis.checkObject(rec["first_validation_uid"])
            val valdDate = ok.vis.checkBool(rec["first_validation_date"])
            val dates = ok.vis.checkBool(rec["create_date"])

            binding.ExpensesTProject.setText(proj)
            binding.ExpensesTExp.setText(exp)
            binding.ExpensesTTask.setText(task)
            binding.expensesTDate.setText(dates)
            binding.expensesTBusi.setText(trip)
            binding.expensesValidBy.setText("Validation By: ${validatedBy}")
            binding.expensesValidOn.setText("Validation On: ${valdDate}")

            // The detail panel is shown before the lines arrive; the line columns fill in when
            // makeEventData finishes.
            binding.scrExpensesM.visibility = View.GONE
            binding.scrExpensesTempCr.visibility = View.VISIBLE
            binding.scrExpensesAddProduct.visibility = View.GONE

            // Without this, lines of the sheet opened earlier would stay above the new ones.
            binding.scrExpense2sName.removeAllViews()
            binding.scrExpense2sMoney.removeAllViews()
            binding.scrExpenses2State.removeAllViews()


            expenTmp(projID , id)

            val kwargs = HashMap<Any, Any>().apply {
                this["fields"] = listOf("name", "total_amount", "state")
            }

            // Selects the lines whose id matches the sheet's expense_line_ids value.
            val domain = listOf(listOf("id", "=", rec["expense_line_ids"]))

            GlobalScope.launch {
                makeEventData(ok,domain, kwargs, this@MyExpensesFrag, idProj, idss)
            }

            binding.deleteExpense.setOnClickListener{ }
            // Opens the line editor prefilled from the sheet record's display_name and name, and
            // wires the currency picker keyed by the sheet id.
            binding.addExpenses2.setOnClickListener {
                binding.scrExpensesM.visibility = View.GONE
                binding.scrExpensesTempCr.visibility = View.GONE
                binding.scrExpensesAddProduct.visibility = View.VISIBLE
                binding.expenseNewName.setText(rec["display_name"].toString())
                binding.DesciptionExp.editText?.setText(rec["name"].toString(), TextView.BufferType.NORMAL)

                binding.expenseNewName.setOnClickListener {
                    getProduct(rec["display_name"].toString())
                }
                getAllU("res.currency", binding.expCurrency, null, id)
            }
        }
    }

    /**
     * Makes view open the line editor for rec, or for a new line of sheet idss when rec is null.
     * It registers an expense under the line id before wiring the pickers, so their callbacks and
     * the save handler find it.
     */
    fun eventAddPr(view: View, rec: HashMap<*, *>? = null, idProj: Any?, idss: Int) {
        view.setOnClickListener {
            binding.scrExpensesM.visibility = View.GONE
            binding.scrExpensesTempCr.visibility = View.GONE
            binding.scrExpensesAddProduct.visibility = View.VISIBLE

            val ok = activity as MainActivity
            // A null rec leaves the name empty and puts placeholder text in the description.
            binding.expenseNewName.setText(rec?.get("display_name")?.toString() ?: "")
            binding.DesciptionExp.editText?.setText(rec?.get("name")?.toString() ?: "Write Description", TextView.BufferType.NORMAL)

            binding.expenseNewName.setOnClickListener {
                getProduct(rec?.get("display_name")?.toString() ?: "")
            }

            val localPrice = rec?.get("local_price")
            // A missing local_price shows "0.00"; otherwise intMaker formats the value.
            val locPr = if(localPrice != null){
                ok.vis.intMaker(localPrice)
            }else{
                "0.00"
            }

            binding.quanityPrice.editText?.setText(locPr, TextView.BufferType.NORMAL)

            // A new line gets id -1, so every new line of a sheet shares the key -1 in lines, and
            // opening New Line again replaces the earlier entry.
            val id = rec?.get("id") as? Int ?: -1
            // Missing project, task or currency become -1; the save handler leaves out a currency
            // of -1.
            val proj = (rec?.get("project_id") as? Array<*>)?.get(0) as? Int ?: -1
            val taskID = (rec?.get("task_id") as? Array<*>)?.get(0) as? Int ?: -1
            val cur = rec?.get("local_currency_id") as? Int ?: -1

            // A record without a tax_ids array gives an empty array.
            val taxIDS = rec?.get("tax_ids") as? Array<*> ?: arrayOf<Any?>()

            val ex = expense(proj, taskID, cur, mutableListOf())
            // If expenseAll has no entry for idss nothing is stored, and the save handler then
            // finds no expense for this line.
            expenseAll[idss]?.lines?.put(id, ex)


            val quan = rec?.get("quantity")?.let { ok.vis.intMaker(it) } ?: "0"
            binding.quanityExp.editText?.setText(quan, TextView.BufferType.NORMAL)

            getAllU("res.currency", binding.expCurrency, null, id)

            val domain = listOf(listOf("active", "=", true))
            val projectKwargs = HashMap<Any, Any>().apply {
                this["fields"] = listOf("display_name")
            }
            // b is false, so a project pick is stored on the line, not the sheet.
            idallList("project.project", binding.expProject, domain , projectKwargs, id, false)


            // The chips are rebuilt from the record's tax ids and are tied to the expense just
            // stored.
            makeTaxes(idss, taxIDS, id)
            // A Boolean idProj adds a project_id term to the filter; any other value lists all
            // active tasks that are not in a done stage.
            val taskDomain = if (idProj is Boolean){
                listOf(
                    listOf("active", "=", true),
                    listOf("stage_is_done_stage", "!=", true),
                    listOf("project_id", "==", idProj)
                )
            }else{
                listOf(
                    listOf("active", "=", true),
                    listOf("stage_is_done_stage", "!=", true)
                )
            }

            val kwargs = HashMap<Any, Any>().apply {
                this["fields"] = listOf("display_name", "project_id")
            }
            idallList("project.task", binding.expTask, taskDomain, kwargs, id, false)


            // On save the form is read, the line's expense is found in expenseAll, price and
            // quantity are cleaned, required fields are checked, and a record is then created or
            // updated on the server.
            binding.savePExpenses.setOnClickListener {

                val proj = binding.expProject.text.toString().trim()
                val desc = binding.DesciptionExp.editText?.text.toString().trim()
                val priceL = binding.quanityPrice.editText?.text.toString().trim()
                val qtyL = binding.quanityExp.editText?.text.toString().trim()
                val date = binding.expDate.editText?.text.toString().trim()
                val task = binding.expTask.text.toString().trim()
                val locPrice = binding.quanityLocPrice.editText?.text.toString().trim()
                val total = binding.totalExp.editText?.text.toString().trim()

                var prod:Any? = null
                var idExp = -1
                // Every sheet is scanned and the last one holding the line id wins; if none holds
                // it, prod stays null and idExp stays -1.
                for ((key, value) in expenseAll){
                    if(value.lines.containsKey(id)){
                        prod = value.lines[id]
                        idExp = key
                    }
                }

                // keep only digits and the decimal point
                var price = ""
                var qty = ""
                // For example, "1,250.50 EUR" becomes "1250.50", and "abc" becomes "", which is
                // then reported as a missing Price.
                for (i in priceL){
                    if(i.isDigit() || i == '.') price += i
                }

                for (i in qtyL){
                    if(i.isDigit() || i == '.') qty += i
                }

                // A lone "." would fail toFloat, so it becomes "0.00".
                if(price == ".") price = "0.00"
                if(qty == ".") qty = "0.00"

                // Collects the names of blank required fields; a blank project and price give
                // "Fields: Project, Price, ", trimmed below to "Fields: Project, Price".
                var text = "Fields: "
                if(proj.isBlank()) text += "Project, "
                if(desc.isBlank()) text += "Description, "
                if(price.isBlank()) text += "Price, "
                if(qty.isBlank()) text += "Quantity, "


                // Null when the line was not found in expenseAll.
                val prod2 = prod as expense?
                val currenc = prod2?.currency


                val ok = activity as MainActivity
                // Any missing field only raises an alert; nothing is sent to the server.
                if(text != "Fields: "){
                    // Removes the trailing ", ".
                    text = text.substring(0, text.length - 2)
                    ok.runAlert(text)
                }else{
                    // Keeps letters, digits and whitespace only; "Taxi, airport!" becomes "Taxi
                    // airport".
                    val cleanDesc = desc?.filter { it.isLetterOrDigit() || it.isWhitespace() }
                    val values = mutableMapOf<String, Any>()
                    // With a project or task shown, the line's expense must exist and hold a
                    // non-null project or task, because the !! throws otherwise.
                    if(!proj.isNullOrBlank()) values["project_id"] = prod2?.project!!
                    if(!cleanDesc.isNullOrBlank()) values["name"] = cleanDesc!!
                    if(!date.isNullOrBlank()) values["date"] = date
                    if(!task.isNullOrBlank()) values["task_id"] = prod2?.task!!
                    // A non-blank price replaces this below, because both write local_price and
                    // the price is written later.
                    if(!locPrice.isNullOrBlank()) values["local_price"] = locPrice.toFloat()
                    prod2?.mutTax?.let { if (it.isNotEmpty()) values["tax_ids"] = it.toTypedArray() }

                    if(!price.isNullOrBlank()) values["local_price"] = price.toFloat()
                    if(!qty.isNullOrBlank()) values["quantity"] = qty.toFloat()
                    // -1 means no currency was picked, so the key is left out.
                    currenc?.let { if(it != -1) values["local_currency_id"] = it }

                    // new line without a record, otherwise update the existing one
                    if(rec == null) {
                        // Links the new line to the sheet found above; that is -1 when no sheet
                        // held the line.
                        values["sheet_id"] = idExp
                        GlobalScope.launch {
                            ok.setExeKw("hr.expense", listOf(values))
                        }
                    }else{
                        GlobalScope.launch {
                            val id = rec?.get("id") as? Int ?: -1
                            // The update takes the list of ids followed by the values to write.
                            ok.updateExeKw("hr.expense", listOf(listOf(id), values))
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the tax chips on the UI thread, then builds them in the background for the expense
     * that is stored when this runs.
     */
    private fun makeTaxes(idss:Int, taxIDS: Array<*>, id:Int) {
        val expense = expenseAll[idss]?.lines?.get(id)

        binding.chipG.removeAllViews()
        val ok = activity as MainActivity
        GlobalScope.launch {
            MakeTaxesCoroutine(ok,taxIDS,expense,this@MyExpensesFrag).execute()
        }
    }

    /**
     * Keeps the expense's tax list in step with the chip: checking adds id and unchecking removes
     * its first occurrence; a null expense makes the chip change nothing.
     */
    fun makeChips(view:Chip, expense: expense?,id:Int){
        view.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                expense?.mutTax?.add(id)
            }else{
                expense?.mutTax?.remove(id)
            }
        }
    }

    /**
     * Sets up a tap-to-pick on view; a null domain falls back to active records only, and the
     * kwargs carry no field list.
     */
    fun getAllU(str: String, view: TextView, domain: List<List<Any?>>? = null, idss: Int) {
        val ok = activity as MainActivity
        view.setOnClickListener {
            val kwargs = HashMap<Any, Any>()
            val searchDomain = domain ?: listOf(listOf("active", "=", true))
            GlobalScope.launch {
                getAllUData(ok,str, searchDomain, kwargs, view, this@MyExpensesFrag, idss)
            }

        }
    }

    /**
     * Unlike the other pickers, this runs the query at once; str becomes the dialog title.
     */
    fun getProduct(str: String) {
        val ok = activity as MainActivity
        val kwargs = HashMap<Any, Any>()
        val domain = listOf(listOf("can_be_expensed", "=", true))

        GlobalScope.launch {
            getProductData(ok,domain, kwargs, str, this@MyExpensesFrag)
        }
    }

    /**
     * Today's date as four-digit year, month and day joined by dashes; Locale.ENGLISH keeps the
     * digits Latin on any device locale.
     */
    fun dateMake(): String {
        val c = Calendar.getInstance()
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return formatter.format(c.time)
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyExpensesFrag().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}

/**
 * The employee's sheets, one row over the four columns; every cell opens its sheet (makeEvent).
 * A sheet whose id is idUse is opened at once.
 */
suspend fun initTimeData(ok: MainActivity, frag: MyExpensesFrag, scrName: LinearLayout, scrReport: LinearLayout,
                         scrMoney: LinearLayout, scrState: LinearLayout, idUse: Int) {
    // A null result returns without touching the columns, so they stay empty.
    val sheets = ok.getExeKw("hr.expense.sheet", "search_read",
        listOf(listOf("employee_id", "=", Global.user.empID)), HashMap<Any, Any>()) ?: return
    ok.runOnUiThread {
        for (sheet in sheets) {
            val rec = sheet as HashMap<*, *>
            val id = rec["id"] as Int
            // The sheet is registered before its cells are wired, so the pickers opened from
            // makeEvent find it.
            frag.expenseAll[id] = MyExpensesFrag.expAll(idOf(rec["project_id"]), idOf(rec["task_id"]),
                idOf(rec["business_trip_id"]), mutableMapOf())
            // Each sheet adds exactly one cell to each column, so row i in every column belongs to
            // the same sheet.
            for ((column, field) in listOf(scrName to "name", scrReport to "id_short", scrMoney to "total_amount", scrState to "state"))
                column.addView(ok.vis.tViewCr(ok.vis.checkBool(rec[field]), ok).also { frag.makeEvent(it, rec, id) })
            // Clicks the name cell just added, which opens the sheet through makeEvent as a tap
            // would.
            if (id == idUse) scrName.getChildAt(scrName.childCount - 1).performClick()
        }
    }
}

/**
 * The chooser of projects or tasks. The pick is shown in view and kept for the sheet (b: idss is
 * the sheet id) or for the line (idss is the line id).
 */
fun idallListData(ok: MainActivity, str: String, domain: List<List<Any?>>, kwargs: HashMap<Any, Any>, b: Boolean,
                  frag: MyExpensesFrag, idss: Int, view: TextView) {
    // Runs its own coroutine, because the click listener that calls it is on the main thread.
    GlobalScope.launch {
        val records = ok.getExeKw(str, "search_read", domain, kwargs) ?: return@launch
        // The field's current text is used as the dialog title.
        chooser(ok, records, view.text.toString()) { id, name ->
            view.text = name
            // The model name decides which field gets the pick: project for project.project, task
            // for any other model.
            val project = str == "project.project"
            // With b the pick goes to sheet idss; otherwise every sheet that has a line idss gets
            // it on that line.
            if (b) frag.expenseAll[idss]?.let { if (project) it.project = id else it.task = id }
            else frag.expenseAll.values.forEach { all -> all.lines[idss]?.let { if (project) it.project = id else it.task = id } }
        }
    }
}

/**
 * The sheet's lines into the three detail columns, every cell opening its line (eventAddPr);
 * New Line opens an empty one for this sheet.
 */
suspend fun makeEventData(ok: MainActivity, domain: List<List<Any?>>, kwargs: HashMap<Any, Any>, frag: MyExpensesFrag,
                          idProj: Any?, idss: Int) {
    // the line form shows and saves these too
    kwargs["fields"] = kwargs["fields"] as List<*> +
            listOf("display_name", "local_price", "quantity", "project_id", "task_id", "local_currency_id", "tax_ids")
    // A null result leaves the line columns empty and does not wire New Line.
    val lines = ok.getExeKw("hr.expense", "search_read", domain, kwargs) ?: return
    ok.runOnUiThread {
        with(frag.binding) {
            for (line in lines) {
                val rec = line as HashMap<*, *>
                // Each line adds one cell to each of the three columns, and each cell opens that
                // line in the editor.
                for ((column, field) in listOf(scrExpense2sName to "name", scrExpense2sMoney to "total_amount", scrExpenses2State to "state"))
                    column.addView(ok.vis.tViewCr(ok.vis.checkBool(rec[field]), ok).also { frag.eventAddPr(it, rec, idProj, idss) })
            }
            // A null record makes New Line open an empty form for sheet idss.
            frag.eventAddPr(addExpenses4, null, idProj, idss)
        }
    }
}

/**
 * The chooser of business trips (kept for the sheet idss) or currencies (kept for the line idss).
 */
suspend fun getAllUData(ok: MainActivity, str: String, domain: List<List<Any?>>, kwargs: HashMap<Any, Any>, view: TextView,
                        frag: MyExpensesFrag, idss: Int) {
    // A null result means no dialog appears and nothing changes.
    val records = ok.getExeKw(str, "search_read", domain, kwargs) ?: return
    chooser(ok, records, view.text.toString()) { id, name ->
        view.text = name
        // A currency goes to line idss in every sheet that has it; any other model sets the trip
        // on sheet idss.
        if (str == "res.currency") frag.expenseAll.values.forEach { it.lines[idss]?.currency = id }
        else frag.expenseAll[idss]?.business = id
    }
}

/**
 * The chooser of expensable products, titled with the current one; the pick goes into the line form.
 */
suspend fun getProductData(ok: MainActivity, domain: List<List<Any?>>, kwargs: HashMap<Any, Any>, str: String,
                           frag: MyExpensesFrag) {
    val records = ok.getExeKw("product.product", "search_read", domain, kwargs) ?: return
    // Only the shown name changes; the chosen product id is not kept.
    chooser(ok, records, str) { _, name -> frag.binding.expenseNewName.text = name }
}

/**
 * A list dialog of the records' display names; pick gets the chosen id and name.
 */
private fun chooser(ok: MainActivity, records: Array<Any?>, title: String, pick: (Int, String) -> Unit) {
    // Throws ClassCastException if a record is not a HashMap.
    val recs = records.map { it as HashMap<*, *> }
    val names = recs.map { it["display_name"].toString() }.toTypedArray()
    ok.runOnUiThread {
        MaterialAlertDialogBuilder(ok, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setItems(names) { _, i -> pick(recs[i]["id"] as Int, names[i]) }
            .show()
    }
}

/** The id of a many2one value, null when it is false. */
private fun idOf(value: Any?): Int? = (value as? Array<*>)?.get(0) as? Int
