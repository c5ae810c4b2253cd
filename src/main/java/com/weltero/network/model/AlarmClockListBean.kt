/*
 * Mutable, Serializable holder for one alarm's hour, alarmMinter, weekValue, type, id, open flag
 * and text.
 */
package com.weltero.network.model

import java.io.Serializable

data class AlarmClockListBean(
    var alarmHour: String,
    var alarmMinter: String,
    var weekValue: String,
    var clockType: Int,
    var alarmId: Int,
    var clockOpenOrClose: Int,
    var content: String
) : Serializable
