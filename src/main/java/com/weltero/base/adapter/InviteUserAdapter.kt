/*
 * Binds each invited-user row to a fresh binding of its item view: the avatar through
 * setImageUser, the user name, and the points as "+", the integral and the points label. For
 * example, integral 10 shows "+10积分".
 */
package com.weltero.base.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.common.databinding.ItemInviteUserListBinding
import com.weltero.common.setImageUser
import com.weltero.base.R
import com.weltero.network.model.UserPopBean

/**
 * 邀请获得积分的用户：头像、昵称和所得积分
 */
class InviteUserAdapter : BaseAdapter<UserPopBean>(R.layout.item_invite_user_list) {
    override fun convert(holder: BaseViewHolder, item: UserPopBean) {
        val binding = ItemInviteUserListBinding.bind(holder.itemView)
        binding.ivRegisterUserHeader.setImageUser(context, item.avatar)
        binding.tvRegisterUserName.text = item.userName
        binding.tvGetPoint.text = "+${item.integral}积分"
    }
}
