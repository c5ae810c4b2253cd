/*
 * Gathers the data for a personal programme application. It reads the user's settings, uploads
 * local image files as multipart parts, and posts the finished application as a JSON body. Each
 * request runs inside startHttp, and its response goes through getCodeStatus into the matching
 * LiveData. applyUserProgress only sends the paths that its checkList already carries and never
 * starts an upload itself.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SelectFilesBean
import com.weltero.network.model.SettingBean
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject

class ApplyPersonalProjectVm :BaseVm(){

    val allData by lazy { MutableLiveData<RespBody<SettingBean>>() }
    val uploadData by lazy { MutableLiveData<RespBody<List<String>>>() }
    val applyLiveData by lazy { MutableLiveData<RespBody<Any>>() }

    fun getAllInfo() {
        startHttp {
            val resp = apiInterface().getMySetting()
            resp.getCodeStatus(allData, nowData)
        }
    }

    fun uploadImagesFiles(path: List<String>) {
        // An empty list returns without starting any request, so uploadData keeps its previous
        // value.
        if (path.isEmpty()) {
            return
        }
        // For example, given one local path and one path containing "http", only the local file
        // becomes a part, sent under the form field name "files".
        val filePathList: MutableList<MultipartBody.Part> = ArrayList()
        for (p in path) {
            // Already uploaded remote files are skipped
            if (p.contains("http")) continue
            val file = File(p)
            val body = MultipartBody.Part.createFormData(
                "files", file.name,
                retrofits.getMultiPartFileRb(file)
            )
            filePathList.add(body)
        }
        // When every path contains "http", nothing is sent and uploadData is left unchanged.
        if (filePathList.isEmpty()) {
            return
        }
        startHttp {
            val resp = apiInterface().uploadImagesFile(filePathList)
            resp.getCodeStatus(uploadData, nowData)
        }
    }

    fun applyUserProgress(
        id: Long,
        sex: String,
        birthday: String,
        height: Float,
        weight: Float,
        historyId: String,
        adjustmentGoal: String,
        checkList: List<SelectFilesBean>,
        remark: String
    ) {
        startHttp {
            val json = JSONObject()
            json.put("id", id)
            json.put("sex", sex)
            json.put("birthday", birthday)
            json.put("height", height)
            json.put("weight", weight)
            json.put("historyId", historyId)
            json.put("adjustmentGoal", adjustmentGoal)
            val filesJsonArray = JSONArray()
            // Each selected file becomes an object with imageUrl, remark and name keys. An empty
            // checkList gives an empty array, and the key is still sent.
            for (file in checkList) {
                val jsonObject = JSONObject()
                jsonObject.put("imageUrl", file.filesPath)
                jsonObject.put("remark", file.filesSize)
                jsonObject.put("name", file.filesName)
                filesJsonArray.put(jsonObject)
            }
            json.put("checkList", filesJsonArray)
            json.put("remark", remark)
            val resp = apiInterface().applyUserProgramme(retrofits.getRequestBody(json.toString()))
            resp.getCodeStatus(applyLiveData, nowData)
        }

    }

}
