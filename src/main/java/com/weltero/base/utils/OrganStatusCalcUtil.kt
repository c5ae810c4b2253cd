/*
 * Turns vital-sign and lab readings into integer status codes and Chinese status labels. Several
 * label methods call the matching code method and map its code to text; the others, sleep
 * included, compare thresholds directly. Blood sugar bounds are read from Const on each call, and
 * the uric acid label reads the shared mSex field.
 */
package com.weltero.base.utils

import android.util.Log
import com.weltero.common.Const

object OrganStatusCalcUtil {
    //获取血压的状态
    fun bloodStatu(statu: Float): Int{
        // The first matching branch wins. Each range includes its lower end and runs up to the next
        // one, so 140 and 159 give 2 and 180 gives 4.
        return when{
            statu < 90f -> 1//低血压值
            statu >= 140f && statu < 160f -> 2//一级高血压
            statu >= 160f && statu < 180f -> 3//二级高血压
            statu >= 180f -> 4//三级高血压
            else -> 0//正常
        }
    }

    //获取血压状态文本
    fun bloodStrStatu(statu: Float): String{
        // Codes 1 to 4 run from low to third-grade high; 90 up to below 140 gives 0, e.g. 120
        // reads 正常.
        return when(bloodStatu(statu)){
            1 -> "低血压"
            2 -> "一级高血压"
            3 -> "二级高血压"
            4 -> "三级高血压"
            else -> "正常"
        }
    }

    //血糖状态
    fun bloodSugarStatu(statu: Float): Int{
        Log.i("随机标准血糖","min:${Const.minValue},max:${Const.maxValue},statu:$statu")
        // Both bounds are inclusive: a value equal to either one counts as normal, 0.
        return when{
            statu<Const.minValue -> 1//低
            statu<=Const.maxValue && statu>=Const.minValue ->0 //正常
            statu>Const.maxValue  -> 2//高
            else ->2//高
        }
    }

    //血糖状态文本
    fun bloodSugarStatuText(statu: Float): String{
        Log.i("随机标准血糖","bloodSugarStatuText min:${Const.minValue},max:${Const.maxValue},statu:$statu")
        // Normal is tested first, with the same inclusive bounds as bloodSugarStatu.
        return when{
            statu<=Const.maxValue && statu>=Const.minValue ->"正常" //正常
            statu<Const.minValue -> "低血糖"//低
            else ->"高血糖"//高
        }
    }

    //氧气状态
    fun ooStatu(statu: Int): Int{
        // Branches run in order: 89 gives 1, 90 to 94 give 2, 95 or more give 0.
        return when{
            statu<90 -> 1//低血氧
            statu<95 -> 2//供氧不足
            else ->0//正常
        }
    }

    //氧气状态文本
    fun ooStrStatu(statu: Float): String{
        // toInt truncates, so 94.9 becomes 94 and reads 供氧不足.
        return when(ooStatu(statu.toInt())){
            1 -> "低血氧症"
            2 -> "供氧不足"
            else -> "正常"
        }
    }

    //心动过速过缓状态
    fun heartStatu(statu: Int): Int{
        // Both limits are exclusive, so 50 and 100 are normal.
        return when{
            statu<50 -> 1//心动过缓
            statu>100 -> 2//心动过速
            else -> 0//正常
        }
    }

    //心动过速过缓状态文本
    fun heartStrStatu(statu: Float): String{
        return when(heartStatu(statu.toInt())){
            1 -> "心动过缓"
            2 -> "心动过速"
            else -> "正常"
        }
    }

    //获取呼吸的状态
    fun respiratoryStatu(statu: Float): Int{
        return when{
            // The out-of-range check runs first, so 7 or 61 give 3, not 1 or 2.
            statu<8 || statu>60 -> 3//无效数据
            statu<12 -> 1//呼吸过缓
            statu>24 -> 2//呼吸过速
            else -> 0//正常
        }
    }

    //获取呼吸状态文本
    fun respiratoryStrStatu(statu: Float): String{
        return when(respiratoryStatu(statu)){
            1 -> "呼吸过缓"
            2 -> "呼吸过速"
            3 -> "无效数据"
            else -> "正常"
        }
    }

    //获取体温的状态
    fun tempStatu(statu: Float): Int{
        // Fever bands are tested before the invalid check: 38.0 gives 1, 42.0 gives 4, 43.0 and
        // 34.0 give 5, and 36.5 gives 0.
        return when{
            statu in 37.3f..38.0f -> 1//低热
            statu>38.0 && statu<=39.0 -> 2//中热
            statu>39.0 && statu<=41.0 -> 3//高热
            statu<34.1f || statu>42.9f -> 5//无效温度
            statu>41.0 -> 4//超高热
            else -> 0//正常
        }
    }

    //获取体温状态文本
    fun tempStrStatu(statu: Float): String{
        return when(tempStatu(statu)){
            1 -> "低热"
            2 -> "中热"
            3 -> "高热"
            4 -> "超高热"
            5 -> "无效值"
            else -> "正常"
        }
    }

    /**
     * Sex code read by UricAcidStatuText: "1" selects the 420 limit, and any other value selects
     * 359.
     */
    var mSex = "1"

    //UA尿酸判断
    fun UricAcidStatu(statu: Float, sex: String): Int{
        // Returns 1 for normal and 2 for high; 400 gives 1 when sex is "1" and 2 otherwise.
        return when{
            sex == "1" && statu>420 -> 2
            sex != "1" && statu>359 -> 2
            else -> 1
        }
    }

    //UA尿酸判断文本
    fun UricAcidStatuText(statu: Float): String{
        return when{
            mSex == "1" && statu>420 -> "高尿酸"
            mSex != "1" && statu>359 -> "高尿酸"
            else -> "正常"
        }
    }

    /**
     * Lipid code methods return 0 within their limit, inclusive, and 1 beyond it.
     */
    fun ldlStatus(status: Float): Int{
        return when{
            status<=3.12 -> 0//最理想水平
            else -> 1//异常
        }
    }

    /**
     * Here the limit is a floor: 0.93 or more gives 0.
     */
    fun hdlStatus(status: Float): Int{
        return when{
            status>=0.93 -> 0//最理想水平
            else -> 1//异常
        }
    }

    fun tcStatus(status: Float): Int{
        return when{
            status<=5.2 -> 0//最理想水平
            else -> 1//异常
        }
    }

    fun tgStatus(status: Float): Int{
        return when{
            status<=1.69f -> 0//最理想水平
            else -> 1//异常
        }
    }
    //低密度脂蛋白
    fun ldlStatuText(statu: Float): String{
        return when{
            statu<=3.12f -> "正常"  //正常包括两个状态，最佳和合适
            else -> "异常"
        }
    }
    //高密度脂蛋白
    fun hdlStatuText(statu: Float): String{
        return when{
            statu>=0.93f -> "正常"  //正常包括两个状态，最佳和合适
            else -> "异常"
        }
    }
    //总胆固醇
    fun tcStatuText(statu: Float): String{
        return when{
            statu<=5.2f -> "正常"  //正常包括两个状态，最佳和合适
            else -> "异常"
        }
    }
    //三酰甘油
    fun tgStatuText(statu: Float): String{
        return when{
            statu<=1.69f -> "正常"  //正常包括两个状态，最佳和合适
            else -> "异常"
        }
    }

    /**
     * 6 and 10 themselves read 正常.
     */
    fun sleepStrStatu(statu: Float): String{
        var str = when{
            statu<6 -> "睡眠不足"
            statu>10 -> "睡眠过多"
            else -> "正常"
        }
        return str
    }
}
