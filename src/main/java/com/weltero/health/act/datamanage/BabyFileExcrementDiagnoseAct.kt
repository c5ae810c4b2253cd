/*
 * Uploads the pictures picked on the base submit screen, then saves the returned image references,
 * with the remark text, as a record for the selected baby. goSubmit checks that a baby is chosen
 * and that at least one non-empty path exists before it calls uploadImagesFiles. The imageLive
 * observer receives the upload result and calls addBabyDataRequest. The addBabyDataLive observer
 * receives the final result and, on code 0, opens the record list and finishes. The two requests
 * run in strict sequence, because each one is started by the observer of the step before it.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.vm.BabyFileVm

class BabyFileExcrementDiagnoseAct : BabyFileDiagnoseSubmitAct<BabyFileVm>() {

    override fun goSubmit() {
        val imagesList = ArrayList<String>()
        // Blank entries are dropped, so data ["", "a.jpg"] yields one path, and an adapter holding
        // only blanks fails the image check below.
        pictureAdapter.data.forEach {
            if (!TextUtils.isEmpty(it)) {
                imagesList.add(it)
            }
        }
        if (babyData == null) {
            CommonToastUtils.showToast("请选择宝宝")
            return
        }
        if (imagesList.size <= 0) {
            CommonToastUtils.showToast("请选择图片")
            return
        }
        mViewModel.uploadImagesFiles(imagesList)
    }

    override fun liveObserver() {
        super.liveObserver()
        mViewModel.addBabyDataLive.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("提交成功")
                // Clearing the shared bundle keeps extras from earlier routes away from the record
                // list, which receives only babyFileType and userId.
                bundle.clear()
                bundle.putInt("babyFileType", babyFileType)
                bundle.putString("userId", userId)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/BabyFileDiagnoseRecordListAct",
                    bundle
                )
                finish()
            } else {
                CommonToastUtils.showToast("提交便诊失败：${it.msg}")
            }
        }
        mViewModel.imageLive.observe(this) {
            if (it.code == 0) {
                val imagesList = ArrayList<String>()
                it.data.forEach {
                    if (!TextUtils.isEmpty(it)) {
                        imagesList.add(it)
                    }
                }
                // The remark is read when the upload result arrives, not when submit is tapped, so
                // edits made during the upload are sent.
                val babyRemark = binding.etBabyRamark.text.toString()
                if (babyData == null) {
                    CommonToastUtils.showToast("请选择宝宝")
                    return@observe
                }
                if (imagesList.size <= 0) {
                    CommonToastUtils.showToast("请选择图片")
                    return@observe
                }
                mViewModel.addBabyDataRequest(
                    babyData!!.id,
                    babyFileType,
                    imagesList,
                    babyRemark
                )
            } else {
                CommonToastUtils.showToast("图片上传失败：${it.msg}")
            }
        }
    }
}
