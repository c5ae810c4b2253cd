/*
 * Supplies a fixed title and selected/unselected icon values to the tab layout through the
 * CustomTabEntity interface.
 */
package com.weltero.common.weight.tablayout

import com.weltero.common.weight.tablayout.listener.CustomTabEntity

/**
 * The properties are mutable, so each getter returns whatever value was assigned last.
 */
class TabEntity(
    var tabTitle1: String,
    var selectedIcon1: Int,
    var unSelectedIcon1: Int
) :
    CustomTabEntity {
    override fun getTabTitle(): String {
        return tabTitle1
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon1
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon1
    }

}
