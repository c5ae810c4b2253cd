/*
 * Groups blood fat, blood sugar and uric acid information together.
 */
package com.weltero.network.model

data class UserOpenInfoBean(
    //血脂信息
    val bloodFat: BloodFat,
    //血糖信息
    val bloodSugar: BloodSugar,
    //尿酸信息
    val uricAcid: UricAcid
)
