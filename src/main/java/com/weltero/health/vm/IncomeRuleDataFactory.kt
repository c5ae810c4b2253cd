/*
 * Supplies a new, empty MutableLiveData for a RespBody of IncomeRuleBean each time it is invoked.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.IncomeRuleBean
import com.weltero.network.model.RespBody

internal object IncomeRuleDataFactory :
    () -> MutableLiveData<RespBody<IncomeRuleBean>> {
    override fun invoke(): MutableLiveData<RespBody<IncomeRuleBean>> = MutableLiveData()
}
