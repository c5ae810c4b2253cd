/*
 * Plain class without fields, so two instances are equal only by identity.
 */
package com.weltero.common.event

class KinshipRefreshEvent
