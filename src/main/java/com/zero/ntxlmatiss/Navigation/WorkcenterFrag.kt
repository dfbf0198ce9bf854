/*
 * Lists the workcenters linked to the signed-in employee and, depending on the mode string passed
 * to newInstance, lets the user either create a task from a workcenter's task template or record a
 * new productivity state (loss) for it. onCreate reads the mode into workcenter, and onCreateView
 * inflates the layout and calls taskTemp, which loads the employee, then the workcenters, and
 * builds one bordered, tinted row per workcenter. In template mode a row click runs event, then
 * getTables, then eventTask, and accepting that form creates a project.task. In state mode a row
 * click runs eventStatus, then eventWorkState, then eventWorkStateLaunch, which writes the state
 * and calls taskTemp again. Server calls run in GlobalScope coroutines and post their view changes
 * with runOnUiThread, while tempID and adders carry the chosen loss between click handlers.
 */
package com.zero.ntxlmatiss.Navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.model.MatissExceptons
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every method casts activity to MainActivity, so the fragment must be attached to a MainActivity
 * whenever its methods or click handlers run.
 */
class WorkcenterFrag : Fragment(){
    companion object {
        @JvmStatic
        fun newInstance(workcenter: String): WorkcenterFrag {
            val frag = WorkcenterFrag()
            val bundle = Bundle()
            // The mode is stored under the modWorkcenter key, and onCreate reads it back with the
            // same key, so both places must keep using it.
            bundle.putString(MatissExceptons().modWorkcenter, workcenter)
            frag.setArguments(bundle)
            return frag
        }
    }
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before the view is created
     * throws.
     */
    lateinit var main_view: View
    /**
     * Compared with giveTaskArg in taskTemp; any other value, including null when no argument was
     * given, selects state mode.
     */
    var workcenter: String? = null
    /**
     * Loss id of the state row clicked last in eventWorkState; read when accept is pressed. One
     * value is shared by all workcenters, so the most recent click wins.
     */
    var tempID = -1
    var lastName = ""
    /**
     * The state kept for each workcenter id. An id of -1 means no state has been chosen yet, and
     * the text is then ignored.
     */
    var adders = HashMap<Int, adderr>()
    /**
     * Pairs a loss name s with its loss id; eventStatus uses adderr("null", -1) as the placeholder
     * when nothing is stored.
     */
    data class adderr(val s:String,val id: Int)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            workcenter = it.getString(MatissExceptons().modWorkcenter)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        val ok = activity as MainActivity
        main_view = inflater.inflate(R.layout.workcenter_frag, container, false)
        // Stored on ok.vis before taskTemp runs, since taskTemp looks up views through ok.vis
        // straight away.
        ok.vis.tmpView = main_view
        taskTemp()
        return main_view
    }

    /**
     * Rebuilds the workcenter list from scratch. It runs both on view creation and after a state
     * is saved, so it clears the old rows and resets the panels first.
     */
    private fun taskTemp() {
        val ok = activity as MainActivity
        ok.lastView = ok.vis.workcenterScrollChoice()
        val workCenters = ok.vis.workCenters()
        // Leaves only the workcenter choice scroll visible and hides the template, form, state and
        // confirmation panels.
        ok.runOnUiThread {
            workCenters.removeAllViews()

            ok.vis.workCenterScrollTemp().visibility = View.GONE
            ok.vis.formWorkItem().visibility = View.GONE
            ok.vis.workcenterScrollChoice().visibility = View.VISIBLE
            ok.vis.workCenterScrlState().visibility = View.GONE
            ok.vis.workcenterScrlTaskConf().visibility = View.GONE
        }

        GlobalScope.launch {
            val record = getEmployee(ok)
            // Without an employee record the list stays empty; only the first record is used.
            if (record.isNullOrEmpty()) return@launch
            val employee = record[0]
            // workcenter_ids is passed unchanged as the operand of the "=" domain below.
            val list = (employee as HashMap<*, *>)["workcenter_ids"]
            if (workcenter == MatissExceptons().giveTaskArg) {
                val kwargs = HashMap<Any, Any>()
                val domain = listOf(listOf("id", "=", list))
                val workcenters = ok.getExeKw("mrp.workcenter", "search_read", domain, kwargs)
                workcenters ?: return@launch
                ok.runOnUiThread {
                    for (item in workcenters) {

                        val name = ok.vis.checkBool((item as HashMap<*, *>)["name"])
                        // A workcenter with at least one template is tinted templateExists, and
                        // one with none is tinted noTemplate.
                        val temp = item["workcenter_task_template_ids"] as Array<Any?>
                        val plus = temp.isNotEmpty()
                        val names = event(ok.vis.tViewCr(name, ok), item) as TextViewStyled
                        names.makeBorder()
                        val color = if (plus) R.color.templateExists else R.color.noTemplate
                        names.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cogs_solid, 0, 0, 0)
                        names.textView.compoundDrawablePadding =16
                        // The drawable is wrapped and mutated before tinting, so tinting one row
                        // does not change the shared drawable used by the other rows.
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(names.textView.compoundDrawables[0]).mutate(),
                            ContextCompat.getColor(ok,color)
                        )
                        workCenters.addView(names)

                    }
                }

            } else {
                val kwargs = HashMap<Any, Any>()
                val domain = listOf(listOf("id", "=", list))
                // If either the workcenter or the loss request returns null, nothing is listed.
                val workcenters = ok.getExeKw("mrp.workcenter", "search_read", domain, kwargs) ?: return@launch
                val lossKwargs = HashMap<Any, Any>()
                // The domain matches every record whose id is not -1, so the whole loss list is
                // fetched once and given to every row.
                val lossDomain = listOf(listOf("id", "!=", -1))
                val losses = ok.getExeKw("mrp.workcenter.productivity.loss", "search_read", lossDomain, lossKwargs) ?: return@launch
                ok.runOnUiThread {
                    println()
                    for (item in workcenters) {
                        val name = ok.vis.checkBool((item as HashMap<*,*>)["name"])
                        val workcenterId = item["id"] as Int
                        val statObj = (item)["last_productivity_state_id"]
                        // last_productivity_state_id is either a Boolean, when there is no state,
                        // or an array whose element 0 is the id and element 1 the name; status
                        // stays null for the Boolean case.
                        val status = if (statObj is Boolean) null else statObj as Array<Any?>
                        val stateName = ok.vis.checkObject(statObj)
                        val names = eventStatus(
                            ok.vis.tViewCr(name, ok, 0, ok.vis.columnSize, stateName),
                            losses,
                            status,
                            workcenterID = workcenterId
                        ) as TextViewStyled
                        names.makeBorder()
                        names.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cogs_solid, 0, 0, 0)
                        names.textView.compoundDrawablePadding =16
                        // Rows with a known last state are tinted templateExists, and rows without
                        // one are tinted noTemplate.
                        val color = if (!status.isNullOrEmpty()) R.color.templateExists else R.color.noTemplate
                        DrawableCompat.setTint(
                            DrawableCompat.wrap(names.textView.compoundDrawables[0]).mutate(),
                            ContextCompat.getColor(ok,color)
                        )
                        workCenters.addView(names)
                    }
                }
            }
        }
        }

    /**
     * Finds the hr.employee record whose id is Global.user.empID; taskTemp reads its
     * workcenter_ids.
     */
    suspend fun getEmployee(ok: MainActivity): Array<Any?>? {
        val kwargs = HashMap<Any, Any>()
        val domain = listOf(listOf("id", "=", Global.user.empID))
        return ok.getExeKw("hr.employee", "search_read", domain, kwargs)
    }

    /**
     * Click handler for template mode: it fills the header with the row's text and icon, then
     * shows either an empty template panel or the templates fetched by getTables.
     */
    private fun event(view: View, record: HashMap<*, *>): View {
        val ok = activity as MainActivity
        view.setOnClickListener {
            ok.lastView = ok.vis.workCenterScrollTemp()
            // The template and state lists still hold rows from the previous click, so they are
            // cleared first.
            ok.vis.wcTaskName().removeAllViews()
            ok.vis.workCenterState().removeAllViews()
            val txt = (view as TextViewStyled).textView
            val workc = ok.vis.workcenterName()
            workc.setText((view as TextViewStyled).textOriginal)
            // Reuses the row's own tinted drawable, so the header keeps the row's color.
            workc.setCompoundDrawables(txt.compoundDrawables[0], null, null, null)
            workc.setCompoundDrawablePadding(0)
            ok.vis.workcenterScrollChoice().visibility = View.GONE
            val workcTemp = record["workcenter_task_template_ids"] as Array<Any?>
            // With no templates, the panel shows only the current state line, and the escape
            // button goes back through clickBack.
            if (workcTemp.isEmpty()) {
                ok.vis.workCenterScrollTemp().visibility = View.VISIBLE
                ok.vis.workCenterScrlState().visibility = View.GONE
                ok.vis.currentStateLin().visibility = View.VISIBLE
                ok.vis.escButton().setOnClickListener {
                    ok.clickBack()
                }
            } else {

                ok.runOnUiThread {
                    ok.vis.currentStateLin().visibility = View.GONE
                    ok.vis.workCenterScrollTemp().visibility = View.VISIBLE
                    // Templates are fetched off the UI thread; getTables posts its rows back
                    // itself.
                    GlobalScope.launch {
                        getTables(workcTemp,)
                    }
                }
            }
        }
        return view
    }

    /**
     * Click handler for state mode. record is the full loss list, state is the workcenter's last
     * state (or null), and the pair decides which losses are offered.
     */
    private fun eventStatus(
        view: View,
        record: Array<Any?>,
        state: Array<Any?>?,
        workcenterID: Int
    ): View {
        val ok = activity as MainActivity
        view.setOnClickListener {
            val txt = (view as TextViewStyled).textView
            val workc = ok.vis.workCenterState()
            ok.lastView = ok.vis.workCenterScrlState()
            val workc2 = ok.vis.workcenterName2()
            workc2.setText((view as TextViewStyled).textOriginal)
            workc2.setCompoundDrawables(txt.compoundDrawables[0], null, null, null)
            workc2.setCompoundDrawablePadding(0)
            workc.removeAllViews()
            // With no losses the header is updated, but the list stays empty and the panels are
            // not switched.
            if (record.isEmpty()) {
                return@setOnClickListener
            }
            ok.runOnUiThread {

                // A state chosen earlier for this workcenter (adder) takes precedence over the last
                // known one
                val adder = adders[workcenterID] ?: adderr("null", -1)
                val tmpState: String
                val tmpID: Int
                // Example: state = [3, "Down"] and no entry in adders gives "Down" and 3. If
                // adders holds adderr("Running", 5), it gives "Running" and 5. If state is null
                // and nothing is stored, currentState is hidden and tmpID is -1, so no loss is
                // excluded.
                if (state == null) {
                    ok.vis.currentState().visibility = View.GONE
                    tmpState = if (adder.id == -1) "" else adder.s
                    tmpID = if (adder.id == -1) -1 else adder.id
                } else {
                    ok.vis.currentState().visibility = View.VISIBLE
                    tmpState = if (adder.id != -1) adder.s else "${state[1]}"
                    tmpID = if (adder.id != -1) adder.id else state[0] as Int
                }
                ok.vis.currentState().text = tmpState
                // Example: losses with ids 1, 2 and 3 and tmpID 2 produce rows for 1 and 3, and
                // adders gets the name of loss 2 for this workcenter.
                for (item in record) {
                    val id = (item as HashMap<*, *>)["id"] as Int
                    // The current state is never offered as a choice. When it matches, its name is
                    // kept for this workcenter instead, so a later click shows the chosen state even
                    // if the server's last state differs.
                    if (tmpID != id) {
                        val name = ok.vis.checkBool(item["name"])
                        val stateText = ok.vis.tViewCr(name, ok)
                        // Each offered row gets its click handler before it is added, so selecting
                        // it opens the confirmation panel.
                        eventWorkState(stateText, id, workcenterID)
                        stateText.makeBorder()
                        workc.addView(stateText)
                        stateIconChoose(stateText, R.drawable.baseline_traffic_24)
                    } else {
                        if (tmpID != -1) {
                            adders[workcenterID] = adderr(ok.vis.checkBool(item["name"]), id)
                        }
                    }
                }


                // Swaps the choice list for the state list, hiding the confirmation panel left
                // from an earlier selection.
                ok.vis.workcenterScrollChoice().visibility = View.GONE
                ok.vis.workCenterScrlState().visibility = View.VISIBLE
                ok.vis.workcenterScrlTaskConf().visibility = View.GONE
            }
        }
        return view
    }

    /**
     * Opens the confirmation panel for one loss row. tempID is set when the row is clicked, not
     * when accept is pressed, so accept saves whichever row was clicked last.
     */
    fun eventWorkState(textView: TextViewStyled, id: Int, workcenterID: Int) {
        val ok = activity as MainActivity
        textView.setOnClickListener {
            ok.vis.workcenterScrollChoice().visibility = View.GONE
            ok.vis.workCenterScrlState().visibility = View.GONE
            ok.vis.workcenterScrlTaskConf().visibility = View.VISIBLE
            val taskState = ok.vis.workcenterTaskStateSw()
            val txtView = textView.textView
            taskState.text = txtView.text
            taskState.setCompoundDrawablesWithIntrinsicBounds(
                txtView.compoundDrawables[0],
                null,
                null,
                null
            )
            taskState.compoundDrawablePadding = txtView.compoundDrawablePadding
            tempID = id
            // These buttons are shared, and each call to setOnClickListener replaces the previous
            // listener, so only the latest row's workcenterID and textView are used.
            ok.vis.cancelButton2().setOnClickListener {
                ok.clickBack()
            }
            ok.vis.acceptButton2().setOnClickListener {
                val workc = ok.vis.workCenterState()
                GlobalScope.launch {
                    eventWorkStateLaunch(ok, workcenterID, workc, textView)
                }
            }

        }
    }

    /**
     * Loads the template records whose ids are in workcTemp and adds one row per template. It
     * returns without changes when the result is null or empty.
     */
    suspend fun getTables(
        workcTemp: Array<Any?>,
    ) {
        val ok = activity as MainActivity
        val kwargs = HashMap<Any, Any>()
        val domain = listOf(listOf("id", "=", workcTemp))
        val templates = ok.getExeKw("netix_mrp.workcenter_task_template", "search_read", domain, kwargs)
        templates ?: return
        if (templates.isEmpty()) return
        val wcName = ok.vis.wcTaskName()
        ok.runOnUiThread {
            for (item in templates) {
                val name = ok.vis.checkBool((item as HashMap<*, *>)["name"])
                val tName = ok.vis.tViewCr(name, ok)
                // Every template row gets the add icon and a click handler that opens the task
                // form.
                stateIconChoose(tName, R.drawable.outline_add_circle_outline_24 )
                eventTask(tName, item)
                wcName.addView(tName)
            }
            println()
        }
    }

    /**
     * Sets res as the row's left icon with 16 px padding, replacing any icon set earlier.
     */
    fun stateIconChoose(text: TextViewStyled, res: Int) {
        val ok = activity as MainActivity
        val txtView = text.textView
        txtView.setCompoundDrawablesWithIntrinsicBounds(
            res,
            0,
            0,
            0
        )
        txtView.compoundDrawablePadding = 16
    }


    /**
     * Click handler for a template row: it shows the form filled from the template and arms accept
     * to create a project.task from the same record.
     */
    private fun eventTask(view: View, record: HashMap<*, *>): View {
        val ok = activity as MainActivity
        view.setOnClickListener {
            ok.lastView = ok.vis.formWorkItem()
            var tmpWork: Any? = ""
            var projectID: Any? = null
            var plannedHours: Any? = null
            var workCWorkcenter: Any? = null
            var departmentID: Any? = null
            var assignedID: Any? = null
            var name: Any? = null
            // The locals are passed while still at their initial values; they are assigned only
            // later, inside the accept handler.
            GlobalScope.launch {
                eventTaskLaunch(
                    record,
                    tmpWork,
                    ok,
                    assignedID,
                    name,
                    projectID,
                    plannedHours,
                    workCWorkcenter,
                    departmentID
                )
            }
            val accept = ok.vis.acceptButton()
            val cancel = ok.vis.cancelButton()
            // Builds a list holding one new task map. A Boolean value in the record means the
            // field is absent and it is skipped. For relation fields only element 0 (the id) is
            // kept, so project_id [7, "Build"] becomes 7.
            accept.setOnClickListener {
                val newTask = listOf(object : HashMap<Any, Any>() {
                    init {
                        // The template's assigned_id is written under the user_id key.
                        assignedID = if (record["assigned_id"] is Boolean) null  else record["assigned_id"]
                        name = if (record["name"] is Boolean) null  else record["name"]
                        projectID = if (record["project_id"] is Boolean) null  else record["project_id"]
                        plannedHours = if (record["planned_hours"] is Boolean) null  else record["planned_hours"]
                        workCWorkcenter = if (record["assigned_workcenter_ids"] is Boolean) null  else record["assigned_workcenter_ids"]
                        departmentID = if (record["assigned_department_id"] is Boolean) null  else record["assigned_department_id"]
                        name?.let { put("name", it) }
                        projectID?.let { put("project_id", (it as Array<*>)[0]!!) }
                        plannedHours?.let { put("planned_hours", it) }
                        assignedID?.let { put("user_id", (it as Array<*>)[0]!!) }
                        workCWorkcenter?.let { put("workcenter_ids", it) }
                        departmentID?.let { put("department_id", (it as Array<*>)[0]!!) }
                    }
                })
                GlobalScope.launch {
                    ok.setExeKw("project.task", newTask)
                }
            }
            // Cancel only navigates back through clickBack, and nothing is created.
            cancel.setOnClickListener {
                ok.clickBack()
            }
        }
        return view
    }

    /**
     * Records the chosen state (loss tempID) for the workcenter, keeps it in adders as the state
     * chosen, and lists the workcenters again with their states from the server.
     */
    private suspend fun eventWorkStateLaunch(ok: MainActivity, workcenterID: Int, workc: LinearLayout,
                                             textView: TextViewStyled) {
        // Uses the fragment-wide tempID, which is the loss clicked last in eventWorkState.
        val vals = hashMapOf<Any, Any>("workcenter_id" to workcenterID, "loss_id" to tempID)
        // On a null result the method stops, so adders is not updated and the list is not rebuilt.
        ok.setExeKw("mrp.workcenter.productivity", listOf(vals)) ?: return
        adders[workcenterID] = adderr(textView.textOriginal, tempID)
        // Runs from the coroutine; taskTemp posts its own view changes with runOnUiThread.
        taskTemp()
    }

    suspend fun makeStat(view: View): View {
        val ok = activity as MainActivity
        val domain = listOf(listOf("id", "=", -1))
        val map = HashMap<Any, Any>()
        val workcenters = ok.getExeKw("mrp.workcenter","search_read",domain,map)
        return view
    }

}

// Fills the task form from the template record (the other values are still empty when passed)
// and shows it in place of the template list.
suspend fun eventTaskLaunch(record: HashMap<*, *>, tmpWork: Any?, ok: MainActivity, assignedID: Any?, name: Any?,
                            projectID: Any?, plannedHours: Any?, workCWorkcenter: Any?, departmentID: Any?) {
    // works starts as checkBool of tmpWork and is replaced only when the template names
    // workcenters.
    var works = ok.vis.checkBool(tmpWork)
    val ids = record["assigned_workcenter_ids"]
    // Only the name field is requested. A null result counts as empty and gives "", and two
    // workcenters named Cut and Weld give "Cut, Weld".
    if (ids is Array<*> && ids.isNotEmpty()) {
        val workcenters = ok.getExeKw("mrp.workcenter", "search_read", listOf(listOf("id", "=", ids)),
            hashMapOf("fields" to listOf("name"))) ?: arrayOf()
        works = workcenters.joinToString(", ") { "${(it as HashMap<*, *>)["name"]}" }
    }
    // Relation fields are shown through checkObject and plain fields through checkBool.
    ok.runOnUiThread {
        ok.vis.workCName().text = ok.vis.checkBool(record["name"])
        ok.vis.workCProject().text = ok.vis.checkObject(record["project_id"])
        ok.vis.workCTime().text = ok.vis.checkBool(record["planned_hours"])
        ok.vis.workCAssigned().text = ok.vis.checkObject(record["assigned_id"])
        ok.vis.workCWorkcenter().text = works
        ok.vis.workCServices().text = ok.vis.checkObject(record["assigned_department_id"])
        ok.vis.workCenterScrollTemp().visibility = View.GONE
        ok.vis.formWorkItem().visibility = View.VISIBLE
    }
}
