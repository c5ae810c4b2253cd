/*
 * Encrypts a string with AES under a key built from a constant string, returning the ciphertext as
 * hex text.
 */
package com.weltero.common

import com.tamsiree.rxkit.RxDataTool

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AESCrypt {
    /**
     * 生成加密秘钥
     */
    val password = "AES_KEY_16_BYTES"

    /**
     * AES加密
     * @param input String
     * @return String
     */
    fun encrypt(input: String): String {
        val cipher = Cipher.getInstance("AES")
        // The key's UTF-8 byte length sets the AES key size and must be 16, 24 or 32 bytes.
        val key: Key = SecretKeySpec(password.toByteArray(), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encryptorByte: ByteArray = cipher.doFinal(input.toByteArray())
        // Hex encoding turns the raw ciphertext bytes into printable text.
        return RxDataTool.bytes2HexString(encryptorByte)
    }

}
