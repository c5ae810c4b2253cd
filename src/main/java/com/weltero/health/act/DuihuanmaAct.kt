/*
 * Collects a redemption code (from intent extras, typing or a QR scan) and submits it through
 * PayCancerVm, then routes to a follow-up screen when the view model reports success. initData
 * reads the extras that initView then uses to set the title and prefill the code field. confirm
 * checks the field and the agreement toggle, then calls one of two view-model methods depending on
 * isTongueDiagnosis. liveObserver reacts to payObservable by posting an event and opening a route
 * chosen by isTongueDiagnosis and isInterests. onActivityResult writes a successful scan into the
 * same field that confirm reads.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActDuihuanmaBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class DuihuanmaAct :BaseVmAct<PayCancerVm>() {

    override fun setLayout(): LinearLayout = binding.root
    /**
     * Only consulted on the tongue-diagnosis path, where it selects the PaySuccessAct route over
     * EditTongueBaseInfoAct.
     */
    private var isInterests = false
    val binding by lazy {
        ActDuihuanmaBinding.inflate(layoutInflater)
    }
    /**
     * Sent as the first argument of both payUrl and payTongueOrder.
     */
    private var goodId: String? = ""
    private var orderNo: String? ="" //订单号
    private var redeemCode: String? = "" //兑换码
    /**
     * Forwarded unchanged to PaySuccessAct, so it stays "" when the extra is absent.
     */
    private var orderType: String? = ""
    private var code: String? = ""
    private var isTongueDiagnosis = false
    override fun initData() {
        super.initData()
        goodId = intent.getStringExtra("id")
        orderNo = intent.getStringExtra("orderNo")
        code = intent.getStringExtra("code")
        isTongueDiagnosis =  intent.getBooleanExtra("isTongueDiagnosis",false)
        // The hasExtra guards keep the "" default when a key is missing, since getStringExtra
        // would return null instead.
        if (intent.hasExtra("redeemCode")){
            redeemCode = intent.getStringExtra("redeemCode")
        }
        if (intent.hasExtra("isInterests")){
            isInterests = intent.getBooleanExtra("isInterests",false)
        }
        if (intent.hasExtra("orderType")){
            orderType = intent.getStringExtra("orderType")
        }
    }
    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = if (!isTongueDiagnosis)  "开通AI防癌预警" else "兑换中医舌诊"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mPrivate.setOnClickListener {
            // mPrivate starts unselected, so each tap flips the agreement state that confirm
            // requires.
            binding.mPrivate.isSelected = !binding.mPrivate.isSelected
        }
        binding.mConfirm.setOnClickListener {
            confirm()
        }
        // Always starts selected, while submission is gated by mPrivate rather than by this flag.
        binding.mConfirm.isSelected = true
        binding.llScan.setOnClickListener {
            startScan()
        }
        // redeemCode is written first and code replaces it only when non-empty: redeemCode "A"
        // with code "B" shows "B", while "A" with code "" shows "A".
        binding.etCode.setText(redeemCode)
        if (!TextUtils.isEmpty(code)) {
            binding.etCode.setText(code)
        }
    }

    private fun startScan() {
        // 2: camera permission
        PermissionHelper.requestPermission(2,object :
            PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // Request code 3001 is the value onActivityResult matches to accept the scan
                // result.
                XQRCodeAct.start(this@DuihuanmaAct, 3001, R.style.XQRCodeTheme_Custom)
            }

            override fun onDenied() {
            }
        })
    }
    /**
     * The checks run in order, so an empty field reports the missing code even when the agreement
     * is also unticked.
     */
    private fun confirm() {
        val text = binding.etCode.text.toString()
        if (text.isEmpty()) {
            CommonToastUtils.showToast("请输入兑换码")
            return
        }
        if (!binding.mPrivate.isSelected) {
            CommonToastUtils.showToast("请阅读开通须知")
            return
        }
        if (!isTongueDiagnosis) {
            // The text is read from the field again at submit time, so a scan result written after
            // the check above is still what gets sent.
            mViewModel?.payUrl(goodId,"EXCHANGE_CODE",binding.etCode.text.toString())

        }else{
            mViewModel?.payTongueOrder(goodId,binding.etCode.text.toString())
        }
    }


    override fun liveObserver() {
        mViewModel!!.payObservable.observe(this, {
            // bundle is shared with the base class and cleared so that keys from a previous
            // navigation are not carried into this one.
            bundle.clear()
            val payBean = it.data
            if (!isTongueDiagnosis) {
                EventBus.getDefault().post(ShopOrderDetailEvent())
                bundle.putString("orderNo",payBean.orderNo)
                // This path does not call finish, so the redemption screen stays on the back
                // stack, unlike both tongue-diagnosis branches.
                RouteManager.goAct("/health/com/weltero/health/act/AGREE",bundle)
            }else{
                if (!isInterests) {
                    EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
                    bundle.clear()
                    bundle.putString("orderNo",payBean.orderNo)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct",bundle)
                    finish()
                }else{
                    EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
                    bundle.putString("orderNo",payBean.orderNo)
                    // Only the PaySuccessAct route receives orderType alongside orderNo.
                    bundle.putString("orderType",orderType)
                    RouteManager.goAct("/health/com/weltero/health/act/PaySuccessAct",bundle)
                    finish()
                }
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or a cancelled scan, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 3001) {
            // result_type: 1 = success, 2 = failure
            val type = data!!.getIntExtra("result_type", 0)
            if (type == 1) {
                try {
                    // An exception thrown here is caught below and shown as a prompt to check the
                    // QR code.
                    val resultData = data.extras!!.getString("result_data")
                    LogUtils.d("扫描结果:$resultData")
                    if (resultData == null || resultData.isEmpty()) {
                        CommonToastUtils.showToast("扫码失败,请重试...")
                    } else {
                        // The scan only fills the field; the user must still press confirm to
                        // submit it.
                        binding.etCode.setText(resultData)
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
