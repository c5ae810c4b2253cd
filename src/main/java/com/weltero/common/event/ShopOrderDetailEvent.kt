/*
 * A fieldless class, so creating one needs no arguments and stores no data.
 */
package com.weltero.common.event

class ShopOrderDetailEvent // 订单状态改变
