/*
 * Holds one volunteer application as plain data: applicant identity, ID-card images, signature
 * URLs, review outcome and attached files. Review status, equity flag and guardian signature are
 * mutable so they can be updated in place.
 */
package com.weltero.network.model

import androidx.annotation.Keep

@Keep
data class VolunteerApplyInfoBean (
    val createTime: String,
    val equityId: Int,
    val failReason: Any,
    val id: Int,
    val idCard: String,
    val idCardNationalEmblem: String,
    val idCardPortrait: String,
    val realName: String,
    val certNo: String,
    val applyType: Int,
    var reviewStatus: Int, //审核状态
    val reviewerId: Any,
    val reviewerName: Any,
    val reviewerTime: Any,
    val userId: Int,
    val userPhoto: String,
    val serviceSignUrl: String,
    val commitmentSignUrl: String,
    val sex: String,
    val age: String,
    val relation: String,
    val certFiles: List<CertFile>,
    val extraFiles: List<CertFile>,
    var hasEquity: Int, //是否有权益
    var guardianSignUrl: String,
) {
    /**
     * Both certFiles and extraFiles use this shape, and remark is its only nullable field.
     */
    @Keep
    data class CertFile(
        val imageUrl: String,
        val name: String,
        val remark: String?,
        val fileType: String,
    )
}
