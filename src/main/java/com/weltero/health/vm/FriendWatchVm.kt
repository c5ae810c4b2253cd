/*
 * Declares FriendWatchVm, which adds no members beyond those it inherits from BaseVm.
 */
package com.weltero.health.vm

import com.weltero.base.vm.BaseVm

class FriendWatchVm : BaseVm() {


}
