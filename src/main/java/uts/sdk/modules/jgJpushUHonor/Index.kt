/*
 * initByJs invokes init, a lambda with an empty body, returning Unit.
 */
package uts.sdk.modules.jgJpushUHonor

val init = {
}

fun initByJs() {
	init()
}
