/*
 * Pairs a name with a values string that defaults to "--".
 */
package com.weltero.health.model

class ChildInfo(var name: String = "", var values: String = "--")
