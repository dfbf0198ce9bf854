package com.zero.ntxlmatiss

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zero.ntxlmatiss.Navigation.locationFrag
import com.zero.ntxlmatiss.Widgets.TextViewStyled
import com.zero.ntxlmatiss.model.MatissExceptons
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationsTest : AppTest() {

    private fun openLocations(): MainActivity {
        val activity = login()
        openMenu(activity)
        activity.binding.stockLocationsNav.performClick()
        waitUntil { rows(activity, R.id.locLayMain).size == 2 && rows(activity, R.id.locLay2Name).size == 2 }
        return activity
    }

    private fun rows(activity: MainActivity, id: Int): List<String> =
        activity.findViewById<LinearLayout>(id)?.let { col -> (0 until col.childCount).map { text(col.getChildAt(it)) } } ?: listOf()

    private fun text(v: View) = if (v is TextViewStyled) v.textOriginal else v.findViewById<TextView>(R.id.textView).text.toString()

    private fun tap(activity: MainActivity, id: Int, text: String) {
        val col = activity.findViewById<LinearLayout>(id)
        (0 until col.childCount).map { col.getChildAt(it) }.first { text(it) == text }.performClick()
    }

    @Test
    fun listShowsInternalLocationsAndBoxes() {
        val activity = openLocations()
        val locs = records("stock.location", listOf(listOf("usage", "=", "internal")), "display_name", "quant_ids")
        assertEquals(locs.map { it["display_name"] }, rows(activity, R.id.locLayMain))
        assertEquals(locs.map { (it["quant_ids"] as Array<*>).size.toString() }, rows(activity, R.id.locLayCount))
        assertEquals(listOf("B12", "B13"), rows(activity, R.id.locLay2Name))
        assertEquals(listOf("1", "1"), rows(activity, R.id.locLay2Count))
    }

    @Test
    fun searchNarrowsLocationsAndBoxes() {
        val activity = openLocations()
        val frag = activity.supportFragmentManager.findFragmentByTag(MatissExceptons().tagLocationNav) as locationFrag
        GlobalScope.launch { frag.locationsGet("shelf") }
        waitUntil { rows(activity, R.id.locLayMain) == listOf("WH/Stock/Shelf 2") && rows(activity, R.id.locLay2Name).isEmpty() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.locationFormBox).visibility)
        GlobalScope.launch { frag.locationsGet("b13") }
        waitUntil { rows(activity, R.id.locLay2Name) == listOf("B13") }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.locationFormLoc).visibility)
    }

    @Test
    fun locationShowsItsFieldsProductsAndBoxes() {
        val activity = openLocations()
        tap(activity, R.id.locLayMain, "WH/Stock")
        waitUntil { rows(activity, R.id.formLocForm).size == 7 && rows(activity, R.id.forLocProdName).size == 3 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formLocSec).visibility)
        assertEquals("WH/Stock", activity.findViewById<TextView>(R.id.formLocationNameC).text.toString())
        assertEquals(listOf("WH-STOCK", "500", "2", "10", "shelf", "2x1x3", "1"), rows(activity, R.id.formLocForm))
        assertEquals(listOf("[W-1-R] Widget (Red)", "[B-1] Bolt", "B12"), rows(activity, R.id.forLocProdName))
        assertEquals(listOf("3", "4", "1"), rows(activity, R.id.forLocProdCount))
        waitUntil { activity.findViewById<View>(R.id.FormLocationImageC).visibility == View.VISIBLE }
        tap(activity, R.id.forLocProdName, "B12")
        waitUntil { rows(activity, R.id.forLocBoxName).size == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formLocProdBox).visibility)
    }

    @Test
    fun boxShowsItsBarcodesAndProducts() {
        val activity = openLocations()
        tap(activity, R.id.locLay2Name, "B13")
        waitUntil { rows(activity, R.id.locationBoxForm).size == 2 && rows(activity, R.id.forLocBoxName).size == 1 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.formLocMain).visibility)
        assertEquals("WH/Stock/Shelf 2|B13", activity.findViewById<TextView>(R.id.formLocationBoxName).text.toString())
        assertEquals(listOf("WH-SHELF2", "BOX-13"), rows(activity, R.id.locationBoxForm))
        assertEquals(listOf("[W-1-B] Widget (Blue)"), rows(activity, R.id.forLocBoxName))
        assertEquals(listOf("4"), rows(activity, R.id.forLocBoxCount))
    }
}
