/*
 * Masks ID card and phone numbers for display, keeping the leading and trailing digits.
 */
package com.weltero.common.util

object UserInfoEncryptUtils {

    // 身份证 前6后4位正常，中间替换为12位掩码
    fun idCard(idCard: String?): String {
        // Any length other than 18 returns only the twelve stars. An 18-character value becomes 22
        // characters.
        if (idCard.isNullOrEmpty()) return "************"
        var encryptedData = "************"
        if (idCard.length == 18) {
            val start = idCard.substring(0, 6)
            val end = idCard.substring(idCard.length - 4)
            encryptedData = start + encryptedData + end
        }
        return encryptedData
    }

    // 手机号 前3后4位正常，中间4位掩码
    fun phone(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        var encryptedData = ""
        // Input shorter than 11 returns empty. Longer input keeps only the first 3 and last 4
        // characters, so a 12-digit number yields 11 characters.
        if (phone.length >= 11) {
            val start = phone.substring(0, 3)
            val end = phone.substring(phone.length - 4)
            encryptedData = start + "****" + end
        }
        return encryptedData
    }
}
