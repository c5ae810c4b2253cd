/*
 * Applies picked images to the volunteer application activity. For each returned item it fills the
 * image slot chosen by the activity's current type, shows that slot's close button and sends the
 * file path to the view model for upload. Each close button undoes its own slot. It clears the
 * view tag and the matching activity field, restores the placeholder and recomputes the commit
 * state. The commit state is also recomputed once after all items are handled.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.utils.LogUtils

internal class PictureUploadResultCallback constructor(
    private val act: NewVolunteerApplyJoinAct
) : Function1<List<LocalMedia>, Unit> {
    override fun invoke(result: List<LocalMedia>) {
        // An empty list skips everything, including the final commit-state update.
        if (result.isNotEmpty() && result.size > 0) {
            result.forEach {
                val path = it.availablePath
                // type picks the slot: 1 front of the ID card, 2 back, 3 user photo, 4 volunteer
                // photo. Any other value changes no view, but the path is still uploaded below.
                // With several items of one type, each later item overwrites the earlier preview
                // and tag, yet every item is uploaded.
                when (act.type) {
                    1 -> {
                        // The tag keeps the local path on the view; the close handler resets it to
                        // null.
                        act.binding.ivIdCardFront.tag = path
                        act.binding.ivCloseIdCardFront.visibility = View.VISIBLE
                        act.binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                        act.binding.ivIdCardFront.setImage(act,path)
                        // Set again on each pick, so only the latest listener is attached; it
                        // resets the same slot that was just filled.
                        act.binding.ivCloseIdCardFront.setOnClickListener {
                            act.idCardPortrait = ""
                            act.binding.ivIdCardFront.tag = null
                            act.binding.ivCloseIdCardFront.visibility = View.GONE
                            // Resource id 0 removes the rounded background added when the image
                            // was shown.
                            act.binding.ivIdCardFront.setBackgroundResource(0)
                            act.binding.ivIdCardFront.setImageResource(R.mipmap.bg_idcard_two)
                            act.setCommitStatus()
                        }
                    }
                    2 -> {
                        act.binding.ivIdCardBack.tag = path
                        act.binding.ivCloseIdCardBack.visibility = View.VISIBLE
                        act.binding.ivIdCardBack.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                        act.binding.ivIdCardBack.setImage(act,path)
                        act.binding.ivCloseIdCardBack.setOnClickListener {
                            act.binding.ivIdCardBack.tag = null
                            act.idCardNationalEmblem = ""
                            act.binding.ivCloseIdCardBack.visibility = View.GONE
                            act.binding.ivIdCardBack.setBackgroundResource(0)
                            act.binding.ivIdCardBack.setImageResource(R.mipmap.bg_idcard_one)
                            act.setCommitStatus()
                        }
                    }
                    3 -> {
                        act.binding.ivUserPhoto.tag = path
                        act.binding.ivCloseUserPhoto.visibility = View.VISIBLE
                        act.binding.ivUserPhoto.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                        act.binding.ivUserPhoto.setImage(act,path)
                        act.binding.ivCloseUserPhoto.setOnClickListener {
                            act.binding.ivUserPhoto.tag = null
                            act.userPhoto = ""
                            act.binding.ivCloseUserPhoto.visibility = View.GONE
                            act.binding.ivUserPhoto.setBackgroundResource(0)
                            act.binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                            act.setCommitStatus()
                        }
                    }
                    4 -> {
                        act.binding.ivVolunteer.tag = path
                        act.binding.ivCloseVolunteer.visibility = View.VISIBLE
                        act.binding.ivVolunteer.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                        act.binding.ivVolunteer.setImage(act,path)
                        act.binding.ivCloseVolunteer.setOnClickListener {
                            act.binding.ivVolunteer.tag = null
                            act.volunteerPhoto = ""
                            act.binding.ivCloseVolunteer.visibility = View.GONE
                            act.binding.ivVolunteer.setBackgroundResource(0)
                            act.binding.ivVolunteer.setImageResource(R.mipmap.bg_volunteer_four)
                            act.setCommitStatus()
                        }
                    }
                }
                // Runs for every item whatever the type, so a closed slot's file has already been
                // sent.
                act.mViewModel.uploadImagesFile(path)
                LogUtils.i(act.TAG,"path:$path")
            }
            // Runs after every slot is updated, so the commit state sees all new previews at once.
            act.setCommitStatus()
        }
    }
}
