/*
 * Holds one record of weight, height, bmi and related values as read-only strings and ints, plus
 * two mutable flags, in a Java-serializable data class.
 */
package com.weltero.network.model

import java.io.Serializable

/**
 * Because isChange and isSelect are constructor properties, toggling either one changes equals and
 * hashCode, so a selected record no longer equals an otherwise identical unselected one.
 */
data class BodyInfo(
    val basicM: String,
    val bf: String,
    val bm: String,
    val bmi: String,
    val createBy: String,
    val createTime: String,
    val fatC: String,
    val height: String,
    val id: Int,
    val mc: String,
    val scoreS: String,
    val time: String,
    val tweight: String,
    val upName: String,
    val upType: Int,
    val updateBy: String,
    val updateTime: String,
    val userId: Int,
    val weight: String,
    val whf: String,
    var isChange:Boolean = false, //是否是修改后的数据
    var isSelect:Boolean = false, //是否被选中
) : Serializable
