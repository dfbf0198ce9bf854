/*
 * Covers the workcenter screens reached from the side menu. One lists the employee's workcenters
 * and records a new state for one of them. The other builds a task from a workcenter's template.
 * Lists are containers of TextViewStyled rows: tests tap rows by position or by their original
 * text and read the inner textView for what is displayed. Results are checked on the server
 * through records, where many-to-one fields arrive as arrays whose first element is the id.
 */
package com.zero.ntxlmatiss

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.Widgets.taskPadView
import org.junit.Assert.assertEquals
import org.junit.Test

class WorkcentersTest : AppTest() {

    /**
     * Both menu entries lead to the same WorkCenterChoice list, so the wait for two rows serves
     * either one.
     */
    private fun open(activity: MainActivity, entry: View) {
        openMenu(activity)
        entry.performClick()
        waitUntil { rows(activity, R.id.WorkCenterChoice).size == 2 }
    }

    /**
     * Returns an empty list while the container is not in the layout, so waits on its size can run
     * before it exists.
     */
    private fun rows(activity: MainActivity, id: Int): List<TextViewStyled> =
        activity.findViewById<LinearLayout>(id)?.let { col -> (0 until col.childCount).map { col.getChildAt(it) as TextViewStyled } } ?: listOf()

    /**
     * textView holds what is shown, which can differ from textOriginal, the text the state rows
     * are matched on.
     */
    private fun texts(activity: MainActivity, id: Int) = rows(activity, id).map { it.textView.text.toString() }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsTheEmployeesWorkcentersWithTheirState() {
        val activity = login()
        open(activity, activity.binding.workcenter)
        // A workcenter with a current state shows it on an indented second line; Paint shows none.
        assertEquals(listOf("Assembly\n   Productive", "Paint"), texts(activity, R.id.WorkCenterChoice))
    }

    @Test
    fun choosingAStateRecordsItAndTheRowShowsIt() {
        val activity = login()
        open(activity, activity.binding.workcenter)
        rows(activity, R.id.WorkCenterChoice)[0].performClick()
        waitUntil { rows(activity, R.id.workCenterState).size == 2 }
        assertEquals("Productive", text(activity, R.id.CurrentState))
        rows(activity, R.id.workCenterState).first { it.textOriginal == "Maintenance" }.performClick()
        // Picking a state only shows it in the form; nothing is recorded until Accept.
        assertEquals("Maintenance", text(activity, R.id.workcenterTaskStateSw))
        activity.findViewById<View>(R.id.acceptButton2).performClick()
        // The row text changes once the new state has been recorded, so the test waits for it
        // before reading the server.
        waitUntil { texts(activity, R.id.WorkCenterChoice).firstOrNull() == "Assembly\n   Maintenance" }
        // single() checks that Accept created exactly one productivity record.
        val made = records("mrp.workcenter.productivity", listOf(), "workcenter_id", "loss_id").single()
        // The record links workcenter 1 with loss 2, the Maintenance state, as the first element
        // of each pair.
        assertEquals(listOf(1, 2), listOf(made["workcenter_id"], made["loss_id"]).map { (it as Array<*>)[0] })
        // After Accept the workcenter list is shown again.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.workcenterScrollChoice).visibility)
    }

    @Test
    fun aSecondWorkcenterShowsItsOwnState() {
        val activity = login()
        open(activity, activity.binding.workcenter)
        rows(activity, R.id.WorkCenterChoice)[0].performClick()
        waitUntil { rows(activity, R.id.workCenterState).size == 2 }
        activity.binding.BackButton.performClick()
        waitUntil { activity.findViewById<View>(R.id.workcenterScrollChoice).visibility == View.VISIBLE }
        rows(activity, R.id.WorkCenterChoice)[1].performClick()
        waitUntil { rows(activity, R.id.workCenterState).isNotEmpty() }
        // The second workcenter's state list is loaded afresh and offers three states, so the list
        // is not kept from the first.
        assertEquals(listOf("Productive", "Maintenance", "Material Availability"), rows(activity, R.id.workCenterState).map { it.textOriginal })
    }

    @Test
    fun templateFillsTheTaskFormAndAcceptCreatesTheTask() {
        val activity = login()
        open(activity, activity.binding.giveTask)
        rows(activity, R.id.WorkCenterChoice)[0].performClick()
        waitUntil { rows(activity, R.id.wcTaskName).size == 2 }
        rows(activity, R.id.wcTaskName)[0].performClick()
        // A template fills the task form. The wait ends when the workcenter field shows Assembly,
        // and the other fields are read after that.
        waitUntil { text(activity, R.id.workCWorkcenter) == "Assembly" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formProductSto222ck).visibility)
        assertEquals(listOf("Setup machine", "Factory", "2.0", "Administrator", "Production"),
            listOf(R.id.workCName, R.id.workCProject, R.id.workCTime, R.id.workCAssigned, R.id.workCServices).map { text(activity, it) })
        activity.findViewById<View>(R.id.AcceptButton).performClick()
        waitUntil { records("project.task", listOf(listOf("name", "=", "Setup machine"))).isNotEmpty() }
        val task = records("project.task", listOf(listOf("name", "=", "Setup machine")),
            "project_id", "user_id", "department_id", "planned_hours", "workcenter_ids").single()
        // Project 1, user 2 and department 1 are read as the id element of each many-to-one pair.
        assertEquals(listOf(1, 2, 1), listOf(task["project_id"], task["user_id"], task["department_id"]).map { (it as Array<*>)[0] })
        assertEquals(2.0, task["planned_hours"])
        assertEquals(listOf(1), (task["workcenter_ids"] as Array<*>).toList())
        // Each Back is followed by a waitUntil call before the next tap.
        repeat(3) { activity.binding.BackButton.performClick(); waitUntil { true } }
        waitUntil {
            val pads = activity.binding.linearGroupTask.let { l -> (0 until l.childCount).map { l.getChildAt(it) as taskPadView } }
            // The new task must appear among the main screen's pads once the task navigation is
            // visible again.
            activity.binding.mainTaskpadNavigation.visibility == View.VISIBLE && pads.any { it.taskLoc.task == "Setup machine" }
        }
    }
}
