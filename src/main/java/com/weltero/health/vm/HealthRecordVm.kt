/*
 * Sends health-record list and delete requests inside BaseVm's startHttp and passes each response
 * through getCodeStatus into a LiveData that callers observe. getHealthDataList builds a JSON body
 * for one page of records and reports to getHealthData. deleteMedical joins the selected records'
 * ids into one string and reports to deleteData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

open class HealthRecordVm : BaseVm() {
    val getHealthData by lazy { MutableLiveData<RespBody<PaingBean<MedicalDataBean>>>() }
    val deleteData by lazy { MutableLiveData<RespBody<Any>>() }

    fun getHealthDataList(page: Int,
                          type:String,
                          userId:String?="",
                          order:String="1",
                          searchKey:String="",
                          year:String="",
                          month:String="",
                          hospitalExplain:String=""){
        startHttp{
            val json = JSONObject()
            json.put("pageNum",page)
            // The page size is fixed at 20, so pageNum counts blocks of 20 records. HealthTestVm
            // uses Const.PAGE_SIZE instead.
            json.put("pageSize",20)
            json.put("dataType",type)
            json.put("name",searchKey)
            json.put("year",year)
            json.put("month",month)
            json.put("orderSort",order)
            json.put("userId",userId)
            json.put("hospitalExplain",hospitalExplain)
            apiInterface().getHealthFileData(retrofits.getRequestBody(json.toString()))
                .getCodeStatus(getHealthData,nowData)
        }
    }

    fun deleteMedical(list:List<MedicalDataBean>){
        // comma-separated ids of the records to delete
        val builder = StringBuilder()
        // Appends a comma after every id except the last. For example, ids 5, 8 and 9 give
        // "5,8,9", and an empty list gives an empty string.
        list.forEach{
            builder.append(it.id)
            val index = list.indexOf(it)
            if (index != list.size - 1) {
                builder.append(",")
            }
        }
        startHttp{
            val json = JSONObject()
            json.put("ids",builder.toString())
            apiInterface().deleteHealthData(builder.toString())
                .getCodeStatus(deleteData,nowData)
        }
    }
}
