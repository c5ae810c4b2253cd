package com.weltero.base.act

import android.content.ComponentName
import android.content.Intent
import android.view.View
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.weltero.common.MMkvHelper
import com.weltero.common.event.MqTTEvent
import com.weltero.common.services.MqTTService
import com.weltero.health.act.datamanage.waitFor
import com.weltero.mime.signIn
import com.weltero.mime.startBackendStub
import java.io.File
import org.eclipse.paho.android.service.MqttService
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatMsgJobsTest {

    /** The chat's MQTT client connects to the broker the backend names; a message sent on its topic comes back into the chat. */
    @Test
    fun messageSentOverMqttShowsInTheChat() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val log = File(System.getProperty("basedir") ?: System.getProperty("user.dir"), "target/mosquitto.log")
        val broker = ProcessBuilder("/usr/sbin/mosquitto", "-v", "-p", System.getProperty("mqtt.port", "1883"))
            .redirectErrorStream(true).redirectOutput(log).start()
        try {
            signIn()
            val userId = MMkvHelper.getLong("user_id").toString()
            // the system binds the Paho service the client asks for, and runs the service the chat starts
            val paho = Robolectric.buildService(MqttService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MqttService::class.java), paho.onBind(Intent()))
            val intent = Intent(app, ChatMsgAct::class.java).putExtra("title", "健康管家").putExtra("toUserId", "2")
                .putExtra("fromUserId", userId).putExtra("chatImage", "")
            val screen = Robolectric.buildActivity(ChatMsgAct::class.java, intent).setup()
            val chat = screen.get()
            waitFor { shadowOf(app).peekNextStartedService() != null }
            val mqtt = Robolectric.buildService(MqTTService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            waitFor { log.readText().contains("Received SUBSCRIBE from $userId") }

            EventBus.getDefault().post(MqTTEvent("""{"is_me":2,"process_type":0,"process_detail":"今天血压正常"}"""))
            waitFor { chat.madapter.data.any { it.process_detail == "今天血压正常" } }

            assertTrue(log.readText().contains(Regex("New client connected from 127\\.0\\.0\\.1:\\d+ as $userId ")))
            assertTrue(chat.madapter.data.any { it.process_detail == "今天血压正常" && !it.isLocalFIle })
            // a voice message arriving while a reply is typed keeps its own length and the draft
            chat.binding.mEdit.setText("稍等")
            EventBus.getDefault().post(MqTTEvent("""{"is_me":2,"process_type":2,"file_path":"a.mp3","fileLength":"7"}"""))
            waitFor { chat.madapter.data.any { it.process_type == 2 } }
            assertEquals("7", chat.madapter.data.last().fileLength)
            assertEquals("稍等", chat.binding.mEdit.text.toString())
            mqtt.destroy()
            screen.destroy()
        } finally {
            broker.destroy()
        }
    }

    /** Two texts sent in the chat show as own rows, and the reopened chat lists both from the backend's history. */
    @Test
    fun sentTextsShowAsOwnRowsAndComeBackWhenTheChatReopens() {
        val app = RuntimeEnvironment.getApplication()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        signIn()
        val intent = Intent(app, ChatMsgAct::class.java).putExtra("title", "健康管家").putExtra("toUserId", "2")
            .putExtra("fromUserId", MMkvHelper.getLong("user_id").toString()).putExtra("chatImage", "")
        val screen = Robolectric.buildActivity(ChatMsgAct::class.java, intent).setup()
        for (text in listOf("你好", "血压偏高怎么办")) {
            screen.get().binding.mEdit.setText(text)
            assertOnScreen(screen.get().binding.mSend)
            screen.get().binding.mSend.performClick()
            waitFor { screen.get().madapter.data.any { it.process_detail == text } }
        }
        screen.destroy()
        val reopened = Robolectric.buildActivity(ChatMsgAct::class.java, intent).setup()
        waitFor { reopened.get().madapter.data.size == 2 }
        assertEquals(listOf("你好" to 1, "血压偏高怎么办" to 1), reopened.get().madapter.data.map { it.process_detail to it.itemType })
        reopened.get().binding.mEdit.setText("谢谢")
        assertOnScreen(reopened.get().binding.mSend)
        reopened.destroy()
    }

    /** The view is laid out with a height and lies inside the 320x470 dp window, where a user can tap it. */
    private fun assertOnScreen(view: View) {
        waitFor { view.height > 0 }
        // the screen settles: the list and the input bar take their places after the first pass
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.resources.displayMetrics
        assertTrue("${view.width}x${view.height} at ${at.toList()}", view.isShown && view.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= window.widthPixels && at[1] + view.height <= window.heightPixels)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = startBackendStub()
    }
}
