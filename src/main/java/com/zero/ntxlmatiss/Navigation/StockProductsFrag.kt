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
 * Use the [StockProductsFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class StockProductsFrag : Fragment() {
    /**
     * Both fields stay null until onCreate runs, and stay null if arguments or either key is
     * absent.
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
        return inflater.inflate(R.layout.fragment_stock_products, container, false)
    }

    companion object {
        /**
         * Storing values in arguments lets them survive the fragment being recreated, unlike
         * constructor parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            StockProductsFrag().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
