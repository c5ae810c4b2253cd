/*
 * Shows a menu of other services whose entries route to team records, kinship registration,
 * account settings and customer service, all through the shared bundle. The launching intent
 * supplies the user id, an optional family member and an isEquity flag. The flag decides whose ID
 * card number the account-settings entry sends. Keys put by the account-settings click stay in the
 * bundle for later clicks until the customer-service click clears it.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.ActOtherServerBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.KinshipRegListBean

@Route(path = "/health/com/weltero/health/act/OtherServerListAct")
class OtherServerListAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding: ActOtherServerBinding by lazy { ActOtherServerBinding.inflate(layoutInflater) }

    override fun setLayout(): View = binding.root
    /**
     * Forwarded only to the customer-service screen; null when the launching intent has no such
     * extra.
     */
    private var userId: String? = ""
    private var isEquity: Boolean = false//是否是他人权益列表入口
    private var familyBean: KinshipRegListBean? = null
    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
        // as? gives null when the extra is missing or of another type, so an equity entry without
        // it sends a null idCard.
        familyBean = intent.getSerializableExtra("familyBean") as? KinshipRegListBean
        isEquity = intent.getBooleanExtra("isEquity", false)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "其它服务"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvMyTeam.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/PromotionRecordListAct", bundle)
        }
        binding.tvKinshipRegjstration.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/KinshipRegAct", bundle)
        }
        binding.tvAccountSet.setOnClickListener {
            // Nothing is routed when no user info is available.
            CommonUtils.getMyUserInfo()?.let {
                bundle.putString("userName", it.name)
                bundle.putString("phone", it.phone)
                // For the equity entry the name and phone still come from the current user; only
                // the ID card comes from familyBean.
                if (isEquity) {
                    bundle.putString("idCard", familyBean?.idCard)
                } else {
                    bundle.putString("idCard", it.idCard)
                }
                RouteManager.goAct("/health/com/weltero/health/act/AccountSetAct", bundle)
            }
        }
        binding.tvContactTheCustomerService.setOnClickListener {
            // Cleared so keys left from earlier clicks, such as userName or idCard, do not reach
            // the call screen.
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putString("titleStr", "联系客服")
            RouteManager.goAct("/health/com/weltero/health/act/OneKeyCallAct", bundle)
        }
    }

    override fun liveObserver() {
    }
}
