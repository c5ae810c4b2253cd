/*
 * Holds two lists of entries with total and unUse counts: one keyed by codeType, the other by
 * goodsId with a name.
 */
package com.weltero.network.model

data class InterestServiceListBean(
    val serviceProd: MutableList<ServiceProd>,
    val otherProd: MutableList<OtherServiceProd>
) {
    data class ServiceProd(
        val codeType: Int,
        val total: Int,
        val unUse: Int
    )

    data class OtherServiceProd(
        val goodsId: Int,
        val name: String,
        val total: Int,
        val unUse: Int
    )
}
