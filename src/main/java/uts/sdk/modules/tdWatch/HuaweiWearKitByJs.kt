/*
 * Adapts the inherited wearable-kit operations for callers on the JS side by adding a ByJs twin
 * for each one. Listeners go to the base on/off/emit registry through a lambda cached on the
 * UTSCallback. The numeric id returned at registration is what offByJs later needs. Every device
 * method copies fields from a JSONObject options object into the matching typed options class and
 * wraps its success and error callbacks. Results and errors therefore flow from the base class
 * back to the JS object as the same references. The class keeps no fields of its own.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.toDeferred
import kotlinx.coroutines.Deferred

open class HuaweiWearKitByJs : HuaweiWearKit() {
	/**
	 * Registers a JS callback for an event and returns the listener id produced by the base on.
	 * The Kotlin lambda is built once and stored in callback.fnJS. Registering the same
	 * UTSCallback twice therefore passes the same function instance both times rather than a fresh
	 * wrapper. The id returned, not the callback, is what offByJs needs to remove the listener.
	 */
	open fun onByJs(event: String, callback: UTSCallback): Number {
		// The wrapper is built only when none is cached. A fnJS that is already set is reused as
		// is, so whatever it holds is what the base on receives.
		if(callback.fnJS == null) {
			callback.fnJS = { payload: Any ->
				callback(payload)
			}
		}
		return this.on(event, callback.fnJS as (payload: Any) -> Unit);
	}

	/**
	 * Removes a listener by the id that onByJs returned, forwarding the event name with it to the
	 * base off.
	 */
	open fun offByJs(event: String, listenerId: Number) {
		this.off(event, listenerId);
	}

	/**
	 * Forwards straight to the base emit with the payload object unchanged.
	 */
	open fun emitByJs(event: String, payload: Any) {
		this.emit(event, payload);
	}

	/**
	 * Forwards to the base clearAllListens; how ids issued earlier by onByJs behave in offByJs
	 * afterwards is decided by the base off.
	 */
	open fun clearAllListensByJs() {
		this.clearAllListens();
	}

	/**
	 * Passes the flag unchanged to setAllowNextRequestPermissions in the base class; its effect on
	 * later permission requests is decided there.
	 */
	open fun setAllowNextRequestPermissionsByJs(allow: Boolean) {
		this.setAllowNextRequestPermissions(allow);
	}

	/**
	 * Declared suspend but awaits nothing itself. It converts the base check-and-request result
	 * with toDeferred, so the caller must still await the returned Deferred<Boolean> to get the
	 * answer.
	 */
	open suspend fun checkAndRequestPermissionsByJs(): Deferred<Boolean> {
		return this.checkAndRequestPermissions().toDeferred();
	}

	/**
	 * Returns the base getBluetoothState value synchronously, with no callback and no permission
	 * step added here.
	 */
	open fun getBluetoothStateByJs(): Boolean {
		return this.getBluetoothState();
	}

	/**
	 * Copies deviceName and identify into ConnectWearDeviceOptions, and every options-based method
	 * below follows the same pattern. Each wrapper invokes the JS success or error only if that
	 * member is non-null. A JS object without callbacks still runs the operation, but its outcome
	 * is dropped.
	 */
	open fun connectDeviceByJs(options: ConnectWearDeviceOptionsJSONObject) {
		this.connectDevice(ConnectWearDeviceOptions(
			deviceName = options.deviceName,
			identify = options.identify,
			success = fun(result: WearOperationResult): Unit {
				// The ?.invoke makes a missing success handler a no-op rather than a
				// NullPointerException; the error wrappers work the same way.
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Only identify is copied; disconnect takes no device name.
	 */
	open fun disconnectDeviceByJs(options: DisconnectWearDeviceOptionsJSONObject) {
		this.disconnectDevice(DisconnectWearDeviceOptions(
			identify = options.identify,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Same identify-only mapping as disconnect, sent to the base unbindDevice.
	 */
	open fun unbindDeviceByJs(options: UnbindWearDeviceOptionsJSONObject) {
		this.unbindDevice(UnbindWearDeviceOptions(
			identify = options.identify,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Takes no identify, unlike the per-device setters further down; only status is passed.
	 */
	open fun setCoreSleepEnableByJs(options: SetCoreSleepEnableOptionsJSONObject) {
		this.setCoreSleepEnable(SetCoreSleepEnableOptions(
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Copies the four profile fields as given. No range check or unit conversion happens here, so
	 * the base class sees exactly the JS values.
	 */
	open fun setDeviceUserInfoByJs(options: SetDeviceUserInfoOptionsJSONObject) {
		this.setDeviceUserInfo(SetDeviceUserInfoOptions(
			gender = options.gender,
			height = options.height,
			weight = options.weight,
			birthday = options.birthday,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Carries identify and status, the same shape as the stress and emotional-health setters
	 * below.
	 */
	open fun setSleepBreathePauseSwitchByJs(options: SetSleepBreathePauseSwitchOptionsJSONObject) {
		this.setSleepBreathePauseSwitch(SetSleepBreathePauseSwitchOptions(
			identify = options.identify,
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * switchType picks which pulse-wave switch the status applies to, and both are passed
	 * unchanged.
	 */
	open fun setPulseWaveSwitchByJs(options: SetPulseWaveSwitchOptionsJSONObject) {
		this.setPulseWaveSwitch(SetPulseWaveSwitchOptions(
			identify = options.identify,
			switchType = options.switchType,
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setStressAutoMeasureEnableByJs(options: SetStressAutoMeasureOptionsJSONObject) {
		this.setStressAutoMeasureEnable(SetStressAutoMeasureOptions(
			identify = options.identify,
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setEmotionalHealthSwitchByJs(options: SetEmotionalHealthSwitchOptionsJSONObject) {
		this.setEmotionalHealthSwitch(SetEmotionalHealthSwitchOptions(
			identify = options.identify,
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * No identify here; downLimit and remindEnable reach the base method together in one options
	 * object.
	 */
	open fun setBloodOxygenDownRemindByJs(options: SetBloodOxygenDownRemindOptionsJSONObject) {
		this.setBloodOxygenDownRemind(SetBloodOxygenDownRemindOptions(
			downLimit = options.downLimit,
			remindEnable = options.remindEnable,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setContinueMeasureHeartRateEnableByJs(options: SetContinueMeasureHeartRateEnableOptionsJSONObject) {
		this.setContinueMeasureHeartRateEnable(SetContinueMeasureHeartRateEnableOptions(
			status = options.status,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * type, enable and number are copied verbatim, and this adapter does not check that number
	 * suits the reminder type.
	 */
	open fun setHeartRateRemindByJs(options: SetHeartRateRemindOptionsJSONObject) {
		this.setHeartRateRemind(SetHeartRateRemindOptions(
			type = options.type,
			enable = options.enable,
			number = options.number,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * The five switch setters from here through setEnableHwhealthByJs share
	 * SetWearSwitchEnableOptionsJSONObject. They differ only in which base method receives the
	 * enabled flag.
	 */
	open fun setBtLostRemindEnableByJs(options: SetWearSwitchEnableOptionsJSONObject) {
		this.setBtLostRemindEnable(SetWearSwitchEnableOptions(
			enabled = options.enabled,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setAutoLightScreenEnableByJs(options: SetWearSwitchEnableOptionsJSONObject) {
		this.setAutoLightScreenEnable(SetWearSwitchEnableOptions(
			enabled = options.enabled,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setActivityReminderEnableByJs(options: SetWearSwitchEnableOptionsJSONObject) {
		this.setActivityReminderEnable(SetWearSwitchEnableOptions(
			enabled = options.enabled,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setAutoSpo2MeasureEnableByJs(options: SetWearSwitchEnableOptionsJSONObject) {
		this.setAutoSpo2MeasureEnable(SetWearSwitchEnableOptions(
			enabled = options.enabled,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun setEnableHwhealthByJs(options: SetWearSwitchEnableOptionsJSONObject) {
		this.setEnableHwhealth(SetWearSwitchEnableOptions(
			enabled = options.enabled,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Takes no inputs besides the callbacks and hands the WearDeviceListResult to success as
	 * received.
	 */
	open fun getDeviceListByJs(options: GetWearDeviceListOptionsJSONObject) {
		this.getDeviceList(GetWearDeviceListOptions(
			success = fun(result: WearDeviceListResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Like the device list query, this has callbacks only and passes the BatteryInfoResult
	 * through.
	 */
	open fun getBatteryInfoByJs(options: GetBatteryInfoOptionsJSONObject) {
		this.getBatteryInfo(GetBatteryInfoOptions(
			success = fun(result: BatteryInfoResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * From here on, range queries pass startTime and endTime untouched, and nothing here checks
	 * their order. This one also forwards sampleType and timeout.
	 */
	open fun getHistoryRoutineHealthDataByJs(options: GetHistoryRoutineHealthOptionsJSONObject) {
		this.getHistoryRoutineHealthData(GetHistoryRoutineHealthOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			sampleType = options.sampleType,
			timeout = options.timeout,
			success = fun(result: HistoryRoutineHealthResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Adds age and gender to the time range, each copied as is.
	 */
	open fun getHistoryCoreSleepDataByJs(options: GetHistoryCoreSleepOptionsJSONObject) {
		this.getHistoryCoreSleepData(GetHistoryCoreSleepOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			age = options.age,
			gender = options.gender,
			success = fun(result: HistoryCoreSleepResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * timeout is forwarded alongside the range, as in the routine health query.
	 */
	open fun getHistoryStressDataByJs(options: GetHistoryStressOptionsJSONObject) {
		this.getHistoryStressData(GetHistoryStressOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			timeout = options.timeout,
			success = fun(result: HistoryStressResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * tempType travels with the range to the base method.
	 */
	open fun getHistoryTempDataByJs(options: GetHistoryTempOptionsJSONObject) {
		this.getHistoryTempData(GetHistoryTempOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			tempType = options.tempType,
			success = fun(result: HistoryTempResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * Range only, with no device id or extra filter.
	 */
	open fun getHistoryNibpDataByJs(options: GetHistoryNibpOptionsJSONObject) {
		this.getHistoryNibpData(GetHistoryNibpOptions(
			startTime = options.startTime,
			endTime = options.endTime,
			success = fun(result: HistoryNibpResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * This and the next two history queries are per device, so they add identify to the time
	 * range.
	 */
	open fun getHistorySleepBreathePauseDataByJs(options: GetHistorySleepBreathePauseOptionsJSONObject) {
		this.getHistorySleepBreathePauseData(GetHistorySleepBreathePauseOptions(
			identify = options.identify,
			startTime = options.startTime,
			endTime = options.endTime,
			success = fun(result: HistorySleepBreathePauseResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun getHistoryPulseWaveArrhythmiaAnalysisDataByJs(options: GetHistoryPulseWaveArrhythmiaAnalysisDataOptionsJSONObject) {
		this.getHistoryPulseWaveArrhythmiaAnalysisData(GetHistoryPulseWaveArrhythmiaAnalysisDataOptions(
			identify = options.identify,
			startTime = options.startTime,
			endTime = options.endTime,
			success = fun(result: PulseWaveArrhythmiaResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	open fun getHistoryEmotionalHealthDataByJs(options: GetHistoryEmotionalHealthDataOptionsJSONObject) {
		this.getHistoryEmotionalHealthData(GetHistoryEmotionalHealthDataOptions(
			identify = options.identify,
			startTime = options.startTime,
			endTime = options.endTime,
			success = fun(result: EmotionalHealthResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  智能亮屏开关状态
	 */
	open fun getAutoLightScreenSwitchByJs(options: GetAutoLightScreenSwitchOptionsJSONObject) {
		// The switch and alarm getters from here on each take only identify and deliver their own
		// result type.
		this.getAutoLightScreenSwitch(GetAutoLightScreenSwitchOptions(
			identify = options.identify,
			success = fun(result: AutoLightScreenSwitchResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  久坐提醒开关状态
	 */
	open fun getSedentaryReminderSwitchByJs(options: GetSedentaryReminderSwitchOptionsJSONObject) {
		this.getSedentaryReminderSwitch(GetSedentaryReminderSwitchOptions(
			identify = options.identify,
			success = fun(result: SedentaryReminderSwitchResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  自动血氧测量开关状态
	 */
	open fun getAutoBloodOxygenSwitchByJs(options: GetAutoBloodOxygenSwitchOptionsJSONObject) {
		this.getAutoBloodOxygenSwitch(GetAutoBloodOxygenSwitchOptions(
			identify = options.identify,
			success = fun(result: AutoBloodOxygenSwitchResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  血氧低值告警开关和告警值
	 */
	open fun getBloodOxygenAlarmByJs(options: GetBloodOxygenAlarmOptionsJSONObject) {
		this.getBloodOxygenAlarm(GetBloodOxygenAlarmOptions(
			identify = options.identify,
			success = fun(result: BloodOxygenAlarmResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  静息心率高值告警开关和阈值
	 */
	open fun getRestingHeartRateHighAlarmByJs(options: GetRestingHeartRateHighAlarmOptionsJSONObject) {
		// The high and low resting-heart-rate getters both deliver RestingHeartRateAlarmResult, so
		// the callback type alone does not tell the two apart.
		this.getRestingHeartRateHighAlarm(GetRestingHeartRateHighAlarmOptions(
			identify = options.identify,
			success = fun(result: RestingHeartRateAlarmResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	  静息心率低值告警开关和阈值
	 */
	open fun getRestingHeartRateLowAlarmByJs(options: GetRestingHeartRateLowAlarmOptionsJSONObject) {
		this.getRestingHeartRateLowAlarm(GetRestingHeartRateLowAlarmOptions(
			identify = options.identify,
			success = fun(result: RestingHeartRateAlarmResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}

	/**
	 * identify is the only input, and the base factoryReset receives it together with the wrapped
	 * callbacks.
	 */
	open fun factoryResetByJs(options: FactoryResetOptionsJSONObject) {
		this.factoryReset(FactoryResetOptions(
			identify = options.identify,
			success = fun(result: WearOperationResult): Unit {
				options.success?.invoke(result);
			},
			error = fun(e: Error): Unit {
				options.error?.invoke(e);
			}
		));
	}
}
