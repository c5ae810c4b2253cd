package com.weltero.common.event

//再次获取服务合同
class AgainSignEvent
