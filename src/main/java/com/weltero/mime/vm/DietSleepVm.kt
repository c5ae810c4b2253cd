/*
 * Builds request bodies for the diet and sleep endpoints and delivers each response to its own
 * LiveData. Every public method runs its network work inside BaseVm's startHttp, sends the body
 * through apiInterface(), and hands the result to getCodeStatus together with nowData. The
 * LiveData fields are created lazily on first access, so observers and callers share one instance
 * per field.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.DietSleepDetailBean
import com.weltero.network.model.DietSleepListBean
import com.weltero.network.model.ExecRecordListBean
import com.weltero.network.model.RespBody
import okhttp3.MultipartBody
import java.io.File

class DietSleepVm : BaseVm() {

    val dietSleepLiveData by lazy {
        MutableLiveData<RespBody<DietSleepListBean>>()
    }

    val dietSleepDetailLiveData by lazy {
        MutableLiveData<RespBody<DietSleepDetailBean>>()
    }

    val addExecRecordLiveData by lazy {
        MutableLiveData<RespBody<Any>>()
    }

    val execRecordListLiveData by lazy {
        MutableLiveData<RespBody<ExecRecordListBean>>()
    }

    val imageLive by lazy { MutableLiveData<RespBody<List<String>>>() }

    val statusLiveData by lazy { MutableLiveData<RespBody<Any>>() }



    fun getDietSleepList(page: Int, userId: String) {
        startHttp {
            // The list requests use org.json objects, while addExecRecord and udpateTimeByStatus
            // use fastjson; both are turned into strings before getRequestBody.
            val obj = org.json.JSONObject()
            obj.put("pageNum", page)
            // The page size is fixed by Const.PAGE_SIZE, so the caller chooses only which page to
            // fetch.
            obj.put("pageSize", Const.PAGE_SIZE)
            obj.put("userId", userId)

            apiInterface()
                .dietSleepList(retrofits.getRequestBody(obj.toString()))
                .getCodeStatus(dietSleepLiveData, nowData)
        }
    }

    fun execRecordList(page: Int, dietId: String?){
        startHttp {
            val obj = org.json.JSONObject()
            // A null dietId leaves the key out of the body, because org.json's put with a null
            // value removes the mapping.
            obj.put("dietId", dietId)
            obj.put("pageNum", page)
            obj.put("pageSize", Const.PAGE_SIZE)
            apiInterface()
                .execRecordList(retrofits.getRequestBody(obj.toString()))
                .getCodeStatus(execRecordListLiveData, nowData)
        }
    }

    fun getDietSleepDetail(id: String) {
        startHttp {
            apiInterface()
                .getDetailById(id)
                .getCodeStatus(dietSleepDetailLiveData, nowData)
        }
    }

    fun addExecRecord(dietId: String, mealTime: String, mealExplain: String, sleepExec: String, sportExec: String, imgList: List<String>){
        startHttp {
            val obj = JSONObject()
            obj.put("dietId", dietId)
            obj.put("mealTime", mealTime)
            obj.put("mealExplain", mealExplain)
            obj.put("sleepExec", sleepExec)
            obj.put("sportExec", sportExec)
            // Each image string is wrapped as an object with a url field, so ["a.jpg"] becomes
            // [{"url":"a.jpg"}]. An empty list sends an empty array.
            val jsonArray = JSONArray()
            imgList.forEach {
                val json = JSONObject()
                json.put("url",it)
                jsonArray.add(json)
            }
            obj.put("imgList", jsonArray)
            apiInterface()
                .addExecRecord(retrofits.getRequestBody(obj.toString()))
                .getCodeStatus(addExecRecordLiveData, nowData)
        }
    }

    fun uploadImagesFile(path: List<String>) {
        // Returns with no request when there are no paths, so imageLive keeps its last value.
        if (path.isEmpty()) return
        val parts = mutableListOf<MultipartBody.Part>()
        for (item in path) {
            // Remote images are already uploaded; only local files are sent
            if (item.contains("http")) continue
            val file = File(item)
            val part =
                MultipartBody.Part.createFormData(
                    "files", file.name,
                    retrofits.getMultiPartFileRb(file)
                )
            parts.add(part)
        }
        // If every path was skipped as remote, no upload is made and imageLive is not updated.
        if (parts.isEmpty()) return
        startHttp {
            apiInterface().uploadImagesFile(parts).getCodeStatus(imageLive, nowData)
        }
    }

    fun udpateTimeByStatus(dietId: String, status: Int?) {
        startHttp {
            val obj = JSONObject()
            // The dietId argument is sent under the key "id", not "dietId".
            obj.put("id", dietId)
            obj.put("status", status)
            apiInterface().updateTimeByStatus(retrofits.getRequestBody(obj.toString())).getCodeStatus(statusLiveData, nowData)
        }
    }

}
