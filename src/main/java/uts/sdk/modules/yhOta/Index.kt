/*
 * Runs an over-the-air firmware update for a BLE device from start to finish. A worker thread
 * first prepares a Nordic DFU zip by downloading, copying or unwrapping it and then validating it.
 * On the main thread the code then connects to the device in normal mode over GATT, writes a
 * switch command, scans for the device's DFU advertisement, and hands the chosen device and
 * firmware path to DfuUploadCoordinator on another thread. All stages share top-level mutable
 * state: one session (flags, options, context, cache dir, firmware file, open download) plus
 * separate handler and timer sets for the switch and the scan, each gated by an isActive guard
 * that asks the session whether it may continue. Every result goes through finishSuccess or
 * finishFail, which report once and run cleanupTask before closeSession; startOTA and stopOTA, and
 * their JS wrappers, are the entry points, and only one session may run at a time.
 */
package uts.sdk.modules.yhOta

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

/**
 * Covers connecting, service discovery and the switch write; confirmSwitch clears it, so it cannot
 * fire once the command counts as written.
 */
val NORMAL_CONNECT_TIMEOUT: Number = 15000

/**
 * Total time the DFU scan may run without selecting a device before it fails as
 * OTA_DFU_DEVICE_NOT_FOUND; selecting a device clears it.
 */
val DFU_SCAN_TIMEOUT: Number = 20000

/**
 * Window opened by the first matching advertisement; the strongest candidate seen before it closes
 * is the one selected.
 */
val DFU_CANDIDATE_WINDOW: Number = 1500

/**
 * Pause between choosing the DFU device and starting the upload.
 */
val DFU_START_DELAY: Number = 2000

/**
 * Weakest accepted signal: handleScanResult drops results with rssi below it, so -80 passes and
 * -81 is ignored.
 */
val MIN_DFU_RSSI: Number = -80

/**
 * Passed to DfuUploadCoordinator.upload as a Long, here ten minutes.
 */
val DFU_UPLOAD_TIMEOUT_MS: Number = 600000

/**
 * Prefix carried in messages of errors meaning the package itself is unusable; startOTA maps
 * messages containing it to OTA_FIRMWARE_INVALID and strips it before reporting.
 */
val FIRMWARE_INVALID_MARKER = "[OTA_FIRMWARE_INVALID]"

/**
 * Base names, compared in lower case, that a zip must contain to count as a DFU package.
 */
val REQUIRED_DFU_FILES: UTSArray<String> = _uA("application.bin", "application.dat", "manifest.json")

/**
 * Phase strings the upload listener in startDfuUpload switches on.
 */
val OTA_PHASE_CONNECTING = "connecting"

val OTA_PHASE_UPLOADING = "uploading"

val OTA_PHASE_VALIDATING = "validating"

val OTA_PHASE_COMPLETED = "completed"

val OTA_PHASE_ERROR = "error"

val OTA_LOG_TAG = "yh-ota"

val PLUGIN_OTA_PROGRESS_NO_CODE: Number = 0

val PLUGIN_OTA_ERR_DFU_UPLOAD_FAILED: Number = 31002

val NORMAL_SERVICE_UUID = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")

val NORMAL_WRITE_UUID = UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB")

val PROPERTY_WRITE = 0x08

val PROPERTY_WRITE_NO_RESPONSE = 0x04

/**
 * Main-looper handler; startOTA posts the Bluetooth stage through it once the firmware is ready.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Context captured by startSession and cleared by closeSession.
 */
var currentContext: Context? = null

/**
 * Normal-mode device address, handed to the scan so a DFU advertiser with the same address is
 * accepted even without a DFU-like name.
 */
var currentNormalDeviceId = ""

var currentGatt: BluetoothGatt? = null

/**
 * Timer ids of the switch stage; stopNormalDfuSwitch clears all three.
 */
var connectTimer: Number? = null

var disconnectTimer: Number? = null

var readyTimer: Number? = null

/**
 * Set once the switch command counts as written; whichever of the disconnect callback or
 * disconnectTimer sees it first clears it and moves on, so only one of them proceeds to the ready
 * step.
 */
var isSwitchCommandWritten = false

/**
 * Callbacks and guard of the switch stage, installed by startNormalDfuSwitch and nulled by
 * stopNormalDfuSwitch, which makes canContinue__1 false and mutes late GATT callbacks.
 */
var progressHandler__1: ((Number, String) -> Unit)? = null

var readyHandler: (() -> Unit)? = null

var failHandler__1: ((String, String, Number) -> Unit)? = null

var activeGuard__1: (() -> Boolean)? = null

/**
 * Runs on the main thread after the firmware is ready; a missing context or permission ends the
 * session as OTA_PERMISSION_DENIED before any GATT work starts.
 */
val startBluetoothFlow: (String) -> Unit = flow@{ deviceId ->
  val context = getSessionContext()
  try {
    if (context == null) {
      throw UTSError("无法获取应用上下文")
    }
    ensureBluetoothPermissions(context)
  } catch (error: Throwable) {
    logException__2("connect", "蓝牙权限检查失败", error)
    finishFail(
      "OTA_PERMISSION_DENIED",
      formatThrowable__2(error, "缺少蓝牙权限"),
      "connect",
      0
    )
    return@flow
  }
  // Stored before the switch so startDfuScan can pass it to the scan as the fixed address.
  currentNormalDeviceId = deviceId
  startNormalDfuSwitch(
    context = context,
    deviceId = deviceId,
    onProgress = { progress, status -> emitSessionProgress(progress, "connect", status) },
    onReady = { startDfuScan() },
    onFail = { code, message, nativeCode -> finishFail(code, message, "connect", nativeCode) },
    isActive = { canContinue__2() }
  )
}

/**
 * Ready callback of the switch stage; does nothing if the session was stopped or closed in the
 * meantime.
 */
val startDfuScan: () -> Unit = {
  val context = getSessionContext()
  if (canContinue__2() && context != null) {
    startDfuDeviceScan(
      context = context,
      sourceDeviceId = currentNormalDeviceId,
      onProgress = { progress, status -> emitSessionProgress(progress, "connect", status) },
      onSelected = { device -> scheduleDfuUpload(device) },
      onFail = { code, message, nativeCode -> finishFail(code, message, "connect", nativeCode) },
      isActive = { canContinue__2() }
    )
  }
}

/**
 * The timer id is kept in dfuStartTimer so cleanupTask can cancel a pending start.
 */
val scheduleDfuUpload: (DfuDevice) -> Unit = { device ->
  dfuStartTimer = setTimeout({
    dfuStartTimer = null
    startDfuUpload(device)
  }, DFU_START_DELAY)
}

/**
 * Proceeds only with a live session, context and firmware file; marking the upload started makes
 * getSessionPhase report "firmware" from then on.
 */
val startDfuUpload: (DfuDevice) -> Unit = { device ->
  val context = getSessionContext()
  val firmwareFile = getSessionFirmwareFile()
  if (canContinue__2() && context != null && firmwareFile != null) {
    markDfuUploadStarted()
    writeLog("info", "firmware", "启动 Nordic DFU：${device.deviceName} ${device.deviceId}")
    // Maps listener phases to session results: completed goes to finishSuccess, error to
    // finishFail with an empty message replaced and a null nativeCode sent as 0, uploading to
    // progress, connecting to 0 "started", validating to 99 "submitted"; events after the session
    // stopped are dropped.
    val progressListener: DfuUploadCoordinator.ProgressListener = DfuProgressListenerImpl { phase, progress, message, nativeCode ->
      if (!canContinue__2()) {
        return@DfuProgressListenerImpl
      }
      when (phase) {
        OTA_PHASE_COMPLETED -> {
          finishSuccess()
        }
        OTA_PHASE_ERROR -> {
          finishFail(
            "OTA_DFU_TRANSFER_FAILED",
            if (message == "") "Nordic DFU 传输失败" else message,
            "firmware",
            nativeCode ?: 0
          )
        }
        OTA_PHASE_UPLOADING -> {
          emitSessionProgress(progress, "firmware", "progress")
        }
        OTA_PHASE_CONNECTING -> {
          emitSessionProgress(0, "firmware", "started")
        }
        OTA_PHASE_VALIDATING -> {
          emitSessionProgress(99, "firmware", "submitted")
        }
      }
    }
    // 原生 DFU 同步且可能较长，必须离开主线程。
    val firmwarePath = firmwareFile.getAbsolutePath()
    Thread(fun() {
      try {
        DfuUploadCoordinator.upload(
          context,
          device.deviceName,
          device.deviceId,
          firmwarePath,
          progressListener,
          DFU_UPLOAD_TIMEOUT_MS.toLong()
        )
      } catch (error: Throwable) {
        // An exception after stop or finish is not reported again, for example one raised while
        // stopCurrentOTA aborts the upload after it has already reported OTA_CANCELLED.
        if (isSessionFinished() || isSessionCancelled()) {
          return
        }
        logException__2("firmware", "Nordic DFU 执行失败", error)
        finishFail(
          "OTA_DFU_TRANSFER_FAILED",
          formatThrowable__2(error, "Nordic DFU 传输失败"),
          "firmware",
          0
        )
      }
    }).start()
  }
}

val finishSuccess: () -> Unit = finish@{
  // beginSessionFinish makes this a no-op when a failure or cancellation already finished the
  // session.
  if (!beginSessionFinish()) {
    return@finish
  }
  // Options are read before closeSession nulls them; the final 100 "confirmed" goes through
  // emitFinalProgress because emitSessionProgress ignores a finished session.
  val options = getSessionOptions()
  writeLog("info", "firmware", "OTA 升级成功")
  // cleanupTask must run before closeSession, because it reads the session context and cache dir
  // that closeSession clears.
  cleanupTask()
  // 先清资源，再把 progress 推进完成态。
  closeSession()
  emitFinalProgress(options, 100, "firmware", "confirmed")
  val result = OtaSuccessResult(
    success = true,
    deviceId = options?.deviceId?.trim() ?: ""
  )
  try {
    options?.onSuccess?.invoke(result)
  } catch (error: Throwable) {
    console.error("[yh-ota] success callback failed", error)
  }
}

val finishFail: (String, String, String, Number) -> Unit = finish@{ rawCode, message, phase, nativeCode ->
  if (!beginSessionFinish()) {
    return@finish
  }
  val options = getSessionOptions()
  // Folds internal codes into public ones: GATT discovery and normal-connect failures both become
  // OTA_DEVICE_CONNECT_FAILED, OTA_DFU_SWITCH_FAILED becomes OTA_DEVICE_SWITCH_FAILED, and other
  // codes pass through.
  val code = when (rawCode) {
    "OTA_GATT_DISCOVERY_FAILED", "OTA_NORMAL_DEVICE_CONNECT_FAILED" -> {
      "OTA_DEVICE_CONNECT_FAILED"
    }
    "OTA_DFU_SWITCH_FAILED" -> {
      "OTA_DEVICE_SWITCH_FAILED"
    }
    else -> {
      rawCode
    }
  }
  // Only a bad firmware package is marked not recoverable.
  val recoverable = code != "OTA_FIRMWARE_INVALID"
  val error = buildOtaError(code, message, phase, recoverable, nativeCode)
  // Cancellation is logged as a warning, every other code as an error.
  writeLog(if (code == "OTA_CANCELLED") "warn" else "error", phase, "${code}：${message}")
  // 先释放蓝牙与缓存资源，再关闭会话。
  cleanupTask()
  closeSession()
  // Sends progress 0 with status "failed" under the error's stage before onFail is called.
  emitFinalProgress(options, 0, error.stage, "failed")
  callOtaFail(options?.onFail, error)
}

/**
 * Sends straight to the given options, bypassing the running check and the per-stage clamp of
 * emitSessionProgress.
 */
val emitFinalProgress: (StartOTAOptions?, Number, String, String) -> Unit = { options, progress, stage, status ->
  val event = OtaProgressEvent(progress, stage, status)
  try {
    options?.onProgress?.invoke(event)
  } catch (error: Throwable) {
    console.error("[yh-ota] progress callback failed", error)
  }
}

/**
 * Stops each stage that may be active: the state monitor goes first while the context is still
 * set, then the switch, a pending upload start, the scan, and last the session cache directory.
 */
val cleanupTask: () -> Unit = {
  unregisterBluetoothStateMonitor()
  stopNormalDfuSwitch()
  clearTimer__2(dfuStartTimer)
  dfuStartTimer = null
  stopDfuDeviceScan()
  val cacheDir = getSessionCacheDir()
  if (cacheDir != null && !deleteRecursively(cacheDir)) {
    // A failed delete is only logged; the result is still reported.
    writeLog("error", "cleanup", "删除 OTA 缓存失败：${cacheDir.getAbsolutePath()}")
  }
}

/**
 * On API 31 and later both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted, and on older
 * releases ACCESS_FINE_LOCATION instead; a missing grant throws UTSError, which startBluetoothFlow
 * reports.
 */
val ensureBluetoothPermissions: (Context) -> Unit = ensure@{ context ->
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    val canScan = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.BLUETOOTH_SCAN
    ) == PackageManager.PERMISSION_GRANTED
    val canConnect = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.BLUETOOTH_CONNECT
    ) == PackageManager.PERMISSION_GRANTED
    if (!canScan || !canConnect) {
      throw UTSError("缺少附近设备权限")
    }
    return@ensure
  }

  val hasLocation = ContextCompat.checkSelfPermission(
    context,
    Manifest.permission.ACCESS_FINE_LOCATION
  ) == PackageManager.PERMISSION_GRANTED
  if (!hasLocation) {
    throw UTSError("缺少蓝牙扫描所需的定位权限")
  }
}

/**
 * Uses the trimmed string form of the value, or the fallback when that is empty.
 */
val formatThrowable__2: (Any, String) -> String = { value, fallback ->
  val message = "$value".trim()
  if (message == "") fallback else message
}

/**
 * Guard given to the switch, the scan and the upload listener, so they stop acting once the
 * session is finished, cancelled or closed.
 */
val canContinue__2: () -> Boolean = { canContinueSession() }

val clearTimer__2: (Number?) -> Unit = { timerId ->
  if (timerId != null) {
    clearTimeout(timerId)
  }
}

/**
 * Writes each line both to Logcat under OTA_LOG_TAG and to the console; any level other than
 * "error" or "warn" is logged as info.
 */
fun writeOtaLog(level: String, phase: String, message: String) {
  val content = "[${phase}] ${message}"
  when (level) {
    "error" -> Log.e(OTA_LOG_TAG, content)
    "warn" -> Log.w(OTA_LOG_TAG, content)
    else -> Log.i(OTA_LOG_TAG, content)
  }
  when (level) {
    "error" -> console.error("[yh-ota] ${content}")
    "warn" -> console.warn("[yh-ota] ${content}")
    else -> console.log("[yh-ota] ${content}")
  }
}

/**
 * True from startSession until closeSession.
 */
var isRunning = false

/**
 * Set once by beginSessionFinish and cleared only by the next startSession.
 */
var isFinished = false

/**
 * Set by cancelSession; it stops continuations but does not itself report a result.
 */
var isCancelled = false

var isDfuUploadStarted = false

var currentOptions: StartOTAOptions? = null

var currentCacheDir: File? = null

var currentFirmwareFile: File? = null

/**
 * Open download connection, kept so stopCurrentOTA can disconnect it and break the blocking read.
 */
var currentDownload: HttpURLConnection? = null

/**
 * Handlers of the scan stage, installed by startDfuDeviceScan and cleared by stopDfuDeviceScan.
 */
var activeGuard: (() -> Boolean)? = null

var progressHandler: ((Number, String) -> Unit)? = null

var selectedHandler: ((DfuDevice) -> Unit)? = null

var failHandler: ((String, String, Number) -> Unit)? = null

var currentScanner: BluetoothLeScanner? = null

var currentCallback: DfuScanCallback? = null

/**
 * Blocks a second scan from starting while one is active.
 */
var isScanning = false

/**
 * Strongest candidate within the current window.
 */
var bestDevice: DfuDevice? = null

var normalDeviceId = ""

var scanTimer: Number? = null

var candidateTimer: Number? = null

var dfuStartTimer: Number? = null

/**
 * Stage and value of the last emitted progress, used to keep progress from going back within a
 * stage.
 */
var lastProgressStage = ""

var lastProgress: Number = 0

var bluetoothStateMonitor: BluetoothStateMonitor? = null
/**
 * Resets only the session flags and data; scan and switch state are reset by their own stop
 * functions through cleanupTask.
 */
fun startSession(options: StartOTAOptions, context: Context) {
  isRunning = true
  isFinished = false
  isCancelled = false
  isDfuUploadStarted = false
  currentOptions = options
  currentContext = context
  currentCacheDir = null
  currentFirmwareFile = null
  currentDownload = null
  lastProgressStage = ""
  lastProgress = 0
}

/**
 * 取消运行中的会话。返回 true 表示本次调用确实接管了取消请求。
 */
fun cancelSession(): Boolean {
  // Refused when nothing runs or the session already finished, so a second stop returns false.
  if (!isRunning || isFinished) {
    return false
  }
  isCancelled = true
  return true
}

/**
 * 把会话从活跃状态切到终止状态，确保成功和失败回调只会触发一类。
 */
@Synchronized
fun beginSessionFinish(): Boolean {
  // The check and the set must happen as one step, because finishing is reached from the download
  // thread, the upload thread and main-thread callbacks.
  if (isFinished) {
    return false
  }
  isFinished = true
  return true
}

/**
 * Leaves isFinished and isCancelled set, so canContinueSession stays false until the next
 * startSession.
 */
fun closeSession() {
  isRunning = false
  currentOptions = null
  currentContext = null
  currentCacheDir = null
  currentFirmwareFile = null
  currentDownload = null
}

fun isSessionRunning(): Boolean {
  return isRunning
}

fun isSessionFinished(): Boolean {
  return isFinished
}

fun isSessionCancelled(): Boolean {
  return isCancelled
}

fun canContinueSession(): Boolean {
  return isRunning && !isFinished && !isCancelled
}

/**
 * Called from the copy loop; it also throws after a finish, so a download stops after any failure,
 * such as Bluetooth being turned off.
 */
fun throwIfSessionCancelled() {
  if (isCancelled || isFinished) {
    throw UTSError("OTA 已取消")
  }
}

fun markDfuUploadStarted() {
  isDfuUploadStarted = true
}

/**
 * Stage used when reporting a cancellation: "firmware" once the upload started, "connect" once a
 * firmware file is set, otherwise "download".
 */
fun getSessionPhase(): String {
  return when {
    isDfuUploadStarted -> "firmware"
    currentFirmwareFile != null -> "connect"
    else -> "download"
  }
}

fun getSessionOptions(): StartOTAOptions? {
  return currentOptions
}

fun getSessionContext(): Context? {
  return currentContext
}

fun setSessionCacheDir(cacheDir: File) {
  currentCacheDir = cacheDir
}

fun getSessionCacheDir(): File? {
  return currentCacheDir
}

fun setSessionFirmwareFile(firmwareFile: File) {
  currentFirmwareFile = firmwareFile
}

fun getSessionFirmwareFile(): File? {
  return currentFirmwareFile
}

fun setSessionDownload(connection: HttpURLConnection?) {
  currentDownload = connection
}

fun getSessionDownload(): HttpURLConnection? {
  return currentDownload
}

/**
 * 统一约束进度回调：范围限制在 0～100，并在同一阶段内保持单调不减。
 */
fun emitSessionProgress(progress: Number, stage: String, status: String) {
  // Ignored once finished or closed; download progress arrives here on the worker thread.
  if (!isRunning || isFinished) {
    return
  }
  // Clamps then floors: 150 becomes 100, -3 becomes 0, 42.7 becomes 42.
  var nextProgress: Number = Math.floor(Math.max(0, Math.min(100, progress)))
  // Within one stage the larger value wins, so after connect 60 a later connect 50 is sent as 60;
  // a new stage starts fresh, so firmware can begin at 0.
  if (lastProgressStage == stage) {
    nextProgress = Math.max(lastProgress, nextProgress)
  } else {
    lastProgressStage = stage
  }
  lastProgress = nextProgress
  writeSessionLog("info", stage, "${nextProgress.toString(10)} $status")
  val event = OtaProgressEvent(
    progress = nextProgress,
    stage = stage,
    status = if (status == "") "progress" else status
  )
  try {
    currentOptions?.onProgress?.invoke(event)
  } catch (error: Throwable) {
    console.error("[yh-ota] progress callback failed", error)
  }
}

fun writeSessionLog(level: String, phase: String, message: String) {
  writeOtaLog(level, phase, message)
}

fun buildOtaError(
  code: String,
  message: String,
  phase: String,
  recoverable: Boolean,
  nativeCode: Number
): OtaError {
  val error = OtaError(
    code = code,
    message = message,
    stage = phase,
    recoverable = recoverable
  )
  // A nativeCode of 0 means none, so the field is set only for a nonzero code.
  if (!numberEquals(nativeCode, 0)) {
    error.nativeCode = nativeCode
  }
  return error
}

fun callOtaFail(callback: ((OtaError) -> Unit)?, error: OtaError) {
  // Does nothing without a callback; an exception from the callback is logged and not thrown on.
  if (callback == null) {
    return
  }
  try {
    callback.invoke(error)
  } catch (callbackError: Throwable) {
    console.error("[yh-ota] fail callback failed", callbackError)
  }
}

/**
 * Code 31002 with detail "timeout" gives "[31002]固件传输失败：timeout"; an empty detail drops the part
 * after the colon.
 */
fun formatPluginOtaError(code: Number, detail: String): String {
  val suffix = if (detail.length > 0)
    "固件传输失败：${detail}"
  else
    "固件传输失败"
  return "[${code.toString(10)}]${suffix}"
}

// 扫描 DFU 广播，在候选窗口内选出信号最强的设备。
fun startDfuDeviceScan(
  context: Context,
  sourceDeviceId: String,
  onProgress: (Number, String) -> Unit,
  onSelected: (DfuDevice) -> Unit,
  onFail: (String, String, Number) -> Unit,
  isActive: () -> Boolean
) {
  // A call while a scan is active is ignored.
  if (isScanning) {
    return
  }
  isScanning = true
  normalDeviceId = sourceDeviceId
  bestDevice = null
  progressHandler = onProgress
  selectedHandler = onSelected
  failHandler = onFail
  activeGuard = isActive

  log("info", "开始扫描 DFU 设备")
  // The scan starts at 60 of the connect stage, after the switch reported 50.
  onProgress(60, "progress")

  try {
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter
    if (adapter == null || !adapter.isEnabled) {
      throw UTSError("蓝牙未开启或不可用")
    }
    val scanner = adapter.bluetoothLeScanner
      ?: throw UTSError("无法获取 Android 低功耗扫描器")
    // Every result goes through handleScanResult; a platform scan failure is reported as
    // OTA_DFU_DEVICE_NOT_FOUND with the error code as nativeCode.
    val callback = DfuScanCallback(
      { result ->
        handleScanResult(
          device = result.device,
          rssi = result.rssi,
          advertisedName = result.scanRecord?.deviceName ?: ""
        )
      },
      { errorCode ->
        fail("OTA_DFU_DEVICE_NOT_FOUND", "DFU 设备扫描失败", errorCode)
      }
    )
    val settings = ScanSettings.Builder()
      .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
      .build()
    currentScanner = scanner
    currentCallback = callback
    // No filters are passed, so every advertisement arrives and handleScanResult filters by name
    // and address.
    scanner.startScan(null, settings, callback)

    scanTimer = setTimeout({
      fail("OTA_DFU_DEVICE_NOT_FOUND", "等待 DFU 设备广播超时", 0)
    }, DFU_SCAN_TIMEOUT)
  } catch (error: Throwable) {
    // Failures such as Bluetooth being off or a missing scanner end the session through fail; the
    // resulting cleanup then calls stopDfuDeviceScan.
    logException("启动 DFU 扫描失败", error)
    fail("OTA_DFU_DEVICE_NOT_FOUND", formatThrowable(error, "启动 DFU 扫描失败"), 0)
  }
}

/**
 * Handlers are cleared before the platform scan stops, so canContinue turns false and results
 * still queued are dropped.
 */
fun stopDfuDeviceScan() {
  clearTimer(scanTimer)
  clearTimer(candidateTimer)
  scanTimer = null
  candidateTimer = null
  bestDevice = null
  normalDeviceId = ""

  val scanner = currentScanner
  val callback = currentCallback
  currentScanner = null
  currentCallback = null
  isScanning = false
  progressHandler = null
  selectedHandler = null
  failHandler = null
  activeGuard = null

  if (scanner != null && callback != null) {
    try {
      scanner.stopScan(callback)
    } catch (error: Throwable) {
      logException("停止 DFU 扫描失败", error)
    }
  }
}

fun isDfuDeviceName(deviceName: String): Boolean {
  // Whitespace is removed and the name lowercased first, so "DFU 2301" matches; any name
  // containing "dfu" is accepted.
  val name = deviceName.replace(UTSRegExp("\\s", "g"), "").toLowerCase()
  return name.includes("dfu2301") ||
    name.includes("ota2301") ||
    name.includes("dfux6") ||
    name.includes("dfu")
}

fun handleScanResult(
  device: BluetoothDevice,
  rssi: Int,
  advertisedName: String
) {
  // Results are ignored once the session cannot continue, or when the signal is below
  // MIN_DFU_RSSI.
  if (!canContinue() || rssi < MIN_DFU_RSSI) {
    return
  }
  try {
    val nativeName = device.name ?: ""
    val deviceName = if (advertisedName.trim() == "") {
      nativeName
    } else {
      advertisedName
    }
    val deviceAddress = device.address
    log("info", "DFU scan device=${deviceAddress}, name=${deviceName}, nativeName=${nativeName}, rssi=${rssi}")

    // The address is compared case-insensitively; an empty normalDeviceId never matches.
    val hasFixedAddress = normalDeviceId != "" && deviceAddress.toLowerCase() == normalDeviceId.toLowerCase()
    val nameLooksLikeDfu = isDfuDeviceName(deviceName) || isDfuDeviceName(nativeName)
    // Needs a DFU-like advertised or system name, or the normal device's own address.
    if (!nameLooksLikeDfu && !hasFixedAddress) {
      return
    }

    // A nameless result accepted only by address gets the fixed name "dfu2301".
    val candidateName = if (deviceName.trim() == "" && hasFixedAddress) {
      "dfu2301"
    } else {
      deviceName
    }
    val candidate = DfuDevice(
      deviceId = deviceAddress,
      deviceName = candidateName,
      rssi = rssi
    )
    val currentBest = bestDevice
    // Only a strictly stronger RSSI replaces the best; on a tie the earlier device stays.
    if (currentBest == null || candidate.rssi > currentBest.rssi) {
      bestDevice = candidate
    }
    // Only the first candidate opens the window; later ones only compete within it.
    if (candidateTimer == null) {
      candidateTimer = setTimeout({
        selectBestDevice()
      }, DFU_CANDIDATE_WINDOW)
    }
  } catch (error: Throwable) {
    // Any exception here, such as refused access to the name or address, ends the session as
    // OTA_PERMISSION_DENIED.
    logException("读取 DFU 扫描结果失败", error)
    fail("OTA_PERMISSION_DENIED", "缺少附近设备权限", 0)
  }
}

fun selectBestDevice() {
  // Cleared first so the window can be reopened, but selection still proceeds only with a live
  // session and a candidate.
  candidateTimer = null
  if (!canContinue()) {
    return
  }
  val selectedDevice = bestDevice ?: return
  // Handlers are copied before stopDfuDeviceScan nulls them; then connect reaches 100 "confirmed"
  // and the device goes to scheduleDfuUpload.
  val callback = progressHandler
  val selectedCallback = selectedHandler

  log("info", "选择 DFU 设备：${selectedDevice.deviceName} ${selectedDevice.deviceId} RSSI=${selectedDevice.rssi.toString(10)}")

  stopDfuDeviceScan()
  callback?.invoke(100, "confirmed")
  selectedCallback?.invoke(selectedDevice)
}

fun fail(code: String, message: String, nativeCode: Number) {
  // Drops the report once the session cannot continue, so a late timer or scan error after success
  // or cancellation reports nothing.
  if (!canContinue()) {
    return
  }
  failHandler?.invoke(code, message, nativeCode)
}

fun canContinue(): Boolean {
  // False when no guard is installed, that is before startDfuDeviceScan or after
  // stopDfuDeviceScan.
  return activeGuard?.invoke() == true
}

fun log(level: String, message: String) {
  writeOtaLog(level, "connect", message)
}

fun logException(message: String, error: Any) {
  log("error", "${message}：${formatThrowable(error, "未知异常")}")
  console.error("[yh-ota] $message", error)
}

fun formatThrowable(error: Any, fallback: String): String {
  val message = "$error".trim()
  return if (message == "") fallback else message
}

fun clearTimer(timer: Number?) {
  if (timer != null) {
    clearTimeout(timer)
  }
}

fun prepareFirmwarePackage(
  context: Context,
  firmwareUrl: String,
  onCacheCreated: (File) -> Unit,
  onDownloadChanged: (HttpURLConnection?) -> Unit,
  onProgress: (Number) -> Unit,
  checkCancelled: () -> Unit
): File {
  // Each session gets its own directory under cache/yh-ota, named with the current time in
  // milliseconds.
  val cacheDir = File(context.getCacheDir(), "yh-ota")
  val sessionDir = File(cacheDir, "session-${Date.now().toString(10)}")
  if (!sessionDir.mkdirs() && !sessionDir.isDirectory()) {
    throw UTSError("无法创建固件缓存目录")
  }
  // Registered before the download so cleanupTask also removes partial files.
  onCacheCreated(sessionDir)
  val sourceFile = resolveFirmwareSource(
    context = context,
    firmwareUrl = firmwareUrl,
    cacheDir = sessionDir,
    onDownloadChanged = onDownloadChanged,
    onProgress = onProgress,
    checkCancelled = checkCancelled
  )
  // Checked between fetching and unpacking so a stop during a fast copy is not missed.
  checkCancelled()
  return try {
    resolveDfuPackage(
      source = sourceFile,
      cacheDir = sessionDir,
      checkCancelled = checkCancelled
    )
  } catch (error: Throwable) {
    // Errors while unpacking are marked invalid unless already marked; errors from fetching the
    // source are not caught here and count as download failures in startOTA.
    val message = "$error".trim().ifEmpty { "固件 ZIP 无法解析" }
    if (message.includes(FIRMWARE_INVALID_MARKER)) {
      throw error
    }
    throw UTSError("$FIRMWARE_INVALID_MARKER$message")
  }
}

/**
 * Chooses by scheme: http and https are downloaded, content is copied into source.zip without
 * progress, file and plain paths are used in place, and other schemes throw.
 */
fun resolveFirmwareSource(
  context: Context,
  firmwareUrl: String,
  cacheDir: File,
  onDownloadChanged: (HttpURLConnection?) -> Unit,
  onProgress: (Number) -> Unit,
  checkCancelled: () -> Unit
): File {
  val uri = Uri.parse(firmwareUrl)
  val scheme = uri.getScheme()?.toLowerCase() ?: ""
  return when (scheme) {
    "http", "https" -> downloadFirmware(
      firmwareUrl = firmwareUrl,
      cacheDir = cacheDir,
      onDownloadChanged = onDownloadChanged,
      onProgress = onProgress,
      checkCancelled = checkCancelled
    )
    "content" -> {
      val target = File(cacheDir, "source.zip")
      val input = context.getContentResolver().openInputStream(uri)
        ?: throw UTSError("无法读取 content 固件地址")
      try {
        copyInputStream(input, target, 0, onProgress, checkCancelled)
      } finally {
        input.close()
      }
      target
    }
    "file" -> {
      val path = uri.getPath()
      if (path == null || path.trim() == "") {
        throw UTSError("固件文件地址为空")
      }
      File(path)
    }
    "" -> File(firmwareUrl)
    else -> throw UTSError("暂不支持的固件地址：${scheme}")
  }
}

fun downloadFirmware(
  firmwareUrl: String,
  cacheDir: File,
  onDownloadChanged: (HttpURLConnection?) -> Unit,
  onProgress: (Number) -> Unit,
  checkCancelled: () -> Unit
): File {
  val target = File(cacheDir, "source.zip")
  // The connection is published at once so stopCurrentOTA can disconnect it while it is still
  // connecting.
  val connection = URL(firmwareUrl).openConnection() as HttpURLConnection
  onDownloadChanged(connection)
  try {
    connection.setConnectTimeout(15_000)
    connection.setReadTimeout(30_000)
    connection.setInstanceFollowRedirects(true)
    connection.connect()
    val status = connection.getResponseCode()
    // Any non-2xx status throws, for example "HTTP 404".
    if (status < 200 || status >= 300) {
      throw UTSError("固件下载失败，HTTP $status")
    }
    val input = connection.getInputStream()
    try {
      copyInputStream(
        input = input,
        target = target,
        total = connection.getContentLengthLong(),
        onProgress = onProgress,
        checkCancelled = checkCancelled
      )
    } finally {
      input.close()
    }
  } finally {
    // Runs on every path, including cancellation, and clears the stored connection.
    connection.disconnect()
    onDownloadChanged(null)
  }
  return target
}

fun copyInputStream(
  input: InputStream,
  target: File,
  total: Number,
  onProgress: (Number) -> Unit,
  checkCancelled: () -> Unit
) {
  // Cancellation is checked before each 8 KB block is written. Progress is capped at 99 so 100
  // comes only from the caller's "confirmed" event: with total 1,000,000, copying 500,000 reports
  // 50 and copying 995,000 reports 99. A total of 0 or less reports nothing.
  val stream = FileOutputStream(target)
  try {
    val buffer = ByteArray(8192)
    var read = input.read(buffer)
    var copied: Number = 0
    while (read != -1) {
      checkCancelled()
      stream.write(buffer, 0, read)
      copied += read
      if (total > 0) {
        onProgress(Math.min(99, Math.floor(copied * 100 / total)))
      }
      read = input.read(buffer)
    }
    stream.flush()
  } finally {
    stream.close()
  }
}

fun resolveDfuPackage(
  source: File,
  cacheDir: File,
  checkCancelled: () -> Unit
): File {
  // A source that already holds the required files is used as it is; otherwise the first
  // non-directory entry named firmware.zip at any depth, matched case-insensitively, is extracted
  // and must pass the same check.
  if (!source.exists() || !source.isFile()) {
    throw UTSError("${FIRMWARE_INVALID_MARKER}固件文件不存在")
  }
  if (isDfuPackage(source, REQUIRED_DFU_FILES)) {
    return source
  }
  val target = File(cacheDir, "firmware.zip")
  // A source that is not a zip throws here, and prepareFirmwarePackage then marks the error
  // invalid.
  val zip = ZipFile(source)
  try {
    var entry: ZipEntry? = null
    val entries = zip.entries()
    while (entries.hasMoreElements()) {
      val current = entries.nextElement()
      val name = current.getName().toLowerCase()
      if (!current.isDirectory() && (name == "firmware.zip" || name.endsWith("/firmware.zip"))) {
        entry = current
        break
      }
    }
    if (entry == null) {
      throw UTSError("${FIRMWARE_INVALID_MARKER}外层固件包缺少 firmware.zip")
    }
    val input = zip.getInputStream(entry)
    try {
      copyInputStream(input, target, 0, { }, checkCancelled)
    } finally {
      input.close()
    }
  } finally {
    zip.close()
  }
  if (!isDfuPackage(target, REQUIRED_DFU_FILES)) {
    throw UTSError("${FIRMWARE_INVALID_MARKER}firmware.zip 缺少 Nordic DFU 必需文件")
  }
  return target
}

/**
 * Compares lower-cased base names only, so "pkg/Application.BIN" counts as application.bin; each
 * match is struck from the missing list, so repeats count once, and any read error yields false
 * instead of throwing.
 */
fun isDfuPackage(file: File, requiredFiles: UTSArray<String>): Boolean {
  var zipFile: ZipFile? = null
  val missing = requiredFiles.slice()
  return try {
    zipFile = ZipFile(file)
    val entries = zipFile.entries()
    while (entries.hasMoreElements()) {
      val name = File(entries.nextElement().getName()).name.toLowerCase()
      val index = missing.indexOf(name)
      if (index >= 0) {
        missing.splice(index, 1)
      }
    }
    numberEquals(missing.length, 0)
  } catch (error: Throwable) {
    console.error("[yh-ota] validate firmware package failed", file.getAbsolutePath(), error)
    false
  } finally {
    try {
      zipFile?.close()
    } catch (error: Throwable) {
      console.error("[yh-ota] close firmware package failed", file.getAbsolutePath(), error)
    }
  }
}

/**
 * Bytes that writeEnterDfuCommand writes to the FFF6 characteristic, each converted with toByte.
 */
val ENTER_DFU_COMMAND: UTSArray<Number> = _uA(
  0x47, 0x00, 0x00, 0x00, 0x00,
  0x00, 0x00, 0x00, 0x00, 0x00,
  0x00, 0x00, 0x00, 0x00, 0x00,
  0x47
)

fun startNormalDfuSwitch(
  context: Context,
  deviceId: String,
  onProgress: (Number, String) -> Unit,
  onReady: () -> Unit,
  onFail: (String, String, Number) -> Unit,
  isActive: () -> Boolean
) {
  // Drops anything left from an earlier switch before installing the new handlers.
  stopNormalDfuSwitch()
  progressHandler__1 = onProgress
  readyHandler = onReady
  failHandler__1 = onFail
  activeGuard__1 = isActive
  onProgress(0, "started")
  // The timeout starts before connectGatt, so a connection that never reports still fails.
  connectTimer = setTimeout({
    fail__1("OTA_NORMAL_DEVICE_CONNECT_FAILED", "连接普通设备超时", 0)
  }, NORMAL_CONNECT_TIMEOUT)
  try {
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.getAdapter()
    if (adapter == null || !adapter.isEnabled) {
      throw UTSError("蓝牙未开启或不可用")
    }
    val callback = NormalGattCallback(
      { gatt, status, newState -> handleConnectionState(gatt, status, newState) },
      { gatt, status -> handleServices(gatt, status) },
      { gatt, characteristic, status -> handleWrite(gatt, characteristic, status) }
    )
    // Connects directly (autoConnect false) over the LE transport.
    currentGatt = adapter.getRemoteDevice(deviceId)
      .connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
    if (currentGatt == null) {
      throw UTSError("无法创建普通设备 GATT 连接")
    }
  } catch (error: Throwable) {
    logException__1("连接普通设备失败", error)
    fail__1(
      "OTA_NORMAL_DEVICE_CONNECT_FAILED",
      formatThrowable__1(error, "连接普通设备失败"),
      0
    )
  }
}

/**
 * Handlers are nulled before disconnecting, so callbacks caused by the disconnect meet a false
 * guard and only close the GATT.
 */
fun stopNormalDfuSwitch() {
  clearTimer__1(connectTimer)
  clearTimer__1(disconnectTimer)
  clearTimer__1(readyTimer)
  connectTimer = null
  disconnectTimer = null
  readyTimer = null
  isSwitchCommandWritten = false
  val gatt = currentGatt
  currentGatt = null
  progressHandler__1 = null
  readyHandler = null
  failHandler__1 = null
  activeGuard__1 = null
  if (gatt != null) {
    try {
      gatt.disconnect()
    } catch (error: Throwable) {
      logException__1("释放普通设备连接时断开 GATT 失败", error)
    }
    closeGatt(gatt)
  }
}

fun handleConnectionState(gatt: BluetoothGatt, status: Int, newState: Int) {
  // A late callback after stop just closes its GATT.
  if (!canContinue__1()) {
    closeGatt(gatt)
    return
  }
  // A connect with GATT_SUCCESS starts discovery; a false return from discoverServices fails at
  // once.
  if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
    if (!gatt.discoverServices()) {
      fail__1("OTA_GATT_DISCOVERY_FAILED", "启动 GATT 服务发现失败", status)
    }
    return
  }
  // A disconnect after the command was written is expected: the fallback timer is cancelled and
  // the ready step follows in 500 ms. Before that it is a failure carrying the GATT status. Other
  // states, such as connected with an error status, wait for connectTimer.
  if (newState == BluetoothProfile.STATE_DISCONNECTED) {
    releaseGatt(gatt)
    if (isSwitchCommandWritten) {
      isSwitchCommandWritten = false
      clearTimer__1(disconnectTimer)
      disconnectTimer = null
      scheduleReady(500)
    } else {
      fail__1("OTA_NORMAL_DEVICE_CONNECT_FAILED", "普通设备连接已断开", status)
    }
  }
}

fun handleServices(gatt: BluetoothGatt, status: Int) {
  if (!canContinue__1()) {
    return
  }
  if (status != BluetoothGatt.GATT_SUCCESS) {
    fail__1("OTA_GATT_DISCOVERY_FAILED", "GATT 服务发现失败", status)
    return
  }
  // Needs the FFF6 characteristic inside the FFF0 service; either one missing fails the switch.
  val characteristic = gatt.getService(NORMAL_SERVICE_UUID)
    ?.getCharacteristic(NORMAL_WRITE_UUID)
  if (characteristic == null) {
    fail__1("OTA_GATT_DISCOVERY_FAILED", "未找到 FFF6 写特征", 0)
    return
  }
  writeEnterDfuCommand(gatt, characteristic)
}

fun writeEnterDfuCommand(
  gatt: BluetoothGatt,
  characteristic: BluetoothGattCharacteristic
) {
  // Copies ENTER_DFU_COMMAND element by element into a byte array.
  val value = ByteArray(ENTER_DFU_COMMAND.length.toInt())
  var index = 0
  while (index < ENTER_DFU_COMMAND.length) {
    value[index] = ENTER_DFU_COMMAND[index].toByte()
    index += 1
  }
  val properties = characteristic.getProperties()
  val supportsWrite = properties and PROPERTY_WRITE != 0
  val supportsWriteNoResponse = properties and PROPERTY_WRITE_NO_RESPONSE != 0
  // Uses the default write unless the characteristic supports only write-without-response; one
  // reporting neither also gets the default.
  val writeType = if (supportsWrite || !supportsWriteNoResponse) {
    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
  } else {
    BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
  }
  log__1("info", "FFF6 properties=$properties, write=$supportsWrite, writeNoResponse=$supportsWriteNoResponse")
  log__1("info", "BLE TX 47 00 00 00 00 00 00 00 00 00 00 00 00 00 00 47")
  try {
    // A false result from BluetoothGattWriter.write fails the switch without waiting for a
    // callback.
    if (!BluetoothGattWriter.write(gatt, characteristic, value, writeType)) {
      fail__1("OTA_DFU_SWITCH_FAILED", "启动 DFU 切换指令写入失败", 0)
      return
    }
    if (!supportsWrite && supportsWriteNoResponse) {
      // 仅支持无响应写入时不等待写回调，直接确认切换。
      confirmSwitch(gatt, 400, "confirmed")
    }
  } catch (error: Throwable) {
    logException__1("写入 DFU 切换指令失败", error)
    fail__1(
      "OTA_DFU_SWITCH_FAILED",
      formatThrowable__1(error, "写入 DFU 切换指令失败"),
      0
    )
  }
}

fun handleWrite(
  gatt: BluetoothGatt,
  characteristic: BluetoothGattCharacteristic,
  status: Int
) {
  // Ignored after stop, and for writes to any characteristic other than FFF6.
  if (!canContinue__1()) {
    return
  }
  val characteristicUuid = characteristic.getUuid().toString().toLowerCase()
  val writeUuid = NORMAL_WRITE_UUID.toString().toLowerCase()
  log__1("info", "BLE TX callback uuid=$characteristicUuid, status=$status")
  if (characteristicUuid != writeUuid) {
    return
  }
  // Status 133 is taken as the switch having been accepted: confirmSwitch with 500 ms and
  // "confirmed", which also disconnects.
  if (status == 133) {
    log__1("info", "GATT status=133：设备正在切换 DFU，跳过重连并开始扫描")
    confirmSwitch(gatt, 500, "confirmed")
    return
  }
  if (status != BluetoothGatt.GATT_SUCCESS) {
    fail__1("OTA_DFU_SWITCH_FAILED", "设备未确认 DFU 切换指令，GATT status=$status", status)
    return
  }
  // A normal success waits up to 1000 ms for the device to drop the link.
  confirmSwitch(gatt, 1000, "progress")
}

/**
 * Three cases reach here: only write-without-response (400, "confirmed") with no disconnect;
 * status 133 (500, "confirmed") disconnecting with errors only logged; success (1000, "progress")
 * disconnecting, where a thrown disconnect releases the GATT and goes ready at once.
 * disconnectTimer then serves as the fallback when no disconnect callback arrives within the
 * delay.
 */
fun confirmSwitch(gatt: BluetoothGatt, delay: Number, status: String) {
  isSwitchCommandWritten = true
  clearTimer__1(connectTimer)
  connectTimer = null
  progressHandler__1?.invoke(50, status)
  if (status != "confirmed") {
    try {
      gatt.disconnect()
    } catch (error: Throwable) {
      logException__1("断开普通设备失败", error)
      releaseGatt(gatt)
      isSwitchCommandWritten = false
      scheduleReady(0)
      return
    }
  } else if (numberEquals(delay, 500)) {
    try {
      gatt.disconnect()
    } catch (error: Throwable) {
      logException__1("DFU 切换后断开普通设备失败", error)
    }
  }
  disconnectTimer = setTimeout({
    if (canContinue__1() && isSwitchCommandWritten) {
      isSwitchCommandWritten = false
      releaseGatt(gatt)
      notifyReady()
    }
  }, delay)
}

fun scheduleReady(delay: Number) {
  // Replaces any pending ready timer.
  clearTimer__1(readyTimer)
  readyTimer = setTimeout({
    readyTimer = null
    notifyReady()
  }, delay)
}

fun notifyReady() {
  if (!canContinue__1()) {
    return
  }
  // The handler is saved before stopNormalDfuSwitch nulls it; the stop also ends the GATT before
  // the scan starts.
  val callback = readyHandler
  stopNormalDfuSwitch()
  callback?.invoke()
}

fun fail__1(code: String, message: String, nativeCode: Number) {
  // Drops the report once the session cannot continue or the switch was stopped.
  if (!canContinue__1()) {
    return
  }
  failHandler__1?.invoke(code, message, nativeCode)
}

fun canContinue__1(): Boolean {
  return activeGuard__1?.invoke() == true
}

/**
 * Clears currentGatt only when it is the same object, so a newer connection is kept.
 */
fun releaseGatt(gatt: BluetoothGatt) {
  closeGatt(gatt)
  if (currentGatt == gatt) {
    currentGatt = null
  }
}

fun closeGatt(gatt: BluetoothGatt) {
  try {
    gatt.close()
  } catch (error: Throwable) {
    logException__1("关闭普通设备 GATT 失败", error)
  }
}

fun log__1(level: String, message: String) {
  writeOtaLog(level, "connect", message)
}

fun logException__1(message: String, error: Any) {
  log__1("error", "${message}：${formatThrowable__1(error, "未知异常")}")
  console.error("[yh-ota] $message", error)
}

fun formatThrowable__1(error: Any, fallback: String): String {
  val message = "$error".trim()
  return if (message == "") fallback else message
}

fun clearTimer__1(timer: Number?) {
  if (timer != null) {
    clearTimeout(timer)
  }
}

/**
 * 启动完整的 YH OTA 流程：校验参数后准备固件，再切换设备进入 DFU 并上传。
 */
fun startOTA(options: StartOTAOptions): Boolean {
  // A rejected call reports through its own onFail and leaves the running session untouched.
  if (isSessionRunning()) {
    callOtaFail(options.onFail, buildOtaError(
      "OTA_ALREADY_RUNNING",
      "已有 OTA 任务正在执行",
      "connect",
      true,
      0
    ))
    return false
  }
  val deviceId = options.deviceId?.trim() ?: ""
  val firmwareUrl = options.firmwareUrl?.trim() ?: ""
  // Values are trimmed first, so whitespace-only counts as empty.
  if (deviceId == "" || firmwareUrl == "") {
    callOtaFail(options.onFail, buildOtaError(
      "OTA_INVALID_ARGUMENT",
      "deviceId 和 firmwareUrl 不能为空",
      "download",
      true,
      0
    ))
    return false
  }
  val context = UTSAndroid.getAppContext()
  if (context == null) {
    callOtaFail(options.onFail, buildOtaError(
      "OTA_BLUETOOTH_UNAVAILABLE",
      "无法获取应用上下文",
      "connect",
      false,
      0
    ))
    return false
  }
  // Cleared so the scan cannot match an address from an earlier session before startBluetoothFlow
  // sets it.
  currentNormalDeviceId = ""
  startSession(options, context)
  writeLog("info", "download", "OTA 任务开始，deviceId=${deviceId}")
  emitSessionProgress(0, "download", "started")
  // Registered before preparation, so Bluetooth turning off during the download also cancels.
  registerBluetoothStateMonitor(context)
  Thread {
    try {
      val firmwareFile = prepareFirmwarePackage(
        context = context,
        firmwareUrl = firmwareUrl,
        onCacheCreated = { cacheDir -> setSessionCacheDir(cacheDir) },
        onDownloadChanged = { connection -> setSessionDownload(connection) },
        onProgress = { progress -> emitSessionProgress(progress, "download", "progress") },
        checkCancelled = { throwIfSessionCancelled() }
      )
      // Checked again because a stop may arrive while preparation runs.
      if (!canContinue__2()) {
        return@Thread
      }
      setSessionFirmwareFile(firmwareFile)
      mainHandler.post {
        // Checked again because a stop may arrive between the post and its run.
        if (!canContinue__2()) {
          return@post
        }
        emitSessionProgress(100, "download", "confirmed")
        startBluetoothFlow(deviceId)
      }
    } catch (error: Throwable) {
      // A stopped or finished session has already been reported, for example the read error caused
      // by stopCurrentOTA disconnecting the download.
      if (isSessionCancelled() || isSessionFinished()) {
        return@Thread
      }
      val message = formatThrowable__2(error, "固件准备失败")
      writeLog("error", "download", message)
      // A message carrying the marker maps to OTA_FIRMWARE_INVALID, which finishFail reports as
      // not recoverable; other failures map to OTA_FIRMWARE_DOWNLOAD_FAILED.
      var code = if (message.includes(FIRMWARE_INVALID_MARKER)) {
        "OTA_FIRMWARE_INVALID"
      } else {
        "OTA_FIRMWARE_DOWNLOAD_FAILED"
      }
      var displayMessage = message.replace(FIRMWARE_INVALID_MARKER, "")
      finishFail(code, displayMessage, "download", 0)
    }
  }.start()
  // True means the task started, not that the update succeeded.
  return true
}

/**
 * 主动停止当前 OTA 任务：先写入取消标记，再中断下载与 Nordic DFU，
 * 最后同步派发取消结果。
 */
fun stopCurrentOTA(reason: String = "manual"): Boolean {
  if (!cancelSession()) {
    return false
  }
  // The phase is read before finishFail, because closeSession clears the firmware file it depends
  // on.
  val phase = getSessionPhase()
  val message = if (reason == "bluetooth_off") {
    "收到系统蓝牙关闭取消请求"
  } else {
    "收到手动停止 OTA 请求"
  }
  writeLog("warn", phase, message)
  try {
    // Disconnecting makes the worker's blocking read fail; its catch then returns because the
    // session is cancelled.
    getSessionDownload()?.disconnect()
  } catch (error: Throwable) {
    logException__2("download", "中断固件下载失败", error)
  }
  try {
    // The abort result is only logged; the cancellation is reported either way.
    val accepted = DfuUploadCoordinator.abort()
    writeLog(
      if (accepted) "info" else "warn",
      "firmware",
      "Nordic DFU 取消请求" + (if (accepted) "已接受" else "未接受")
    )
  } catch (error: Throwable) {
    logException__2("firmware", "中止 Nordic DFU 失败", error)
  }
  finishFail("OTA_CANCELLED", "OTA 已取消", phase, 0)
  return true
}
fun registerBluetoothStateMonitor(context: Context) {
  val monitor = BluetoothStateMonitor()
  bluetoothStateMonitor = monitor
  // 注册期间收到的关闭通知按蓝牙不可用处理，之后的关闭通知才取消运行中的 OTA。
  val registered = Ref.BooleanRef()
  registered.element = true
  try {
    monitor.start(context, BluetoothStateLambdaListener(registered))
    // A registration failure is only logged, and the OTA goes on without the monitor.
    registered.element = false
    if (canContinue__2()) {
      writeLog("info", "connect", "已注册系统蓝牙状态监听")
    }
  } catch (error: Throwable) {
    logException__2("connect", "注册蓝牙状态监听失败", error)
  }
}

fun handleBluetoothStateChanged(registered: Ref.BooleanRef, enabled: Boolean, stateCode: Int) {
  // Enabled reports, and any report once the session cannot continue, are ignored.
  if (enabled || !canContinue__2()) {
    return
  }
  // While the flag is true, that is during monitor.start, a disabled report fails the session as
  // Bluetooth unavailable; later it cancels through stopCurrentOTA.
  if (registered.element) {
    finishFail(
      "OTA_BLUETOOTH_UNAVAILABLE",
      "系统蓝牙未开启或不可用",
      "connect",
      stateCode
    )
    return
  }
  writeLog("warn", getSessionPhase(), "检测到系统蓝牙已关闭，state=${stateCode.toString(10)}，开始取消 YH OTA")
  if (!stopCurrentOTA("bluetooth_off")) {
    writeLog("warn", getSessionPhase(), "蓝牙关闭取消请求未被接受，OTA 会话可能已结束")
  }
}

fun unregisterBluetoothStateMonitor() {
  // Needs the session context, so it must run before closeSession; cleanupTask calls it first.
  val monitor = bluetoothStateMonitor
  bluetoothStateMonitor = null
  if (monitor == null) {
    return
  }
  try {
    val context = getSessionContext()
    if (context != null) {
      monitor.stop(context)
    }
    writeLog("info", "cleanup", "已注销系统蓝牙状态监听")
  } catch (error: Throwable) {
    logException__2("cleanup", "注销蓝牙状态监听失败", error)
  }
}

fun stopOTA(options: StopOTAOptions): Boolean {
  try {
    // Read before stopping because closeSession clears the options.
    val deviceId = getSessionOptions()?.deviceId?.trim() ?: ""
    // The session's own onFail receives OTA_CANCELLED through finishFail, while this caller
    // receives onSuccess with accepted true.
    if (!stopCurrentOTA()) {
      callOtaFail(options.onFail, buildOtaError(
        "OTA_NOT_RUNNING",
        "当前没有可停止的 OTA 任务",
        "connect",
        true,
        0
      ))
      return false
    }
    try {
      options.onSuccess?.invoke(OtaStopResult(
        success = true,
        accepted = true,
        deviceId = deviceId
      ))
    } catch (error: Throwable) {
      console.error("[yh-ota] stop success callback failed", error)
    }
    return true
  } catch (error: Throwable) {
    // Any unexpected exception while stopping is reported as OTA_UNKNOWN_ERROR.
    callOtaFail(options.onFail, buildOtaError(
      "OTA_UNKNOWN_ERROR",
      "停止 OTA 失败：${error}",
      "connect",
      true,
      0
    ))
    return false
  }
}

/**
 * A missing file counts as deleted; the walk stops at the first child that fails and returns
 * false, leaving the rest in place.
 */
fun deleteRecursively(file: File): Boolean {
  if (!file.exists()) {
    return true
  }
  if (file.isDirectory()) {
    file.listFiles()?.forEach { child ->
      if (!deleteRecursively(child)) {
        return false
      }
    }
  }
  return file.delete()
}

fun writeLog(level: String, phase: String, message: String) {
  writeSessionLog(level, phase, message)
}

fun logException__2(phase: String, message: String, error: Any) {
  writeLog("error", phase, "${message}：${formatThrowable__2(error, "未知异常")}")
  console.error("[yh-ota] $message", error)
}

/**
 * Wraps the JSON object's nullable callbacks in lambdas and passes startOTA's result back.
 */
fun startOTAByJs(options: StartOTAOptionsJSONObject): Boolean {
  return startOTA(StartOTAOptions(
    deviceId = options.deviceId,
    firmwareUrl = options.firmwareUrl,
    onProgress = { event ->
      options.onProgress?.invoke(event)
    },
    onSuccess = { result ->
      options.onSuccess?.invoke(result)
    },
    onFail = { error ->
      options.onFail?.invoke(error)
    }
  ))
}

/**
 * Same wrapping as startOTAByJs, for stopOTA.
 */
fun stopOTAByJs(options: StopOTAOptionsJSONObject): Boolean {
  return stopOTA(StopOTAOptions(
    onSuccess = { result ->
      options.onSuccess?.invoke(result)
    },
    onFail = { error ->
      options.onFail?.invoke(error)
    }
  ))
}
