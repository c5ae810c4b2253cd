package com.weltero.common.event

/**
 * 刷新购物车
 */
class CartListRefreshEvent
