package com.weltero.common.services

import cn.jpush.android.service.JCommonService

/**
 *  @Package com.weltero.common.services
 */
class JPushService: JCommonService()
