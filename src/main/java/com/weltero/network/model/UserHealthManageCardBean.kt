/*
 * Holds health-management cards in two lists, myList and otherList, which share one entry type.
 */
package com.weltero.network.model

/**
 * 描述：健康管理的卡片
 */
data class UserHealthManageCardBean(

    val myList:List<listDictionaries>,
    val otherList:List<listDictionaries>,

) {
    /**
     * The two button flags default to false and can still change after the entry is built.
     */
    data class listDictionaries(

        val cardType: Int,       // number [ 卡片类型 ]
        val cardName: String,       // string [ 卡片名称 ]
        var isPlusOrSubtract:Boolean=false,//是否按钮加号or减号
        var isNotButton:Boolean=false,//是否按钮常驻，
    )
}
