/*
 * Manages health records for one screen. Each method turns form input into a request, starts it
 * with startHttp, and hands the answer to getCodeStatus together with one of the LiveData holders
 * that screens observe. Create and edit bodies are org.json objects, and their attachments depend
 * on the type. Type "6" fills examinationList, type "7" fills medicationList, visit records fill
 * hospitalList and meal records fill mealList. Local files are uploaded separately as multipart
 * parts, and the submit and edit methods take image paths or URLs as plain string lists. Many
 * methods share one holder, so an observer sees whichever answer arrived last. Date ranges arrive
 * as one string joined by 至 and are split before sending.
 */
package com.weltero.health.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.health.model.BodyFtBean
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonUtils
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.DataManageTendencyBean
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.UserHealthManageCardBean
import com.weltero.network.model.RecommendGoodBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.UserHealthDbpPlanBean
import com.weltero.network.model.HealthDataManageNewestBean
import com.weltero.network.model.HealthDataManageRecentlyBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PlanTrendDataBean
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.RevampImgBean
import com.weltero.network.model.SelectFilesBean
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * The only state is the lazily created holders and the package-level save values near the end.
 * Requests keep no other fields, so each call is independent and results reach the screen only
 * through those holders.
 */
class DataManageVm : BaseVm() {

    /**
     * Each holder is created on first access and then kept. getDataList is the only method writing
     * getDataListOb. getMedicalDataListOb is shared by getMedicalDataList and getYShiDataList.
     */
    val getDataListOb by lazy { MutableLiveData<RespBody<PaingBean<HealthDataBean>>>() }
    val getMedicalDataListOb by lazy { MutableLiveData<RespBody<PaingBean<MedicalDataBean>>>() }
    /**
     * Receives the answers of both addData overloads, submitHospital, submitUseMedical,
     * submitYShiData and submitMedical.
     */
    val addDataOb by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * Fed by editData and by the JSON overload edit.
     */
    val editOb by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * Shared by deleteMedical, deleteMedicalFile, yshiDelete and delete, so one observer sees
     * every kind of removal.
     */
    val deleteOb by lazy { MutableLiveData<RespBody<Any>>() }
    /**
     * Fed by edittMedical, edittUseMedical, edittHospitalMedical and edittYShiData.
     */
    val editMedicalOb by lazy {
        MutableLiveData<RespBody<Any>>()
    }
    /**
     * Fed by both uploadImagesFiles and uploadImagesMedicalFile.
     */
    val imageLive1 by lazy {
        MutableLiveData<RespBody<List<String>>>()
    }
    /**
     * Fed only by uploadPdfFiles, although it uses the same upload endpoint as the image uploads.
     * This keeps document results apart from imageLive1.
     */
    val pdfLiveData by lazy {
        MutableLiveData<RespBody<List<String>>>()
    }
    /**
     * Written only by getLineChartData. Blood lipid curves go to getBloodLipidReturnData instead.
     */
    val getTendencyReturnData by lazy {
        MutableLiveData<RespBody<DataManageTendencyBean>>()
    }
    /**
     * Shared by getChatData and getRecentlyHealthData.
     */
    val getRecentyHealthReturnData by lazy {
        MutableLiveData<RespBody<RecentlyHealthBean>>()
    }
    val getBloodLipidReturnData by lazy {
        MutableLiveData<RespBody<BloodLipidDataBean>>()
    }

    /**
     * 获取聊天需要的补充数据
     * @param userId
     * @param dataType
     *
     */
    fun getChatData(userId: String, dataType: String) {
        // The dataType argument is sent under the key deviceType. getRecentlyHealthData sends it
        // as dataType.
        val json = JSONObject()
        json.put("userId", userId)
        json.put("deviceType", dataType)
        startHttp {
            apiInterface().getChatData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(getRecentyHealthReturnData, nowData)
        }
    }

    /**
     * 修改健康档案数据
     * @param id
     * @param path1
     * @param path2
     * @param remark
     * @param name
     * @param time
     * @param orgName
     */
    fun edittMedical(
        id: Int?,
        path1: List<String>,
        path2: List<String>,
        remark: String,
        name: String = "",
        time: String = "",
        orgName: String = "",
        fileList: MutableList<SelectFilesBean> = mutableListOf(),
        type: String = "0",
        reminderDate: String = ""
    ) {
        // The base fields are written on every call. With Android's org.json, a null id removes
        // the key rather than sending null, so a call without an id sends no id field.
        val json = JSONObject()
        json.put("id", id)
        json.put("reminderDate", reminderDate)
        json.put("remark", remark)
        json.put("name", name)
        json.put("time", time)
        json.put("orgName", orgName)
        // Only types "6" and "7" add an attachment list. Any other type, including the default
        // "0", sends just the base fields.
        if (type == "6") {
            val listJson = JSONArray()
            // Each path becomes an object holding only imageUrl.
            if (path1.isNotEmpty()) {
                for (i in path1) {
                    val obj = JSONObject()
                    obj.put("imageUrl", i)
                    listJson.put(obj)
                }
            }
            // Files with id <= 0 are appended with filesPath as imageUrl, filesSize as remark and
            // filesName as name. Files with a positive id are left out. Example: two paths plus
            // files with ids 0 and 12 give three entries.
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            // The key is put even when the array is empty, so type "6" always sends
            // examinationList.
            json.put("examinationList", listJson)
        } else if (type == "7") {
            val listJson = JSONArray()
            // path2 is copied only when fileList is also non-empty. With paths but no files,
            // medicationList goes out as an empty array.
            if (path2.isNotEmpty() && fileList.isNotEmpty()) {
                path2.forEach {
                    val obj = JSONObject()
                    obj.put("imageUrl", it)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("medicationList", listJson)
        }
        startHttp {
            apiInterface().editHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(editMedicalOb, nowData)
        }
    }

    /**
     * 修改健康档案数据
     * @param id
     * @param path1
     * @param path2
     * @param remark
     * @param name
     * @param orgName
     * @param startTime
     * @param endTime
     * @param medicalName
     * @param type
     */
    fun edittUseMedical(
        id: Int?,
        path1: List<String>,
        path2: List<String>,
        remark: String,
        name: String = "",
        orgName: String = "",
        startTime: String = "",
        endTime: String = "",
        medicalName: String = "",
        fileList: MutableList<SelectFilesBean> = mutableListOf(),
        type: String = "0"
    ) {
        // Same body shape as edittMedical, except startTime, endTime and medicineName (taken from
        // medicalName) replace time and reminderDate. The answer also goes to editMedicalOb.
        val json = JSONObject()
        json.put("id", id)
        json.put("remark", remark)
        json.put("name", name)
        json.put("startTime", startTime)
        json.put("endTime", endTime)
        json.put("medicineName", medicalName)
        json.put("orgName", orgName)
        // The type rules match edittMedical: "6" fills examinationList from path1 and files with
        // id <= 0, "7" fills medicationList, and other types send no list.
        if (type == "6") {
            val listJson = JSONArray()
            if (path1.isNotEmpty()) {
                for (i in path1) {
                    val obj = JSONObject()
                    obj.put("imageUrl", i)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("examinationList", listJson)
        } else if (type == "7") {
            // As in edittMedical, path2 counts only when fileList is non-empty. Only files with id
            // <= 0 are added after it.
            val listJson = JSONArray()
            if (path2.isNotEmpty() && fileList.isNotEmpty()) {
                path2.forEach {
                    val obj = JSONObject()
                    obj.put("imageUrl", it)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    val obj = JSONObject()
                    if (it.id <= 0L) {
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("medicationList", listJson)
        }
        startHttp {
            apiInterface().editHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(editMedicalOb, nowData)
        }
    }

    /**
     * 修改就诊信息
     * @param id
     * @param path1
     * @param path2
     * @param remark
     * @param startTime
     * @param endTime
     * @param hospitalName 就诊医院
     * @param hospitalHint
     */
    fun edittHospitalMedical(
        id: Int?,
        path1: List<String>,
        path2: List<String>,
        remark: String,
        startTime: String = "",
        endTime: String = "",
        hospitalName: String = "",
        hospitalHint: String = ""
    ) {
        // Visit edits carry no type and send hospital and hospitalExplain. Times are sent exactly
        // as given, while submitHospital appends 00:00:00.
        val json = JSONObject()
        json.put("id", id)
        json.put("remark", remark)
        json.put("startTime", startTime)
        json.put("endTime", endTime)
        json.put("hospital", hospitalName)
        json.put("hospitalExplain", hospitalHint)
        // path1 creates hospitalList only when it has entries.
        if (path1.isNotEmpty()) {
            val listJson = JSONArray()
            for (i in path1) {
                val obj = JSONObject()
                obj.put("imageUrl", i)
                listJson.put(obj)
            }
            json.put("hospitalList", listJson)
        }
        if (path2.isNotEmpty()) {
            // optJSONArray returns the array stored above whenever path1 was non-empty, so path2
            // entries append to it. Example: path1 [a] and path2 [b, c] give one hospitalList of
            // three objects. When both lists are empty the key is absent.
            val listJson = json.optJSONArray("hospitalList") ?: JSONArray()
            for (i in path2) {
                val obj = JSONObject()
                obj.put("imageUrl", i)
                listJson.put(obj)
            }
            json.put("hospitalList", listJson)
        }
        startHttp {
            apiInterface().editHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(editMedicalOb, nowData)
        }
    }

    /**
     * 删除就诊信息
     * @param list
     */
    fun deleteMedical(list: MutableList<MedicalDataBean>) {
        // The record ids are written into one comma-joined string, which is passed as a single
        // argument to deleteHealthFileData.
        val sb = StringBuilder()
        list.forEach {
            sb.append(it.id)
            val index = list.indexOf(it)
            if (!(index == 0 && index == list.size - 1)) {
                sb.append(",")
            }
        }
        startHttp {
            apiInterface().deleteHealthFileData(sb.toString())
                .getCodeStatus(deleteOb, nowData)
        }
    }

    /**
     * 删除就诊信息文件
     * @param paths
     */
    fun deleteMedicalFile(paths: MutableList<String>) {
        // Every path is followed by a comma, so ["x", "y"] becomes "x,y,". An empty list sends an
        // empty string.
        var sb = ""
        paths.forEach {
            sb += "$it,"
        }
        startHttp {
            apiInterface().deleteHealthCheckFiles(sb)
                .getCodeStatus(deleteOb, nowData)
        }
    }

    /**
     * 提交就诊信息
     * @param path1
     * @param path2
     * @param remark
     * @param startTime
     * @param endTime
     * @param hospitalName
     * @param type
     */
    fun submitHospital(
        path1: List<String>,
        path2: List<String>,
        remark: String,
        hospitalHint: String,
        startTime: String,
        endTime: String,
        hospitalName: String,
        type: String,
        userId: String?
    ) {
        // startTime and endTime are expected as dates only, and " 00:00:00" is appended to each. A
        // date D is therefore sent as "D 00:00:00".
        val json = JSONObject()
        json.put("remark", remark)
        json.put("userId", userId)
        json.put("dataType", type)
        json.put("startTime", "$startTime 00:00:00")
        json.put("endTime", "$endTime 00:00:00")
        json.put("hospitalExplain", hospitalHint)
        json.put("hospital", hospitalName)
        // upType is "1" when userId equals CommonUtils.getMyUserId() or is null or empty,
        // otherwise "5". All four submit methods use this rule.
        json.put(
            "upType",
            if (TextUtils.equals(
                    CommonUtils.getMyUserId(),
                    userId
                ) || userId.isNullOrEmpty()
            ) "1" else "5"
        )
        // Same merge as edittHospitalMedical: path1 and then path2 go into one hospitalList, which
        // is absent when both are empty.
        if (path1.isNotEmpty()) {
            val listJson = JSONArray()
            for (i in path1) {
                val obj = JSONObject()
                obj.put("imageUrl", i)
                listJson.put(obj)
            }
            json.put("hospitalList", listJson)
        }
        if (path2.isNotEmpty()) {
            val listJson = json.optJSONArray("hospitalList") ?: JSONArray()
            for (i in path2) {
                val obj = JSONObject()
                obj.put("imageUrl", i)
                listJson.put(obj)
            }
            json.put("hospitalList", listJson)
        }
        startHttp {
            apiInterface().addHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(addDataOb, nowData)
        }
    }

    /**
     * 提交常用信息
     * @param path1
     * @param path2
     * @param remark
     * @param medicalName
     * @param startTime
     * @param endTime
     * @param type
     */
    fun submitUseMedical(
        path1: List<String>,
        path2: List<String>,
        remark: String,
        medicalName: String,
        startTime: String,
        endTime: String,
        type: String,
        userId: String?,
        fileList: MutableList<SelectFilesBean> = mutableListOf()
    ) {
        // Like submitHospital, this appends 00:00:00 to both dates and uses the same upType rule.
        // medicalName goes out as medicineName.
        val json = JSONObject()
        json.put("remark", remark)
        json.put("userId", userId)
        json.put("dataType", type)
        json.put("startTime", "$startTime 00:00:00")
        json.put("endTime", "$endTime 00:00:00")
        json.put("medicineName", medicalName)
        json.put(
            "upType",
            if (TextUtils.equals(
                    CommonUtils.getMyUserId(),
                    userId
                ) || userId.isNullOrEmpty()
            ) "1" else "5"
        )
        // The attachment lists follow edittMedical. Type "6" gives examinationList, and "7" gives
        // medicationList, where path2 counts only when fileList is non-empty. Only files with id
        // <= 0 are added.
        if (type == "6") {
            val listJson = JSONArray()
            if (path1.isNotEmpty()) {
                for (i in path1) {
                    val obj = JSONObject()
                    obj.put("imageUrl", i)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("examinationList", listJson)
        } else if (type == "7") {
            val listJson = JSONArray()
            if (path2.isNotEmpty() && fileList.isNotEmpty()) {
                path2.forEach {
                    val obj = JSONObject()
                    obj.put("imageUrl", it)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("medicationList", listJson)
        }
        startHttp {
            apiInterface().addHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(addDataOb, nowData)
        }
    }

    /**
     * 提交膳食信息
     */
    fun submitYShiData(
        userId: String,
        path1: MutableList<RevampImgBean>,
        createTime: String,
        mealType: Int,
        time: String,
        mealExplain: String,
        type: String
    ) {
        // Meal records send mealType as a number and take dataType from type. upType is derived
        // further down, after the image list.
        val json = JSONObject()
        json.put("mealType", mealType)
        json.put("createTime", createTime)
        json.put("userId", userId)
        json.put("dataType", type)
        // time may arrive with or without seconds. A value that parses as yyyy-MM-dd HH:mm:ss is
        // sent unchanged, and anything else gets ":00" appended. For example, "<day> 08:30"
        // becomes "<day> 08:30:00".
        if (isValidDate(time)) {
            json.put("time", time)
        } else {
            json.put("time", "$time:00")
        }
        json.put("mealExplain", mealExplain)
        // mealList holds only each image's imageUrl, and it is omitted when there are no images.
        if (path1.isNotEmpty()) {
            val listJson = JSONArray()
            for (item in path1) {
                val obj = JSONObject()
                obj.put("imageUrl", item.imageUrl)
                listJson.put(obj)
            }
            json.put("mealList", listJson)
        }
        // userId is non-null here, so only isEmpty is checked, unlike the submit methods with a
        // nullable userId.
        json.put(
            "upType",
            if (TextUtils.equals(CommonUtils.getMyUserId(), userId) || userId.isEmpty()) "1" else "5"
        )
        startHttp {
            apiInterface().addHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(addDataOb, nowData)
        }
    }

    /**
     * 修改膳食信息
     */
    fun edittYShiData(
        userId: String,
        id: Int?,
        path1: MutableList<RevampImgBean>,
        createTime: String,
        mealType: Int,
        time: String,
        mealExplain: String,
        type: String
    ) {
        // Same body as submitYShiData plus id, and without upType. The answer goes to
        // editMedicalOb rather than addDataOb.
        val json = JSONObject()
        json.put("id", id)
        json.put("mealType", mealType)
        json.put("createTime", createTime)
        json.put("userId", userId)
        json.put("dataType", type)
        if (isValidDate(time)) {
            json.put("time", time)
        } else {
            json.put("time", "$time:00")
        }
        json.put("mealExplain", mealExplain)
        // An image whose id is above 0 carries that id in its entry. Other images send imageUrl
        // alone. mealList is left out when there are no images.
        if (path1.isNotEmpty()) {
            val listJson = JSONArray()
            for (item in path1) {
                val obj = JSONObject()
                obj.put("imageUrl", item.imageUrl)
                if (item.id!! > 0) {
                    obj.put("id", item.id)
                }
                listJson.put(obj)
            }
            json.put("mealList", listJson)
        }
        startHttp {
            apiInterface().editHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(editMedicalOb, nowData)
        }
    }

    /**
     * Strict check against the full date-time pattern. With lenient off, out-of-range fields such
     * as month 13 or minute 61 fail instead of rolling over. A new formatter is built on each
     * call, so no formatter instance is shared between calls.
     */
    private fun isValidDate(dateString: String): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            formatter.isLenient = false
            formatter.parse(dateString) // 尝试解析日期字符串
            true // 如果成功解析，则字符串有效
        } catch (e: ParseException) {
            false // 如果解析失败，则字符串无效
        }
    }

    /**
     * Joins ids the same way as deleteMedical but sends them to deleteYShi. The answer also lands
     * in deleteOb.
     */
    fun yshiDelete(list: MutableList<MedicalDataBean>) {
        val sb = StringBuilder()
        list.forEach {
            sb.append(it.id)
            val index = list.indexOf(it)
            if (!(index == 0 && index == list.size - 1)) {
                sb.append(",")
            }
        }
        startHttp {
            apiInterface().deleteYShi(sb.toString())
                .getCodeStatus(deleteOb, nowData)
        }
    }

    /**
     * 提交体格数据
     * @param path1
     * @param path2
     * @param type
     * @param name
     * @param time
     * @param orgName
     * @param remark
     * @param userId
     */
    fun submitMedical(
        path1: List<String>,
        path2: List<String>,
        type: String,
        name: String,
        time: String,
        orgName: String,
        remark: String = "",
        userId: String?,
        fileList: MutableList<SelectFilesBean> = mutableListOf()
    ) {
        // time is sent as given, unlike submitHospital and submitUseMedical, which append
        // 00:00:00. remark defaults to an empty string.
        val json = JSONObject()
        json.put("remark", remark)
        json.put("userId", userId)
        json.put("dataType", type)
        json.put("name", name)
        json.put("orgName", orgName)
        json.put("time", time)
        json.put(
            "upType",
            if (TextUtils.equals(
                    CommonUtils.getMyUserId(),
                    userId
                ) || userId.isNullOrEmpty()
            ) "1" else "5"
        )
        // The same type rules as the other record bodies apply: "6" gives examinationList, "7"
        // gives medicationList, and other types send no list.
        if (type == "6") {
            val listJson = JSONArray()
            if (path1.isNotEmpty()) {
                for (i in path1) {
                    val obj = JSONObject()
                    obj.put("imageUrl", i)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("examinationList", listJson)
        } else if (type == "7") {
            val listJson = JSONArray()
            if (path2.isNotEmpty() && fileList.isNotEmpty()) {
                path2.forEach {
                    val obj = JSONObject()
                    obj.put("imageUrl", it)
                    listJson.put(obj)
                }
            }
            if (fileList.isNotEmpty()) {
                fileList.forEach {
                    if (it.id <= 0L) {
                        val obj = JSONObject()
                        obj.put("imageUrl", it.filesPath)
                        obj.put("remark", it.filesSize)
                        obj.put("name", it.filesName)
                        listJson.put(obj)
                    }
                }
            }
            json.put("medicationList", listJson)
        }
        startHttp {
            apiInterface().addHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(addDataOb, nowData)
        }
    }

    /**
     * 上傳圖片
     * @param path
     */
    fun uploadImagesFiles(path: MutableList<String>) {
        // An empty list returns at once, without starting a request.
        if (path.isEmpty()) {
            return
        }
        val listPart = ArrayList<MultipartBody.Part>()
        path.forEach {
            // A path containing "http" is skipped, so only local file paths become parts.
            // return@forEach moves on to the next path; it does not leave the method.
            if (it.contains("http")) {
                return@forEach
            }
            val files = File(it)
            val imageRb = retrofits.getMultiPartFileRb(files)
            // Each file becomes a part under the form field "files", named after the file. Its
            // body comes from retrofits.getMultiPartFileRb.
            val part = MultipartBody.Part.createFormData("files", files.name, imageRb)
            listPart.add(part)
        }
        // If every path was skipped, no request starts and imageLive1 receives nothing. A caller
        // waiting on that holder gets no answer in this case.
        if (listPart.isEmpty()) {
            return
        }
        startHttp {
            apiInterface().uploadImagesFile(listPart)
                .getCodeStatus(imageLive1, nowData)
        }
    }

    /**
     * Sends one file through the same upload endpoint as the image uploads, but the answer goes to
     * pdfLiveData. An empty path sends nothing. Paths containing "http" are not filtered here.
     */
    fun uploadPdfFiles(path: String) {
        if (path.isEmpty()) {
            return
        }
        val listPart = ArrayList<MultipartBody.Part>()

        val files = File(path)
        val imageRb = retrofits.getMultiPartFileRb(files)
        val part = MultipartBody.Part.createFormData("files", files.name, imageRb)
        listPart.add(part)

        if (listPart.isEmpty()) {
            return
        }
        startHttp {
            apiInterface().uploadImagesFile(listPart)
                .getCodeStatus(pdfLiveData, nowData)
        }
    }

    /**
     * Same body as uploadImagesFiles, and it also answers in imageLive1, so observers of that
     * holder see results from both methods.
     */
    fun uploadImagesMedicalFile(path: MutableList<String>) {
        if (path.isEmpty()) {
            return
        }
        val listPart = ArrayList<MultipartBody.Part>()
        path.forEach {
            if (it.contains("http")) {
                return@forEach
            }
            val files = File(it)
            val imageRb = retrofits.getMultiPartFileRb(files)
            val part = MultipartBody.Part.createFormData("files", files.name, imageRb)
            listPart.add(part)
        }
        if (listPart.isEmpty()) {
            return
        }
        startHttp {
            apiInterface().uploadImagesFile(listPart)
                .getCodeStatus(imageLive1, nowData)
        }
    }

    /**
     * 获取体格数据
     * @param page
     */
    fun getMedicalDataList(page: Int) {
        // Always lists the data of CommonUtils.getMyUserId(); the method has no userId parameter.
        val myUserId = CommonUtils.getMyUserId()
        startHttp {
            apiInterface().getMedicalDataList(page, myUserId)
                .getCodeStatus(getMedicalDataListOb, nowData)
        }
    }

    /**
     * 获取膳食信息
     * @param userId
     * @param page
     */
    fun getYShiDataList(
        userId: String,
        page: Int,
        dataType: String,
        year: String,
        month: String,
        isUpload: Boolean
    ) {
        // Arguments pass straight through. The page comes back in getMedicalDataListOb, the same
        // holder as getMedicalDataList, so a screen running both must tell the answers apart
        // itself.
        startHttp {
            apiInterface().getYShiDataList(userId, page, dataType, year, month, isUpload)
                .getCodeStatus(getMedicalDataListOb, nowData)
        }
    }

    /**
     * 删除数据
     * @param list
     */
    fun delete(list: MutableList<HealthDataBean>) {
        // Health-data ids are joined as in deleteMedical and passed to deleteHealthData. The
        // answer goes to deleteOb.
        val sb = StringBuilder()
        list.forEach {
            sb.append(it.id)
            val index = list.indexOf(it)
            if (!(index == 0 && index == list.size - 1)) {
                sb.append(",")
            }
        }
        startHttp {
            apiInterface().deleteHealthData(sb.toString())
                .getCodeStatus(deleteOb, nowData)
        }
    }

    /**
     * 新增数据
     * @param dataType
     * @param time
     * @param dataValue
     * @param tcStr
     * @param tgStr
     * @param hdlStr
     * @param ldlStr
     * @param height
     */
    fun addData(
        userId: String?,
        dataType: String?,
        time: String?,
        dataValue: String?,
        tcStr: String,
        tgStr: String,
        hdlStr: String,
        ldlStr: String,
        height: String,
        waist: String = "",
        remark: String = "",
        pulse: String = ""
    ) {
        // Every value is handed to addHealthData as a separate argument, in this method's order.
        // Empty strings for lipids, height, waist, remark and pulse are passed as they are.
        startHttp {
            apiInterface().addHealthData(
                userId,
                dataType,
                time,
                dataValue,
                tcStr,
                tgStr,
                hdlStr,
                ldlStr,
                height,
                waist,
                remark,
                pulse
            ).getCodeStatus(addDataOb, nowData)
        }
    }

    /**
     * 修改数据
     * @param id
     * @param dataType
     * @param time
     * @param dataValue
     * @param tcStr
     * @param tgStr
     * @param hdlStr
     * @param ldlStr
     * @param height
     */
    fun editData(
        id: String?,
        dataType: String?,
        time: String?,
        dataValue: String?,
        tcStr: String,
        tgStr: String,
        hdlStr: String,
        ldlStr: String,
        height: String,
        waist: String = "",
        remark: String = "",
        pulse: String = ""
    ) {
        // Same argument list as addData, with id in place of userId. The answer goes to editOb.
        startHttp {
            apiInterface().editHealthData(
                id,
                dataType,
                time,
                dataValue,
                tcStr,
                tgStr,
                hdlStr,
                ldlStr,
                height,
                waist,
                remark,
                pulse
            ).getCodeStatus(editOb, nowData)
        }
    }

    /**
     * 获取数据列表
     * @param dataType
     */
    fun getDataList(
        userId: String,
        dataType: String?,
        orderSort: String?,
        page: Int,
        year: String,
        month: String,
        pageSize: Int = 20,
        deviceType: Int? = null
    ) {
        // pageSize defaults to 20 and deviceType to null. All values pass straight through to the
        // API call of the same name.
        startHttp {
            apiInterface().getDataList(userId, dataType, orderSort, page, year, month, pageSize, deviceType)
                .getCodeStatus(getDataListOb, nowData)
        }
    }

    /**
     * Overload taking a ready JSON string, which is sent as the whole request body. The answer
     * also lands in addDataOb.
     */
    fun addData(json: String) = startHttp {
        apiInterface().addHealthData(retrofits.getRequestBody(json)).getCodeStatus(addDataOb, nowData)
    }

    /**
     * The JSON string forms the whole request body. The answer goes to editOb, which it shares
     * with editData.
     */
    fun edit(id: String, json: String) = startHttp {
        apiInterface().editHealthData(retrofits.getRequestBody(json)).getCodeStatus(editOb, nowData)
    }

    /**
     * A null dataType becomes an empty string, and pageSize defaults to 20. The values are then
     * handed to DataManageVmExecuteDataDetail1 together with this view-model.
     */
    fun executeDataDetail(id: String, dataType: String?, orderSort: String, page: Int, year: String, month: String, pageSize: Int = 20) =
        startHttp(http = DataManageVmExecuteDataDetail1(page, pageSize, dataType ?: "", orderSort, year, month, id, this))

    /**
     * Keyed by dataType and filled only by executeDataTrend. It has no value until the first
     * answer arrives.
     */
    val planTrendLiveData by lazy { MutableLiveData<MutableMap<String, PlanTrendDataBean>>() }

    /**
     * One plan's trend of one data type; the answers are kept per data type.
     */
    fun executeDataTrend(id: String, type: Int, dataType: String, dateStr: String) = startHttp(false) {
        // dateBody splits a "start至end" dateStr. When getLoginStatus yields null, the block
        // returns and the map is left unchanged.
        val bean = apiInterface().executeDataTrend(retrofits.getRequestBody(dateBody(id, type, dataType, dateStr)))
            .getLoginStatus(nowData) ?: return@startHttp
        // The existing map is reused, and the bean replaces any earlier one for the same dataType.
        // Assigning value again is what notifies observers; changing the map alone would not.
        planTrendLiveData.value = (planTrendLiveData.value ?: mutableMapOf()).apply { put(dataType, bean) }
    }

    /**
     * 请求曲线图数据
     * type 为 2 时 dateTime 与 comDateTime 按“至”拆分为区间
     * @param id
     * @param type
     * @param dataType
     * @param dateTime
     * @param comDateTime
     */
    fun interceptingDate(
        id: String,
        type: Int,
        dataType: String,
        dateTime: String,
        comDateTime: String
    ) {
        // Outside type 2, the whole strings are used as start dates and both end dates stay empty.
        var startTime = dateTime
        var endTime = ""
        var comStartTime = comDateTime
        var comEndTime = ""
        // For type 2, both strings must contain 至. With only one element after split, indexing [1]
        // throws IndexOutOfBoundsException. Example: "A至B" gives startTime A and endTime B.
        if (type == 2) {
            val dates = dateTime.split("至")
            startTime = dates[0]
            endTime = dates[1]
            val comDates = comDateTime.split("至")
            comStartTime = comDates[0]
            comEndTime = comDates[1]
        }
        // The chart request runs inside this coroutine, so getLineChartData must stay suspend and
        // must be called from a coroutine.
        // Blood lipid (dataType "5") answers in BloodLipidDataBean, posted to getBloodLipidReturnData.
        startHttp(true) {
            if (dataType == "5") getLineChartDataByBloodLipid(id, type, dataType, startTime, endTime, comStartTime, comEndTime)
            else getLineChartData(id, type, dataType, startTime, endTime, comStartTime, comEndTime)
        }
    }

    /**
     * 获取曲线图数据
     * @param id
     * @param type
     * @param dataType
     * @param date
     * @param endDate
     * @param compareDate
     * @param compareEndDate
     */
    suspend fun getLineChartData(
        id: String?,
        type: Int,
        dataType: String?,
        date: String?,
        endDate: String?,
        compareDate: String?,
        compareEndDate: String?
    ) {
        // With Android's org.json, a null argument removes its key instead of sending null, so a
        // null endDate simply leaves endDate out. interceptingDate passes empty strings, so there
        // every key is present.
        val json = JSONObject()
        json.put("id", id)
        json.put("type", type)
        json.put("date", date)
        json.put("dataType", dataType)
        json.put("compareDate", compareDate)
        json.put("compareEndDate", compareEndDate)
        json.put("endDate", endDate)
        apiInterface().getTendencyData(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(getTendencyReturnData, nowData)
    }

    /**
     * Builds the same body as getLineChartData, field for field. Keep the two in step when the
     * request shape changes.
     */
    suspend fun getLineChartDataByBloodLipid(
        id: String?,
        type: Int,
        dataType: String?,
        date: String?,
        endDate: String?,
        compareDate: String?,
        compareEndDate: String?
    ) {
        val json = JSONObject()
        json.put("id", id)
        json.put("type", type)
        json.put("date", date)
        json.put("dataType", dataType)
        json.put("compareDate", compareDate)
        json.put("compareEndDate", compareEndDate)
        json.put("endDate", endDate)
        apiInterface().getTendencyDataByBloodLipid(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(getBloodLipidReturnData, nowData)
    }

    /**
     * @param userId
     * @param dataType
     */
    fun getRecentlyHealthData(userId: String, dataType: String) {
        // Sends dataType under its own key, unlike getChatData, while sharing
        // getRecentyHealthReturnData with it.
        val json = JSONObject()
        json.put("userId", userId)
        json.put("dataType", dataType)
        startHttp {
            apiInterface().getRecentlyHealth(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(getRecentyHealthReturnData, nowData)
        }
    }

    /**
     * Each of these five is created on first access by the initializer passed to lazy.
     * findDbpTagList, findBloodSugarTag and getWatchAbnormalDataXT feed dbpTagBean,
     * bloodSugarTagBean and exceptionXTData.
     */
    val bindDeviceNumLiveData by lazy(DataManageVmBindDeviceNumLiveData2)
    val getAbnormalDataLive by lazy(DataManageVmGetAbnormalDataLive2)
    val exceptionXTData by lazy(DataManageVmExceptionXTData2)
    val dbpTagBean by lazy(DataManageVmDbpTagBean2)
    val bloodSugarTagBean by lazy(DataManageVmBloodSugarTagBean2)
    /**
     * Shared by getFindDateListRequest and getFindDateListRequestV2.
     */
    val getFindDateListLive by lazy { MutableLiveData<RespBody<HealthDataManageRecentlyBean>>() }
    val newestAStripOfDataLive by lazy { MutableLiveData<RespBody<HealthDataManageNewestBean>>() }
    val getUserHealthDbpPlanLive by lazy { MutableLiveData<RespBody<UserHealthDbpPlanBean>>() }
    val lastIntegralTransLiveData by lazy { MutableLiveData<RespBody<LastIntegralBean>>() }
    val recommendGoodData by lazy { MutableLiveData<RespBody<RecommendGoodBean>>() }
    val getUserHealthManageCardLive by lazy { MutableLiveData<RespBody<UserHealthManageCardBean>>() }
    /**
     * These four getters read package-level values rather than fields of this instance, so every
     * DataManageVm instance returns the same objects.
     */
    val saveSuccess get() = com.weltero.health.vm.saveSuccess
    val saveListSuccess get() = com.weltero.health.vm.saveListSuccess
    val saveUserHealthCardLive get() = com.weltero.health.vm.saveUserHealthCardLive
    val saveUserHealthDbpPlanLive get() = com.weltero.health.vm.saveUserHealthDbpPlanLive

    fun saveWeight(
        weight: Double, bmi: Double?, mac: String, measureTime: String,
        bfr: Double? = null, visceralFatStr: String? = null, sfr: Double? = null, uvi: Double? = null,
        boneMass: Double? = null, fat: Double? = null, smm: Double? = null, vff: Double? = null,
        sinew: Double? = null, bmr: Double? = null, standWeight: Double? = null, protein: Double? = null,
        physicalAge: Double? = null, idealWeight: Double? = null, subcutaneousFat: Double? = null,
        visceralFat: Double? = null, water: Double? = null, pbfFactor: Double? = null,
        muscle: Double? = null, whr: Double? = null
    ) = startHttp {
        // Arguments are positional, and measureTime is passed before mac, the reverse of this
        // method's own parameter order. Check the order saveWeightRequest expects before editing
        // either list.
        saveWeightRequest(
            weight, bmi, measureTime, mac, bfr, visceralFatStr, sfr, uvi, boneMass, fat, smm, vff,
            sinew, bmr, standWeight, protein, physicalAge, idealWeight, subcutaneousFat, visceralFat,
            water, pbfFactor, muscle, whr
        )
    }

    fun saveBatchWeight(mac: String, list: List<BodyFtBean>) = startHttp { saveBatchWeightRequest(mac, list) }

    fun getBindList(type: Int, userId: String) = startHttp(http = DataManageVmGetBindList1(type, userId, this))

    fun getAbnormalDataRequest(id: String, type: Int, dataType: String, dateStr: String) =
        startHttp(http = DataManageVmGetAbnormalDataRequest1(dateStr, id, type, dataType, this))

    fun addHealthData(
        dataType: String, time: String, dataValue: String, tcStr: String,
        tgStr: String, hdlStr: String, ldlStr: String, height: String
    ) = startHttp {
        // The record is always stored for CommonUtils.getMyUserId(). time precedes dataType in
        // this call, the reverse of this method's parameters.
        requestAddData(time, dataType, dataValue, height, tcStr, tgStr, hdlStr, ldlStr, CommonUtils.getMyUserId())
    }

    fun saveUserHealthDbpPlan(weeks: String, isOpen: Int, timeList: List<String>) =
        startHttp { saveUserHealthDbpPlanRequest(timeList, weeks, isOpen) }

    fun saveUserHealthCard(dataList: List<UserHealthManageCardBean.listDictionaries>?) =
        startHttp { saveUserHealthCardRequest(dataList) }

    fun getUserHealthManageCardRequest() = startHttp {
        apiInterface().getUserHealthManageCard().getCodeStatus(getUserHealthManageCardLive, nowData)
    }

    fun getUserHealhDbpPlan() = startHttp(false) {
        apiInterface().getUserHealhDbpPlan().getCodeStatus(getUserHealthDbpPlanLive, nowData)
    }

    fun findDbpTagList() = startHttp(false) {
        apiInterface().findDbpTagList().getCodeStatus(dbpTagBean, nowData)
    }

    fun findBloodSugarTag() = startHttp(false) {
        apiInterface().findBloodSugarTag().getCodeStatus(bloodSugarTagBean, nowData)
    }

    fun findLastIntegralTrans() = startHttp(false) {
        apiInterface().findLastIntegralTrans().getCodeStatus(lastIntegralTransLiveData, nowData)
    }

    fun getProductRec(type: String) = startHttp(false) {
        apiInterface().getProductRec(type).getCodeStatus(recommendGoodData, nowData)
    }

    fun getFindDateListRequest(id: String, type: Int, dataType: String, dateStr: String) = startHttp {
        // V1 and V2 build the same body with dateBody and answer in the same holder, so observers
        // cannot tell which version replied.
        apiInterface().getFindDateList(retrofits.getRequestBody(dateBody(id, type, dataType, dateStr)))
            .getCodeStatus(getFindDateListLive, nowData)
    }

    fun getFindDateListRequestV2(id: String, type: Int, dataType: String, dateStr: String) = startHttp {
        apiInterface().getFindDateListV2(retrofits.getRequestBody(dateBody(id, type, dataType, dateStr)))
            .getCodeStatus(getFindDateListLive, nowData)
    }

    fun getWatchAbnormalDataXT(id: String, type: String, dateStr: String, dataType: String) = startHttp {
        // type is a String here, and dateBody accepts it as Any, so it goes into the JSON as a
        // string rather than a number.
        apiInterface().getAbnormalDataXT(retrofits.getRequestBody(dateBody(id, type, dataType, dateStr)))
            .getCodeStatus(exceptionXTData, nowData)
    }

    fun getNewestAStripOfDataRequest(id: String, dataType: String) = startHttp(false) {
        // Only id and dataType are sent; there is no date range.
        val json = JSONObject()
        json.put("id", id)
        json.put("dataType", dataType)
        apiInterface().getNewestAStripOfData(retrofits.getRequestBody(json.toString()))
            .getCodeStatus(newestAStripOfDataLive, nowData)
    }

    /**
     * A range arrives as "start至end" and goes out as date and endDate, as in the abnormal-data request.
     */
    private fun dateBody(id: String, type: Any, dataType: String, dateStr: String): String {
        // Without 至, split yields one element, so date gets the whole string and endDate becomes
        // an empty string. With "A至B", date is A and endDate is B, and any further parts are
        // ignored. Because type is declared as Any, both Int and String callers share this
        // builder.
        val list = dateStr.split("至")
        val json = JSONObject()
        json.put("id", id)
        json.put("type", type)
        json.put("date", list[0])
        json.put("endDate", list.getOrElse(1) { "" })
        json.put("dataType", dataType)
        return json.toString()
    }
}
