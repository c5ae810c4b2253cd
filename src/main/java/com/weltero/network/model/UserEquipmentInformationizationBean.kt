package com.weltero.network.model

import java.io.Serializable

/**
 * 描述：用户设备信息的bean对象
 */
data class UserEquipmentInformationizationBean(

    val userId :Long, //  long不得空 用户唯一id
    val bindStatus :Int,  //  number 不得空 绑定状态
    val deviceCode :String, //  string 不得空 设备code码
    val deviceType :String, //  string 不得空 设备类型
    val activationCode :String, //  string 不得空激活/绑定码
    val bluetooth :String,  // string 不得空 蓝牙MAC
    val watchName :String,  // string 不得空 watch昵称
    val activationTime :String, // 最后一次激活时间
    val watchType: Int, // number 不得空 watch 类型
    val power :String,  // string 不得空电量
    val linkStatus :String, // string 不得空4G状态
    val deviceTotal: DeviceTotal,
    val adorn: Adorn,
    val deviceImageUrl :String // string 不得空图片地址url

)  : Serializable {
    /**
     * 描述：设备总次数内部类
     */
    data class DeviceTotal(

        val sphygmomanometer :String,   // string
        val bloodGlucose :String,        // string

    ) : Serializable

    /**
     * 描述：配件内部类
     */
    data class Adorn(

        val activeWear:Int,   // number [激活配件次数]
        val dormancy :Int,    // number [ 休眠配件次数]
        val health :Int,      // number [ 健康配件次数]
        val wearCount :Int,   // number [已佩戴时长]

    ) : Serializable
}
