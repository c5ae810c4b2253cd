/*
 * initByJs invokes init, a lambda with an empty body, returning Unit.
 */
package uts.sdk.modules.jgJpushUXiaomi

val init = {
}

fun initByJs() {
	init()
}
