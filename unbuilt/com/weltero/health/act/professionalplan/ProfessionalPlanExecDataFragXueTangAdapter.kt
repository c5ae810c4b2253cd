package com.weltero.health.act.professionalplan

import com.weltero.health.adapter.XueTangDataManageAdapter

/**
 * Built on first access, then the same instance is reused.
 */
private val xueTangAdapter: XueTangDataManageAdapter by lazy { XueTangDataManageAdapter() }
