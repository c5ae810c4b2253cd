/*
 * Submits a record for the selected baby in two chained requests. First, the non-empty picture
 * paths from pictureAdapter go to uploadImagesFiles. Then the non-empty references in the upload
 * response go to addBabyDataRequest, together with the remark field's text. The imageLive observer
 * repeats the baby and path checks before the second call. On code 0, the addBabyDataLive observer
 * routes to the record list with babyFileType and userId and finishes. A non-zero code at either
 * step only shows a toast with the returned msg.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.vm.BabyFileVm

class BabyFileFaceDiagnoseAct : BabyFileDiagnoseSubmitAct<BabyFileVm>() {

    override fun goSubmit() {
        val imagesList = ArrayList<String>()
        pictureAdapter.data.forEach {
            if (!TextUtils.isEmpty(it)) {
                imagesList.add(it)
            }
        }
        // The baby check runs first, so with no baby and no pictures only the baby prompt appears.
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
                val babyRemark = binding.etBabyRamark.text.toString()
                if (babyData == null) {
                    CommonToastUtils.showToast("请选择宝宝")
                    // return@observe exits only this callback, and the observer stays registered
                    // for later upload results.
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
