/*
 * Holds a name and value pair with copy and exchange flags, both false unless set.
 */
package com.weltero.network.model

data class ServerOrderDetailBean(
    var name: String, var value: String,
    var isShowCopy: Boolean = false,
    var isShowExchange: Boolean = false
)
