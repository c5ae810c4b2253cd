/*
 * Shows a keeper's profile from a KeeperBean passed as the serializable extra "bean" and wires two
 * actions. initData fills in name, gender, position, phone, experience, intro and avatar, with
 * fallback texts for empty fields. The left area opens a one-to-one TUICore chat with the keeper.
 * The right area forwards the bean to the OnLineMakeAct route.
 */
package com.weltero.server.act

import android.os.Bundle
import com.alibaba.android.arouter.utils.TextUtils
import com.tencent.qcloud.tuicore.TUICore
import com.weltero.base.act.IBaseAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.network.model.KeeperBean
import com.weltero.server.databinding.ActHouseKeepInfoBinding
import androidx.constraintlayout.widget.ConstraintLayout

class HousekeepInfoAct : IBaseAct() {
    private val binding: ActHouseKeepInfoBinding by lazy {
        ActHouseKeepInfoBinding.inflate(layoutInflater)
    }

    var bean: KeeperBean? = null

    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        // Without extras, no field is filled and neither action is wired.
        if (bundle != null) {
            bean = bundle.getSerializable("bean") as KeeperBean
            bean?.let {
                binding.mDocName.text = it.realname
                // Gender 1 shows 男; any other value, or null, shows 女.
                if (it.gender != null) {
                    if (it.gender == 1) {
                        binding.mSex.text = "男"
                    } else {
                        binding.mSex.text = "女"

                    }
                } else {
                    binding.mSex.text = "女"
                }
                binding.mPosition.text = it.positionName
                binding.phone.text = it.phone
                if (TextUtils.isEmpty(it.experience)) {
                    binding.detail.setText("--")
                } else {
                    binding.detail.setText(it.experience)
                }
                if (TextUtils.isEmpty(it.intro)) {
                    binding.mTvLoc.setText("健康管家")
                } else {
                    binding.mTvLoc.setText(it.intro)
                }
                // For a null gender, toString() passes the text "null".
                binding.mPhoto.setImageUser(this@HousekeepInfoAct,
                    getImageUrl(it.avatar),
                    it.gender.toString()
                )
                binding.llLeft.setOnClickListener { _ ->
                    val bundle = Bundle()
                    bundle.putInt("chatType", 1)
                    bundle.putString("chatId", "man_" + it.id)
                    TUICore.startActivity("TUIC2CChatActivity", bundle)
                }
            }
            binding.llRight.setOnClickListener {
                // this.bundle is the activity's member, not the local extras bundle above; it is
                // cleared so only the bean travels to the route.
                this.bundle.clear()
                this.bundle.putSerializable("bean", this.bean)
                RouteManager.goAct("/health/com/weltero/health/act/OnLineMakeAct", this.bundle)
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(com.weltero.common.R.string.server_1)
        binding.title.mIvBack.setOnClickListener { finish() }

    }
}
