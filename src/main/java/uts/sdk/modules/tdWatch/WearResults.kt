package uts.sdk.modules.tdWatch

/**
 * Payloads handed to the success and error callbacks: the kit passes UTSJSONObjects
 * ({resultCode, message}) and error objects through as they are, so the types stay open.
 */
typealias WearOperationResult = Any
typealias WearDeviceListResult = Any
typealias BatteryInfoResult = Any
typealias HistoryRoutineHealthResult = Any
typealias HistoryCoreSleepResult = Any
typealias HistoryStressResult = Any
typealias HistoryTempResult = Any
typealias HistoryNibpResult = Any
typealias HistorySleepBreathePauseResult = Any
typealias PulseWaveArrhythmiaResult = Any
typealias EmotionalHealthResult = Any
typealias AutoLightScreenSwitchResult = Any
typealias SedentaryReminderSwitchResult = Any
typealias AutoBloodOxygenSwitchResult = Any
typealias BloodOxygenAlarmResult = Any
typealias RestingHeartRateAlarmResult = Any
typealias Error = Any
