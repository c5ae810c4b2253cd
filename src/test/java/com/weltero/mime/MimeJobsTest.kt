package com.weltero.mime

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.suke.widget.SwitchButton
import com.tencent.mmkv.MMKV
import com.weltero.base.dialog.DialogTip
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.healthuser.act.LoginAct
import com.weltero.mime.act.AiKeFuChatAct
import com.weltero.mime.act.BaseInfoChangeAct
import com.weltero.mime.act.ChangePhoneAct
import com.weltero.mime.act.DeviceSettingAct
import com.weltero.mime.act.FeedBackAct
import com.weltero.mime.act.MyOrganAct
import com.weltero.mime.act.SettingAct
import com.weltero.mime.act.WatchLocationAuthAct
import com.weltero.mime.adapter.AiChatAdapter
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MimeJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val retrofit get() = MyRetrofit.get()
    private val api get() = retrofit.create(ApiInterface::class.java)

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

    /** J07: the profile form loads what the backend holds; a changed name and weight are saved and the screen closes. */
    @Test
    fun changingBaseInfoSavesIt() {
        runBlocking {
            api.setUpdateUser(retrofit.getRequestBody("""{"name":"张三","height":170,"weight":60,"birthday":"1990-01-01",
                "province":"广东省","city":"深圳市","district":"南山区","area":"科技园1号","historyId":"1",
                "urgent":"李四","urgentPhone":"13900000000","urgentRelation":"父子"}"""))
        }
        val act = Robolectric.buildActivity(BaseInfoChangeAct::class.java).setup().get()
        waitFor { act.binding.mName.text.toString() == "张三" }

        act.binding.mName.setText("王五")
        act.binding.mWeight.setText("65")
        act.binding.mSubmit.performClick()
        waitFor { act.isFinishing }

        assertTrue(act.isFinishing)
        val user = runBlocking { api.getMySetting() }.data.user
        assertEquals("王五", user.name)
        assertEquals(65f, user.weight, 0f)
    }

    /** J57: written feedback is sent with the user's id and name, confirmed and kept by the backend. */
    @Test
    fun sendingFeedbackKeepsIt() {
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)
        val intent = Intent(app, FeedBackAct::class.java).putExtra("name", "张三").putExtra("id", userId)
        val act = Robolectric.buildActivity(FeedBackAct::class.java, intent).setup().get()
        act.binding.mEdit.setText("手表续航太短")
        act.binding.mTvConfirm.performClick()
        waitFor { act.isFinishing }

        assertEquals(act.getString(R.string.submit_success), toast())
        val list = runBlocking { api.getFeedBackList(retrofit.getRequestBody("""{"pageNum":1,"pageSize":20}""")) }
        assertTrue(list.data.records.any { it.content == "手表续航太短" })
    }

    /** J06: logging out from the settings asks first, then drops the session and opens the login screen. */
    @Test
    @Config(application = MyApp::class)
    fun loggingOutDropsTheSessionAndOpensLogin() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        ARouter.getInstance().addRouteGroup {
            it["/com/weltero/health/act/LoginAct"] = RouteMeta.build(RouteType.ACTIVITY, LoginAct::class.java,
                "/com/weltero/health/act/loginact", "com", null, -1, Int.MIN_VALUE)
        }
        // the main screen holds the signed-in user's settings; the Mine tab hands its user on
        Const.mainLiveData.value = runBlocking { api.getMySetting() }.data
        val intent = Intent(app, SettingAct::class.java).putExtra("user", Const.mainLiveData.value!!.user)
        val act = Robolectric.buildActivity(SettingAct::class.java, intent).setup().get()
        act.binding.mLogOut.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogTip
        dialog.binding.mTvConfirm.performClick()

        assertFalse(MMkvHelper.contains("Auth-Token"))
        assertEquals(LoginAct::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** J51: a question goes to the AI stream; its chunks replace the thinking row with the whole answer. */
    @Test
    fun aiChatShowsTheStreamedAnswer() {
        val act = Robolectric.buildActivity(AiKeFuChatAct::class.java).setup().get()
        val hint = act.findViewById<TextView>(R.id.tvFreeNumHint)
        waitFor { act.conversationID != null && hint.text.startsWith("今日剩余") }
        val before = hint.text.toString()

        act.findViewById<EditText>(R.id.messageEditText).setText("血压偏高怎么办")
        act.findViewById<ImageView>(R.id.sendButton).performClick()
        val rows = { (act.findViewById<RecyclerView>(R.id.rvChatList).adapter as AiChatAdapter).data }
        waitFor { rows().last().content.endsWith("血压偏高怎么办") && hint.text.toString() != before }

        assertEquals("血压偏高怎么办", rows()[rows().size - 2].content)
        assertEquals("AI健管家服务在此不可用，未能回答您的问题：血压偏高怎么办", rows().last().content)
        assertTrue(hint.text.toString() != before)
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

    /** J24: switching the watch's location sharing on is saved; the screen opened again shows it on. */
    @Test
    fun watchLocationSharingIsSaved() {
        val act = Robolectric.buildActivity(WatchLocationAuthAct::class.java).setup().get()
        waitFor { act.mViewModel.findLocationSwitchBeanData.value != null }
        act.findViewById<SwitchButton>(R.id.switch_watch_location_auth).toggle()
        waitFor { act.mViewModel.locationSwitchBeanData.value != null }
        assertTrue(MMkvHelper.getBoolean("WATCH_LOCATION_AUTH", false))
        val again = Robolectric.buildActivity(WatchLocationAuthAct::class.java).setup().get()
        val switch = again.findViewById<SwitchButton>(R.id.switch_watch_location_auth)
        waitFor { switch.isChecked }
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
