/*
 * Serializable report holding personal details, a result code and text, a report URL and a list of
 * ResultBean rows, which are Serializable too.
 */
package com.weltero.network.model

import java.io.Serializable

data class DiseaseReportBean(
    val realName: String,
    val age: Int,
    val sex: Int,
    val phone: String,
    val avatarUrl: String,
    val reportNo: String,
    val createTime: String,
    val checkTime: String,
    val result: Int,
    val resultStr: String,
    val riskResult: String,
    val reportUrl: String,
    val statusList: List<ResultBean>
) : Serializable
