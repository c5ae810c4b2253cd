/*
 * Supplies empty LiveData holders for paged bank card responses across all users.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BankCardInfoBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

/**
 * 所有用户银行卡列表
 */
private
object FindUserBankInfoPageLiveDataInit :
    () -> MutableLiveData<RespBody<PaingBean<BankCardInfoBean>>> {
    /**
     * Returns a new holder with no value set on every call.
     */
    override fun invoke(): MutableLiveData<RespBody<PaingBean<BankCardInfoBean>>> {
        return MutableLiveData()
    }

}
