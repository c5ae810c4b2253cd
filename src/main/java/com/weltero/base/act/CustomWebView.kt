/*
 * Extends WebView so that all five constructors pass the caller's context through getFixedContext
 * before the platform constructor runs. On API 21 and 22 the view is therefore built on a context
 * with a blank Configuration, and on other levels it gets the caller's context unchanged.
 */
package com.weltero.base.act

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView : WebView {

    /**
     * Kept in the companion object because it is called in super-constructor arguments, before any
     * instance exists.
     */
    companion object {
        // On API 21-22 the WebView is created with a fresh configuration context
        fun getFixedContext(context: Context): Context {
            // The range is half-open: SDK 22 gets the new context, while SDK 23 returns the
            // original one.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                context.createConfigurationContext(Configuration()) else context
        }
    }

    constructor(context: Context) : super(getFixedContext(context)) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        getFixedContext(context),
        attrs,
        defStyleAttr
    ) {

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(getFixedContext(context), attrs, defStyleAttr, defStyleRes) {

    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        privateBrowsing: Boolean
    ) : super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing) {

    }

}
