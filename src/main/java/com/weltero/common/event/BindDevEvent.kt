/*
 * Declares a class with no fields, so instances carry only their type.
 */
package com.weltero.common.event

class BindDevEvent
