/*
 * Tests photo capture and upload: opening CameraActivity from a task pad, the error paths with no
 * camera or no photos, the five-photo limit, sending attachments through GpsForeGroundService, and
 * the in-app camera fragment. Photos are added by calling addPhoto directly with small text files
 * in the cache directory, since the capture finds no camera device. The started intent and service
 * are taken from Robolectric shadows and then built and run by hand, so each test decides when the
 * upload runs. Uploaded attachments are read back from the server with records.
 */
package com.zero.ntxlmatiss

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.zero.ntxlmatiss.Fragments.GpsForeGroundService
import com.zero.ntxlmatiss.model.MatissExceptons
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class PhotosTest : AppTest() {
    /**
     * Returns the camera button of the first task pad row, so login must already have filled
     * linearGroupTask.
     */
    private fun padCamera(activity: MainActivity) = activity.binding.linearGroupTask.getChildAt(0).findViewById<View>(R.id.cameraButton)

    /** The first pad's camera button, and the camera screen it starts. */
    private fun openCamera(): CameraActivity {
        val activity = login()
        padCamera(activity).performClick()
        // nextStartedActivity takes the intent recorded by the click, and that same intent with
        // its extras is used to build the camera activity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    /** Stands in for the camera: what the capture callback does with a saved picture. */
    private fun photos(camera: CameraActivity, n: Int) =
        (1..n).forEach { camera.addPhoto(File(camera.cacheDir, "p$it.jpg").apply { writeText("photo $it") }) }

    @Test
    fun cameraOpensFromPadAndSendingNoPhotoIsAnError() {
        val camera = openCamera()
        assertEquals(Lifecycle.State.RESUMED, camera.lifecycle.currentState)
        // Saving with no photos shows the noPhotos alert and starts no service.
        camera.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(Global.excep.noPhotos, alertText())
        assertNull(shadowOf(camera).nextStartedService)
        // no camera device here: the capture ends in the capture's error callback, with no photo
        camera.findViewById<View>(R.id.captureButton).performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        // A capture that fails shows a toast and adds no photo row.
        assertEquals(0, camera.findViewById<LinearLayout>(R.id.photoPlaceLin22).childCount)
        // CameraX started; binding the preview found no camera and the catch logged it
        waitUntil { ShadowLog.getLogsForTag("Use case binding failed").isNotEmpty() }
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Not bound to a valid Camera"))
    }

    @Test
    fun twoPhotosBecomeTwoAttachmentsOfTheTask() {
        val camera = openCamera()
        photos(camera, 2)
        camera.findViewById<View>(R.id.saveButton).performClick()
        val service = shadowOf(camera).nextStartedService
        // The service is created and given start id 1 by hand, which is when the upload runs.
        Robolectric.buildService(GpsForeGroundService::class.java, service).create().startCommand(0, 1)
        waitUntil { records("ir.attachment", listOf()).size == 2 }
        val sent = records("ir.attachment", listOf(), "name", "res_model", "res_id", "datas")
        // Attachment names are numbered in photo order and tied to project.task id 1; the second
        // one's base64 datas decode back to "photo 2", so both content and order survive.
        assertEquals(listOf("Factory-normal-1.jpg", "Factory-normal-2.jpg"), sent.map { it["name"] })
        assertEquals(listOf("project.task"), sent.map { it["res_model"] }.distinct())
        assertEquals(listOf(1), sent.map { it["res_id"] }.distinct())
        assertEquals("photo 2", String(android.util.Base64.decode(sent[1]["datas"] as String, 0)))
    }

    @Test
    fun aSendThatFailsShowsItAndEndsTheService() {
        val camera = openCamera()
        photos(camera, 1)
        camera.findViewById<View>(R.id.saveButton).performClick()
        // erp is ended and awaited before the service starts, so the send cannot reach the server.
        erp.destroy()
        erp.waitFor()
        val service = Robolectric.buildService(GpsForeGroundService::class.java, shadowOf(camera).nextStartedService)
            .create().startCommand(0, 1).get()
        val notifications = shadowOf(camera.getSystemService(NotificationManager::class.java))
        // Notification id 1 gets the noInternet title, and the service then stops itself.
        waitUntil { notifications.getNotification(1)?.extras?.getString(Notification.EXTRA_TITLE) == MatissExceptons().noInternet }
        waitUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun sixthPhotoAsksAndSendsTheFive() {
        val camera = openCamera()
        photos(camera, 5)
        // With five photos already taken, a further capture shows cantTakeMore, and its positive
        // button sends the five.
        camera.findViewById<View>(R.id.captureButton).performClick()
        assertEquals(MatissExceptons().cantTakeMore, alertText())
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the dialog click, so the service start
        // and the finish happen before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The started service carries the photos as a serializable "datas" list with five entries.
        assertEquals(5, (shadowOf(camera).nextStartedService.getSerializableExtra("datas") as ArrayList<*>).size)
        assertEquals(true, camera.isFinishing)
    }

    @Test
    fun padLongPressOpensInAppCameraAndItsOrientationSwitch() {
        val activity = login()
        // A long press opens the in-app camera fragment instead of CameraActivity and hides the
        // task pad.
        padCamera(activity).performLongClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(MatissExceptons().cameraFragEx)?.view != null }
        assertEquals(View.GONE, activity.binding.mainTaskPad.visibility)
        activity.findViewById<View>(R.id.settingsButton).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(MatissExceptons().tagCamera)?.view != null }
        // Each click on button6 switches the orientation: the first gives portrait, the second
        // landscape.
        activity.findViewById<View>(R.id.button6).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        activity.findViewById<View>(R.id.button6).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }
}
