/*
 * Collects the profile details a new account needs: avatar, name, sex, birthday with its calendar
 * type, and an optional invite code. It sends them to the view model's register call. The invite
 * field is watched as the user types. A 6- or 11-character entry, or a scanned QR result, requests
 * a store list, and the reply fills the organization and store rows and may set organizationsId.
 * The agreement checkbox toggles only after both the user agreement and privacy screens return
 * RESULT_OK, and each returning screen opens the other if it is still unread. The isScan flag
 * stops the text watcher from querying again while a scanned value is written into the field.
 */
package com.weltero.mime.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.EditTextMonitor
import com.weltero.mime.R
import com.weltero.mime.databinding.ActOneKeyLoginInfoImproveBinding
import com.weltero.mime.vm.BaseInfoVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.LoginBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneKeyLoginInfoImproveAct : BaseVmAct<BaseInfoVm>() {

    /**
     * Set to 1 by rbGongli and 2 by rbNongli, starting at 1, and passed unchanged to register.
     */
    private var birthdayType = 1
    /**
     * Set to 1 by mMale and 2 by mGirl, and sent to register as a string.
     */
    private var sexType = 1
    private val binding: ActOneKeyLoginInfoImproveBinding by lazy {
        ActOneKeyLoginInfoImproveBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "phone" intent extra only to fill mPhone; submitData reads the displayed text,
     * not this field.
     */
    private var phone: String? = null
    /**
     * Holds the path segment taken from a scanned QR result; it is reset to an empty string when a
     * non-scan store lookup finds nothing.
     */
    private var phoneOrAuthCode: String? = null
    /**
     * Set to "3" for a 6-character entry, "1" for an 11-character entry, or the last character of
     * a scanned result; the same value goes to both the store-list request and register.
     */
    private var inviteType: String = "1"
    /**
     * Id of the chosen store. It is set automatically when exactly one store comes back, set by
     * the dialog otherwise, cleared when the typed length is neither 6 nor 11, and may still be
     * null at submit.
     */
    private var organizationsId: String? = null
    /**
     * Stores from the latest successful lookup. Its emptiness decides whether submitData accepts a
     * 6- or 11-character invite entry.
     */
    private val storeData = mutableListOf<EatTypeBean>()
    private val monitor: EditTextMonitor by lazy {
        EditTextMonitor()
    }
    /**
     * The pending job that clears isScan; it is cancelled before a new one starts, so only the
     * latest reply's timer runs.
     */
    private var launch: Job? = null
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Only reads the phone extra; initView shows it in mPhone when it is not empty.
     */
    override fun initData() {
        super.initData()
        isDarkBar = true
        phone = intent.getStringExtra("phone")
    }

    /**
     * True while a scanned QR value is being applied, so the text watcher skips a duplicate store
     * request. It is cleared 500 ms after a store-list reply.
     */
    var isScan = false
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        setOnclick()
        if (!TextUtils.isEmpty(phone)) {
            binding.mPhone.text = phone
        }
        setPrv()
    }

    /**
     * Wires every control on the screen: the avatar picker with its permission fallbacks, the sex
     * and birthday radio groups, the birthday picker, the register and back-to-login buttons, the
     * agreement checkbox, scanning, the invite-field watcher and the store chooser.
     */
    private fun setOnclick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mImage.setOnClickListener {
            // With permission already held, the single-image picker opens directly. The first
            // result's path is shown and kept in the view's tag, which submitData sends as the
            // avatar path.
            if (checkStorageConnectPermission(this)) {
                PictureUtils.open(
                    this,
                    PictureUtils.Config(
                        SelectMimeType.ofImage(), 1, true, true, false, true
                    )
                ) {
                    // If the picker returns nothing, null lands in the tag, and submitData then
                    // sends an empty avatar path.
                    it.firstOrNull()?.availablePath.apply {
                        binding.mImage.setImage(this@OneKeyLoginInfoImproveAct, this)
                        binding.mImage.tag = this
                    }
                }
            } else {
                // Without permission, a dialog first explains why access is needed. Its confirm
                // action asks through PermissionHelper and re-checks before falling back to
                // PermissionX.
                FactorySettingDialog(
                    this,
                    "选择图片需要访问图片、存储、相机权限。"
                ) {
                    PermissionHelper.requestPermission(2,
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                if (checkStorageConnectPermission(this@OneKeyLoginInfoImproveAct)) {
                                    PictureUtils.open(
                                        this@OneKeyLoginInfoImproveAct,
                                        PictureUtils.Config(
                                            SelectMimeType.ofImage(), 1, true, true, false, true
                                        )
                                    ) {
                                        it.firstOrNull()?.availablePath.apply {
                                            binding.mImage.setImage(
                                                this@OneKeyLoginInfoImproveAct,
                                                this
                                            )
                                            binding.mImage.tag = this
                                        }
                                    }
                                } else {
                                    // Builds the request by API level: camera is always included.
                                    // Android 14 and later add media images, video and
                                    // user-selected visual media, Android 13 adds images and
                                    // video, Android 11 and 12 add all-files access, and older
                                    // versions add legacy external storage read and write.
                                    val requestPermissions = mutableListOf<String>()
                                    requestPermissions.clear()
                                    requestPermissions.add(Manifest.permission.CAMERA)
                                    when {
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                                            requestPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                                            requestPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                                            requestPermissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                        }

                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                            requestPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                                            requestPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                                        }

                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                                            requestPermissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                        }

                                        else -> {
                                            requestPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        }
                                    }
                                    // On Android 14 and later the picker also opens when only
                                    // camera and the user-selected visual media permission are
                                    // granted, so partial photo access is enough. Any other
                                    // outcome shows the denied toast.
                                    PermissionX.init(this@OneKeyLoginInfoImproveAct)
                                        .permissions(requestPermissions)
                                        .request { allGranted, grantedList, _ ->
                                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                                    && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                                PictureUtils.open(
                                                    this@OneKeyLoginInfoImproveAct,
                                                    PictureUtils.Config(
                                                        SelectMimeType.ofImage(),
                                                        1,
                                                        true,
                                                        true,
                                                        false,
                                                        true
                                                    )
                                                ) {
                                                    it.firstOrNull()?.availablePath.apply {
                                                        binding.mImage.setImage(
                                                            this@OneKeyLoginInfoImproveAct,
                                                            this
                                                        )
                                                        binding.mImage.tag = this
                                                    }
                                                }
                                            } else {
                                                CommonToastUtils.showToast("您拒绝了权限")
                                            }
                                        }
                                }
                            }

                            override fun onDenied() {

                            }

                        })
                }.show()
            }

        }
        // Switching sex also swaps the avatar preview to that sex's default picture.
        binding.sexGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mMale -> {
                    sexType = 1
                    binding.mImage.setImageResource(R.mipmap.ic_default_man)
                }

                R.id.mGirl -> {
                    sexType = 2
                    binding.mImage.setImageResource(R.mipmap.ic_default_women)
                }
            }
        }
        binding.birthdayGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rbGongli -> {
                    birthdayType = 1
                }

                R.id.rbNongli -> {
                    birthdayType = 2
                }
            }
        }
        // Hides the soft keyboard, then hands the tapped view to timeSelect.
        binding.mBirthday.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timeSelect.selectTime(it)
        }
        binding.mRegister.setOnClickListener {
            submitData()
        }
        // Returns RESULT_OK to the caller, the same result code a successful registration returns,
        // and closes.
        binding.mToLogin.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Tapping the checkbox first walks through the unread screens. If the user agreement is
        // unread, it opens RichTextAct with type 14 under USER_AGREEMENT. Otherwise, if privacy is
        // unread, it opens the privacy web page under PRIVACY. It flips the selection only once
        // onActivityResult has set both flags.
        binding.mPrivate.setOnClickListener {
            if (!isAgreement) {
                CommonToastUtils.showToast(R.string.please_agree_user)
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 14)
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this,
                    USER_AGREEMENT,
                    bundle
                )
                return@setOnClickListener
            }
            if (!isPrivacy) {
                CommonToastUtils.showToast(R.string.please_agree_prv)
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "https://app.example/api/static/app/privacyNew.html")
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/AgreementReadWebAct",
                    this,
                    PRIVACY,
                    bundle
                )
                return@setOnClickListener
            }
            it.isSelected = !it.isSelected
        }
        binding.llScan.setOnClickListener {
            startScan()
        }
        // Watches jigouId so that each edit re-evaluates the invite code and may fetch the
        // matching store list.
        monitor.setEditTexts(binding.jigouId)
        monitor.startMonitor()
        monitor.setEditTextListener(object : EditTextMonitor.OnEditTextMonitor {
            override fun monitor(editText: EditText?) {
                if (TextUtils.isEmpty(editText.toString())) {
                    binding.llOrgName.visibility = View.GONE
                    binding.llStoreName.visibility = View.GONE
                    return
                }
                // A scan has already requested the store list for the text it writes, so the
                // watcher returns here and avoids a second request.
                if (isScan) {
                    return
                }
                // The length picks the invite type: 6 characters is an authorization code ("3")
                // and 11 is a phone number ("1"). Any other length drops the chosen store, hides the
                // organization and store rows and sends no request.
                when (binding.jigouId.text.toString().length) {
                    6 -> {
                        this@OneKeyLoginInfoImproveAct.inviteType = "3"
                    }

                    11 -> {
                        this@OneKeyLoginInfoImproveAct.inviteType = "1"
                    }

                    else -> {
                        organizationsId = null
                        binding.llOrgName.visibility = View.GONE
                        binding.llStoreName.visibility = View.GONE
                        return
                    }
                }
                // The reply arrives on storeListLive and is handled in liveObserver.
                mViewModel.getStoreListRequest(
                    this@OneKeyLoginInfoImproveAct.inviteType,
                    binding.jigouId.text.toString()
                )
            }
        })
        // Pushes the current storeData into the dialog before each show; the row is made
        // non-clickable when only one store exists.
        binding.llStoreName.setOnClickListener {
            storeSelect.setWheelViewData(storeData)
            storeSelect.show()
        }
    }

    /**
     * After PermissionHelper grants request type 2, opens the scanner with request code 3001. Its
     * result is parsed in onActivityResult.
     */
    private fun startScan() {
        PermissionHelper.requestPermission(2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    XQRCodeAct.start(this@OneKeyLoginInfoImproveAct, 3001, R.style.XQRCodeTheme_Custom)
                }

                override fun onDenied() {

                }

            })
    }

    /**
     * Turns the private_info string into two links. Characters 2 to 8 open the user agreement and
     * characters 9 to 15 open the privacy page, using the same request codes as the checkbox, so a
     * confirmed read also sets the flags in onActivityResult.
     */
    private fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)
        binding.mPrivate.movementMethod =
            MyLinkedMovementMethod().instance_2
        val privateInfoText = SpannableString(this.getString(R.string.private_info))
        privateInfoText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                bundle.clear()
                bundle.putString("title", "用户协议")
                bundle.putInt("type", 14)
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this@OneKeyLoginInfoImproveAct,
                    USER_AGREEMENT,
                    bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol
                ds.isUnderlineText = false
            }

        }, 2, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        privateInfoText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putString("url", "https://app.example/api/static/app/privacyNew.html")
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/AgreementReadWebAct",
                    this@OneKeyLoginInfoImproveAct,
                    PRIVACY,
                    bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.mPrivate.text = privateInfoText
        binding.mPrivate.highlightColor = Color.parseColor("#00000000") //设置点击文字或者图片的背景色

    }

    /**
     * Registers both observers, for the registration reply and the store-list reply.
     */
    override fun liveObserver() {
        // On registration success, stores the LoginBean's authorization, id, token, expireDays and
        // speriodic in MMKV under these keys. It then returns RESULT_OK, opens the main activity
        // and finishes.
        mViewModel.registerVm.observe(this) {
            CommonToastUtils.showSucceedToast("注册成功")
            MMkvHelper.put("Authorization", (it.data as LoginBean).authorization)
            MMkvHelper.put("Auth-Id", (it.data as LoginBean).authId)
            MMkvHelper.put("Auth-Token", (it.data as LoginBean).authToken)
            MMkvHelper.put("expire_data", (it.data as LoginBean).userInfo.expireDays)
            MMkvHelper.put("sPeriodic", (it.data as LoginBean).userInfo.speriodic)

            setResult(Activity.RESULT_OK)
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            finish()
        }
        mViewModel.storeListLive.observe(this) { body ->
            if (body.code == 0) {
                // The list is replaced only when code is 0. On any other code the previous stores
                // stay and the message is toasted.
                storeData.clear()
                val list = body.data
                if (!list.isNullOrEmpty()) {
                    list.forEach { item ->
                        storeData.add(EatTypeBean(item.name, item.id))
                    }
                    if (storeData.isNotEmpty()) {
                        // The organization name is taken from the first entry's parentOrgName.
                        binding.orgName.setText(list[0].parentOrgName)
                        binding.llOrgName.visibility = View.VISIBLE
                        binding.llStoreName.visibility = View.VISIBLE
                        // 只有一个组织
                        if (storeData.size == 1) {
                            // With exactly one store it is chosen automatically, shown in grey,
                            // and the row loses its arrow and clickability. With two or more, the
                            // placeholder is shown and submitData blocks until one is picked.
                            organizationsId = storeData[0].value
                            binding.tvStoreName.text = storeData[0].key
                            binding.tvStoreName.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.col_7c7
                                )
                            )
                            binding.llStoreName.isClickable = false
                            binding.ivStoreRight.visibility = View.GONE
                        } else {
                            // submitData compares the store text against this exact placeholder to
                            // block submission, so changing one string means changing the other.
                            binding.tvStoreName.text = "请选择门店"
                            binding.tvStoreName.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.col_313
                                )
                            )
                            binding.llStoreName.isClickable = true
                            binding.ivStoreRight.visibility = View.VISIBLE
                        }
                    } else {
                        binding.llOrgName.visibility = View.GONE
                        binding.llStoreName.visibility = View.GONE
                    }
                } else {
                    // An empty list from a typed entry hides both rows, clears their text and
                    // resets phoneOrAuthCode and inviteType to "1". organizationsId is left as it
                    // was.
                    if (!this.isScan) {
                        binding.llOrgName.visibility = View.GONE
                        binding.llStoreName.visibility = View.GONE
                        binding.orgName.setText("")
                        binding.tvStoreName.text = ""
                        phoneOrAuthCode = ""
                        inviteType = "1"
                    }

                }
            } else {
                CommonToastUtils.showToast("获取门店列表失败：${body.msg}")
            }
            // Runs after every reply, whether it succeeded or failed, and keeps isScan true for
            // another 500 ms before clearing it.
            launch?.cancel()
            launch = GlobalScope.launch {
                delay(500)
                isScan = false
            }
        }
    }

    /**
     * Created on first use. Its confirm callback shows its second argument as the store name and
     * keeps its first as organizationsId.
     */
    private val storeSelect: EatTypeDialog by lazy {
        EatTypeDialog(this, "请选择门店", confirm = { key, value ->
            binding.tvStoreName.text = value
            organizationsId = key
        })
    }

    /**
     * Calendar months are zero-based, so the range is 1 January 1900 to 31 December 2100, with 1
     * January 1970 preselected.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(this) {
        }.apply {
            this.setStartTime = true
            this.startDate.set(1900, 0, 1)
            this.endDate.set(2100, 11, 31)
            this.selectedDate.set(1970, 0, 1)
        }
    }

    /**
     * Validates in a fixed order: agreement checkbox, invite entry, store choice, then the
     * register call. Each failure toasts and returns before any request is sent.
     */
    private fun submitData() {
        RxKeyboardTool.hideSoftInput(this)
        if (!binding.mPrivate.isSelected) {
            CommonToastUtils.showToast(R.string.please_agree_all)
            return
        }
        val phone = binding.mPhone.text.toString().trim()
        val birthday = binding.mBirthday.text.toString().trim()
        val name = binding.mName.text.toString().trim()
        // The avatar path comes from the view tag set by the picker; it is an empty string when no
        // image was picked.
        val image = if (binding.mImage.tag == null) {
            ""
        } else {
            binding.mImage.tag.toString()
        }

        var mPhone = ""
        var authCode = ""
        val jigouId = binding.jigouId.text.toString().trim()

        val mSotreName = binding.tvStoreName.text.toString().trim()

        // An empty field skips this check. isCorrect set to true leads to the error toast. It
        // starts true and turns false only when stores are loaded, and lengths under 6 or from 7
        // to 10 force it back to true. Example: "123456" with stores loaded sets authCode and
        // passes; an 11-character number with no stores loaded fails.
        if (!TextUtils.isEmpty(jigouId)) {
            var isCorrect = true
            if (storeData.isNotEmpty()) {
                isCorrect = false
            }
            if (jigouId.length < 6) {
                isCorrect = true
            }
            if (jigouId.length == 6) {
                // 授权码
                authCode = jigouId
            } else if (jigouId.length in 7..<11) {
                isCorrect = true
            } else if (jigouId.length == 11) {
                // 手机号
                mPhone = jigouId
            }

            if (isCorrect) {
                CommonToastUtils.showToast("请输入正确的机构授权码/邀请人手机号")
                return
            }
        }

        // A visible store row means a list with several stores came back, so the user must pick
        // one before registering.
        if (binding.llStoreName.visibility == View.VISIBLE) {
            if (mSotreName == "请选择门店") {
                CommonToastUtils.showToast("请选择门店")
                return
            }
        }

        LogUtils.i(
            TAG,
            "phone:$phone--name:$name---path:$image---sex:$sexType---birthdayType:$birthdayType----Birthday:$birthday"
        )
        // At most one of authCode and mPhone is filled, chosen by the entry's length. The reply
        // arrives on registerVm.
        mViewModel.register(
            image, name, sexType.toString(), phone, birthday, birthdayType, authCode, mPhone, inviteType, organizationsId
        )
    }

    /**
     * Set only when the matching screen returns RESULT_OK and never reset, so each document needs
     * confirming once per activity instance.
     */
    private var isAgreement = false
    private var isPrivacy = false
    /**
     * Request codes shared by the checkbox, the text links and the chained openings below.
     */
    private val USER_AGREEMENT = 10000
    private val PRIVACY = 10001
    /**
     * Ignores any result other than RESULT_OK, so backing out of a screen changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // After the user agreement is confirmed, the privacy screen opens if it is still
            // unread, here as RichTextAct with type 13. Example: agreement confirmed, privacy then
            // confirmed, both flags are true and the checkbox becomes selected.
            if (requestCode == USER_AGREEMENT) {
                isAgreement = true
                if (!isPrivacy) {
                    bundle.clear()
                    bundle.putString("title", "隐私政策")
                    bundle.putInt("type", 13)
                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/RichTextAct",
                        this,
                        PRIVACY,
                        bundle
                    )
                }
                if (isAgreement && isPrivacy) {
                    binding.mPrivate.isSelected = true
                }
            } else if (requestCode == PRIVACY) {
                isPrivacy = true
                if (!isAgreement) {
                    bundle.clear()
                    bundle.putString("title", "用户协议")
                    bundle.putInt("type", 14)
                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/RichTextAct",
                        this,
                        USER_AGREEMENT,
                        bundle
                    )
                }
                if (isAgreement && isPrivacy) {
                    binding.mPrivate.isSelected = true
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Takes the compressed path when present, otherwise the real path, and stores it
                // in the tag just as the picker callbacks do.
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0) {
                    val media = selectList[0]
                    var path = media.compressPath
                    if (path.isNullOrEmpty()) {
                        path = media.realPath
                    }
                    binding.mImage.setImage(this, path)
                    binding.mImage.tag = path
                }
            } else if (requestCode == 3001) {
                // result_type 1 is a successful scan and 2 is a failed one, which is only logged.
                // data is asserted non-null.
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> try {
                        val bundle = data.extras
                        val result = bundle!!.getString("result_data")
                        LogUtils.d("扫描结果:$result")
                        if (!result.isNullOrEmpty()) {
                            // Takes the text after the last '/' up to the first '?' as the code,
                            // and the final character as the invite type. For "a/b/123456?t=3" the
                            // code is "123456" and the type is "3". If the last '/' falls after
                            // the first '?', substring throws and the catch shows the check-QR
                            // toast.
                            if (result.contains("/") && result.contains("?")) {
                                // Set before setText so that the watcher, reacting to the new
                                // text, returns early instead of requesting again.
                                this.isScan = true
                                val startIndex = result.lastIndexOf("/") + 1
                                val endIndex = result.indexOf("?")
                                phoneOrAuthCode = result.substring(startIndex, endIndex)
                                inviteType = result.substring(result.length - 1)
                                LogUtils.i(
                                    TAG,
                                    "phoneOrAuthCode：${phoneOrAuthCode}__inviteType：$inviteType"
                                )
                                mViewModel.getStoreListRequest(inviteType, phoneOrAuthCode!!)
                                binding.jigouId.setText(phoneOrAuthCode)
                            } else {
                                // A result without both separators is written as-is while isScan
                                // stays false, so the watcher then handles it by length like typed
                                // input.
                                binding.llOrgName.visibility = View.GONE
                                binding.jigouId.setText(result)
                            }
                        } else {
                            CommonToastUtils.showToast("扫码失败,请重试...")
                        }

                    } catch (e: Exception) {
                        LogUtils.e("二维码扫描：$e")
                        CommonToastUtils.showToast("请确认二维码是否正确！")
                    }

                    2 -> LogUtils.d("扫描失败")
                }
            }
        }
    }
}
