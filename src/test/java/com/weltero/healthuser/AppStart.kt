package com.weltero.healthuser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start under Robolectric (README: "Start"): launches the manifest's Application and its
 * launcher activity, runs the main looper, follows each screen the app starts, prints it and writes
 * a PNG of it to target/screens/. `-Dstart.seconds=N` sets how long the looper runs (default 8).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var intent: Intent? = launch
        var step = 0
        val seconds = System.getProperty("start.seconds", "8").toLong()
        while (intent != null && step < 10) {
            step++
            val activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
            ).setup().get()
            var next: Intent? = null
            for (tick in 0 until seconds * 10) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            val name = activity.javaClass.simpleName
            val png = File(dir, "%02d-%s.png".format(step, name))
            snapshot(activity, png)
            println("Screen $step: ${activity.javaClass.name} -> $png")
            intent = next
        }
    }

    private fun snapshot(activity: Activity, file: File) {
        val root = activity.window.decorView.rootView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        // a dialog draws in a window of its own: put each shown one on top, centred
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.forEach {
            canvas.save()
            canvas.translate((width - it.width) / 2f, (height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
