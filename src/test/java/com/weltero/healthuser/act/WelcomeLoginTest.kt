/*
 * Drives the welcome and login screens under Robolectric against a backend: the first-start
 * privacy dialog, password login with consent, the forgot-password link, and a WeChat sign-in that
 * binds a phone. Each test builds activities, clicks their bound views, then polls with loopUntil
 * until a toast, a finish or a started activity appears. loopUntil advances the main looper and
 * sleeps, so replies from other threads can post back. The password test starts its own backend
 * process on the weltero.baseUrl port and destroys it in finally. The WeChat test calls
 * startBackendStub instead.
 */
package com.weltero.healthuser.act

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.weltero.common.MMkvHelper
import com.weltero.healthuser.wxapi.WXEntryActivity
import com.weltero.healthuser.weight.PrevDialog
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WelcomeLoginTest {

    /**
     * A getter, not a stored value, so each test reads the Application Robolectric created for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** ARouter is set up once per JVM and keeps the first test's Application: point it at this one. */
    @Before
    fun routeFromThisApplication() {
        // The field is static, so set(null, app) needs no instance; isAccessible lifts its private
        // modifier.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /** The app's toasts carry a styled view whose message view holds the text. */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Returns silently at the deadline; callers assert afterwards, so a timeout surfaces as a
     * failed assertion.
     */
    private fun loopUntil(seconds: Int, done: () -> Boolean) {
        // seconds = 10 gives a 10 000 ms wall-clock deadline.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the paused main looper's clock by 100 ms and runs whatever falls due, such
            // as posted countdown ticks.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            // Real sleep, so work on other threads can finish and post its result before the next
            // check.
            Thread.sleep(50)
        }
    }

    @Test
    fun firstStartShowsPrivacyDialogThenCountsDownToLogin() {
        // setup() runs create, start and resume, after which the dialog is expected on screen.
        val welcome = Robolectric.buildActivity(WelcomeAct::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrevDialog
        assertTrue(dialog.isShowing)

        dialog.binding.mAgree.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(MMkvHelper.contains("private"))
        // The countdown runs on the looper's virtual clock, so it only advances while loopUntil
        // idles it.
        loopUntil(10) { welcome.isFinishing }

        // nextStartedActivity removes the intent from the queue, so each started activity can be
        // read only once.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginAct::class.java.name, next.component!!.className)
    }

    @Test
    fun passwordLoginNeedsConsentAndTheRightPasswordThenStoresTheToken() {
        // With no backend running, LoginAct's check at setup fails and toasts "网络异常".
        com.weltero.mime.stopBackendStub()
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        // its update check finds no backend
        loopUntil(10) { lastToast() == "网络异常" }
        assertEquals("网络异常", lastToast())

        login.binding.mAccount.setText("13800000002")
        login.binding.mPsw.setText("123456")
        login.binding.mLogin.performClick()
        // Without the consent box ticked, the click yields only the please_agree_all toast.
        assertEquals(login.getString(com.weltero.healthuser.R.string.please_agree_all), lastToast())
        login.binding.seleck.performClick()

        // Falls back to the working directory when basedir is unset.
        val base = File(System.getProperty("basedir") ?: System.getProperty("user.dir"))
        val log = File(base, "target/backend-stub-login.log")
        // Stopped once more right before the spawn, so the port is free for the new process.
        com.weltero.mime.stopBackendStub()
        // Runs the single-file Java program in a new JVM on the port parsed from weltero.baseUrl;
        // for example, a base URL ending in :8080/ gives 8080. Its output and errors both go to
        // the log file.
        val server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/server/BackendStub.java",
            "${URI(System.getProperty("weltero.baseUrl")).port}")
            .directory(base).redirectErrorStream(true).redirectOutput(log).start()
        try {
            // && binds tighter than ||, so the wait ends when the process dies or when its log
            // contains "listening".
            loopUntil(60) { !server.isAlive || log.exists() && log.readText().contains("listening") }
            // The log text is the failure message, so a process that failed to start shows its own
            // output.
            assertTrue(log.readText(), server.isAlive)
            val retrofit = MyRetrofit.get()
            val body = """{"phone":"13800000002","password":"e10adc3949ba59abbe56e057f20f883e"}"""
            runBlocking { retrofit.create(ApiInterface::class.java).register(retrofit.getRequestBody(body)) }
            // Cleared so the assertions below only see a token stored by the login screen.
            MMkvHelper.remove("Auth-Token")

            login.binding.mPsw.setText("654321")
            login.binding.mLogin.performClick()
            loopUntil(10) { lastToast() == "账号或密码错误" }
            assertEquals("账号或密码错误", lastToast())
            // A refused login must leave no token behind.
            assertFalse(MMkvHelper.contains("Auth-Token"))

            login.binding.mPsw.setText("123456")
            login.binding.mLogin.performClick()
            loopUntil(10) { login.isFinishing }
            assertTrue(MMkvHelper.getString("Auth-Token")!!.isNotEmpty())
            assertTrue(login.isFinishing)
        } finally {
            // waitFor after destroy blocks until the process has exited and released the port.
            server.destroy()
            server.waitFor()
        }
    }

    /** The forgot-password link opens the password screen under its title. */
    @Test
    fun forgotPasswordOpensThePasswordScreenUnderItsTitle() {
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        login.binding.mForget.performClick()
        // The title extra is read from the intent popped off the started-activity queue.
        assertEquals("忘记密码", shadowOf(app).nextStartedActivity.getStringExtra("title"))
    }

    /** WeChat's answer for a new WeChat user leads to BindWxPhone; once a phone is bound, the same WeChat login reaches the main screen; binding that phone again with a mistyped code is refused for the code. */
    @Test
    fun weChatLoginBindsAPhoneThenSignsIn() {
        com.weltero.mime.startBackendStub()
        // Requests built from weltero.wxUrl then reach the same backend as the rest of the app.
        System.setProperty("weltero.wxUrl", System.getProperty("weltero.baseUrl"))
        val login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        weChatAnswers("user-3")
        // peek leaves the intent queued, so the next line can pop it.
        loopUntil(10) { shadowOf(app).peekNextStartedActivity() != null }
        val bindWx = shadowOf(app).nextStartedActivity
        val bind = Robolectric.buildActivity(BindWxPhone::class.java, bindWx).setup().get()
        bind.binding.mAccount.setText("13800000003")
        bind.binding.mTvCode.performClick()
        // The backend writes each code it sends to its log; the test reads the code from there.
        val sms = Regex("SMS code for 13800000003: (\\d+)")
        val log = File(System.getProperty("basedir") ?: System.getProperty("user.dir"), "target/backend-stub-mime.log")
        loopUntil(10) { sms.containsMatchIn(log.readText()) }
        // last() takes the newest code, in case earlier runs sent others to this phone.
        val sent = sms.findAll(log.readText()).last().groupValues[1]
        bind.binding.mCode.setText(sent)
        bind.binding.mPsw.setText("123456")
        // the user read both documents, which the consent box asks for
        bind.isAgreement = true
        bind.isPrivacy = true
        bind.binding.mPrivate.performClick()
        bind.binding.mRegister.performClick()
        loopUntil(10) { bind.isFinishing }
        assertTrue(bind.isFinishing)

        // The same WeChat code, now tied to a bound phone, must lead to MainNewActivity.
        weChatAnswers("user-3")
        loopUntil(10) { login.isFinishing }
        assertEquals(MainNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // with the phone registered now, a mistyped code is refused for the code, before the phone
        val again = Robolectric.buildActivity(BindWxPhone::class.java, bindWx).setup().get()
        again.binding.mAccount.setText("13800000003")
        // Adding one modulo a million always differs from the sent code; "999999" becomes
        // "000000", "123456" becomes "123457".
        again.binding.mCode.setText("%06d".format((sent.toInt() + 1) % 1_000_000))
        again.binding.mPsw.setText("123456")
        again.isAgreement = true
        again.isPrivacy = true
        again.binding.mPrivate.performClick()
        again.binding.mRegister.performClick()
        loopUntil(10) { lastToast() == "验证码错误" }
        assertEquals("验证码错误", lastToast())
    }

    /** The WeChat app's part (it is the host): after the user agrees, it hands its sign-in answer to the app's WXEntryActivity. */
    private fun weChatAnswers(code: String) {
        // SendAuth.Resp writes its fields into the bundle, with code set to the given user key.
        val answer = Bundle().apply {
            SendAuth.Resp().apply { this.code = code }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // MMessageActV2.send starts an activity in the app's own package, carrying the content and
        // the bundle.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = answer
        })
        // Robolectric starts no activity by itself, so the queued intent is popped and
        // WXEntryActivity is built with it.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }
}
