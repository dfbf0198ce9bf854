/*
 * Inflates the navigation host layout and wires two click handlers that drive views owned by the
 * hosting MainActivity. The log-out text returns to the login screen. The nav button reloads
 * navigation data no more than once every 5 seconds and toggles the activity's navigation panel.
 * The fragment looks up the activity's views by id, so it only works inside a MainActivity whose
 * layout has those ids. Showing the panel depends on Global.uid not being -1 and on no
 * login-screen fragment being present.
 */
package com.zero.ntxlmatiss.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import com.zero.ntxlmatiss.model.MatissExceptons
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [nav_host.newInstance] factory method to
 * create an instance of this fragment.
 */
class nav_host : Fragment() {
    private lateinit var ok: MainActivity
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var btn2: Button
    private var btn: Button? = null
    private var main_view: View? = null
    var mainCons: ScrollView? = null
    var profileScreen: ScrollView? = null
    var signInImage: ImageView? = null
    var signInTextView: TextView? = null
    /**
     * Earliest moment the next navigation reload may run; it starts at creation time, so the first
     * click after that reloads.
     */
    var time: Calendar = Calendar.getInstance()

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
        main_view = inflater.inflate(R.layout.nav_host_fragment, container, false)
        // The cast throws if the fragment is attached to any other activity type.
        ok = activity as MainActivity
        mainCons = ok.findViewById(R.id.mainTaskPad)
        val searchNav:LinearLayout = ok.findViewById(R.id.searchLinear)
        ok.runOnUiThread {
            mainCons?.visibility= View.VISIBLE
            // Waits until a user id has been assigned
            GlobalScope.launch {
                while(Global.uid==-1)
                    delay(50)
            }
        }





        // clickBack runs first, then the container's fragment is replaced with the activity's
        // loginScreen under the tag that the nav handler later looks up.
        main_view?.findViewById<TextView>(R.id.logOutTxT)?.setOnClickListener(View.OnClickListener {
            ok.clickBack()

            ok.supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragContainer, ok.loginScreen,MatissExceptons().tagLoginScreen)
            }
        })
        profileScreen = ok.binding.mainTaskpadProfile
        val backB = ok.findViewById<ImageView>(R.id.BackButton)
        val navButton = ok.findViewById<ImageView>(R.id.navButton)
        val nav = ok.findViewById<ScrollView>(R.id.mainTaskpadNavigation)
        navButton.setOnClickListener(View.OnClickListener {
            val now = Calendar.getInstance()
            // Reloads navigation data at most once every 5 seconds
            if(now.after(time)) {
                // getAllNavs and createWidgets run in that order on a GlobalScope coroutine, off
                // the click thread.
                GlobalScope.launch {
                    ok.vis.getAllNavs()
                    ok.createWidgets()
                }
                // Pushes the window 5 seconds ahead: a click at 10:00:00 sets time to 10:00:05, so
                // a click at 10:00:03 skips the reload and one at 10:00:06 runs it.
                time=now
                time.add(Calendar.SECOND,5)
            }
            // A non-null result means the login screen is present, and the handler then changes no
            // visibility.
            val checkfr = ok.supportFragmentManager.findFragmentByTag(MatissExceptons().tagLoginScreen)
            ok.runOnUiThread {
            if (Global.uid != -1&& checkfr == null) {
                // A click while the panel is already visible acts as a back press. Otherwise the
                // panel and back button are shown and the other content views are hidden.
                if(nav.visibility == View.VISIBLE) ok.clickBack()
                else {
                    ok.bProgress = false
                    nav.visibility = View.VISIBLE
                    main_view?.visibility = View.GONE
                    backB.visibility = View.VISIBLE
                    searchNav.visibility=View.GONE
                    ok.binding.mainTaskPad.visibility=View.GONE
                    ok.binding.fragContainer.visibility=View.GONE
                }
                // Profile and settings views are hidden whichever branch ran.
                profileScreen?.visibility = View.GONE
                ok.settingsFrag.view?.visibility=View.GONE
            }
            }
        })


        return main_view
    }
    /**
     * Maps attendance to a label: null gives "LOGGED OUT", true gives "SIGN OUT" and false gives
     * "SIGN IN".
     */
    fun attendanceStr(): String{
        if(Global.user.attendance==null)return "LOGGED OUT"
        return if(Global.user.attendance!!)"SIGN OUT"else "SIGN IN"
    }

    /**
     * Posts the update to the UI thread. When the fragment has no activity, nothing is set.
     */
    private fun txtViewSetText(text:TextView,str:String) { activity?.runOnUiThread { text.text=str } }
    companion object {
        /**
         * Builds the fragment with both strings stored in its arguments, so onCreate can restore
         * them.
         */
        @JvmStatic fun newInstance(param1: String, param2: String) =
            nav_host().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
