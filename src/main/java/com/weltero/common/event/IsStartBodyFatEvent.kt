/*
 * Single-value data class holding a page type that defaults to 0.
 */
package com.weltero.common.event

data class IsStartBodyFatEvent(val pageType: Int = 0)
