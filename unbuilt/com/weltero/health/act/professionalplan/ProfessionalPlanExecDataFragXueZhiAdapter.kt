package com.weltero.health.act.professionalplan

import com.weltero.health.act.datamanage.XZhiDataManageListAdapter

/**
 * Built on first access, then the same instance is reused.
 */
private val xueZhiAdapter: XZhiDataManageListAdapter by lazy {
    XZhiDataManageListAdapter()
}
