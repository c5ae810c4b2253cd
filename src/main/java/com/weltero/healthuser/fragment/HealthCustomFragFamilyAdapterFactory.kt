/*
 * Creates a new FamilyAdapter each time it is invoked.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.FamilyAdapter

object HealthCustomFragFamilyAdapterFactory : () -> FamilyAdapter {
    override fun invoke(): FamilyAdapter {
        return FamilyAdapter()
    }
}
