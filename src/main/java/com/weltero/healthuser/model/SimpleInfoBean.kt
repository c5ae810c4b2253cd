/*
 * Serializable, mutable holder whose sex starts at 1 and text fields empty.
 */
package com.weltero.healthuser.model

import java.io.Serializable

class SimpleInfoBean : Serializable {
    var name: String = ""
    var avatar: String = ""
    var sex: Int = 1

}
