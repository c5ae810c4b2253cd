/*
 * Lets the user open or renew a service with an activation code, typed in or filled from a QR
 * scan, by calling the view model's renewOpenRequest. initData reads isOpen, id and an optional
 * prefilled code from the launching intent, and initView then uses them for the title and the code
 * field. Confirm checks the input and sends the request, and liveObserver handles the reply on
 * renewOpenData. On success it shows a toast, posts four EventBus events and closes the screen.
 * Scanning asks for a permission, starts the scanner with request code 3001, and onActivityResult
 * writes the result into the code field.
 */
package com.weltero.health.act

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BloodFilipOpenSuccessEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActXzhiOpenBinding
import com.weltero.health.vm.BloodFatVm
import com.weltero.network.utils.LogUtils
import android.content.Intent
import org.greenrobot.eventbus.EventBus

class XZhiOpenAct : BaseVmAct<BloodFatVm>() {
    /**
     * True means renewal rather than a first opening; it picks both the title and the wording of
     * the success and failure toasts.
     */
    private var isOpen=false
    var userId=""
    var code:String?=null
    private val binding by lazy { ActXzhiOpenBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Without extras the defaults remain: isOpen false, userId empty and code null.
        intent.extras?.apply {
            isOpen=getBoolean("isOpen",false)
            userId=getString("id").toString()
            code=getString("code")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text=if (isOpen) getString(R.string.xz_renew) else getString(
            R.string.xz_open)
        binding.title.mIvBack.setOnClickListener{finish()}
        binding.mConfirm.isSelected=true
        binding.mTvConvert.setOnClickListener(onClickListener)
        // mPrivate's selected state acts as the agreement checkbox; each click flips it, and
        // confirm refuses to proceed until it is selected.
        binding.mPrivate.setOnClickListener(onClickListener)
        binding.mConfirm.setOnClickListener(onClickListener)
        binding.llScan.setOnClickListener{startScan()}
        // The code field is prefilled only when a non-empty code came in the intent.
        if (!TextUtils.isEmpty(code))binding.mTvActCode.setText(code)
    }
    /**
     * 打开扫一扫
     */
    private fun startScan(){
        // The scanner is started only from onGranted; a denial does nothing and shows no message.
        PermissionHelper.requestPermission(2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // 3001 must match the requestCode tested in onActivityResult, or the scan
                    // result is ignored.
                    XQRCodeAct.start(this@XZhiOpenAct,3001,R.style.XQRCodeTheme_Custom)
                }
                override fun onDenied() {
                }
            })
    }
    /**
     * The checks run in order and each shows its own toast and returns: first an empty code, then
     * an unaccepted notice. Only after both pass is the request sent, with the fixed 5 and
     * "EXCHANGE_CODE" and the entered text.
     */
    private fun confirm() {
        if (binding.mTvActCode.text.isNullOrEmpty()){
            CommonToastUtils.showToast("请输入激活码")
            return
        }
        if (!binding.mPrivate.isSelected){
            CommonToastUtils.showToast("请阅读开通须知")
            return
        }
        mViewModel.renewOpenRequest(userId,5,"EXCHANGE_CODE",binding.mTvActCode.text.toString())
    }
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mTvConvert -> {
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/XZhiHowOpenAct")
            }
            R.id.mPrivate -> binding.mPrivate.setSelected(!binding.mPrivate.isSelected)
            R.id.mConfirm-> {
               confirm()
            }
        }
    }

    override fun liveObserver() {
        mViewModel.renewOpenData.observe(this) {
            // A reply without data is only logged, with no toast, and the screen stays open, even
            // when its code is 0.
            if (it.data == null) {
                LogUtils.e("操作异常！")
                return@observe
            }
            if (it.code != 0) {
                if (isOpen)
                    CommonToastUtils.showToast("续费失败：" + it.msg)
                else
                    CommonToastUtils.showToast("开通失败：" + it.msg)
                return@observe
            }
            if (isOpen)
                CommonToastUtils.showSucceedToast("兑换成功")
            else
                CommonToastUtils.showSucceedToast("开通成功")
            // On success these four events are posted before finish, so that subscribers elsewhere
            // can refresh.
            EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
            EventBus.getDefault().post(BloodFilipOpenSuccessEvent())
            EventBus.getDefault().post(OpenOrRenewEvent())
            EventBus.getDefault().post(ShopOrderDetailEvent())
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 3001 is handled, so a cancelled scan changes nothing.
        if (resultCode == RESULT_OK&&requestCode==3001) {
            // Type 1 carries the decoded text in result_data; type 2 is only logged; any other
            // value is silently ignored.
            when (data!!.getIntExtra("result_type", 0)) {
                1 -> {
                    try {
                        val result: String? = data.extras!!.getString("result_data")
                        LogUtils.d("扫描结果:$result")
                        // An empty scan result asks the user to retry and leaves the code field as
                        // it was.
                        if (result.isNullOrEmpty()){
                            CommonToastUtils.showToast("扫码失败,请重试...")
                            return
                        }
                        Gson().apply {
                            binding.mTvActCode.setText(result)
                        }
                    } catch (e: Exception) {
                        LogUtils.e("二维码扫描：$e")
                        CommonToastUtils.showToast("请确认二维码是否正确！")
                    }
                }
                2 ->{
                    LogUtils.d("扫描失败")
                }
            }
        }

    }
}
