package uts.sdk.modules.jgJpushU

import io.dcloud.uts.UTSObject

/**
 * One push event, handed to the registered callback or cached until one is set.
 */
open class EventCallBack : UTSObject()
