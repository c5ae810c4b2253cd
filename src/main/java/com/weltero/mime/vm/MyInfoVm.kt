/*
 * Sends user-update requests. Each public method builds a request body, runs the call inside
 * startHttp, and passes the response and nowData to getCodeStatus along with a LiveData of its
 * own. Field edits and history edits both call setUpdateUser but report to separate LiveData, so
 * observers can tell which update finished.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.ImageUploadBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import okhttp3.MultipartBody
import org.json.JSONObject
import java.io.File

class MyInfoVm:BaseVm() {

    val imageLive by lazy { MutableLiveData<RespBody<ImageUploadBean>>() }

    val changeSuccess by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    val changeMedicSuccess by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    fun changeImage(path:String){
        // An empty path returns before any request is made, so imageLive receives nothing.
        if (path.isEmpty()) return

        val file = File(path)

        // The part is sent under the form field "file" with the file's own name, so "/x/a.jpg"
        // uploads as "a.jpg".
        val rb = MultipartBody.Part.createFormData("file", file.name, retrofits.getMultiPartFileRb(file))

        startHttp {
            apiInterface().uploadImage(rb).getCodeStatus(imageLive,nowData)
        }

    }

    fun changeInfo(key:String,value:String){
        startHttp {
            val jsonObject = JSONObject()
            // The body holds only this one pair, so changeInfo("a","b") sends {"a":"b"}.
            jsonObject.put(key,value)

            apiInterface().setUpdateUser(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(changeSuccess,nowData)
        }

    }

    fun changeMedic(ids:String,medicName:String){
        startHttp {
            val jsonObject = JSONObject()
            jsonObject.put("historyId",ids)
            jsonObject.put("medicalHistory",medicName)

            apiInterface().setUpdateUser(retrofits.getRequestBody(jsonObject.toString())).getCodeStatus(changeMedicSuccess,nowData)
        }

    }

}
