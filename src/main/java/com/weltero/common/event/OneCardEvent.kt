/*
 * Empty class with no fields; only its type tells instances apart.
 */
package com.weltero.common.event

class OneCardEvent
