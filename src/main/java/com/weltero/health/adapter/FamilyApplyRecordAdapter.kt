/*
 * Binds one family application row. It loads the avatar, passing sex only when it is non-empty,
 * and shows the applicant's name. The action buttons and status text are reset on every bind, and
 * isMy and status then decide which of them appear. When isMy is 1 only the status text changes;
 * otherwise a status of 0 replaces the text with refuse and agree buttons.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImageUser
import com.weltero.health.R
import com.weltero.network.model.FamilyApplyListBean

class FamilyApplyRecordAdapter :
    BaseAdapter<FamilyApplyListBean>(R.layout.item_family_apply_record) {
    override fun convert(holder: BaseViewHolder, item: FamilyApplyListBean) {
        if (!TextUtils.isEmpty(item.sex)) {
            holder.getView<ImageView>(R.id.mImage).setImageUser(context,
                item.avatarUrl,
                item.sex
            )
        } else {
            holder.getView<ImageView>(R.id.mImage).setImageUser(context, item.avatarUrl)
        }
        holder.setText(R.id.mNickName, item.name)
        // Holders are reused, so the buttons are hidden and the status text is shown before
        // branching. This keeps buttons from a previous pending row off a row that has already
        // been answered.
        holder.setGone(R.id.mRefuse, true)
        holder.setGone(R.id.mAgree, true)
        holder.setVisible(R.id.tvApplyStatus, true)
        val status = item.status
        if (item.isMy == 1) {
            when (status) {
                0 -> holder.setText(R.id.tvApplyStatus, "已申请")
                1 -> holder.setText(R.id.tvApplyStatus, "对方已同意")
                2 -> holder.setText(R.id.tvApplyStatus, "对方已拒绝")
            }
        } else {
            when (status) {
                // For a pending application where isMy is not 1, the status text is removed and
                // both answer buttons are shown in its place.
                0 -> {
                    holder.setGone(R.id.tvApplyStatus, true)
                    holder.setVisible(R.id.mRefuse, true)
                    holder.setVisible(R.id.mAgree, true)
                }
                1 -> holder.setText(R.id.tvApplyStatus, "已同意")
                2 -> holder.setText(R.id.tvApplyStatus, "已拒绝")
            }
        }
    }
}
