/*
 * Shorthands that set a view's visibility to GONE or VISIBLE.
 */
package com.weltero.base.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
