package com.weltero.health.act.professionalplan

import com.weltero.health.adapter.XueYaDataManageAdapter

/**
 * Built on first access, then the same instance is reused.
 */
private val xueYaAdapter: XueYaDataManageAdapter by lazy { XueYaDataManageAdapter() }
