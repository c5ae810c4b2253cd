/*
 * Declares an activity base typed by a BaseVm subclass, adding nothing to IBaseAct.
 */
package com.weltero.base.act

import com.weltero.base.vm.BaseVm

abstract class WatchBaseVmAct<V : BaseVm> : IBaseAct()
