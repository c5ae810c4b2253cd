/*
 * Wraps one integer type code in an immutable data class compared by value.
 */
package com.weltero.network.model

data class QrDataType(val type: Int)
