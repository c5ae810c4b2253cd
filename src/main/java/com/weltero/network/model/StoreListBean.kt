/*
 * Carries three strings for one entry: id, name and parentOrgName.
 */
package com.weltero.network.model

data class StoreListBean(
    val id: String,
    val name: String,
    val parentOrgName: String
)
