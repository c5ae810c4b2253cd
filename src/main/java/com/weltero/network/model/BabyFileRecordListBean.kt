/*
 * Serializable record of one file entry's details: status, times, diagnosis text, images, remark
 * and report name, URL and size, all read-only.
 */
package com.weltero.network.model

import java.io.Serializable

data class BabyFileRecordListBean(
    val id: String,
    val type: Int,
    val name: String,
    val sex: String,
    val age: String,
    val status: Int,
    val createTime: String,
    val diagnosisTime: String,
    val diagnosisContent: String,
    val babyImages: String,
    val remark: String,
    val reportName: String,
    val reportUrl: String,
    val fileSize: String
) : Serializable
