/*
 * Customizes the shared archive record list for outpatient visits by relabeling its upload button
 * and date heading.
 */
package com.weltero.health.act.datamanage

import com.weltero.health.vm.OutpatientsRecordVm

class OutpatientsRecordListAct:ArchivesRecordListAct<OutpatientsRecordVm>() {
    override fun initView() {
        super.initView()
        binding.mAddData.text = "上传就诊记录"
        binding.tvTestDate.text = "就诊时间"
    }

}
