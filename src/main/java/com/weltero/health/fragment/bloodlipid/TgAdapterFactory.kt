/*
 * Creates a new CompareAdapterNew each time it is invoked as a function.
 */
package com.weltero.health.fragment.bloodlipid

import com.weltero.health.adapter.CompareAdapterNew

object TgAdapterFactory : () -> CompareAdapterNew {
    override fun invoke(): CompareAdapterNew = CompareAdapterNew()
}
