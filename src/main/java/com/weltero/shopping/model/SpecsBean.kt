package com.weltero.shopping.model

/**
 * 商品的选项
 */
class SpecsBean(val tag:String, val list:List<String>)
