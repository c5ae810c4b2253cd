/*
 * Holds an hour label, a float bloodsugar reading and a tag, defaulting to empty or zero.
 */
package com.weltero.health.model

class XTangBean(var hour: String = "", var bloodsugar: Float = 0F,
                var tag: String = "") {

}
