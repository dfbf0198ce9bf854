/*
 * Shows one image file full screen in one of two views, chosen by the lowSpec intent extra.
 * onCreate decodes the whole file into a Bitmap and passes it to addImage. addImage fills the
 * chosen view, hides the other with GONE and sizes the chosen one to the display.
 * onConfigurationChanged resizes both views to the new display size. The hide and show paths share
 * one Handler, so hide cancels a pending delayed show, and delayedHide replaces any pending hide.
 */
package com.zero.ntxlmatiss

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import com.zero.ntxlmatiss.databinding.ActivityImagefullBinding
import java.io.File

/**
 * Full-screen image viewer that hides the action bar shortly after it is created.
 */
class FullscreenActivity : AppCompatActivity() {
    /**
     * Set true by show and false by hide; toggle reads it to pick which of the two to call next.
     */
    private var isFullscreen: Boolean = false
    private lateinit var binding: ActivityImagefullBinding

    /**
     * A Handler built with no Looper binds to the creating thread's looper, here the main thread,
     * so the posted runnables change the action bar on the UI thread.
     */
    private val hideHandler = Handler()
    private val hideRunnable = Runnable { hide() }

    private val showPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagefullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val lowSpec = intent.getBooleanExtra("lowSpec", false)
        // The cast to a non-null File fails if the extra is missing or holds another type.
        val image = intent.getSerializableExtra("image") as File
        val imagePath = image.path
        // decodeFile loads the image at its full native resolution into memory.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        addImage(bitmap, lowSpec)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Both views are resized, not just the visible one, so whichever is shown matches the new
     * display.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val displaymetrics = resources.displayMetrics

        binding.photoView.layoutParams.height = displaymetrics.heightPixels
        binding.photoView.layoutParams.width = displaymetrics.widthPixels
        // Changing layoutParams fields in place does not notify the view; forceLayout and
        // requestLayout make the next layout pass use the new size.
        binding.photoView.forceLayout()
        binding.photoView.requestLayout()
        binding.superSampled.layoutParams.height = displaymetrics.heightPixels
        binding.superSampled.layoutParams.width = displaymetrics.widthPixels
        binding.superSampled.forceLayout()
        binding.superSampled.requestLayout()
    }

    /**
     * With lowSpec true the plain photoView gets the bitmap. Otherwise superSampled gets it
     * wrapped in an ImageSource. The unused view is set to GONE and the used one is sized to the
     * display.
     */
    fun addImage(image: Bitmap, lowSpec: Boolean) {
        val viewID = if (lowSpec) {
            binding.photoView
        } else {
            binding.superSampled
        }
        if (lowSpec) {
            binding.photoView.setImageBitmap(image)
            binding.superSampled.visibility = View.GONE
        } else {
            binding.superSampled.setImage(ImageSource.bitmap(image))
            binding.photoView.visibility = View.GONE

        }
        val displaymetrics = resources.displayMetrics
        viewID.layoutParams.height = displaymetrics.heightPixels
        viewID.layoutParams.width = displaymetrics.widthPixels
        viewID.forceLayout()
        viewID.requestLayout()
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created.
        delayedHide(100)
    }

    private fun toggle() {
        if (isFullscreen) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        supportActionBar?.hide()
        isFullscreen = false
        // Cancels a show still waiting on its delay, so the bar is not shown again right after
        // being hidden.
        hideHandler.removeCallbacks(showPart2Runnable)
    }

    private fun show() {
        isFullscreen = true
        // The bar appears UI_ANIMATION_DELAY (300 ms) after show is called.
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    private fun delayedHide(delayMillis: Int) {
        // Removing first means repeated calls restart the countdown instead of stacking hides.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    companion object {
        private val AUTO_HIDE = true
        private const val AUTO_HIDE_DELAY_MILLIS = 3000
        private const val UI_ANIMATION_DELAY = 300
    }
}
