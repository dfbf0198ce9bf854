/*
 * Fills a storage-box form from a box record. It looks up the box location's barcode, shows the
 * location and box label plus the box barcode, then queries the quants stored in the box and lists
 * each name beside its quantity. When no quants come back, the second-level panel is hidden.
 * Remote calls run in the caller's coroutine, while every view change is posted with
 * runOnUiThread.
 */
package com.zero.ntxlmatiss.Navigation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.model.newText

suspend fun fillColumnsBox(rec:HashMap<*,*>,frag: locationFrag,form: LinearLayout) {
    // A Boolean value means the box has no location; otherwise the value is cast to an array whose
    // first element is the location id.
    val loc = if (rec["location_id"] is Boolean) null else rec["location_id"] as Array<*>
    if (loc != null) {
        val res = frag.ok.getExeKw(
            "stock.location", "search_read", listOf(
                listOf("id", "=", loc[0])
            ), locationKwargs()
        ) as Array<*>?
        if (res != null && res.isNotEmpty()) {
            val record = res[0] as HashMap<*, *>
            // A Boolean barcode means the field is unset, so the empty string makes the next check
            // skip the view.
            val barcode = if (record["barcode"] is Boolean) "" else record["barcode"].toString()
            if (barcode != "") {
                frag.ok.runOnUiThread{
                    form.addView(frag.ok.vis.tViewForm(barcode, R.drawable.outline_location_on_24))
                }
            }
        }
    }
    var txtLik = mutableListOf<newText>()
    var dispName = frag.ok.vis.checkObject(rec["location_id"])
    if (rec["quants_ids"] is Array<*>) {
        val arr = rec["quants_ids"] as Array<*>
    }
    // The label joins the location text and the box name with "|", e.g. "X|B1".
    dispName = "$dispName|${rec["name"]}"
    val barcode = if (rec["barcode"] is Boolean) "" else rec["barcode"].toString()
    // "0" is also treated as having no box barcode.
    if (barcode != "" && barcode != "0") txtLik.add(newText(barcode, R.drawable.ic_box_open_solid))

    frag.ok.runOnUiThread{
        val formLocationBoxName = frag.ok.vis.formLocationBoxName()
        formLocationBoxName.setText(dispName)
        val formLocBoxName = frag.ok.vis.forLocBoxName()
        val formLocBoxCount = frag.ok.vis.forLocBoxCount()
        // Both columns are cleared before the quant rows are queued, so a reload does not stack
        // old rows.
        formLocBoxName.removeAllViews()
        formLocBoxCount.removeAllViews()
        for (text_ in txtLik) {
            form.addView(frag.ok.vis.tViewForm(text_.name, text_.icon))
        }
    }
        // Quants are matched on storage_box_id equal to this record's id.
        var res = frag.ok.getExeKw("stock.quant","search_read", listOf(listOf("storage_box_id","=",rec["id"])),
            quantKwargs()) as Array<*>?
        if (res == null || res.isEmpty()) {
            frag.ok.runOnUiThread{
                val level2Layout = frag.mainView.findViewById<LinearLayout>(R.id.forLocNlev2el)
                level2Layout.visibility = View.GONE
            }
        } else {
            for (rec_ in res) {
                var rec_ = rec_ as HashMap<*,*>
                var name = frag.ok.vis.tViewCr(rec_["display_name"].toString(),frag.ok)
                var q = frag.ok.vis.tViewCr(frag.ok.vis.intMaker(rec_["quantity"]).toString(),frag.ok)
                name.makeBorder(R.drawable.bborderbr)
                q.makeBorder(R.drawable.bborderb)
                frag.ok.runOnUiThread{
                    // Each name and its count are added together, so the two columns stay aligned
                    // row by row.
                    frag.ok.vis.forLocBoxName().addView(name)
                    frag.ok.vis.forLocBoxCount().addView(q)
                }}
            frag.ok.runOnUiThread{
                val level2Layout = frag.mainView.findViewById<LinearLayout>(R.id.forLocNlev2el)
                level2Layout.visibility = View.VISIBLE
            }
        }
}

fun locationKwargs() = HashMap<Any, Any>().apply { this["fields"] = listOf("barcode") }

fun quantKwargs() = HashMap<Any, Any>().apply { this["fields"] = listOf("display_name", "quantity") }
