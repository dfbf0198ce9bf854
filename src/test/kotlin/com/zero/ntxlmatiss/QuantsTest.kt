/*
 * Checks the stock quant table, which finds quants by box name, product name or barcode, and the
 * location and product forms reached from a row. Tests open the screen from the menu and type into
 * the shared search field. They wait on the row count of the quantity column, because the rows are
 * filled in after the search returns. One test calls StockSearch directly on the open QuanityStock
 * fragment to search by product id. Expected quantities come from records, and the navigation test
 * walks Back twice to check that the earlier results survive.
 */
package com.zero.ntxlmatiss

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zero.ntxlmatiss.Navigation.QuanityStock
import com.zero.ntxlmatiss.Navigation.StockSearch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class QuantsTest : AppTest() {

    private fun openQuants(): MainActivity {
        val activity = login()
        openMenu(activity)
        activity.binding.stockQuantsProductsNav.performClick()
        // The table form is looked up by id, because it is absent until the screen's fragment is
        // inflated.
        waitUntil { activity.findViewById<View>(R.id.formQuanTable) != null }
        assertEquals(View.VISIBLE, activity.binding.searchLinear.visibility)
        return activity
    }

    private fun cells(activity: MainActivity, id: Int) = activity.findViewById<LinearLayout>(id).let { col ->
        (0 until col.childCount).map { col.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
    }

    /**
     * The search is done once the quantity column holds exactly rows rows. A wrong count makes
     * waitUntil keep waiting.
     */
    private fun search(activity: MainActivity, text: String, rows: Int) {
        activity.binding.searchTxT.setText(text)
        waitUntil { cells(activity, R.id.quanfLay).size == rows }
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun boxNameListsItsQuants() {
        val activity = openQuants()
        assertEquals("Box Name, Product Name", activity.binding.searchMain.hint.toString())
        search(activity, "B12", 1)
        val quant = records("stock.quant", listOf(listOf("storage_box_id", "=", "B12")), "quantity")[0]
        // Rows name a variant as "[code] name (variant)", and the location column joins the
        // location and the box with " | ".
        assertEquals(listOf("[W-1-R] Widget (Red)"), cells(activity, R.id.refLay))
        assertEquals(listOf("WH/Stock | B12"), cells(activity, R.id.locLay))
        // The quantity is shown without decimals, as in the product screen.
        assertEquals(listOf((quant["quantity"] as Double).toInt().toString()), cells(activity, R.id.quanfLay))
    }

    @Test
    fun productBarcodeReplacesTheRowsWithItsQuants() {
        val activity = openQuants()
        // Two rows are listed first, so the barcode search after it must replace them and not add
        // to them.
        search(activity, "B1", 2)
        search(activity, "4006381333955", 1)
        assertEquals(listOf("[W-1-B] Widget (Blue)"), cells(activity, R.id.refLay))
        assertEquals(listOf("WH/Stock/Shelf 2 | B13"), cells(activity, R.id.locLay))
        assertEquals(listOf("4"), cells(activity, R.id.quanfLay))
    }

    @Test
    fun rowOpensItsLocationThenBackShowsItsProductThenTheTable() {
        val activity = openQuants()
        search(activity, "B12", 1)
        // A tap on the location cell of the row opens that quant's location form; its product name
        // is Widget.
        activity.findViewById<LinearLayout>(R.id.locLay).getChildAt(0).performClick()
        waitUntil { text(activity, R.id.itemName) == "Widget" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formQuanLoc).visibility)
        // The search strip is hidden while a form is open and comes back with the table.
        assertEquals(View.GONE, activity.binding.searchLinear.visibility)
        assertEquals("WH/Stock", text(activity, R.id.itemLocationName))
        assertEquals("Box: B12", text(activity, R.id.itemBoxLoc))
        assertEquals("WH-STOCK", text(activity, R.id.itemLocation))
        activity.binding.BackButton.performClick()
        // The first Back leads to the row's product form, not straight to the table.
        waitUntil { activity.findViewById<View>(R.id.formQuanItem).visibility == View.VISIBLE }
        assertEquals("# W-1-R", text(activity, R.id.itemInternalRef))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.formQuanLoc).visibility)
        activity.binding.BackButton.performClick()
        waitUntil { activity.findViewById<View>(R.id.formQuanTable).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.searchLinear.visibility)
        // The table still holds the single row of the earlier search, so going back does not
        // search again.
        assertEquals(1, cells(activity, R.id.refLay).size)
    }

    @Test
    fun aProductIdSearchShowsEachRowWithItsProductsImage() {
        // Adds a second quant of product 1 at location 9 with quantity 2.0, so product 1 has two
        // rows.
        erp("stock.quant", "create", mapOf("product_id" to 1, "location_id" to 9, "quantity" to 2.0))
        val activity = openQuants()
        // single() fails unless exactly one QuanityStock fragment is attached, so the search
        // targets the visible table.
        val frag = activity.supportFragmentManager.fragments.single { it is QuanityStock } as QuanityStock
        // runBlocking lets the test call run() on the test thread and wait for it. The search uses
        // the field product_id with the value 1.
        runBlocking { StockSearch(listOf("product_id"), 1, activity, frag).run() }
        waitUntil { cells(activity, R.id.quanfLay).size == 2 }
        // The existing quant of 3 is listed before the new one of 2.
        assertEquals(listOf("3", "2"), cells(activity, R.id.quanfLay))
        // Each row gets its own product image in refImage, here two.
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.refImage).childCount)
    }
}
