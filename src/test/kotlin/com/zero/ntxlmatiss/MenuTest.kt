/*
 * Checks the navigation menu after login: the counts on each entry, opening a screen and walking
 * back out to login, and how the selected warehouse changes the picking counts. Counts are
 * compared as two-digit zero-padded text, so one record shows as "01".
 */
package com.zero.ntxlmatiss

import android.view.View
import android.widget.Spinner
import com.zero.ntxlmatiss.model.MatissExceptons
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MenuTest : AppTest() {

    @Test
    fun menuShowsTheStandInsCounts() {
        val activity = login()
        openMenu(activity)
        // Each count is compared as text, so the two-digit padding matters as much as the number.
        with(activity.binding) {
            assertEquals(View.VISIBLE, mainTaskpadNavigation.visibility)
            assertEquals("01", revieveGoodsCount.text)
            assertEquals("01", sendGoodsCount.text)
            assertEquals("04", stockPickCount.text)
            assertEquals("02", stockInventoryCount.text)
            assertEquals("02", stockProductsCount.text)
            assertEquals("03", stockQuantsProductsCount.text)
            assertEquals("02", stockLocationsCount.text)
            assertEquals("02", workcenterCount.text)
            assertEquals("02", giveTaskCount.text)
        }
    }

    @Test
    fun entryOpensItsScreenAndBackReturns() {
        val activity = login()
        openMenu(activity)
        activity.binding.preferences.performClick()
        waitUntil { activity.findViewById<View>(R.id.SettingsLayout) != null }
        assertEquals(View.GONE, activity.binding.mainTaskpadNavigation.visibility)
        // The first Back goes from settings to the menu and the second from the menu to the task
        // pad; logout then brings back the login fragment.
        activity.binding.BackButton.performClick()
        waitUntil { activity.binding.mainTaskpadNavigation.visibility == View.VISIBLE }
        activity.binding.BackButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.mainTaskPad.visibility)
        activity.binding.LogoutLayout.performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(MatissExceptons().tagLoginScreen)?.view != null }
    }

    @Test
    fun settingsWarehouseChangesPickingCounts() {
        val activity = login()
        openMenu(activity)
        activity.binding.preferences.performClick()
        // The spinner's adapter is filled asynchronously, so the selection waits for it.
        waitUntil { activity.findViewById<Spinner>(R.id.spinnerSelectWarehouse)?.adapter != null }
        val spinner = activity.findViewById<Spinner>(R.id.spinnerSelectWarehouse)
        spinner.setSelection(1)
        // Selecting index 1 stores the warehouse name in preferences, and that stored name shows
        // the choice was saved.
        waitUntil { activity.getPreferences(0).getString("warehouse", null) == "Second Warehouse" }
        // getAllNavs is blocked on here so the counts are recomputed for the new warehouse before
        // they are read: one picking there and no deliveries.
        runBlocking { activity.vis.getAllNavs() }
        assertEquals("01", activity.binding.stockPickCount.text)
        assertEquals("00", activity.binding.sendGoodsCount.text)
    }
}
