/*
 * Holds no state; not a data class, so equals uses identity.
 */
package com.weltero.common.event

class TongueDiagnosisExchangeListEvent
