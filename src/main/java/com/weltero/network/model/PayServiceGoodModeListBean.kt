/*
 * Holds one payment option entry; isCheck alone is var, so it can change after construction.
 */
package com.weltero.network.model

data class PayServiceGoodModeListBean(
    val icon: String,
    val payName: String,
    val payType: String,
    var isCheck: Boolean
)
