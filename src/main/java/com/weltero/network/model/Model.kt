/*
 * Pairs an integer hrData value with a time held as text.
 */
package com.weltero.network.model

/**
 * Being a data class, two instances are equal when both fields match.
 */
data class Model(val hrData:Int,val time:String) {

}
