/*
 * Manages the user's link to an organization. On open it loads the current organization and shows
 * either the info panel (lle1), with the auth code, the name and a QR code built from that code,
 * or the entry panel (lle2), where a code can be typed or scanned. isChangeOrgan records that the
 * user confirmed switching from info to entry, so that back actions return to the info panel
 * instead of leaving. Submitting calls bindAuthCode, and on success the observer replays the back
 * click and reloads. Scan results arrive in onActivityResult under request 3001 and fill the input
 * field.
 */
package com.weltero.mime.act

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.TipDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMyOrganBinding
import com.weltero.mime.vm.MyOrganVm
import com.weltero.network.utils.LogUtils
import com.xuexiang.xqrcode.XQRCode

class MyOrganAct : BaseVmAct<MyOrganVm>() {
    val binding by lazy { ActMyOrganBinding.inflate(layoutInflater) }
    private var isUpdate = false
    /**
     * Set to true only by confirming dialogInfoUn, and reset to false by every back action.
     */
    var isChangeOrgan = false
    override fun setLayout(): ConstraintLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    /**
     * While changing organization, back only swaps the panels back and keeps the activity open.
     * Otherwise the activity finishes.
     */
    override fun onBackPressed() {
        if (isChangeOrgan){
            binding.lle1.visibility = View.VISIBLE
            binding.lle2.visibility = View.GONE
        }else{
            finish()
            super.onBackPressed()
        }
        isChangeOrgan = false
    }

    override fun initView() {
        super.initView()
        val mView = binding.title.mView
        statusBar(mView)

        binding.title.mIvBack.setOnClickListener {
            if (isChangeOrgan){
                binding.lle1.visibility = View.VISIBLE
                binding.lle2.visibility = View.GONE
            }else{
                finish()
            }
            isChangeOrgan = false
        }
        binding.title.mTvTitle.text = getString(R.string.my_organ)
        // The scan button asks for confirmation before it shows the entry panel.
        binding.mScanBtn.visibility = View.VISIBLE
        binding.mScanBtn.setOnClickListener {
            dialogInfoUn.show()
        }
        binding.mSubmit.setOnClickListener {
            val authCode = binding.mTvActCode.text.toString()
            // Only an exactly empty string is rejected; any other text is sent as typed, without
            // trimming.
            if (authCode.isEmpty()){
                CommonToastUtils.showToast("请输入机构授权码")
                return@setOnClickListener
            }

            mViewModel.bindAuthCode(authCode)
            isUpdate = true
        }
        binding.llScan.setOnClickListener {
            startScan()
        }
        updateOrgan()
    }

    private val dialogInfoUn : TipDialog by lazy {
        // Confirming only switches panels on screen and marks the change mode. Nothing is sent
        // from here.
        TipDialog(this, "确定退出该机构，重新加入新机构吗？", true, "确认", "取消",false, "", false) {
            binding.lle1.visibility = View.GONE
            binding.lle2.visibility = View.VISIBLE
            isChangeOrgan = true
        }
    }

    private fun updateOrgan(){
        mViewModel.getMyOrgan()
    }

    private fun startScan() {
        // When permission is granted, the scanner opens with request code 3001, which
        // onActivityResult matches. A denial does nothing.
        PermissionHelper.requestPermission(2, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                XQRCodeAct.start(this@MyOrganAct, 3001, R.style.XQRCodeTheme_Custom)
            }
            override fun onDenied() {
            }
        })
    }

    override fun liveObserver() {
        mViewModel.BindingResponeLive.observe(this){
            if (it.code == 0){
                CommonToastUtils.showSucceedToast("关联机构成功！")
                // The back handler is reused here. If isChangeOrgan is true it returns to the info
                // panel; if it is false, as on a first binding, the activity finishes. updateOrgan
                // still runs after that click.
                binding.title.mIvBack.performClick()
                updateOrgan()
            }else{
                CommonToastUtils.showToast(it.msg)
            }
        }
        mViewModel.myOrganLive.observe(this) {
            // A null or empty auth code means no organization is linked, so the entry panel is
            // shown.
            when(it.data.authCode){
                "", null -> {
                    binding.lle1.visibility = View.GONE
                    binding.lle2.visibility = View.VISIBLE
                }else -> {
                    binding.lle1.visibility = View.VISIBLE
                    binding.lle2.visibility = View.GONE
                    binding.organCodeTv.text = it.data.authCode
                    binding.mOrganNameTv.text = it.data.name

                    // The QR code encodes a registration address carrying the auth code and
                    // inviteType=3, with no logo bitmap.
                    val bitmap: Bitmap = XQRCode.createQRCodeWithLogo("https://app.example/api/mobile/shareApi/register/${it.data.authCode}?inviteType=3",null)

                    binding.ivQrCode.setImageBitmap(bitmap)
                }
            }
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理二维码扫描结果
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                //处理扫描结果（在界面上显示）
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> {
                        try {
                            val result: String? = data.extras!!.getString("result_data")
                            LogUtils.d("扫描结果:$result")

                            if (!result.isNullOrEmpty()){
                                val gson = Gson()
                                // The text between the last "/" and the first "?" is taken as the
                                // code, so ".../register/ABC123?inviteType=3" gives "ABC123",
                                // which matches the QR format built above. If the last "/" comes
                                // after the "?", substring throws, and the catch shows the
                                // check-your-code toast.
                                if (!result.contains("/") || !result.contains("?")){
                                    CommonToastUtils.showToast("扫码错误，请扫描门店用户授权码")
                                }else{
                                    val phoneOrAuthCode =
                                        result.substring(result.lastIndexOf("/") + 1, result.indexOf("?"))

                                    LogUtils.d("phoneOrAuthCode："+phoneOrAuthCode)

                                    binding.mTvActCode.setText(phoneOrAuthCode)
                                }
                            }else{
                                CommonToastUtils.showToast("扫码失败,请重试...")
                            }
                        }catch (e:Exception){
                            LogUtils.e("二维码扫描："+e)
                            CommonToastUtils.showToast("请确认二维码是否正确！")
                        }
                    }
                    2 -> LogUtils.d("扫描失败")
                }
            }
        }
    }
}
