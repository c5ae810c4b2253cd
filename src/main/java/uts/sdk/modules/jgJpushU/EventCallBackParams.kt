package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSObject

/**
 * Holder of the host's event callback; callback may be null.
 */
open class EventCallBackParams(
    open var callback: ((event: EventCallBack) -> Unit)? = null
) : UTSObject()
