package uts.sdk.modules

import android.Manifest
import android.bluetooth.BluetoothManager
import java.net.ServerSocket
import java.net.Socket
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The phone both OTA plugins run on in their tests: Bluetooth on and granted, a firmware host that
 * accepts and never answers, and a wait that runs the main looper.
 */
object OtaTestPhone {
    fun ready() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    }

    fun stalledServer(): ServerSocket {
        val server = ServerSocket(0)
        val held = ArrayList<Socket>()
        Thread { runCatching { while (true) held.add(server.accept()) } }.apply { isDaemon = true }.start()
        return server
    }

    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
    }
}
