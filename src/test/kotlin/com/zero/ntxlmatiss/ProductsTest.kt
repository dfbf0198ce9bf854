/*
 * Drives the stock products screen from the side menu through a product's detail form and its
 * full-screen image. Each test logs in through AppTest and types into the shared search strip, or
 * opens the screen by id. It waits with waitUntil for the views that the background work fills. It
 * then compares what the views show with what records returns for the same model and domain, so
 * the expected values come from the server's data and are not copied into the test. The helpers
 * must run in order: openProducts first, then openProduct.
 */
package com.zero.ntxlmatiss

import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.chrisbanes.photoview.PhotoView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zero.ntxlmatiss.Navigation.stockProductsFrag
import com.zero.ntxlmatiss.model.MatissExceptons
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProductsTest : AppTest() {

    /**
     * Returns only once the search strip is visible, so callers can type into searchTxT at once.
     */
    private fun openProducts(): MainActivity {
        val activity = login()
        openMenu(activity)
        activity.binding.stockProductsNav.performClick()
        waitUntil { activity.binding.searchLinear.visibility == View.VISIBLE }
        return activity
    }

    /**
     * Reads the label of each search-result row in one column, in display order; a row without a
     * txtSearchRes view would throw.
     */
    private fun texts(column: LinearLayout) =
        (0 until column.childCount).map { column.getChildAt(it).findViewById<TextView>(R.id.txtSearchRes).text.toString() }

    /**
     * Reads the textView of each cell in a detail-table column found by id. This is how the
     * variant columns refLay and boxLay are compared.
     */
    private fun cells(activity: MainActivity, id: Int) = activity.findViewById<LinearLayout>(id).let { col ->
        (0 until col.childCount).map { col.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
    }

    /** Types text in the strip and taps the one row it lists. */
    private fun openProduct(activity: MainActivity, text: String) {
        // The text must match exactly one product, because the wait only ends at a single row in
        // the name column.
        activity.binding.searchTxT.setText(text)
        waitUntil { activity.linName.childCount == 1 }
        activity.linName.getChildAt(0).performClick()
        // The detail form becomes visible only after the row's click has loaded the product, so
        // its fields can be read straight after.
        waitUntil { activity.findViewById<View>(R.id.formProductStock).visibility == View.VISIBLE }
    }

    @Test
    fun searchByPartOfNameListsTheProduct() {
        val activity = openProducts()
        assertEquals("Product Name", activity.binding.searchMain.hint.toString())
        // A fragment of a name is enough: the same ilike pattern with % on both sides selects the
        // expected rows below.
        activity.binding.searchTxT.setText("idg")
        waitUntil { activity.linName.childCount > 0 }
        val widget = records("product.template", listOf(listOf("name", "=ilike", "%idg%")), "default_code", "name", "qty_available")
        assertEquals(widget.map { it["default_code"] }, texts(activity.linRef))
        assertEquals(listOf("Widget"), texts(activity.linName))
        // Quantities are shown as whole numbers, so a server value such as 7.0 is expected as "7".
        assertEquals(widget.map { (it["qty_available"] as Double).toInt().toString() }, texts(activity.linCount))
        activity.binding.searchTxT.setText("nothing like it")
        // A text that matches nothing must empty the columns, not leave the earlier results in
        // place.
        waitUntil { activity.linName.childCount == 0 }
        // The reference and count columns are checked too, because the wait only watched the name
        // column.
        assertEquals(0, activity.linRef.childCount + activity.linCount.childCount)
    }

    @Test
    fun openedProductShowsFieldsAndVariants() {
        val activity = openProducts()
        openProduct(activity, "W-1")
        assertEquals("Widget", activity.findViewById<TextView>(R.id.itemName).text.toString())
        assertEquals("# W-1", activity.findViewById<TextView>(R.id.itemInternalRef).text.toString())
        // The barcode view's text begins with a space, so the expected string keeps it.
        assertEquals(" 4006381333931", activity.findViewById<TextView>(R.id.itemBarcode).text.toString())
        assertEquals("MPN: MPN-1", activity.findViewById<TextView>(R.id.itemMPN).text.toString())
        assertEquals("200x50x30mm", activity.findViewById<TextView>(R.id.itemSize).text.toString())
        val variants = records("product.product", listOf(listOf("product_tmpl_id", "=", 1)), "code", "qty_available")
        // Variant rows arrive after the form's own fields, so the test waits for as many rows as
        // there are product.product records of template 1.
        waitUntil { cells(activity, R.id.boxLay).size == variants.size }
        assertEquals(variants.map { it["code"] }, cells(activity, R.id.refLay))
        assertEquals(variants.map { (it["qty_available"] as Double).toInt().toString() }, cells(activity, R.id.boxLay))
        // Opening a product clears the search results it was chosen from.
        assertEquals(0, activity.linName.childCount)
    }

    @Test
    fun aProductOpensByItsId() {
        val activity = login()
        // Opens the screen straight with product id "2" and an empty second argument, skipping the
        // search strip. The name check below then shows that the fragment loads by id alone.
        activity.openScreen(stockProductsFrag.newInstance("2", ""), MatissExceptons().tagstockProducts)
        // The safe call lets the wait run before the form has been inflated; until then the text
        // is the string "null".
        waitUntil { activity.findViewById<TextView>(R.id.itemName)?.text.toString() == "Bolt" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.formProductStock).visibility)
        assertEquals("# B-1", activity.findViewById<TextView>(R.id.itemInternalRef).text.toString())
    }

    @Test
    fun tappingTheImageShowsItFullScreen() {
        val activity = openProducts()
        openProduct(activity, "Bolt")
        activity.findViewById<View>(R.id.imageProduct).performClick()
        // The full-screen activity is started from the tap's handler, so the test waits until
        // Robolectric has recorded the intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, intent.component!!.className)
        val image = records("product.template", listOf(listOf("name", "=", "Bolt")), "image_1920")[0]["image_1920"] as String
        // The image travels as a File extra holding the decoded bytes of image_1920; flag 0 is
        // Base64.DEFAULT.
        assertArrayEquals(Base64.decode(image, 0), (intent.getSerializableExtra("image") as File).readBytes())
        val full = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()
        assert(full.findViewById<SubsamplingScaleImageView>(R.id.superSampled).hasImage())
        // The full-screen view draws with the subsampling view and hides the PhotoView.
        assertEquals(View.GONE, full.findViewById<PhotoView>(R.id.photo_view).visibility)
    }
}
