package com.weltero.healthuser

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import java.io.File
import java.util.concurrent.TimeUnit
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tamsiree.rxkit.RxTool
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.weight.PrevDialog
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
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
 * Where a screen waits for the user, it agrees to the privacy dialog, logs in with `-Dstart.login`
 * and shows each tab of the main screen.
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
            var next = follow(activity, seconds)
            val name = activity.javaClass.simpleName
            val png = File(dir, "%02d-%s.png".format(step, name))
            snapshot(activity, png)
            println("Screen $step: ${activity.javaClass.name} -> $png")
            if (next == null) next = act(activity, dir, step)?.let { follow(activity, seconds) }
            intent = next
        }
    }

    private fun follow(activity: Activity, seconds: Long): Intent? {
        val app = RuntimeEnvironment.getApplication()
        for (tick in 0 until seconds * 10) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100) // the app's timers and requests run on IO threads in real time
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) return next
        }
        return null
    }

    /**
     * What a user does on a screen that waits for them: agrees to the privacy dialog, logs in with
     * `-Dstart.login=PHONE:PASSWORD` (registered at the backend first), shows each main-screen tab.
     */
    private fun act(activity: Activity, dir: File, step: Int): Unit? {
        val login = System.getProperty("start.login")?.split(":")
        val prev = ShadowDialog.getShownDialogs().filterIsInstance<PrevDialog>().firstOrNull { it.isShowing }
        when {
            prev != null -> prev.binding.mAgree.performClick()
            activity is LoginAct && login != null -> {
                runBlocking {
                    val retrofit = MyRetrofit.get()
                    val body = """{"phone":"${login[0]}","password":"${RxTool.Md5(login[1])}"}"""
                    retrofit.create(ApiInterface::class.java).register(retrofit.getRequestBody(body))
                }
                activity.binding.mAccount.setText(login[0])
                activity.binding.mPsw.setText(login[1])
                activity.binding.seleck.performClick()
                activity.binding.mLogin.performClick()
            }
            activity is MainNewActivity -> {
                val bottom = activity.findViewById<BottomNavigationView>(R.id.mBottom)
                for (tab in 0 until bottom.menu.size()) {
                    bottom.selectedItemId = bottom.menu.getItem(tab).itemId
                    follow(activity, 2)?.let { println("Tab ${tab + 1} starts ${it.component?.className}") }
                    val png = File(dir, "%02d-MainNewActivity-tab%d.png".format(step, tab + 1))
                    snapshot(activity, png)
                    println("Tab ${tab + 1}: ${bottom.menu.getItem(tab).title} -> $png")
                }
                return null
            }
            else -> return null
        }
        return Unit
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
