/*
 * Picks the line-chart loader for a DataManageVm by data type, unwrapping each Ref holder and
 * passing the value it holds at call time.
 */
package com.weltero.health.vm

import kotlin.jvm.internal.Ref

suspend fun DataManageVm.interceptingDate(
    dataType: String,
    id: String,
    type: Int,
    date: Ref.ObjectRef<String>,
    comDateTimeStr: Ref.ObjectRef<String>,
    endDate: Ref.ObjectRef<String>,
    comTimeEnd: Ref.ObjectRef<String>
) {
    // Only type "5" takes the separate loader; every other value, unknown ones included, falls
    // through to getLineChartData with the same arguments.
    if (dataType == "5") {
        //血脂
        getLineChartDataByBloodLipid(
            id,
            type,
            dataType,
            date.element,
            endDate.element,
            comDateTimeStr.element,
            comTimeEnd.element
        )
    } else {
        getLineChartData(
            id,
            type,
            dataType,
            date.element,
            endDate.element,
            comDateTimeStr.element,
            comTimeEnd.element
        )
    }
}
