/*
 * Checks, for the heart-rate page (XlFrag) and the blood-oxygen page (XyFrag), that switching to
 * the month tab first blanks the average and hides the day picker, then shows the month's average
 * and keeps it there. Each parameter row carries the page's name, a factory and the JSON reading
 * to upload. The name labels the run and also picks the upload endpoint. The backend is started
 * once for the class. Each run then signs in, uploads its reading and hosts the page in a bare
 * FragmentActivity.
 */
package com.weltero.health.fragment

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.weltero.common.MMkvHelper
import com.weltero.health.R
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The heart-rate and blood-oxygen history pages: picking the month tab hides the day picker and draws the month's answer. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryFragsTest(private val name: String, private val make: () -> Fragment, private val upload: String) {

    @Test
    fun monthTabShowsTheMonthValues() {
        signIn()
        // The page is opened with the user's id, as HealthMainAct hands it on; it shows the user's readings.
        val retrofit = MyRetrofit.get()
        runBlocking {
            val api = retrofit.create(ApiInterface::class.java)
            val body = retrofit.getRequestBody(upload)
            // Only the exact name "XlFrag" goes to uploadRate; any other row, including a new one,
            // uploads through uploadSo.
            if (name == "XlFrag") api.uploadRate(body) else api.uploadSo(body)
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = make().apply { arguments = Bundle().apply { putString("id", MMkvHelper.getLong("user_id").toString()) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        val avg = frag.requireView().findViewById<View>(R.id.mAvg).findViewById<TextView>(R.id.mTvValue)
        // Text that is not a number, such as "-" or an empty string, reads as 0.0, so the wait
        // lasts until a positive average has been drawn.
        waitFor { (avg.text.toString().toDoubleOrNull() ?: 0.0) > 0 }
        val shown = avg.text.toString().also { assertTrue(it, (it.toDoubleOrNull() ?: 0.0) > 0) }

        frag.requireView().findViewById<RadioButton>(R.id.mMonth).performClick()
        // This is checked right after the click, before any month answer can be delivered, so "-"
        // is the placeholder the page writes when it switches.
        assertEquals("-", avg.text.toString())
        assertEquals(View.GONE, frag.requireView().findViewById<View>(R.id.mTvTime).visibility)
        waitFor { avg.text == shown }
        // Letting the looper run another 100 ms and asserting again catches a later answer that
        // would overwrite the month value.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(shown, avg.text.toString())
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun frags() = listOf(
            arrayOf("XlFrag", { XlFrag() }, """{"hrData":72,"time":"${System.currentTimeMillis() / 1000}"}"""),
            arrayOf("XyFrag", { XyFrag() }, """{"soData":97,"time":"${System.currentTimeMillis() / 1000}"}""")
        )

        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
