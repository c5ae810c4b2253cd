/*
 * Bridges two Bluetooth body-fat scale SDKs, the QN API and a Calrovia-based manager reached
 * through BlueUtil, into one stream of FatScaleEvent values that collectors read from events. On
 * the Calrovia path, initBleSDK registers this object as the measurement consumer, connectLESFat
 * adds bonded MACs and connects, and bindFat routes pairing prompts through BindFatReceiver. On
 * the QN path, initQN must run first; connectQN then installs the connection and data listeners
 * before connecting with a user built from the stored settings. Both paths write the shared
 * connectState and drop readings older than five minutes, and onDisconnectOrRelease tears down
 * whichever path deviceType selects.
 */
package com.weltero.common.util

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.calrovia.android.ble.core.application.BindReceiver
import com.calrovia.android.ble.core.application.model.enums.BindState
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.calrovia.android.ble.core.valueobject.DeviceInfo
import com.qn.device.constant.CheckStatus
import com.qn.device.constant.QNAreaType
import com.qn.device.constant.UserGoal
import com.qn.device.constant.UserShape
import com.qn.device.listener.QNBleConnectionChangeListener
import com.qn.device.listener.QNResultCallback
import com.qn.device.listener.QNScaleDataListener
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNScaleData
import com.qn.device.out.QNScaleStoreData
import com.qn.device.out.QNUser
import com.weltero.common.BuildConfig
import com.weltero.common.util.StatueUtil.BLEConnectState
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.utils.LogUtils
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This object is passed to the Calrovia init as its measurement callback, and accept() receives
 * the data.
 */
object BodyFatScaleUtils : Consumer<com.calrovia.android.ble.core.serializer.AbstractMeasureData> {
	val TAG: String = BodyFatScaleUtils::class.java.simpleName
	/**
	 * With no replay, events emitted while nobody collects are dropped; the 64-slot buffer lets
	 * tryEmit return without suspending, and once full with a slow collector tryEmit returns false
	 * and the event is lost.
	 */
	private val _events =
		MutableSharedFlow<FatScaleEvent>(extraBufferCapacity = 64)
	val events: SharedFlow<FatScaleEvent> = _events
	/**
	 * Shared by both SDK paths and written from their callbacks, so it reflects whichever scale
	 * reported last.
	 */
	var connectState: BLEConnectState = BLEConnectState.DisConnect


	sealed class FatScaleEvent {
		data class onConnectStatue(val statue: BLEConnectState) : FatScaleEvent()
		data class onQNHistoryData(val list: List<QNScaleData>) : FatScaleEvent()
		data class onQNData(val data: QNScaleData) : FatScaleEvent()
		data class DataReceivedLES(val data: AbstractMeasureData) : FatScaleEvent()
		data class onMeasureWeight(val weight: Double) : FatScaleEvent()
		data class bindStatue(val state: BindState) : FatScaleEvent()
		data class onBinding(val isBinding: Boolean) : FatScaleEvent()
	}

	/**
	 * 乐福体脂秤绑定回调：绑定结果通过 events 发出，设备要 deviceId 时用去掉冒号的 mac
	 */
	class BindFatReceiver(private val deviceInfo: DeviceInfo) : BindReceiver {
		/**
		 * onBinding(false) goes out before the result so a collector can leave its binding state
		 * before acting on the outcome.
		 */
		override fun onReceiveBindState(bindState: BindState) {
			_events.tryEmit(FatScaleEvent.onBinding(false))
			_events.tryEmit(FatScaleEvent.bindStatue(bindState))
		}

		override fun onReceiveRandomNumberRequest() {
			_events.tryEmit(FatScaleEvent.onBinding(true))
		}

		override fun onReceiveDeviceIdRequest() {
			// The second argument strips colons from the MAC, e.g. "AA:BB:CC:DD:EE:FF" becomes
			// "AABBCCDDEEFF".
			BlueUtil.blueManage.inputDeviceId(deviceInfo.mac, deviceInfo.mac.replace(":", ""))
		}
	}

	// QN体脂秤接入
	private var mQNBleApi: QNBleApi? = null
	fun initQN(context: Context) {
		// Only the first call creates the instance; later calls ignore their context.
		if (mQNBleApi == null) {
			mQNBleApi = QNBleApi.getInstance(context)
		}
	}

	/**
	 * lesfat
	 */
	fun initBleSDK(context: Context) {
		BlueUtil.getBlueManage().setDebug(!BuildConfig.isRelease)
		// Passing this registers accept as the measurement callback, so Calrovia readings reach
		// events only through accept.
		BlueUtil.getBlueManage().init(
			context, "YOUR_APP_ID", "YOUR_APP_SECRET", null, this
		)
	}

	/**
	 * 启动检测连接
	 */
	fun connectLESFat(context: Context, deviceList: List<BindDeviceListBean>) {
		// init is invoked again on every connect call, not only once.
		initBleSDK(context)
		LogUtils.e(TAG, "connectLESFat")
		// If initialisation failed, nothing is added and connectState is untouched.
		if (BlueUtil.getBlueManage().isInitialized()) {
			for (bean in deviceList) {
				BlueUtil.getBlueManage().addBondedMac(bean.mac)
			}
			// All MACs are added first, then one connect call covers every bonded device.
			BlueUtil.getBlueManage().connectBondedDevices()
		}
	}

	/**
	 * 更新UI 手动去连接
	 */
	fun connectLESFat(context: Context, bean: BindDeviceListBean) {
		initBleSDK(context)
		LogUtils.e(TAG, "connectLESFat")
		if (BlueUtil.getBlueManage().isInitialized()) {
			// Only this manual variant marks Connecting; the list variant leaves connectState as
			// it was.
			BodyFatScaleUtils.connectState = BLEConnectState.Connecting
			BlueUtil.getBlueManage().addBondedMac(bean.mac)
			BlueUtil.getBlueManage().connectBondedDevices()
		}
	}


	fun bindFat(lseDeviceInfo: DeviceInfo?) {
		if (lseDeviceInfo != null) {
			// A null DeviceInfo is ignored without any event.
			BlueUtil.getBlueManage().bind(lseDeviceInfo, BindFatReceiver(lseDeviceInfo))
		}
	}


	/**
	 * 断开连接or 释放
	 */
	fun onDisconnectOrRelease(deviceType: String?, mac: String?) {
		LogUtils.e(TAG, "onDisconnectOrRelease")
		// A non-empty deviceType selects the QN path; null or empty selects the Calrovia path.
		if (deviceType?.isNotEmpty()==true) {
			mQNBleApi?.let {
				// The disconnect result is only logged; connectState is reset below whatever code
				// comes back.
				it.disconnectDevice(mac!!, object : QNResultCallback {
					override fun onResult(code: Int, msg: String) {
						LogUtils.e(TAG, "disconnectDevice")
					}
				})
			}
			// Clearing the data listener stops scale events until connectQN installs a new one.
			mQNBleApi?.setDataListener(null)
			connectState = BLEConnectState.DisConnect
		} else {
			// If the Calrovia SDK never initialised, connectState is left unchanged.
			if (BlueUtil.getBlueManage().isInitialized()) {
				BlueUtil.getBlueManage().unBind(mac)
				// After releaseResource, the next connectLESFat reinitialises the SDK through
				// initBleSDK.
				BlueUtil.getBlueManage().releaseResource()
				connectState = BLEConnectState.DisConnect
			}
		}
	}

	/**
	 * 乐复体脂秤：监听回调
	 */
	override fun accept(t: AbstractMeasureData?) {
		val now = Date()
		// Cutoff in seconds: with now.time = 1,000,000,000 ms it is (1,000,000,000 − 300,000) /
		// 1000 = 999,700, so utc is compared as seconds.
		val fiveMinutesAgo = (now.time-5*60 * 1000)/1000 // 5分钟前的时间戳(秒)
		t?.let {
			LogUtils.e(
				TAG,
				"t#$it,utc,${it.utc}，${(it.utc >= fiveMinutesAgo)},fiveMinutesAgo${fiveMinutesAgo}，now.time${now.time}"
			)
			//  当前时间前5分钟的数据只处理近期测量数据, 过滤历史数据
			if (it.utc >= fiveMinutesAgo) {
				// Readings at or after the cutoff pass, including any stamped later than now.
				_events.tryEmit(FatScaleEvent.DataReceivedLES(it))
			}
		}
	}


	/**
	 * QN蓝牙体脂秤 连接设备
	 */
	fun connectQN(device: QNBleDevice) {
		LogUtils.e(TAG, "connectQN")
		// Listeners are installed before connectDevice so early connection and data callbacks have
		// a receiver.
		initBleConnectStatus()
		initUserData()
		connectQnDevice(device)
	}

	/** * 蓝牙连接状态变更监听：成功时才能和体脂秤交互 */
	private fun initBleConnectStatus() {
		mQNBleApi?.setBleConnectionChangeListener(object : QNBleConnectionChangeListener {
			override fun onConnecting(device: QNBleDevice) {
				LogUtils.e(TAG, "onConnecting")
			}

			override fun onServiceSearchComplete(device: QNBleDevice) {
			}

			override fun onConnected(device: QNBleDevice) {
				LogUtils.e(TAG, "onConnected")
				connectState = BLEConnectState.Connected
				_events.tryEmit(FatScaleEvent.onConnectStatue(BLEConnectState.Connected))
			}

			override fun onDisconnecting(device: QNBleDevice) {
			}

			override fun onDisconnected(device: QNBleDevice) {
				connectState = BLEConnectState.DisConnect
				_events.tryEmit(FatScaleEvent.onConnectStatue(BLEConnectState.DisConnect))
			}

			// A connect error resets connectState and emits the disconnected status to
			// collectors.
			override fun onConnectError(device: QNBleDevice, errorCode: Int) {
				connectState = BLEConnectState.DisConnect
				_events.tryEmit(FatScaleEvent.onConnectStatue(BLEConnectState.DisConnect))
			}

			override fun onStartInteracting(device: QNBleDevice) {
			}
		})
	}

	/** * 和体脂秤建立连接：必须和体脂秤连接才能获取数据 */
	private fun connectQnDevice(device: QNBleDevice) {
		LogUtils.e(TAG, "connectQnDevice")
		// Without a prior initQN call nothing connects and no event is emitted.
		mQNBleApi?.let {
			//创建要连接的用户
			it.connectDevice(device, createQNUser()) { code, msg ->
				LogUtils.e(TAG, "code" + code + ",msg:" + msg)
			}
		}
	}

	/** * 创建要连接的用户 */
	internal fun createQNUser(): QNUser {
		//用户身材类型
		val shape = UserShape.SHAPE_NONE
		//用户运动目标
		val goal = UserGoal.GOAL_NONE

		// A sex value of 1 maps to "male"; every other value maps to "female".
		val sex = if (CommonUtils.getMySettingInfo()!!.user.sex==1) "male" else "female"
		val birthday = CommonUtils.getMySettingInfo()!!.user.birthday
		// birthday must match yyyy-MM-dd; a parse failure throws and aborts user creation.
		val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
		val birthdayDate = dateFormat.parse(birthday)!!
		// Needs initQN to have run; height is truncated by toInt, e.g. 175.9 becomes 175.
		val user = mQNBleApi!!.buildUser(
			CommonUtils.getMySettingInfo()!!.user.id,
			CommonUtils.getMySettingInfo()!!.user.height.toInt(),
			sex,
			birthdayDate,
			0,
			shape,
			goal,
			0.0
		) { _, _ -> }
		user.areaType = QNAreaType.AreaTypeAsia
		return user
	}

	/** * 数据回调监听 */
	private fun initUserData() {
		// 关闭日志：正式发布时关闭日志，可以通过增加条件判断是否打印，方便开发调试时查看日志
		if (!BuildConfig.isRelease) {
			mQNBleApi?.setLogListener { LogUtils.e(TAG, it) }
		}
		mQNBleApi?.setDataListener(object : QNScaleDataListener {
			override fun onGetUnsteadyWeight(device: QNBleDevice, weight: Double) {
				// 实时体重数据, 在测量过程中返回
				_events.tryEmit(FatScaleEvent.onMeasureWeight((weight)))
			}

			override fun onGetScaleData(device: QNBleDevice, data: QNScaleData) {
				LogUtils.e(TAG, "onGetScaleData测量数据：${data}")
				// 最终测量数据, 仅测量完成时返回一次
				val bmi = data.getItemValue(1)
				val bmr = data.getItemValue(2)
				val fat = data.getItemValue(3)
				val weight = data.getItemValue(33)
				val height = data.height
				LogUtils.e(TAG, "onGetScaleData测量数据：${bmi}${bmr}${fat}${weight}${height}")
				// Collectors receive the whole QNScaleData; the values read above are only logged.
				_events.tryEmit(FatScaleEvent.onQNData(data))
			}

			override fun onGetElectric(device: QNBleDevice, electric: Int) {
				// 电池电量回调
				val text = "收到电池电量百分比:$electric"
			}

			override fun onGetStoredScale(device: QNBleDevice, storedDataList: List<QNScaleStoreData>) {
				// 读取到称中得存储数据
				LogUtils.e(TAG, "onGetStoredScale收到存储数据：${storedDataList.size}")
				// 只处理近期测量数据
				if (storedDataList.isNotEmpty()) {
					val now = Date()
					val fiveMinutesAgo = Date(now.time - 5 * 60 * 1000) // 5分钟前的时间
					val filterList = storedDataList.filter {
						// Strict after and before drop records stamped exactly at either bound and
						// any later than now, unlike accept, which keeps those.
						it.measureTime.after(fiveMinutesAgo) && it.measureTime.before(now)
					}
					val dataList = arrayListOf<QNScaleData>()
					// One user is built for the batch and attached to each record before
					// generateScaleData derives its values.
					val user = createQNUser()
					filterList.forEach { data->
						data.user = user // 设置user信息
						dataList.add(data.generateScaleData())
					}
					// Emitted even when filtering leaves the list empty, as long as the stored
					// list was not.
					_events.tryEmit(FatScaleEvent.onQNHistoryData(dataList))
				}
			}

			override fun onScaleStateChange(device: QNBleDevice, status: Int) {
				// 设备状态回调
				LogUtils.e(TAG, "onScaleStateChange:$status")
				// Mearsure is emitted once on entering statuses 5 through 8; further statuses in
				// that range do not emit again until connectState changes.
				if(connectState != BLEConnectState.Mearsure && status in 5..8){
					connectState = BLEConnectState.Mearsure
					_events.tryEmit(FatScaleEvent.onConnectStatue(BLEConnectState.Mearsure))
				}
  				if (status == 9) {
					// Completed is stored but not emitted, so collectors learn of it only by
					// reading connectState.
					connectState = BLEConnectState.Completed
				}

			}

			override fun readSnComplete(device: QNBleDevice, sn: String) {
				// 设备sn回调
			}

			override fun onGetBleVer(device: QNBleDevice, bleVer: Int) {
				// 设备蓝牙协议版本号回调
			}

			override fun onScaleEventChange(device: QNBleDevice, scaleEvent: Int) {
				// 设备时间和用户数据同步回调
			}

			override fun onGetBatteryLevel(device: QNBleDevice, batteryLevel: Int, isLowLevel: Boolean) {
				// QN Scale, Battery level
			}

			override fun onGetBarCode(devMac: String, barCode: String) {
				// HS or QN Scale, Get the barcode from the scale
			}

			override fun onGetBarCodeGunState(devMac: String, isConnected: Boolean) {
				// QN Scale,The connection status of the BarCode gun
			}

			override fun onGetBarCodeFail(devMac: String) {
				// QN Scale,Failed to get barcode data from the BarCode gun
			}
		})

	}

	fun buildDevice(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray): QNBleDevice? {
		return mQNBleApi?.let {
			// Whatever the QN buildDevice returns is passed back; a non-OK check code is only
			// logged, and the result is null when initQN has not run.
			it.buildDevice(device, rssi, scanRecord) { code, msg ->
				if (code != CheckStatus.OK.code) {
					LogUtils.e(TAG, "msg:$msg")
				}
			}
		}
	}
}
