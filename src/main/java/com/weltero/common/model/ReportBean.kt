/*
 * Mutable holder for a report: a visibility flag, a number list, a name list, a title, a count and
 * an optional HrInfo.
 */
package com.weltero.common.model

import com.weltero.network.model.ReportBean.HrInfo

class ReportBean {
    var isShow = true
    var listNum: MutableList<Int> = ArrayList()
    var listName: MutableList<String> = ArrayList()
    var title: String = ""

    var count = 0
    /**
     * Null until assigned; HrInfo is nested in the network package's ReportBean, not this class.
     */
    var synthesizeList: HrInfo? = null
}
