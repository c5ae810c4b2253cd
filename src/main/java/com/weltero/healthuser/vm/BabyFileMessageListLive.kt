/*
 * Factory lambda: each call yields a new MutableLiveData for baby-file list responses.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BabyFileListBean
import com.weltero.network.model.RespBody

internal val babyFileMessageListLive = {MutableLiveData<RespBody<List<BabyFileListBean>>>() }
