/*
 * Bundles three mutable Int order counts, all of which are required at construction.
 */
package com.weltero.common.event

class OrderCountEvent(
    var serverOrderNum: Int, //服务订单数量
    var shopOrderNum: Int, //商城订单数量
    var receiveNum: Int //未收货订单数量
)
