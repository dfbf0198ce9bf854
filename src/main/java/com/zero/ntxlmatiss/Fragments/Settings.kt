/*
 * Fills a view-binding form from the Global login fields and writes them back when the login
 * button is pressed, then runs the same connection check as the login screen. Unlike that screen,
 * a failed check here does not clear auto-login, and the button does not copy the GPS switch,
 * because the switch writes its value itself. At the same time a coroutine loads the warehouse
 * names. Once they arrive they fill a spinner on the UI thread, which starts at the saved choice
 * and saves each new one under the "warehouse" preference.
 */
package com.zero.ntxlmatiss.Fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.zero.ntxlmatiss.Global
import com.zero.ntxlmatiss.MainActivity
import com.zero.ntxlmatiss.databinding.FragmentSettingsBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

/**
 * Preferences: the login details with the auto-login and GPS switches, and the warehouse that the
 * pickings and counters use.
 */
class Settings : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ok = activity as MainActivity
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.odoodbSettings.setText(Global.db)
        binding.usernameSettings.setText(Global.username)
        binding.passwordSettings.setText(Global.password)
        binding.hostSiteSettings.setText(Global.url)
        binding.autoLoginSettings.isChecked = Global.user.autoLogin
        binding.gpsOnSwitch.isChecked = Global.gpsOn
        // The switch acts at once through gpsOnFun and does not need the login button.
        binding.gpsOnSwitch.setOnClickListener {
            Global.gpsOn = binding.gpsOnSwitch.isChecked
            ok.gpsOnFun()
        }
        binding.loginSettings.setOnClickListener {
            Global.db = "" + binding.odoodbSettings.text
            Global.username = "" + binding.usernameSettings.text
            Global.password = "" + binding.passwordSettings.text
            Global.url = "" + binding.hostSiteSettings.text
            Global.user.autoLogin = binding.autoLoginSettings.isChecked
            GlobalScope.launch {
                val result = ok.ConnectionCheck()
                // A null result counts as success; the Elvis operator below then swaps in
                // rightInfo as the message.
                if (result == null) ok.loginDone()
                ok.runAlert(result ?: Global.excep.rightInfo)
            }
        }
        GlobalScope.launch {
            // If getExeKw gives null, the coroutine ends and the spinner stays empty.
            val warehouses = getWarehouses(ok) ?: return@launch
            // The adapter and listener are views, so they are set on the UI thread rather than in
            // the background coroutine.
            ok.runOnUiThread {
                binding.spinnerSelectWarehouse.adapter =
                    ArrayAdapter(ok, android.R.layout.simple_spinner_dropdown_item, warehouses)
                val saved = ok.getPreferences(Context.MODE_PRIVATE).getString("warehouse", null)
                // indexOf returns -1 for a missing or null name, and maxOf turns that into 0. For
                // example, "B" in [A, B, C] gives 1, and no saved value selects A.
                binding.spinnerSelectWarehouse.setSelection(maxOf(0, warehouses.indexOf(saved)))
                binding.spinnerSelectWarehouse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        ok.getPreferences(Context.MODE_PRIVATE).edit()
                            .putString("warehouse", warehouses[position]).apply()
                    }

                    // Nothing is written here, so the saved warehouse stays as it was.
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }
        return binding.root
    }

    /**
     * The names of the server's warehouses, the value the warehouse_id domains compare with.
     */
    suspend fun getWarehouses(ok: MainActivity): List<String>? =
        ok.getExeKw("stock.warehouse", "search_read", listOf(listOf("id", "!=", -1)),
            hashMapOf("fields" to listOf("name")))?.map { (it as HashMap<*, *>)["name"] as String }
}
