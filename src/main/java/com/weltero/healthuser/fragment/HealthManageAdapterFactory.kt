/*
 * Creates a new HealthManageListAdapter on each call, so callers never share one instance.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.HealthManageListAdapter

internal object HealthManageAdapterFactory : () -> HealthManageListAdapter {
    override fun invoke(): HealthManageListAdapter = HealthManageListAdapter()
}
