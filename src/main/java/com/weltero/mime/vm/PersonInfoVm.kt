/*
 * Adds no members of its own; everything it does comes from BaseVm.
 */
package com.weltero.mime.vm

import com.weltero.base.vm.BaseVm

class PersonInfoVm : BaseVm()
