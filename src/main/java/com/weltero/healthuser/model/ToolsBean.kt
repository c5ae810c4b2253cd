/*
 * Immutable value holding a tool's type, name and image Int.
 */
package com.weltero.healthuser.model

data class ToolsBean(val type: Int, val toolsName: String, val toolsImg: Int)
