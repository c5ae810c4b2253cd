/*
 * Shows a form for entering or editing a user's basic profile: avatar, name, sex, birthday,
 * height, weight, address, medical history and an emergency contact. When a Serializable "user"
 * extra is passed, initData stores it and initView fills the form from it, so initView depends on
 * initData having run first. The avatar path and the medical-history ids are kept in the view tags
 * and filled in by onActivityResult after the picture picker or the medical-history screen
 * returns. submitData checks the fields in a fixed order and, if all pass, hands them to
 * BasicInfoVm.submitNew. The setBasic observer then calls activeSuccess, which posts events, may
 * open the main screen, and finishes.
 */
package com.weltero.healthuser.act

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import com.luck.picture.lib.PictureSelector
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.GpsToastDialog
import com.weltero.base.weight.TipDialog
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActBasicInfoBinding
import com.weltero.healthuser.vm.BasicInfoVm
import com.weltero.network.model.SettingBean
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class BasicInfoAct : BaseVmAct<BasicInfoVm>() {
    /**
     * Profile passed in through the "user" extra; it stays null when the extra is absent, and then
     * the form starts empty.
     */
    var user: SettingBean.User? = null

    val binding: ActBasicInfoBinding by lazy {
        ActBasicInfoBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily, so the dialog exists only once it is first shown. Its callback finishes the
     * activity.
     */
    private val tipInfoDialog by lazy {
        TipDialog(
            this,
            getString(R.string.card_id_desc),
            false,
            "",
            "我知道了"
        ) {
            finish()
        }
    }

    /**
     * The first callback shows the tip dialog and calls startLocation; the second finishes the
     * activity.
     */
    private val gpsDialog by lazy {
        GpsToastDialog(
            this,
            { tipInfoDialog.show();startLocation() }) {
            finish()
        }
    }

    private val timeSelect by lazy {
        TimeSelect(this) {
        }
    }

    /**
     * Sex code sent on submit: 2 when mGirl is checked, 1 otherwise. It is kept in step by
     * onCheckedChangeListener.
     */
    var sexType = 1
    var isOpen: Boolean = false
    var lat = ""
    var lng = ""
    /**
     * Makes sure tipInfoDialog is shown at most once for this activity instance.
     */
    var isShowTip = false
    var provincey = ""
    var city = ""
    var district = ""
    var tumour = ""
    var other = ""
    /**
     * JSON-like list text from the medical-history screen, starting as "[]". It goes out to that
     * screen as "arrays" and is submitted unchanged.
     */
    var diseaseList = "[]"
    /**
     * 2 when mRadio2 is checked, 1 otherwise; it is passed to submitNew with the birthday.
     */
    var birthdayType = 1
    /**
     * Read from the "type" extra. Bundle.getInt returns 0 when the key is missing, and
     * activeSuccess runs its bracelet steps only for 0.
     */
    var type = 0

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        intent?.extras?.let {
            // Reads the extra twice: once to test for null and once to cast it to
            // SettingBean.User.
            if (it.getSerializable("user") != null) {
                user = it.getSerializable("user") as SettingBean.User
            }
            type = it.getInt("type")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        if (null != user) {
            //有值
            user?.let {
                binding.mName.setText(it.name)
                if (!it.avatarUrl.isNullOrEmpty()) {
                    binding.mImage.setImage(this, it.avatarUrl)
                }
                // Any sex value other than 1 or 2 falls back to 1 without checking either radio
                // button.
                sexType = when (it.sex) {
                    2 -> {
                        binding.mGroup.check(R.id.mGirl)
                        2
                    }
                    1 -> {
                        binding.mGroup.check(R.id.mMale)
                        1
                    }
                    else -> {
                        1
                    }
                }
                binding.mBirthday.text = it.birthday
                birthdayType = it.birthdayType
                binding.mRadio.check(
                    if (birthdayType == 2) {
                        R.id.mRadio2
                    } else {
                        R.id.mRadio1
                    }
                )
                // The name watcher is attached only in this prefilled branch, so an empty form
                // does not strip leading digits.
                binding.mName.addTextChangedListener(textListener)
                binding.mHeight.setText(it.height.toString())
                binding.mWeight.setText(it.weight.toString())
                binding.mAddress.setText(it.area)
                //显示之前疾病史名称数据
                val sb = StringBuilder()
                if (!it.historyName.isNullOrEmpty()) {
                    sb.append(it.historyName)
                }
                if (!it.tumour.isNullOrEmpty()) {
                    sb.append(if (sb.isEmpty()) it.tumour else ",${it.tumour}")
                }
                if (!it.other.isNullOrEmpty()) {
                    sb.append(if (sb.isEmpty()) it.other else ",${it.other}")
                }
                if (sb.isEmpty()) {
                    sb.append("无")
                }
                binding.mHistoryMedic.text = sb.toString()
                //显示之前疾病史id数据
                binding.mHistoryMedic.tag = if (it.historyId.isNullOrEmpty()) "156" else it.historyId
                binding.mOtherName.setText(it.urgent)
                binding.mOtherPhone.setText(it.urgentPhone)
                if (!it.urgentRelation.isNullOrEmpty()) {
                    binding.mRela.setText(it.urgentRelation)
                }
                // Coordinates are copied only when both are non-empty; otherwise lat and lng keep
                // their previous values.
                if (!it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty()) {
                    lat = it.latitude
                    lng = it.longitude
                }
                provincey = it.province
                city = it.city
                district = it.district
            }
        }
        binding.title.mTvTitle.text = getString(R.string.active_user_info_tittle)
        timeSelect.startDate.set(1922, 0, 1)
        binding.title.mIvBack.setOnClickListener(onClickListener)
        binding.mImage.setOnClickListener(onClickListener)
        binding.mBirthday.setOnClickListener(onClickListener)
        binding.mHistoryMedic.setOnClickListener(onClickListener)
        binding.mSubmit.setOnClickListener(onClickListener)
        binding.mRadio.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.mGroup.setOnCheckedChangeListener(onCheckedChangeListener)
        // Runs last, after mAddress may have been filled from user.area, because the check skips
        // everything when an address is already present.
        checkLocationPermission()
    }

    private val textListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Takes itself off before calling setText so that its own edit does not call it again,
        // then adds itself back at the end. For example "3Tom" becomes "Tom"; when the trimmed
        // text is one or two characters, as in "12", the field is cleared instead.
        override fun afterTextChanged(s: Editable?) {
            binding.mName.removeTextChangedListener(this)
            val str = s.toString().trim()
            if (str.isNotEmpty()) {
                val first = str.substring(0, 1)
                if (Pattern.matches("[0-9]", first)) {
                    if (str.length > 2) {
                        binding.mName.setText(str.substring(1, str.length))
                    } else {
                        binding.mName.setText("")
                    }
                    CommonToastUtils.showToast(R.string.name_first_num)
                }
            }
            binding.mName.addTextChangedListener(this)
        }
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mIvBack -> finish()
            R.id.mImage -> {
                // With permission already granted the camera opens at once; otherwise a dialog
                // explains the need first, and the request for storage and camera runs only from
                // its callback.
                if (checkStorageConnectPermission(this)) {
                    PictureUtils.openCamera(this)
                } else {
                    val pwDialog = FactorySettingDialog(
                        this,
                        "选择图片需要访问图片、存储、相机权限。",
                    ) {
                        PermissionX.init(this)
                            .permissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                            )
                            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                                if (allGranted) {
                                    PictureUtils.openCamera(this)
                                } else {
                                    CommonToastUtils.showToast("您拒绝了权限")
                                }
                            }
                    }
                    pwDialog.show()
                }
            }
            R.id.mBirthday -> {
                RxKeyboardTool.hideSoftInput(this)
                timeSelect.selectTime(it)
            }
            R.id.mHistoryMedic -> {
                // The current ids go to the child screen so that it can show the existing
                // selection.
                val ids = if (binding.mHistoryMedic.tag != null) "${binding.mHistoryMedic.tag}" else ""
                // The shared bundle is cleared first so that keys left from an earlier navigation
                // are not forwarded.
                bundle.clear()
                bundle.putString("ids", ids)
                bundle.putString("other", other)
                bundle.putString("tumour", tumour)
                bundle.putString("arrays", diseaseList)
                bundle.putBoolean("isShowFoot", true)
                // Request code 10000 is the one that onActivityResult checks for the
                // medical-history result.
                RouteManager.goActRequest(
                    "/health/com/weltero/health/act/MedicalHistoryAct",
                    this,
                    10000,
                    bundle
                )
            }
            R.id.mSubmit -> {
                submitData()
            }
        }
    }

    override fun liveObserver() {
        mViewModel.setBasic.observe(this) {
            activeSuccess()
        }
    }

    private fun activeSuccess() {
        // The bracelet history deletion and the BlueToothConnectEvent happen only for type 0.
        // MyInfoEvent is posted on every success.
        if (type == 0) {
            YCBManager.deleteHistory(2457)
            EventBus.getDefault()
                .post(BlueToothConnectEvent())
        }
        EventBus.getDefault().post(MyInfoEvent())
        // Opens the main screen only when LoginAct is not the top activity of any app task; the
        // activity finishes in both cases.
        if (!isActivityInBackStack(this, LoginAct::class.java)) {
            RouteManager.goAct("/com/weltero/health/act/MainActivity")
        }
        finish()
    }

    /**
     * 检测某个Activity是否为本应用某个Task的栈顶Activity
     */
    fun isActivityInBackStack(context: Context, activityClass: Class<*>): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Checks each app task's top activity and returns true on the first class-name match; if
        // none match, the loop ends and false is returned.
        for (task in am.appTasks) {
            val taskInfo = task.taskInfo
            //比较栈顶Activity class
            if (taskInfo.topActivity != null && taskInfo.topActivity!!.className == activityClass.name) {
                return true
            }
        }
        return false
    }

    private fun checkLocationPermission() {
        val address = binding.mAddress.text
        // A non-empty address, whether typed or prefilled, skips the GPS dialog and the tip.
        if (!address.isNullOrEmpty()) {
            return
        }
        // With GPS off, the GPS dialog is shown unless it is already showing. With GPS on, the tip
        // is shown once and startLocation is called.
        if (!isGpsOpen(baseContext)) {
            if (!gpsDialog.isShowing) {
                gpsDialog.showDialog()
            }
        } else {
            if (!isShowTip) {
                tipInfoDialog.show()
                isShowTip = true
            }
            startLocation()
        }
    }

    private fun startLocation() {
    }

    private fun setAddress() {
        // Joins province, city and district with no separator and returns without changing the
        // field when all three are empty.
        val address = "$provincey$city$district".also {
            if (it.isEmpty()) return
        }
        binding.mAddress.setText(address)
    }

    private fun submitData() {
        RxKeyboardTool.hideSoftInput(this)
        val userName = binding.mName.text.toString().trim()
        val height = binding.mHeight.text.toString().trim()
        val weight = binding.mWeight.text.toString().trim()
        val address = binding.mAddress.text.toString().trim()
        val otherName = binding.mOtherName.text.toString().trim()
        val otherPhone = binding.mOtherPhone.text.toString().trim()
        val rela = binding.mRela.text.toString().trim()
        val historyMedicStr = binding.mHistoryMedic.text.toString().trim()
        // Both the history ids and the avatar path come from view tags. The avatar tag is set only
        // by a picture result, so a prefilled avatar URL alone submits an empty path.
        val historyMedic = if (binding.mHistoryMedic.tag == null) "" else "${binding.mHistoryMedic.tag}"
        val imagePath = if (binding.mImage.tag == null) "" else binding.mImage.tag.toString()
        val birth = binding.mBirthday.text.toString().trim()
        // Checks run in this order and stop at the first failure with a toast. Height must parse
        // as a number within 50 to 260 inclusive, and weight within 3 to 300 inclusive, so "49.9"
        // or "abc" fails the height check. The birthday must give an age of at least 14, and then
        // the address, history ids, contact name, contact phone and relation must each be
        // non-empty.
        if (height.isEmpty()) {
            CommonToastUtils.showToast("请输入身高")
            return
        } else if (height.toFloatOrNull() == null || height.toFloat() < 50f || height.toFloat() > 260f) {
            CommonToastUtils.showToast("请输入正确身高")
            return
        } else if (weight.isEmpty()) {
            CommonToastUtils.showToast("请输入体重")
            return
        } else if (weight.toFloatOrNull() == null || weight.toFloat() < 3f || weight.toFloat() > 300f) {
            CommonToastUtils.showToast("请输入正确体重")
            return
        } else if (TimeUtils.getAgeByBirth(birth) < 14) {
            CommonToastUtils.showToast("需要年满14岁才可使用")
            return
        } else if (address.isEmpty()) {
            CommonToastUtils.showToast("请输入家庭住址")
            return
        } else if (historyMedic.isEmpty()) {
            CommonToastUtils.showToast("请选择病史")
            return
        } else if (otherName.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人姓名")
            return
        } else if (otherPhone.isEmpty()) {
            CommonToastUtils.showToast("请输入紧急联系人联系方式")
            return
        } else if (rela.isEmpty()) {
            CommonToastUtils.showToast("请输入关系")
            return
        }
        // The display text of the history and its ids are sent as separate arguments, next to
        // diseaseList and birthdayType.
        mViewModel.submitNew(
            imagePath,
            userName,
            sexType.toString(),
            "",
            height,
            weight,
            address,
            otherName,
            otherPhone,
            rela,
            provincey,
            city,
            district,
            lat,
            lng,
            historyMedicStr,
            historyMedic,
            diseaseList,
            birth,
            birthdayType
        )
    }

    /**
     * One listener serves both radio groups and tells them apart by group id. In each group only
     * one specific button maps to 2, and any other id maps to 1.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (group.id) {
            R.id.mGroup -> {
                sexType = when (checkedId) {
                    R.id.mGirl -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }
            R.id.mRadio -> {
                birthdayType = when (checkedId) {
                    R.id.mRadio2 -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the form keeps its current values.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Takes the first selected item and uses its compressed path, or its available
                // path when the compressed path is empty. The path is both shown and stored in the
                // tag that submitData reads.
                val localMedia = PictureSelector.obtainMultipleResult(data)
                if (localMedia.size > 0) {
                    var path: String = localMedia[0].compressPath
                    if (path.isEmpty()) {
                        path = localMedia[0].availablePath
                    }
                    binding.mImage.setImage(this, path)
                    binding.mImage.tag = path
                }
            } else if (requestCode == 10000) {
                // Reads the selection that the medical-history screen returns. tumour, other and
                // diseaseList are wrapped in string templates, so a missing key is stored as the
                // text "null".
                val ids = data!!.extras!!.getString("ids")
                val name = data.extras!!.getString("names")
                tumour = "${data.extras!!.getString("tumour")}"
                other = "${data.extras!!.getString("other")}"
                diseaseList = "${data.extras!!.getString("diseaseList")}"
                binding.mHistoryMedic.text = name
                binding.mHistoryMedic.tag = ids
            }
        }
    }

    /**
     * 解绑
     */
    override fun onDestroy() {
        // Location is stopped on every destroy; the bracelet is disconnected only while isOpen is
        // false.
        AmapInit.stopLocation()
        if (!isOpen) {
            YCBBlueConnectHelper.disconnect()
        }
        super.onDestroy()
    }

}
