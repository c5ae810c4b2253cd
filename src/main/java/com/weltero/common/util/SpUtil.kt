package com.weltero.common.util

import android.content.Context
import android.content.SharedPreferences
import com.weltero.common.app.MyApp

object SpUtil {
    /**
     * 应用的默认配置文件
     */
    fun getSP(): SharedPreferences =
        MyApp.instance!!.getSharedPreferences(MyApp.instance!!.packageName + "_preferences", Context.MODE_PRIVATE)
}
