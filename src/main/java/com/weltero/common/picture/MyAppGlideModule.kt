/*
 * Declares an AppGlideModule with default settings so Glide's annotation processing runs for the
 * app.
 */
package com.weltero.common.picture

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
