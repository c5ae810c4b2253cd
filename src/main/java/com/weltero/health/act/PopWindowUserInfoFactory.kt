/*
 * Singleton factory that produces a new PopWindowUserInfo each time it is invoked.
 */
package com.weltero.health.act

import com.weltero.health.weight.PopWindowUserInfo

internal object PopWindowUserInfoFactory : () -> PopWindowUserInfo {
    override fun invoke() = PopWindowUserInfo()
}
