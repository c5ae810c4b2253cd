package com.weltero

import android.view.WindowManagerGlobal
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.ReflectionHelpers

/**
 * Test set-up (Robolectric plug-in, found through META-INF/services): takes the windows the previous test left open off
 * the screen, so they are no longer laid out. A network answer that arrives after a test has ended would otherwise lay
 * out one of its screens while the next test's application is not made yet (ImmersionBar's keyboard listener then finds
 * no Application). The windows stay listed, so a late dismiss of one of their dialogs still finds it.
 */
class CloseLeftWindows : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        left?.let { windows ->
            ReflectionHelpers.getField<List<Any>>(windows, "mRoots").toList().forEach { ReflectionHelpers.setField(it, "mAdded", false) }
        }
        left = WindowManagerGlobal.getInstance()
    }

    private companion object {
        var left: WindowManagerGlobal? = null
    }
}
