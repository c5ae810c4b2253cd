package com.weltero.mime.act

import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper

/**
 * 权限说明弹窗确认后申请相机权限，再选择头像
 */
internal class FactoryPermissionAction(private val act: BaseInfoChangeAct) : () -> Unit {
    override fun invoke() {
        PermissionHelper.requestPermission(2, PhotoPermissionCallback(act))
    }
}
