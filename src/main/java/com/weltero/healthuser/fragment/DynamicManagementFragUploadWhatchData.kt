/*
 * Calls the fragment's getJ2203XLvData with its modeStart, then logs each such pull.
 */
package com.weltero.healthuser.fragment

import com.weltero.network.utils.LogUtils

suspend fun uploadWhatchData(frag: DynamicManagementFrag) {
    frag.getJ2203XLvData(frag.modeStart)
    LogUtils.d("J2203手表", "记录J22拉取数据次数")
}
