/*
 * Holds one mutable Boolean, isBind, set at construction and changeable later.
 */
package com.weltero.common.event

class ActiveEvent(
    var isBind: Boolean
)
