/*
 * Tests the barcode path from the menu and the lookup of a scanned code. The stock barcode entry
 * must start CameraBarcode for a result. The scanner activity must reach RESUMED with its preview
 * attached. A returned code must be looked up and shown in the localBarcode dialog. A second test
 * checks how vis.barcodeCheck maps each model to the fields searched for a code, according to
 * which screen is open.
 */
package com.zero.ntxlmatiss

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class BarcodeTest : AppTest() {

    @Test
    fun barcodeEntryStartsTheScannerAndItsCodeIsLookedUp() {
        val activity = login()
        openMenu(activity)
        activity.binding.stockBarcodeNav.performClick()
        // The recorded intent is used twice: to launch the scanner under Robolectric, and to
        // deliver its result back to the main activity.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CameraBarcode::class.java.name, intent.component?.className)

        val scanner = Robolectric.buildActivity(CameraBarcode::class.java, intent).setup()
        assertEquals(Lifecycle.State.RESUMED, scanner.get().lifecycle.currentState)
        assertTrue(scanner.get().binding.viewbarcodeCamera.isAttachedToWindow)
        assertEquals("Starting Camera", ShadowToast.getTextOfLatestToast())
        // no camera here: CameraX starts and the activity's own catch logs the failed binding
        waitUntil { ShadowLog.getLogsForTag("Use case binding failed").isNotEmpty() }

        // what the scanner hands back once it has read a code
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("barcodeResult", "4006381333948"))
        // The dialog title must start with the scanned code on its own line and contain the
        // matching product's display name.
        waitUntil { activity.vis.localBarcode?.isShowing == true }
        val title = activity.vis.localBarcode!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()
        assertTrue(title, title.startsWith("4006381333948\n") && title.contains("[W-1-R] Widget (Red)"))
    }

    @Test
    fun barcodeCheckFollowsTheOpenScreen() {
        val activity = login()
        // Right after the menu opens, barcodeCheck must list all five models, in exactly this
        // order.
        openMenu(activity)
        assertEquals(listOf("stock.location", "stock.quant", "stock.picking", "stock.inventory", "product.product"),
            activity.vis.barcodeCheck().keys.toList())
        activity.binding.stockProductsNav.performClick()
        // the products screen with no product open yet: no level is visible, so the quants' barcodes
        waitUntil { activity.binding.searchLinear.visibility == View.VISIBLE }
        assertEquals(mapOf("stock.quant" to listOf("product_barcode", "location_barcode", "storage_box_barcode")),
            activity.vis.barcodeCheck())
        // a product open (level 1): pickings and products
        activity.binding.searchTxT.setText("W-1")
        // Searching W-1 must leave exactly one product row; tapping that row opens the product
        // stock form.
        waitUntil { activity.linName.childCount == 1 }
        activity.linName.getChildAt(0).performClick()
        waitUntil { activity.findViewById<View>(R.id.formProductStock).visibility == View.VISIBLE }
        assertEquals(mapOf("stock.picking" to listOf("name", "carrier_tracking_ref"),
            "product.product" to listOf("default_code", "barcode", "mpn_code")), activity.vis.barcodeCheck())
    }
}
