package com.weltero.common.util

import android.content.Context

class GetJsonDataUtil {
    /**
     * 读取 assets 里的文本文件，读不到时为空串
     */
    fun getJson(context: Context, fileName: String): String = try {
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
