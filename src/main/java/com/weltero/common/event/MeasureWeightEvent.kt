/*
 * Declares a class whose constructor requires one String argument.
 */
package com.weltero.common.event

class MeasureWeightEvent(data: String)
