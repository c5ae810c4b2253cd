/*
 * Pairs a name with a read-only, non-null list of Hotspot entries.
 */
package com.weltero.network.model

data class BannerHot(
    val hotspotList:List<Hotspot>,
    val name: String
)
