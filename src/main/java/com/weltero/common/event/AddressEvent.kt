/*
 * Wraps one AddressBean in a mutable property supplied at construction.
 */
package com.weltero.common.event

import com.weltero.network.model.AddressBean

class AddressEvent(var address: AddressBean)
