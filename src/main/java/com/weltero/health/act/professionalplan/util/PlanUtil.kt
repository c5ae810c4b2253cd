/*
 * Holds two helpers for plan screens. The first fits a name and an optional remark into a TextView
 * by passing each through adjustStringLengthAppendChar with chosen lengths. The second asks for
 * the phone-call permission and dials the given number once it is granted.
 */
package com.weltero.health.act.professionalplan.util

import android.Manifest
import android.content.Context
import android.widget.TextView
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tamsiree.rxkit.RxDeviceTool
import com.weltero.common.adjustStringLengthAppendChar

object PlanUtil {

    /**
     *  名字[name]和备注[remark]过长的处理
     */
    fun setNameMaxLen(textView: TextView, name: String, remark: String?) {
        val nameMax = 8

        val nameLen: Int
        val remarkLen: Int

        // The name alone is shown first, adjusted to 8. It stays that way when remark is null.
        textView.text = name.adjustStringLengthAppendChar(nameMax)
        if (remark != null) {
            val length = name.length
            // A name longer than 8 is adjusted to 8, and the remark gets 3. A shorter name keeps
            // its own length, and the remark gets 6. For example, a 5-character name uses lengths
            // 5 and 6.
            if (length > nameMax) {
                nameLen = nameMax
                remarkLen = 3
            } else {
                nameLen = length
                remarkLen = 6
            }
            val addName = name.adjustStringLengthAppendChar(nameLen)
            // An empty remark adds no brackets at all.
            val addRemark = if (remark.isEmpty()) "" else "(${
                remark.adjustStringLengthAppendChar(remarkLen)
            })"
            textView.text = "${addName}${addRemark}"
        }
    }

    fun getPermission(context: Context,phone:String){
        Acp.getInstance(context).request(
            AcpOptions.Builder().setPermissions(
                Manifest.permission.CALL_PHONE
            ).build(), object : AcpListener {
                override fun onGranted() {
                    RxDeviceTool.callPhone(context,phone)
                }

                // Denial does nothing, so no call is placed and nothing tells the user.
                override fun onDenied(permissions: List<String>) {

                }

            }
        )
    }

}
