/*
 * Drives HuaweiWearKitByJs under Robolectric through its JS-facing calls: listeners fed by
 * connection-state broadcasts, a connect refused while phone Bluetooth is off, and a connect to a
 * device already in the middleware's list once hostThePlugin has bound the kit service. Results
 * come back through UTSCallback objects that record their first argument, and each test runs the
 * main looper so broadcasts and posted answers are delivered before it asserts.
 */
package uts.sdk.modules.tdWatch

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import com.altania.iwearservice.HiHealthService
import com.altania.tdcommonmodel.datatypes.DeviceInfo
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HuaweiWearKitTest {

    /**
     * Records just the first argument of each call, the result object the kit passes back.
     */
    private fun callback(into: MutableList<Any?>) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? {
            into.add(args[0])
            return null
        }
    }

    private fun connectOptions(identify: String, answers: MutableList<Any?>) = ConnectWearDeviceOptionsJSONObject().also {
        it.deviceName = "watch"
        it.identify = identify
        it.success = callback(answers)
        it.error = callback(answers)
    }

    @Test
    fun connectionBroadcastReachesListenerWithBusinessState() {
        val kit = HuaweiWearKitByJs()
        val events = ArrayList<Any?>()
        // The returned id is the handle offByJs takes; the first registration on a new kit gets 1.
        val id = kit.onByJs("bleConnectState", callback(events))

        val app = RuntimeEnvironment.getApplication()
        // Each broadcast is followed by idleMainLooper so the receiver runs before the next step;
        // state 2 with a deviceId is expected to arrive as CONNECT_STATE_CONNECTED carrying that
        // deviceId.
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 2).putExtra("deviceId", "AA:BB"))
        ShadowLooper.idleMainLooper()
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 5))
        ShadowLooper.idleMainLooper()
        // After removal the state-1 broadcast must reach no listener, which is why exactly two
        // events are expected.
        kit.offByJs("bleConnectState", id)
        app.sendBroadcast(Intent("com.altania.wear.action.CONNECTION_STATE_CHANGED").putExtra("state", 1))
        ShadowLooper.idleMainLooper()

        assertEquals(1, id)
        assertEquals(2, events.size)
        assertEquals(CONNECT_STATE_CONNECTED, (events[0] as UTSJSONObject)["state"])
        assertEquals("AA:BB", (events[0] as UTSJSONObject)["deviceId"])
        assertEquals(CONNECT_STATE_WAITING, (events[1] as UTSJSONObject)["state"])
        // An event name the kit does not know registers nothing and answers 0.
        assertEquals(0, kit.onByJs("unknownEvent", callback(events)))
    }

    @Test
    fun connectWithBluetoothOffFailsAndEmitsError() {
        val app = RuntimeEnvironment.getApplication()
        // With the adapter off, connect answers once through the options' callbacks with
        // SYS_BLE_SWITCH_OFF and also emits an error event naming checkAndRequestPermissions.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        val kit = HuaweiWearKitByJs()
        val errorEvents = ArrayList<Any?>()
        kit.onByJs("error", callback(errorEvents))
        val answers = ArrayList<Any?>()

        kit.connectDeviceByJs(connectOptions("AA:BB", answers))

        assertEquals(1, answers.size)
        assertEquals(SYS_BLE_SWITCH_OFF, (answers[0] as UTSJSONObject)["resultCode"])
        assertEquals(SYS_BLE_SWITCH_OFF, (errorEvents[0] as UTSJSONObject)["code"])
        assertEquals("checkAndRequestPermissions", (errorEvents[0] as UTSJSONObject)["funcName"])
    }

    @Test
    fun connectToAConnectedListedDeviceAnswersConnected() {
        hostThePlugin()
        val devices = TdDeviceMgr.getInstance(RuntimeEnvironment.getApplication())
        devices.addDeviceInfoToList(DeviceInfo().apply {
            deviceIdentify = "AA:BB:CC:DD:EE:FF"
            secDeviceID = "SN1"
            deviceName = "watch"
        })
        val answers = ArrayList<Any?>()

        // The answer arrives asynchronously, so the loop runs the main looper every 20 ms for up
        // to 10 s until a callback has fired.
        try {
            HuaweiWearKitByJs().connectDeviceByJs(connectOptions("AA:BB:CC:DD:EE:FF", answers))
            val deadline = System.currentTimeMillis() + 10_000
            while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        } finally {
            // the middleware's device list outlives the test in this class loader
            devices.mDeviceInfoList.clear()
        }

        // resultCode 0 with message.state 2 is the answer expected for a device the middleware
        // already lists.
        assertEquals(0, (answers[0] as UTSJSONObject)["resultCode"])
        assertEquals(2, ((answers[0] as UTSJSONObject)["message"] as UTSJSONObject)["state"])
    }
}

/** The host's side: phone Bluetooth on, permissions granted, the kit service bound in-process, its page activity handed in. */
fun hostThePlugin() {
    val app = RuntimeEnvironment.getApplication()
    // Grants every permission getPermissionList returns, so the kit's permission check passes.
    shadowOf(app).grantPermissions(*getPermissionList().toTypedArray())
    shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    val service = Robolectric.buildService(HiHealthService::class.java).create().get()
    // The service is created through its lifecycle and bound here; registering that binder for the
    // component makes bindService deliver it in-process.
    val binder = service.onBind(Intent("com.altania.wear.action.KIT_SERVICE"))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HiHealthService::class.java), binder)
    UTSAndroid.setUniActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
}
