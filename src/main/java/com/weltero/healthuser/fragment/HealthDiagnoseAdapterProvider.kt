/*
 * Singleton factory that builds a new HealthDiagnoseListAdapter on every call, so callers never
 * share an instance.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter

internal object HealthDiagnoseAdapterProvider : () -> HealthDiagnoseListAdapter {
    override fun invoke(): HealthDiagnoseListAdapter = HealthDiagnoseListAdapter()
}
