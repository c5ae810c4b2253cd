package com.weltero.healthuser.fragment

import org.json.JSONArray

/**
 * 手表健康数据的缓存，全部数据上传成功后清空
 */
object VectorUtils {
    @JvmStatic
    var mHealthArray = JSONArray()
}
