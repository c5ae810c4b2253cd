/*
 * Plain value holder in which only isSelected is a var, so it can change after construction.
 */
package com.weltero.network.model

data class MyIntegralBean(
	val num: Int,
	val num2: Int,
	val count: Int,
	val typeName: String,
	val type: Int,
	val info: String,
	val status: Int,
	var isSelected: Boolean
)
