/*
 * Tests the task pads that the main screen builds for the logged-in user's open tasks. These cover
 * the ready toggle, the progress field, the stage list with the HTML description, and the running
 * clock. Every change is confirmed by reading project.task record 1 back through records until the
 * server holds the new value. The clock test drives time by idling Robolectric's main looper for a
 * set duration, so the seconds shown follow that duration exactly.
 */
package com.zero.ntxlmatiss

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.Widgets.taskPadView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TaskPadTest : AppTest() {
    /**
     * Every child of linearGroupTask is cast to taskPadView, so a child of another type would
     * throw.
     */
    private fun pads(activity: MainActivity) = activity.binding.linearGroupTask.children.map { it as taskPadView }.toList()
    /**
     * Reads one field of task 1, the task shown on the first pad.
     */
    private fun task(field: String) = records("project.task", listOf(listOf("id", "=", 1)), field)[0][field]

    @Test
    fun padsShowTheUsersOpenTasksOnceAfterReload() {
        val activity = login()
        val first = pads(activity)
        assertEquals(listOf("Assemble frames", "Paint panels"), first.map { it.findViewById<TextView>(R.id.descText).text.toString() })
        assertEquals("Factory", first[0].findViewById<TextView>(R.id.titleText).text)
        openMenu(activity)
        // Opening the menu rebuilds the pads. The wait ends when the first child is a new object,
        // compared by identity.
        waitUntil { activity.binding.linearGroupTask.getChildAt(0) !== first[0] }
        // Still two pads after the rebuild, so a reload replaces the pads and does not add to
        // them.
        assertEquals(2, activity.binding.linearGroupTask.childCount)
    }

    @Test
    fun readyProgressAndStageChangeTheTask() {
        val pad = pads(login())[0]
        // The ready button toggles kanban_state between "done" and "normal", and the pad's start
        // button shows "TASK READY" or "START" to match.
        pad.findViewById<View>(R.id.readyButton).performClick()
        waitUntil { task("kanban_state") == "done" }
        assertEquals("TASK READY", pad.findViewById<TextView>(R.id.timeOffAddNew).text)
        pad.findViewById<View>(R.id.readyButton).performClick()
        waitUntil { task("kanban_state") == "normal" }
        assertEquals("START", pad.findViewById<TextView>(R.id.timeOffAddNew).text)

        val progress = pad.findViewById<EditText>(R.id.progressTxT2)
        progress.setText("4x5")
        // The value is sent on the editor's Done action. The text "4x5" reaches the server as 45,
        // so the letter is dropped.
        progress.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { task("progress") == 45 }

        // Opening the task's panel loads its stages and description, both of which arrive later
        // and are waited for.
        pad.findViewById<View>(R.id.linearTaskButton).performClick()
        val states = pad.findViewById<LinearLayout>(R.id.LinTextState)
        waitUntil { states.childCount == 2 }
        val web = pad.findViewById<WebView>(R.id.WebHtml)
        waitUntil { web.visibility == View.VISIBLE }
        assertEquals("<p>Assemble 50% of the frames for order #SO0001.</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        fun names() = states.children.map { (it as TextViewStyled).textOriginal }.toList()
        assertEquals(listOf("New", "Done"), names())
        // Choosing the second stage, Done, moves the task to stage id 3 and sets progress to 100.
        // The choices offered then change to New and In Progress.
        states.getChildAt(1).performClick()
        waitUntil { (task("stage_id") as Array<*>)[0] == 3 && task("progress") == 100 }
        assertEquals(listOf("New", "In Progress"), names())
        assertEquals("100", pad.findViewById<EditText>(R.id.progressTxT2).text.toString())
    }

    @Test
    fun startRunsTheClockAndPauseStopsIt() {
        val pad = pads(login())[0]
        val clock = pad.findViewById<TextView>(R.id.timeText)
        // The pad starts from the 30 seconds already logged on the task.
        assertEquals("00:00:30", clock.text)
        pad.findViewById<View>(R.id.timeOffAddNew).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:00:33", clock.text)
        val marker = pad.findViewById<View>(R.id.ImageTimePcnt)
        assertEquals(View.VISIBLE, marker.visibility)
        // The marker's horizontal bias is the elapsed seconds over 150, so 33 seconds gives about
        // 0.22.
        assertEquals(33 / 150f, (marker.layoutParams as ConstraintLayout.LayoutParams).horizontalBias, 0.001f)
        pad.findViewById<View>(R.id.timeOffAddNew).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the second tap the clock stays at 33 while the looper runs on for two more
        // seconds.
        assertEquals("00:00:33", clock.text)
        assertEquals(33.0, pad.currentTime, 0.0)
    }
}
