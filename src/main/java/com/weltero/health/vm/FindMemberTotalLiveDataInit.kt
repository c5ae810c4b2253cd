/*
 * Supplies empty LiveData holders for member summary statistics responses; each invoke returns a
 * new MutableLiveData with no value set.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.MemberTotalBean
import com.weltero.network.model.RespBody

/**
 * 会员统计数据
 */
private
object FindMemberTotalLiveDataInit : () -> MutableLiveData<RespBody<MemberTotalBean>> {
    override fun invoke(): MutableLiveData<RespBody<MemberTotalBean>> {
        return MutableLiveData()
    }

}
