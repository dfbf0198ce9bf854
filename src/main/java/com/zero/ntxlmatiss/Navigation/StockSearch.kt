/*
 * Searches stock quants for a value across several fields and fills the stock screen's columns
 * with the matching rows. run queries stock.quant once per field and stops at the first field that
 * returns internal-location records. For a numeric value it then fetches the product images in one
 * second query. The target layouts are resolved from stock.vis before switching to the UI thread,
 * and every view is added inside runOnUiThread.
 */
package com.zero.ntxlmatiss.Navigation

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zero.ntxlmatiss.ImageModel
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R

/**
 * list holds the quant field names to try, in order. text sets the mode: an Int is matched exactly
 * and switches to the image layout, and any other value is matched case-insensitively as a
 * substring.
 */
class StockSearch(private val list: List<String>,
                  private val text:Any?,
                  private val ok: MainActivity,
                  private val stock: QuanityStock) {
    suspend fun run() {
        var record: Any?=null
        var record2: Any?=null
        var kwargs=SearchKwargs()

        // try each field in turn until one of them finds internal stock
        for (y in list) {
            // A numeric text such as 42 builds [field, "=", 42], while "bolt" builds [field,
            // "=ilike", "%bolt%"]. Both are combined with the internal-location condition.
            record=ok.getExeKw("stock.quant","search_read",listOf<Any>(
                if (text is Int){ listOf(y, "=", text) } else {listOf(y, "=ilike", "%$text%")},
                listOf<Any>("location_type", "=", "internal")), kwargs)
            record as Array<Any>?
            if (record!=null && record.isNotEmpty()){break}
        }
        // If every field came back null or empty, the screen is left unchanged.
        record as Array<Any>?
        if (record==null || record.isEmpty()) return

        if (text is Int){
            // Takes the product id from each quant's product_id pair, so two quants of one product
            // add that id twice.
            val list = ArrayList<Int>()
            for (y in record){
                y as HashMap<*, *>
                val prId = y["product_id"] as Array<*>
                list.add(prId[0] as Int)
            }

            val productKwargs=ProductKwargs()
            // A single product.product query fetches the images for all collected ids.
            record2=ok.getExeKw("product.product","search_read", listOf(listOf("id","=",list)),productKwargs)

        }

        // The layouts are resolved once and reused for every row.
        val refLay=stock.vis.refLay.invoke()
        val locLay=stock.vis.locLay.invoke()
        val quanfLay=stock.vis.quanfLay.invoke()
        val refImage=stock.vis.refImage.invoke()


        ok.runOnUiThread {
            if (text is Int){
                // In numeric mode, an empty product result returns before visibility is toggled or
                // any row is drawn.
                if ((record2 as Array<*>?).isNullOrEmpty()) return@runOnUiThread
                stock.vis.locationPP.invoke()?.visibility=View.GONE
                stock.vis.imagePP.invoke()?.visibility=View.VISIBLE
            } else {
                stock.vis.locationPP.invoke()?.visibility=View.VISIBLE
                stock.vis.imagePP.invoke()?.visibility=View.GONE
            }
            for(i in record){
                i as HashMap<*, *>
                val prId = i["product_id"] as Array<*>
                val id = prId[0] as Int
                val nameProduct = stock.checkArray(i["product_id"])
                val binBox = stock.checkArray(i["storage_box_id"])
                val loc = i["location_id"] as Array<*>
                var locationName:String=stock.checkArray(i["location_id"])
                val lotName= stock.checkArray(i["lot_id"])
                // A storage box is appended to the location name, for example "WH/Stock | B12".
                if (binBox.isNotBlank()) locationName+=" | $binBox"
                var quantity = (i["quantity"] as Double).toString()
                // Whole quantities drop their decimal, so 3.0 shows as "3" while 2.5 stays "2.5".
                if (quantity.endsWith(".0")) quantity= quantity.replace(".0","")


                if (text is Int){
                    if ((record2 as Array<*>?).isNullOrEmpty()) return@runOnUiThread
                    // Numeric mode adds a new column for each row and passes stock.vis.newColumn
                    // to both text views.
                    stock.vis.sizeMakerNewColumn()
                    // record2 holds each product once, so the row's product is found by its id.
                    val product = (record2 as Array<*>).first { (it as HashMap<*, *>)["id"] == id } as HashMap<*, *>
                    val sImage=product["image_1920"]
                    val refImgNew=stock.makeImage(ok, sImage,
                        id,binBox,loc,lotName)
                    val imageAdd= ImageModel("",id)
                    // The dialog is attached only when checkBool returns a non-empty value for the
                    // image.
                    if (stock.vis.checkBool(sImage)!="") ok.makeDialog(refImgNew,imageAdd)
                    refImage.addView(refImgNew)

                    refLay.addView(stock.tViewCr(nameProduct,
                        Gravity.START,ok,id,binBox, loc, lotName, newColumn = stock.vis.newColumn))
                    quanfLay.addView(stock.tViewCr(quantity,
                        Gravity.END,ok,id,binBox, loc, lotName,R.drawable.bborderb,stock.vis.newColumn))

                } else {
                    // Text mode fills three columns: name, location with its box, and quantity
                    // with the bordered background.
                    refLay.addView(stock.tViewCr(nameProduct,Gravity.START,ok,id,binBox, loc, lotName))
                    locLay.addView(stock.tViewCr(locationName,Gravity.START,ok,id,binBox, loc, lotName))
                    quanfLay.addView(stock.tViewCr(quantity,
                        Gravity.END,ok,id,binBox, loc, lotName,R.drawable.bborderb))
                }
            }
        }


    }
}

/**
 * Only the quant fields the rows show.
 */
fun SearchKwargs(): HashMap<Any, Any> =
    hashMapOf("fields" to listOf("product_id", "storage_box_id", "location_id", "lot_id", "quantity"))

/**
 * Requests only the image field. search_read still returns each record's id, which run uses to
 * match products to rows.
 */
fun ProductKwargs(): HashMap<Any, Any> = hashMapOf("fields" to listOf("image_1920"))
