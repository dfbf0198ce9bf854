/*
 * Covers the login screen: the form shown at launch, a successful login, a remembered auto-login,
 * and the alerts for a wrong password, an unknown database and an unreachable host. launch, login,
 * alertText and url come from AppTest. Global exposes the session uid, the user and the message
 * strings that the alerts are compared with.
 */
package com.zero.ntxlmatiss

import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun opensOnLoginForm() {
        val activity = launch()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("loginScreen"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.login).visibility)
    }

    @Test
    fun loginOpensTaskPad() {
        val activity = login()
        // A successful login raises the rightInfo alert and sets uid 2 and employee id 1 from the
        // server's answer.
        assertEquals(Global.excep.rightInfo, alertText())
        assertEquals(2, Global.uid)
        assertEquals(1, Global.user.empID)
        assertEquals(View.VISIBLE, activity.binding.mainTaskPad.visibility)
    }

    @Test
    fun savedAutoLoginLogsInAtStart() {
        val first = launch()
        // The form is filled in by hand so that the checked auto-login box is saved together with
        // the credentials.
        first.findViewById<android.widget.CheckBox>(R.id.autoLogin).isChecked = true
        first.findViewById<android.widget.TextView>(R.id.odoodb).text = "demo"
        first.findViewById<android.widget.TextView>(R.id.username).text = "admin"
        first.findViewById<android.widget.TextView>(R.id.password).text = "admin"
        first.findViewById<android.widget.TextView>(R.id.hostSite).text = url
        first.findViewById<View>(R.id.login).performClick()
        waitUntil { first.binding.linearGroupTask.childCount > 0 }
        // Resetting uid to -1 before the second launch shows that the new activity logged in by
        // itself from the saved preferences.
        Global.uid = -1
        val activity = launch()
        waitUntil { activity.binding.linearGroupTask.childCount > 0 }
        assertEquals(2, Global.uid)
    }

    @Test
    fun wrongPasswordAlertsAndTurnsAutoLoginOff() {
        val activity = login(password = "wrong")
        waitUntil { alertText() != null }
        assertEquals(Global.excep.userTimeout, alertText())
        // The default of true means the test passes only if autoLogin was stored as false.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("autoLogin", true))
    }

    @Test
    fun unknownDatabaseAndUnreachableHostAlert() {
        val activity = launch()
        activity.findViewById<android.widget.TextView>(R.id.odoodb).text = "nodb"
        activity.findViewById<android.widget.TextView>(R.id.hostSite).text = url
        activity.findViewById<View>(R.id.login).performClick()
        waitUntil { alertText() != null }
        assertEquals(Global.excep.databaseNotFound, alertText())
        // Port 1 on localhost refuses the connection, which gives the noAddress message built from
        // that host string.
        activity.findViewById<android.widget.TextView>(R.id.hostSite).text = "http://127.0.0.1:1"
        activity.findViewById<View>(R.id.login).performClick()
        // The wait is for the text to change, because the databaseNotFound alert is still the
        // latest one right after the click.
        waitUntil { alertText() != Global.excep.databaseNotFound }
        assertEquals(Global.excep.noAddress("http://127.0.0.1:1"), alertText())
    }
}
