package com.weltero.mime

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.suke.widget.SwitchButton
import com.tencent.mmkv.MMKV
import com.weltero.base.dialog.DialogTip
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.app.MyApp
import com.weltero.healthuser.act.AgainSignAct
import com.weltero.healthuser.act.LoginAct
import com.weltero.mime.act.AccountSafeAct
import com.weltero.mime.act.AiKeFuChatAct
import com.weltero.mime.act.BaseInfoChangeAct
import com.weltero.mime.act.ChangePhoneAct
import com.weltero.mime.act.DeviceSettingAct
import com.weltero.mime.act.ElectronicAct
import com.weltero.mime.act.HeartLowRemindAct
import com.weltero.mime.act.HeartRemindAct
import com.weltero.mime.act.FeedBackAct
import com.weltero.mime.act.LnvitationMessageAct
import com.weltero.mime.act.MyInfoAct
import com.weltero.mime.act.MyIntegralRuleAct
import com.weltero.mime.act.MyOrganAct
import com.weltero.mime.act.MyProgAct
import com.weltero.mime.act.ScoreAct
import com.weltero.mime.act.SettingAct
import com.weltero.mime.act.TongueDiagnosisExchangeListAct
import com.weltero.mime.act.WatchLocationAuthAct
import com.weltero.mime.act.WearManagerAct
import com.weltero.mime.adapter.AiChatAdapter
import com.weltero.mime.adapter.LnvitationMessageAdapter
import com.weltero.mime.adapter.NewScroeAdapter
import com.weltero.mime.adapter.OfflineEquityAdapter
import com.weltero.mime.fragment.OfflineEquityFrag
import com.weltero.mime.fragment.ProgrammeSportFrag
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import com.weltero.network.model.InterestServiceListBean
import com.weltero.network.model.WearManagerBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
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

    /** A linked user's 更换机构, confirmed, opens the entry form; an organisation code the backend doesn't know is refused, and the refusal is shown. */
    @Test
    fun bindingAnUnknownOrganisationCodeIsRefused() {
        backOffice("customer/user/saveUserAuthCode", """{"authCode":"ORG-0002","name":"社区卫生服务中心"}""")
        val act = Robolectric.buildActivity(MyOrganAct::class.java).setup().get()
        waitFor { act.findViewById<TextView>(R.id.organCodeTv).text.toString() == "ORG-0002" }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.lle1, R.id.lle2).map { act.findViewById<View>(it).visibility })
        act.findViewById<View>(R.id.mScanBtn).performClick()
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.mTvCancel)
        assertEquals("确认", confirm.text.toString())
        confirm.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.lle1, R.id.lle2).map { act.findViewById<View>(it).visibility })
        act.findViewById<EditText>(R.id.mTvActCode).setText("ORG-0001")
        act.findViewById<TextView>(R.id.mSubmit).performClick()
        waitFor { toast() != null }
        assertEquals("激活失败：激活码无效", toast())
    }

    /** Asking for a code to rebind the phone already bound sends nothing and says so. */
    @Test
    fun changingToTheBoundPhoneIsRejected() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePhoneAct::class.java).putExtra("phone", "13800000009")
        val act = Robolectric.buildActivity(ChangePhoneAct::class.java, intent).setup().get()
        act.findViewById<EditText>(R.id.mAccount).setText("13800000009")
        act.findViewById<TextView>(R.id.mTvCode).performClick()
        assertEquals("已绑定当前手机号", toast())
    }

    /** The account page shows the account's phone and its service period (服务期), as the back office set it. */
    @Test
    fun theAccountPageShowsTheServicePeriod() {
        signIn("13800000006")
        backOffice("customer/user/edit", """{"speriodic":"2099-12-31 00:00:00"}""")
        val act = Robolectric.buildActivity(AccountSafeAct::class.java).setup().get()
        waitFor { act.user != null }
        assertEquals("13800000006" to "2099-12-31 00:00:00", act.binding.mPhone.text.toString() to act.binding.mServerTime.text.toString())
    }

    /** The profile form loads what the backend holds, the history by its name; a changed name and weight are saved and the screen closes; 我的资料 shows the history. */
    @Test
    fun changingBaseInfoSavesIt() {
        // a row of the disease list the back office keeps, as MedicalHistoryAct lists it
        val history = backOffice("customer/user/historySave", """{"name":"高血压","isSelect":false}""")
        runBlocking {
            api.setUpdateUser(retrofit.getRequestBody("""{"name":"张三","height":170,"weight":60,"birthday":"1990-01-01",
                "province":"广东省","city":"深圳市","district":"南山区","area":"科技园1号","historyId":"$history",
                "urgent":"李四","urgentPhone":"13900000000","urgentRelation":"父子"}"""))
        }
        val act = Robolectric.buildActivity(BaseInfoChangeAct::class.java).setup().get()
        waitFor { act.binding.mName.text.toString() == "张三" }
        assertEquals("高血压", act.binding.mHistoryMedic.text.toString())

        act.binding.mName.setText("王五")
        act.binding.mWeight.setText("65")
        act.binding.mSubmit.performClick()
        waitFor { act.isFinishing }

        assertTrue(act.isFinishing)
        val user = runBlocking { api.getMySetting() }.data.user
        assertEquals("王五", user.name)
        assertEquals(65f, user.weight, 0f)
        val info = Robolectric.buildActivity(MyInfoAct::class.java, Intent(app, MyInfoAct::class.java).putExtra("user", user)).setup().get()
        assertEquals("高血压", info.binding.mHistoryMedic.text.toString())
    }

    /** A weight that is no number (a lone decimal point) is refused with the form's toast, and the screen stays. */
    @Test
    fun aWeightThatIsNoNumberIsRefused() {
        val act = Robolectric.buildActivity(BaseInfoChangeAct::class.java).setup().get()
        waitFor { act.mViewModel.allData.value != null }
        act.binding.mName.setText("张三")
        act.binding.mHeight.setText("170")
        act.binding.mWeight.setText(".")
        act.binding.mSubmit.performClick()
        assertEquals("请输入正确体重", toast())
        assertFalse(act.isFinishing)
    }

    /** Written feedback is sent with the user's id and name, confirmed and kept by the backend. */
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

    /** Logging out from the settings asks first, then drops the session and opens the login screen. */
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

    /** A question goes to the AI stream; its chunks replace the thinking row with the whole answer. */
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

    /** Switching SMS notices on in the device settings sends the setting, which the backend accepts. */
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

    /** Switching the watch's location sharing on is saved; the screen opened again shows it on. */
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

    /** The screen-off time and brightness picked for the 4G watch are what its management screen shows when opened again. */
    @Test
    fun watchScreenAndLightSettingsAreKept() {
        val act = Robolectric.buildActivity(WearManagerAct::class.java).setup().get()
        waitFor { act.mViewModel.wearManagerLive.value != null }
        act.binding.mScreen15s.performClick()
        waitFor { act.mViewModel.settingLive.value != null }
        act.mViewModel.settingLive.value = null
        act.binding.mPowerSave.performClick()
        waitFor { act.mViewModel.settingLive.value != null }
        val again = Robolectric.buildActivity(WearManagerAct::class.java).setup().get()
        waitFor { again.mViewModel.wearManagerLive.value != null }
        assertTrue(again.binding.mScreen15s.isSelected && again.binding.mPowerSave.isSelected)
    }

    /** A watch whose settings hold no 心动过缓 reminder yet: opening that row and going back leaves the heart-rate list as it was. */
    @Test
    @Config(application = MyApp::class)
    fun leavingAnUnsetLowHeartRateReminderKeepsTheList() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val bean = Gson().fromJson("""{"heartRate":[{"state":0,"hrState":0,"value":120,"remindCount":3,"intervalTime":10}]}""", WearManagerBean::class.java)
        val list = Robolectric.buildActivity(HeartRemindAct::class.java, Intent(app, HeartRemindAct::class.java).putExtra("value", bean)).setup().get()
        list.findViewById<View>(R.id.mLayoutLow).performClick()
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        val low = Robolectric.buildActivity(HeartLowRemindAct::class.java, opened).setup().get()
        low.onBackPressed()
        shadowOf(list).receiveResult(opened, shadowOf(low).resultCode, shadowOf(low).resultIntent)
        assertFalse(list.isFinishing)
        assertEquals("心率高于120次/分钟时提醒", list.findViewById<TextView>(R.id.mTvHeartOverspeed).text.toString())
    }

    /** A new signature from the re-sign screen is kept on the account: its e-signature entry shows it, signed today. */
    @Test
    @Config(application = MyApp::class)
    fun aNewSignatureShowsOnTheAccount() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val sign = Robolectric.buildActivity(AgainSignAct::class.java).setup().get()
        sign.signPath = File(app.cacheDir, "sign.png").apply { writeBytes(ByteArray(16)) }.path // what the sign dialog hands back
        sign.binding.mPrivate.isSelected = true // the service agreement was read and agreed
        sign.binding.mSubmit.performClick()
        waitFor { sign.isFinishing }
        val account = Robolectric.buildActivity(AccountSafeAct::class.java).setup().get()
        waitFor { account.user != null }
        account.binding.mElec.performClick()
        val elec = Robolectric.buildActivity(ElectronicAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { elec.binding.mTvTime.text.isNotEmpty() }
        assertTrue(elec.picture.endsWith("sign.png"))
        assertTrue(elec.binding.mTvTime.text.startsWith("签约时间：" + SimpleDateFormat("yyyy-MM-dd").format(Date())))
    }

    /** Signing in on the points page earns the first day's points of the sign-in rule; the page shows it signed, with the balance. */
    @Test
    @Config(application = MyApp::class)
    fun signingInOnThePointsPageEarnsItsPoints() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        backOffice("customer/integral/saveIntegralTaskTab", """{"modelType":1,"name":"日常任务"}""")
        backOffice("customer/signIn/saveRule", """{"typeName":"每日签到","ruleInfoVos":[{"day":1,"num":5},{"day":2,"num":10}]}""")
        val user = runBlocking { api.getMySetting() }.data.user
        val act = Robolectric.buildActivity(MyIntegralRuleAct::class.java, Intent(app, MyIntegralRuleAct::class.java).putExtra("user", user)).setup().get()
        val sign = act.findViewById<TextView>(R.id.tvSign)
        waitFor { act.mViewModel.daySignLiveData.value != null }
        assertEquals("签到", sign.text.toString())
        sign.performClick()
        waitFor { sign.text == "已签到" }
        assertFalse(sign.isEnabled)
        assertEquals("5", act.findViewById<TextView>(R.id.tvInAllIntegral).text.toString())
        act.findViewById<TextView>(R.id.tvIntegralDetail).performClick()
        val detail = Robolectric.buildActivity(ScoreAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { (detail.findViewById<RecyclerView>(R.id.mRecycle)?.adapter as? NewScroeAdapter)?.data?.isNotEmpty() == true }
        val list = detail.findViewById<RecyclerView>(R.id.mRecycle)
        val row = (list.adapter as NewScroeAdapter).data.single()
        assertEquals("每日签到" to 5, row.typeName to row.num)
        // the row is shown on the window, with its words
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val shown = list.findViewHolderForAdapterPosition(0)?.itemView
        val at = IntArray(2).also { shown?.getLocationInWindow(it) }
        val window = detail.window.decorView
        assertTrue("row ${shown?.width}x${shown?.height} at ${at.toList()}", shown != null && shown.isShown && shown.width > 0 && shown.height > 0
            && at[0] >= 0 && at[1] >= 0 && at[0] + shown.width <= window.width && at[1] + shown.height <= window.height)
        assertEquals("每日签到" to "+5", shown!!.findViewById<TextView>(R.id.tvType).text.toString() to shown.findViewById<TextView>(R.id.mAllScore).text.toString())
    }

    /** An account registered with the user's phone as its inviter is listed in the user's invitation records. */
    @Test
    fun invitedAccountsAreListed() {
        runBlocking { api.register(retrofit.getRequestBody("""{"phone":"13800000056","password":"pw","inviteType":"1","invitePhone":"13800000009"}""")) }
        val user = runBlocking { api.getMySetting() }.data.user
        val act = Robolectric.buildActivity(LnvitationMessageAct::class.java, Intent(app, LnvitationMessageAct::class.java).putExtra("user", user)).setup().get()
        val rows = act.findViewById<RecyclerView>(R.id.mRecycle).adapter as LnvitationMessageAdapter
        waitFor { rows.data.isNotEmpty() }
        assertEquals(listOf("13800000056"), rows.data.map { it.phone })
    }

    /** A sport plan in a status the list has no label for (5) is still listed, with an empty state. */
    @Test
    fun aSportPlanOfAnotherStatusIsListed() {
        backOffice("butler/sports/save", """{"planName":"快走","lessonNumber":"3","status":5,"userId":${MMkvHelper.getLong("user_id")}}""")
        val act = Robolectric.buildActivity(MyProgAct::class.java).setup().get()
        val list = act.supportFragmentManager.fragments.filterIsInstance<ProgrammeSportFrag>().single().binding.mRecycle
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("快走|3" to "", row.findViewById<TextView>(R.id.mTitle).text.toString() to row.findViewById<TextView>(R.id.mState).text.toString())
    }

    /** A tap on an offline service row of the equity list opens its exchange list with the row's goods and name. */
    @Test
    @Config(application = MyApp::class)
    fun anOfflineEquityRowOpensItsExchangeList() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val frag = OfflineEquityFrag()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()
        waitFor { frag.mViewModel.interestCodeListLive.value != null }
        val rows = frag.binding.mRecycle.adapter as OfflineEquityAdapter
        rows.setNewInstance(mutableListOf(InterestServiceListBean.OtherServiceProd(7, "推拿", 3, 2)))
        rows.getOnItemClickListener()!!.onItemClick(rows, frag.binding.mRecycle, 0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TongueDiagnosisExchangeListAct::class.java.name, intent.component?.className)
        assertEquals(7 to "推拿", intent.getIntExtra("codeType", 0) to intent.getStringExtra("name"))
    }

    /** A radar row bound again to another question, as a scrolled list reuses it, draws only that question's answers. */
    @Test
    fun aReusedRadarRowDrawsOnlyItsOwnAnswers() {
        val adapter = com.weltero.mime.act.evaluation.LeiDaAdapter()
        val list = RecyclerView(app).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app); this.adapter = adapter }
        fun item(v: String) = Gson().fromJson("""{"question":"睡眠","optionScore":10,"passOptionScore":6,"optionsList":[{"optionText":"入睡"},{"optionText":"深睡"},{"optionText":"醒来"}],
            "answerItems":[{"optionText":"$v"},{"optionText":"$v"},{"optionText":"$v"}]}""", com.weltero.network.model.AssessmentDetailBean::class.java)
        adapter.setNewInstance(mutableListOf(item("9"), item("2")))
        val holder = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 1) }
        val drawn = mutableListOf<String>()
        holder.getView<View>(R.id.mRadarView).apply { layout(0, 0, 400, 300) }.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text }
        })
        assertEquals(listOf("入睡", "深睡", "醒来", "2.0", "2.0", "2.0"), drawn)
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
