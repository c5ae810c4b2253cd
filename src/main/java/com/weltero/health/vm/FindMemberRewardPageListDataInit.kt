/*
 * Supplies empty LiveData holders for paged member reward record responses.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.PaingBean
import com.weltero.network.model.PromotionRecordListBean
import com.weltero.network.model.RespBody

/**
 * 会员分润记录列表
 */
private
object FindMemberRewardPageListDataInit :
    () -> MutableLiveData<RespBody<PaingBean<PromotionRecordListBean>>> {
    /**
     * Each invoke returns a new instance with no value set, so observers see nothing until a
     * response is posted.
     */
    override fun invoke(): MutableLiveData<RespBody<PaingBean<PromotionRecordListBean>>> {
        return MutableLiveData()
    }

}
