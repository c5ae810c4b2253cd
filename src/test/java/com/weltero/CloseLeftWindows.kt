package com.weltero

import android.view.WindowManagerGlobal
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test set-up (Robolectric plug-in, found through META-INF/services): closes the windows the previous test left open.
 * A network answer that arrives after a test has ended would otherwise lay out one of its screens while the next
 * test's application is not made yet (ImmersionBar's keyboard listener then finds no Application).
 */
class CloseLeftWindows : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        left?.let { windows ->
            for (name in windows.viewRootNames) runCatching { windows.removeView(windows.getRootView(name), true) }
        }
        left = WindowManagerGlobal.getInstance()
    }

    private companion object {
        var left: WindowManagerGlobal? = null
    }
}
