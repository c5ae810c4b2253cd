package com.weltero.common.arouter

/**
 * Route paths named after the screen that asks for them; each points at the tree's screen that does
 * that job with what its callers send.
 */
object AConstants {
    object MySelfMeasureUploadActivity {
        const val MY_MEASURE_MYSELF_MEASUREUPLOAD_ACT = ARouterUrl.XUEYAJI_BIND
    }
}
