/*
 * Acts as a no-argument factory function that builds a new XZhiDataAdapterNew on every call.
 */
package com.weltero.health.fragment.data_management

import com.weltero.health.act.datamanage.XZhiDataAdapterNew

object CompareAdapterProvider : () -> XZhiDataAdapterNew {
    override fun invoke(): XZhiDataAdapterNew {
        return XZhiDataAdapterNew()
    }
}
