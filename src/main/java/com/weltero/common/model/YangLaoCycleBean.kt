/*
 * Mutable holder grouping PCycleBean entries under a title with two counts; every field has a
 * default.
 */
package com.weltero.common.model

class YangLaoCycleBean {
    var title:String = ""
    var count = 0
    var inBedDuration = 0
    var listNum: MutableList<PCycleBean> = mutableListOf()
    var isShow = true              //是否显示，初始为显示
}
