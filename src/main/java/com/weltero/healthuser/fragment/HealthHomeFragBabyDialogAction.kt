/*
 * Builds a questionnaire web address for the shown user, or for the current user when none is
 * shown, then reuses the fragment's shared bundle to open a web view activity with it.
 */
package com.weltero.healthuser.fragment

import android.text.TextUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils

/**
 * 来自 [HealthHomeFrag] babyDialog 中的 lambda。
 */
class HealthHomeFragBabyDialogAction(private val frag: HealthHomeFrag) : () -> Unit {

    override fun invoke() {
        val url = "https://health-portal.example/api/mobile/shareApi/questionnaire/" +
            (if (TextUtils.isEmpty(frag.showIdInfo)) CommonUtils.getMyUserId() else frag.showIdInfo) +
            "/1/0/android"
        // Clearing first drops any extras that earlier navigation left in the shared bundle.
        frag.bundle.clear()
        frag.bundle.putString("web_site_url", url)
        frag.bundle.putString("title", "添加宝宝")
        frag.bundle.putInt("diagnosePage", frag.diagnosePage)
        frag.bundle.putBoolean("isShowTitle", true)
        frag.bundle.putBoolean("isHome", true)
        RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", frag.bundle)
    }
}
