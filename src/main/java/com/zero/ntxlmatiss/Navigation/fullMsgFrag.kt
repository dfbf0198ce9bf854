package com.zero.ntxlmatiss.Navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zero.ntxlmatiss.R

/**
 * A full-screen message put over a screen: the arguments' "title", "Message" and "button" text.
 * The button goes back, popping this message so the screen under it is built again.
 */
class fullMsgFrag : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_full_msg, container, false)
        view.findViewById<TextView>(R.id.fullMsgTitle).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.fullMsgText).text = arguments?.getString("Message")
        view.findViewById<Button>(R.id.fullMsgButton).apply {
            text = arguments?.getString("button")
            setOnClickListener { parentFragmentManager.popBackStack() }
        }
        return view
    }
}
