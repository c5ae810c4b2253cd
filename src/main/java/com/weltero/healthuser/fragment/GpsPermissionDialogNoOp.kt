/*
 * A lambda that takes no arguments and does nothing.
 */
package com.weltero.healthuser.fragment

private val GpsPermissionDialogNoOp = { }
