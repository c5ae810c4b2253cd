/*
 * Starts the storage-or-camera permission request for the volunteer application activity, handing
 * PictureUploadPermissionCallback the result so that a grant takes a photo.
 */
package com.weltero.health.act.healthinterest

import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission

internal class PicturePermissionRequest constructor(
    private val act: NewVolunteerApplyJoinAct
) : Function0<Unit> {
    override fun invoke() {
        requestSomePermission(act, getStorageOrCameraPermissionList(), PictureUploadPermissionCallback(act))
    }
}
