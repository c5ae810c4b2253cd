package com.weltero.health.act.professionalplan

import com.weltero.health.act.datamanage.TZhongDataManageListAdapter

/**
 * Built on first access, then the same instance is reused.
 */
private val tiZhongAdapter: TZhongDataManageListAdapter by lazy {
    TZhongDataManageListAdapter()
}
