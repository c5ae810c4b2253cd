package com.weltero.health.fragment.data_management

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.weltero.common.Const
import com.weltero.health.act.datamanage.waitFor
import com.weltero.health.adapter.XueTangDataManageAdapter
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import com.weltero.network.ApiInterface
import com.weltero.network.MyRetrofit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XTDataManageFragTest {

    /** J36: the member's stored blood-sugar readings are listed on the blood-sugar management page, the newest on top. */
    @Test
    fun storedBloodSugarReadingsAreListed() {
        signIn()
        val userId = MMKV.mmkvWithID("JyMed").decodeString(Const.Auth_Id)!!
        val api = MyRetrofit.get().create(ApiInterface::class.java)
        runBlocking { api.addHealthData(userId, "1", "2026-01-05 08:00", "6.4", "", "", "", "", "", "", "", "") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frag = XTDataManageFrag().apply {
            arguments = Bundle().apply { putString("id", userId); putString("pageType", "1"); putString("titleStr", "血糖管理") }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frag).commitNow()

        val adapter = frag.binding.mRecycle.adapter as XueTangDataManageAdapter
        val newest = frag.binding.tvXueYaDataManageNewestValue
        waitFor { adapter.data.any { it.dataValue == "6.4" } && newest.text.toString() == "6.4" }
        assertTrue(adapter.data.any { it.dataValue == "6.4" })
        assertEquals("6.4", newest.text.toString())
        assertEquals(View.GONE, frag.binding.vDataLine.visibility)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
