package com.zero.ntxlmatiss.model

import android.view.View
import androidx.core.view.isVisible
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.modelSearch

// Helpers that update the navigation counters, pick a search model for a tag,
// check barcodes against visible views, find the visible level and format numeric values.
class VisualViews {

    lateinit var tmp: MainActivity

    /**
     * Unknown tags fall back to the product.template search, the same as the stock products tag.
     */
    fun chooseModel(s: String): modelSearch {
        val mat = MatissExceptons()
        return if (s == mat.tagstockProducts) {
            modelSearch("product.template", listOf("default_code", "barcode", "name", "mpn_code"),
                object : HashMap<String, Any>() {})
        } else if (s == mat.tagInventoryFrag) {
            modelSearch("stock.inventory", listOf("default_code", "barcode", "name", "mpn_code"),
                object : HashMap<String, Any>() {})
        } else if (s == mat.sendGoodsArg) {
            modelSearch("stock.inventory", listOf("name"),
                object : HashMap<String, Any>() {})
        }else if (s == mat.tagStockQuants) {
            modelSearch("stock.quant", listOf("storage_box_id", "product_id","storage_box_barcode","product_barcode"),
                object : HashMap<String, Any>() {})
        } else {
            modelSearch("product.template", listOf("default_code", "barcode", "name", "mpn_code"),
                object : HashMap<String, Any>() {})
        }
    }

    // Models and fields a scanned barcode is matched against, depending on the visible screen
    fun barcodeCheck(): Map<String, List<*>> {
        val checking: MutableMap<String, List<*>> = mutableMapOf()
        val visualViews = getList()
        // While the taskpad navigation is showing, this fixed set of models is returned and the
        // per-level views are never checked.
        if (tmp.binding.mainTaskpadNavigation.isVisible) {
            checking["stock.location"] = listOf("barcode")
            checking["stock.quant"] = listOf("storage_box_id", "product_id", "storage_box_barcode", "product_barcode")
            checking["stock.picking"] = listOf("carrier_tracking_ref","origin","picking_type_id")
            checking["stock.inventory"] = listOf("name")
            checking["product.product"] = listOf("barcode")
            return checking
        }
        // A visible level 1 returns at once with pickings and products; a visible level 2 adds
        // product fields and the loop keeps going.
        for (item in visualViews) {
            if (item.value.visibility == View.VISIBLE) {
                if (item.key == 1) {
                    checking["stock.picking"] = listOf("name","carrier_tracking_ref")
                    checking["product.product"] = listOf("default_code", "barcode", "mpn_code")
                    return checking
                }
                if (item.key == 2) {
                    checking["product.product"] = listOf("default_code", "barcode", "mpn_code")
                }
            }
        }
        // Reached when no visible level returned early, so a level-2 result holds both
        // product.product and stock.quant.
        checking["stock.quant"] = listOf("product_barcode", "location_barcode", "storage_box_barcode")
        return checking
    }

    private fun getAllNavsLambda(
        workcenterSize: Int, sendSize: Int, recieveSize: Int, invSize: Int,
        productsSize: Int, stockSize: Int, locations: Int, pickings: Int, internal: Int, manuf: Int
    , ) {
        // Both the task and work-center counters show the work-center count.
        tmp.binding.giveTaskCount.text = workcenterSize.toString()
        tmp.binding.workcenterCount.text = workcenterSize.toString()
        tmp.binding.sendGoodsCount.text = sendSize.toString()
        tmp.binding.revieveGoodsCount.text = recieveSize.toString()
        tmp.binding.stockInventoryCount.text = invSize.toString()
        tmp.binding.stockProductsCount.text = productsSize.toString()
        tmp.binding.stockQuantsProductsCount.text = stockSize.toString()
        tmp.binding.stockLocationsCount.text = locations.toString()
        tmp.binding.stockPickCount.text = pickings.toString()
        tmp.binding.InternalCount.text = internal.toString()
        tmp.binding.ManufacturingCount.text = manuf.toString()
    }

    /**
     * Returns the key of the first visible view in getList() order, or 0 when none is visible.
     */
    fun levelView(): Int {
        var currentView = 0
        for (item in getList()) {
            if (item.value.visibility == View.VISIBLE) {
                currentView = item.key
                break
            }
        }
        return currentView
    }

    fun intMaker(any: Any?): String {
        if (any == null) {
            return "0"
        }

        // Whole doubles lose the trailing ".0", e.g. 12.0 gives "12"; a double whose integer part
        // is 0, such as 0.7, gives "0", and non-Double values give "0".
        if (any is Double) {
            return if (any.toInt() != 0){
                any.toString().removeSuffix(".0")
            } else{
                "0"
            }
        }
        return "0"
    }

    fun searchText(): String {
        val mat = MatissExceptons()
        var title = ""
        // The first fragment with a matching tag decides the hint; the result is an empty string
        // when neither tag is present.
        val fragCheck = tmp.supportFragmentManager.fragments
        for (item in fragCheck) {
            if(item.tag == mat.tagStockQuants){
                title = "Box Name, Product Name"
                break
            }else if(item.tag == mat.tagstockProducts){
                title = "Product Name"
                break
            }
        }
        return title
    }
}
