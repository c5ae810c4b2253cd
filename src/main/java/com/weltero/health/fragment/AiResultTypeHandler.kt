/*
 * Dismisses the loading view, maps the AI result code to a label (empty for unknown codes) and
 * hands it to the fragment's splicing and upload.
 */
package com.weltero.health.fragment

import com.weltero.network.utils.LogUtils

internal class AiResultTypeHandler(private val frag: XdFrag, private val type: Int, private val isAif: Boolean) {
    fun run() {
        frag.loadingView.dismiss()
        val typeName = when (type) {
            1 -> "正常"
            5 -> "室性早博"
            9 -> "房性早博"
            15 -> "噪声"
            else -> ""
        }
        LogUtils.d("XD日志:getAiResult TypeName:$typeName")
        frag.splicingBitmap(typeName, isAif)
    }
}
