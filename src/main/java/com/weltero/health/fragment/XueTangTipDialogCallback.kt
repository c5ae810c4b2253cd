/*
 * Calls the fragment's view model addUserJf with 24 each time it is invoked.
 */
package com.weltero.health.fragment

/**
 * 提示框确认后增加用户积分
 */
class XueTangTipDialogCallback(private val xueTangFrag: XueTangFrag) : () -> Unit {
    override fun invoke() {
        xueTangFrag.mViewModel.addUserJf(24)
    }
}
