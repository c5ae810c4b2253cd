/*
 * Mutable entry with a numeric type, name, content and an isLaunch flag starting true.
 */
package com.weltero.health.model

class MyReportBean {

    var type = 0
    var name = ""
    var content = ""
    var isLaunch = true
}
