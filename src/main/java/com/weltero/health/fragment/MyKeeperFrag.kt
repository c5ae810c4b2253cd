/*
 * Shows the first keeper assigned to the user and offers two actions: chat and an online booking
 * screen. initView asks the view model for the keeper list, and the observer fills the profile
 * views from element 0.
 */
package com.weltero.health.fragment

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.health.adapter.KeeperAdapter
import com.weltero.health.databinding.FragMyKeeperBinding
import com.weltero.health.vm.MyKeeperVm

class MyKeeperFrag : BaseVmFrag<MyKeeperVm>() {
    val binding by lazy { FragMyKeeperBinding.inflate(layoutInflater) }
    val adapter: KeeperAdapter by lazy { KeeperAdapter() }
    var fromUserId: String = ""

    override fun setLayout(): LinearLayout = binding.root

    override fun initData() {
        super.initData()
        fromUserId = arguments?.getString("fromUserId") ?: ""
    }

    override fun initView() {
        super.initView()
        mViewModel.getKeeper()
    }

    override fun setViewModel(): MyKeeperVm =
        MyKeeperVm()

    override fun observer() {
        mViewModel.keeperLive.observe(this) {
            // An empty list shows a toast and returns, so the views keep their layout values and
            // no click listeners are attached.
            if (it.data.size < 1) {
                Toast.makeText(context, "暂未分配管家，请电话联系对应管家", Toast.LENGTH_SHORT).show()
                return@observe
            }
            binding.apply {
                mDocName.text = it.data[0].realname
                // Only gender 1 shows as male; any other value shows as female.
                when (it.data[0].gender) {
                    1 -> mSex.text = "男"
                    else -> mSex.text = "女"
                }
                mPosition.text = it.data[0].positionName
                phone.text = it.data[0].phone
                // A null or empty intro or experience is shown as "--".
                if (it.data[0].intro.isNullOrEmpty()) {
                    mTvLoc.text = "--"
                } else {
                    mTvLoc.text = it.data[0].intro
                }
                if (it.data[0].experience.isNullOrEmpty()) {
                    detail.text = "--"
                } else {
                    detail.text = it.data[0].experience
                }
                mPhoto.setImageUser(requireContext(), it.data[0].avatar.getImageUrl())
                llLeft.setOnClickListener { _ ->
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    // The chat id is "man_" followed by the keeper's id, for example "man_42" for
                    // id 42.
                    bundle.putString("chatId", "man_" + "${it.data[0].id}")
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                }
                llRight.setOnClickListener { _ ->
                    bundle.clear()
                    // The whole keeper object is passed as a Serializable under "bean", not just
                    // its id.
                    bundle.putSerializable("bean", it.data[0])
                    RouteManager.goAct("/health/com/weltero/health/act/OnLineMakeAct", bundle)
                }
            }

        }
    }

}
