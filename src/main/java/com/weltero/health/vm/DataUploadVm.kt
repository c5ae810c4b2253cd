/*
 * Turns user-entered health readings and picked photos into request bodies and posts them through
 * the API interface inherited from BaseVm, each call wrapped in startHttp. The photo methods wrap
 * each LocalMedia's compressed file as a multipart form part. The blood pressure and blood glucose
 * methods check their required strings, show a toast and return early on the first empty one, and
 * otherwise send a JSON body. Each request passes its result, together with nowData, to
 * getCodeStatus along with one of the four lazy LiveData fields, so observers of that field see
 * the response for that kind of upload.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

class DataUploadVm : BaseVm() {

    /**
     * Holds the response of upload; lazy creates it on first access and then returns the same
     * instance, so the observer and the request share it.
     */
    val uploadPhoto by lazy { MutableLiveData<RespBody<String>>() }
    val uploadDbp by lazy { MutableLiveData<RespBody<String>>() }
    val uploadClu by lazy {
        MutableLiveData<RespBody<String>>()
    }
    val uploadDrug by lazy {
        MutableLiveData<RespBody<String>>()
    }

    /**
     * Builds one multipart part per photo, using the category as the form field name and the
     * compressed file's name as the filename, then sends all six part lists in a single
     * uploadAssay call. Empty input lists are not rejected; they just give empty part lists.
     */
    fun upload(
        urinePhotos: MutableList<LocalMedia>,
        kidneyPhotos: MutableList<LocalMedia>,
        electrolytePhotos: MutableList<LocalMedia>,
        cardiacPhotos: MutableList<LocalMedia>,
        tumorPhotos: MutableList<LocalMedia>,
        otherPhotos: MutableList<LocalMedia>
    ) {
        var urineParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        var kidneyParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        var electrolyteParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        var cardiacParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        var tumorParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()
        var otherParts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()


        for (localMedia in urinePhotos) {
            // compressPath is read rather than the original path, so each LocalMedia is expected
            // to have been compressed before it reaches here.
            val file = File(localMedia.compressPath)
            urineParts.add(
                MultipartBody.Part.createFormData(
                    "urine",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }

        for (localMedia in kidneyPhotos) {
            val file = File(localMedia.compressPath)
            kidneyParts.add(
                MultipartBody.Part.createFormData(
                    "kidney",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }

        for (localMedia in electrolytePhotos) {
            val file = File(localMedia.compressPath)
            electrolyteParts.add(
                MultipartBody.Part.createFormData(
                    "electrolyte",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }

        for (localMedia in cardiacPhotos) {
            val file = File(localMedia.compressPath)
            cardiacParts.add(
                MultipartBody.Part.createFormData(
                    "cardiac",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            )
        }

        for (localMedia in tumorPhotos) {
            val file = File(localMedia.compressPath)
            tumorParts.add(
                MultipartBody.Part.createFormData(
                    "tumor",
                    file.name, retrofits.getMultiPartFileRb(file)
                )
            )
        }

        for (localMedia in otherPhotos) {
            val file = File(localMedia.compressPath)
            tumorParts.add(
                MultipartBody.Part.createFormData(
                    "other",
                    file.name, retrofits.getMultiPartFileRb(file)
                )
            )
        }


        // All part lists are fully built before startHttp runs, so the request only reads them.
        startHttp {
            apiInterface().uploadAssay(urineParts, kidneyParts, electrolyteParts, cardiacParts, tumorParts, otherParts)
                .getCodeStatus(uploadPhoto, nowData)
        }
    }

    /**
     * Checks dbp, then sbp, then measuringTime, so only the first missing field's toast is shown;
     * medic is not checked and is sent under the JSON key type. Example: dbp "80" with sbp ""
     * shows the second toast and sends nothing.
     */
    fun uploadDbp(dbp: String, sbp: String, measuringTime: String, medic: String) {
        if (dbp.isEmpty()) {
            CommonToastUtils.showToast("请输入舒张压")
            return
        }
        if (sbp.isEmpty()) {
            CommonToastUtils.showToast("请输入收缩压")
            return
        }
        if (measuringTime.isEmpty()) {
            CommonToastUtils.showToast("请选择时间")
            return
        }

        // Values are put as strings, so the body carries "80" rather than the number 80.
        val json = JSONObject()
        json.put("dbp", dbp)
        json.put("sbp", sbp)
        json.put("measuringTime", measuringTime)
        json.put("type", medic)

        startHttp {
            apiInterface().uploadDbpInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(uploadDbp, nowData)
        }
    }

    /**
     * Only measuringNum and measuringTime are required; type and remark are sent as given, even
     * when empty.
     */
    fun uploadCluInfo(
        measuringNum: String,
        measuringTime: String,
        type: String,
        remark: String
    ) {

        // Created before the checks, so an early return simply discards it.
        val json = JSONObject()
        if (measuringNum.isEmpty()) {
            CommonToastUtils.showToast("请输入血糖测量值")
            return
        }
        if (measuringTime.isEmpty()) {
            CommonToastUtils.showToast("请选择时间")
            return
        }
        json.put("measuringNum", measuringNum)
        json.put("measuringTime", measuringTime)
        json.put("type", type)
        json.put("remark", remark)


        startHttp {
            apiInterface().uploadCluInfo(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(uploadClu, nowData)
        }
    }

    /**
     * An empty selection is rejected with a toast; otherwise every photo goes under the same form
     * field name file, so the server receives a repeated field rather than indexed names.
     */
    fun uploadDrugInfo(list: MutableList<LocalMedia>) {
        if (list.isEmpty()) {
            CommonToastUtils.showToast("请拍摄照片")
            return
        }
        val listPart = ArrayList<MultipartBody.Part>()
        for (item in list) {
            val file = File(item.compressPath)
            val body = MultipartBody.Part.createFormData(
                "file",
                file.name,
                retrofits.getMultiPartFileRb(file)
            )
            listPart.add(body)
        }
        // The response is delivered through uploadDrug, kept apart from the assay results in
        // uploadPhoto.
        startHttp {
            apiInterface().uploadDrugInfo(listPart).getCodeStatus(uploadDrug, nowData)
        }
    }
}
