package com.weltero.network

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.tencent.mmkv.MMKV
import java.net.URI
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyRetrofitTest {
    private val server = MockWebServer()
    private lateinit var api: ApiInterface

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // ToastUtils has to be initialised for the error toast that the second test reads back.
        ToastUtils.init(app)
        com.weltero.mime.stopBackendStub()
        // Binding to the port of the base URL itself lets the client reach this server without any
        // other configuration.
        server.start(URI(System.getProperty("weltero.baseUrl")).port)
        api = MyRetrofit.get().create(ApiInterface::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun loginDecodesRespBodyAndLaterCallsCarryTheToken() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":0,"msg":"ok","data":{"authToken":"tk-1","authId":"42","expireTime":7200}}"""))
        val resp = api.login(MyRetrofit.get().getRequestBody("""{"phone":"13800000000","password":"pw"}"""))
        val login = resp.body()!!
        assertEquals(0, login.code)
        assertEquals("tk-1", login.data.authToken)
        val sent = server.takeRequest()
        assertEquals("/customer/login", sent.path)
        assertEquals("""{"phone":"13800000000","password":"pw"}""", sent.body.readUtf8())
        // The login request itself is expected to carry no auth-token header.
        assertNull(sent.getHeader("auth-token"))

        MMKV.mmkvWithID("JyMed").encode("Auth-Token", login.data.authToken)
        MMKV.mmkvWithID("JyMed").encode("Auth-Id", login.data.authId)
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":{}}"""))
        // The reply is ignored; only this request's headers matter, and takeRequest reads them
        // back.
        api.smsList()
        val next = server.takeRequest()
        assertEquals("tk-1", next.getHeader("auth-token"))
        assertEquals("42", next.getHeader("auth-id"))
    }

    @Test
    fun errorCodesToastOrSignalLogin() = runBlocking {
        val status = MutableLiveData<String>()
        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"验证码错误","data":null}"""))
        // Code 500 yields null, shows msg as a toast and leaves status unset.
        assertNull(api.smsList().getAwaitDate(status))
        // Lets work posted to the main looper run, so the toast and any status update are in place
        // before they are read.
        ShadowLooper.idleMainLooper()
        assertEquals("验证码错误", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertNull(status.value)

        server.enqueue(MockResponse().setBody("""{"code":403,"msg":"未登录","data":null}"""))
        assertNull(api.smsList().getAwaitDate(status))
        ShadowLooper.idleMainLooper()
        // Code 403 also yields null, but it sets status to an empty string.
        assertEquals("", status.value)
    }
}
