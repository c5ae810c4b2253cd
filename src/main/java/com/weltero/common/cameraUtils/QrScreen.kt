/*
 * Declares an empty class whose companion object has no members.
 */
package com.weltero.common.cameraUtils

class QrScreen {
    companion object
}
