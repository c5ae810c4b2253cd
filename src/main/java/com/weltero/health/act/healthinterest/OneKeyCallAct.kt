/*
 * Shows a customer-service screen whose button places a phone call straight to a fixed number. A
 * click first runs the shared call-permission check. If that fails, a dialog explains why the
 * permission is needed, and its action asks PermissionX for CALL_PHONE. A grant starts the call
 * and a denial shows a toast. When the check passes, the call intent starts at once.
 */
package com.weltero.health.act.healthinterest

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.permissionx.guolindev.PermissionX
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.bracelet.checkDialPhoneConnectPermission
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActOneKeyCallBinding
import com.weltero.health.vm.ProfessionalPlanVm

/**
 * 一键拨号
 */
@Route(path = "/health/com/weltero/health/act/OneKeyCallAct")
class OneKeyCallAct : BaseVmAct<ProfessionalPlanVm>() {
    val binding: ActOneKeyCallBinding by lazy { ActOneKeyCallBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout = binding.root
    /**
     * Number put into the tel: URI, read by both call branches.
     */
    private var phone = "4000000000"
    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "在线客服"
        onclick()
    }

    override fun liveObserver() {
    }

    private fun onclick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvOneKeyCall.setOnClickListener {
            if (!checkDialPhoneConnectPermission(this)) {
                FactorySettingDialog(
                    this,
                    "一键拨号需要访问拨打电话权限。",
                ) {
                    // Only runs from the dialog's action, so the system prompt appears after the
                    // explanation.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .request { allGranted, _, _ ->
                            if (allGranted) {
                                // ACTION_CALL dials without going through the dialer screen, which
                                // is why CALL_PHONE must be granted first.
                                val mIntent = Intent(Intent.ACTION_CALL)
                                mIntent.data = Uri.parse("tel:$phone")
                                startActivity(mIntent)
                            } else {
                                CommonToastUtils.showToast("您拒绝了拨打电话权限")
                            }
                        }
                }.show()
            } else {
                val mIntent = Intent(Intent.ACTION_CALL)
                mIntent.data = Uri.parse("tel:$phone")
                startActivity(mIntent)
            }
        }
    }
}
