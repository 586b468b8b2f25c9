package com.vfplus.app.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host (README): App and MainActivity on the data file that -Dfirestore.data
 * names (data/firestore.json without it); prints what the screen shows and saves
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // This must be set before the activity is built, because the first loads read the file.
        if (System.getProperty("firestore.data") == null) System.setProperty("firestore.data", "data/firestore.json")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted loads so that the printed texts and the screenshot show the data.
        shadowOf(Looper.getMainLooper()).idle()
        val window = activity.window.decorView
        println(texts(window).joinToString("\n"))
        val screenshot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(screenshot))
        // FileOutputStream makes no folders, so target must already exist.
        File("target/screenshot.png").outputStream().use { screenshot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
