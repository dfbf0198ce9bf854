/*
 * Drives the inventory screens of MainActivity by clicking views, and checks what they show
 * against records read back from the server. Each test logs in, opens the menu, taps the inventory
 * entry and then one row of its list through openInventory. Because the screens fill
 * asynchronously, each test polls with waitUntil before it asserts. The helpers read a column's
 * texts, one inventory's state and a view by id. The tests cover the list and its lines, writing a
 * counted quantity, and moving an inventory through its states with the three validate buttons.
 */
package com.zero.ntxlmatiss

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import org.junit.Assert.assertEquals
import org.junit.Test

class InventoryTest : AppTest() {

    /**
     * Returns each child's textOriginal in child order; any child that is not a TextViewStyled
     * makes the cast throw.
     */
    private fun cells(activity: MainActivity, id: Int) = activity.findViewById<LinearLayout>(id)
        .let { col -> (0 until col.childCount).map { (col.getChildAt(it) as TextViewStyled).textOriginal } }

    /**
     * single() throws unless exactly one stock.inventory has this id, so a missing id fails here
     * rather than in a later assertion.
     */
    private fun state(id: Int) = records("stock.inventory", listOf(listOf("id", "=", id)), "state").single()["state"]

    private fun button(activity: MainActivity, id: Int) = activity.findViewById<View>(id)

    /** Opens the Inventory entry and row [row] of its list; waits for [lines] line rows. */
    private fun openInventory(row: Int, lines: Int): MainActivity {
        val activity = login()
        openMenu(activity)
        activity.binding.stockInventoryNav.performClick()
        // The ?. turns a layout that is not inflated yet into null, which keeps the wait going;
        // the list is expected to hold two inventories before a row is clicked.
        waitUntil { activity.findViewById<LinearLayout>(R.id.goodsInventoryLayout)?.childCount == 2 }
        activity.findViewById<LinearLayout>(R.id.goodsInventoryLayout).getChildAt(row).performClick()
        // The wait needs both the visible line screen and the exact line count, so a screen shown
        // before its lines arrive does not end it; with lines = 0 it ends as soon as the screen
        // shows.
        waitUntil { activity.findViewById<View>(R.id.scrInvProduct).visibility == View.VISIBLE &&
            activity.findViewById<LinearLayout>(R.id.invProducts).childCount == lines }
        return activity
    }

    @Test
    fun listShowsTheInventoriesAndOpensOneWithItsLines() {
        val activity = openInventory(0, 2)
        // The id != -1 filter matches every inventory, so the list is compared with all records in
        // the order the server returns them.
        val inventories = records("stock.inventory", listOf(listOf("id", "!=", -1)), "name", "lines_count")
        assertEquals(inventories.map { it["name"] }, cells(activity, R.id.goodsInventoryLayout))
        // lines_count is compared in its toString form, so a count of 2 must show as "2".
        assertEquals(inventories.map { it["lines_count"].toString() }, cells(activity, R.id.goodsLinesLayout))
        assertEquals("INV/2024/001", activity.findViewById<TextView>(R.id.invNameProduct).text.toString())
        assertEquals(listOf("[W-1-R] Widget (Red)", "[B-1] Bolt"), cells(activity, R.id.invProducts))
        assertEquals(listOf("WH/Stock", "WH/Stock"), cells(activity, R.id.invLocation))
        assertEquals(listOf("3", "4"), cells(activity, R.id.invTheorQyt))
        // For the first inventory only invValidateBtn3 is shown and invValidateBtn is hidden.
        assertEquals(View.VISIBLE, button(activity, R.id.invValidateBtn3).visibility)
        assertEquals(View.GONE, button(activity, R.id.invValidateBtn).visibility)
    }

    @Test
    fun aCountedQuantityIsWrittenToItsLine() {
        val activity = openInventory(0, 2)
        // Row 1 is the second line; after 2 is entered and validated, line id 2 holds 2.0, and its
        // cell changes from "4" to "2" while the first stays "3".
        activity.findViewById<LinearLayout>(R.id.invProducts).getChildAt(1).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrInvAddVal).visibility)
        activity.findViewById<EditText>(R.id.InvEdUseQuan).setText("2")
        activity.findViewById<View>(R.id.InvValidateBtn).performClick()
        waitUntil { activity.findViewById<View>(R.id.scrInvProduct).visibility == View.VISIBLE }
        assertEquals(2.0, records("stock.inventory.line", listOf(listOf("id", "=", 2)), "theoretical_qty").single()["theoretical_qty"])
        assertEquals(listOf("3", "2"), cells(activity, R.id.invTheorQyt))
    }

    @Test
    fun startValidateAndCancelChangeTheState() {
        // Row 1 is an inventory with no lines yet, so openInventory waits only for the screen to
        // show.
        val activity = openInventory(1, 0)
        button(activity, R.id.invValidateBtn).performClick()
        // Starting puts inventory 2 into confirm and brings in its one line.
        waitUntil { state(2) == "confirm" && activity.findViewById<LinearLayout>(R.id.invProducts).childCount == 1 }
        waitUntil { button(activity, R.id.invValidateBtn3).visibility == View.VISIBLE }
        assertEquals(listOf("[W-1-B] Widget (Blue)"), cells(activity, R.id.invProducts))
        // The order is invValidateBtn2 back to draft, invValidateBtn to confirm again, then
        // invValidateBtn3 to done; each wait checks both the server state and the button, because
        // the two updates can land separately.
        button(activity, R.id.invValidateBtn2).performClick()
        waitUntil { state(2) == "draft" && button(activity, R.id.invValidateBtn).visibility == View.VISIBLE }
        button(activity, R.id.invValidateBtn).performClick()
        waitUntil { state(2) == "confirm" && button(activity, R.id.invValidateBtn3).visibility == View.VISIBLE }
        button(activity, R.id.invValidateBtn3).performClick()
        waitUntil { state(2) == "done" && button(activity, R.id.invValidateBtn3).visibility == View.GONE }
        // Once the inventory is done, neither action button is shown.
        assertEquals(View.GONE, button(activity, R.id.invValidateBtn).visibility)
    }
}
