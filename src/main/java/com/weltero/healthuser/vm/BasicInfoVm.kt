/*
 * Validates a user's basic-profile form and sends it to the server, with one path that also
 * activates a device. submit and submitNew run the same field checks in the same order, and each
 * stops at the first empty or out-of-range field with a toast. submit also requires the device,
 * code and signature fields. Inside startHttp on the IO dispatcher the steps run in order: an
 * optional avatar upload yields a file id, uploadInfo posts the profile JSON with that id, and
 * submit then calls active with the signature file. Results reach observers through LiveData via
 * postValue, and a response with a nonzero code is shown as a toast.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.PrevBean
import com.weltero.network.model.RespBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class BasicInfoVm : BaseVm() {

    /**
     * Receives the data of a successful profile upload. submit posts it only after activation also
     * succeeds, while submitNew posts it right after the upload.
     */
    val setBasic: MutableLiveData<NotAccepted> by lazy {
        MutableLiveData<NotAccepted>()
    }
    val prevLive: MutableLiveData<RespBody<PrevBean>> by lazy {
        MutableLiveData<RespBody<PrevBean>>()
    }
    /**
     * Receives the data from activeDevice when the activation call returns code 0.
     */
    val activeLive: MutableLiveData<NotAccepted> by lazy {
        MutableLiveData<NotAccepted>()
    }

    /**
     * Checks the inputs in a fixed order, then uploads the profile and activates the device. The
     * first failing check shows a toast and returns before any network call is made. The weight
     * range is inclusive, so "3" and "300" pass while "2.9" fails. An age from birthDay below 14
     * is rejected, so a 13-year-old cannot submit.
     */
    fun submit(
        path: String,
        name: String,
        sex: String,
        icCard: String,
        height: String,
        weight: String,
        area: String,
        urgent: String,
        urgentPhone: String,
        urgentRelation: String,
        province: String,
        city: String,
        district: String,
        lat: String,
        lng: String,
        medicNames: String,
        medicIds: String,
        signPath: String,
        devNum: String,
        code: String,
        devMc: String,
        devName: String,
        diseaseList: String,
        birthDay: String,
        birthdayType: Int
    ) {


        // Empty text is caught first, so the numeric check below only sees text that was actually
        // typed.
        if (height.isEmpty()) {
            CommonToastUtils.showToast("请输入身高")
            return
        }
        // Bounds are inclusive: "50" and "260" pass, "49.5" is rejected. Non-numeric text is
        // rejected with the same toast.
        if (height.toFloatOrNull() == null || height.toFloat() < 50 || height.toFloat() > 260) {
            CommonToastUtils.showToast("请输入正确身高")
            return
        }
        if (weight.isEmpty()) {
            CommonToastUtils.showToast("请输入体重")
            return
        }
        if (weight.toFloatOrNull() == null || weight.toFloat() < 3 || weight.toFloat() > 300) {
            CommonToastUtils.showToast("请输入正确体重")
            return
        }

        if (TimeUtils.getAgeByBirth(birthDay) < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            return
        }

        if (area.isEmpty()) {
            CommonToastUtils.showToast("请输入家庭住址")
            return
        }

        if (medicIds.isEmpty()) {
            CommonToastUtils.showToast("请选择病史")
            return
        }


        if (urgent.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人姓名")
            return
        }

        if (urgentPhone.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人联系方式")
            return
        }

        if (urgentRelation.isEmpty()) {
            CommonToastUtils.showToast("请输入关系")
            return
        }



        // The device, code and signature fields are required only on this path; submitNew does not
        // check them.
        if (devMc.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_connect_device)
            return
        }
        if (devNum.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
            return
        }
        if (code.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
            return
        }
        if (signPath.isEmpty()) {
            CommonToastUtils.showToast("请完善签名")
            return
        }



        startHttp {
            withContext(Dispatchers.IO) {
                // Stays null when no photo path is given, and uploadInfo then leaves avatarUrl
                // out.
                var fileId: String? = null
                if (path.isNotEmpty()) {
                    //有照片的情况下
                    val imageRes = async {
                        uploadImage(path)
                    }
                    fileId = imageRes.await().fileId
                }
                val uploadRes = async {
                    uploadInfo(
                        name,
                        sex,
                        icCard,
                        height,
                        weight,
                        area,
                        urgent,
                        urgentPhone,
                        urgentRelation,
                        fileId,
                        province,
                        city,
                        district,
                        lat,
                        lng,
                        medicNames,
                        medicIds,
                        diseaseList,
                        birthDay,
                        birthdayType
                    )
                }
                val resp = uploadRes.await()
                // A nonzero code ends the block here, so activation is never attempted after the
                // profile was rejected.
                if (resp.code != 0) {
                    CommonToastUtils.showToast(resp.msg)
                    return@withContext
                }
                val activeRes = async {
                    active(
                        signPath,
                        devNum,
                        code,
                        devMc,
                        devName
                    )
                }
                val activeResp = activeRes.await()
                if (activeResp.code == 0) {
                    // The upload's data is posted, not the activation's. postValue is used because
                    // this code runs on an IO thread.
                    setBasic.postValue(resp.data)
                } else {
                    CommonToastUtils.showToast(activeResp.msg)
                }
            }
        }

    }

    /**
     * Runs the same profile checks and upload as submit, but without the device, code or signature
     * fields. It shows its own success toast before posting to setBasic.
     */
    fun submitNew(
        path: String,
        name: String,
        sex: String,
        icCard: String,
        height: String,
        weight: String,
        area: String,
        urgent: String,
        urgentPhone: String,
        urgentRelation: String,
        province: String,
        city: String,
        district: String,
        lat: String,
        lng: String,
        medicNames: String,
        medicIds: String,
        diseaseList: String,
        birthDay: String,
        birthdayType: Int
    ) {
        if (height.isEmpty()) {
            CommonToastUtils.showToast("请输入身高")
            return
        }
        if (height.toFloat() < 50 || height.toFloat() > 260) {
            CommonToastUtils.showToast("请输入正确身高")
            return
        }
        if (weight.isEmpty()) {
            CommonToastUtils.showToast("请输入体重")
            return
        }
        if (weight.toFloat() < 3 || weight.toFloat() > 300) {
            CommonToastUtils.showToast("请输入正确体重")
            return
        }

        if (TimeUtils.getAgeByBirth(birthDay) < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            return
        }

        if (area.isEmpty()) {
            CommonToastUtils.showToast("请输入家庭住址")
            return
        }

        if (medicIds.isEmpty()) {
            CommonToastUtils.showToast("请选择病史")
            return
        }


        if (urgent.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人姓名")
            return
        }

        if (urgentPhone.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人联系方式")
            return
        }

        if (urgentRelation.isEmpty()) {
            CommonToastUtils.showToast("请输入关系")
            return
        }



        startHttp {
            withContext(Dispatchers.IO) {
                var fileId: String? = null
                if (path.isNotEmpty()) {
                    //有照片的情况下
                    val imageRes = async {
                        uploadImage(path)
                    }
                    fileId = imageRes.await().fileId
                }
                val uploadRes = async {
                    uploadInfo(
                        name,
                        sex,
                        icCard,
                        height,
                        weight,
                        area,
                        urgent,
                        urgentPhone,
                        urgentRelation,
                        fileId,
                        province,
                        city,
                        district,
                        lat,
                        lng,
                        medicNames,
                        medicIds,
                        diseaseList,
                        birthDay,
                        birthdayType
                    )
                }
                val resp = uploadRes.await()
                if (resp.code == 0) {
                    CommonToastUtils.showSucceedToast("提交成功")
                    setBasic.postValue(resp.data)
                } else {
                    CommonToastUtils.showToast(resp.msg)
                }
            }
        }
    }


    /**
     * Activates a device on its own, separate from the profile upload. It sends the signature file
     * and the device fields as a multipart request and posts the result to activeLive.
     */
    fun activeDevice(
        path: String,
        devNum: String,
        code: String,
        devMc: String,
        devName: String
    ) {
        startHttp {
            withContext(Dispatchers.IO) {
                val file = File(path)
                val body = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
                // Spaces are stripped from the device number and the code, so "1234 5678" is sent
                // as "12345678". devMc and devName are sent unchanged.
                val resp = apiInterface().activite(
                    body,
                    retrofits.getRequestBody(devNum.replace(" ", "")),
                    retrofits.getRequestBody(code.replace(" ", "")),
                    retrofits.getRequestBody(devMc),
                    retrofits.getRequestBody(devName)
                )
                if (resp.code == 0) {
                    activeLive.postValue(resp.data)
                } else {
                    CommonToastUtils.showToast(resp.msg)
                }
            }
        }
    }

    /**
     * Builds the same multipart request as activeDevice but returns the raw response, so submit
     * can check its code before posting anything to LiveData.
     */
    private suspend fun active(
        path: String,
        devNum: String,
        code: String,
        devMc: String,
        devName: String
    ): RespBody<NotAccepted> {
        val file = File(path)
        val body =
            file.name.let { MultipartBody.Part.createFormData("file", it, retrofits.getMultiPartFileRb(file)) }
        return apiInterface().activite(
            body,
            retrofits.getRequestBody(devNum.replace(" ", "")),
            retrofits.getRequestBody(code.replace(" ", "")),
            retrofits.getRequestBody(devMc),
            retrofits.getRequestBody(devName)
        )
    }


    /**
     * 基本信息上传接口
     */
    private suspend fun uploadInfo(
        name: String,
        sex: String,
        icCard: String,
        height: String,
        weight: String,
        area: String,
        urgent: String,
        urgentPhone: String,
        urgentRelation: String,
        fileId: String?,
        province: String,
        city: String,
        district: String,
        lat: String,
        lng: String,
        medicNames: String,
        medicIds: String,
        diseaseList: String,
        birthDay: String,
        birthdayType: Int
    ): RespBody<NotAccepted> {
        // The keys here are the server's field names. idCard takes the icCard argument, and
        // medicalHistory and historyId take the name and id strings.
        val json = JSONObject()

        json.put("name", name)
        json.put("sex", sex)
        json.put("idCard", icCard)
        json.put("height", height)
        json.put("weight", weight)
        json.put("area", area)
        json.put("medicalHistory", medicNames)
        json.put("historyId", medicIds)
        json.put("latitude", lat)
        json.put("longitude", lng)
        json.put("province", province)
        json.put("city", city)
        json.put("district", district)

        json.put("birthday", birthDay)
        // birthdayType is stored as a JSON number, while the other fields are put in as strings.
        json.put("birthdayType", birthdayType)


        // An empty diseaseList is sent as an empty string. Otherwise the text must parse as a JSON
        // array, such as "[1,2]", or JSONArray throws and the request is never sent.
        if (diseaseList.isEmpty()) {
            json.put("diseaseList", "")
        } else {
            json.put("diseaseList", JSONArray(diseaseList))

        }

        json.put("urgent", urgent)
        json.put("urgentPhone", urgentPhone)
        json.put("urgentRelation", urgentRelation)

        // avatarUrl is left out rather than sent empty when there was no photo or the upload
        // returned no id.
        if (!fileId.isNullOrEmpty()) {
            json.put("avatarUrl", fileId)
        }
        // The whole object is serialized into a single request body for setUpdateUser.
        val body = retrofits.getRequestBody(json.toString())


        return apiInterface().setUpdateUser(body)
    }

    /**
     * 图片上传接口
     */
    private suspend fun uploadImage(path: String): ImageUploadBean {
        // Sends the file under the form field name "file" with its own file name. Only the data
        // part of the response is returned, and submit reads its fileId.
        val file = File(path)
        val body = file.name.let {
            MultipartBody.Part.createFormData("file", it,
                retrofits.getMultiPartFileRb(file))
        }
        return apiInterface().uploadImage(body).data
    }
}
