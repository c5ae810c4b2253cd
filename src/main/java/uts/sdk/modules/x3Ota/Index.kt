/*
 * Runs one firmware over-the-air update for a Bluetooth device on Android. A background thread
 * copies or downloads the image into a per-session cache folder, and RtkOtaBridge then transfers
 * it, while progress, success and failure reach the caller's StartOTAOptions callbacks. All
 * session state lives in top-level variables, so only one update runs at a time: startOTA sets it
 * up, and finishSuccess or finishFail tears it down once through beginSessionFinish, cleanup and
 * closeSession. Each session takes a number from sessionGeneration, and every timer, worker-thread
 * post and listener checks it with isCurrentSession so work from an earlier session is ignored.
 */
package uts.sdk.modules.x3Ota

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

val OTA_LOG_TAG = "x3-ota"

/**
 * The firmware worker thread posts its results through this main-looper handler, so session state
 * changes run on the main thread.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Last emitted stage, progress and status; emitSessionProgress compares against them to keep
 * progress from falling within a stage and to drop repeated events.
 */
var lastProgressStage = ""

var lastProgress: Number = 0

var lastProgressStatus = ""

/**
 * isRunning spans startSession to closeSession, isFinished is set once by beginSessionFinish,
 * isCancelled by cancelSession, and dfuUploadStarted moves getSessionPhase to the firmware phase.
 */
var isRunning = false

var isFinished = false

var isCancelled = false

var dfuUploadStarted = false

/**
 * Per-session resources, set during the run and reset to null by both startSession and
 * closeSession.
 */
var currentOptions: StartOTAOptions? = null

var currentContext: Context? = null

var currentCacheDir: File? = null

var currentFirmwareFile: File? = null

var currentDownloadController: FirmwareDownloadController? = null

/**
 * 5 × 60 × 1000 = 300000 ms, measured from when the response body starts being read.
 */
val DOWNLOAD_TIMEOUT: Number = 5 * 60 * 1000

/**
 * 32 × 1024 × 1024 = 33554432 bytes, checked against the local file length, the advertised
 * Content-Length and the bytes actually copied.
 */
val MAX_FIRMWARE_SIZE: Number = 32 * 1024 * 1024

fun prepareFirmware(
	context: Context,
	firmwareUrl: String,
	onCacheCreated: (File) -> Unit,
	downloadController: FirmwareDownloadController,
	onProgress: (Number) -> Unit,
	checkCancelled: () -> Unit
): File {
	val cacheDir = File(context.cacheDir, "x3-ota");
	// Empties leftovers from earlier sessions first, so at most one session directory remains
	// under x3-ota.
	clearStaleCache(cacheDir);

	val sessionDir = File(cacheDir, "session-" + Date.now().toString(10));
	// mkdirs returns false when the directory already exists, so the isDirectory check still
	// accepts that case.
	if (!sessionDir.mkdirs() && !sessionDir.isDirectory) {
		throw UTSError("无法创建固件缓存目录");
	}
	// Reported before any copying so cleanup can delete the directory even if the copy fails;
	// startOTA's callback throws here when the session is stale.
	onCacheCreated(sessionDir);

	val uri = Uri.parse(firmwareUrl);
	// A plain path with no scheme falls through to the local-file branch below.
	val scheme = uri.scheme?.toLowerCase() ?: "";
	val targetFile = File(sessionDir, "firmware.bin");
	when (scheme) {
		"http", "https" -> downloadFirmware(firmwareUrl, targetFile, downloadController, onProgress, checkCancelled);
		"content" -> {
			// The size of a content stream is unknown, so total is 0: copyStream emits no progress
			// but still enforces the 32 MB cap while copying.
			val input = context.contentResolver.openInputStream(uri) ?: throw UTSError("无法读取 content 固件地址");
			try {
				copyStream(input, targetFile, 0, onProgress, checkCancelled);
			} finally {
				input.close();
			}
		}
		else -> {
			// file:// 取路径部分，其余按本地路径处理
			val sourcePath = if (scheme == "file") uri.path else firmwareUrl;
			if (sourcePath == null || sourcePath.trim() == "") {
				throw UTSError("固件文件地址为空");
			}
			val sourceFile = File(sourcePath);
			if (!sourceFile.exists() || !sourceFile.isFile) {
				throw UTSError("${FIRMWARE_INVALID_MARKER}固件文件不存在");
			}
			// Local files are size-checked before copying; other sources are checked by copyStream
			// as bytes arrive.
			if (sourceFile.length() > MAX_FIRMWARE_SIZE) {
				throw UTSError("固件文件超过 32 MB 限制");
			}
			val input = FileInputStream(sourceFile);
			try {
				copyStream(input, targetFile, sourceFile.length(), onProgress, checkCancelled);
			} finally {
				input.close();
			}
		}
	}

	// Catches a zero-length source, such as an empty local file or a 2xx response with no body.
	if (!targetFile.exists() || !targetFile.isFile || targetFile.length() <= 0) {
		throw UTSError("${FIRMWARE_INVALID_MARKER}固件文件为空");
	}
	// The format check runs on the copied file, after the source has been fully read.
	if (!RtkOtaBridge.isValidFirmware(context, targetFile.absolutePath)) {
		throw UTSError("${FIRMWARE_INVALID_MARKER}固件不是有效的 RTK MP Bin 或 MP Pack 格式");
	}
	return targetFile;
}

/**
 * Streams the URL into target while bound to downloadController, which lets a cancel reach the
 * open connection; connect and per-read timeouts are 15 s and 30 s, and the five-minute total is
 * checked between chunks.
 */
fun downloadFirmware(
	firmwareUrl: String,
	target: File,
	downloadController: FirmwareDownloadController,
	onProgress: (Number) -> Unit,
	checkCancelled: () -> Unit
): Unit {
	val connection = URL(firmwareUrl).openConnection() as HttpURLConnection;
	// A false result from bind is treated as an already-cancelled session, so no connection is
	// made.
	if (!downloadController.bind(connection)) {
		throw UTSError("OTA 已取消");
	}
	try {
		checkCancelled();
		connection.connectTimeout = 15000;
		connection.readTimeout = 30000;
		connection.instanceFollowRedirects = true;
		connection.connect();
		// Checked again because connect can block for up to connectTimeout.
		checkCancelled();

		val statusCode = connection.responseCode;
		// Only 2xx passes; HttpURLConnection follows redirects only within the same protocol, so
		// an http-to-https redirect arrives here as a 3xx and fails.
		if (statusCode !in 200..299) {
			throw UTSError("固件下载失败，HTTP $statusCode");
		}
		// contentLengthLong is -1 when the server sends no length; progress is then not reported
		// and the completeness check below is skipped.
		val contentLength = connection.contentLengthLong;
		if (contentLength > MAX_FIRMWARE_SIZE) {
			throw UTSError("固件文件超过 32 MB 限制");
		}
		val startedAt = Date.now();
		val input = connection.inputStream;
		try {
			// Runs once per chunk, so a read that stalls is bounded by readTimeout, not by
			// DOWNLOAD_TIMEOUT.
			copyStream(input, target, contentLength, onProgress, fun() {
				checkCancelled();
				if (Date.now() - startedAt >= DOWNLOAD_TIMEOUT) {
					throw UTSError("固件下载超时");
				}
			});
		} finally {
			input.close();
		}
		// For example, 1048576 advertised bytes with 1000000 written fails here; an unknown length
		// skips the check.
		if (contentLength > 0 && target.length() != contentLength) {
			throw UTSError("固件下载长度不完整");
		}
	} finally {
		// Runs on success, failure and cancellation alike, releasing the socket and unbinding it
		// from the controller.
		connection.disconnect();
		downloadController.clear(connection);
	}
}

/**
 * Copies in 8 KiB chunks into a newly created or truncated target, checking cancellation before
 * each write, enforcing the size cap and reporting whole percentages when total is known.
 */
fun copyStream(
	input: InputStream,
	target: File,
	total: Number,
	onProgress: (Number) -> Unit,
	checkCancelled: () -> Unit
): Unit {
	val output = FileOutputStream(target);
	var downloaded: Number = 0;
	try {
		val buffer = ByteArray(8192);
		var count = input.read(buffer);
		while (count != -1) {
			// Cancellation is noticed only after a read returns, so it takes effect at most one
			// read late.
			checkCancelled();
			output.write(buffer, 0, count);
			downloaded = downloaded + count;
			if (downloaded > MAX_FIRMWARE_SIZE) {
				throw UTSError("固件文件超过 32 MB 限制");
			}
			if (total > 0) {
				// Capped at 99 so 100 is sent only after validation, as "confirmed" from startOTA;
				// for example, 4096 of 10000 bytes gives floor(40.96) = 40.
				onProgress(Math.min(99, Math.floor((downloaded * 100) / total)));
			}
			count = input.read(buffer);
		}
		output.flush();
	} finally {
		output.close();
	}
}

/**
 * Deletes the contents of root but keeps root itself.
 */
fun clearStaleCache(root: File): Unit {
	if (!root.exists()) {
		return;
	}
	root.listFiles()?.forEach(fun(file) {
		deleteRecursively(file);
	});
}

/**
 * Children are deleted first because File.delete fails on a non-empty directory; the return value
 * reports only this file, and a child that stays blocks its parent's deletion.
 */
fun deleteRecursively(file: File): Boolean {
	file.listFiles()?.forEach(fun(child) {
		deleteRecursively(child);
	});
	if (file.exists()) {
		return file.delete();
	}
	return true;
}

/**
 * Writes each line to both Logcat and the UTS console; any level other than "error" or "warn" is
 * logged as info.
 */
fun writeOtaLog(level: String, phase: String, message: String): Unit {
	val line = "[$phase] $message";
	if (level == "error") {
		Log.e(OTA_LOG_TAG, line);
	} else if (level == "warn") {
		Log.w(OTA_LOG_TAG, line);
	} else {
		Log.i(OTA_LOG_TAG, line);
	}
	if (level == "error") {
		console.error("[" + OTA_LOG_TAG + "] " + line);
	} else if (level == "warn") {
		console.warn("[" + OTA_LOG_TAG + "] " + line);
	} else {
		console.log("[" + OTA_LOG_TAG + "] " + line);
	}
}

/**
 * Incremented only by startOTA; closures capture it to recognise their own session.
 */
var sessionGeneration: Number = 0

var bluetoothStateMonitor: BluetoothStateMonitor? = null

/**
 * Resets every per-session field and creates a new download controller; startOTA bumps
 * sessionGeneration before calling it.
 */
fun startSession(options: StartOTAOptions, context: Context): FirmwareDownloadController {
	isRunning = true;
	isFinished = false;
	isCancelled = false;
	dfuUploadStarted = false;
	currentOptions = options;
	currentContext = context;
	currentCacheDir = null;
	currentFirmwareFile = null;
	currentDownloadController = FirmwareDownloadController();
	lastProgressStage = "";
	lastProgress = 0;
	lastProgressStatus = "";
	return currentDownloadController!!;
}

/**
 * Only the first cancel of a running, unfinished session succeeds, so stopCurrentOTA cannot run
 * its teardown twice.
 */
fun cancelSession(): Boolean {
	if (!isRunning || isFinished || isCancelled) {
		return false;
	}
	isCancelled = true;
	currentDownloadController?.cancel();
	return true;
}

/**
 * Lets only the first finishSuccess or finishFail proceed; the flag stays true until the next
 * startSession.
 */
fun beginSessionFinish(): Boolean {
	if (isFinished) {
		return false;
	}
	isFinished = true;
	return true;
}

/**
 * isFinished and isCancelled are left as they were, so they keep the ended session's outcome until
 * the next startSession.
 */
fun closeSession(): Unit {
	isRunning = false;
	currentOptions = null;
	currentContext = null;
	currentCacheDir = null;
	currentFirmwareFile = null;
	currentDownloadController?.release();
	currentDownloadController = null;
	lastProgressStage = "";
	lastProgress = 0;
	lastProgressStatus = "";
}

fun isSessionRunning(): Boolean {
	return isRunning;
}

fun isSessionFinished(): Boolean {
	return isFinished;
}

fun isSessionCancelled(): Boolean {
	// A cancel recorded only on the controller also counts here.
	return isCancelled || (currentDownloadController?.isCancelled() ?: false);
}

fun canContinueSession(): Boolean {
	return isRunning && !isFinished && !isCancelled;
}

/**
 * Also throws once the session has finished for any reason, so the download loop stops after
 * success, failure or stop.
 */
fun throwIfSessionCancelled(): Unit {
	if (isCancelled || isFinished || (currentDownloadController?.isCancelled() ?: false)) {
		throw UTSError("OTA 已取消");
	}
}

fun markDfuUploadStarted(): Unit {
	dfuUploadStarted = true;
}

fun isDfuUploadStarted(): Boolean {
	return dfuUploadStarted;
}

/**
 * The phase is derived from progress: "firmware" once upload starts, "connect" once the firmware
 * file is stored, otherwise "download".
 */
fun getSessionPhase(): String {
	if (dfuUploadStarted) {
		return "firmware";
	}
	if (currentFirmwareFile != null) {
		return "connect";
	}
	return "download";
}

fun getSessionOptions(): StartOTAOptions? {
	return currentOptions;
}

fun getSessionContext(): Context? {
	return currentContext;
}

fun setSessionCacheDir(cacheDir: File): Unit {
	currentCacheDir = cacheDir;
}

fun getSessionCacheDir(): File? {
	return currentCacheDir;
}

fun setSessionFirmwareFile(firmwareFile: File): Unit {
	currentFirmwareFile = firmwareFile;
}

fun getSessionFirmwareFile(): File? {
	return currentFirmwareFile;
}

/**
 * Clamps to 0..100, keeps progress from falling within a stage and drops exact repeats; for
 * example, 60 "connect" followed by 30 "connect" scanning is emitted as 60 scanning because the
 * status differs. Exceptions from the callback are logged and not rethrown.
 */
fun emitSessionProgress(progress: Number, stage: String, status: String): Unit {
	// Ignored after the session ends; final events use emitFinalProgress instead.
	if (!isRunning || isFinished) {
		return;
	}

	var normalizedProgress = Math.min(100, progress);
	normalizedProgress = Math.max(0, normalizedProgress);
	// 同一阶段内进度只能前进。
	val sameStage = lastProgressStage == stage;
	if (sameStage) {
		normalizedProgress = Math.max(lastProgress, normalizedProgress);
	} else {
		// A new stage accepts any value, so "firmware" can start at 0 after "connect" reached 80.
		lastProgressStage = stage;
	}
	if (sameStage
		&& numberEquals(lastProgress, normalizedProgress)
		&& lastProgressStatus == status) {
		return;
	}

	lastProgress = normalizedProgress;
	lastProgressStatus = status;
	writeSessionLog("info", stage, normalizedProgress.toString(10) + " " + status);

	try {
		val progressEvent = OtaProgressEvent(normalizedProgress, stage, status);
		val options = currentOptions;
		if (options != null) {
			val onProgress = options.onProgress;
			if (onProgress != null) {
				onProgress(progressEvent);
			}
		}
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] progress callback failed", e);
	}
}

fun writeSessionLog(level: String, phase: String, message: String): Unit {
	writeOtaLog(level, phase, message);
}

fun buildOtaError(code: String, message: String, phase: String, recoverable: Boolean, nativeCode: Number): OtaError {
	val otaError = OtaError(code, message, phase, recoverable);
	// A nativeCode of 0 is treated as "none" and leaves the field unset.
	if (!numberEquals(nativeCode, 0)) {
		otaError.nativeCode = nativeCode;
	}
	return otaError;
}

fun callOtaFail(callback: ((OtaError) -> Unit)?, error: OtaError): Unit {
	try {
		// Exceptions from the caller are logged, so they cannot interrupt teardown.
		callback?.invoke(error);
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] fail callback failed", e);
	}
}

fun registerBluetoothStateMonitor(context: Context, generation: Number): Unit {
	// OTA 会话期间监听系统蓝牙状态：注册时蓝牙不可用直接失败，之后关闭则取消 OTA。
	val monitor = BluetoothStateMonitor();
	bluetoothStateMonitor = monitor;
	// Separates a callback fired during start, when Bluetooth is already off, from one fired
	// later; reports for stale or ended sessions are ignored, and a failed registration is only
	// logged, so the OTA continues.
	var registering = true;
	try {
		monitor.start(context, fun(alive: Boolean, state: Int) {
			if (alive || !isCurrentSession(generation) || !canContinueSession()) {
				return;
			}
			if (registering) {
				finishFail("OTA_BLUETOOTH_UNAVAILABLE", "系统蓝牙未开启或不可用", "connect", state);
				return;
			}
			writeSessionLog("warn", getSessionPhase(), "检测到系统蓝牙已关闭，state=" + state.toString(10) + "，开始取消 X3 OTA");
			// A later shutdown goes through stopCurrentOTA, so cancellation follows the same
			// phase-specific path as a manual stop.
			if (!stopCurrentOTA("bluetooth_off")) {
				writeSessionLog("warn", getSessionPhase(), "蓝牙关闭取消请求未被接受，OTA 会话可能已结束");
			}
		});
		registering = false;
		if (isCurrentSession(generation) && canContinueSession()) {
			writeSessionLog("info", "connect", "已注册系统蓝牙状态监听");
		}
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] 注册蓝牙状态监听失败", e);
		writeSessionLog("error", "connect", "注册系统蓝牙状态监听失败：" + e);
	}
}

fun unregisterBluetoothStateMonitor(): Unit {
	val monitor = bluetoothStateMonitor ?: return;
	// Cleared before stopping so a second call does nothing; it reads the session context, so it
	// must run before closeSession, as cleanup does.
	bluetoothStateMonitor = null;
	try {
		val context = getSessionContext();
		if (context != null) {
			monitor.stop(context);
		}
		writeSessionLog("info", "cleanup", "已注销系统蓝牙状态监听");
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] 注销蓝牙状态监听失败", e);
		writeSessionLog("error", "cleanup", "注销系统蓝牙状态监听失败：" + e);
	}
}

/**
 * Timer handles, all cleared by cleanup on any finish.
 */
var startTimer: Number? = null

var uploadTimer: Number? = null

var stopTimer: Number? = null

var rtkListener: RtkListenerImpl? = null

/**
 * Set when a stop arrives during the firmware phase, making handleRtkState treat end states as
 * cancellation.
 */
var stoppingFirmware = false

val DFU_START_DELAY: Number = 500

/**
 * 20 × 60 × 1000 = 1200000 ms for the whole RTK transfer.
 */
val DFU_UPLOAD_TIMEOUT_MS: Number = 20 * 60 * 1000

val FIRMWARE_INVALID_MARKER = "[OTA_FIRMWARE_INVALID]"

/**
 * Validates input, permissions and state, then returns true once background work has started, with
 * results arriving through the callbacks; early rejections call onFail and return false without
 * touching the current session.
 */
fun startOTA(options: StartOTAOptions): Boolean {
	if (isSessionRunning()) {
		callOtaFail(options.onFail, buildOtaError("OTA_ALREADY_RUNNING", "已有 OTA 任务正在执行", "connect", true, 0));
		return false;
	}

	val deviceId = options.deviceId?.trim() ?: "";
	val firmwareUrl = options.firmwareUrl?.trim() ?: "";
	if (deviceId == "" || firmwareUrl == "") {
		callOtaFail(options.onFail, buildOtaError("OTA_INVALID_ARGUMENT", "deviceId 和 firmwareUrl 不能为空", "download", true, 0));
		return false;
	}

	val context = UTSAndroid.getAppContext();
	if (context == null) {
		callOtaFail(options.onFail, buildOtaError("OTA_BLUETOOTH_UNAVAILABLE", "无法获取应用上下文", "connect", false, 0));
		return false;
	}

	try {
		ensurePermissions(context);
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] 蓝牙权限检查失败", e);
		callOtaFail(options.onFail, buildOtaError("OTA_PERMISSION_DENIED", "" + e, "connect", true, 0));
		return false;
	}

	stoppingFirmware = false;
	// The captured number lets every closure below detect that a newer session has replaced this
	// one.
	val generation = ++sessionGeneration;
	val downloadController = startSession(options, context);
	emitSessionProgress(0, "download", "started");
	// 整个 OTA 会话期间监听系统蓝牙状态。
	registerBluetoothStateMonitor(context, generation);

	// Firmware preparation does network and file I/O on its own thread, and each result is posted
	// back through mainHandler.
	Thread(fun() {
		try {
			val firmwareFile = prepareFirmware(context, firmwareUrl, fun(cacheDir: File) {
				if (!isCurrentSession(generation)) {
					// The directory belongs to a superseded session, so it is removed here because
					// that session's cleanup will not see it.
					deleteRecursively__1(cacheDir);
					throw UTSError("OTA 会话已失效");
				}
				setSessionCacheDir(cacheDir);
			}, downloadController, fun(downloadProgress: Number) {
				// Download progress is posted to the main thread and dropped if the session
				// changed or ended meanwhile.
				mainHandler.post(fun() {
					if (isCurrentSession(generation) && canContinueSession()) {
						emitSessionProgress(downloadProgress, "download", "progress");
					}
				});
			}, fun() {
				// Runs on the worker thread for each chunk, turning a stale or stopped session
				// into an exception that ends the copy.
				if (!isCurrentSession(generation)) {
					throw UTSError("OTA 会话已失效");
				}
				throwIfSessionCancelled();
			});

			mainHandler.post(fun() {
				if (!isCurrentSession(generation) || !canContinueSession()) {
					return;
				}
				// Storing the file moves getSessionPhase to "connect" before the Bluetooth flow
				// begins.
				setSessionFirmwareFile(firmwareFile);
				emitSessionProgress(100, "download", "confirmed");
				startBluetoothFlow(deviceId, generation);
			});
		} catch (error: Throwable) {
			mainHandler.post(fun() {
				// Errors after a stop or finish are ignored because the outcome was already
				// reported; the marker is removed from the message before it reaches the caller.
				if (!isCurrentSession(generation) || isSessionCancelled() || isSessionFinished()) {
					return;
				}
				console.error("[$OTA_LOG_TAG] 固件准备失败", error);
				val message = "" + error;
				val code = if (message.includes(FIRMWARE_INVALID_MARKER)) {
					"OTA_FIRMWARE_INVALID";
				} else {
					"OTA_FIRMWARE_DOWNLOAD_FAILED";
				}
				finishFail(code, message.replace(FIRMWARE_INVALID_MARKER, ""), "download", 0);
			});
		}
	}).start();

	return true;
}

/** 停止当前 OTA；固件阶段会请求取消 RTK 传输。 */
fun stopCurrentOTA(reason: String = "manual"): Boolean {
	// Returns false when no running, uncancelled session exists.
	if (!cancelSession()) {
		return false;
	}

	// Download and connect stops finish at once, while a firmware stop waits for RTK to report an
	// end state.
	val phase = getSessionPhase();
	val cancelReason = if (reason == "bluetooth_off") {
		"收到系统蓝牙关闭取消请求"
	} else {
		"收到手动停止 OTA 请求"
	};
	writeSessionLog("warn", phase, cancelReason);
	if (phase != "firmware") {
		if (phase == "connect") {
			try {
				// In the connect phase RTK may already be preparing, so it is aborted and cleared
				// before reporting.
				RtkOtaBridge.abortAndClear();
			} catch (e: Throwable) {
				console.error("[$OTA_LOG_TAG] 中止 RTK 准备流程失败", e);
			}
		}
		// The worker thread sees the cancel through the controller, and its later error post is
		// skipped because the session is cancelled.
		finishFail("OTA_CANCELLED", "OTA 已取消", phase, 0);
		return true;
	}

	stoppingFirmware = true;
	try {
		val aborted = RtkOtaBridge.abort();
		writeSessionLog(
			if (aborted) "info" else "warn",
			"firmware",
			"RTK 传输取消请求" + (if (aborted) "已接受" else "未接受")
		);
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] 中止 RTK 传输失败", e);
		writeSessionLog("error", "firmware", "RTK 传输取消请求失败：" + e);
	}

	// 通常由 handleRtkState 收到结束状态完成取消；RTK 未回调时 3 秒后兜底完成。
	val generation = sessionGeneration;
	stopTimer = setTimeout(fun() {
		if (!isCurrentSession(generation)) {
			return;
		}
		writeSessionLog("warn", "firmware", "RTK 未返回取消回调，使用兜底逻辑完成 OTA_CANCELLED");
		finishFail("OTA_CANCELLED", "OTA 已取消", "firmware", 0);
	}, 3000);
	return true;
}

fun startBluetoothFlow(deviceId: String, generation: Number): Unit {
	if (!isCurrentSession(generation) || !canContinueSession()) {
		return;
	}
	// Entering "connect" resets progress to 0 for the new stage.
	emitSessionProgress(0, "connect", "preparing");
	scheduleUpload(deviceId, generation);
}

fun scheduleUpload(deviceId: String, generation: Number): Unit {
	// Waits DFU_START_DELAY (500 ms); startUpload checks the session state again before starting.
	startTimer = setTimeout(fun() {
		startTimer = null;
		if (isCurrentSession(generation)) {
			startUpload(deviceId, generation);
		}
	}, DFU_START_DELAY);
}

/**
 * Creates a listener tagged with the generation, asks RtkOtaBridge to start, and arms the
 * 20-minute transfer timeout; a missing context or file is reported as a transfer failure.
 */
fun startUpload(deviceId: String, generation: Number): Unit {
	if (!isCurrentSession(generation) || !canContinueSession()) {
		return;
	}

	val context = getSessionContext();
	val firmwareFile = getSessionFirmwareFile();
	if (context == null || firmwareFile == null) {
		finishFail("OTA_DFU_TRANSFER_FAILED", "RTK 传输参数不完整", "firmware", 0);
		return;
	}

	rtkListener = RtkListenerImpl(generation);
	try {
		val accepted = RtkOtaBridge.start(context, deviceId, firmwareFile.absolutePath, rtkListener!!);
		if (!accepted) {
			finishFail("OTA_DFU_TRANSFER_FAILED", "RTK SDK 无法启动固件传输", "firmware", 0);
			return;
		}
	} catch (error: Throwable) {
		console.error("[$OTA_LOG_TAG] 启动 RTK 传输失败", error);
		finishFail("OTA_DFU_TRANSFER_FAILED", "" + error, "firmware", 0);
		return;
	}

	// Armed only after RTK accepts the start, and cleared by cleanup on any finish.
	uploadTimer = setTimeout(fun() {
		if (!isCurrentSession(generation)) {
			return;
		}
		try {
			RtkOtaBridge.abort();
		} catch (e: Throwable) {
			console.error("[$OTA_LOG_TAG] RTK 超时取消失败", e);
		}
		finishFail("OTA_DFU_TRANSFER_FAILED", "RTK 固件传输超时", "firmware", 0);
	}, DFU_UPLOAD_TIMEOUT_MS);
}

/**
 * Maps RTK state numbers to progress events and to finishing; numbers not listed are ignored.
 * While stoppingFirmware is set, only 0x103 and 0x104 are acted on, and both end the session as
 * OTA_CANCELLED.
 */
fun handleRtkState(state: Number): Unit {
	if (stoppingFirmware) {
		if (numberEquals(state, 0x103) || numberEquals(state, 0x104)) {
			finishFail("OTA_CANCELLED", "OTA 已取消", "firmware", state);
		}
		return;
	}
	if (!canContinueSession()) {
		return;
	}
	if (numberEquals(state, 0x201)) {
		emitSessionProgress(10, "connect", "preparing");
	} else if (numberEquals(state, 0x203) || numberEquals(state, 0x207)) {
		emitSessionProgress(30, "connect", "scanning");
	} else if (numberEquals(state, 0x204) || numberEquals(state, 0x208)) {
		emitSessionProgress(60, "connect", "connecting");
	} else if (numberEquals(state, 0x205) || numberEquals(state, 0x206)) {
		emitSessionProgress(80, "connect", "preparing");
	} else if (numberEquals(state, 0x209) || numberEquals(state, 0x20E)) {
		// Either state can arrive first; the flag makes the "firmware" start event fire once and
		// makes later stops take the firmware path.
		if (!isDfuUploadStarted()) {
			markDfuUploadStarted();
			emitSessionProgress(0, "firmware", "started");
		}
	} else if (numberEquals(state, 0x20B)) {
		emitSessionProgress(100, "firmware", "validating");
	} else if (numberEquals(state, 0x20C)) {
		emitSessionProgress(100, "firmware", "activating");
	} else if (numberEquals(state, 0x102) || numberEquals(state, 0x105)) {
		finishSuccess();
	} else if (numberEquals(state, 0x103) || numberEquals(state, 0x104)) {
		finishFail("OTA_DFU_TRANSFER_FAILED", "RTK 过程失败 state=" + state.toString(10), "firmware", state);
	}
}

fun finishSuccess(): Unit {
	if (!beginSessionFinish()) {
		return;
	}

	// Options are read before closeSession clears them, and the final event uses emitFinalProgress
	// because emitSessionProgress ignores a closed session.
	val options = getSessionOptions();
	val successResult = OtaSuccessResult(true, (options?.deviceId?.trim()) ?: "");
	cleanup();
	closeSession();
	emitFinalProgress(options, 100, "firmware", "confirmed");

	try {
		options?.onSuccess?.invoke(successResult);
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] success callback failed", e);
	}
}

fun finishFail(code: String, message: String, phase: String, nativeCode: Number): Unit {
	if (!beginSessionFinish()) {
		return;
	}

	val options = getSessionOptions();
	// Several internal codes are merged into the caller-facing set; only OTA_FIRMWARE_INVALID is
	// marked not recoverable.
	val normalizedCode = when (code) {
		"OTA_GATT_DISCOVERY_FAILED", "OTA_NORMAL_DEVICE_CONNECT_FAILED" -> "OTA_DEVICE_CONNECT_FAILED";
		"OTA_DFU_SWITCH_FAILED" -> "OTA_DEVICE_SWITCH_FAILED";
		else -> code;
	};
	completeFail(options, buildOtaError(normalizedCode, message, phase, normalizedCode != "OTA_FIRMWARE_INVALID", nativeCode));
}

fun completeFail(options: StartOTAOptions?, error: OtaError): Unit {
	// cleanup reads the session cache directory and context, so it runs before closeSession clears
	// them.
	cleanup();
	emitFinalProgress(options, 0, error.stage, "failed");
	closeSession();
	callOtaFail(options?.onFail, error);
}

/**
 * Stops the Bluetooth monitor, all timers and the RTK session, then deletes the session cache
 * directory, logging a warning if some files remain.
 */
fun cleanup(): Unit {
	unregisterBluetoothStateMonitor();

	startTimer?.let(fun(timer: Number) {
		clearTimeout(timer);
	});
	uploadTimer?.let(fun(timer: Number) {
		clearTimeout(timer);
	});
	stopTimer?.let(fun(timer: Number) {
		clearTimeout(timer);
	});
	startTimer = null;
	uploadTimer = null;
	stopTimer = null;
	try {
		RtkOtaBridge.clear();
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] 清理 RTK 会话失败", e);
	}
	rtkListener = null;
	stoppingFirmware = false;

	val cacheDir = getSessionCacheDir();
	if (cacheDir != null && !deleteRecursively__1(cacheDir)) {
		writeSessionLog("warn", "cleanup", "固件缓存未完全删除");
	}
}

/**
 * Same depth-first deletion as deleteRecursively, used by startOTA and cleanup.
 */
fun deleteRecursively__1(file: File): Boolean {
	file.listFiles()?.forEach(fun(child) {
		deleteRecursively__1(child);
	});
	if (file.exists()) {
		return file.delete();
	}
	return true;
}

fun emitFinalProgress(options: StartOTAOptions?, progress: Number, stage: String, status: String): Unit {
	// Skips the running and ordering checks so it works after the session is closed.
	val progressEvent = OtaProgressEvent(progress, stage, status);
	try {
		options?.onProgress?.invoke(progressEvent);
	} catch (e: Throwable) {
		console.error("[$OTA_LOG_TAG] progress callback failed", e);
	}
}

fun isCurrentSession(generation: Number): Boolean {
	return numberEquals(generation, sessionGeneration);
}

fun ensurePermissions(context: Context): Unit {
	// From API 31 (Android 12) Bluetooth scanning and connecting need their own runtime
	// permissions; earlier versions need fine location to scan.
	if (Build.VERSION.SDK_INT >= 31) {
		if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
			|| context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
			throw UTSError("缺少 BLUETOOTH_SCAN 或 BLUETOOTH_CONNECT 权限");
		}
	} else if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
		throw UTSError("缺少 ACCESS_FINE_LOCATION 权限");
	}
}

fun startOTAByJs(options: StartOTAOptionsJSONObject): Boolean {
	// Wraps the JSON options' nullable callbacks in StartOTAOptions lambdas that forward each
	// event only when a callback is set.
	return startOTA(StartOTAOptions(
		options.deviceId,
		options.firmwareUrl,
		fun(progressEvent: OtaProgressEvent) {
			options.onProgress?.invoke(progressEvent);
		},
		fun(successResult: OtaSuccessResult) {
			options.onSuccess?.invoke(successResult);
		},
		fun(otaError: OtaError) {
			options.onFail?.invoke(otaError);
		}
	));
}

/** 停止当前 OTA，成功发起停止时回调 onSuccess。 */
fun stopOTA(options: StopOTAOptions): Boolean {
	try {
		val sessionOptions = getSessionOptions();
		// Read before stopping, because a stop outside the firmware phase finishes the session and
		// clears its options; onSuccess means only that a stop was requested, and the outcome
		// still arrives through the start callbacks.
		val deviceId = sessionOptions?.deviceId?.trim() ?: "";
		if (!stopCurrentOTA()) {
			callOtaFail(options.onFail, buildOtaError("OTA_NOT_RUNNING", "当前没有可停止的 OTA 任务", "connect", true, 0));
			return false;
		}
		try {
			options.onSuccess?.invoke(OtaStopResult(true, true, deviceId));
		} catch (e: Throwable) {
			console.error("[$OTA_LOG_TAG] stop success callback failed", e);
		}
		return true;
	} catch (error: Throwable) {
		callOtaFail(options.onFail, buildOtaError("OTA_UNKNOWN_ERROR", "停止 OTA 失败：" + error, "connect", true, 0));
		return false;
	}
}

fun stopOTAByJs(options: StopOTAOptionsJSONObject): Boolean {
	// Forwards each stop result to the JSON callbacks when they are set.
	return stopOTA(StopOTAOptions(
		fun(otaStopResult: OtaStopResult) {
			options.onSuccess?.invoke(otaStopResult);
		},
		fun(otaError: OtaError) {
			options.onFail?.invoke(otaError);
		}
	));
}
