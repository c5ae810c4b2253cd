/*
 * Handles the avatar permission flow for BaseInfoChangeAct. If storage access is already granted
 * it opens the single-image picker at once; otherwise it requests the camera plus the storage or
 * media permissions suited to the Android version and opens the picker only after they are
 * granted. The chosen path goes into the avatar view and its tag, which submitData sends as the
 * avatar.
 */
package com.weltero.mime.act

import android.Manifest
import android.os.Build
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils

class PhotoPermissionCallback(private val act: BaseInfoChangeAct) : PermissionHelper.PermissionCallback {
    override fun onGranted() {
        if (checkStorageConnectPermission(act)) {
            PictureUtils.open(act, PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, isCompress = true)) {
                // An empty selection gives a null path, which is written to the image and the tag.
                val path = it.firstOrNull()?.availablePath
                act.binding.mImage.setImage(act, path)
                act.binding.mImage.tag = path
            }
        } else {
            // The camera is always requested; the storage part depends on the SDK level.
            val permissions1 = mutableListOf(Manifest.permission.CAMERA)

            // Android 14 adds the selected-media permission, Android 13 uses the image and video
            // media permissions, Android 11 and 12 ask for all-files access, and older versions
            // use the legacy read and write storage pair.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions1.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions1.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissions1.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions1.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions1.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissions1.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                permissions1.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            PermissionX.init(act)
                .permissions(permissions1)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "当前应用缺少必要的权限", "确定", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "当前应用缺少必要的权限", "确定", "取消")
                }
                .request { allGranted, grantedList, _ ->
                    if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                        PictureUtils.open(act, PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, isCompress = true)) {
                            val path = it.firstOrNull()?.availablePath
                            act.binding.mImage.setImage(act, path)
                            act.binding.mImage.tag = path
                        }
                    } else {
                        CommonToastUtils.showToast("您拒绝了权限")
                    }
                }

        }
    }

    /**
     * Refusal of the outer request leaves the avatar unchanged.
     */
    override fun onDenied() {

    }
}
