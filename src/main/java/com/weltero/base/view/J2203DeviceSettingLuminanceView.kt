package com.weltero.base.view

import android.content.Context
import android.util.AttributeSet

/**
 * J2203 手表屏幕亮度：5 档，点第 n 档设为 n
 */
class J2203DeviceSettingLuminanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StarRatingView(context, attrs)
