package com.weltero.health.vm

/**
 * 就诊记录：档案列表（dataType 14）的查询与删除
 */
class OutpatientsRecordVm : HealthRecordVm()
