package com.weltero.common

import android.content.Context
import java.io.File

object FileUtils {
    /**
     * 缓存目录：外部缓存可用时用外部缓存，否则用内部缓存
     */
    fun getCacheFile(context: Context): String =
        (context.externalCacheDir ?: context.cacheDir).absolutePath

    fun deleteAllFile(path: String) {
        File(path).deleteRecursively()
    }
}
