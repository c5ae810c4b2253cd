/*
 * Reads the user's authorization code record and binds a new code. Each method runs its call
 * inside startHttp and passes the response and nowData to getCodeStatus, each with its own
 * LiveData, which is created only when it is first read.
 */
package com.weltero.mime.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BindRespone
import com.weltero.network.model.MyOrganCodeBean
import com.weltero.network.model.RespBody

class MyOrganVm :BaseVm() {

    val unBindingLive by lazy { MutableLiveData<RespBody<String>>() }
    val BindingResponeLive by lazy { MutableLiveData<RespBody<BindRespone>>() }
    val myOrganLive by lazy { MutableLiveData<RespBody<MyOrganCodeBean>>() }


    fun getMyOrgan(){
        startHttp {
            apiInterface().getUserAuthCode().getCodeStatus(myOrganLive,nowData)
        }
    }

    fun bindAuthCode(code:String){
        startHttp {
            apiInterface().bindAuthCode(code).getCodeStatus(BindingResponeLive,nowData)
        }
    }

}
