/*
 * Shared constants and helpers for a wearable-watch plugin module: error codes and messages, the
 * mapping from SDK connection states to a three-state business value, Intent-to-JSON conversion,
 * Bluetooth/location permission requests, error payload builders and value parsers.
 * requestPermissions builds the version-dependent permission list and checks the cached
 * blePermissionRequested outcome. If no outcome is cached, it moves to the main thread, picks an
 * Activity and asks the system. The result is stored in blePermissionRequested, so later calls
 * resolve or reject without prompting. formatSyncCatchError sends a full WearError through the
 * caller's emitError callback and returns a smaller resultCode/message payload.
 */
package uts.sdk.modules.tdWatch

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.replace
import uts.sdk.modules.tdWearKit.WearBundleJson

val SYSTEM_PLUGIN_ERROR: Number = 20003;
val INVALID_PARAMETER: Number = 20004;
/** 数据转换失败 */
val DATA_CONVERSION_FAILED: Number = 20501;
val SYS_BLE_SWITCH_OFF: Number = 20601;
val APP_BLE_DENIED: Number = 20607;
val MSG_SYSTEM_PLUGIN_ERROR: String = "插件内部系统错误";
val MSG_BLE_SWITCH_OFF: String = "手机蓝牙未开启，请先打开手机蓝牙";
val MSG_BLE_PERMISSION_DENIED: String = "未授权蓝牙权限，请允许APP获取蓝牙权限";
val MSG_PULSE_WAVE_PARAM_REQUIRED: String =
	"setPulseWaveSwitch 需至少传入 status 或 switchType 之一";

/** Kit 需派发的错误类事件名称 */
val KIT_DISPATCH_EVENTS =
	(_uA("error")) as UTSArray<String>;

/**
 * Business states produced by mapSdkConnectStateToBusiness; the SDK_ values below are its inputs.
 */
val CONNECT_STATE_WAITING: Number = 0;
val CONNECT_STATE_CONNECTING: Number = 1;
val CONNECT_STATE_CONNECTED: Number = 2;
val SDK_CONNECT_STATE_UNKNOWN: Number = 0;
val SDK_CONNECT_STATE_CONNECTING: Number = 1;
val SDK_CONNECT_STATE_CONNECTED: Number = 2;
val SDK_CONNECT_STATE_DISCONNECTED: Number = 3;
val SDK_CONNECT_STATE_FAILED: Number = 4;
val SDK_CONNECT_STATE_SPP_OCCUPIED: Number = 5;
val SDK_CONNECT_STATE_SPP_PREEMPTED: Number = 7;
val SDK_CONNECT_STATE_SPP_REJECTED: Number = 8;
/** 需桥接的广播路由表 */
val WEAR_BROADCAST_ROUTES = (_uA(
	WearBroadcastRoute(
		"bleConnectState",
		"com.altania.wear.action.CONNECTION_STATE_CHANGED",
	)
)) as UTSArray<WearBroadcastRoute>;
/** 蓝牙状态事件名 */
val BLE_STATE_EVENT: String = "bleState";
val BluetoothPermissions = (_uA<String>(
	"android.permission.BLUETOOTH_CONNECT",
	"android.permission.BLUETOOTH_SCAN",
	"android.permission.BLUETOOTH_ADVERTISE",
)) as UTSArray<String>;
val LocationPermissions = (_uA<String>(
	"android.permission.ACCESS_FINE_LOCATION",
	"android.permission.ACCESS_COARSE_LOCATION",
)) as UTSArray<String>;
/** SDK bleConnectState 枚举 → 业务 bleState 三态 */
fun mapSdkConnectStateToBusiness(sdkState: Number): Number {
	if (numberEquals(sdkState, SDK_CONNECT_STATE_CONNECTING)) {
		return CONNECT_STATE_CONNECTING;
	}
	if (numberEquals(sdkState, SDK_CONNECT_STATE_CONNECTED)) {
		return CONNECT_STATE_CONNECTED;
	}
	// This explicit list returns the same value as the final fallback, so every SDK value other
	// than 1 and 2 gives WAITING; for example SPP_OCCUPIED (5) gives 0, and 6, which has no
	// constant here, also gives 0.
	if (numberEquals(sdkState, SDK_CONNECT_STATE_UNKNOWN)
		|| numberEquals(sdkState, SDK_CONNECT_STATE_DISCONNECTED)
		|| numberEquals(sdkState, SDK_CONNECT_STATE_FAILED)
		|| numberEquals(sdkState, SDK_CONNECT_STATE_SPP_OCCUPIED)
		|| numberEquals(sdkState, SDK_CONNECT_STATE_SPP_PREEMPTED)
		|| numberEquals(sdkState, SDK_CONNECT_STATE_SPP_REJECTED)) {
		return CONNECT_STATE_WAITING;
	}
	return CONNECT_STATE_WAITING;
}
/** 就地改写 connectState 载荷 */
fun mapConnectStateInPayload(payload: UTSJSONObject): UTSJSONObject {
	// The cast throws if "state" is absent or not a Number; the passed object itself is rewritten
	// and returned.
	val state = payload.get("state") as Number
	payload.set("state", mapSdkConnectStateToBusiness(state))
	return payload
}
/** Intent extras → UTSJSONObject */
fun intentExtrasToPayload(intent: Intent): UTSJSONObject {
	val result = UTSJSONObject()
	val extras = intent.getExtras()
	// No extras, an empty serialised string or a parse failure all fall through to a fresh empty
	// object.
	if (extras != null) {
		val s = WearBundleJson.bundleToJsonString(extras)
		if (s.length != 0) {
			var parsed: UTSJSONObject? = null
			try {
				parsed = JSON.parseObject(s)
			} catch (e: Throwable) {
				console.error("intentExtrasToPayload JSON 解析失败", s, e)
			}
			if (parsed != null) {
				return parsed
			}
		}
	}
	return result
}
/** Android 版本差异权限列表 */
fun getPermissionList(): UTSArray<String> {
	val sdkInt = Build.VERSION.SDK_INT;
	// slice copies the shared location list; on API 31 and above the three Bluetooth permissions
	// come first, giving five entries, and below 31 only the two location entries are returned.
	val array = LocationPermissions.slice()
	if (sdkInt >= 31) {
		return BluetoothPermissions.concat(array);
	}
	return array;
}
/** 权限申请结果：0 未申请，1 已授权，2 已拒绝 */
var blePermissionRequested: Number = 0;
fun runOnMainThread(action: () -> Unit) {
	try {
		// Posting defers the action even when the caller is already on the main thread; if posting
		// throws, the action runs inline on the current thread instead.
		val handler = Handler(Looper.getMainLooper());
		handler.post(fun(){
			action();
		});
	} catch (e: Throwable) {
		action();
	}
}
fun resolvePageActivity(): Activity? {
	try {
		// Prefers the top page Activity and falls back to the uni Activity; any exception yields
		// null, which callers turn into a rejection.
		val topPageActivity = UTSAndroid.getTopPageActivity();
		if (topPageActivity != null) {
			return topPageActivity;
		}
		val uniActivity = UTSAndroid.getUniActivity();
		return uniActivity;
	} catch (e: Throwable) {
		return null;
	}
}
fun finishPermissionPromise(
	act: Activity,
	required: UTSArray<String>,
	deniedBefore: UTSArray<String>,
	fromAllowBranch: Boolean,
	resolve: (UTSArray<String>) -> Unit,
	reject: (UTSArray<String>) -> Unit
) {
	try {
		val afterDenied = UTSAndroid.getSystemPermissionDenied(act, required);
		// The grant branch resolves only when a fresh check finds nothing denied. The deny branch
		// always rejects, using the fresh denied list or, if that is empty, the list taken before
		// the request.
		if (fromAllowBranch) {
			if (numberEquals(afterDenied.length, 0)) {
				resolve(UTSArray());
			} else {
				reject(afterDenied);
			}
		} else {
			reject(
				if (!numberEquals(afterDenied.length, 0)) afterDenied else deniedBefore
			);
		}
	} catch (e: Throwable) {
		reject(required);
	}
}
fun requestSystemPermissionOnActivity(
	act: Activity,
	required: UTSArray<String>,
	resolve: (UTSArray<String>) -> Unit,
	reject: (UTSArray<String>) -> Unit
) {
	val deniedBefore: UTSArray<String> = try {
		// Already granted permissions resolve with an empty array and show no dialog; otherwise
		// the currently denied list is kept as the fallback for the deny branch.
		if (UTSAndroid.checkSystemPermissionGranted(act, required)) {
			resolve(UTSArray());
			return;
		}
		UTSAndroid.getSystemPermissionDenied(act, required)
	} catch (e: Throwable) {
		reject(
			if (required.length > 0) required else getPermissionList()
		);
		return;
	};
	try {
		// The first callback handles the grant outcome and the second the denial; both re-check
		// through finishPermissionPromise, differing only in the branch flag.
		UTSAndroid.requestSystemPermission(act, required, { _, _ ->
			try {
				finishPermissionPromise(act, required, deniedBefore, true, resolve, reject);
			} catch (e1: Throwable) {
				reject(required);
			}
		}, { _, _ ->
			try {
				finishPermissionPromise(act, required, deniedBefore, false, resolve, reject);
			} catch (e2: Throwable) {
				reject(required);
			}
		}, true);
	} catch (e: Throwable) {
		reject(
			if (required.length > 0) required else getPermissionList()
		);
	}
}
fun setPermissionRequested(status: Number): Unit {
	blePermissionRequested = status;
}
private fun requestPermissionsOnMainThread(
	reject: (UTSArray<String>) -> Unit,
	permissionList: UTSArray<String>,
	resolve: (UTSArray<String>) -> Unit
) {
	try {
		val activity = resolvePageActivity();
		if (activity == null) {
			console.error("申请权限主线程失败，Activity 为空");
			reject(permissionList);
			return;
		}
		// Wrapping resolve and reject stores 1 or 2 in blePermissionRequested, so the first
		// decision is reused by every later requestPermissions call.
		requestSystemPermissionOnActivity(activity, permissionList, fun(arr: UTSArray<String>){
			setPermissionRequested(1);
			resolve(arr);
		}, fun(arr: UTSArray<String>){
			setPermissionRequested(2);
			reject(arr);
		});
	} catch (e: Throwable) {
		console.error("申请权限主线程失败", e);
		reject(
			if (permissionList.length > 0) permissionList else getPermissionList()
		);
	}
}
/** 申请蓝牙/定位权限，并记录申请结果 */
fun requestPermissions(): UTSPromise<UTSArray<String>> {
	return UTSPromise<UTSArray<String>>(fun(resolve, reject){
		var permissionList: UTSArray<String> = UTSArray();
		try {
			permissionList = getPermissionList();
			// getPermissionList always includes the two location entries, so this empty-list
			// shortcut does not trigger with the current constants.
			if (numberEquals(permissionList.length, 0)) {
				resolve(UTSArray());
				return;
			}
			// Cached outcome 1 resolves at once and 2 rejects with the full list without
			// prompting; only 0 reaches the system request.
			if (numberEquals(blePermissionRequested, 1)) {
				resolve(UTSArray());
				return;
			}
			if (numberEquals(blePermissionRequested, 2)) {
				reject(getPermissionList());
				return;
			}
			runOnMainThread(fun(){
				requestPermissionsOnMainThread(reject, permissionList, resolve);
			});
		} catch (e: Throwable) {
			console.error("申请权限失败", e);
			reject(
				if (permissionList.length > 0) permissionList else getPermissionList()
			);
		}
	});
}
/** 构建统一 WearError 对象 */
fun createWearError(code: Number, funcName: String, detail: Any, message: String?): UTSJSONObject {
	// message may be null; detail carries the raw caught error unchanged.
	val result = _uO()
	result.set("code", code)
	result.set("message", message)
	result.set("detail", detail)
	result.set("funcName", funcName)
	return result;
}
/** 构建业务层回调错误载荷 */
fun createBizCallbackError(resultCode: Number, message: Any): UTSJSONObject {
	return _uO("resultCode" to resultCode, "message" to message);
}
/**
 * catch 块统一错误格式化
 * @param error   catch 捕获到的异常
 * @param funcName 调用方函数名
 * @param fallbackMessage 默认错误信息
 * @param errorCode 错误码
 * @param emitError 用于触发全局错误事件的回调
 * @return 组装好的业务层错误载荷
 */
fun formatSyncCatchError(
	error: Any,
	funcName: String,
	fallbackMessage: String?,
	errorCode: Number,
	emitError: (wearError: UTSJSONObject) -> Unit
): UTSJSONObject {
	// A non-empty "message" on the caught error overrides the fallback text; the full error goes
	// only into the emitted WearError.
	var msg: String = fallbackMessage ?: "系统插件错误";
	val m = (error as UTSJSONObject).get("message");
	if (m != null && (m as String).length > 0) {
		msg = m;
	}
	val wearError = createWearError(
		errorCode,
		funcName,
		error,
		msg,
	);
	// The error event is emitted synchronously before the payload is returned.
	emitError(wearError);
	return createBizCallbackError(
		errorCode,
		msg,
	);
}
/** 校验 Kit 错误类事件名 */
fun isKitDispatchEvent(ev: String): Boolean {
	var i: Number = 0
	// Linear scan over KIT_DISPATCH_EVENTS; with the current table only "error" returns true.
	while (i < KIT_DISPATCH_EVENTS.length) {
		if (KIT_DISPATCH_EVENTS[i] == ev) {
			return true;
		}
		i++
	}
	return false;
}
/** 毫秒时间戳转手表通讯时间戳（秒） */
fun msTimestampToSec(ms: Number): Number {
	// Division then floor drops the sub-second part, e.g. 12345 ms gives 12.
	return io.dcloud.uts.Math.floor(ms / 1000);
}
/** 解析 JSON 字符串，非字符串或解析失败时原样返回 */
fun parseJson(raw: Any?): Any? {
	// An empty string yields an empty object, an unparseable string is returned as the same
	// string, and non-string input, including null, passes through untouched.
	var data: Any = JSON.parse("{}") as Any;
	if (UTSAndroid.`typeof`(raw) == "string") {
		val s = raw as String;
		if (s.length == 0) {
			return data;
		}
		try {
			data = JSON.parse(s) as Any;
		} catch (e: Throwable) {
			data = raw;
		}
		return data;
	}
	return raw;
}
/** K 值转整数：字符串去掉 '-' 后按整数解析 */
fun toPluginInt(kVal: Any): Number {
	if (UTSAndroid.`typeof`(kVal) == "string") {
		// Every '-' is removed before parsing, so "-12" and "1-2" both give 12; the result is
		// truncated to Int.
		val cleaned = (kVal as String).replace(UTSRegExp("-", "g"), "");
		return parseInt(cleaned).toInt();
	}
	return (kVal as Number).toInt();
}
/** K 值转浮点数 */
fun toPluginFloat(kVal: Any): Number {
	if (UTSAndroid.`typeof`(kVal) == "string") {
		// Strings go through parseFloat and numbers are converted directly; both end as Float
		// precision.
		return parseFloat(kVal as String).toFloat();
	}
	return (kVal as Number).toFloat();
}
/** 为睡眠数据响应附加 env 字段 */
fun attachEnvToSleepMessage(message: Any?, env: String): UTSJSONObject {
	// env is always present. Array data gets errCode 0 plus statusInDayArr, and object data copies
	// only the four known keys that are non-null. Any other parse result, or an exception, leaves
	// just env.
	val result = UTSJSONObject()
	result.set("env", env)
	try {
		val parsed = parseJson(message)
		if (UTSArray.isArray(parsed)) {
			result.set("errCode", 0)
			result.set("statusInDayArr", parsed)
		} else if (UTSAndroid.`typeof`(parsed) == "object") {
			val obj = parsed as UTSJSONObject
			val errCode = obj.get("errCode")
			if (errCode != null) result.set("errCode", errCode)
			val errCodeArr = obj.get("errCodeArr")
			if (errCodeArr != null) result.set("errCodeArr", errCodeArr)
			val statusInDayArr = obj.get("statusInDayArr")
			if (statusInDayArr != null) result.set("statusInDayArr", statusInDayArr)
			val statusInMinuteArr = obj.get("statusInMinuteArr")
			if (statusInMinuteArr != null) result.set("statusInMinuteArr", statusInMinuteArr)
		}
	} catch (_: Throwable) {
	}
	return result
}

/** 血压查询成功码 */
val BLOOD_PRESSURE_QUERY_SUCCESS_CODE: Number = 100000;
