/*
 * Validates the profile and registration input from the UI, builds JSON request bodies and sends
 * them through apiInterface(), then publishes the results in lazily created MutableLiveData
 * fields. Each public method runs its checks first, and the first failing check shows a toast and
 * stops without any request. After that it does its network work inside startHttp. When an image
 * path is given, the upload is awaited before the JSON body is built, because the returned file id
 * goes into avatarUrl. Responses reach the LiveData fields through getCodeStatus with nowData, or
 * through postValue, and register also stores user values in MMkvHelper.
 */
package com.weltero.mime.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.network.model.AddressListBean
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.LoginBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.model.StoreListBean
import com.weltero.network.utils.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class BaseInfoVm : BaseVm() {

    /**
     * Set only by submit, and only when the server returns code 0. It is filled with postValue
     * because that code runs on Dispatchers.IO.
     */
    val setBasic: MutableLiveData<NotAccepted> by lazy { MutableLiveData() }

    /**
     * Requests the settings and hands the response to getCodeStatus together with allData and
     * nowData, which decide what is published.
     */
    fun getAllInfo() {
        startHttp {
            apiInterface().getMySetting().getCodeStatus(allData, nowData)
        }
    }

    val allData: MutableLiveData<RespBody<SettingBean>> by lazy { MutableLiveData() }

    val lastIntegralTransLiveData: MutableLiveData<RespBody<LastIntegralBean>> by lazy { MutableLiveData() }
    val addressListLiveData: MutableLiveData<RespBody<List<AddressListBean>>> by lazy { MutableLiveData() }
    /**
     * Filled by register through getCodeStatus, whatever code the server returned.
     */
    val registerVm: MutableLiveData<RespBody<LoginBean>> by lazy { MutableLiveData() }
    /**
     * Loads the area list and hands it to getCodeStatus with addressListLiveData and nowData.
     */
    fun areaList() {
        startHttp {
            apiInterface().areaList()
                .getCodeStatus(addressListLiveData, nowData)
        }
    }

    /**
     * The checks run in this fixed order, and only the first failing one shows its toast. With
     * both name and height empty, only the name toast appears.
     */
    fun submit(
        path: String,
        name: String,
        sex: String,
        height: String,
        weight: String,
        area: String,
        urgent: String,
        mPhone: String,
        urgentPhone: String,
        urgentRelation: String,
        province: String,
        city: String,
        district: String,
        provinceCode: String,
        cityCode: String,
        districtCode: String,
        lat: String,
        lng: String,
        medicNames: String,
        medicIds: String,
        tumour: String,
        other: String,
        diseaseList: String,
        birthDay: String,
        birthdayType: Int
    ) {
        if (name.isEmpty()) {
            CommonToastUtils.showToast("请输入姓名")
            return
        }
        if (height.isEmpty()) {
            CommonToastUtils.showToast("请输入身高")
            return
        }

        // Text that isn't a number is rejected with the same toast. Accepted heights are 50 to
        // 260 inclusive, so "50" passes and "49.9" is rejected.
        val heightValue = height.toFloatOrNull()
        if (heightValue == null || heightValue < 50 || heightValue > 260) {
            CommonToastUtils.showToast("请输入正确身高")
            return
        }

        if (weight.isEmpty()) {
            CommonToastUtils.showToast("请输入体重")
            return
        }

        // Accepted weights are 3 to 300 inclusive. Non-numeric text is rejected as well.
        val weightValue = weight.toFloatOrNull()
        if (weightValue == null || weightValue < 3 || weightValue > 300) {
            CommonToastUtils.showToast("请输入正确体重")
            return
        }

        if (birthDay.isEmpty()) {
            CommonToastUtils.showToast("请选择出生日期")
            return
        }
        // TimeUtils.getAgeByBirth turns birthDay into an age, and anything below 14 is rejected,
        // so an age of 13 stops here and 14 passes.
        val year = TimeUtils.getAgeByBirth(birthDay)
        if (year < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            return
        }
        // Only city is required here, so province and district may still arrive empty.
        if (city.isEmpty()) {
            CommonToastUtils.showToast("请选择所属地区")
            return
        }

        if (area.isEmpty()) {
            CommonToastUtils.showToast("请输入详细住址")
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

        // This is an exact text comparison, so the same number written with spaces or a prefix
        // counts as different.
        if (urgentPhone == mPhone) {
            CommonToastUtils.showToast("紧急联系人电话不能与本人电话一致")
            return
        }

        if (urgentRelation.isEmpty()) {
            CommonToastUtils.showToast("请输入关系")
            return
        }
        // The image upload and the profile request run one after another on Dispatchers.IO. Each
        // async is awaited at once, so nothing overlaps.
        startHttp {
            withContext(Dispatchers.IO) {
                var fileId = ""
                // With an empty path, fileId stays empty and uploadInfo leaves avatarUrl out of
                // the body.
                if (path.isNotEmpty()) {
                    fileId = async {
                        uploadImage(path)
                    }.await().fileId
                }
                val nsssss = async {

                    uploadInfo(

                        name,
                        sex, height, weight, area, urgent, urgentPhone, urgentRelation,
                        fileId, province, city, district, provinceCode, cityCode, districtCode,
                        lat, lng, medicNames, medicIds, tumour, other, diseaseList, birthDay,
                        birthdayType
                    )
                }.await()
                // Code 0 publishes the response data to setBasic. Any other code shows the
                // server's msg as a toast and publishes nothing.
                if (nsssss.code == 0) {
                    setBasic.postValue(nsssss.data)
                } else if (nsssss.code != 0) {
                    CommonToastUtils.showToast(nsssss.msg)
                }
            }
        }


    }

    /**
     * Builds the profile update body. The province, city and district codes, and avatarUrl, are
     * sent only when non-empty, so those keys are left out rather than sent blank.
     */
    private suspend fun uploadInfo(
        name: String,
        sex: String,
        height: String,
        weight: String,
        area: String,
        urgent: String,
        urgentPhone: String,
        urgentRelation: String,
        fileId: String = "",
        province: String,
        city: String,
        district: String,
        provinceCode: String,
        cityCode: String,
        districtCode: String,
        lat: String,
        lng: String,
        medicNames: String,
        medicIds: String,
        tumour: String,
        other: String,
        diseaseList: String,
        birthDay: String,
        birthdayType: Int
    ): RespBody<NotAccepted> {
        val part = JSONObject()
        part.put("name", name)
        part.put("sex", sex)
        part.put("height", height)
        part.put("weight", weight)
        part.put("area", area)
        part.put("historyId", medicIds)
        part.put("latitude", lat)
        part.put("longitude", lng)
        part.put("province", province)
        if (!TextUtils.isEmpty(provinceCode)) {
            part.put("provinceCode", provinceCode)
        }
        part.put("city", city)
        if (!TextUtils.isEmpty(cityCode)) {
            part.put("cityCode", cityCode)
        }
        part.put("district", district)
        if (!TextUtils.isEmpty(districtCode)) {
            part.put("districtCode", districtCode)
        }
        part.put("tumour", tumour)
        part.put("other", other)
        // An empty diseaseList is sent as an empty string, not as an empty array. Any other value
        // must be valid JSON array text such as "[1,2]", because JSONArray throws JSONException
        // otherwise.
        if (TextUtils.isEmpty(diseaseList)) {
            part.put("diseaseList", "")
        } else {
            part.put("diseaseList", JSONArray(diseaseList))
        }
        part.put("urgent", urgent)
        part.put("urgentPhone", urgentPhone)
        part.put("urgentRelation", urgentRelation)
        part.put("birthday", birthDay)
        part.put("birthdayType", birthdayType)

        if (fileId.isNotEmpty()) {
            part.put("avatarUrl", fileId)
        }
        // The JSON is serialised to text and wrapped by retrofits.getRequestBody before it is
        // posted to setUpdateUser.
        val bodyuploadLogInfo = retrofits.getRequestBody(part.toString())
        return apiInterface().setUpdateUser(bodyuploadLogInfo)
    }

    /**
     * Receives the response of uploadInfoSimple through getCodeStatus.
     */
    val submitSuccess: MutableLiveData<RespBody<NotAccepted>> by lazy { MutableLiveData() }

    /**
     * Sends a smaller set of fields to the same setUpdateUser endpoint as submit, with no
     * validation and no image upload.
     */
    fun uploadInfoSimple(
        sex: String,
        height: String,
        weight: String,
        medicIds: String,
        tumour: String,
        other: String,
        diseaseList: String,
        birthDay: String
    ) {
        startHttp {
            val part = JSONObject()
            part.put("sex", sex)
            part.put("height", height)
            part.put("weight", weight)
            part.put("historyId", medicIds)
            part.put("tumour", tumour)
            part.put("other", other)
            if (TextUtils.isEmpty(diseaseList)) {
                part.put("diseaseList", "")
            } else {
                part.put("diseaseList", JSONArray(diseaseList))
            }
            part.put("birthday", birthDay)
            val bodyuploadLogInfo = retrofits.getRequestBody(part.toString())
            apiInterface().setUpdateUser(bodyuploadLogInfo).getCodeStatus(submitSuccess, nowData)

        }


    }

    /**
     * The checks run in order: phone, invite phone, name, birthday, then age. The first failure
     * shows a toast and returns before anything is uploaded.
     */
    fun register(
        path: String,
        name: String,
        sex: String,
        phone: String,
        birthday: String? = null,
        birthdayType: Int,
        organCode: String? = null,
        invitePhone: String? = "",
        inviteType: String = "",
        organizationsId: String? = ""
    ) {
        if (phone.isEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_phone)
            return
        }

        // An empty or null invitePhone skips this check. A non-empty one must be exactly 11
        // characters long, so a 10-character value is rejected; the characters themselves are not
        // checked.
        if (!TextUtils.isEmpty(invitePhone) && invitePhone?.length != 11) {
            CommonToastUtils.showToast("请输入正确的邀请人手机号")
            return
        }
        if (TextUtils.isEmpty(name)) {
            CommonToastUtils.showToast("请输入姓名")
            return
        }
        // isNullOrEmpty lets the compiler treat birthday as non-null below, so getAgeByBirth
        // receives a String.
        if (birthday.isNullOrEmpty()) {
            CommonToastUtils.showToast("请选择出生日期")
            return
        }
        val year = TimeUtils.getAgeByBirth(birthday)
        if (year < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            return
        }
        startHttp {
            withContext(Dispatchers.IO) {
                var fileId = ""
                // The single path is sent through uploadImagesFiles as a one-item list and the
                // first returned id is used. An empty result leaves fileId empty, so no avatarUrl
                // is sent.
                if (path.isNotEmpty()) {
                    val paths = ArrayList<String>()
                    paths.add(path)
                    val images = async {
                        uploadImagesFiles(paths)
                    }.await()
                    if (images.size > 0) {
                        fileId = images[0]
                    }
                }
                async {
                    val part = JSONObject()
                    if (fileId.isNotEmpty()) {
                        part.put("avatarUrl", fileId)
                    }
                    part.put("name", name)
                    part.put("phone", phone)
                    part.put("sex", sex)
                    part.put("birthday", birthday)
                    part.put("birthdayType", birthdayType)

                    // inviteType is sent only when non-empty. invitePhone goes with it only when
                    // inviteType is not "3" and invitePhone is non-empty.
                    if (!TextUtils.isEmpty(inviteType)) {
                        part.put("inviteType", inviteType)
                        if (!TextUtils.equals(inviteType, "3") && !TextUtils.isEmpty(invitePhone)) {
                            part.put("invitePhone", invitePhone)
                        }
                    }

                    // organizationsId is added only when it is neither null nor empty.
                    if (!TextUtils.isEmpty(organizationsId)) {
                        part.put("organizationsId", organizationsId)
                    }
                    val bodyuploadLogInfo = retrofits.getRequestBody(part.toString())
                    // register returns a Response wrapper, so the body is read from it here and
                    // read again for getCodeStatus below.
                    val register = apiInterface().register(bodyuploadLogInfo)
                    val body = register.body()!!
                    // On code 0, the user id, phone and activation time are stored in MMkvHelper
                    // before the response is published. An empty deviceType removes device_Type
                    // instead of storing an empty value, so no earlier stored value is left
                    // behind.
                    if (body.code == 0) {
                        MMkvHelper.put("user_id", body.data.userInfo.id)
                        MMkvHelper.put("user_phone", body.data.userInfo.phone)
                        val deviceType = body.data.userInfo.deviceType
                        val actTime = body.data.userInfo.actTime

                        LogUtils.i("terry", "$deviceType" + "__" + actTime)

                        MMkvHelper.put("ACT_TIME", body.data.userInfo.actTime)
                        if (TextUtils.isEmpty(deviceType)) {
                            MMkvHelper.remove("device_Type")
                        } else {
                            MMkvHelper.put("device_Type", body.data.userInfo.deviceType)
                        }
                    }
                    // The body is published to registerVm for every code, so observers see
                    // failures as well as successes.
                    register.body()?.getCodeStatus(registerVm, nowData)
                }
            }
        }
    }

    val storeListLive: MutableLiveData<RespBody<List<StoreListBean>>> by lazy { MutableLiveData() }
    /**
     * Passes type and obj through to getFindOrgList and publishes the result to storeListLive.
     */
    fun getStoreListRequest(type: String, obj: String) {
        startHttp {
            apiInterface().getFindOrgList(type, obj)
                .getCodeStatus(storeListLive, nowData)
        }
    }

    /**
     * Copies the Auth-Token and Auth-Id response headers into MMkvHelper. Iterating OkHttp Headers
     * yields name and value pairs, and the name match here is case-sensitive.
     */
    private fun saveToken(headers: Headers) {
        for (header in headers) {
            if ("Auth-Token" == header.first) {
                MMkvHelper.put("Auth-Token", header.second)
            }
            if ("Auth-Id" == header.first) {
                MMkvHelper.put("Auth-Id", header.second)
            }
        }
    }

    /**
     * Uploads one file as the multipart field "file" and returns the data of the response, whose
     * fileId submit puts into avatarUrl.
     */
    private suspend fun uploadImage(path: String): ImageUploadBean {
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            retrofits.getMultiPartFileRb(file)
        )

        return apiInterface().uploadImage(part).data
    }

    /**
     * An empty list returns an empty result without making any request.
     */
    private suspend fun uploadImagesFiles(path: List<String>): List<String> {
        if (path.isEmpty()) return ArrayList()

        val list = ArrayList<MultipartBody.Part>()
        path.forEach {
            // Paths that are already remote URLs are not uploaded again
            if (it.contains("http")) {
            } else {
                val file = File(it)
                val part = MultipartBody.Part.createFormData(
                    "files",
                    file.name,
                    retrofits.getMultiPartFileRb(file)
                )
                list.add(part)
            }
        }

        // Returns the data list of the response, and register uses only its first entry.
        return apiInterface().uploadImagesFile(list).data
    }
}
