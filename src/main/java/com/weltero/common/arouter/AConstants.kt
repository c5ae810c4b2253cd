package com.weltero.common.arouter

/**
 * Route paths named after the screen that asks for them; each points at the tree's screen that does
 * that job with what its callers send, or, where the tree has none, at the named screen's path, which
 * finds no route.
 */
object AConstants {
    object XYDataManageStatisticsFrag {
        const val MY_JSNJGL_DATA_MANAGE_STATISTICS_FRAG = ARouterUrl.DATAMANAGE_TYPE_ACT
    }

    object MySelfDataFillActivity {
        const val MY_MEASURE_MYSELF_DATA_FILL_ACT = "/measure/MySelfDataFillActivity"
    }

    object MySelfMeasureUploadActivity {
        const val MY_MEASURE_MYSELF_MEASUREUPLOAD_ACT = ARouterUrl.XUEYAJI_BIND
    }
}
