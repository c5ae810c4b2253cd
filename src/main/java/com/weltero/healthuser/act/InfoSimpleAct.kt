/*
 * Collects a new user's basic profile (avatar, name, sex, birthday and birthday type) and submits
 * it through InfoSimpleVm, then follows the view model's responses through a chain of sign-in
 * steps. The chain runs from submit, to setBasic, then either to a password login whose mLogin
 * result leads to getImUserSig, or straight to getImUserSig, then to TUILogin. From there it goes
 * either to a version request and the main screen, or to the device-binding screen. The isBinding
 * flag is the shared state that picks the branch: each button sets it before submitting, and the
 * observers read it later. The chosen avatar path is kept in the image view's tag until submit
 * reads it.
 */
package com.weltero.healthuser.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.LinearLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.StringUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActInfoSimpleBinding
import com.weltero.healthuser.vm.InfoSimpleVm
import org.greenrobot.eventbus.EventBus

class InfoSimpleAct : BaseVmAct<InfoSimpleVm>() {

    val binding by lazy {
        ActInfoSimpleBinding.inflate(layoutInflater)
    }
    /**
     * Encoding 1 for an unchecked checkSex and 2 for a checked one; set only in initView, while
     * the submit path reads the checkbox again for the value it sends.
     */
    private var sexType = 1

    /**
     * Same 1/2 encoding from checkBirthday; turnToSaveBaseData recomputes it, so the value sent
     * matches the checkbox at submit time.
     */
    private var birthdayType = 1
    var phone = ""
    private var pwd = ""
    /**
     * True when the binding button started the submit. It suppresses the success toast and makes a
     * successful IM login open device binding instead of fetching version settings.
     */
    private var isBinding = false

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // toString on a missing extra gives the text "null", not an empty string.
        phone = intent.getStringExtra("phone").toString()
        pwd = intent.getStringExtra("password").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.base_info)
        binding.title.mIvBack.setOnClickListener { finish() }
        // With permission already held, the picker opens for one image. Otherwise a dialog
        // explains the need and then requests permissions. In both paths the chosen path goes into
        // the view tag, which turnToSaveBaseData sends as the avatar.
        binding.mImage.setOnClickListener {
            if (checkStorageConnectPermission(this)) {
                PictureUtils.open(
                    this,
                    PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, false, true)
                ) { list ->
                    val httpPath = list.firstOrNull()?.availablePath
                    // An empty selection makes httpPath null, so the tag is null and submit later
                    // sends an empty avatar string.
                    binding.mImage.setImage(this, httpPath)
                    binding.mImage.tag = httpPath
                }
            } else {
                FactorySettingDialog(
                    this,
                    "选择图片需要访问图片、存储、相机权限。",
                ) {
                    // Camera is always requested. Android 14+ adds images, video and user-selected
                    // visual media; Android 13 adds images and video; Android 11–12 adds
                    // manage-external-storage; older versions add read and write external storage.
                    val permission = mutableListOf(
                        Manifest.permission.CAMERA,
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        permission.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permission.add(Manifest.permission.READ_MEDIA_VIDEO)
                        permission.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permission.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permission.add(Manifest.permission.READ_MEDIA_VIDEO)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    PermissionX.init(this)
                        .permissions(permission)
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                    && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                PictureUtils.open(
                                    this,
                                    PictureUtils.Config(
                                        SelectMimeType.ofImage(),
                                        1,
                                        true,
                                        true,
                                        false,
                                        true
                                    )
                                ) { list ->
                                    val httpPath = list.firstOrNull()?.availablePath
                                    binding.mImage.setImage(this, httpPath)
                                    binding.mImage.tag = httpPath
                                }
                            } else {
                                CommonToastUtils.showToast("您拒绝了权限")
                            }
                        }
                }.show()
            }
        }
        binding.llBirthday.setOnClickListener {
            // The keyboard is hidden before the date picker opens; the picker writes the chosen
            // date into mBirthday as yyyy-MM-dd.
            RxKeyboardTool.hideSoftInput(this)
            timeSelect.selectTime2(binding.mBirthday, "yyyy-MM-dd")
        }
        // Taken from the checkboxes' state at view setup only.
        sexType = if (binding.checkSex.isChecked) 2 else 1
        birthdayType = if (binding.checkBirthday.isChecked) 2 else 1
        // Both buttons call the same submit and differ only in isBinding, which must be set first
        // because the observers read it after the network round trips.
        binding.bindingTv.setOnClickListener {
            isBinding = true
            turnToSaveBaseData()
        }
        binding.mName.addTextChangedListener(textListener)
        binding.mSubmit.setOnClickListener {
            isBinding = false
            turnToSaveBaseData()
        }
    }

    private fun turnToSaveBaseData() {
        val birthday = binding.mBirthday.text.toString().trim()
        val name = binding.mName.text.toString().trim()
        // Age comes from the birthday text; an age of 13 is rejected with a toast, while 14
        // proceeds.
        val age = TimeUtils.getAgeByBirth(birthday)
        if (age < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            // Clears the flag because no request is made on this path.
            isBinding = false
            return
        }
        //头像
        val url = binding.mImage.tag?.toString() ?: ""

        val sex = if (binding.checkSex.isChecked) "2" else "1"
        birthdayType = if (binding.checkBirthday.isChecked) 2 else 1

        // A blank name is sent as null rather than as an empty string.
        if (name.trim().isEmpty()) {
            mViewModel.submit(url, null, sex, birthdayType.toString(), birthday)
        } else {
            mViewModel.submit(url, name, sex, birthdayType.toString(), birthday)
        }

    }

    override fun liveObserver() {
        // After posting MyInfoEvent, a response missing the phone or password goes straight to the
        // IM signature request with the id "user_<id>", so id 42 gives "user_42". Otherwise it
        // logs in with the returned credentials.
        mViewModel.setBasic.observe(this) { resp ->
            EventBus.getDefault().post(MyInfoEvent())
            if (TextUtils.isEmpty(resp.data.phone) || TextUtils.isEmpty(resp.data.password)) {
                mViewModel.getImUserSig("user_${resp.data.id}")
            } else {
                mViewModel.login(resp.data.phone, resp.data.password)
            }
            // The success toast is shown only for the plain submit.
            if (isBinding) return@observe
            CommonToastUtils.showSucceedToast("信息设置成功")
        }
        mViewModel.mLogin.observe(this) { resp ->
            MMkvHelper.put("Authorization", resp.data.authorization)
            MMkvHelper.put("Auth-Id", resp.data.authId)
            MMkvHelper.put("Auth-Token", resp.data.authToken)
            MMkvHelper.put("user_id", resp.data.userInfo.id)
            MMkvHelper.put("user_phone", resp.data.userInfo.phone)
            mViewModel.getImUserSig("user_${resp.data.userInfo.id}")
        }
        mViewModel.getImUserSig.observe(this) {
            Log.e("simon", "login")
            // Following TUILogin.login's parameter order, paramsData is passed as the user ID and
            // data as the user signature.
            TUILogin.login(
                applicationContext,
                1400807230,
                it.paramsData,
                it.data,
                object : TUICallback() {
                    override fun onSuccess() {
                        Log.e("simon", "onSuccess")
                        if (!isBinding) {
                            // A stored id of 0 is sent as an empty string; any other id is sent as
                            // its decimal text.
                            val userID =
                                if (MMkvHelper.getLong("user_id").toString() == "0") {
                                    ""
                                } else {
                                    MMkvHelper.getLong("user_id").toString()
                                }
                            // The reply arrives in the versionLiveData observer, which finishes
                            // the flow.
                            mViewModel.getVersion(
                                1,
                                userID,
                                userID,
                                packageManager.getPackageInfo(packageName, 0).versionCode.toString()
                            )
                        } else {
                            // Reuses the shared bundle, clearing it first so no earlier extras
                            // leak, and sets isLogin true and formType 0 for the device-type
                            // chooser.
                            bundle.clear()
                            bundle.putBoolean("isLogin", true)
                            bundle.putInt(
                                "formType", 0
                            )
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/binddevice/AddDeviceChooseTypeAct", bundle
                            )
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        Log.e("simon", "onError $errorCode $errorMessage")
                        // The toast shows the numeric error code; no retry is started, so the user
                        // must submit again.
                        CommonToastUtils.showToast("登录失败($errorCode)，请重试")
                    }
                },
            )
        }
        // Each feature flag is stored in MMKV. Three keys differ from their field names:
        // assessmentReport goes to assess, healthPlan to healthProject and smartSolution to
        // zhProject. Then the main screen opens.
        mViewModel.versionLiveData.observe(this) {
            MMkvHelper.put("isOpenOneCardSolution", it.data.isOpenOneCardSolution)
            MMkvHelper.put("isShowModule", it.data.isShowModule)
            MMkvHelper.put("storeStatus", it.data.storeStatus)
            MMkvHelper.put("jfStatus", it.data.jfStatus)
            MMkvHelper.put("jfRuleStatus", it.data.jfRuleStatus)
            MMkvHelper.put("aiButler", it.data.aiButler)
            MMkvHelper.put("assess", it.data.assessmentReport)
            MMkvHelper.put("healthProject", it.data.healthPlan)
            MMkvHelper.put("zhProject", it.data.smartSolution)
            RouteManager.goAct(
                "/com/weltero/health/act/MainNewActivity"
            )
            // Called after the main-screen route has been requested; it closes the activities
            // RxActivityTool keeps.
            RxActivityTool.finishAllActivity()
        }

    }
    /**
     * After each edit, non-blank text that contains emoji triggers a toast and is replaced by its
     * trimmed, emoji-stripped form, with the cursor moved to the end. Surrounding spaces are
     * therefore also dropped whenever an emoji is found. setText fires this watcher again on the
     * replaced text.
     */
    private val textListener by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim() != "") {
                    if (StringUtils.containEmoji(s.toString().trim())) {
                        CommonToastUtils.showToast("请输入正确的名字")
                        binding.mName.setText(StringUtils.removeEmoji(s.toString().trim()))
                        binding.mName.setSelection(binding.mName.length())
                    }
                }
            }
        }
    }

    /**
     * Built lazily on first birthday tap. Calendar months are zero-based, so the default selection
     * is 1 January 1970 and the range ends on 31 December 2050.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(this) { }.apply {
            setStartTime = true
            selectedDate.set(1970, 0, 1)
            startDate.set(1800, 1, 31)
            endDate.set(2050, 11, 31)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Results with request code 188 are read through PictureSelector. The compressed
                // path is used when it is non-empty and the real path otherwise, and it is shown
                // and stored in the tag just as the picker callback does.
                188 -> {
                    val result = PictureSelector.obtainSelectorList(data)
                    // An empty result list leaves the previous avatar and tag unchanged.
                    if (result.size > 0) {
                        result[0].apply {
                            // 图片选择成功回调
                            val path = if (compressPath.isNullOrEmpty()) realPath else compressPath
                            binding.mImage.setImage(this@InfoSimpleAct, path)
                            binding.mImage.tag = path
                        }
                    }

                }

                // An OK result with request code 1000 closes this screen.
                1000 -> {
                    finish()
                }
            }
        }
    }

}
