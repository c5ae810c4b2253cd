/*
 * Sends a paged query for one data type's detail records through vm's executeDataDetail call. The
 * query carries page number and size, sort order, year, month and id. The response goes to
 * getCodeStatusThree with vm.getDataListOb and vm.nowData rather than to getCodeStatus.
 */
package com.weltero.health.vm

import org.json.JSONObject

/**
 * 具体的数据指标详情信息
 */
internal class DataManageVmExecuteDataDetail1(
    private val pageNum: Int,
    private val pageSize: Int,
    private val dataType: String,
    private val orderSort: String,
    private val year: String,
    private val month: String,
    private val id: String,
    private val vm: DataManageVm
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        val body = JSONObject()
        // pageNum and pageSize go into the JSON as numbers, while every other field is sent as a
        // string.
        body.put("pageNum", pageNum)
        body.put("pageSize", pageSize)
        body.put("dataType", dataType)
        body.put("orderSort", orderSort)
        body.put("year", year)
        body.put("month", month)
        body.put("id", id)
        vm.apiInterface()
            .executeDataDetail(vm.retrofits.getRequestBody(body.toString()))
            .getCodeStatusThree(
                vm.getDataListOb,
                vm.nowData
            )
    }
}
