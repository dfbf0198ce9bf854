/*
 * Shows the login form, copies what the user typed into the shared Global fields, and checks the
 * connection on a background coroutine. When ConnectionCheck returns null, the login is finished
 * through loginDone and the rightInfo message is shown. Any other result turns auto-login off,
 * saves that in the activity preferences and is shown as the message. The GPS box acts at once,
 * without waiting for a login.
 */
package com.zero.ntxlmatiss.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class LoginScreen : Fragment() {

    /**
     * Set in onCreateView and read by authCheck, which is only reached from the button wired up
     * there, so the view always exists when it is read.
     */
    private lateinit var main_view: View
    private var param1: String? = null
    private var param2: String? = null
    private var checkBox: CheckBox? = null
    private var btn: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the two strings that newInstance puts into the arguments; either stays null when
        // there are no arguments.
        arguments?.let { param1 = it.getString(ARG_PARAM1); param2 = it.getString(ARG_PARAM2) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        main_view = inflater.inflate(R.layout.fragment_login_screen, container, false)

        (activity as MainActivity).vis.mainActvViews()

        // These five fixed entries fill spinnerLogins through a plain ArrayAdapter, with the
        // standard dropdown row layout.
        val country = arrayOf("India", "USA", "China", "Japan", "Other")

        val spinner = main_view.findViewById(R.id.spinnerLogins) as Spinner
        val adapter =
                ArrayAdapter(
                        activity as MainActivity,
                        android.R.layout.simple_spinner_item,
                        country
                )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        btn = main_view.findViewById(R.id.login)
        btn!!.setOnClickListener({ authCheck() })
        checkBox = main_view.findViewById(R.id.gpsOn)
        // Writes Global.gpsOn and calls gpsOnFun on every click, so the GPS state changes before
        // any login happens.
        checkBox!!.setOnClickListener(View.OnClickListener {
            Global.gpsOn = (checkBox as CheckBox).isChecked
            (activity as MainActivity).gpsOnFun()
        })
        return main_view
    }

    private fun authCheck() {
        val ok = activity as MainActivity
        // Adding the text to "" takes a String copy of the field's contents at the moment of the
        // click.
        Global.db = "" + main_view.findViewById<TextView>(R.id.odoodb).text
        Global.username = "" + main_view.findViewById<TextView>(R.id.username).text
        Global.password = "" + main_view.findViewById<TextView>(R.id.password).text
        Global.url = "" + main_view.findViewById<TextView>(R.id.hostSite).text
        Global.user.autoLogin = main_view.findViewById<CheckBox>(R.id.autoLogin).isChecked
        Global.gpsOn = main_view.findViewById<CheckBox>(R.id.gpsOn).isChecked

        // ok was taken before the launch, so the coroutine keeps using that activity instance.
        GlobalScope.launch {
            var result: String? = ok.ConnectionCheck()
            // A null result means the check succeeded.
            if (result == null) {
                result = Global.excep.rightInfo

                ok.loginDone()
            } else {
                // After a failed check the saved "autoLogin" flag is set to false to match
                // Global.user.autoLogin.
                Global.user.autoLogin = false
                val sharedPref = ok.getPreferences(Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                editor.putBoolean("autoLogin", Global.user.autoLogin)
                editor.apply()
            }
            // Gets rightInfo on success or the string that ConnectionCheck returned on failure.
            ok.runAlert(result)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                LoginScreen().apply {
                    // Packs both values under ARG_PARAM1 and ARG_PARAM2, which onCreate reads
                    // back.
                    var args = Bundle()
                    args.putString(ARG_PARAM1, param1)
                    args.putString(ARG_PARAM2, param2)
                    arguments = args
                }
    }
}
