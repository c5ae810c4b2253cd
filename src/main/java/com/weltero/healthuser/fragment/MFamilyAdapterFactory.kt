package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.FamilyAdapter

/**
 * Factory for creating FamilyAdapter instances.
 * This class implements () -> FamilyAdapter to provide a factory method for creating
 * new FamilyAdapter instances when needed by a lazy delegate.
 */
object MFamilyAdapterFactory : () -> FamilyAdapter {
    /**
     * Returns a new FamilyAdapter on every call. A lazy delegate calls it once, so the fragment
     * keeps a single instance.
     */
    override fun invoke(): FamilyAdapter {
        return FamilyAdapter()
    }
}
