/*
 * Singleton factory that builds a new HealthManageListAdapter on every call, so callers never
 * share an instance.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.HealthManageListAdapter

internal object HealthManageAdapterProvider : () -> HealthManageListAdapter {
    override fun invoke(): HealthManageListAdapter = HealthManageListAdapter()
}
