/*
 * Redeems an activation code to renew a user's watch service. The code can come from the intent,
 * from typing, or from a QR scan, whose result (request code 3001) fills in the field. confirm
 * checks first that a code is present and then that the notice toggle is selected, and only then
 * sends the exchange request. On success the screen refetches the user, posts three refresh events
 * and finishes. The user detail response stores speriodic in MMKV.
 */
package com.weltero.health.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.MMkvHelper
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActWatchServerExchangeBinding
import com.weltero.health.vm.XTangVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 手表服务续费
 */
class WatchServerExchangeAct : BaseVmAct<XTangVm>() {
    val binding: ActWatchServerExchangeBinding by lazy { ActWatchServerExchangeBinding.inflate(layoutInflater) }
    var userId: String = ""
    var code: String? = null
    var isOpen = false
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val extras = intent.extras
        if (extras != null) {
            // A missing "id" becomes the text "null" through toString, which is then sent as the
            // user id.
            userId = extras.getString("id").toString()
        }
        code = intent.getStringExtra("code")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "手表服务续费"
        binding.title.mIvBack.setOnClickListener { v -> finish() }
        // The selected state here only affects appearance; confirm() checks mPrivate instead.
        binding.mConfirm.isSelected = true
        if (!TextUtils.isEmpty(code)) {
            binding.mTvActCode.setText(code)
        }
        binding.mPrivate.setOnClickListener(onClickListener)
        binding.mConfirm.setOnClickListener(onClickListener)


        binding.llScan.setOnClickListener {
            startScan()
        }
    }

    /**
     * 二维码扫描
     */
    private fun startScan() {
        // If permission is granted, the scanner opens with request code 3001, which
        // onActivityResult matches; if it is denied, nothing happens.
        PermissionHelper.requestPermission(2, object : PermissionHelper.PermissionCallback {
            override fun onGranted() { //跳转到拍照界面
                XQRCodeAct.start(this@WatchServerExchangeAct, 3001,R.style.XQRCodeTheme_Custom)
            }

            override fun onDenied() {}
        })
    }


    /**
     * One listener is shared by both views and picks the action from the view id.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            // Flips the notice acknowledgement that confirm() requires.
            R.id.mPrivate -> binding.mPrivate.isSelected = !binding.mPrivate.isSelected
            R.id.mConfirm -> confirm()
        }
    }

    /**
     * 确定提交数据
     */
    private fun confirm() {
        if (TextUtils.isEmpty(binding.mTvActCode.text)) {
            CommonToastUtils.showToast("请输入激活码")
            return
        }
        if (!binding.mPrivate.isSelected) {
            CommonToastUtils.showToast("请阅读开通须知")
            return
        } else {
            // userId, 6 and "EXCHANGE_CODE" go to the view model unchanged, together with the
            // trimmed-free raw code text.
            mViewModel.renewOpenRequest(userId, 6, "EXCHANGE_CODE",binding.mTvActCode.text.toString())
        }
    }

    override fun liveObserver() {
        mViewModel.renewOpenData.observe(this) { respBody: RespBody<*> ->
            if (respBody.code != 0) {
                CommonToastUtils.showToast("兑换失败：" + respBody.msg)
            } else {
                CommonToastUtils.showSucceedToast("兑换成功")
                // Refetches the user so the userObservable observer can store the updated
                // speriodic.
                mViewModel.getUserDetailById(userId)
                //刷新数据
                EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
                EventBus.getDefault().post(OpenOrRenewEvent())
                    EventBus.getDefault().post(MyInfoEvent())
                finish()
            }
        }

        mViewModel.userObservable.observe(this) { userSettingResp ->
            val user = userSettingResp.data as SettingBean.User
            LogUtils.i(TAG, "speriodic:" + user.speriodic)
            MMkvHelper.put("sPeriodic", user.speriodic)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the scan request are handled; everything else is ignored.
        if (resultCode == RESULT_OK && requestCode == 3001) {
            val type = data!!.getIntExtra("result_type", 0)
            // A result_type of 1 carries a payload in result_data, 2 is only logged, and any other
            // value does nothing.
            if (type == 1) {
                try {
                    val bundle = data.extras
                    val result = bundle!!.getString("result_data")
                    LogUtils.d("扫描结果:$result")
                    if (result.isNullOrEmpty()) {
                        CommonToastUtils.showToast("扫码失败,请重试...")
                    } else {
                        val gson = Gson()
                        // The scanned text is used directly as the activation code.
                        binding.mTvActCode.setText(result)
                    }
                } catch (e: Exception) {
                    LogUtils.e("二维码扫描：$e")
                    CommonToastUtils.showToast("请确认二维码是否正确！")
                }
            } else if (type == 2) {
                LogUtils.d("扫描失败")
            }
        }
    }

}
