/*
 * Opens the activity's photo capture only when permission is granted; a denial does nothing.
 */
package com.weltero.health.act.healthinterest

internal class PictureUploadPermissionCallback constructor(
    private val act: NewVolunteerApplyJoinAct
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            act.takePhoto()
        }
    }
}
