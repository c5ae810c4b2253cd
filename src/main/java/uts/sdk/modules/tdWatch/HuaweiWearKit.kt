/*
 * Wraps the static HiHealthDataStore calls of a watch SDK in an object that reports through named
 * events for the UTS Android bridge. Nearly every operation awaits checkAndRequestPermissions,
 * which needs Bluetooth on and no denied permissions. It then makes one SDK call whose callback
 * sends a zero resultCode to options.success and anything else to options.error, each as a
 * resultCode/message object. on, off and emit route an event name to the wear-connection hub, then
 * the Bluetooth-adapter hub, then a local listener list. Synchronous failures become
 * formatSyncCatchError objects for options.error and are also emitted as "error"; connection
 * changes are emitted as "bleConnectState".
 */
package uts.sdk.modules.tdWatch

import android.bluetooth.BluetoothManager
import android.content.Context

import com.altania.iwear.HiHealthDataQuery
import com.altania.iwear.TdHealthDataQuery
import com.altania.iwearkit.data.HiHealthUserInfoDatas
import com.altania.iwearkit.data.store.HiHealthDataStore

import io.dcloud.uts.*

import org.json.JSONObject

open class HuaweiWearKit {
	/**
	 * Resolved on every access rather than stored, and the !! throws if the UTS runtime has no
	 * application context. The two hubs below read it while the instance is being constructed, so
	 * creating an instance needs that context to be available already.
	 */
	private val appContext: Context
		get() = UTSAndroid.getAppContext()!!

	/**
	 * Holds listeners for events that neither hub claims but isKitDispatchEvent accepts. Each row
	 * keeps the event name, its id and the callback. off and clearAllListens replace this array
	 * rather than editing it.
	 */
	private var kitDispatchListenerRows: UTSArray<KitDispatchListenerRow> = utsArrayOf()
	/**
	 * Only grows, so ids in the local list never repeat within one instance. It starts at 1
	 * because on returns 0 to mean that registration failed.
	 */
	private var nextKitDispatchListenerId: Number = 1
	private var wearConnHub: WearConnectionStateHub = WearConnectionStateHub(appContext)
	private var bleAdapterHub: BluetoothAdapterStateHub = BluetoothAdapterStateHub(appContext)

	/**
	 * Post-increment: the current value is returned and then the counter advances, so the first
	 * three calls give 1, 2 and 3.
	 */
	private fun allocKitDispatchListenerId(): Number {
		val n = nextKitDispatchListenerId
		nextKitDispatchListenerId += 1
		return n
	}

	/**
	 * Checks the wear-connection hub first, then the Bluetooth-adapter hub, then the local list,
	 * so a name claimed by an earlier side never reaches a later one. Returns the listener id from
	 * whichever side accepted the event, or 0 with a console error when no side knows it.
	 */
	fun on(event: String, callback: (data: Any) -> Unit): Number {
		val e = event.toString()
		if (wearConnHub.findEvent(e)) {
			return wearConnHub.on(e, callback)
		}
		if (bleAdapterHub.findEvent(e)) {
			return bleAdapterHub.on(e, callback)
		}
		if (isKitDispatchEvent(e)) {
			val id = allocKitDispatchListenerId()
			kitDispatchListenerRows.push(KitDispatchListenerRow(e, id, callback))
			return id
		}
		console.error("无效监听事件: ${event}，注册失败")
		return 0
	}

	/**
	 * Uses the same routing order as on. For local events the array is rebuilt without any row
	 * whose id matches, and the row's own event name is not compared. An id from on therefore
	 * removes its listener whenever a local event name is passed, and an unknown id leaves the
	 * list unchanged.
	 */
	fun off(event: String, listenerId: Number) {
		val e = event.toString()
		if (wearConnHub.findEvent(e)) {
			wearConnHub.off(e, listenerId)
			return
		}
		if (bleAdapterHub.findEvent(e)) {
			bleAdapterHub.off(e, listenerId)
			return
		}
		if (isKitDispatchEvent(e)) {
			val next = utsArrayOf<KitDispatchListenerRow>() as UTSArray<KitDispatchListenerRow>
			var i: Number = 0
			while (i < kitDispatchListenerRows.length) {
				val row = kitDispatchListenerRows[i]
				if (!numberEquals(row.id, listenerId)) {
					next.push(row)
				}
				i += 1
			}
			kitDispatchListenerRows = next
			return
		}
		console.error("无效监听事件: ${event}，取消失败")
	}

	/**
	 * Hub events are forwarded to their hub. Local events call every row whose event equals the
	 * name exactly, in registration order.
	 */
	fun emit(event: String, payload: Any) {
		val e = event.toString()
		if (wearConnHub.findEvent(e)) {
			wearConnHub.emit(e, payload)
			return
		}
		if (bleAdapterHub.findEvent(e)) {
			bleAdapterHub.emit(e, payload)
			return
		}
		if (isKitDispatchEvent(e)) {
			// Iterates a copy, so a listener that a callback adds with on during dispatch is not
			// called in the same pass. off replaces the array, so it never affects this copy
			// either.
			val snapshot = kitDispatchListenerRows.slice(0) as UTSArray<KitDispatchListenerRow>
			var i: Number = 0
			while (i < snapshot.length) {
				val row = snapshot[i]
				if (row.event == e) {
					row.callback(payload)
				}
				i += 1
			}
			return
		}
		console.error("无效监听事件: ${event}，发送失败")
	}

	/**
	 * Clears both hubs and drops every local row. The id counter is not reset, so ids issued later
	 * still differ from every earlier one.
	 */
	fun clearAllListens() {
		wearConnHub.clearAllListens()
		bleAdapterHub.clearAllListens()
		kitDispatchListenerRows = utsArrayOf<KitDispatchListenerRow>() as UTSArray<KitDispatchListenerRow>
	}

	/**
	 * blePermissionRequested is not a member of this class, so the value set here is shared by every
	 * instance. true stores 0 and false stores 2.
	 */
	fun setAllowNextRequestPermissions(allow: Boolean) {
		blePermissionRequested = if (allow) 0 else 2
	}

	/** 平台场景错误以 error 事件抛出，业务错误通过 reject 返回 */
	fun checkAndRequestPermissions(): UTSPromise<Boolean> {
		// self is captured so that the promise body and the nested callbacks emit on this
		// instance.
		val self = this
		return UTSPromise<Boolean> { resolve, reject ->
			if (!self.getBluetoothState()) {
				self.emit("error", createWearError(SYS_BLE_SWITCH_OFF, "checkAndRequestPermissions", false, MSG_BLE_SWITCH_OFF))
				reject(createBizCallbackError(SYS_BLE_SWITCH_OFF, MSG_BLE_SWITCH_OFF))
				return@UTSPromise
			}
			// An empty denied array is the only way this promise resolves. Any entries lead to an
			// APP_BLE_DENIED error event that carries the array, followed by a rejection.
			requestPermissions().then(fun(denied: UTSArray<String>) {
				if (denied.length <= 0) {
					resolve(true)
					return
				}
				self.emit("error", createWearError(APP_BLE_DENIED, "checkAndRequestPermissions", denied, MSG_BLE_PERMISSION_DENIED))
				reject(createBizCallbackError(APP_BLE_DENIED, MSG_BLE_PERMISSION_DENIED))
			}).`catch`(fun(err: Any?) {
				self.emit("error", createWearError(APP_BLE_DENIED, "checkAndRequestPermissions", err as UTSArray<String>, MSG_BLE_PERMISSION_DENIED))
				reject(createBizCallbackError(APP_BLE_DENIED, MSG_BLE_PERMISSION_DENIED))
			})
		}
	}

	/**
	 * Returns true only when the Bluetooth service exists, has an adapter and that adapter is
	 * enabled. A missing service returns false without any event. A missing adapter emits
	 * SYS_BLE_SWITCH_OFF, and a thrown exception emits SYSTEM_PLUGIN_ERROR with the throwable
	 * attached.
	 */
	fun getBluetoothState(): Boolean {
		try {
			val manager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager? ?: return false
			val adapter = manager.adapter ?: run {
				emit("error", createWearError(SYS_BLE_SWITCH_OFF, "getBluetoothState", false, MSG_BLE_SWITCH_OFF))
				return false
			}
			return adapter.isEnabled
		} catch (e: Throwable) {
			emit("error", createWearError(SYSTEM_PLUGIN_ERROR, "getBluetoothState", e, MSG_SYSTEM_PLUGIN_ERROR))
			return false
		}
	}

	/**
	 * Reads the device list first, so that a device already reporting DeviceConnectState 2 is not
	 * connected again. In that case bleConnectState is emitted with state 2 and success is called
	 * with resultCode 0, and the SDK connect call is skipped.
	 */
	fun connectDevice(options: ConnectWearDeviceOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.getDeviceList(appContext, fun(resultCode: Number, message: Any?) {
				try {
					// A failed list query is not treated as an error here: control falls through
					// to a normal connect attempt.
					if (!numberEquals(resultCode, 0)) {
						self.startConnectDevice(options)
						return
					}
					val list = parseJson(message as String)
					val deviceArray = (list as UTSArray<UTSJSONObject>)
					var found: UTSJSONObject? = null
					// Matches DeviceMac against options.identify by exact string equality. The
					// loop does not break, so among duplicate entries the last match decides.
					// Example: the list [{DeviceMac:"A", DeviceConnectState:2}] with identify "A"
					// gives no connect call and a success with state 2.
					for (item in deviceArray) {
						if ((item.get("DeviceMac") as String) == options.identify) {
							found = item
						}
					}
					if (found == null) {
						self.startConnectDevice(options)
						return
					}
					val state = found.get("DeviceConnectState") as Number
					if (numberEquals(state, 2)) {
						val payload = _uO("deviceId" to options.identify, "devName" to options.deviceName, "deviceName" to options.deviceName, "state" to 2)
						self.emit("bleConnectState", payload)
						options.success?.invoke(_uO("resultCode" to 0, "message" to payload))
						return
					}
					self.startConnectDevice(options)
				} catch (e: Throwable) {
					console.error("获取设备列表失败", e)
					options.error?.invoke(formatSyncCatchError(e, "connectDevice", "获取设备列表失败", SYSTEM_PLUGIN_ERROR, fun(errObj) {
						self.emit("error", errObj)
					}) as Any)
				}
			})
		}).`catch`(fun(err: Any?) {
			// A rejection from the permission check reaches options.error as the object that was
			// rejected.
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * On SDK success, bleConnectState with state 1 is emitted before options.success is called, so
	 * event listeners see the change first. Both the event and the success callback carry the same
	 * identify and deviceName.
	 */
	private fun startConnectDevice(options: ConnectWearDeviceOptions) {
		val self = this
		HiHealthDataStore.connectDevice(appContext, options.deviceName, options.identify, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				self.emit("bleConnectState", _uO("deviceId" to options.identify, "devName" to options.deviceName, "deviceName" to options.deviceName, "state" to 1))
			}
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	/**
	 * Unlike connect, success is called before the state 0 event, and that event carries only
	 * state, with no deviceId.
	 */
	fun disconnectDevice(options: DisconnectWearDeviceOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.disconnectDevice(appContext, options.identify, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					self.emit("bleConnectState", _uO("state" to 0))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Calls the SDK without awaiting checkAndRequestPermissions. An exception thrown while
	 * starting the call is reported as SYSTEM_PLUGIN_ERROR, both to options.error and as an
	 * "error" event.
	 */
	fun unbindDevice(options: UnbindWearDeviceOptions) {
		try {
			HiHealthDataStore.unbindDevice(appContext, options.identify, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					emit("bleConnectState", _uO("state" to 0))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "unbindDevice", "调用设备接口失败", SYSTEM_PLUGIN_ERROR, fun(o) {
				emit("error", o)
			}) as Any)
		}
	}

	fun setCoreSleepEnable(options: SetCoreSleepEnableOptions) {
		checkAndRequestPermissions().then(fun() {
			// status is narrowed with toInt(), so a fractional value such as 1.7 reaches the SDK
			// as 1.
			HiHealthDataStore.setCoreSleepEnable(appContext, options.status.toInt(), fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Each field is first normalized by toPluginInt or toPluginFloat and then narrowed. A failure
	 * at any step lands in the catch and is reported as SYSTEM_PLUGIN_ERROR.
	 */
	fun setDeviceUserInfo(options: SetDeviceUserInfoOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			try {
				val userInfo = HiHealthUserInfoDatas()
				userInfo.gender = toPluginInt(options.gender).toInt()
				userInfo.height = toPluginInt(options.height).toInt()
				userInfo.weight = toPluginFloat(options.weight).toFloat()
				userInfo.birthday = toPluginInt(options.birthday).toInt()
				HiHealthDataStore.setDeviceUserInfo(appContext, userInfo, fun(resultCode: Number, message: Any?) {
					if (numberEquals(resultCode, 0)) {
						options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					} else {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					}
				})
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setDeviceUserInfo", "调用设备接口失败", SYSTEM_PLUGIN_ERROR, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Sends a settings message through HiHealthDataStore.set to the device named by identify. The
	 * message carries setItem "sleepBreathePauseSwitch" and setValue {setEnable: status}; for
	 * example, status 1 sends setEnable 1.
	 */
	fun setSleepBreathePauseSwitch(options: SetSleepBreathePauseSwitchOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			// str stays empty only if building the message fails, and that path returns before set
			// is called.
			var str = ""
			try {
				val setValue = JSONObject()
				setValue.put("setEnable", options.status.toInt())
				val msg = JSONObject()
				msg.put("setItem", "sleepBreathePauseSwitch")
				msg.put("setValue", setValue)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setSleepBreathePauseSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.set(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Either field may be left out, but not both, and only the fields that are present are written
	 * to setValue. Example: status 1 with no switchType sends {setEnable: 1}, and switchType 2
	 * alone sends {type: 2}.
	 */
	fun setPulseWaveSwitch(options: SetPulseWaveSwitchOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			var str = ""
			try {
				val hasEnable = options.status != null
				val hasType = options.switchType != null
				// This check runs after the permission check, so a call with neither field still
				// goes through the Bluetooth and permission check before failing with
				// INVALID_PARAMETER.
				if (!hasEnable && !hasType) {
					options.error?.invoke(createBizCallbackError(INVALID_PARAMETER, MSG_PULSE_WAVE_PARAM_REQUIRED))
					return
				}
				val setValue = JSONObject()
				if (hasEnable) {
					setValue.put("setEnable", options.status!!.toInt())
				}
				if (hasType) {
					setValue.put("type", options.switchType!!.toInt())
				}
				val msg = JSONObject()
				msg.put("setItem", "pulseWaveSwitch")
				msg.put("setValue", setValue)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setPulseWaveSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.set(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/** 压力自动测量开关，status 仅支持 0 或 1 */
	fun setStressAutoMeasureEnable(options: SetStressAutoMeasureOptions) {
		// Validated before the permission check, so an out-of-range status such as 2 fails at once
		// with INVALID_PARAMETER and never touches Bluetooth or permissions. The message here is a
		// plain string rather than a MSG_ constant.
		if (!numberEquals(options.status, 0) && !numberEquals(options.status, 1)) {
			options.error?.invoke(_uO("resultCode" to INVALID_PARAMETER, "message" to "压力自动测量开关仅支持 0 或 1"))
			return
		}
		val self = this
		checkAndRequestPermissions().then(fun() {
			// Unlike the other switch builders, the SDK call sits inside the same try. A
			// synchronous throw from set is therefore reported as SYSTEM_PLUGIN_ERROR, not
			// DATA_CONVERSION_FAILED.
			try {
				val setValue = JSONObject()
				setValue.put("setEnable", options.status.toInt())
				val msg = JSONObject()
				msg.put("setItem", "stressAutoMeasurementSwitch")
				msg.put("setValue", setValue)
				HiHealthDataStore.set(appContext, options.identify, msg.toString(), fun(resultCode: Number, message: Any?) {
					if (numberEquals(resultCode, 0)) {
						options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					} else {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					}
				})
			} catch (e: Throwable) {
				console.error("设置压力自动测量失败", e)
				options.error?.invoke(formatSyncCatchError(e, "setStressAutoMeasureEnable", "设置压力自动测量失败", SYSTEM_PLUGIN_ERROR, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			console.error("压力自动测量权限检查失败", err)
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Uses the same message shape as the other switches, with setItem "emotionalMeasureSwitch". A
	 * build failure is reported as DATA_CONVERSION_FAILED and stops before the SDK call.
	 */
	fun setEmotionalHealthSwitch(options: SetEmotionalHealthSwitchOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			var str = ""
			try {
				val setValue = JSONObject()
				setValue.put("setEnable", options.status.toInt())
				val msg = JSONObject()
				msg.put("setItem", "emotionalMeasureSwitch")
				msg.put("setValue", setValue)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setEmotionalHealthSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.set(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Both values are narrowed to Int. The try wraps the SDK call itself, so a synchronous throw
	 * becomes SYSTEM_PLUGIN_ERROR plus an "error" event.
	 */
	fun setBloodOxygenDownRemind(options: SetBloodOxygenDownRemindOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			try {
				HiHealthDataStore.setBloodOxygenDownRemind(appContext, options.remindEnable.toInt(), options.downLimit.toInt(), fun(resultCode: Number, message: Any?) {
					if (numberEquals(resultCode, 0)) {
						options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					} else {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					}
				})
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setBloodOxygenDownRemind", "调用设备接口失败", SYSTEM_PLUGIN_ERROR, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Follows the same pattern as setBloodOxygenDownRemind, with a single narrowed status
	 * argument.
	 */
	fun setContinueMeasureHeartRateEnable(options: SetContinueMeasureHeartRateEnableOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			try {
				HiHealthDataStore.setContinueMeasureHeartRateEnable(appContext, options.status.toInt(), fun(resultCode: Number, message: Any?) {
					if (numberEquals(resultCode, 0)) {
						options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					} else {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					}
				})
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "setContinueMeasureHeartRateEnable", "调用设备接口失败", SYSTEM_PLUGIN_ERROR, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * type and enable are passed through unconverted and only number is narrowed. Unlike the
	 * neighbouring setters, there is no local try here.
	 */
	fun setHeartRateRemind(options: SetHeartRateRemindOptions) {
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.setHeartRateRemind(appContext, options.type, options.enable, options.number.toInt(), fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Shared by the five set*Enable wrappers below, which differ only in the switch name string.
	 * enabled is passed separately, although every wrapper passes options.enabled.
	 */
	private fun invokeDeviceSwitchEnable(switchName: String, enabled: Boolean, options: SetWearSwitchEnableOptions) {
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.setDeviceSwitchEnable(appContext, switchName, enabled, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	fun setBtLostRemindEnable(options: SetWearSwitchEnableOptions) {
		invokeDeviceSwitchEnable("bt_lost_remind_enable", options.enabled, options)
	}

	fun setAutoLightScreenEnable(options: SetWearSwitchEnableOptions) {
		invokeDeviceSwitchEnable("auto_light_screen_enable", options.enabled, options)
	}

	fun setActivityReminderEnable(options: SetWearSwitchEnableOptions) {
		invokeDeviceSwitchEnable("activity_reminder_enable", options.enabled, options)
	}

	fun setAutoSpo2MeasureEnable(options: SetWearSwitchEnableOptions) {
		invokeDeviceSwitchEnable("auto_spo2_measure_enable", options.enabled, options)
	}

	fun setEnableHwhealth(options: SetWearSwitchEnableOptions) {
		invokeDeviceSwitchEnable("is_enable_hwhealth", options.enabled, options)
	}

	/**
	 * On success the raw message is run through parseJson before being handed to success. On
	 * failure it is passed on unparsed.
	 */
	fun getDeviceList(options: GetWearDeviceListOptions) {
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.getDeviceList(appContext, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * message is passed through unparsed on both paths.
	 */
	fun getBatteryInfo(options: GetBatteryInfoOptions) {
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.getBatteryInfo(appContext, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Start and end go through msTimestampToSec before the Long conversion. The temperature, blood
	 * pressure and item-query history methods instead pass their times straight to toLong.
	 */
	fun getHistoryRoutineHealthData(options: GetHistoryRoutineHealthOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			try {
				val q = HiHealthDataQuery()
				// Uses 4000 for sampleType and 1000 for timeout when they are omitted. ?: only
				// replaces null, so an explicit 0 for either is sent as 0.
				q.sampleType = (options.sampleType ?: 4000).toInt()
				q.startTime = msTimestampToSec(options.startTime).toLong()
				q.endTime = msTimestampToSec(options.endTime).toLong()
				HiHealthDataStore.execQuery(appContext, q, (options.timeout ?: 1000).toInt(), fun(resultCode: Number, message: Any?) {
					if (numberEquals(resultCode, 0)) {
						options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
					} else {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					}
				})
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "getHistoryRoutineHealthData", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	fun getHistoryCoreSleepData(options: GetHistoryCoreSleepOptions) {
		checkAndRequestPermissions().then(fun() {
			val s = msTimestampToSec(options.startTime)
			val e = msTimestampToSec(options.endTime)
			// Converts times through msTimestampToSec and narrows age and gender. A resolved
			// message is passed to attachEnvToSleepMessage with "android" rather than to
			// parseJson.
			HiHealthDataStore.execQueryCoreSleepResult(appContext, s.toLong(), e.toLong(), options.age.toInt(), options.gender.toInt(), fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to attachEnvToSleepMessage(message, "android")))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	fun getHistoryStressData(options: GetHistoryStressOptions) {
		// Delegates to getHistoryRoutineHealthData with sampleType 5000 and reshapes its result
		// into {env: "android", data_list: [...]}. A missing timeout becomes 0 here, so the 1000
		// default in the routine query never applies to stress queries.
		getHistoryRoutineHealthData(GetHistoryRoutineHealthOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			sampleType = 5000,
			timeout = options.timeout ?: 0,
			success = fun(it: Any?) {
				// message here is already the parseJson result from getHistoryRoutineHealthData.
				// The sentinel strings "NO_DATA" and "no_stress_data" are turned into an empty
				// list rather than a failure.
				val dataList = (it as UTSJSONObject).get("message")
				if (dataList == "NO_DATA" || dataList == "no_stress_data") {
					val emptyList = utsArrayOf<Any>()
					options.success?.invoke(_uO("resultCode" to 0, "message" to _uO("env" to "android", "data_list" to emptyList)))
					return
				}
				// Any other non-array message is rejected as DATA_CONVERSION_FAILED. An array is
				// passed on as data_list, with resultCode set to 0.
				if (!UTSArray.isArray(dataList)) {
					console.error("历史压力数据格式异常", dataList)
					options.error?.invoke(_uO("resultCode" to DATA_CONVERSION_FAILED, "message" to "历史压力数据格式异常"))
					return
				}
				options.success?.invoke(_uO("resultCode" to 0, "message" to _uO("env" to "android", "data_list" to (dataList as UTSArray<Any>))))
			},
			error = fun(err: Any?) {
				// The same two sentinels arriving on the error path also resolve as an empty list.
				// Every other error is forwarded unchanged.
				val errMsg = (err as UTSJSONObject).get("message")
				if (errMsg != null && (errMsg.toString(10) == "NO_DATA" || errMsg.toString(10) == "no_stress_data")) {
					val emptyList = utsArrayOf<Any>()
					options.success?.invoke(_uO("resultCode" to 0, "message" to _uO("env" to "android", "data_list" to emptyList)))
					return
				}
				console.error("查询历史压力数据失败", err)
				options.error?.invoke(err)
			}
		))
	}

	fun getHistoryTempData(options: GetHistoryTempOptions) {
		// tempType defaults to "body". Any value other than "body" or "skin" fails with
		// INVALID_PARAMETER before permissions are checked.
		val tempType = options.tempType ?: "body"
		if (tempType != "body" && tempType != "skin") {
			options.error?.invoke(_uO("resultCode" to INVALID_PARAMETER, "message" to "温度类型仅支持 body 或 skin"))
			return
		}
		val self = this
		checkAndRequestPermissions().then(fun() {
			try {
				val query = TdHealthDataQuery()
				query.msgType = 1
				// Only "body" or "skin" can reach this point, and the ternary picks digiTypeId
				// from tempType. msgType is fixed at 1.
				query.digiTypeId = if (tempType == "skin") 400012 else 400011
				query.startTime = options.startTime.toLong()
				query.endTime = options.endTime.toLong()
				HiHealthDataStore.execTdQuery(appContext, query, fun(resultCode: Number, message: Any?) {
					val parsed = parseJson(message)
					// The NO_DATA sentinel is tested before resultCode, so it gives an empty
					// data_list even when resultCode is non-zero.
					if (message != null && message.toString(10) == "NO_DATA") {
						val emptyList = utsArrayOf<Any>()
						options.success?.invoke(_uO("resultCode" to 0, "message" to _uO("env" to "android", "data_list" to emptyList)))
						return
					}
					if (!numberEquals(resultCode, 0)) {
						options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
						return
					}
					// A successful result must parse to a non-array object that holds a tgm_list
					// array, and that array becomes data_list. Example: {"tgm_list":[...]}
					// succeeds, while a bare array or an object without tgm_list fails with
					// DATA_CONVERSION_FAILED.
					if (parsed == null || UTSAndroid.`typeof`(parsed) != "object" || UTSArray.isArray(parsed)) {
						console.error("历史体温数据格式异常", message)
						options.error?.invoke(_uO("resultCode" to DATA_CONVERSION_FAILED, "message" to "历史体温数据格式异常"))
						return
					}
					val map = parsed as UTSJSONObject
					val tgm = map.get("tgm_list")
					if (!UTSArray.isArray(tgm)) {
						console.error("历史体温数据缺少记录数组", message)
						options.error?.invoke(_uO("resultCode" to DATA_CONVERSION_FAILED, "message" to "历史体温数据格式异常"))
						return
					}
					options.success?.invoke(_uO("resultCode" to 0, "message" to _uO("env" to "android", "data_list" to tgm)))
				})
			} catch (e: Throwable) {
				console.error("调用历史体温接口失败", e)
				options.error?.invoke(formatSyncCatchError(e, "getHistoryTempData", "查询历史体温数据失败", SYSTEM_PLUGIN_ERROR, fun(o) {
					self.emit("error", o)
				}) as Any)
			}
		}).`catch`(fun(err: Any?) {
			console.error("历史体温查询权限检查失败", err)
			options.error?.invoke(err as Any)
		})
	}

	fun getHistoryNibpData(options: GetHistoryNibpOptions) {
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.getBloodPressureData(appContext, options.startTime.toLong(), options.endTime.toLong(), fun(resultCode: Number, message: Any?) {
				// Two result codes count as success, 0 and BLOOD_PRESSURE_QUERY_SUCCESS_CODE.
				// Either way the caller sees resultCode 0.
				if (!numberEquals(resultCode, 0) && !numberEquals(resultCode, BLOOD_PRESSURE_QUERY_SUCCESS_CODE)) {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
					return
				}
				// data_list is always an array. A parsed array is used directly, and a parsed
				// object contributes its data_list only if that is an array. Anything else, such
				// as null, a scalar or an object without an array data_list, becomes an empty
				// list.
				val parsed = parseJson(message)
				val out = UTSJSONObject()
				val emptyList = utsArrayOf<Any>()
				out.set("env", "android")
				if (UTSArray.isArray(parsed)) {
					out.set("data_list", parsed)
				} else if (parsed != null && UTSAndroid.`typeof`(parsed) === "object") {
					val dataList = (parsed as UTSJSONObject).get("data_list")
					if (UTSArray.isArray(dataList)) {
						out.set("data_list", dataList)
					} else {
						out.set("data_list", emptyList)
					}
				} else {
					out.set("data_list", emptyList)
				}
				options.success?.invoke(_uO("resultCode" to 0, "message" to out))
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Item queries share the form {"item": name, "value": {...}} and go to the device named by
	 * identify through HiHealthDataStore.query. Here value holds startTime and endTime, converted
	 * to Long without any change of unit.
	 */
	fun getHistorySleepBreathePauseData(options: GetHistorySleepBreathePauseOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			var str = ""
			try {
				val value = JSONObject()
				value.put("startTime", options.startTime.toLong())
				value.put("endTime", options.endTime.toLong())
				val msg = JSONObject()
				msg.put("item", "sleepBreathePauseData")
				msg.put("value", value)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "getHistorySleepBreathePauseData", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Builds the same query as the sleep-breathe-pause history, with item "pulseWaveData"; a
	 * successful message is parsed with parseJson.
	 */
	fun getHistoryPulseWaveArrhythmiaAnalysisData(options: GetHistoryPulseWaveArrhythmiaAnalysisDataOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			var str = ""
			try {
				val value = JSONObject()
				value.put("startTime", options.startTime.toLong())
				value.put("endTime", options.endTime.toLong())
				val msg = JSONObject()
				msg.put("item", "pulseWaveData")
				msg.put("value", value)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "getHistoryPulseWaveArrhythmiaAnalysisData", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Builds the same query as the other history lookups, with item "emotionalData".
	 */
	fun getHistoryEmotionalHealthData(options: GetHistoryEmotionalHealthDataOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			var str = ""
			try {
				val value = JSONObject()
				value.put("startTime", options.startTime.toLong())
				value.put("endTime", options.endTime.toLong())
				val msg = JSONObject()
				msg.put("item", "emotionalData")
				msg.put("value", value)
				str = msg.toString()
			} catch (e: Throwable) {
				options.error?.invoke(formatSyncCatchError(e, "getHistoryEmotionalHealthData", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
					self.emit("error", o)
				}) as Any)
				return
			}
			HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	fun getAutoLightScreenSwitch(options: GetAutoLightScreenSwitchOptions) {
		checkAndRequestPermissions().then(fun() {
			// Runs only after permissions resolve. Inside the anonymous function, this is the
			// enclosing instance, which the helper uses for its "error" events.
			queryAutoLightScreenSwitch(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Each switch and alarm getter pairs a public method with a helper like this one. The helper
	 * sends {"item": name, "value": {}} with an empty value object and parses a successful message
	 * with parseJson.
	 */
	private fun queryAutoLightScreenSwitch(options: GetAutoLightScreenSwitchOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "autoLightScreenSwitch")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getAutoLightScreenSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	fun getSedentaryReminderSwitch(options: GetSedentaryReminderSwitchOptions) {
		checkAndRequestPermissions().then(fun() {
			querySedentaryReminderSwitch(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Queries item "sedentaryReminderSwitch". A build failure is reported as
	 * DATA_CONVERSION_FAILED and returns before the SDK call.
	 */
	private fun querySedentaryReminderSwitch(options: GetSedentaryReminderSwitchOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "sedentaryReminderSwitch")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getSedentaryReminderSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	fun getAutoBloodOxygenSwitch(options: GetAutoBloodOxygenSwitchOptions) {
		checkAndRequestPermissions().then(fun() {
			queryAutoBloodOxygenSwitch(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Queries item "bloodOxygenSwitch", using the same empty-value message as the other switch
	 * getters.
	 */
	private fun queryAutoBloodOxygenSwitch(options: GetAutoBloodOxygenSwitchOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "bloodOxygenSwitch")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getAutoBloodOxygenSwitch", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	fun getBloodOxygenAlarm(options: GetBloodOxygenAlarmOptions) {
		checkAndRequestPermissions().then(fun() {
			queryBloodOxygenAlarm(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * Queries item "bloodOxygenAlarm". A failure passes the raw SDK message to options.error
	 * unparsed.
	 */
	private fun queryBloodOxygenAlarm(options: GetBloodOxygenAlarmOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "bloodOxygenAlarm")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getBloodOxygenAlarm", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	fun getRestingHeartRateHighAlarm(options: GetRestingHeartRateHighAlarmOptions) {
		checkAndRequestPermissions().then(fun() {
			queryRestingHeartRateHighAlarm(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * The resting high-rate alarm is read through item "maxHeartRateAlarm".
	 */
	private fun queryRestingHeartRateHighAlarm(options: GetRestingHeartRateHighAlarmOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "maxHeartRateAlarm")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getRestingHeartRateHighAlarm", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	fun getRestingHeartRateLowAlarm(options: GetRestingHeartRateLowAlarmOptions) {
		checkAndRequestPermissions().then(fun() {
			queryRestingHeartRateLowAlarm(options, this)
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}

	/**
	 * The resting low-rate alarm is read through item "minHeartRateAlarm".
	 */
	private fun queryRestingHeartRateLowAlarm(options: GetRestingHeartRateLowAlarmOptions, self: HuaweiWearKit) {
		var str = ""
		try {
			val msg = JSONObject()
			msg.put("item", "minHeartRateAlarm")
			msg.put("value", JSONObject())
			str = msg.toString()
		} catch (e: Throwable) {
			options.error?.invoke(formatSyncCatchError(e, "getRestingHeartRateLowAlarm", "请求参数构建失败", DATA_CONVERSION_FAILED, fun(o) {
				self.emit("error", o)
			}) as Any)
			return
		}
		HiHealthDataStore.query(appContext, options.identify, str, fun(resultCode: Number, message: Any?) {
			if (numberEquals(resultCode, 0)) {
				options.success?.invoke(_uO("resultCode" to resultCode, "message" to parseJson(message)))
			} else {
				options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
			}
		})
	}

	/**
	 * The "factory_reset" command is sent without a device identifier. options.identify appears
	 * only in the bleConnectState event with state 0, which is emitted after success is called.
	 */
	fun factoryReset(options: FactoryResetOptions) {
		val self = this
		checkAndRequestPermissions().then(fun() {
			HiHealthDataStore.sendDeviceCommand(appContext, "factory_reset", fun(resultCode: Number, message: Any?) {
				if (numberEquals(resultCode, 0)) {
					options.success?.invoke(_uO("resultCode" to resultCode, "message" to message))
					self.emit("bleConnectState", _uO("deviceId" to options.identify, "state" to 0))
				} else {
					options.error?.invoke(_uO("resultCode" to resultCode, "message" to message))
				}
			})
		}).`catch`(fun(err: Any?) {
			options.error?.invoke(err as Any)
		})
	}
}
