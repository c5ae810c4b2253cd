/*
 * Runs two rank requests inside startHttp, and each hands its response and nowData to
 * getCodeStatus with its own lazily created LiveData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.RankBean
import com.weltero.network.model.RespBody

class RankListVm : BaseVm() {
    val rankLive by lazy {
        MutableLiveData<RespBody<RankBean>>()
    }

    val stepRankLive by lazy {
        MutableLiveData<RespBody<RankBean>>()
    }

    /**
     * Sends type as a string and reports through rankLive, so stepRankLive observers see nothing
     * from this call.
     */
    fun getRank(type: Int) {
        startHttp {
            apiInterface().getRankList(
                type.toString()
            ).getCodeStatus(rankLive, nowData)
        }
    }

    /**
     * Also sends userId, and reports into stepRankLive.
     */
    fun getStepRank(type: Int, userId: String) {
        startHttp {
            apiInterface().getStepRankList(
                type.toString(),
                userId
            ).getCodeStatus(stepRankLive, nowData)
        }
    }
}
