package uts.sdk.modules.tdWatch

import android.bluetooth.BluetoothManager
import android.content.Intent
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HuaweiWearKitTest {

    private fun callback(into: MutableList<Any?>) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? {
            into.add(args[0])
            return null
        }
    }

    @Test
    fun connectionBroadcastReachesListenerWithBusinessState() {
        val kit = HuaweiWearKitByJs()
        val events = ArrayList<Any?>()
        val id = kit.onByJs("bleConnectState", callback(events))

        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 2).putExtra("deviceId", "AA:BB"))
        ShadowLooper.idleMainLooper()
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 5))
        ShadowLooper.idleMainLooper()
        kit.offByJs("bleConnectState", id)
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 1))
        ShadowLooper.idleMainLooper()

        assertEquals(1, id)
        assertEquals(2, events.size)
        assertEquals(CONNECT_STATE_CONNECTED, (events[0] as UTSJSONObject)["state"])
        assertEquals("AA:BB", (events[0] as UTSJSONObject)["deviceId"])
        assertEquals(CONNECT_STATE_WAITING, (events[1] as UTSJSONObject)["state"])
        assertEquals(0, kit.onByJs("unknownEvent", callback(events)))
    }

    @Test
    fun connectWithBluetoothOffFailsAndEmitsError() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val kit = HuaweiWearKitByJs()
        val errorEvents = ArrayList<Any?>()
        kit.onByJs("error", callback(errorEvents))
        val answers = ArrayList<Any?>()
        val options = ConnectWearDeviceOptionsJSONObject()
        options.deviceName = "watch"
        options.identify = "AA:BB"
        options.success = callback(answers)
        options.error = callback(answers)

        kit.connectDeviceByJs(options)

        assertEquals(1, answers.size)
        assertEquals(SYS_BLE_SWITCH_OFF, (answers[0] as UTSJSONObject)["resultCode"])
        assertEquals(SYS_BLE_SWITCH_OFF, (errorEvents[0] as UTSJSONObject)["code"])
        assertEquals("checkAndRequestPermissions", (errorEvents[0] as UTSJSONObject)["funcName"])
    }
}
