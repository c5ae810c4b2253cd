package com.weltero.network.model

/**
 * Unlike BodyInfo, this is not Serializable. Every field is mutable and has no default, so each
 * must be given.
 */
data class BoodfatFatMeasurementRecordBean(
    var id:String,//id
    var userId:Long,//用户id
    var tc:Float,//总胆固醇
    var tg:Float,//甘油三酯
    var hdl:Float,//高密度脂蛋白
    var ldl:Float,//低密度脂蛋白
    var uaValue:Int,//尿酸数据;
    var bloodsugar:Float,//血糖数据
    var gdbp:Int,//高压
    var ddbp:Int,//低压
    var time: String,
    var timeDay: String,
    var timeMonth: String,
    var timeYear: String,
    var createTime: String, //创建时间
    var monitorTime: String, //检查时间
)
