/*
 * Factory lambda that builds a new FamilyAdapter each time it is invoked.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.FamilyAdapter

internal object HealthFragMFamilyAdapterLambda : (() -> FamilyAdapter) {
    override fun invoke() = FamilyAdapter()
}
