package com.weltero.common.event

import com.weltero.network.model.CancerGoodsBean

/**
 * 选中的舌诊订单
 */
class ChooseTongueEvent(var bean: CancerGoodsBean)
