/*
 * Tests attendance sign-in and sign-out, and the GPS service that adds a location to an open
 * attendance. The sign-in tests tap through the UI and then read hr.attendance straight from the
 * server. The GPS tests also grant location permissions, take the service start intent that the
 * sign-in produced, run GpsForeGroundService on it, and feed fixes through the shadow
 * LocationManager. One test freezes the server process to hold a send in flight.
 */
package com.zero.ntxlmatiss

import android.Manifest
import android.app.Service
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import com.zero.ntxlmatiss.Fragments.GpsForeGroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AttendanceTest : AppTest() {

    /**
     * An open attendance is one whose check_out is still false.
     */
    private fun openAttendance() = records("hr.attendance", listOf(listOf("check_out", "=", false)), "employee_id", "check_in")

    @Test
    fun signInCreatesAttendanceAndSignOutClosesIt() {
        val activity = login()
        activity.binding.materialButton.performClick()
        with(activity.binding) {
            // The sign-in panel is tapped only after its state and total hours have loaded from
            // the server.
            waitUntil { signInTxT.text == "SIGN IN" && totalHoursTxT.text == "Total 8:30" }
            SignInLayout.performClick()
            waitUntil { signInTxT.text == "SIGN OUT" }
            val open = openAttendance().single()
            // employee_id comes back as an array whose first element is the employee's id.
            assertEquals(1, (open["employee_id"] as Array<*>)[0])
            assertEquals(true, Global.user.attendance)

            SignInLayout.performClick()
            waitUntil { signInTxT.text == "SIGN IN" }
            assertTrue(openAttendance().isEmpty())
            val closed = records("hr.attendance", listOf(listOf("id", "=", open["id"]!!)), "check_out").single()
            // Once set, check_out is read back as a String, where open records give false.
            assertTrue(closed["check_out"] is String)
            assertEquals(false, Global.user.attendance)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * elapsedRealtimeNanos comes from whole seconds, so second 3 gives 3_000_000_000 and a later
     * fix carries a later time.
     */
    private fun fix(lat: Double, lon: Double, second: Long = 0) =
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; elapsedRealtimeNanos = second * 1_000_000_000 }
    private fun latitude(id: Any) = records("hr.attendance", listOf(listOf("id", "=", id)), "sign_in_location_latitude").single()["sign_in_location_latitude"]

    /** Logs in with GPS on and signs in; starts the GPS job and returns the new attendance's id. */
    private fun signInWithGps(): Any {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = launch()
        activity.findViewById<TextView>(R.id.odoodb).text = "demo"
        activity.findViewById<TextView>(R.id.username).text = "admin"
        activity.findViewById<TextView>(R.id.password).text = "admin"
        activity.findViewById<TextView>(R.id.hostSite).text = url
        activity.findViewById<CheckBox>(R.id.gpsOn).performClick()
        activity.findViewById<TextView>(R.id.login).performClick()
        waitUntil { activity.binding.totalHoursTxT.text.isNotEmpty() }
        activity.binding.materialButton.performClick()
        activity.binding.SignInLayout.performClick()
        waitUntil { activity.binding.signInTxT.text == "SIGN OUT" }
        val id = openAttendance().single()["id"]!!

        // The sign-in must have started the service with the new attendance id as whereID and the
        // GPS task. Robolectric records the start without running it, so the service is built here
        // from that same intent.
        val intent = shadowOf(app).nextStartedService
        assertEquals(id, intent.getIntExtra("whereID", -1))
        assertEquals(GpsForeGroundService.BackgroundTask.GPS, intent.getSerializableExtra("taskIntent"))
        Robolectric.buildService(GpsForeGroundService::class.java, intent).create().startCommand(0, 1)
        return id
    }

    @Test
    fun withGpsOnTheFixGoesIntoTheSignIn() {
        val id = signInWithGps()
        locations.simulateLocation(fix(56.95, 24.11))
        waitUntil { Global.gotLocation }
        waitUntil { latitude(id) == 56.95 }
        val rec = records("hr.attendance", listOf(listOf("id", "=", id)), "sign_in_location_longitude").single()
        assertEquals(24.11, rec["sign_in_location_longitude"])
    }

    @Test
    fun onceTheFixIsSentTheServiceNoLongerListens() {
        val id = signInWithGps()
        locations.simulateLocation(fix(56.95, 24.11))
        waitUntil { latitude(id) == 56.95 }
        waitUntil { locations.locationUpdateListeners.isEmpty() }
    }

    @Test
    fun aFixDuringASlowSendIsNotWrittenAgain() {
        val id = signInWithGps()
        val pid = erp.pid().toString()
        // SIGSTOP freezes the server, so the write for the first fix stays pending while a second,
        // later fix arrives; after SIGCONT, only the first latitude may be stored.
        ProcessBuilder("kill", "-STOP", pid).start().waitFor()
        locations.simulateLocation(fix(56.95, 24.11))
        // Idling the looper and sleeping after each fix lets the service take it before the next
        // one comes.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        locations.simulateLocation(fix(57.0, 24.2, 3))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        ProcessBuilder("kill", "-CONT", pid).start().waitFor()
        waitUntil { locations.locationUpdateListeners.isEmpty() }
        assertEquals(56.95, latitude(id))
    }

    @Test
    fun gpsSwitchedOnAfterTheStartStillGivesTheFix() {
        // Location is off while the service starts, so a listener must appear only after location
        // is switched on, and the fix is sent after that.
        locations.setLocationEnabled(false)
        val id = signInWithGps()
        locations.setLocationEnabled(true)
        waitUntil { locations.locationUpdateListeners.isNotEmpty() }
        locations.simulateLocation(fix(56.95, 24.11))
        waitUntil { latitude(id) == 56.95 }
    }

    @Test
    fun aStickyRestartWithNoIntentEndsTheService() {
        // The service is built with no intent, so onStartCommand below gets null, as on a sticky
        // restart.
        val service = Robolectric.buildService(GpsForeGroundService::class.java).create().get()
        (service as Service).onStartCommand(null, 0, 1)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
