/*
 * Wraps a list of J2203CycleDataBean records as a single event object.
 */
package com.weltero.mime.model

import com.weltero.network.model.J2203CycleDataBean

class J2203CycleDataEvent(val list:List<J2203CycleDataBean>) {
}
