/*
 * Turns upload phases from DfuUploadCoordinator into calls to the four-argument handler given at
 * construction. An error phase is reported with PLUGIN_OTA_ERR_DFU_UPLOAD_FAILED as its code and
 * the message passed through formatPluginOtaError with that code. Every other phase passes through
 * with its message unchanged and PLUGIN_OTA_PROGRESS_NO_CODE as the code.
 */
package uts.sdk.modules.yhOta

internal class DfuProgressListenerImpl(
    private val progressHandler: (phase: String, progress: Number, message: String, code: Number?) -> Unit
) : DfuUploadCoordinator.ProgressListener {

    override fun onPhase(phase: String, progress: Int, message: String) {
        if (phase == OTA_PHASE_ERROR) {
            val code = PLUGIN_OTA_ERR_DFU_UPLOAD_FAILED
            progressHandler(
                phase,
                progress,
                formatPluginOtaError(code, message),
                code
            )
            return
        }
        progressHandler(phase, progress, message, PLUGIN_OTA_PROGRESS_NO_CODE)
    }
}
