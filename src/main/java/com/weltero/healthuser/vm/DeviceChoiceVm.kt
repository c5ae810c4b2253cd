/*
 * Sends device HTTP requests for the type list, U66 Bluetooth binding, activation and watch test
 * upload, and publishes each response to its own lazily created LiveData for observers. Each
 * request runs inside startHttp. JSON calls build a JSONObject, wrap its string with
 * retrofits.getRequestBody, and pass the response, its LiveData and nowData to getCodeStatus or
 * getCodeStatusThree.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.DeviceTypeListBean
import com.weltero.network.model.NotAccepted
import com.weltero.network.model.RespBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DeviceChoiceVm : BaseVm() {
    //设备列表
    val deviceTypeListLive by lazy { MutableLiveData<RespBody<List<DeviceTypeListBean>>>() }

    /**
     * Result reaches deviceTypeListLive through getCodeStatus.
     */
    fun getDeviceTypeListRequest() {
        startHttp {
            apiInterface().getDeviceTypeList().getCodeStatus(deviceTypeListLive,nowData)
        }
    }

    //U66蓝牙设备绑定
    val u66BluetoothDeviceBindData by lazy { MutableLiveData<RespBody<String>>() }

    //U66蓝牙设备绑定
    fun u66DeviceBindingActivateRequest(deviceCode:String,identifier:String,mac:String) {
        startHttp {
            // The three keys become the bind request body.
            val json = JSONObject()
            json.put("deviceCode", deviceCode)
            json.put("identifier", identifier)
            json.put("mac", mac)
            // Uses the getCodeStatusThree variant to route the result into
            // u66BluetoothDeviceBindData.
            apiInterface().u66BluetoothDeviceBind(retrofits.getRequestBody(json.toString())).getCodeStatusThree(u66BluetoothDeviceBindData,nowData)
        }
    }

    //手表测试上传
    val watchTestUploadLiveData by lazy { MutableLiveData<RespBody<Any>>() }


    //已激活，未激活
    val activeLive by lazy { MutableLiveData<RespBody<NotAccepted>>() }

    fun activeDevice(deviceCode:String,activationCode:String,devMc:String,devName:String){
        startHttp {
            withContext(Dispatchers.IO){
                // Spaces are stripped from both codes, so "AB 12 34" is sent as "AB1234". devMc
                // and devName are sent as given, and the first argument is null.
                val call = apiInterface().activite(null,retrofits.getRequestBody(deviceCode.replace(" ","")),
                    retrofits.getRequestBody(activationCode.replace(" ","")),retrofits.getRequestBody(devMc),retrofits.getRequestBody(devName))
                // postValue is needed because this runs on the IO dispatcher, where setValue would
                // throw.
                activeLive.postValue(call)
            }
        }
    }


    //手表测试上传
    fun watchTestUpload(
        deviceType:String,
        initStartTime:String,
        connStartTme :String,
        connEndTime :String ,
    ) {
        startHttp(false) {
            val json = JSONObject()
            json.put("deviceType", deviceType)//设备类型
            json.put("initStartTime", initStartTime)//初始化时间
            json.put("connStartTme", connStartTme)//连接时间
            json.put("connEndTime", connEndTime)
            // Result reaches watchTestUploadLiveData through getCodeStatus.
            apiInterface().watchTestUpload(retrofits.getRequestBody(json.toString())).getCodeStatus(watchTestUploadLiveData,nowData)
        }
    }

}
