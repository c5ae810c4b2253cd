/*
 * Opens the questionnaire web page in the web view activity for the user being shown, or for the
 * signed-in user when showIdInfo is null or empty. It refills the fragment's shared bundle and
 * routes with it.
 */
package com.weltero.healthuser.fragment

import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils

internal class BabyDialogWebAction(
    private val frag: HealthHomeNewFrag
) : () -> Unit {
    override fun invoke() {
        val targetId = if (frag.showIdInfo.isNullOrEmpty()) {
            CommonUtils.getMyUserId()
        } else {
            frag.showIdInfo
        }
        // Clearing first drops any extras that earlier navigations left in the shared bundle.
        frag.bundle.clear()
        val webSiteUrl =
            "https://h5.example/h5/shareApi/questionnaire/$targetId/1/0/android"
        frag.bundle.putString("web_site_url", webSiteUrl)
        frag.bundle.putString("title", "添加宝宝")
        frag.bundle.putInt("diagnosePage", frag.diagnosePage)
        frag.bundle.putBoolean("isShowTitle", true)
        frag.bundle.putBoolean("isHome", true)
        RouteManager.goAct(
            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
            frag.bundle
        )
    }
}
