package com.zero.ntxlmatiss.Navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zero.ntxlmatiss.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [QuanityStock.newInstance] factory method to
 * create an instance of this fragment.
 */
class QuanityStock : Fragment() {
    /**
     * These are null before onCreate, or if arguments or either key is missing.
     */
    private var param1: String? = null
    private var param2: String? = null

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
        return inflater.inflate(R.layout.fragment_quanity_stock, container, false)
    }

    companion object {
        /**
         * Arguments persist across recreation by the framework, so both strings come back in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            QuanityStock().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    // --- missing: to be implemented (issue 9) ---
    lateinit var vis: com.zero.ntxlmatiss.model.VisualViews

    val locationMy: Boolean
        get() = TODO("issue 9: whether the quants screen shows a location level")

    fun checkArray(any: Any?): String =
        TODO("issue 9: the display part of a many2one value, or \"\" when unset")

    fun makeImage(ok: com.zero.ntxlmatiss.MainActivity, sImage: Any?, id: Int, binBox: String, loc: Array<*>,
                  lotName: String): android.widget.ImageView =
        TODO("issue 9: the product image of a quant row (height vis.newColumn), opening that quant")

    fun tViewCr(text: String, gravity: Int, ok: com.zero.ntxlmatiss.MainActivity, id: Int, binBox: String, loc: Array<*>,
                lotName: String, border: Int = R.drawable.bborderbr, newColumn: Int = vis.columnSize): View =
        TODO("issue 9: a quant row cell whose click opens the quant (box, location, lot)")
}
