/*
 * Reads the signed-in user from the SettingBean in Const.mainLiveData and exposes its ids, watch
 * Bluetooth address, name and device id; initBlue passes that address to YCBBlueConnectHelper to
 * reconnect. The user accessors return null or an empty string while no settings are loaded. The
 * other helpers stand alone: date-range labels, number formatting, masking of phones and names,
 * ID-card checks, and substring tests that sort device type strings into families.
 */
package com.weltero.common.util

import com.weltero.common.Const
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object CommonUtils {

    //是否是蓝牙连接
    fun isBlueTooth(watchType: Int) = Const.Companion.WatchDevice.BlueU32.ordinal == watchType

    fun getBlueToothMac(id: String = ""): String? //蓝牙mac地址
    {
        val userId = getMyUserId()
        // An empty id means the current user, and any other id yields null. With no user loaded,
        // getMyUserId is "", so getMyUserInfo is null and the result is null.
        return if (id.isEmpty() || userId == id) {
            getMyUserInfo()?.bluetooth
        } else {
            null
        }
    }

    fun getBlueToothName(id: String = ""): String? //蓝牙名称
    {
        val userId = getMyUserId()
        return if (id.isEmpty() || userId == id) {
            getMyUserInfo()?.watchName
        } else {
            null
        }
    }

    fun getDeviceId(id: String = ""): String?//手表的设备id
    {
        val userId = getMyUserId()
        return if (id.isEmpty() || userId == id) {
            getMyUserInfo()?.deviceId
        } else {
            null
        }
    }

    // 无可用连接时重连保存的手表，回调是否已连接和手表mac
    fun initBlue(result: (Boolean, String) -> Unit) {
        // With no saved address, the helper gets an empty string and the callback receives that
        // same empty string.
        val mac = getBlueToothMac() ?: ""
        YCBBlueConnectHelper.connectionBlueTooth(mac, isManual = false) {
            result(it == YCBBlueConnectHelper.BLEConnectState.Connected, mac)
        }
    }

    // 我的用户id
    fun getMyUserId(): String {
        getMyUserInfo()?.let {
            return it.id.toString()
        }
        return ""
    }

    // 我的管理员id
    fun getMyAdminId(): String {
        getMyUserInfo()?.let {
            return it.userId.toString()
        }
        return ""
    }

    fun getMyUserInfo(): SettingBean.User? = getMySettingInfo()?.user

    fun getMySettingInfo(): SettingBean? = Const.mainLiveData?.value

    fun getSpaceTime(dayNum: Int): String {
        val nowDate = Calendar.getInstance()
        val nDate = Calendar.getInstance()
        // dayNum 7 gives the date seven days back, then 至, then today, both as yyyy-MM-dd.
        nDate.add(Calendar.DAY_OF_YEAR, -dayNum)
        val f = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val end = f.format(nowDate.time)
        val start = f.format(nDate.time)
        return "$start" + "至" + "$end"
    }

    fun getSpaceTimeOneDay(): String {
        val nowDate = Calendar.getInstance()
        val nDate = Calendar.getInstance()
        nDate.add(Calendar.DAY_OF_YEAR, -1)
        val f = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val end = f.format(nowDate.time)
        val start = f.format(nDate.time)
        return "$start" + "至" + "$end"
    }

    /**
     * Parses as Float, so non-numeric text throws NumberFormatException. "3.14159" becomes "3.1",
     * written with the default locale's decimal separator.
     */
    fun stringToDoubleOne(date: String) = String.format("%.1f", date.toFloat())

    /**
     * 打码 取电话中间四位数
     */
    fun replaceMiddleNumber(str: String): String {
        // Needs at least 7 characters or substring throws; "12345678901" becomes "123****8901".
        val oldStr = str.substring(3, 7)
        val newStr = oldStr.replace(oldStr, "****")
        return str.substring(0, 3) + newStr + str.substring(7, str.length)
    }

    //判断是否已满18周岁
    fun isAdult(idCard: String): Boolean {
        var isValid = false
        try {
            val year: String
            // An 18-digit number holds yyyyMMdd at indexes 6 to 13. A 15-digit number holds yyMMdd
            // at 6 to 11 and is read as 19xx.
            if (idCard.length == 18) {
                year = idCard.substring(6, 14) //获取身份证上的出生日期
            } else if (idCard.length == 15) {
                val ids = idCard.substring(6, 12)
                year = "19$ids"
            } else {
                return false
            }
            //获取15位或18位身份证件上的出生年、月、日
            val birthDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(year)
            if (birthDate == null) return false
            val instanceBirthDate = Calendar.getInstance()  //生日
            instanceBirthDate.time = birthDate
            instanceBirthDate.add(Calendar.YEAR, 18) //将出生年数值加上18
            val instanceNow = Calendar.getInstance() //现在
            val compareTo = instanceNow.time.compareTo(instanceBirthDate.time)//与当前时间比较
            if (compareTo >= 0) {
                isValid = true
            }
        } catch (e: Exception) {
        }
        return isValid
    }

    // 18位或15位身份证号格式校验
    fun isValidIDCard(idCard: String) =
        ("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)").toRegex()
            .matches(idCard)

    /**
     * These are case-insensitive substring tests, so a name containing any marker matches, and one
     * name can match several families.
     */
    fun isJ2203Device(deviceType: String) =
        deviceType.contains("2203", ignoreCase = true) ||
                deviceType.contains("T1", ignoreCase = true) ||
                deviceType.contains("Q2", ignoreCase = true) ||
                deviceType.contains("2301B", ignoreCase = true)

    fun isU66Device(deviceType: String) =
        deviceType.contains("X3", ignoreCase = true) ||
                deviceType.contains("GJ", ignoreCase = true)

    fun isU32Device(deviceType: String) =
        deviceType.contains("U32", ignoreCase = true)

    fun isHuaWeiDevice(deviceType: String) =
        deviceType.contains("huawei", ignoreCase = true)

    fun isMyWatch(deviceType: String) =
        isJ2203Device(deviceType) || isU66Device(deviceType) || isU32Device(deviceType) || isHuaWeiDevice(deviceType)

    fun filterBodyFatDevice(deviceName: String?) =
        deviceName != null && deviceName.startsWith("LS", ignoreCase = true)

    fun normalizeTimestamp(timestamp: Long): Long {
        LogUtils.e("CommonUtils", timestamp.toString())
        // Decides by digit count alone: a 13-character value is divided by 1000, and every other
        // length returns unchanged. Every input is logged at error level.
        if (timestamp.toString().length == 13) { // 毫秒数
            return timestamp / 1000
        }
        return timestamp // 秒数，直接返回
    }

    fun maskPhone(phone: String?): String {
        if (phone.isNullOrBlank()) return ""
        return if (phone.length >= 11) {
            // 标准手机号处理：中间4位打星，保留前3后4
            phone.replaceRange(3, 7, "****")
        } else {
            // 非标准手机号：中间一位打星，尽量多保留
            phone.replaceRange(phone.length / 2, phone.length / 2 + 1, "*")
        }
    }

    /**
     * 处理用户名：
     *
     * - 一到两个字：保留首字，后接一个*，例如：张*
     * - 三个字及以上：保留首尾两字，中间以一个*代替，例如：张*三
     */
    fun maskNickname(name: String?): String {
        // Blank input, including spaces only, returns an empty string.
        if (name.isNullOrBlank()) return ""
        return when {
            name.length <= 2 -> name.first() + "*"
            name.length == 3 -> name.first() + "*" + name.last()
            else -> name.first() + "*" + name.last()
        }
    }

    /**
     * True for every value except 1 and -1, unlike isBlueTooth, which matches a single enum
     * position.
     */
    fun isBlueToothNew(watchType: Int) = watchType != 1 && watchType != -1

}
