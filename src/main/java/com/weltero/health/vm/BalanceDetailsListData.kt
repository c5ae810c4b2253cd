/*
 * Shared holder for a RespBody wrapping a PaingBean of BalanceDetailsListBean entries, created
 * lazily on first access.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BalanceDetailsListBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody

internal val balanceDetailsListData by lazy { MutableLiveData<RespBody<PaingBean<BalanceDetailsListBean>>>() }
