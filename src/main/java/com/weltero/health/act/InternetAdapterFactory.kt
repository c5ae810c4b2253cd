/*
 * Singleton factory that returns a new BinderDeviceAllAdapter, built with argument 1, on each
 * call.
 */
package com.weltero.health.act

import com.weltero.health.adapter.BinderDeviceAllAdapter

private object InternetAdapterFactory : Function0<BinderDeviceAllAdapter> {
    override fun invoke(): BinderDeviceAllAdapter = BinderDeviceAllAdapter(1)
}
