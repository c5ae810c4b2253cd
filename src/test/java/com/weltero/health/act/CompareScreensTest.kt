/*
 * For each of nine type codes, CompareDataAct is opened with id "1" and that type, and the test
 * checks that the fragment manager then holds the fragment whose simple class name is paired with
 * the code. pages() supplies the pairs. startBackend runs once before every case, and each case
 * signs in before building the screen.
 */
package com.weltero.health.act

import android.app.Application
import android.content.Intent
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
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

/** Each metric's comparison page shows in the compare screen, with the backend stand-in answering. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class CompareScreensTest(private val type: String, private val frag: String) {

    @Test
    fun showsItsPage() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), CompareDataAct::class.java).putExtra("id", "1").putExtra("type", type)
        val screen = Robolectric.buildActivity(CompareDataAct::class.java, intent).setup()
        val act = screen.get()
        // Idles the main looper for two seconds so posted fragment transactions and backend
        // answers can run before the fragment list is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Only simple class names are compared, so the expected fragment passes wherever it sits
        // among any others.
        val shown = act.supportFragmentManager.fragments.map { it.javaClass.simpleName }
        // Destroys the activity before the assert, so it is torn down even when the case fails;
        // the names are already copied into shown.
        screen.destroy()
        assertTrue("$shown", frag in shown)
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
        fun pages() = listOf(arrayOf("1", "XlCompareDataFrag"), arrayOf("2", "XYangCompareDataFrag"),
            arrayOf("3", "BreathCompareDataFrag"), arrayOf("4", "TempCompareDataFrag"), arrayOf("5", "SleepCompareDataFrag"),
            arrayOf("6", "XueYaCompareDataFrag"), arrayOf("7", "XueTangCompareDataFrag"), arrayOf("8", "UricAcidCompareDataFrag"),
            arrayOf("9", "BloodFatCompareDataFrag"))

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
