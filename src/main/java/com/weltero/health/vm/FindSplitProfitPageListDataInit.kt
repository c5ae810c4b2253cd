/*
 * Supplies empty LiveData holders for paged profit-sharing income detail responses.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.IncomeDetailsListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

/**
 * 分润列表
 */
private
object FindSplitProfitPageListDataInit :
    () -> MutableLiveData<RespBody<PaingBean<IncomeDetailsListBean>>> {
    /**
     * Each call creates a separate instance with no value set.
     */
    override fun invoke(): MutableLiveData<RespBody<PaingBean<IncomeDetailsListBean>>> {
        return MutableLiveData()
    }

}
