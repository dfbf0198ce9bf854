/*
 * Exercises the time-off screen: the user's list of requests, a new request sent with a chosen
 * type, a request refused by the server, and cancelling a request. After each action the app shows
 * a message with a title and a Back button. The helper confirm taps that button and then waits for
 * the list to be rebuilt, so each step depends on the one before. The list's columns are compared
 * with hr.leave records read through records, sorted to match the screen.
 */
package com.zero.ntxlmatiss

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class TimeOffTest : AppTest() {

    /**
     * Both buttons are tapped in turn to reach the screen. The safe call lets the wait run before
     * the list's column exists.
     */
    private fun openTimeOff(rows: Int): MainActivity {
        val activity = login()
        activity.binding.materialButton.performClick()
        activity.binding.TimeOffLayout.performClick()
        waitUntil { activity.findViewById<LinearLayout>(R.id.scrTimeOffMFrom)?.childCount == rows }
        return activity
    }

    /**
     * Each child of the column must be a TextView itself; another view type would throw.
     */
    private fun column(activity: MainActivity, id: Int) =
        activity.findViewById<LinearLayout>(id).let { col -> (0 until col.childCount).map { (col.getChildAt(it) as TextView).text.toString() } }

    /** Taps the confirmation's Back and waits for the list built again with rows rows. */
    private fun confirm(activity: MainActivity, title: String, rows: Int) {
        // Waiting for the title first makes sure the expected message is shown, not one from an
        // earlier step.
        waitUntil { activity.findViewById<TextView>(R.id.fullMsgTitle)?.text == title }
        activity.findViewById<View>(R.id.fullMsgButton).performClick()
        waitUntil { activity.findViewById<LinearLayout>(R.id.scrTimeOffMFrom)?.childCount == rows }
    }

    @Test
    fun listShowsTheUsersRequests() {
        val activity = openTimeOff(2)
        val leaves = records("hr.leave", listOf(listOf("employee_id", "=", 1)), "date_from", "date_to", "state")
            .sortedByDescending { it["date_from"] as String }
        assertEquals(leaves.map { it["date_from"] }, column(activity, R.id.scrTimeOffMFrom))
        assertEquals(leaves.map { it["date_to"] }, column(activity, R.id.scrTimeOffMTo))
        // The third column shows each request's name, not a server field that the test reads.
        assertEquals(listOf("Summer holiday", "Doctor visit"), column(activity, R.id.scrTimeOffMHr))
        assertEquals(leaves.map { it["state"] }, column(activity, R.id.scrTimeOffMStatus))
    }

    @Test
    fun newRequestReachesTheServerAndTheList() {
        val activity = openTimeOff(2)
        // The task pad's cards hold the same id, so the button is looked up in the list.
        val newRequest = activity.findViewById<View>(R.id.scrTimeOffM).findViewById<View>(R.id.timeOffAddNew)
        // The click handler is attached after the list loads, so tapping earlier would do nothing.
        waitUntil { newRequest.hasOnClickListeners() }
        newRequest.performClick()
        val chooser = activity.findViewById<View>(R.id.LinOpenDialog)
        // The type chooser gets its handler once the leave types have arrived, which is also when
        // the dialog has items to list.
        waitUntil { chooser.hasOnClickListeners() }
        activity.findViewById<TextInputLayout>(R.id.timeOffTName).editText!!.setText("Dentist")
        activity.findViewById<TextView>(R.id.timeOffTFrom).text = "2024-09-02"
        activity.findViewById<TextView>(R.id.timeOffTFromTime).text = "09:00:00"
        activity.findViewById<TextView>(R.id.timeOffTTo).text = "2024-09-02"
        activity.findViewById<TextView>(R.id.timeOffTToTime).text = "12:00:00"
        chooser.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The item is found by its label, so the test does not depend on the order the types come
        // in.
        val sick = (0 until dialog.listView.count).first { dialog.listView.getItemAtPosition(it) == "Sick Time Off" }
        dialog.listView.performItemClick(null, sick, sick.toLong())
        assertEquals("Sick Time Off", activity.findViewById<TextView>(R.id.timeOffTType).text.toString())
        activity.findViewById<View>(R.id.startButton2).performClick()
        // The new request brings the list from two rows to three.
        confirm(activity, "Request", 3)
        val leave = records("hr.leave", listOf(listOf("name", "=", "Dentist")), "holiday_status_id", "date_from", "date_to", "state").single()
        // holiday_status_id comes back as a pair of id and name, here 2 and "Sick Time Off".
        assertEquals(listOf(2, "Sick Time Off"), (leave["holiday_status_id"] as Array<*>).toList())
        // The date and time fields are joined with a space into one value.
        assertEquals("2024-09-02 09:00:00", leave["date_from"])
        assertEquals("2024-09-02 12:00:00", leave["date_to"])
        // The new request is listed first, since it has the latest start.
        assertEquals("2024-09-02 09:00:00", column(activity, R.id.scrTimeOffMFrom)[0])
        assertEquals("Dentist", column(activity, R.id.scrTimeOffMHr)[0])
    }

    @Test
    fun requestWithoutTypeShowsTheServersAnswer() {
        val activity = openTimeOff(2)
        val newRequest = activity.findViewById<View>(R.id.scrTimeOffM).findViewById<View>(R.id.timeOffAddNew)
        waitUntil { newRequest.hasOnClickListeners() }
        newRequest.performClick()
        activity.findViewById<TextInputLayout>(R.id.timeOffTName).editText!!.setText("Dentist")
        activity.findViewById<TextView>(R.id.timeOffTFrom).text = "2024-09-02"
        activity.findViewById<TextView>(R.id.timeOffTFromTime).text = "09:00:00"
        activity.findViewById<TextView>(R.id.timeOffTTo).text = "2024-09-02"
        activity.findViewById<TextView>(R.id.timeOffTToTime).text = "12:00:00"
        activity.findViewById<View>(R.id.startButton2).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.fullMsgTitle)?.text == "Request" }
        // With no type chosen, the server refuses the request and its error text is shown as the
        // message body.
        assertEquals("The following fields are invalid: holiday_status_id", activity.findViewById<TextView>(R.id.fullMsgText).text.toString())
        // The empty domain counts all hr.leave records. Still two means nothing was created.
        assertEquals(2, records("hr.leave", listOf()).size)
    }

    @Test
    fun cancellingARequestChangesItsState() {
        val activity = openTimeOff(2)
        // Tapping a row's start date opens that request in the form with its fields filled in.
        activity.findViewById<LinearLayout>(R.id.scrTimeOffMFrom).getChildAt(0).performClick()
        assertEquals("Summer holiday", activity.findViewById<TextInputLayout>(R.id.timeOffTName).editText!!.text.toString())
        var cancel: View? = null
        // The cancel button is found by its tag inside scrTimeOffTempCr and appears later, so the
        // wait keeps the last lookup in cancel.
        waitUntil { activity.findViewById<View>(R.id.scrTimeOffTempCr).findViewWithTag<View>("timeOffTCancel").also { cancel = it } != null }
        cancel!!.performClick()
        // Cancelling keeps the row, so the rebuilt list still has two.
        confirm(activity, "Cancel", 2)
        assertEquals("cancel", records("hr.leave", listOf(listOf("id", "=", 1)), "state").single()["state"])
        assertEquals("cancel", column(activity, R.id.scrTimeOffMStatus)[0])
    }
}
