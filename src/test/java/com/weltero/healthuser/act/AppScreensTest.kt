/*
 * Opens every activity listed in `screens()` by class name, one test per name, and checks that it
 * is still alive after two seconds of main-looper time. A backend stub starts once for the class,
 * the test signs in before each activity is built, and `extras()` hands every screen the same
 * bundle. For PdfPreviewAct, that bundle first uploads a small PDF to get a URL.
 */
package com.weltero.healthuser.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.weltero.network.model.WxInfoBean
import com.google.gson.Gson
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(ParameterizedRobolectricTestRunner::class)
class AppScreensTest(private val name: String) {

    /** ARouter and the WeChat api are set up by the app's own MyApp; ARouter keeps the first test's Application: point it at this one. */
    @Before
    fun routeFromThisApplication() {
        // The static field is set through reflection, so set-up fails with NoSuchFieldException if
        // `_ARouter` has no field named `mContext`.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @Test
    fun opens() {
        // A name that does not exist or is not an Activity fails here, before anything is built.
        val type = Class.forName(name).asSubclass(Activity::class.java)
        // Signing in comes before building, so the stored sign-in state is already in place when
        // the activity is created.
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras())
        // `setup()` takes the activity through create, start, resume and visible.
        val screen = Robolectric.buildActivity(type, intent).setup()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The only check is that the activity has not been destroyed, whatever it shows.
        assertFalse(screen.get().isDestroyed)
        // Destroying the activity stops it from outliving its test.
        screen.destroy()
    }

    /** What each screen's callers hand it. */
    private fun extras() = Bundle().apply {
        // Every screen gets this one bundle and reads only the keys it uses, so a key shared by
        // two screens, such as "url", carries one value for both.
        putString("title", "标题")
        putString("url", "https://app.example/app/static/app/privacyNew.html")
        putString("web_site_url", "https://app.example/app/static/app/privacyNew.html")
        putBoolean("isShowTitle", true)
        putInt("type", 12)
        putString("toUserId", "2")
        putString("fromUserId", "1")
        putString("chatImage", "")
        putString("video", "")
        putString("devMac", "")
        putString("devName", "")
        putString("id", "1")
        // Gson builds this bean from an empty object, which leaves its fields unset.
        putSerializable("bean", Gson().fromJson("{}", WxInfoBean::class.java))
        // a report file the server keeps: the record lists hand its filesPath on
        if (name.endsWith("PdfPreviewAct")) putString("url", runBlocking { MyRetrofit.get().create(ApiInterface::class.java)
            .uploadImage(MultipartBody.Part.createFormData("file", "report.pdf", "%PDF-1.4\n%%EOF\n".toRequestBody("application/pdf".toMediaType()))) }.data.url)
    }

    companion object {
        /**
         * Each string becomes one test instance, and the name pattern `{0}` makes the class name
         * the test's name.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            "com.weltero.base.act.AgreementReadWebAct",
            "com.weltero.base.act.BaseTenCentWebViewActivity",
            "com.weltero.base.act.ChatMsgAct",
            "com.weltero.base.act.PdfMembershipConventionAct",
            "com.weltero.base.act.PdfPreviewAct",
            "com.weltero.base.act.RichTextAct",
            "com.weltero.base.act.VideoPlayerAct",
            "com.weltero.base.act.WebAct",
            "com.weltero.common.app.CrashAct",
            "com.weltero.healthuser.act.AgainSignAct",
            "com.weltero.healthuser.act.BasicInfoAct",
            "com.weltero.healthuser.act.BindWxPhone",
            "com.weltero.healthuser.act.DeviceActiveAct",
            "com.weltero.healthuser.act.DeviceChoiceAct",
            "com.weltero.healthuser.act.DeviceConnectAct",
            "com.weltero.healthuser.act.IntegralShopAct",
            "com.weltero.healthuser.act.MessageConversationAct",
            "com.weltero.healthuser.act.WarningMsgAct",
            "com.weltero.healthuser.wxapi.WXEntryActivity",
            "com.weltero.healthuser.wxapi.WXPayEntryActivity"
        )

        /**
         * The stub is started once before any of the parameterized tests run.
         */
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
