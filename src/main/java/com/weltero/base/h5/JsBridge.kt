/*
 * Passes its context and listener straight to CloudJSBridge, adding no members.
 */
package com.weltero.base.h5

import android.content.Context

class JsBridge(context: Context, listener: IJsBridge) : CloudJSBridge(context, listener)
