/*
 * Holds a mutable height String that defaults to empty when omitted.
 */
package com.weltero.common.event

class TZhongDataManageEvent(var height: String = "")
