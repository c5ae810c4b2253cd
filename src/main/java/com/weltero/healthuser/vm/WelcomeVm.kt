/*
 * Requests version data: getVersion passes its four arguments unchanged to the version endpoint
 * and sends the response to versionLiveData through getCodeStatus.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.VersionBean

class WelcomeVm : BaseVm() {
    val versionLiveData: MutableLiveData<RespBody<VersionBean>> by lazy { MutableLiveData() }

    fun getWelInfo(){
        startHttp(false,{
        })
    }
    fun getVersion(type:Int,userId:String,butlerId:String,versionCode:String){
          // This is the only request in these files that passes true to startHttp.
          startHttp(true,{
              val data=apiInterface().getVersion(type,userId,butlerId,versionCode)
              data.getCodeStatus(versionLiveData,nowData)
          })
    }
}
