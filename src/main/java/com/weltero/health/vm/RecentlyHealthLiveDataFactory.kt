/*
 * Returns a newly created, empty MutableLiveData for the recent-health response each time it runs.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.RecentlyHealthBean
import com.weltero.network.model.RespBody

val RecentlyHealthLiveDataFactory: () -> MutableLiveData<RespBody<RecentlyHealthBean>> = {
    MutableLiveData()
}
