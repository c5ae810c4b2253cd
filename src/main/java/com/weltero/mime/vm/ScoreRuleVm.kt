/*
 * Declares a view model with no members of its own, so all its behavior comes from BaseVm.
 */
package com.weltero.mime.vm

import com.weltero.base.vm.BaseVm

class ScoreRuleVm : BaseVm() {

}
