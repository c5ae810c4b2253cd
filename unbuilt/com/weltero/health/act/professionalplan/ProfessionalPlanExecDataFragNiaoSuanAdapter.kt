package com.weltero.health.act.professionalplan

import com.weltero.health.act.datamanage.DataManageShowAdapter

/**
 * Built on first access, then the same instance is reused.
 */
private val niaoSuanAdapter: DataManageShowAdapter by lazy { DataManageShowAdapter() }
