package com.weltero.network.model

/**
 * 呼吸异常警报
 */
data class HXLBreathingRateBean(
    val oligopnea: List<DataTimeBean>,
    val tachypnea: List<DataTimeBean>
)
