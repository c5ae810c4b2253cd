/*
 * Holds sbp, dbp and desc strings, each empty until set.
 */
package com.weltero.health.model

class XyaChildBean {
    var sbp = ""
    var dbp = ""
    var desc = ""
}
