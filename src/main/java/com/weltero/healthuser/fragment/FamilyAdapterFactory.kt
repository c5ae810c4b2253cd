/*
 * Creates a new FamilyAdapter on each call rather than sharing one instance.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.FamilyAdapter

internal object FamilyAdapterFactory : () -> FamilyAdapter {
    override fun invoke() = FamilyAdapter()
}
