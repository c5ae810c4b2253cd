package com.weltero.base.h5

//@see CloudJSBridge
interface IJsBridge {
    /**
     * 原生发送数据给JS h5页面
     * @param data String 通用JSON数据字符串交互
     * @param functionName  指定JS端方法名
     *
     * example: 原生去调用JS端 getH5Date 这个方法
     *      listener.sendDataToJS("getH5Date","")
     */
    fun sendDataToJS(functionName: String, data: String)

    /**
     * 切换视图
     */
    fun switchView(name: String, data: String)
}
