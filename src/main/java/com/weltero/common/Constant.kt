package com.weltero.common

/**
 * Names of the app's own SPUtils settings file and its keys.
 */
object Constant {
    const val APP = "app"
    const val LANGUAGE = "language"
}
