/*
 * Tests the picking screens: listing the open pickings of each operation kind, opening a picking
 * with its moves and camera button, showing a product's variants and stock, and validating with
 * full or short quantities. openPicking goes through the menu to the single picking of receipts or
 * deliveries and waits for its move rows. enterDone sets a move's done quantity through the
 * product form and returns to the picking. Expected lists come from the server through records,
 * and the validation tests read back picking states, backorders and quantity_done.
 */
package com.zero.ntxlmatiss

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zero.ntxlmatiss.Navigation.recieveGoods
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.model.MatissExceptons
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PickingsTest : AppTest() {

    /**
     * Returns each child's textOriginal in child order; any child that is not a TextViewStyled
     * makes the cast throw.
     */
    private fun cells(activity: MainActivity, id: Int) = activity.findViewById<LinearLayout>(id)
        .let { col -> (0 until col.childCount).map { (col.getChildAt(it) as TextViewStyled).textOriginal } }

    /** The stand-in's open pickings of the Main Warehouse, of one operation type or of all. */
    private fun openPickings(type: String?): List<Any?> {
        // The domain holds the warehouse 1 filter and, only when type is non-null, a name filter,
        // so null means every operation type of that warehouse.
        val types = records("stock.picking.type", listOfNotNull(listOf("warehouse_id", "=", 1),
            type?.let { listOf("name", "=", it) }), "id").map { it["id"] }
        // Keeps the pickings of those types that are neither done nor cancelled, and returns their
        // names in the order the server gives them.
        return records("stock.picking", listOf(listOf("picking_type_id", "in", types),
            listOf("state", "not in", listOf("done", "cancel"))), "name").map { it["name"] }
    }

    /** Opens the Receipts or Delivery Orders entry, then its one picking, and waits for its [moves] rows. */
    private fun openPicking(delivery: Boolean, moves: Int): MainActivity {
        val activity = login()
        openMenu(activity)
        (if (delivery) activity.binding.sendGoodsNav else activity.binding.recieveGoodsNav).performClick()
        // The chosen list must hold exactly one picking before it is opened.
        waitUntil { activity.findViewById<LinearLayout>(R.id.referenceLayout)?.childCount == 1 }
        val cell = activity.findViewById<LinearLayout>(R.id.referenceLayout).getChildAt(0)
        // The click is repeated inside the wait, because a click that lands before the row is
        // ready does nothing; the loop ends once the form is visible.
        waitUntil { cell.performClick(); activity.findViewById<View>(R.id.formRecieveItem).visibility == View.VISIBLE }
        waitUntil { activity.findViewById<LinearLayout>(R.id.goodsInventoryLayout).childCount == moves }
        return activity
    }

    /** Taps the done cell of a move row, enters [qty] and goes back to the picking. */
    private fun enterDone(activity: MainActivity, row: Int, qty: String) {
        // The cell in goodsDateLayout at this row is the one that opens the quantity form for that
        // move.
        activity.findViewById<LinearLayout>(R.id.goodsDateLayout).getChildAt(row).performClick()
        waitUntil { activity.findViewById<View>(R.id.FormRecieveProduct).visibility == View.VISIBLE }
        // onEditorAction with IME_ACTION_DONE takes the same path as the keyboard's done key,
        // which is where the typed quantity is applied.
        activity.findViewById<EditText>(R.id.InvEdUseQuan).apply { setText(qty); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        activity.binding.BackButton.performClick()
        waitUntil { activity.findViewById<View>(R.id.formRecieveItem).visibility == View.VISIBLE }
    }

    @Test
    fun eachKindListsItsOpenPickings() {
        val activity = login()
        openMenu(activity)
        val mat = MatissExceptons()
        with(activity.binding) {
            // Each pair is a menu entry and its operation type name; stockPickNav pairs with null,
            // so its expected list is every open picking of the warehouse.
            for ((entry, type) in listOf(recieveGoodsNav to mat.recieveArg, sendGoodsNav to mat.sendGoodsArg,
                    InternalLay to mat.internalArg, stockPickNav to null, manufactLay to mat.manuFacturingArg)) {
                val expected = openPickings(type)
                entry.performClick()
                // The wait needs the exact expected count, so a list that is still filling does
                // not end it.
                waitUntil { activity.findViewById<LinearLayout>(R.id.referenceLayout)?.childCount == expected.size }
                assertEquals(expected, cells(activity, R.id.referenceLayout))
                assertEquals(expected.size, activity.findViewById<LinearLayout>(R.id.statusLayout).childCount)
                // Only the receipts entry checks the tracking, partner and item cells of its first
                // row.
                if (type == mat.recieveArg) assertEquals(listOf("TRK-1001", "Vendor Ltd", "15"),
                    listOf(R.id.refTrackingLayout, R.id.itemsNameLayout, R.id.itemsLayout).map { cells(activity, it)[0] })
                // Going back to the menu before the next entry keeps the layouts of one list from
                // being read for another.
                BackButton.performClick()
                waitUntil { mainTaskpadNavigation.visibility == View.VISIBLE }
            }
        }
    }

    @Test
    fun openingAPickingShowsItsMovesAndItsPhotoButton() {
        val activity = openPicking(false, 2)
        val moves = records("stock.move", listOf(listOf("picking_id", "=", 1)), "name", "product_uom_qty")
        assertEquals(moves.map { it["name"] }, cells(activity, R.id.goodsInventoryLayout))
        // product_uom_qty is a Double such as 15.0, and toInt drops the fraction so it shows as
        // "15".
        assertEquals(moves.map { (it["product_uom_qty"] as Double).toInt().toString() }, cells(activity, R.id.goodsLinesLayout))
        assertEquals("WH/IN/00001", activity.findViewById<TextView>(R.id.itemName).text.toString())
        assertEquals("Assigned", activity.findViewById<TextView>(R.id.itemStatus).text.toString())
        activity.findViewById<View>(R.id.recCameraBtn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        // The camera intent carries the picking's model and its id 1, so the photos are attached
        // to this picking.
        assertEquals("stock.picking", intent.getStringExtra("Model"))
        assertEquals(1, intent.getIntExtra("resID", -1))
    }

    @Test
    fun aMovesProductOpensWithItsVariantsAndStock() {
        val activity = openPicking(false, 2)
        activity.findViewById<LinearLayout>(R.id.goodsInventoryLayout).getChildAt(0).performClick()
        waitUntil { activity.findViewById<LinearLayout>(R.id.FormRecieveProductrefLay).childCount == 2 }
        waitUntil { activity.findViewById<LinearLayout>(R.id.FormRecieveProductformLocQTY).childCount == 2 }
        assertEquals("Widget", activity.findViewById<TextView>(R.id.FormRecieveProductitemName).text.toString())
        assertEquals(listOf("W-1-R", "W-1-B"), cells(activity, R.id.FormRecieveProductrefLay))
        // Each variant's location and box are joined with " | ".
        assertEquals(listOf("WH/Stock | B12", "WH/Stock/Shelf 2 | B13"), cells(activity, R.id.FormRecieveProductformLocBox))
        // where the picking's two products (Widget Red, Bolt) are
        assertEquals(listOf("3", "4"), cells(activity, R.id.formRecieveQTY))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formRecieveLoc).visibility)
    }

    @Test
    fun validatingFullQuantitiesMarksThePickingDone() {
        val activity = openPicking(true, 1)
        enterDone(activity, 0, "9")
        // Entering 9 shows "2", and move 3 then ends with quantity_done 2.0, so the done value
        // stays 2 rather than 9.
        assertEquals("2", cells(activity, R.id.goodsLinesLayout)[0])
        activity.findViewById<View>(R.id.recValidateBtn).performClick()
        waitUntil { records("stock.picking", listOf(listOf("id", "=", 2)), "state").single()["state"] == "done" }
        assertEquals(2.0, records("stock.move", listOf(listOf("id", "=", 3)), "quantity_done").single()["quantity_done"])
    }

    @Test
    fun aShortQuantityWithCreateBackorderLeavesABackorder() {
        val activity = openPicking(false, 2)
        // A done quantity of 3 on the first move is short of its demand, which makes validation
        // ask about a backorder.
        enterDone(activity, 0, "3")
        activity.findViewById<View>(R.id.recValidateBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("SHOULD I CREATE BACKORDER", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive answer creates a new picking with backorder_id 1 in the assigned state,
        // while picking 1 becomes done with 3.0 done on move 1.
        waitUntil { records("stock.picking", listOf(listOf("backorder_id", "=", 1)), "state").size == 1 }
        assertEquals("done", records("stock.picking", listOf(listOf("id", "=", 1)), "state").single()["state"])
        assertEquals("assigned", records("stock.picking", listOf(listOf("backorder_id", "=", 1)), "state").single()["state"])
        assertEquals(3.0, records("stock.move", listOf(listOf("id", "=", 1)), "quantity_done").single()["quantity_done"])
    }

    @Test
    fun aShortQuantityWithDontCreateDropsTheRest() {
        val activity = openPicking(false, 2)
        enterDone(activity, 0, "3")
        activity.findViewById<View>(R.id.recValidateBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { records("stock.picking", listOf(listOf("id", "=", 1)), "state").single()["state"] == "done" }
        assertEquals(listOf<Any>(), records("stock.picking", listOf(listOf("backorder_id", "=", 1)), "state"))
    }

    @Test
    fun aPickingOpensDirectlyByItsId() {
        val activity = login()
        // The warehouse preference is stored before the screen is opened by newInstance with
        // picking id 1, which skips the list.
        activity.getPreferences(0).edit().putString("warehouse", "Main Warehouse").commit()
        activity.openScreen(recieveGoods.newInstance(MatissExceptons().recieveArg, 1), MatissExceptons().recieveGoodsNav)
        waitUntil { activity.findViewById<TextView>(R.id.itemName)?.text.toString() == "WH/IN/00001" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formRecieveItem).visibility)
        waitUntil { activity.findViewById<LinearLayout>(R.id.goodsInventoryLayout).childCount == 2 }
    }
}
