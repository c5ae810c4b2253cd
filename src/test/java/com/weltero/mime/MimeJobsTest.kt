package com.weltero.mime

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.suke.widget.SwitchButton
import com.weltero.mime.act.ChangePhoneAct
import com.weltero.mime.act.DeviceSettingAct
import com.weltero.mime.act.MyOrganAct
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MimeJobsTest {

    @Before
    fun setUp() {
        signIn()
        ToastUtils.init(RuntimeEnvironment.getApplication())
    }

    /** J59: an organisation code the backend doesn't know is refused, and the refusal is shown. */
    @Test
    fun bindingAnUnknownOrganisationCodeIsRefused() {
        val act = Robolectric.buildActivity(MyOrganAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.mTvActCode).setText("ORG-0001")
        act.findViewById<TextView>(R.id.mSubmit).performClick()
        waitFor { toast() != null }
        assertEquals("激活失败：激活码无效", toast())
    }

    /** J06: asking for a code to rebind the phone already bound sends nothing and says so. */
    @Test
    fun changingToTheBoundPhoneIsRejected() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePhoneAct::class.java).putExtra("phone", "13800000009")
        val act = Robolectric.buildActivity(ChangePhoneAct::class.java, intent).setup().get()
        act.findViewById<EditText>(R.id.mAccount).setText("13800000009")
        act.findViewById<TextView>(R.id.mTvCode).performClick()
        assertEquals("已绑定当前手机号", toast())
    }

    /** J19: switching SMS notices on in the device settings sends the setting, which the backend accepts. */
    @Test
    fun switchingSmsNoticesOnSavesTheSetting() {
        val act = Robolectric.buildActivity(DeviceSettingAct::class.java).setup().get()
        waitFor { act.mViewModel.smsListLive.value != null }
        val switch = act.findViewById<SwitchButton>(R.id.mSmsSwitchBtn)
        switch.toggle()
        waitFor { act.mViewModel.smsSettingLive.value != null }
        assertEquals(0, act.mViewModel.smsSettingLive.value?.code)
        assertTrue(switch.isChecked)
    }

    /** The text of the last toast; the app's toasts carry their text in a styled view. */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
