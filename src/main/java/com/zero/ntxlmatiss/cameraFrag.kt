/*
 * A camera screen inside MainActivity's fragContainer: on view creation it hides the activity's
 * task pad, search bar, navigation, profile and cordLay panels, zeroes the top padding of
 * mainFragLay and passes the PreviewView to startPreview. The settings button swaps this fragment
 * for a cameraFragMain. button6 undoes the layout changes, removes every fragment the activity's
 * manager holds and locks the screen to portrait. The saved top padding is the one piece of state
 * the two click handlers share with the setup code.
 */
package com.zero.ntxlmatiss

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.zero.ntxlmatiss.Navigation.cameraFragMain
import com.zero.ntxlmatiss.model.MatissExceptons

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [cameraFrag.newInstance] factory method to
 * create an instance of this fragment.
 */
class cameraFrag : Fragment() {
    lateinit var mainView: View;
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val mainView = inflater.inflate(R.layout.fragment_camera, container, false)

        val act = activity
        // The host must be a MainActivity, since its binding is used throughout; the cast throws
        // if the fragment is attached to any other activity or to none.
        val ok = act as MainActivity
        val photoPlace = mainView.findViewById<LinearLayout>(R.id.photoPlaceLin22)

        ok.binding.fragContainer.visibility = View.VISIBLE
        ok.binding.mainTaskPad.visibility = View.GONE
        ok.binding.searchLinear.visibility = View.GONE
        ok.binding.mainTaskpadNavigation.visibility = View.GONE
        ok.binding.mainTaskpadProfile.visibility = View.GONE
        ok.binding.cordLay.visibility = View.GONE

        //get padding size
        val tempPadding = ok.binding.mainFragLay.paddingTop

        // The old top padding is read into tempPadding before it is set to zero, so the button6
        // handler can put it back; a top padding of 24 px, say, becomes 0 here and 24 again on
        // that click.
        ok.binding.mainFragLay.setPadding(ok.binding.mainFragLay.paddingLeft, 0, ok.binding.mainFragLay.paddingRight, ok.binding.mainFragLay.paddingBottom)

        photoPlace.removeAllViews()

        val orient = mainView.findViewById<Button>(R.id.button6)

        val goGallery = mainView.findViewById<Button>(R.id.captureButton)
        val saveFile = mainView.findViewById<Button>(R.id.saveButton)
        val settingsButton = mainView.findViewById<Button>(R.id.settingsButton)
        val cam = mainView.findViewById<PreviewView>(R.id.cameraFinder)
        // The preview is bound to the view's lifecycle owner rather than the fragment's, so it
        // follows this view and not a later one.
        startPreview(ok, viewLifecycleOwner, cam)
        // The settings button turns to the camera whose button6 switches the orientation.
        settingsButton.setOnClickListener {
            ok.supportFragmentManager.commit {
                // Replacing within fragContainer keeps the container visible, so the panels hidden
                // above stay hidden for cameraFragMain.
                replace(R.id.fragContainer, cameraFragMain.newInstance("", ""), MatissExceptons().tagCamera)
            }
        }



        orient.setOnClickListener {
            ok.binding.fragContainer.visibility = View.GONE
            ok.binding.mainFragLay.setPadding(ok.binding.mainFragLay.paddingLeft, tempPadding, ok.binding.mainFragLay.paddingRight, ok.binding.mainFragLay.paddingBottom)
            ok.binding.mainTaskPad.visibility = View.VISIBLE
            ok.binding.cordLay.visibility = View.VISIBLE
            val fm = ok.supportFragmentManager
            val fragments: List<Fragment> = fm.fragments
            val transaction: FragmentTransaction = fm.beginTransaction()
            for (fragment in fragments) {
                transaction.remove(fragment)
            }
            // Every fragment in the manager is dropped in one transaction, not just this one.
            transaction.commit()
            // Running the removal at once finishes it before the orientation request.
            fm.executePendingTransactions()
            ok.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }



        return mainView
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            cameraFrag().apply {
                // Arguments go in a Bundle under the same keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
