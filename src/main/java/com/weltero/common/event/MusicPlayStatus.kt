/*
 * Wraps one MusicBean in a mutable property set through the constructor.
 */
package com.weltero.common.event

import com.weltero.network.model.MusicBean

class MusicPlayStatus(var bean: MusicBean)
