/*
 * A view model that sends health self-inspection and questionnaire requests and publishes each
 * response through its own LiveData field, which observers watch. Each method runs one API call
 * inside startHttp and hands the result to getCodeStatus with its target LiveData and nowData.
 * Paged list requests build a JSON body from the page number and page size. Delete and detail
 * requests pass the id straight to the API. The LiveData fields are lazy, so each is created when
 * first read.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.Const
import com.weltero.network.model.HealthSelfInspectionDetailsBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.QuestionListBean
import com.weltero.network.model.QuestionnaireHealthSelfTestListBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SelfInspectionRecordBean
import com.weltero.network.model.SelfTestClassifyBean
import org.json.JSONObject

class HealthSelfTestingVm : BaseVm() {
    val selfInspectionRecordData by lazy { MutableLiveData<RespBody<PaingBean<SelfInspectionRecordBean>>>() }

    val deleteSelfInspectionRecordData by lazy { MutableLiveData<RespBody<Any>>() }

    val healthSelfInspectionDetailsData by lazy { MutableLiveData<RespBody<HealthSelfInspectionDetailsBean>>() }

    val questionnaireListData by lazy { MutableLiveData<RespBody<PaingBean<HealthTestBean>>>() }

    val answerListData by lazy { MutableLiveData<RespBody<PaingBean<QuestionnaireHealthSelfTestListBean>>>() }

    val deleteAnswersData by lazy { MutableLiveData<RespBody<Any>>() }

    val questionListLiveData by lazy { MutableLiveData<RespBody<QuestionListBean>>() }

    val classifyLiveData by lazy { MutableLiveData<RespBody<List<SelfTestClassifyBean>>>() }

    fun getSelfInspectionRecordListRequest(userId: String, pageNum: Int) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            // The page size here is the literal 20, while the other paged requests take theirs
            // from Const.
            json.put("pageSize", 20)
            json.put("userId", userId)
            val body = retrofits.getRequestBody(json.toString())
            apiInterface().getSelfInspectionRecordList(body)
                .getCodeStatus(selfInspectionRecordData, nowData)
        }
    }

    fun deleteSelfInspectionRecordRequest(id: String) {
        startHttp {
            apiInterface().deleteSelfInspectionRecord(id)
                .getCodeStatus(deleteSelfInspectionRecordData, nowData)
        }
    }

    fun healthSelfInspectionDetailsRequest(id: String?) {
        startHttp {
            // The id must not be null: the !! throws a NullPointerException inside the startHttp
            // block before any request is sent.
            apiInterface().healthSelfInspectionDetails(id!!)
                .getCodeStatus(healthSelfInspectionDetailsData, nowData)
        }
    }

    fun getOrgQuestionnaireList() {
        startHttp {
            val json = JSONObject()
            // The body is an empty JSON object, "{}", and the result goes to questionListLiveData,
            // not questionnaireListData.
            val body = retrofits.getRequestBody(json.toString())
            apiInterface().getOrgQuestionnaireList(body).getCodeStatus(questionListLiveData, nowData)
        }
    }

    fun getQuestionnaireListRequest(pageNum: Int, classifyId: Int?) {
        // This is the only request that passes false to startHttp.
        startHttp(false) {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("pageSize", Const.PAGE_SIZE_20)
            // A null classifyId leaves the key out, so page 1 with no category sends only pageNum
            // and pageSize.
            classifyId?.let { json.put("classifyId", it) }
            val body = retrofits.getRequestBody(json.toString())
            apiInterface().getQuestionnaireList(body).getCodeStatus(questionnaireListData, nowData)
        }
    }

    fun getAnswerListRequest(pageNum: Int, surveysId: String) {
        startHttp {
            val json = JSONObject()
            json.put("pageNum", pageNum)
            json.put("surveysId", surveysId)
            // This uses Const.PAGE_SIZE, not the PAGE_SIZE_20 used by the questionnaire list.
            json.put("pageSize", Const.PAGE_SIZE)
            val body = retrofits.getRequestBody(json.toString())
            apiInterface().getAnswersList(body).getCodeStatus(answerListData, nowData)
        }
    }

    fun deleteAnsswerRequest(id: String) {
        startHttp {
            apiInterface().deleteAnswers(id).getCodeStatus(deleteAnswersData, nowData)
        }
    }

    fun getSurveryClassifyList() {
        startHttp {
            apiInterface().getSurveyClList().getCodeStatus(classifyLiveData, nowData)
        }
    }
}
