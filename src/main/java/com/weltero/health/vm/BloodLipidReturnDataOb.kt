/*
 * Supplies a lambda that creates a new LiveData for each blood lipid response body.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BloodLipidDataBean
import com.weltero.network.model.RespBody

internal val bloodLipidReturnDataOb = { MutableLiveData<RespBody<BloodLipidDataBean>>() }
