/*
 * An immutable sign value with name, data, unit and integer type.
 */
package com.weltero.health.model

data class SignDataBean(val signName: String, val signData: String, val signUnit: String, val type: Int)
