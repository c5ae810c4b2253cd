/*
 * Collects the name, age and sex for a tongue diagnosis, then opens the tongue photo screen with
 * them. initView fills the fields from the stored user info. initData reads orderNo from the
 * intent and sets up the click handlers. On submit, the inputs are checked and put into the shared
 * bundle, and checkPermissions routes with that bundle, asking for permissions first if needed.
 * The sex field holds "1" or "2". It is written by initView and the two toggles, and read on
 * submit. A TongueRefreshEvent closes the screen.
 */
package com.weltero.health.act.tonguediagnosis

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.databinding.ActEditTongueInfoBaseBinding
import com.weltero.health.vm.TongueDiagnosisVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditTongueBaseInfoAct : BaseVmAct<TongueDiagnosisVm>() {
    /**
     * Replaced in initData by the intent's "orderNo" extra, which may be null if the extra is
     * absent. It is passed on unchanged.
     */
    var orderNo: String? = ""
    /**
     * "1" means man and "2" means woman. Stays empty only if no user info exists and no toggle is
     * tapped.
     */
    var sex: String = ""
    val binding: ActEditTongueInfoBaseBinding by lazy {
        ActEditTongueInfoBaseBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        CommonUtils.getMyUserInfo()?.run {
            binding.etUsername.text = Editable.Factory.getInstance().newEditable(name)
            binding.etAge.text = Editable.Factory.getInstance().newEditable(age.toString())
            // Only a stored sex of 2 selects woman. Any other value, such as 0 or 1, falls to the
            // man branch.
            when (sex) {
                2 -> {
                    binding.fmWoman.isSelected = true
                    binding.tvWoman.isSelected = true
                    binding.imgWoman.visibility = View.VISIBLE
                    // The qualifier is needed because, inside run, a bare sex would be the user
                    // info's Int field.
                    this@EditTongueBaseInfoAct.sex = "2"
                }

                else -> {
                    binding.fmMan.isSelected = true
                    binding.tvMan.isSelected = true
                    binding.imgMan.visibility = View.VISIBLE
                    this@EditTongueBaseInfoAct.sex = "1"
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊"
        orderNo = intent.getStringExtra("orderNo")
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.tvSubmit.setOnClickListener {
            val age = binding.etAge.text.toString()
            val userName = binding.etUsername.text.toString()
            if (TextUtils.isEmpty(userName)) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(age)) {
                CommonToastUtils.showToast("请输入年龄")
                return@setOnClickListener
            }
            // The check is inclusive: "120" passes and "121" shows the toast.
            if (age.toInt() > 120) {
                CommonToastUtils.showToast("年龄不能超过120岁")
                return@setOnClickListener
            }
            // Clearing drops extras left by earlier taps, so only these five keys reach the photo
            // screen.
            bundle.clear()
            bundle.putString("orderNo", orderNo)
            bundle.putString("userName", userName)
            bundle.putString("age", age)
            bundle.putString("sex", sex)
            bundle.putInt("fromType", 0)
            checkPermissions()
        }
        // Each toggle selects its own side and clears the other, so only one sex appears selected
        // at a time.
        binding.fmMan.setOnClickListener {
            sex = "1"
            binding.fmMan.isSelected = true
            binding.tvMan.isSelected = true
            binding.imgMan.visibility = View.VISIBLE
            binding.fmWoman.isSelected = false
            binding.tvWoman.isSelected = false
            binding.imgWoman.visibility = View.GONE
        }
        binding.fmWoman.setOnClickListener {
            sex = "2"
            binding.fmWoman.isSelected = true
            binding.tvWoman.isSelected = true
            binding.imgWoman.visibility = View.VISIBLE
            binding.fmMan.isSelected = false
            binding.tvMan.isSelected = false
            binding.imgMan.visibility = View.GONE
        }
    }

    // Opens the photo screen, asking for storage/camera permissions first if needed
    private fun checkPermissions() {
        // If permission is already granted, the route is opened at once. Otherwise the dialog
        // explains why, then the request runs, and navigation happens only when the callback
        // reports true. A denial leaves the user on this screen.
        if (checkStorageConnectPermissionNew(this)) {
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
        } else {
            FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                requestSomePermission(this@EditTongueBaseInfoAct, getStorageOrCameraPermissionList()) {
                    if (it) {
                        RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                    }
                }
            }.show()
        }
    }

    /**
     * Closes this screen when a TongueRefreshEvent is posted. It is handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitEvent(event: TongueRefreshEvent) {
        finish()
    }

    override fun liveObserver() {
    }
}
