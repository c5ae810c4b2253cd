/*
 * Carries a type code with name, phone, ID card and four address levels.
 */
package com.weltero.common.event

data class HealthInterestStartPayEvent(
    var type: Int = 0,
    var realName: String = "",
    var phone: String = "",
    var idCard: String = "",
    var province: String = "",
    var city: String = "",
    var district: String = "",
    var area: String = ""
)
