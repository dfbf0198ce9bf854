/*
 * Inflates each generated view-binding class with the app theme, to prove that its layout and the
 * views it names resolve. Class names come from the file names in the generated databinding
 * directory, read relative to the working directory.
 */
package com.zero.ntxlmatiss

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Every binding class inflates its layout and finds each view it names, of its class. */
    @Test
    fun everyBindingFindsItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))
        // list() returns null when the directory is missing, and !! then fails the test.
        val bindings = File("src/main/java/com/zero/ntxlmatiss/databinding").list()!!.map { it.removeSuffix(".java") }
        for (name in bindings) {
            val binding = Class.forName("com.zero.ntxlmatiss.databinding.$name")
            // inflate is static, so it is invoked with a null receiver.
            assertNotNull(name, binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))
        }
    }
}
