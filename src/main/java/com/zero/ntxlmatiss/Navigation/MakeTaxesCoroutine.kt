/*
 * Fetches the active taxes through the activity's keyword call and turns each one into a checkable
 * chip in the fragment's chip group. A chip starts checked when its id is in taxIDS. The fetch
 * runs inside the suspend function, and every view change is posted with runOnUiThread. Ids that
 * start checked are also added to the expense's mutTax.
 */
package com.zero.ntxlmatiss.Navigation

import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R

class MakeTaxesCoroutine(
    private val ok: MainActivity,
    private val taxIDS: Array<*>,
    private val expense: MyExpensesFrag.expense?,
    private val frag: MyExpensesFrag
){
    suspend fun execute() {
        val taxList =
            ok.getExeKw("account.tax", "search_read", listOf(listOf("active", "=", true)), MakeTaxesKwargs())
                    as Array<Any?>?
        if (!taxList.isNullOrEmpty())
            for (i in taxList) {

                // Each row is a map holding the id and display_name fields that MakeTaxesKwargs
                // asks for.
                val taxId = (i as HashMap<*, *>)["id"] as Int
                val taxName = i["display_name"].toString()

                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                val chip = Chip(ok)
                chip.isCheckable = true
                chip.layoutParams = params
                chip.chipBackgroundColor = ContextCompat.getColorStateList(ok,R.color.chipColor
                )
                if (taxIDS.contains(taxId)) {
                    ok.runOnUiThread { chip.isChecked = true }
                    // This runs on the calling thread, so each pre-selected id is in mutTax before
                    // its posted UI block runs.
                    expense?.mutTax?.add(taxId)
                } else {
                    ok.runOnUiThread { chip.isChecked = false }
                }
                ok.runOnUiThread {
                    chip.text = taxName
                    // makeChips gets the chip before addView, so its setup is already done when
                    // the chip joins the group.
                    frag.makeChips(chip, expense, taxId)
                    frag.binding.chipG.addView(chip)
                }

            }
        ok.runOnUiThread { println()
        }
    }

}

/**
 * kwargs of the tax read: only the id and the name the chips show.
 */
fun MakeTaxesKwargs(): HashMap<Any, Any> = HashMap<Any, Any>().apply {
    this["fields"] = listOf("id", "display_name")
}
