/*
 * Holds string fields tc, tg, ldl, hdl and bpTime, all empty by default.
 */
package com.weltero.health.model

class BloodLipidAdjustBean {
    var tc = ""
    var tg = ""
    var ldl = ""
    var hdl = ""
    var bpTime = ""
}
