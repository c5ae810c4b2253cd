/*
 * Android service that keeps one MQTT client connection, subscribes to a per-user topic and relays
 * incoming payloads through EventBus. Start intents drive it: a "close" extra disconnects, a
 * "bean" extra supplies the host, credentials and user id for the topic, client id and connect
 * options, and any other intent also disconnects. Each connect attempt lowers connectNum. Failures
 * retry at once until the count reaches zero, and then a coroutine waits connectIntervalTime
 * before trying again. MqTTEvent messages from EventBus are published to the same topic, and
 * isClose stops reconnects after a close or destroy.
 */
package com.weltero.common.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import com.weltero.common.Const
import com.weltero.common.LogUtils
import com.weltero.common.event.MqTTEvent
import com.weltero.common.event.MqttReceive
import com.weltero.network.model.MqTTBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Package com.weltero.common.services
 */
class MqTTService : Service(), MqttCallback, OrderProiver {
    private var host = ""//服务器地址（协议+地址+端口号）
    private var userName = ""//用户名
    private var passWord = ""//密码
    private var myTopic = ""//主题
    private var clientId = ""//clientId
    private val MAX_CONNECT = 3
    private val qos = 1//连接方式
    /**
     * Remaining connect attempts; it is lowered before each connect call and set back to
     * Const.MQTT_CONNECT when attempts run out, when no attempt is made, or on close.
     */
    private var connectNum = Const.MQTT_CONNECT//连接次数
    /**
     * Wait in milliseconds before retrying once attempts are used up: 60000 ms is 60 s.
     */
    private var connectIntervalTime = 60000L //60s秒后重连
    private var client: MqttAndroidClient? = null
    private var conOpt: MqttConnectOptions? = null
    /**
     * Holds the delayed reconnect; while it is active, setClientInfo refuses to rebuild the
     * options.
     */
    var sleepJob:Job? = null
    /**
     * Main-thread scope, cancelled in onDestroy so a waiting reconnect ends with the service.
     */
    var mapScope: CoroutineScope = MainScope()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun init(context: Context?) {
    }

    var isClose = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Registration happens once; the service then posts itself, so any subscriber to this type
        // receives the instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            EventBus.getDefault().post(this)
        }
        if (intent != null) {
            // A "close" extra takes precedence over a "bean" extra when both are present.
            if (intent.hasExtra("close")) {
                isClose = true
                closeMqtt()
            } else if (intent.hasExtra("bean")) {
                isClose = false
                val bean = intent.getSerializableExtra("bean") as MqTTBean
                LogUtils.d("MQTT Info:$bean")
                host = bean.host
                userName = bean.userName
                passWord = bean.password
                // For example, appUserId "42" gives the topic SN_MSG/42 and the client id 42.
                myTopic = "SN_MSG/" + bean.appUserId
                clientId = bean.appUserId
                // The first bean creates the client and connects; later beans rebuild the options
                // on the existing client, whose server URI and client id were fixed when it was
                // created.
                if (client == null) {
                    init()
                } else {
                    // Options are rebuilt from the bean's values read above.
                    setClientInfo()
                    if (!client!!.isConnected) {
                        // A count below the full value means attempts are already under way, so no
                        // new connect starts.
                        if (connectNum < Const.MQTT_CONNECT!!)
                            LogUtils.d("正在重连中")
                            else doClientConnection()
                    }
                }
            } else {
                // Disconnects but leaves isClose false, so a later bean can still connect.
                isClose = false
                closeMqtt()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Returns false without building options when no user name is set or a delayed reconnect is
     * pending, and callers then skip connecting.
     */
    private fun setClientInfo(): Boolean {
        if (userName.isEmpty()) {
            return false
        }
        if (sleepJob?.isActive == true) {
            LogUtils.d("正在等待重连中，请稍后")
            return false
        }
        val serverURI = host
        if (client == null) {
            client = MqttAndroidClient(this, serverURI, clientId)//客户端连接服务端
        }
        client!!.setCallback(this)//设置监听订阅消息
        conOpt = MqttConnectOptions()
        conOpt!!.apply {//设置连接参数
            // Clean session, 10 s connect timeout and 20 s keep-alive.
            this.isCleanSession = true//清除缓存
            this.connectionTimeout = 10//设置超时时间
            this.keepAliveInterval = 20//设置心跳间隔时间
            this.userName = this@MqTTService.userName//设置用户名
            this.password = passWord.toCharArray()//设置密码
            val message = "{\"terminal_uid\":\"$clientId\"}"//遗嘱消息体
            val topic1 = myTopic//遗嘱主题 参考官方API
            // The will carries this client's id and goes to the user's topic, not retained, if the
            // broker loses the connection uncleanly.
            if (message != "" || topic1 != "") {//最后的遗嘱
                try {
                    this.setWill(topic1, message.toByteArray(), qos, false)
                } catch (e: Exception) {
                    LogUtils.e("Exception Occured message:${e.message} cause:${e.cause}")
                    // A setWill failure goes through the same retry path as a failed connect.
                    mqttListener.onFailure(null, e)
                    return false
                }
            }
        }
        return true
    }

    private fun init() {
        if (setClientInfo())
            doClientConnection()
    }

    /**
     * One listener is shared by every connect call, and its failure branch drives the retry loop.
     */
    private val mqttListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            //连接成功
            connectNum = Const.MQTT_CONNECT!!
            if (myTopic.isNotEmpty()) {
                client!!.subscribe(myTopic, 1)//订阅主题，参数：主题、服务质量
            }
            LogUtils.d("连接成功")
            connectNum = MAX_CONNECT
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            // If connectNum starts at 3, three connects run back to back; the third failure sees
            // 0, resets the count and schedules the 60 s wait.
            if (connectNum > 0) {
                doClientConnection()//连接失败，重连
                LogUtils.d("连接失败，重新连接")
            } else {
                connectNum = Const.MQTT_CONNECT!!
                LogUtils.d("达到最大连接次数，一分钟后重联")
                sleepConnect()
            }
        }
    }

    private fun doClientConnection() {
        // Skipped when already connected, when there is no usable network, or after a close; the
        // count is then reset.
        if (!client!!.isConnected && isConnectIsNomarl() && !isClose) {
            try {
                // Lowered before the call, so an attempt that throws is counted too.
                connectNum--
                client!!.connect(conOpt, null, mqttListener)
            } catch (e: MqttException) {
                LogUtils.e("connect fail message:${e.message}, cause:${e.cause}")
                e.printStackTrace()
                mqttListener.onFailure(null, e)
            }
        } else {
            connectNum = Const.MQTT_CONNECT!!
        }
    }

    private fun publish(msg: String) {
        try {
            //判断此客户端是否已连接到服务器
            if (client == null || !client!!.isConnected) {
                // Messages are dropped without notice while disconnected.
                return
            }
            //发布消息
            client!!.publish(myTopic, msg.toByteArray(), qos, false)
        } catch (e: MqttException) {
            LogUtils.e("connect fail message:${e.message}, cause:${e.cause}")
            e.printStackTrace()
        }
    }

    private fun sleepConnect() {
        // After the wait, doClientConnection checks the network and isClose again before
        // connecting.
        sleepJob = mapScope.launch {
            delay(connectIntervalTime)
            sleepJob!!.cancel()
            doClientConnection()
        }
    }

    // 断开连接
    private fun closeMqtt() {
        // Drop any pending reconnect before disconnecting; the next start may connect again.
        sleepJob?.cancel()
        connectNum = Const.MQTT_CONNECT!!
        if (client != null) {
            // Frees the client's Android-side resources before the disconnect.
            client!!.unregisterResources()
            if (client!!.isConnected) {
                LogUtils.d("断开连接")
                client!!.disconnect()
            }
        }
    }

    //检测网络是否可用
    private fun isConnectIsNomarl(): Boolean {
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        // True only when an active network exists and reports itself available.
        if (info != null && info.isAvailable) {
            @Suppress("DEPRECATION") val name = info.typeName
            return true
        } else {
            return false
        }
    }

    override fun onDestroy() {
        client?.unregisterResources()
        // Set before closeMqtt so nothing reconnects; clearing userName below also makes
        // setClientInfo refuse.
        isClose = true
        LogUtils.d("服务终止mqtt ")
        try {
            closeMqtt()
            // Cancelling the scope also ends a waiting reconnect job.
            mapScope.cancel()
            userName = ""
        } catch (e: MqttException) {
            e.printStackTrace()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Nothing here reacts to a dropped connection; a new connect comes from a later start intent
     * with a bean or from a pending delayed reconnect.
     */
    override fun connectionLost(cause: Throwable?) {
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        message?.let {
            // The payload is decoded as UTF-8 and posted as MqttReceive to EventBus subscribers.
            val string = it.payload.toString(Charsets.UTF_8)
            LogUtils.d("mqtt 接收消息:$string")
            LogUtils.d(Thread.currentThread().toString())
            EventBus.getDefault().post(MqttReceive(string))
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publish(eventBus: MqTTEvent) {
        publish(eventBus.msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventAny(eventBus: Any) {
    }

}
