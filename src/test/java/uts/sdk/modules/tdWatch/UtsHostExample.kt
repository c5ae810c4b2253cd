package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * README example: loads the tdWatch plugin as a uni-app host would. The host hands in its page
 * activity (phone Bluetooth on, permissions granted), binds the wearable kit service in-process, creates HuaweiWearKitByJs, then calls a
 * getter and a connect with a device id that names no watch, and prints what comes back.
 * Run: mvn -B -o test -Dtest=UtsHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class UtsHostExample {

    @Test
    fun loadPlugin() {
        hostThePlugin()

        val kit = HuaweiWearKitByJs()
        kit.onByJs("error", callback { println("event error: ${it[0]}") })
        kit.onByJs("bleConnectState", callback { println("event bleConnectState: ${it[0]}") })
        println("getBluetoothStateByJs() = ${kit.getBluetoothStateByJs()}")

        val answers = ArrayList<String>()
        val options = ConnectWearDeviceOptionsJSONObject()
        options.deviceName = ""
        options.identify = "not-a-mac"
        options.success = callback { answers.add("success: ${it[0]}") }
        options.error = callback { answers.add("error: ${it[0]}") }
        kit.connectDeviceByJs(options)
        val deadline = System.currentTimeMillis() + 20000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        println("connectDeviceByJs(deviceName=\"\", identify=\"not-a-mac\") -> ${answers.firstOrNull() ?: "no answer"}")
    }

    private fun callback(body: (Array<out Any?>) -> Unit) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? {
            body(args)
            return null
        }
    }
}
