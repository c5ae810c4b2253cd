/*
 * Checks that the Service tab shows experts and articles seeded into the backend. Each test signs
 * in, posts one expert and one article through backOffice, opens MainNewActivity and switches the
 * bottom bar to its second item. It then polls until both of ServerFrag's adapters hold data.
 */
package com.weltero.healthuser.fragment

import android.app.Application
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.mime.backOffice
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerFragTest {

    /** The Service tab lists the experts and popular-science articles the backend holds. */
    @Test
    fun serviceTabListsTheStoredExpertsAndArticles() {
        signIn()
        backOffice("customer/expert/addExpert", """{"name":"李专家","profilePhotoUrl":"","infoPhotoUrl":"","sortValue":1}""")
        backOffice("customer/analyse/addCoupe", """{"name":"高血压的饮食","content":"<p>少盐</p>","bannerType":1,"coverUrl":"","videoUrl":""}""")
        val activity = Robolectric.buildActivity(MainNewActivity::class.java).setup().get()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.mBottom)
        // Selecting menu index 1 creates ServerFrag; single() fails if there is none, or more than
        // one.
        bottom.selectedItemId = bottom.menu.getItem(1).itemId
        val frag = activity.supportFragmentManager.fragments.filterIsInstance<ServerFrag>().single()
        waitFor { frag.proAdalter.data.isNotEmpty() && frag.adapterSince.data.isNotEmpty() }
        // last(), because the backend may still hold experts and articles from other tests.
        assertEquals("李专家", frag.proAdalter.data.last().name)
        assertEquals(View.VISIBLE, frag.binding.card1.visibility)
        assertEquals("高血压的饮食", frag.adapterSince.data.last().name)
        assertEquals(View.VISIBLE, frag.binding.llHealthPopularization.visibility)
    }

    /**
     * Returns at the 10 s deadline without failing; the assertions after it report the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * Runs once per class, before any test signs in.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
