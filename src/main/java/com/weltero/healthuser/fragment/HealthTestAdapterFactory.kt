/*
 * Supplies a new HealthTestAdapter on each call.
 */
package com.weltero.healthuser.fragment

import com.weltero.healthuser.adapter.HealthTestAdapter

internal val healthTestAdapterFactory = { HealthTestAdapter() }
