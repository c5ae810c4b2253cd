package com.weltero.common.event

/**
 * 切换推荐舌象
 */
class TongueImgEvent(var isTop: Boolean, var img: String)
