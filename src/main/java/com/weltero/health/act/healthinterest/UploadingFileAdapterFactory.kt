/*
 * Supplies a new UploadingFileAdapter on each call, for code that takes a zero-argument adapter
 * factory.
 */
package com.weltero.health.act.healthinterest

import com.weltero.health.adapter.UploadingFileAdapter

internal object UploadingFileAdapterFactory : Function0<UploadingFileAdapter> {
    override fun invoke(): UploadingFileAdapter {
        return UploadingFileAdapter()
    }
}
