package uts.sdk.modules.jgJpushU

import cn.jpush.android.service.JCommonService

/**
 * JPush 通用服务
 * */
open class PushService : JCommonService() {}
