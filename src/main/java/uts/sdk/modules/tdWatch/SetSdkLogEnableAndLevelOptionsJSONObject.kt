/*
 * Carries the SDK log on/off flag and log level as a JSON object.
 */
package uts.sdk.modules.tdWatch

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 设置SDK日志是否开启及日志级别的参数
 */
open class SetSdkLogEnableAndLevelOptionsJSONObject : UTSJSONObject() {
    var enabled: Boolean = false;
    /**
     * Reading logLevel before it is assigned throws.
     */
    lateinit var logLevel: Number;
    var success: UTSCallback? = null;
    var error: UTSCallback? = null;
}
