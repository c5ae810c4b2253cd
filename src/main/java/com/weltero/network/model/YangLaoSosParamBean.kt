package com.weltero.network.model

//id 设备id, phone1 联系人1, phone2 联系人2，phone3 联系人3, button1 按钮1按下显示，button2 按钮2按下
data class YangLaoSosParamBean(
    val id:String,
    val phone1:String,
    val phone2:String,
    val phone3:String,
    val button1:String,
    val button2 :String
)
