/*
 * For each pair of watch metric code and fragment class name, opens HealthMainAct with a
 * functionList holding just that metric. It then checks that the fragment manager holds a fragment
 * with that simple name. Each run signs in, and the companion starts the backend once through
 * startBackendStub before any run.
 */
package com.weltero.health.act

import android.app.Application
import android.content.Intent
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.model.DeviceFuncListBean
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Each metric the watch offers opens as its tab of the metric screen, with the backend stand-in answering. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class HealthMainTabsTest(private val type: String, private val frag: String) {

    @Test
    fun showsItsTab() {
        // Signs in before the screen launches, so its requests go out as a signed-in user.
        signIn()
        // The bean's first argument here is the fragment name; its second is the metric code that
        // picks the tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), HealthMainAct::class.java)
            .putExtra("id", "1")
            .putParcelableArrayListExtra("functionList", arrayListOf(DeviceFuncListBean(frag, type, 1)))
        // setup() runs the whole launch lifecycle, so fragments added in onCreate are already
        // attached.
        val screen = Robolectric.buildActivity(HealthMainAct::class.java, intent).setup()
        val act = screen.get()
        // Lets loads posted after launch run for up to two seconds before the fragments are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Compares by simple class name, so the frag strings in tabs() must match the fragment
        // classes' names exactly.
        val shown = act.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        // The failure message lists the fragment names actually present.
        assertTrue("$shown", frag in shown && !act.isDestroyed)
        screen.destroy()
    }

    companion object {
        /**
         * Each entry is arrayOf(type, frag), matching the constructor order; "{1}" names each run
         * after its fragment.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
        fun tabs() = listOf(arrayOf("ecg", "XdFrag"), arrayOf("uric", "UricAcidFrag"), arrayOf("bloodFat", "BloodFatFrag"),
            arrayOf("sleep", "SleepFrag"), arrayOf("hr", "XinlvFrag"), arrayOf("so", "XueyangFrag"), arrayOf("dbp", "XueyaFrag"),
            arrayOf("sugar", "XueTangFrag"), arrayOf("resp", "BreathFrag"), arrayOf("temp", "TemFrag"))

        /**
         * Starts the backend once, before any run of this class.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
