package com.weltero.health.act

/**
 * 对比页标题：CompareDataAct 按 type（1 心率 … 9 血脂）取，ComparePageDataAct 按页位置取
 */
val compareDataTitles = arrayOf(
    "数据对比", "心率对比", "血氧对比", "呼吸率对比", "体温对比", "睡眠对比", "血压对比", "血糖对比", "尿酸对比", "血脂对比"
)

val comparePageDataTitles = Array(10) { "数据对比" }
