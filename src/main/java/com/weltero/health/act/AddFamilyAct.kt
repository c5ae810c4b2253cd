/*
 * Adds a family member: the user types a name and a phone number, or fills the phone from a
 * scanned QR code, picks a relation from a wheel dialog, and saving passes the three values to
 * BindFamilyVm.addFamily. The view model's LiveData drives the rest. bindOk shows a toast, posts
 * FamilyEvent and closes the screen, while applyCountLiveData, refreshed on each resume, toggles
 * the badge on the title's apply-record button. Scanning runs through a permission request,
 * XQRCodeAct with request code 3001, and onActivityResult, which pulls the phone text out of the
 * scan result.
 */
package com.weltero.health.act

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.FamilyEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActAddFamilyBinding
import com.weltero.health.vm.BindFamilyVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class AddFamilyAct : BaseVmAct<BindFamilyVm>() {
    var bean: FamilyBean? = null
    val binding by lazy {
        ActAddFamilyBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        intent.extras?.let { bundle ->
            if (bundle.containsKey("bean")) {
                // This is only read when the extras contain the key, so starting the screen
                // without it leaves bean null.
                bean = bundle.getSerializable("bean") as FamilyBean
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the badge count is refreshed after
        // returning from the apply-record screen.
        mViewModel.applyCount()
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "添加家人"
        binding.title.mTvRight.visibility = View.VISIBLE
        binding.title.mTvRight.text = "申请记录"
        binding.title.mTvRight.setTextColor(ContextCompat.getColor(this, R.color.col_25C))
        binding.title.mTvRight.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/FamilyApplyRecordAct")
        }
        addRelationData()
        setOnClick()
    }

    private val eatTypeData = mutableListOf<EatTypeBean>()
    /**
     * These are the relation options shown in the wheel dialog, each label paired with a code
     * string from "0" to "13". The dialog callback writes only the label into mRelation, so the
     * code is not what addFamily receives.
     */
    private fun addRelationData() {
        eatTypeData.add(EatTypeBean("父亲", "0"))
        eatTypeData.add(EatTypeBean("母亲", "1"))
        eatTypeData.add(EatTypeBean("爷爷", "2"))
        eatTypeData.add(EatTypeBean("奶奶", "3"))
        eatTypeData.add(EatTypeBean("外公", "4"))
        eatTypeData.add(EatTypeBean("外婆", "5"))
        eatTypeData.add(EatTypeBean("配偶", "6"))
        eatTypeData.add(EatTypeBean("儿子", "7"))
        eatTypeData.add(EatTypeBean("女儿", "8"))
        eatTypeData.add(EatTypeBean("兄弟", "9"))
        eatTypeData.add(EatTypeBean("姐妹", "10"))
        eatTypeData.add(EatTypeBean("亲属", "11"))
        eatTypeData.add(EatTypeBean("朋友", "12"))
        eatTypeData.add(EatTypeBean("其他", "13"))
    }

    private fun setOnClick() {
        binding.tvSave.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            val userName = binding.mNickName.text.toString()
            val nickName: String = binding.mRelation.text.toString()
            val phone: String = binding.mPhone.text.toString().trim()

            // The second argument is the relation label taken from mRelation. Only the phone is
            // trimmed; the other two fields are passed as typed.
            mViewModel.addFamily(userName, nickName, phone)
        }
        binding.tvScan.setOnClickListener {
            startScan()
        }
        binding.mRelation.setOnClickListener {
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }
    }

    private val eatTypeSelect by lazy {
        EatTypeDialog(this, "请选择关系") { selectKey, value ->
            binding.mRelation.text = value
        }
    }

    private fun startScan() {
        PermissionHelper.requestPermission(
            2,
            object : PermissionHelper.PermissionCallback {
                // When permission is granted, the scanner opens with request code 3001, which
                // onActivityResult checks to recognise its result. Denial does nothing.
                override fun onGranted() {
                    //去扫码
                    XQRCodeAct.start(
                        this@AddFamilyAct,
                        3001,
                        R.style.XQRCodeTheme_Custom
                    )
                }

                override fun onDenied() {
                }
            }
        );
    }

    override fun liveObserver() {
        mViewModel.bindOk.observe(this) {
            CommonToastUtils.showSucceedToast("添加成功")
            // Posting FamilyEvent lets subscribers elsewhere react to the new member before this
            // screen finishes.
            EventBus.getDefault().post(FamilyEvent())
            finish()
        }
        mViewModel.applyCountLiveData.observe(this) { body ->
            if (body.data!!.toInt() > 0) {
                // The count arrives as a string: "3" shows the badge with the text 3, while "0" or
                // any negative value hides it.
                binding.title.msgTip.visibility = View.VISIBLE
                binding.title.msgTip.text = body.data
            } else {
                binding.title.msgTip.visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                // Type 1 means the scanner produced text and type 2 means it failed. A missing
                // extra defaults to 0 and falls through to the empty branch.
                val type = data!!.getIntExtra("result_type", 0)
                when (type) {
                    1 -> {
                        try {
                            val bundle = data.extras
                            val result: String? = bundle!!.getString("result_data")
                            LogUtils.d("扫描结果:$result")
                            if (!result.isNullOrEmpty()) {
                                if (result.contains("/") && result.contains("?")) {
                                    // This keeps the segment between the last slash and the first
                                    // question mark, so "a/b/12345?k=v" yields "12345". If the
                                    // question mark comes before the last slash, substring throws
                                    // and the catch below shows the check-QR toast.
                                    val sub = result.substring(
                                        result.lastIndexOf("/") + 1,
                                        result.indexOf("?")
                                    )//除去问号及其后的参数
                                    binding.mPhone.setText(sub)
                                } else {
                                    binding.mPhone.setText(result)
                                }

                            } else {
                                CommonToastUtils.showToast("扫码失败,请重试...")
                            }
                        } catch (e: Exception) {
                            LogUtils.e("二维码扫描：$e")
                            CommonToastUtils.showToast("请确认二维码是否正确！")
                        }
                    }
                    2 -> {
                        LogUtils.d("扫描失败")
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
