/*
 * Creates a new HealthDiagnoseListAdapter on each call, so callers never share one instance.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter

internal object HealthDiagnoseAdapterFactory : () -> HealthDiagnoseListAdapter {
    override fun invoke(): HealthDiagnoseListAdapter = HealthDiagnoseListAdapter()
}
