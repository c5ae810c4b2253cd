package com.weltero.common.model

import com.weltero.network.model.ReportBean.HrInfo

class ReportBean {
    var isShow = true
    /**
     * The lists start empty rather than null, and synthesizeList stays null until assigned.
     */
    var listNum: List<Int> = ArrayList()
    var listName: List<String> = ArrayList()
    var title: String = ""

    var count = 0
    var synthesizeList: HrInfo? = null
}
