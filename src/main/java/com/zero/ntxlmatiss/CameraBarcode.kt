/*
 * Shows the back camera and runs ML Kit barcode detection on each analysis frame. It draws an
 * outline over every detected code and hands the last raw value back as the "barcodeResult" extra.
 * onCreate calls cameraSw, which stops the current executor, inflates a fresh layout and starts
 * the camera. When the camera provider is ready, it binds a preview and an analyzer that passes
 * frames to scanQr. scanQr's success listener replaces the previous overlays and sets the activity
 * result. The binding, scanner, outlines list and executor are shared between the UI thread and
 * the analysis thread.
 */
package com.zero.ntxlmatiss

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.content.res.Configuration
import android.util.Log
import android.util.Size
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.zero.ntxlmatiss.Widgets.DrawRect
import com.zero.ntxlmatiss.databinding.ActivityCameraBarcodeBinding
import com.zero.ntxlmatiss.model.MatissExceptons

import java.security.AccessController
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CameraBarcode : AppCompatActivity() {
    /**
     * Replaced by a new single-thread executor every time the provider listener in startCamera
     * runs. stopCamera shuts down whichever one is current.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Re-inflated on every cameraSw call, so scanQr's listeners always work on the latest layout's
     * camera view.
     */
    lateinit var binding: ActivityCameraBarcodeBinding

    /**
     * Raw value of the most recent decoded barcode, or null until one is seen or when its raw
     * value is null.
     */
    var barcodeResult: String? = null
    // One scanner for all frames, closed when the activity is destroyed.
    var scanner: BarcodeScanner? = null
    // The outlines of the last analysed frame, removed when the next frame's result arrives.
    val outlines = mutableListOf<DrawRect>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before cameraSw, because stopCamera calls shutdown on this lateinit field
        // and would throw if it were unset.
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraSw()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the layout and rebinds the camera for the new configuration. Passing false
        // suppresses the start toast, and cameraOff keeps its default false, so no stop toast
        // appears either.
        cameraSw(false)
    }

    /**
     * The two flags only decide which toasts are shown. The stop, inflate and start steps always
     * run, in that order.
     */
    fun cameraSw(cameraOn: Boolean = true, cameraOff: Boolean = false) {
        stopCamera(cameraOff)
        binding = ActivityCameraBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startCamera(cameraOn)
    }

    fun startCamera(cameraOn: Boolean) {
        val viewFinder = binding.viewbarcodeCamera

        if(cameraOn) {
            val msg = MatissExceptons().StartCamera
            Toast.makeText(this@CameraBarcode, msg, Toast.LENGTH_SHORT).show()
        }
        // The provider arrives as a future. The listener below runs on the main executor once it
        // is ready, so the camera is bound after startCamera has returned.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()

            // viewFinder was captured when startCamera was called, so the preview renders into
            // that layout's view.
            preview.setSurfaceProvider(viewFinder.surfaceProvider)

            // ImageAnalyzer
            val imageAnalysis = ImageAnalysis.Builder()
                .setTargetResolution(Size(1920,1080))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)

                .build().also {
                    // Frames are analysed on their own thread, which stopCamera shuts down;
                    // keep-only-latest drops frames that arrive while one is still being handled.
                    cameraExecutor = Executors.newSingleThreadExecutor()
                    // Each frame is converted with its rotation so the scanner reads it upright.
                    it.setAnalyzer(cameraExecutor,{ img ->
                        val mediaImg = img.image
                        val rotation = img.imageInfo.rotationDegrees
                        // A frame is closed once the scanner is done with it, or at once when
                        // there is no media image, so the next frame can be delivered.
                        if(mediaImg != null){
                            val imageUse =  InputImage.fromMediaImage(mediaImg,rotation)
                            // addOnCompleteListener fires on both success and failure, so every
                            // frame with an image gets closed.
                            scanQr(imageUse).addOnCompleteListener { img.close() }}
                        else img.close()
                    })
                }

            // Select back camera as a default
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // A binding failure is only logged. The activity stays open with no preview or
            // analysis.
            try {
                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, imageAnalysis, preview)

            } catch(exc: Exception) {
                Log.e("Use case binding failed", exc.toString())
            }


        }, ContextCompat.getMainExecutor(this))
    }

    fun stopCamera(cameraOff: Boolean){
        // shutdown lets an already submitted analysis task finish but makes the executor refuse
        // new ones.
        cameraExecutor.shutdown()
        if(cameraOff){
            val msg = MatissExceptons().cameraStopped
            runOnUiThread{
                Toast.makeText(this@CameraBarcode, msg, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is stopped, with the stop toast, before the shared scanner is released.
        stopCamera(true)
        scanner?.close()
    }


    /**
     * Returns the scanner's task so the analyzer can close the frame when it completes.
     */
    fun scanQr(image: InputImage): Task<List<Barcode>> {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_ALL_FORMATS)
            .build()

        AccessController.getContext()
        // The scanner is created on the first frame and reused afterwards. Options built on later
        // calls go unused.
        val scanner = this.scanner ?: BarcodeScanning.getClient(options).also { this.scanner = it }

        // Without an executor argument, Task listeners run on the main thread, so the view changes
        // below happen on the UI thread.
        val result = scanner.process(image)
            .addOnSuccessListener { barcodes ->
                outlines.forEach { binding.viewbarcodeCamera.removeView(it) }
                // Overlays are cleared even when this frame found no barcodes, so outlines vanish
                // once codes leave the view.
                outlines.clear()
                // Task completed successfully
                for (barcode in barcodes) {
                    val bounds = barcode.boundingBox
                    val corners = barcode.cornerPoints

                    val rawValue = barcode.rawValue
                    // the last code read goes back to MainActivity when the scanner closes
                    barcodeResult = rawValue
                    // The result is overwritten for each barcode, so with several codes in one
                    // frame, the last in the list is returned.
                    setResult(RESULT_OK, Intent().putExtra("barcodeResult", barcodeResult))

                    // Barcode points are given in the upright image, so a quarter turn swaps
                    // the frame's sides.
                    val turned = image.rotationDegrees % 180 != 0
                    // For example, a 1920x1080 frame at 90 degrees gives imgWidth 1080 and
                    // imgHeight 1920.
                    val imgHeight = if (turned) image.width else image.height
                    val imgWidth = if (turned) image.height else image.width

                    // Each axis is stretched to the full display separately. On a 1080x2340
                    // display with that frame, factorX is 1.0 and factorY is 2340/1920 = 1.21875.
                    val factorX = this@CameraBarcode.resources.displayMetrics.widthPixels/imgWidth.toFloat()
                    val factorY = this@CameraBarcode.resources.displayMetrics.heightPixels/imgHeight.toFloat()

                    val draw = Path()
                    // The first corner starts the path with moveTo. Every corner, including the
                    // first, is then joined with lineTo, so the path runs through the corners in
                    // their given order.
                    var isFirst = true
                    // Draws path border of detected qr
                    if (corners != null) {
                        for(point in corners){
                            val px = point.x*factorX
                            val py = point.y*factorY
                            if(isFirst) {
                                draw.moveTo(px, py)
                                isFirst = false
                            }
                            draw.lineTo(px,py) }
                    }

                    // The overlay view is built off the UI thread. It is only added to the
                    // hierarchy and tracked in outlines inside runOnUiThread.
                    GlobalScope.launch {
                        val paint = Paint().apply {
                            setColor(Color.YELLOW);
                            setStrokeWidth(3f);
                        }
                        val element = DrawRect(this@CameraBarcode, paint, bounds, corners, draw)
                        this@CameraBarcode.resources.displayMetrics

                        val params = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // MATCH_PARENT makes the overlay span the whole camera view, the same area
                        // the scaled points are drawn in.
                        element.layoutParams = params
                        val rootView = binding.viewbarcodeCamera
                        runOnUiThread{
                            rootView.addView(element)
                            outlines.add(element)}

                    }



                    when (barcode.valueType) {
                        Barcode.TYPE_URL -> {
                            val title = barcode.url!!.title
                            val url = barcode.url!!.url
                        }
                        Barcode.TYPE_WIFI -> {
                            val ssid = barcode.wifi!!.ssid
                            val password = barcode.wifi!!.password
                            val type = barcode.wifi!!.encryptionType
                        }
                    }
                }
            }
            .addOnFailureListener {
                // Task failed with an exception
            }
        return result
    }
}
