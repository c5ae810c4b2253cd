/*
 * Holds bpTime and uaValue as strings, both empty by default.
 */
package com.weltero.health.model

class UricCalibrationBean {
    var bpTime = ""
    var uaValue = ""
}
