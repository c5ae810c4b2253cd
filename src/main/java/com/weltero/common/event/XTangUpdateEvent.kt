/*
 * Wraps one XTangInfoBean in a mutable property set at construction.
 */
package com.weltero.common.event

import com.weltero.network.model.XTangInfoBean

class XTangUpdateEvent(var info: XTangInfoBean)
