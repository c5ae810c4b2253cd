/*
 * Carries a switch name and its desired state as a JSON object with optional callbacks.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 设置设备Switch开关状态的参数
 */
open class SetDeviceSwitchEnableOptionsJSONObject : UTSJSONObject() {
    lateinit var switchName: String;
    /**
     * Off unless set.
     */
    var enabled: Boolean = false;
    var success: UTSCallback? = null;
    var error: UTSCallback? = null;
}
