/*
 * Forwards the possibly null map of all watch data to the upload manager's getAllData.
 */
package com.weltero.base.utils

internal object AllDataCallback : (Map<String, Any>?) -> Unit {

    override fun invoke(data: Map<String, Any>?) {
        WatchDataUploadManager.getInstance().getAllData(data)
    }
}
