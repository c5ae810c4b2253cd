/*
 * Five sealed upload subtypes, each wrapping one untyped payload.
 */
package com.weltero.common.event

/**
 * Sealed, so a when over these subtypes can be exhaustive without else.
 */
sealed class UploadEvent {
    data class StepUploaded(val data: Any) : UploadEvent()
    data class HeartRateUploaded(val data: Any) : UploadEvent()
    data class SleepUploaded(val data: Any) : UploadEvent()
    data class BloodOxygenUploaded(val data: Any) : UploadEvent()
    data class BloodPressureUploaded(val data: Any) : UploadEvent()
}
