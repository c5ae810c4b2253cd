/*
 * Mutable name/value pair; isCanDetail defaults to false when omitted.
 */
package com.weltero.network.model

data class OrderDetailBean(var name: String, var value:  String,var isCanDetail:Boolean=false)
