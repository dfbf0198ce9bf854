/*
 * Shows a back-camera preview, saves each capture as a JPEG in the cache directory and lists it as
 * a thumbnail row, then passes all photos to a foreground service in one intent. startPreview
 * binds the preview and this activity's ImageCapture use case once the camera provider is ready. A
 * successful capture goes to addPhoto, which appends the file to photoFiles and to photoPlace.
 * photoFiles is the one list that send reads and that the delete buttons shrink. Its paths are
 * saved on recreation and re-added in onCreate.
 */
package com.zero.ntxlmatiss

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zero.ntxlmatiss.Fragments.GpsForeGroundService
import com.zero.ntxlmatiss.databinding.SamplePhotoTakeBinding
import com.zero.ntxlmatiss.model.MatissExceptons
import java.io.File
import java.util.Date

/**
 * Takes up to five photos for the record named by the extras (Model, resID) and hands them to
 * GpsForeGroundService's PHOTOS task, which creates one ir.attachment each.
 */
class CameraActivity : AppCompatActivity() {
    private val excep = MatissExceptons()
    /**
     * Built once with the activity, so the use case bound in onCreate is the same one capture
     * uses; takePicture needs it bound to a camera.
     */
    private val imageCapture = ImageCapture.Builder().build()
    /**
     * The order here is the order of the datas list and of the -1, -2, … suffixes that send gives
     * the names.
     */
    private val photoFiles = mutableListOf<File>()
    private lateinit var photoPlace: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_camera)
        photoPlace = findViewById(R.id.photoPlaceLin22)
        startPreview(this, this, findViewById(R.id.cameraFinder), imageCapture)
        findViewById<Button>(R.id.captureButton).setOnClickListener { capture() }
        findViewById<Button>(R.id.saveButton).setOnClickListener { send() }
        findViewById<Button>(R.id.button6).setOnClickListener { finish() }
        // Each path saved by onSaveInstanceState goes back through addPhoto, which puts it into
        // photoFiles again and rebuilds its thumbnail and delete button.
        savedInstanceState?.getParcelable<photos>("photos")?.items?.forEach { addPhoto(File(it)) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only paths are saved; the image bytes stay in the files under cacheDir.
        outState.putParcelable("photos", photos(photoFiles.map { it.path }))
    }

    private fun capture() {
        // Five is the limit, so instead of taking a sixth photo the dialog offers to send what has
        // been taken.
        if (photoFiles.size >= 5) {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setMessage(excep.cantTakeMore)
                .setPositiveButton("Send") { _, _ -> send() }
                .setNegativeButton("No", null)
                .show()
            return
        }
        // Each capture gets its own file in the app cache, named from the current time in
        // milliseconds.
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        // The main executor runs the callbacks on the UI thread, where addPhoto inflates views and
        // onError shows a toast.
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The file is listed only after it has been written, so a failed capture leaves
                // photoFiles unchanged.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) = addPhoto(file)
                override fun onError(exc: ImageCaptureException) {
                    Log.e("Photo capture failed", exc.toString())
                    Toast.makeText(this@CameraActivity, exc.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /** A taken photo: a thumbnail that opens full screen, and its delete button. */
    fun addPhoto(file: File) {
        photoFiles.add(file)
        val photo = SamplePhotoTakeBinding.inflate(layoutInflater, photoPlace, true)
        // inSampleSize 8 decodes at one eighth of the width and height. For example, a 4000×3000
        // photo becomes a 500×375 bitmap, which keeps thumbnails small. The full image opens in
        // FullscreenActivity.
        photo.ImageCamera.setImageBitmap(BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = 8 }))
        photo.ImageCamera.setOnClickListener {
            startActivity(Intent(this, FullscreenActivity::class.java).putExtra("image", file))
        }
        // Deleting removes the same File object from the list, the row from the layout and the
        // file from disk, so send never sees it.
        photo.DelButton.setOnClickListener {
            photoFiles.remove(file)
            photoPlace.removeView(photo.root)
            file.delete()
        }
    }

    private fun send() {
        if (photoFiles.isEmpty()) {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setMessage(excep.noPhotos).setPositiveButton("OK", null).show()
            return
        }
        // This is the base of every attachment name. With three photos and "X" the names are
        // X-1.jpg, X-2.jpg and X-3.jpg. A missing extra gives null-1.jpg, and so on.
        val name = intent.getStringExtra("ContextFormat")
        // datas, name, res_model and res_id all have photoFiles.size entries, and index i in each
        // describes the same photo. The login values come from this activity's own extras, and a
        // missing uid or resID becomes -1.
        val service = Intent(this, GpsForeGroundService::class.java)
            .setAction("ACTION_START_FOREGROUND_SERVICE")
            .putExtra("taskIntent", GpsForeGroundService.BackgroundTask.PHOTOS)
            .putExtra("uid", intent.getIntExtra("uid", -1))
            .putExtra("db", intent.getStringExtra("db"))
            .putExtra("password", intent.getStringExtra("password"))
            .putExtra("url", intent.getStringExtra("url"))
            .putExtra("nowDate", Global.formatter.format(Date()))
            .putExtra("formatter", Global.formatter.toPattern())
            .putExtra("datas", ArrayList(photoFiles.map { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }))
            .putExtra("name", ArrayList(photoFiles.indices.map { "$name-${it + 1}.jpg" }))
            .putExtra("res_model", ArrayList(photoFiles.map { intent.getStringExtra("Model") }))
            .putExtra("res_id", ArrayList(photoFiles.map { intent.getIntExtra("resID", -1) }))
        // The photos go as Base64 text inside the intent, so the activity can finish right after
        // starting the service.
        ContextCompat.startForegroundService(this, service)
        finish()
    }
}

/**
 * Binds the back camera's preview (and any other use case) to the owner's lifecycle. Without a
 * camera the binding fails and is only logged, so the screen stays open without a picture.
 */
fun startPreview(context: Context, owner: LifecycleOwner, finder: PreviewView, vararg useCases: UseCase) {
    // getInstance returns a future, and the listener runs on the main executor once the provider
    // is available.
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    cameraProviderFuture.addListener({
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(finder.surfaceProvider)
        // Unbinding first lets a second call, for example after recreation, bind again without
        // clashing with use cases that are already bound.
        cameraProvider.unbindAll()
        try {
            // Binding to the owner's lifecycle opens the camera while the owner is started and
            // releases it when the owner stops.
            cameraProvider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, *useCases)
        } catch (exc: Exception) {
            Log.e("Use case binding failed", exc.toString())
        }
    }, ContextCompat.getMainExecutor(context))
}
