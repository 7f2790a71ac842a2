/*
 * A Robolectric run that captures where a launcher start lands. It launches the launcher intent,
 * follows the activity the splash starts, and idles the main looper through a fixed wait. It then
 * draws the window to a PNG and writes and prints its texts. The qualifiers fix a 360 by 760 dp
 * screen at xhdpi.
 */
package com.telsanex.avengers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.StubServer

/**
 * The start command (README): with the stub server up, starts the app from the manifest's launcher intent, as a launcher
 * does, then writes the screen it reaches to screen.png and its visible texts to texts.txt in
 * -Dstart.out (default target/start), and prints the texts. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = StubServer.stop()
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StubServer.online(context)
        // This is null when no activity declares the MAIN/LAUNCHER pair, and error turns that into
        // an IllegalStateException.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest names no MAIN/LAUNCHER activity")
        ActivityScenario.launch<Activity>(launch).use { splash ->
            shadowOf(Looper.getMainLooper()).idle()
            // The splash starts the main screen and finishes: follow it, as Android would.
            val next = shadowOf(context as android.app.Application).nextStartedActivity
            // If the splash started nothing, the splash itself is captured.
            val scenario = if (next != null) ActivityScenario.launch<Activity>(next) else splash
            // Runs the new activity's posted start-up work before the wait.
            shadowOf(Looper.getMainLooper()).idle()
            waitForContent()
            scenario.onActivity { activity ->
                val decor = activity.window.decorView
                // The output folder comes from the property or falls back to target/start, and is
                // created with its parents if missing.
                val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
                // At xhdpi one dp is two pixels, so the laid-out decor is about 720 by 1520
                // pixels. A zero size would make createBitmap throw.
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                // PNG is lossless, so the quality argument of 100 has no effect.
                File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val texts = StubServer.texts(decor)
                // Writes one text per line with a trailing newline; with no texts, the file still
                // gets a single newline.
                File(out, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
                println("Started ${activity.javaClass.name}; screenshot ${File(out, "screen.png")}")
                texts.forEach { println("  $it") }
            }
        }
    }

    /** Lets the screen's network answers arrive (they come back on the main looper). */
    private fun waitForContent() = repeat(30) {
        // Thirty rounds of 100 ms make a fixed wait of about three seconds, and each round runs
        // whatever was posted to the main looper in the meantime.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
