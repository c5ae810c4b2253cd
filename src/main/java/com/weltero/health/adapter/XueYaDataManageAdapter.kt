/*
 * Adds no members to DataManageShowAdapter, so its rows look exactly like that adapter's.
 */
package com.weltero.health.adapter

import com.weltero.health.act.datamanage.DataManageShowAdapter

class XueYaDataManageAdapter : DataManageShowAdapter()
