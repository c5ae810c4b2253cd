package com.weltero.health.fragment.tongue

/**
 * Argument key strings, private at top level, so visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
