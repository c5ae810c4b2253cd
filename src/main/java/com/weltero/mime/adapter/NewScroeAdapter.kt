/*
 * Binds one points-history record. The time, a signed point change and the type name are always
 * shown. Type 33 adds a line with the invitee's name and phone, and every other type appends its
 * remark to the type name.
 */
package com.weltero.mime.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.ScoreBean
import org.json.JSONObject

/**
 * 记录
 */
class NewScroeAdapter : BaseAdapter<ScoreBean.Records>(R.layout.item_score_new) {

    private val maps by lazy {
        hashMapOf(
            Pair(12, "完成首测"),
            Pair(13, "完成编辑资料"),
            Pair(14, "同意并完成三方授权"),
            Pair(18, "完成生活习惯调查"),
            Pair(21, "完成日报"),
            Pair(22, "日常佩戴手表积分"),
            Pair(21, "完成日报"),
            Pair(22, "日常佩戴手表积分"),
            Pair(29, "完成周报"),
            Pair(30, "完成月报"),
            Pair(31, "完成年报"),
            Pair(32, "绑定成功"),
            Pair(33, "邀请注册用户"),
            Pair(35, "完成血压校准"),
            Pair(37, "完成血糖校准"),
            Pair(41, "完成血脂检测"),
            Pair(43, "完成尿酸检测"),
            Pair(51, "完成测量"),
            Pair(59, "完成测量")
        )
    }

    override fun convert(holder: BaseViewHolder, item: ScoreBean.Records) {
        // Non-negative values get an explicit plus sign, so 5 shows "+5", 0 shows "+0" and -3
        // stays "-3".
        holder.setText(R.id.mTime, item.createTime)
            .setText(R.id.mAllScore, if (item.num >= 0) "+${item.num}" else "${item.num}")
            .setText(R.id.tvType, item.typeName)
        if (item.type == 33) {
            holder.setGone(R.id.tvNamePhone, false)
            // extParam must be JSON object text that holds both invite keys. JSONObject throws on
            // malformed text and getString throws on a missing key, and neither exception is
            // caught here.
            val json = JSONObject(item.extParam)
            var name = json.getString("inviteUserName")
            val phone = json.getString("inviteUserPhone")
            // A name and a phone give "name | phone", a phone alone gives just the phone, and with
            // neither the line is hidden, though its text is still set below.
            if (!TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(phone)) name += " | $phone"
            } else {
                if (!TextUtils.isEmpty(phone)) name = phone
                else holder.setGone(R.id.tvNamePhone, true)
            }
            holder.setText(R.id.tvNamePhone, name)
        } else {
            if (!TextUtils.isEmpty(item.remark)) holder.setText(
                R.id.tvType, "${item.typeName}-${item.remark}"
            )
            holder.setGone(R.id.tvNamePhone, true)
        }
    }
}
