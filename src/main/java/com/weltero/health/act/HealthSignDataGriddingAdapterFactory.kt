/*
 * Singleton factory that returns a fresh HealthSignDataAdapter per call, like
 * HealthSignDataAdapterFactory.
 */
package com.weltero.health.act

import com.weltero.health.adapter.HealthSignDataAdapter

internal object HealthSignDataGriddingAdapterFactory : () -> HealthSignDataAdapter {
    override fun invoke(): HealthSignDataAdapter = HealthSignDataAdapter()
}
