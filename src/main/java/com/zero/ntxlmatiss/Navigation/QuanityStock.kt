/*
 * Shows stock quants as table rows whose cells open a quant's detail panel. onCreateView sets ok
 * and vis and shows the activity's search strip, and callers then build cells with makeImage and
 * tViewCr, each of which calls openQuant on tap. openQuant hides the strip and the table, shows
 * the location panel and fills the location, box and lot at once. It then fetches the product and
 * location records in a coroutine and fills the product fields, image and floor plan on the UI
 * thread.
 */
package com.zero.ntxlmatiss.Navigation

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.model.VisualViews

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bundle keys for the two strings that newInstance stores and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [QuanityStock.newInstance] factory method to
 * create an instance of this fragment.
 */
class QuanityStock : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Both are set in onCreateView; building cells or opening a quant before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ok: MainActivity
    lateinit var vis: VisualViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val mainView = inflater.inflate(R.layout.fragment_quanity_stock, container, false)
        ok = activity as MainActivity
        vis = ok.vis
        // Stored on vis so that its form and item lookups work against this layout.
        vis.tmpView = mainView
        // The screen starts at its table, filled from the search strip (StockSearch).
        ok.binding.searchLinear.visibility = View.VISIBLE
        return mainView
    }

    /**
     * Whether the location level (level 3) is open.
     */
    val locationMy: Boolean
        get() = view?.findViewById<View>(R.id.formQuanLoc)?.visibility == View.VISIBLE

    fun checkArray(any: Any?): String = vis.checkObject(any)

    /**
     * A row's product image at the row height; a tap opens the quant.
     */
    fun makeImage(ok: MainActivity, sImage: Any?, id: Int, binBox: String, loc: Array<*>, lotName: String): ImageView =
        ImageView(ok).apply {
            // Full width at vis.newColumn height, so the image lines up with the text cells of the
            // row.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, vis.newColumn)
            setBackgroundResource(R.drawable.bborderbr)
            showImage(this, sImage)
            setOnClickListener { openQuant(id, binBox, loc, lotName) }
        }

    /**
     * A row cell; a tap opens the quant.
     */
    fun tViewCr(text: String, gravity: Int, ok: MainActivity, id: Int, binBox: String, loc: Array<*>,
                lotName: String, border: Int = R.drawable.bborderbr, newColumn: Int = vis.columnSize): View =
        vis.tViewCr(text, ok, gravity, newColumn).apply {
            makeBorder(border)
            setOnClickListener { openQuant(id, binBox, loc, lotName) }
        }

    /**
     * Opens a quant: its location and box (level 3) over its product and lot (level 2), so back
     * walks through the product to the table.
     */
    private fun openQuant(id: Int, binBox: String, loc: Array<*>, lotName: String) {
        ok.binding.searchLinear.visibility = View.GONE
        vis.formQuanTable().visibility = View.GONE
        vis.formQuanLoc().visibility = View.VISIBLE
        ok.lastView = vis.formQuanLoc()
        // Location, box and lot come from the row itself, so they appear before the server
        // answers; a box or lot is shown with its prefix.
        vis.showHideText(vis.itemLoc(), checkArray(loc))
        vis.showHideText(vis.itemBoxLoc(), binBox, "Box: ")
        vis.showHideText(vis.serialRef(), lotName, "Lot: ")
        GlobalScope.launch {
            val all = HashMap<Any, Any>()
            // An empty or failed product lookup returns before the UI block, so neither product
            // fields nor location details are updated.
            val product = ok.getExeKw("product.product", "search_read", listOf(listOf("id", "=", id)), all)
                ?.firstOrNull() as HashMap<*, *>? ?: return@launch
            // loc[0] is taken as the location id, so loc must have at least one element; a missing
            // location leaves its barcode and floor plan empty.
            val location = ok.getExeKw("stock.location", "search_read", listOf(listOf("id", "=", loc[0])), all)
                ?.firstOrNull() as HashMap<*, *>?
            ok.runOnUiThread {
                // The !! requires these item views to exist in the current layout.
                vis.showHideText(vis.itemName()!!, vis.checkBool(product["name"]))
                vis.showHideText(vis.itemInternalRef()!!, vis.checkBool(product["default_code"]), "# ")
                vis.showHideText(vis.itemBarcode()!!, vis.checkBool(product["barcode"]))
                vis.showHideText(vis.itemMPN()!!, vis.checkBool(product["mpn_code"]), "MPN: ")
                showImage(vis.imageProduct()!!, product["image_1920"])
                vis.showHideText(vis.itemLocation(), vis.checkBool(location?.get("barcode")))
                showImage(vis.plansImage(), location?.get("floor_plan"))
            }
        }
    }

    private fun showImage(view: ImageView, data: Any?) {
        // Decodes with the default Base64 flags; malformed Base64 throws IllegalArgumentException.
        val bytes = Base64.decode(vis.checkBool(data), 0)
        // Empty data, or bytes that BitmapFactory cannot decode, give a null bitmap, and the view
        // is then hidden instead of left blank.
        val bitmap = if (bytes.isEmpty()) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        view.setImageBitmap(bitmap)
        view.visibility = if (bitmap == null) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            QuanityStock().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
