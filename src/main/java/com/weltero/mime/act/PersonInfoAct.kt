/*
 * Shows a read-only profile of the FriendInfo passed under "personInfo". Each field is copied into
 * its view once, with units appended to height, weight and age.
 */
package com.weltero.mime.act

import android.view.View
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setImage
import com.weltero.mime.databinding.ActPersonInfoBinding
import com.weltero.mime.vm.PersonInfoVm
import com.weltero.network.model.FriendInfo

class PersonInfoAct : BaseVmAct<PersonInfoVm>() {

    val binding by lazy { ActPersonInfoBinding.inflate(layoutInflater) }
    var personInfo: FriendInfo? = null

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra leaves personInfo null, and the views then keep their layout defaults.
        personInfo = intent.getSerializableExtra("personInfo") as FriendInfo?
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "用户资料"
        //返回按钮
        binding.title.mIvBack.setOnClickListener {
            this.finish()
        }
        personInfo?.let { info ->
            binding.mImage.setImage(this, info.avatarUrl)
            binding.mName.text = info.name
            // Only the string "1" selects the first label; any other value, null included, shows
            // the second.
            binding.tvsex.text = if (info.sex == "1") "男" else "女"
            binding.mHeight.text = "${info.height}cm"
            binding.mWeight.text = "${info.weight}kg"
            binding.mAge.text = "${info.age}岁"
            binding.mArea.text = info.area
            binding.mHistoryMedic.text = info.historyName
            binding.mOtherName.text = info.urgent
            binding.mOtherPhone.text = info.urgentPhone
            binding.mRela.text = info.urgentRelation
        }
    }

    /**
     * Nothing is observed and PersonInfoVm is never called, so the screen depends only on the
     * intent extra.
     */
    override fun liveObserver() {
    }
}
