/*
 * Shows a camera preview in a fragment and lets button6 flip the host activity between portrait
 * and landscape. onCreateView inflates fragment_camera and passes it to wire, which binds the
 * preview to the view lifecycle through startPreview and hooks button6 to orientationSwitch. Each
 * switch flips requestedOrientation, empties the fragment's root view, inflates a fresh
 * fragment_camera into it and calls wire again, so the new preview and button are bound the same
 * way. The host must be MainActivity, because both paths cast activity to it.
 */
package com.zero.ntxlmatiss.Navigation

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment

import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.startPreview

/**
 * Bundle keys for the two strings that newInstance stores and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
@SuppressLint("ClickableViewAccessibility", "UseSwitchCompatOrMaterialCode")
class cameraFragMain : Fragment() {
    private var param1: String? = null
    private var param2: String? = null


    companion object {

        /**
         * Factory that puts both strings into the arguments bundle, which Android restores when it
         * re-creates the fragment, unlike constructor parameters.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            cameraFragMain().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was built without newInstance; both params then
        // stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }



    /**
     * Assigned only in orientationSwitch; because it is lateinit, reading it before the first
     * switch throws UninitializedPropertyAccessException.
     */
    lateinit var mainView :View
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View? {

        // local view; the mainView property is only set by orientationSwitch
        val mainView = inflater.inflate(R.layout.fragment_camera, container, false)

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val act = this@cameraFragMain.activity as MainActivity

        val aButton =  mainView.findViewById<Button>(R.id.button6)
        val bButton =  mainView.findViewById<Button>(R.id.captureButton)   //bButton is capture button
        val cButton =  mainView.findViewById<Button>(R.id.saveButton)   //cButton is save button
        val dButton =  mainView.findViewById<Button>(R.id.settingsButton)   //dButton is settings button

        val prev = mainView.findViewById<PreviewView>(R.id.cameraFinder)
        // Binds the first layout; orientationSwitch repeats this for every layout it inflates
        // later.
        wire(mainView)

        return mainView
    }

    fun orientationSwitch(){
        val act = this@cameraFragMain.activity as MainActivity
        // Only portrait is tested, so any other requested value goes to portrait; starting from
        // the default unspecified orientation, the first tap selects portrait and the second
        // selects landscape.
        if (act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val li = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The view from onCreateView stays the root: its children are removed and a new
            // fragment_camera is added inside it, and the !! assumes the view exists and is a
            // ViewGroup.
            val rootView = this.view as ViewGroup?
            rootView!!.removeAllViews()
            mainView = li.inflate(R.layout.fragment_camera, null)
            rootView.addView(mainView)
        }else{
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val li = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rootView = this.view as ViewGroup?
            rootView!!.removeAllViews()
            mainView = li.inflate(R.layout.fragment_camera, null)
            rootView.addView(mainView)
        }
        // The freshly inflated preview and button6 have no camera binding or listener until wire
        // runs on them.
        wire(mainView)
    }

    /** The preview bound to the camera, and button6 switching the orientation. */
    private fun wire(view: View) {
        // The preview is bound to viewLifecycleOwner, so its binding follows the fragment's view
        // rather than the fragment itself.
        startPreview(requireContext(), viewLifecycleOwner, view.findViewById(R.id.cameraFinder))
        view.findViewById<Button>(R.id.button6).setOnClickListener { orientationSwitch() }
    }
}
