package com.weltero.network.model

import androidx.annotation.Keep

/**
 *  包含义工说明的 url
 */
@Keep
data class VolunteerInfoBean(
    val help_url: String,
    val info: String,
)
