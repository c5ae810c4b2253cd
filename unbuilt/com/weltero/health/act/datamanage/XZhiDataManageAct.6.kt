package com.weltero.health.act.datamanage

import com.weltero.base.act.BaseListAct
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.XZhiDataManageChartBean

class XZhiDataManageAct : BaseListAct<DataManageVm>() {

    // Orders chart beans by sort date, then by sort value.
    private fun compareLdlChartData(o1: XZhiDataManageChartBean, o2: XZhiDataManageChartBean): Int {
        // Both keys ascend; negative places o1 first.
        return if (o1.sortDate != o2.sortDate) {
            o1.sortDate.compareTo(o2.sortDate)
        } else {
            // Sort value only breaks ties between beans sharing the same sort date.
            o1.sort.compareTo(o2.sort)
        }
    }
}
