/*
 * Declares a ViewModel that adds nothing to BaseVm.
 */
package com.weltero.mime.vm

import com.weltero.base.vm.BaseVm

class InviteFriendsVm : BaseVm()
