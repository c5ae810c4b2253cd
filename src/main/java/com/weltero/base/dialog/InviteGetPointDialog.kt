/*
 * Shows a points reward: a horizontal list of the users from InviteUserPopBean and a title with
 * the points obtained. One button runs the confirm callback and closes the dialog. The other
 * closes it and opens the points-rule screen without calling confirm.
 */
package com.weltero.base.dialog

import android.content.Context
import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.adapter.InviteUserAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.databinding.DialogInviteGetPointBinding
import com.weltero.network.model.InviteUserPopBean

class InviteGetPointDialog(
    context: Context,
    var inviteUserPopBean: InviteUserPopBean,
    var confirm: () -> Unit
) :
    BaseDialog(context) {

    val binding: DialogInviteGetPointBinding by lazy { DialogInviteGetPointBinding.inflate(layoutInflater) }

    override fun setLayout(): CardView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        val padding = SizeUtil.dp2px(context, 40f)
        setDialogPadding(padding, 0, SizeUtil.dp2px(context, 40f), 0)


        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        binding.mTvKnow.setOnClickListener {
            confirm.invoke()
            dismiss()
        }

        binding.mTvSeePoint.setOnClickListener {
            dismiss()
            // The route receives an empty bundle, since clear() on a new Bundle leaves it empty.
            val bundle = Bundle()
            bundle.clear()
            RouteManager.goAct("/mine/com/weltero/health/act/MyIntegralRuleAct", bundle)
        }

        binding.rvUser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        var adapter = InviteUserAdapter()
        binding.rvUser.adapter = adapter
        // toMutableList gives the adapter its own mutable copy of the user list.
        adapter.setNewInstance(inviteUserPopBean.list.toMutableList())

        binding.tvTitle.text = "恭喜您获得${inviteUserPopBean.obtainIntegral}积分"
    }
}
