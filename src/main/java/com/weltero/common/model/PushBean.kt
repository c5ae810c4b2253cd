/*
 * Immutable push payload made of string fields plus a nested CancerGoodsBean in tumorOrder. No
 * parameter has a default or a nullable type, so every one of the twelve values must be supplied
 * when it is built.
 */
package com.weltero.common.model

import com.weltero.network.model.CancerGoodsBean

data class PushBean(val avatarUrl: String,
                    val name: String,
                    val toUserId: String,
                    val type: String,
                    val data: String,
                    val pushType: String,
                    val deviceType: String,
                    val userId: String,
                    val tumorOrder: CancerGoodsBean,
                    val id: String,
                    val idCard: String,
                    val answerId: String)
