/*
 * Carries a heart-rate interval request as a JSON object with optional callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 获取心率时间间隔的配置参数
 */
open class GetHeartRateIntervalOptionsJSONObject : UTSJSONObject() {
    /**
     * Reading identify before it is assigned throws.
     */
    lateinit var identify: String;
    var success: UTSCallback? = null;
    var error: UTSCallback? = null;
}
