/*
 * Opens or renews a service with an activation code that is typed in, passed in the "code" extra,
 * or scanned from a QR code. The isOpen extra chooses renew or open wording for the title and
 * toasts. confirm() requires a non-empty code and the agreement toggle, then sends
 * renewOpenRequest with the user id. Results arrive on the open or renewOpenData LiveData, whose
 * handlers show a toast, post XTangOpenEvent and finish the screen, and the renewOpenData handler
 * also posts several other events. Scanning starts XQRCodeAct with request 3001, and
 * onActivityResult writes the scanned text into the code field.
 */
package com.weltero.health.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.OpenOrRenewEvent
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.event.TongueDiagnosisExchangeListEvent
import com.weltero.common.event.XTangOpenEvent
import com.weltero.common.event.XTangUploadEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActXtangOpenBinding
import com.weltero.health.vm.XTangVm
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class XTangOpenAct : BaseVmAct<XTangVm>() {
    val binding by lazy { ActXtangOpenBinding.inflate(layoutInflater) }

    override fun setLayout() = binding.root

    var userId = ""

    var code: String? = null

    /**
     * True means the service is already open, so the screen renews rather than opens.
     */
    var isOpen = false

    override fun initData() {
        super.initData()
        isDarkBar = true
        val b = intent.extras
        if (b != null) {
            isOpen = b.getBoolean("isOpen", false)
            // A missing "id" becomes the text "null" because toString() is called on the nullable
            // result.
            userId = b.getString("id").toString()
            code = b.getString("code")
        }

    }

    override fun initView() {
        super.initView()
        val statusBar = binding.title.mView
        statusBar(statusBar)
        binding.title.mTvTitle.text =
            getString(
                if (isOpen)
                    R.string.xt_renew
                else
                    R.string.xt_open
            )
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mConfirm.isSelected = true
        // Fills in the field only when a non-empty code arrived in the extras.
        if (!TextUtils.isEmpty(code)) {
            binding.mTvActCode.setText(code)
        }

        binding.mTvConvert.setOnClickListener(onClickListener)
        binding.mPrivate.setOnClickListener(onClickListener)
        binding.mConfirm.setOnClickListener(onClickListener)
        binding.llScan.setOnClickListener { startScan() }
    }

    /**
     * The scanner starts only after the permission callback grants access; request code 3001 is
     * what onActivityResult matches.
     */
    private fun startScan() {
        PermissionHelper.requestPermission(2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    XQRCodeAct.start(this@XTangOpenAct, 3001, R.style.XQRCodeTheme_Custom)
                }

                override fun onDenied() {

                }
            })
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mTvConvert -> {
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/XTangHowOpenAct")
            }

            R.id.mPrivate -> {
                // The selected state of mPrivate serves as the agreement checkbox that confirm()
                // checks.
                binding.mPrivate.isSelected = !binding.mPrivate.isSelected
            }

            R.id.mConfirm -> confirm()
        }
    }

    /**
     * Checks run in order: an empty code stops first, then an unselected agreement, and the
     * request is sent only when both pass.
     */
    private fun confirm() {
        if (binding.mTvActCode.text.isNullOrEmpty()) {
            CommonToastUtils.showToast("请输入激活码")
            return
        }
        if (!binding.mPrivate.isSelected) {
            CommonToastUtils.showToast("请阅读开通须知")
            return
        }

        mViewModel.renewOpenRequest(
            userId,
            3,
            "EXCHANGE_CODE",
            binding.mTvActCode.text.toString()
        )
    }

    override fun liveObserver() {
        mViewModel.open.observe(this, Observer {
            // A response without data is only logged, even if its code signals failure, so no
            // toast appears.
            if (it.data == null) {
                LogUtils.e("操作异常！")
                return@Observer
            }
            // A non-zero code shows a failure toast with the server message and keeps the screen
            // open.
            if (it.code != 0) {
                if (isOpen)
                    CommonToastUtils.showToast("续费失败：${it.msg}")
                else
                    CommonToastUtils.showToast("开通失败：${it.msg}")
                return@Observer
            }

            if (isOpen) {
                CommonToastUtils.showSucceedToast("兑换成功")
            } else {
                CommonToastUtils.showSucceedToast("开通成功")
            }
            // Passes the new expiry time and model to listeners before the screen closes.
            EventBus.getDefault().post(
                XTangOpenEvent(
                    it.data!!.expireTime,
                    it.data!!.model,
                )
            )
            finish()
        })
        mViewModel.renewOpenData.observe(this, Observer {
            if (it.data == null) {
                LogUtils.e("操作异常！")
                return@Observer
            }
            if (it.code != 0) {
                if (isOpen)
                    CommonToastUtils.showToast("续费失败：${it.msg}")
                else
                    CommonToastUtils.showToast("开通失败：${it.msg}")
                return@Observer
            }

            if (isOpen) {
                CommonToastUtils.showSucceedToast("兑换成功")
            } else {
                CommonToastUtils.showSucceedToast("开通成功")
            }
            // Here model is converted with toInt(), unlike in the open handler.
            EventBus.getDefault().post(
                XTangOpenEvent(
                    it.data!!.expireTime, it.data!!.model.toInt()
                )
            )
            // These extra events let other screens refresh after a successful exchange.
            EventBus.getDefault().post(XTangUploadEvent())
            EventBus.getDefault().post(OpenOrRenewEvent())
            EventBus.getDefault().post(TongueDiagnosisExchangeListEvent())
            EventBus.getDefault().post(MyInfoEvent())
            EventBus.getDefault().post(ShopOrderDetailEvent())
            finish()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the scan request are handled; other request codes and
        // cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                val type = data!!.getIntExtra("result_type", 0)
                // A result_type of 1 means a scan result is present, 2 is only logged, and any
                // other value is ignored.
                if (type == 1) {
                    //扫码成功
                    try {
                        val result = data.extras!!.getString("result_data")
                        LogUtils.d("扫描结果:$result")
                        // Any exception while reading the result, such as missing extras, is
                        // caught and shows a hint to check the QR code instead of crashing.
                        if (result.isNullOrEmpty()) {
                            CommonToastUtils.showToast("扫码失败,请重试...")
                        } else {
                            Gson()
                            binding.mTvActCode.setText("$result")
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
}
