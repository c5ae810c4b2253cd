/*
 * Routes RTK DFU callbacks into the running OTA session. Each callback is posted to mainHandler
 * and first checks that its captured generation is still current. Readiness only writes a log
 * entry, progress becomes firmware progress events, state changes go to handleRtkState, and errors
 * end the session through finishFail.
 */
package uts.sdk.modules.x3Ota

// Callbacks are posted to the main thread and ignored once the session generation is outdated.
open class RtkListenerImpl(generation: Number): RtkDfuListener {
  private var generation = generation

    override fun onReady() {
      mainHandler.post {
        if (!isCurrentSession(generation) || !canContinueSession()) {
          return@post
        }
        writeSessionLog("info", "connect", "RTK OTA 适配器已就绪")
      }
    }

    override fun onProgress(progress: Int) {
      mainHandler.post {
        if (!isCurrentSession(generation) || !canContinueSession()) {
          return@post
        }
        // The first progress callback of an upload emits a 0 "started" event before the actual
        // value, so listeners see the start before any percentage.
        if (!isDfuUploadStarted()) {
          markDfuUploadStarted()
          emitSessionProgress(0, "firmware", "started")
        }
        emitSessionProgress(progress, "firmware", "progress")
      }
    }

    override fun onProcessState(state: Int) {
      mainHandler.post {
        // Unlike onReady and onProgress, state and error callbacks skip canContinueSession, so
        // they still run when that check would return false.
        if (!isCurrentSession(generation)) {
          return@post
        }
        handleRtkState(state)
      }
    }

    override fun onError(type: Int, code: Int) {
      mainHandler.post {
        if (!isCurrentSession(generation)) {
          return@post
        }
        // An error that arrives while stoppingFirmware is set is reported as OTA_CANCELLED instead
        // of a transfer failure. Both paths pass the native code on to finishFail.
        if (stoppingFirmware) {
          finishFail("OTA_CANCELLED", "OTA 已取消", "firmware", code)
          return@post
        }
        val suffix = "type=" + type + " code=" + code
        finishFail("OTA_DFU_TRANSFER_FAILED", "RTK DFU 失败 " + suffix, "firmware", code)
      }
    }
}
