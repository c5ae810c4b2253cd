/*
 * Runs under the application class Robolectric reads from the manifest and checks that it is
 * MyApp, that both instance accessors return it, that its api is set, and that MMKV and
 * WorkManager work after startup.
 */
package com.weltero.common.app

import androidx.work.WorkManager
import com.weltero.common.MMkvHelper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun manifestApplicationStartsAndIsReachable() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        assertSame(app, MyApp.instance)
        assertSame(app, MyApp.getInstance())
        assertNotNull(MyApp.instance!!.api)
        assertTrue(MMkvHelper.put("user_id", 7L))
        assertNotNull(WorkManager.getInstance(app))
    }
}
