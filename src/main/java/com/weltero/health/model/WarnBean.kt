/*
 * Serializable entry with a required name and content, plus a count starting at zero.
 */
package com.weltero.health.model

import java.io.Serializable

class WarnBean(var name: String,
               var count: Int = 0, var content: String) : Serializable {

}
