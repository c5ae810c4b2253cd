/*
 * Names four blood fat measures; title is a constructor parameter only, never stored.
 */
package com.weltero.network.model

/**
 * Description:This is BloodFatType
 */
enum class BloodFatType constructor(title: String) {
    Tc("tc"),
    Tg("tg"),
    Hdl("hdl"),
    Ldl("ldl")
}
