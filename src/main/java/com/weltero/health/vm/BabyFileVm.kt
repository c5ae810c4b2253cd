/*
 * View-model for baby file records: list, delete, add, upload images, list diagnoses, read report
 * details and update a diagnosis status. Each request method builds its input inside startHttp and
 * hands the call's result, with nowData, to getCodeStatus for the LiveData declared just above it.
 * Each operation has its own lazily created LiveData, so observers follow one operation without
 * seeing the others' results.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BabyFileListBean
import com.weltero.network.model.BabyFileRecordListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONObject

class BabyFileVm : BaseVm() {
    val babyFileMessageListLive by lazy { MutableLiveData<RespBody<List<BabyFileListBean>>>() }
    fun getBabyFileMessageListRequest() {
        startHttp {
            val params = JSONObject()
            apiInterface().getBabyFileMessageList(
                retrofits.getRequestBody(params.toString())
            ).getCodeStatus(babyFileMessageListLive, nowData)
        }
    }

    val deleteBabyFileMessageLive by lazy { MutableLiveData<RespBody<Any>>() }
    fun deleteBabyFileMessageRequest(id: String) {
        startHttp {
            val params = JSONObject().apply {
                put("id", id)
            }
            apiInterface().getDeleteBabyFile(
                retrofits.getRequestBody(params.toString())
            ).getCodeStatus(deleteBabyFileMessageLive, nowData)
        }
    }

    val imageLive by lazy { MutableLiveData<RespBody<List<String>>>() }
    fun uploadImagesFiles(path: List<String>) {
        // An empty list returns at once, so no request runs and imageLive is not updated.
        if (path.isEmpty()) return
        val parts = mutableListOf<MultipartBody.Part>()
        path.forEach { strPath ->
            if (strPath.contains("http")) {
                return@forEach
            }
            val file = File(strPath)
            // Every part uses the form field "files" and the file's own name.
            val fbody = MultipartBody.Part.createFormData(
                "files",
                file.name, retrofits.getMultiPartFileRb(file)
            )
            parts.add(fbody)
        }
        // If every path was skipped, no request is sent.
        if (parts.isEmpty()) return

        startHttp {
            apiInterface().uploadImagesFile(
                parts,
            ).getCodeStatus(imageLive, nowData)
        }
    }

    val addBabyDataLive by lazy { MutableLiveData<RespBody<Any>>() }
    fun addBabyDataRequest(babyId: String, type: Int, babyImages: List<String>, remark: String) {
        startHttp {
            var images = ""
            // Joins the images with commas and leaves no trailing comma: ["a","b","c"] becomes
            // "a,b,c". An empty list leaves images unchanged from its initial value.
            babyImages.forEachIndexed { index, s ->
                images += if (index == babyImages.size - 1) {
                    s
                } else {
                    "$s,"
                }
            }
            val params = JSONObject().apply {
                put("babyId", babyId)
                put("type", type)
                put("remark", remark)
                put("babyImages", images)
            }
            apiInterface().addBabyData(
                retrofits.getRequestBody(params.toString())
            ).getCodeStatus(addBabyDataLive, nowData)
        }
    }

    val findDiagnosisListLive by lazy { MutableLiveData<RespBody<PaingBean<BabyFileRecordListBean>>>() }
    fun findDiagnosisListRequest(type: Int, sortType: Int, pageNum: Int) {
        startHttp {
            val params = JSONObject().apply {
                put("sortType", sortType)
                put("type", type)
                // The page size is fixed at 20, and pageNum is passed through unchanged.
                put("pageSize", 20)
                put("pageNum", pageNum)
            }
            apiInterface().findDiagnosisList(
                retrofits.getRequestBody(params.toString())
            ).getCodeStatus(findDiagnosisListLive, nowData)
        }
    }

    val babyReportDetailsLive by lazy { MutableLiveData<RespBody<BabyFileRecordListBean>>() }
    fun getBabyReportDetailsRequest(id: String) {
        startHttp {
            // Unlike the JSON-body requests, this call takes the id directly as an argument.
            apiInterface().getBabyReportDetails(id)
                .getCodeStatus(babyReportDetailsLive, nowData)
        }
    }

    val updateStatusBabyDataLive by lazy { MutableLiveData<RespBody<Any>>() }
    fun babyDiagnosisUpdateStatus(id: String) {
        startHttp {
            apiInterface().babyDiagnosisUpdateStatus(id)
                .getCodeStatus(updateStatusBabyDataLive, nowData)
        }
    }


}
