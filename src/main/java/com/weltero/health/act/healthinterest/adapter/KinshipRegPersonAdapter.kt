/*
 * Binds family-member entries: phone, relation and real name, a status button, edit and delete
 * controls, and an avatar. An entry with status -1 is an add placeholder, and its avatar comes
 * from headerUrl used as a drawable resource id. Any other entry gets "购买" or "充值" depending on
 * hasEquity, and an avatar chosen by relation and sex.
 */
package com.weltero.health.act.healthinterest.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.KinshipRegListBean

class KinshipRegPersonAdapter : BaseAdapter<KinshipRegListBean>(R.layout.item_kinship_reg_person) {
    override fun convert(holder: BaseViewHolder, item: KinshipRegListBean) {

        // Each bind starts by hiding edit and delete and showing the phone. This resets the
        // recycled state before the branches below change it.
        holder.setGone(R.id.mEdit, true)
        holder.setGone(R.id.mDelete, true)
        holder.setVisible(R.id.tvPhone, true)
        holder.setText(R.id.tvPhone, item.phone)
        holder.setText(R.id.tvKinship, item.relation)
        holder?.setText(R.id.mNickName, item.realName)
        val ivHeader = holder!!.getView<ImageView>(R.id.ivImage)
        if (item.status == -1) {
            holder.setText(R.id.btStatus, "+ 添加")
            holder.setGone(R.id.tvPhone, true)
            // headerUrl goes to setImageResource, so it must hold a drawable resource id.
            ivHeader!!.setImageResource(item.headerUrl)
        } else {
            // Edit and delete remain visible only when the relation is not "本人" and hasEquity is
            // 0, because the else branch below hides them again.
            if (item.relation != "本人") {
                holder.setVisible(R.id.mEdit, true)
                holder.setVisible(R.id.mDelete, true)
            }
            if (item.hasEquity == 0) {
                // 0-需要购买
                holder.setText(R.id.btStatus, "购买")
            } else {
                holder.setText(R.id.btStatus, "充值")
                holder.setGone(R.id.mEdit, true)
                holder.setGone(R.id.mDelete, true)
            }
            // "子女" selects the son or daughter icon and "父母" selects the father or mother icon.
            // Any other relation uses the generic icons. A sex of 1 picks the male icon; any other
            // value picks the female one.
            when (item.relation) {
                "子女" -> {
                    if (item.sex == 1) {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_son)
                    } else {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_daughter)
                    }
                }
                "父母" -> {
                    if (item.sex == 1) {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_father)
                    } else {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_mother)
                    }
                }
                else -> {
                    if (item.sex == 1) {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_man)
                    } else {
                        ivHeader.setImageResource(R.mipmap.ic_kinship_woman)
                    }
                }
            }
        }
    }
}
