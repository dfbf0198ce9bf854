/*
 * Base class for the Robolectric tests. Before each test it starts the ERP server script in
 * stubs/erp as a python3 child process, reads the address it prints, and resets the shared Global
 * login state; after the test it destroys that process. Helpers log in through MainActivity's
 * form, open the menu, poll the main looper until a condition holds, and read the latest alert's
 * message. Others call execute_kw on the server over XML-RPC, so tests can check what the app
 * wrote.
 */
package com.zero.ntxlmatiss

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.net.URL
import org.apache.xmlrpc.client.XmlRpcClient
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs each test against a fresh ERP stand-in process (stubs/erp) and drives MainActivity as a
 * user does: the login form's fields, then taps.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var erp: Process
    lateinit var url: String

    @Before
    fun startErp() {
        erp = ProcessBuilder("python3", "stubs/erp/erp_server.py", "0").redirectErrorStream(true).start()
        val line = erp.inputStream.bufferedReader().readLine()
        url = "http://" + line.substringAfterLast(" ")
        // Global outlives a single test in the same JVM, so its uid, user and GPS flag are reset
        // before every launch.
        Global.uid = -1
        Global.user = User()
        Global.gpsOn = false
    }

    @After
    fun stopErp() {
        erp.destroy()
    }

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Fills the login form and taps login; returns once the task pad has been built. */
    fun login(password: String = "admin"): MainActivity {
        val activity = launch()
        activity.findViewById<TextView>(R.id.odoodb).text = "demo"
        activity.findViewById<TextView>(R.id.username).text = "admin"
        activity.findViewById<TextView>(R.id.password).text = password
        activity.findViewById<TextView>(R.id.hostSite).text = url
        activity.findViewById<View>(R.id.login).performClick()
        // With any other password the method returns right after the tap, without waiting for the
        // task pad.
        if (password == "admin") waitUntil { activity.binding.linearGroupTask.childCount > 0 }
        return activity
    }

    /** Opens the menu with the nav button and waits for its counters. */
    fun openMenu(activity: MainActivity) {
        activity.binding.navButton.performClick()
        waitUntil { activity.binding.stockProductsCount.text.isNotEmpty() }
    }

    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        // The deadline is checked only after the condition, so a condition already true returns
        // even with seconds 0. Each round idles the main looper so posted callbacks run, then
        // sleeps 20 ms to let background work advance.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
            Thread.sleep(20)
        }
    }

    fun alertText(): String? {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** execute_kw straight on the stand-in, to see what it holds. */
    fun erp(model: String, method: String, vararg args: Any, kwargs: Map<String, Any> = emptyMap()): Any? {
        val client = XmlRpcClient()
        client.setConfig(XmlRpcClientConfigImpl().apply { serverURL = URL("$url/xmlrpc/2/object") })
        // Every call runs as database demo, uid 2, password admin, whoever logged in through the
        // UI.
        return client.execute("execute_kw", listOf("demo", 2, "admin", model, method, args.toList(), kwargs))
    }

    @Suppress("UNCHECKED_CAST")
    fun records(model: String, domain: List<Any>, vararg fields: String): List<Map<String, Any>> =
        (erp(model, "search_read", domain, kwargs = mapOf("fields" to fields.toList())) as Array<*>)
            .map { it as Map<String, Any> }
}
