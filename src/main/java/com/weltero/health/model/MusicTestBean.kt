/*
 * Serializable data class holding one mutable isPlayer flag, false by default.
 */
package com.weltero.health.model

import java.io.Serializable

data class MusicTestBean(
    //是否正在播放
    var isPlayer: Boolean = false
) : Serializable
