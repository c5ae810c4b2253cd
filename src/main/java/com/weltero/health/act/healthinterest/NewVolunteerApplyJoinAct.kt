/*
 * Collects a volunteer application (name, ID number, relation, ID card images, a user photo, a
 * certificate image with attachments, a guardian signature and two signed agreements) and submits
 * it through RightsAndinterestsVm. Each image slot click sets type, shows the chosen local file in
 * that view's tag, then copies type into uploadType and uploads; the imageBeanLive observer writes
 * the returned URL into the matching field. Every edit calls setCommitStatus, which decides from
 * tags and texts whether the commit button is live. A commit click checks the URL fields, then
 * opens the agreement screens under AGREE and LETTER until both sign URLs exist, and only then
 * calls submitData. For an existing volunteer, local attachments are first uploaded as a batch and
 * imageListLive finishes the submission.
 */
package com.weltero.health.act.healthinterest

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.event.SignPathEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.RegexInputFilter
import com.weltero.health.R
import com.weltero.health.adapter.UploadingFileAdapter
import com.weltero.health.databinding.ActJoinVolunteerApplyNewBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.SelectFilesBean
import com.weltero.network.model.VolunteerAgreeBean
import com.weltero.network.model.VolunteerApplyInfoBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.UUID

/**
 * Runs in one of two modes chosen by the radio group: a new registration (applyType 1) needing ID
 * card images, or an existing volunteer (applyType 2) needing a certificate number and certificate
 * image. A record already on the server, found by ID number, pre-fills the form and can lock it
 * while under review.
 */
class NewVolunteerApplyJoinAct : BaseVmAct<RightsAndinterestsVm>() {

    /**
     * Inflated lazily on first access, which is the setLayout call, so every later binding use
     * sees the same view tree.
     */
    internal val binding by lazy { ActJoinVolunteerApplyNewBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Only the chosen label is kept; the code in the second callback argument is dropped, so the
     * relation submitted is the label text shown in tvRelationSelect.
     */
    private val eatTypeSelect by lazy {
        EatTypeDialog(this, "选择关系") { text, _ ->
            binding.tvRelationSelect.text = "$text"
        }
    }
    /**
     * Non-null only after findApplyInfo returns a record; together with reviewStatus == 0 it
     * blocks image uploads and the guardian signature.
     */
    private var applyInfo: VolunteerApplyInfoBean? = null
    /**
     * Each upload copies type into uploadType when it starts, and the result in imageBeanLive is
     * stored in the field for that slot.
     */
    internal var type: Int = 1  //1:身份证正面  2:身份证反面  3:用户头像  4:志愿者证件 5 签名
    /**
     * Read by the imageBeanLive observer when a result arrives, so it names the slot of the most
     * recently started upload.
     */
    private var uploadType: Int = 1
    /**
     * Built with a string template, so a missing extra becomes the text "null", which initView
     * treats like an empty value.
     */
    private var idCard = ""
    /**
     * Both sign URLs must be non-empty before submitData runs; they come from intent extras, from
     * the server record or from the results of the agreement screens.
     */
    private var serviceSignUrl: String? = ""
    private var commitmentSignUrl: String? = ""
    /**
     * The four image URL fields hold uploaded URLs only; an empty value makes the commit click ask
     * for that image again, even when the slot already shows a local picture.
     */
    internal var idCardNationalEmblem = ""
    internal var idCardPortrait = ""
    internal var userPhoto = ""
    internal var volunteerPhoto = ""
    private var userName: String? = ""
    /**
     * Chooses which inputs are required in setCommitStatus and which applyType submitData sends:
     * false sends 1, true sends 2.
     */
    private var isHaveVolunteer = false //是否已有志愿者 false 代表没有
    /**
     * Request codes for the commitment letter screen (LETTER) and the service agreement screen
     * (AGREE); onActivityResult chains one to the other.
     */
    private val LETTER = 10000
    private val AGREE = 10001
    /**
     * Copied from the server record: 0 locks the form, 1 reopens it with the failure reason, 2
     * closes the screen. The default 0 blocks nothing alone, because the locks also need
     * applyInfo.
     */
    private var reviewStatus = 0
    private val mAdapter by lazy {
        UploadingFileAdapter()
    }
    /**
     * Certificate attachments, at most two. An entry whose path contains "http" is already on the
     * server, and any other entry is a local file that still has to be uploaded.
     */
    private val fileListData = mutableListOf<SelectFilesBean>()
    /**
     * Index 0 holds the service agreement text and index 1 the commitment letter text; it stays
     * empty until volunteerGetAgreementLiveData fires.
     */
    private var agreeList: List<VolunteerAgreeBean> = arrayListOf()
    private val eatTypeData = mutableListOf<EatTypeBean>()

    /**
     * Reads the launch extras before initView uses them; only idCard is always assigned, and the
     * other three keep their defaults when the extra is absent.
     */
    override fun initData() {
        super.initData()
        idCard = "${intent.getStringExtra("idCard")}"
        if (intent.hasExtra("serviceSignUrl")) {
            serviceSignUrl = "${intent.getStringExtra("serviceSignUrl")}"
        }
        if (intent.hasExtra("commitmentSignUrl")) {
            commitmentSignUrl = "${intent.getStringExtra("commitmentSignUrl")}"
        }
        if (intent.hasExtra("userName")) {
            // userName may stay null here; initView passes it to setText, which shows empty text
            // for null.
            userName = intent.getStringExtra("userName")
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "加入志愿者"
        // The relation options must exist before the relation picker can be opened.
        addGuanXi()
        setOnclick()
        // Runs before any image tag is set, so the button starts unselected and unclickable.
        setCommitStatus()
        initAdapter()
        binding.etName.setText(userName)
        binding.tvRelationSelect.text = "本人"
        // Skips the lookup when no ID number was passed, including the "null" text produced in
        // initData.
        if (!TextUtils.isEmpty(idCard) && "null" != idCard) {
            mViewModel.findApplyInfo(idCard)
        }
        // Fetched up front because the commit click needs agreeList[0]; if it is still empty then,
        // the click asks again and stops.
        mViewModel.volunteerAgreementList()
    }

    /**
     * Rebuilds the four relation choices with codes 0 to 3; clearing first keeps repeated calls
     * from adding duplicates.
     */
    private fun addGuanXi() {
        eatTypeData.clear()
        eatTypeData.add(EatTypeBean("本人", "0"))
        eatTypeData.add(EatTypeBean("子女", "1"))
        eatTypeData.add(EatTypeBean("配偶", "2"))
        eatTypeData.add(EatTypeBean("父母", "3"))
    }

    private fun setOnclick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Each slot records its number in type before opening the chooser, because both the
        // gallery callback and onActivityResult use type to pick the view to fill.
        binding.ivIdCardFront.setOnClickListener {
            type = 1
            uploadPicture()
        }
        binding.ivIdCardBack.setOnClickListener {
            type = 2
            uploadPicture()
        }
        binding.ivUserPhoto.setOnClickListener {
            type = 3
            uploadPicture()
        }
        binding.ivVolunteer.setOnClickListener {
            type = 4
            uploadPicture()
        }
        // Switches which sections are visible. A new registration resets the relation to "本人" and
        // shows the ID card and guardian sections, while an existing volunteer clears the relation
        // and shows the certificate number, certificate image and attachments.
        binding.mGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rgRegisterVolunteer -> {
                    isHaveVolunteer = false
                    binding.tvRelationSelect.text = "本人"
                    binding.llIdCard.visibility = View.VISIBLE
                    binding.llRelationSelect.visibility = View.VISIBLE
                    binding.llCenNo.visibility = View.GONE
                    binding.llVolunteer.visibility = View.GONE
                    binding.llUploadFile.visibility = View.GONE
                    binding.llGuradian.visibility = View.VISIBLE
                }
                R.id.rgYetHaveVolunteer -> {
                    isHaveVolunteer = true
                    binding.tvRelationSelect.text = ""
                    binding.llIdCard.visibility = View.GONE
                    binding.llRelationSelect.visibility = View.GONE
                    binding.llCenNo.visibility = View.VISIBLE
                    binding.llVolunteer.visibility = View.VISIBLE
                    binding.llUploadFile.visibility = View.VISIBLE
                    binding.llGuradian.visibility = View.GONE
                }
            }
            // The required inputs differ between the two modes, so the button state is worked out
            // again after every switch.
            setCommitStatus()
        }
        binding.llUploadFile.setOnClickListener {
            selectPicture()
        }
        binding.tvRelationSelect.setOnClickListener {
            // Hands the dialog a fresh list built by toMutableList, so the dialog works on its own
            // list object.
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }
        // Under review the signature cannot be replaced. Setting type to 5 matters because
        // onRefresh copies type into uploadType, which sends the signature upload result into
        // signPathUrl.
        binding.llGuardianSign.setOnClickListener {
            if (null != applyInfo && reviewStatus == 0) {
                CommonToastUtils.showToast("正在审核中，不能上传")
                return@setOnClickListener
            }
            type = 5
            RouteManager.goAct("/mine/com/weltero/health/act/SignatureDialogAct")
        }
        binding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For an existing volunteer the ID number only affects the button state; for a new
            // registration the guardian section depends on age once the number reaches a full ID
            // length.
            override fun afterTextChanged(s: Editable?) {
                val idCard = s.toString()
                if (isHaveVolunteer) {
                    //已注册志愿者
                    setCommitStatus()
                } else if (idCard.length == 15 || idCard.length == 18) {
                    // Only lengths 15 and 18 are checked for age. An adult hides the guardian
                    // section and clears signPathUrl, so no guardian signature is submitted for
                    // adults.
                    val adult = CommonUtils.isAdult(idCard)
                    Log.d("身份证", "是否成年: $adult")
                    if (adult) {
                        binding.llGuradian.visibility = View.GONE
                        signPathUrl = ""
                        binding.mImageSign.visibility = View.GONE
                        binding.imgDelete.visibility = View.GONE
                    } else {
                        binding.llGuradian.visibility = View.VISIBLE
                    }
                    setCommitStatus()
                } else {
                    // Any other length hides the guardian section without calling setCommitStatus,
                    // so the button keeps its previous state until the next check.
                    binding.llGuradian.visibility = View.GONE
                }
            }
        })
        // The pattern admits up to 15 digits, or up to 17 digits followed by one optional digit, X
        // or x. "12X" passes, but "12X3" does not, because the letter may only come last.
        binding.etIdCard.filters = arrayOf<InputFilter>(RegexInputFilter("^\\d{0,15}\$|^\\d{0,17}[\\dXx]?\$"));
        // One watcher serves both the name and certificate number fields; any change to either
        // re-runs the enable check.
        val commitWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setCommitStatus()
            }
        }
        binding.etName.addTextChangedListener(commitWatcher)
        binding.etCenNo.addTextChangedListener(commitWatcher)
        // Removing the signature empties signPathUrl, so a minor's commit click asks for a new
        // guardian signature.
        binding.imgDelete.setOnClickListener {
            signPathUrl = ""
            binding.tips.visibility = View.VISIBLE
            binding.mImageSign.visibility = View.GONE
            binding.imgDelete.visibility = View.GONE
        }
    }

    /**
     * Only the delete child view is wired; a tap removes the matching entry from fileListData and
     * refreshes only when something was actually removed.
     */
    private fun initAdapter() {
        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        binding.rvFileList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.flItemDelete)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.flItemDelete -> {
                    val data = mAdapter.data[position]
                    //删除
                    if (fileListData.remove(data)) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun liveObserver() {
        // Fires after submitData uploads local attachments and turns every attachment into a
        // CertFile. A remote entry keeps its own URL; a local entry takes data[0] when one URL
        // came back, or data[index] otherwise. With at most two attachments: one local file gives
        // one URL, which data[0] covers; two local files give URLs at indexes 0 and 1.
        mViewModel.imageListLive.observe(this) {
            val certFiles = mutableListOf<VolunteerApplyInfoBean.CertFile>()

            fileListData.forEachIndexed { index, selectFilesBean ->
                if (!selectFilesBean.filesPath.contains("http")) {
                    if (it.data.size == 1) {
                        certFiles.add(
                            VolunteerApplyInfoBean.CertFile(
                                it.data[0],
                                selectFilesBean.filesName,
                                selectFilesBean.filesSize, "1"
                            )
                        )
                    } else {
                        certFiles.add(
                            VolunteerApplyInfoBean.CertFile(
                                it.data[index],
                                selectFilesBean.filesName,
                                selectFilesBean.filesSize, "1"
                            )
                        )
                    }
                } else {
                    certFiles.add(
                        VolunteerApplyInfoBean.CertFile(
                            "${selectFilesBean.filesPath}",
                            selectFilesBean.filesName,
                            selectFilesBean.filesSize, "1"
                        )
                    )
                }
            }
            // The certificate image is sent as a separate one-item list with empty name, size and
            // flag.
            val certFilesBack = mutableListOf<VolunteerApplyInfoBean.CertFile>()
            certFilesBack.add(
                VolunteerApplyInfoBean.CertFile(
                    volunteerPhoto,
                    "",
                    "", ""
                )
            )
            // Finishes the existing-volunteer submission that submitData started; the ID card
            // image arguments are empty for applyType 2.
            mViewModel.applyVolunteer(
                2,
                idCard,
                binding.etName.text.toString(),
                binding.etCenNo.text.toString(),
                "",
                "",
                userPhoto,
                certFilesBack,
                certFiles,
                serviceSignUrl,
                commitmentSignUrl,
                binding.tvRelationSelect.text.toString(),
                signPathUrl
            )
        }
        // Each single-image upload result goes into the field for the slot recorded in uploadType
        // when the upload started; 5 fills the guardian signature. Until this fires, a slot can
        // already show a picture (its tag is set) while its URL field is still empty. In that
        // state the commit click asks for that image again.
        mViewModel.imageBeanLive.observe(this) {
            when (uploadType) {
                1 -> {
                    idCardPortrait = "${it.data.url}"
                }
                2 -> {
                    idCardNationalEmblem = "${it.data.url}"
                }
                3 -> {
                    userPhoto = "${it.data.url}"
                }
                4 -> {
                    volunteerPhoto = "${it.data.url}"
                }
                5 -> {
                    signPathUrl = "${it.data.url}"
                }
            }
        }
        // A successful submission shows a toast, opens the main screen and closes this one.
        mViewModel.applyVolunteerLiveData.observe(this@NewVolunteerApplyJoinAct) {
            CommonToastUtils.showSucceedToast("提交成功，待审核")
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            finish()
        }
        // Restores a saved application into the form. For each image the URL field and the view
        // tag are both set, so the enable check (tags) and the commit click (URL fields) agree.
        mViewModel.findApplyInfoLiveData.observe(this) {
            applyInfo = it.data
            // A lookup with no record leaves the form as it is.
            applyInfo ?: return@observe
            // The record's ID number replaces the one from the intent, so a later submit uses it
            // unless the field is edited.
            idCard = applyInfo!!.idCard
            binding.etName.setText(applyInfo!!.realName)
            binding.etIdCard.setText(applyInfo!!.idCard)
            binding.etCenNo.setText(applyInfo!!.certNo)
            binding.tvRelationSelect.setText(applyInfo!!.relation)
            binding.rgRegisterVolunteer.isChecked = applyInfo!!.applyType == 1
            binding.rgYetHaveVolunteer.isChecked = applyInfo!!.applyType == 2
            // Saved extra files come from the server, so their paths are URLs and submitData will
            // not upload them again; the last argument is reviewStatus == 1.
            applyInfo!!.extraFiles.forEach { certFile ->
                fileListData.add(
                    SelectFilesBean(
                        certFile.name,
                        certFile.remark,
                        certFile.imageUrl,
                        0,
                        true,
                        applyInfo!!.reviewStatus == 1
                    )
                )
            }
            // Re-binds the adapter to fileListData after the saved entries are appended.
            mAdapter.setNewInstance(fileListData)
            // Empty or null values become "", which keeps the later isEmpty checks and the
            // submitted strings consistent.
            commitmentSignUrl = if (TextUtils.isEmpty(applyInfo!!.commitmentSignUrl)) {
                ""
            } else {
                "${applyInfo!!.commitmentSignUrl}"
            }
            serviceSignUrl = if (TextUtils.isEmpty(applyInfo!!.serviceSignUrl)) {
                ""
            } else {
                "${applyInfo!!.serviceSignUrl}"
            }
            // Only a new-registration record decides the guardian section, by the age read from
            // its ID number.
            if (applyInfo!!.applyType == 1) {
                applyInfo!!.idCard?.let { idcard ->
                    if (CommonUtils.isAdult(idcard)) {
                        binding.llGuradian.visibility = View.GONE
                    } else {
                        binding.llGuradian.visibility = View.VISIBLE
                    }
                }
            }
            // Saved here so uploadPicture and the guardian signature click can refuse changes
            // while the record is under review.
            reviewStatus = applyInfo!!.reviewStatus
            // Each restored slot gets a close button whose click clears both the tag and the URL
            // field, restores the placeholder and re-runs setCommitStatus.
            if (!TextUtils.isEmpty(applyInfo!!.idCardPortrait)) {
                idCardPortrait = "${applyInfo!!.idCardPortrait}"
                binding.ivIdCardFront.tag = "${applyInfo!!.idCardPortrait}"
                binding.ivCloseIdCardFront.visibility = View.VISIBLE
                binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                binding.ivIdCardFront.setImage(this, binding.ivIdCardFront.tag.toString())
                binding.ivCloseIdCardFront.setOnClickListener {
                    binding.ivIdCardFront.tag = null
                    idCardPortrait = ""
                    binding.ivCloseIdCardFront.visibility = View.GONE
                    binding.ivIdCardFront.setBackgroundResource(0)
                    binding.ivIdCardFront.setImageResource(R.mipmap.bg_idcard_two)
                    setCommitStatus()
                }
            }
            // A restored guardian signature fills signPathUrl, so a minor's commit does not ask
            // for it again.
            if (!TextUtils.isEmpty(applyInfo!!.guardianSignUrl)) {
                signPathUrl = "${applyInfo!!.guardianSignUrl}"
                binding.mImageSign.setImage(this, applyInfo!!.guardianSignUrl)
                binding.tips.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(applyInfo!!.idCardNationalEmblem)) {
                idCardNationalEmblem = "${applyInfo!!.idCardNationalEmblem}"
                binding.ivIdCardBack.tag = "${applyInfo!!.idCardNationalEmblem}"
                binding.ivCloseIdCardBack.visibility = View.VISIBLE
                binding.ivIdCardBack.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                binding.ivIdCardBack.setImage(this, binding.ivIdCardBack.tag.toString())
                binding.ivCloseIdCardBack.setOnClickListener {
                    idCardNationalEmblem = ""
                    binding.ivIdCardBack.tag = null
                    binding.ivCloseIdCardBack.visibility = View.GONE
                    binding.ivIdCardBack.setBackgroundResource(0)
                    binding.ivIdCardBack.setImageResource(R.mipmap.bg_idcard_one)
                    setCommitStatus()
                }
            }
            if (!TextUtils.isEmpty(applyInfo!!.userPhoto)) {
                userPhoto = "${applyInfo!!.userPhoto}"
                binding.ivUserPhoto.tag = "${applyInfo!!.userPhoto}"
                binding.ivCloseUserPhoto.visibility = View.VISIBLE
                binding.ivUserPhoto.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                binding.ivUserPhoto.setImage(this, binding.ivUserPhoto.tag.toString())
                binding.ivCloseUserPhoto.setOnClickListener {
                    userPhoto = ""
                    binding.ivUserPhoto.tag = null
                    binding.ivCloseUserPhoto.visibility = View.GONE
                    binding.ivUserPhoto.setBackgroundResource(0)
                    binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                    setCommitStatus()
                }
            }
            // The first certificate file is taken as the certificate image; other entries in
            // certFiles are not shown.
            if (applyInfo!!.certFiles.isNotEmpty() && !TextUtils.isEmpty(applyInfo!!.certFiles[0].imageUrl)) {
                volunteerPhoto = "${applyInfo!!.certFiles[0].imageUrl}"
                binding.ivVolunteer.tag = "$volunteerPhoto"
                binding.ivCloseVolunteer.visibility = View.VISIBLE
                binding.ivVolunteer.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                binding.ivVolunteer.setImage(this, binding.ivVolunteer.tag.toString())
                binding.ivCloseVolunteer.setOnClickListener {
                    volunteerPhoto = ""
                    binding.ivVolunteer.tag = null
                    binding.ivCloseVolunteer.visibility = View.GONE
                    binding.ivVolunteer.setBackgroundResource(0)
                    binding.ivVolunteer.setImageResource(R.mipmap.bg_volunteer_four)
                    setCommitStatus()
                }
            }

            // 0 disables every input and hides the commit button; 1 enables them again, shows the
            // failure reason and the signature delete button; 2 closes the screen.
            when (applyInfo!!.reviewStatus) {
                0 -> {
                    binding.ivCloseIdCardBack.visibility = View.GONE
                    binding.ivCloseIdCardFront.visibility = View.GONE
                    binding.ivCloseUserPhoto.visibility = View.GONE
                    binding.ivCloseVolunteer.visibility = View.GONE
                    binding.tvRelationSelect.isEnabled = false
                    binding.etName.isEnabled = false
                    binding.etIdCard.isEnabled = false
                    binding.etCenNo.isEnabled = false
                    // Disabling a RadioGroup does not disable its buttons, so each button is also
                    // disabled and given the grey indicator.
                    binding.mGroup.isEnabled = false
                    binding.rgYetHaveVolunteer.isEnabled = false
                    binding.rgRegisterVolunteer.isEnabled = false
                    binding.rgRegisterVolunteer.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.selector_check_medical_gray, 0, 0, 0
                    )
                    binding.rgYetHaveVolunteer.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.selector_check_medical_gray, 0, 0, 0
                    )
                    binding.tvApplyHint.visibility = View.VISIBLE
                    binding.tvApplyHint.text = "审核中请耐心等待..."
                    binding.tvCommit.visibility = View.GONE
                    binding.tvApplyHint.setTextColor(ContextCompat.getColor(this, R.color.col_25C))
                }
                1 -> {
                    binding.ivCloseIdCardBack.visibility = View.VISIBLE
                    binding.ivCloseIdCardFront.visibility = View.VISIBLE
                    binding.ivCloseUserPhoto.visibility = View.VISIBLE
                    binding.ivCloseVolunteer.visibility = View.VISIBLE
                    binding.tvRelationSelect.isEnabled = true
                    binding.etName.isEnabled = true
                    binding.etIdCard.isEnabled = true
                    binding.etCenNo.isEnabled = true
                    binding.mGroup.isEnabled = true
                    binding.rgYetHaveVolunteer.isEnabled = true
                    binding.rgRegisterVolunteer.isEnabled = true
                    binding.rgRegisterVolunteer.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.selector_check_medical, 0, 0, 0
                    )
                    binding.rgYetHaveVolunteer.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.selector_check_medical, 0, 0, 0
                    )
                    binding.tvApplyHint.visibility = View.VISIBLE
                    binding.tvApplyHint.text = "审核失败：${applyInfo!!.failReason}"
                    binding.tvCommit.visibility = View.VISIBLE
                    binding.imgDelete.visibility = View.VISIBLE
                    binding.tvApplyHint.setTextColor(ContextCompat.getColor(this, R.color.red_fe))
                }
                2 -> {
                    binding.tvApplyHint.visibility = View.GONE
                    binding.tvCommit.visibility = View.VISIBLE
                    finish()
                }
            }
            // The restored tags and texts can now meet the requirements, so the button state is
            // recomputed.
            setCommitStatus()
        }
        mViewModel.volunteerGetAgreementLiveData.observe(this) {
            agreeList = it.data
        }
    }

    /**
     * 选择证书附件图片，最多 2 张，单张不超过 3M
     */
    private fun selectPicture() {
        // Refuses before opening the picker once two attachments exist.
        if (fileListData.size >= 2) {
            CommonToastUtils.showToast("最多支持上传2张图片")
            return
        }

        // Asks for no more than the free slots, e.g. one existing attachment allows one more.
        PictureUtils.open(
            this, PictureUtils.Config(
                SelectMimeType.ofImage(), 2 - fileListData.size, true, true, false, true
            )
        ) { it ->
            if (it.isNotEmpty()) {
                // Any picked file over 3 * 1024 * 1024 = 3,145,728 bytes rejects the whole
                // selection, and nothing from it is added.
                it.filter {
                    it.size > 3 * 1024 * 1024
                }.let { filterList ->
                    if (filterList.isNotEmpty()) {
                        CommonToastUtils.showToast("图片大小不能超过3M！")
                        return@open
                    }
                }
                // Attachments keep the original realPath and the size as text; they are uploaded
                // only at submit time.
                it.forEach { media ->
                    fileListData.add(
                        SelectFilesBean(
                            media.fileName,
                            "${media.size}",
                            media.realPath
                        )
                    )
                }
                mAdapter.setNewInstance(fileListData)
                mAdapter.notifyDataSetChanged()
                LogUtils.i(TAG, "图片size：${fileListData.size}")
            }
        }
    }

    /**
     * Shows a bottom sheet with a camera option, a gallery option and cancel for the slot already
     * chosen in type.
     */
    private fun uploadPicture() {
        // The same lock as the guardian signature: a record under review cannot change its images.
        if (null != applyInfo && reviewStatus == 0) {
            CommonToastUtils.showToast("正在审核中，不能上传")
            return
        }
        val context = this
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(com.weltero.base.R.layout.dialog_file_select, null)
        var dialog: AlertDialog? = null
        // The layout's first option is relabelled so it launches the camera.
        view.findViewById<TextView>(com.weltero.base.R.id.tvSelectFile).text = "拍照"
        val tvSelectCancel = view.findViewById<TextView>(com.weltero.base.R.id.tvSelectCancel)
        val tvSelectPicture = view.findViewById<TextView>(com.weltero.base.R.id.tvSelectPicture)
        tvSelectCancel.setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(com.weltero.base.R.id.tvSelectFile)?.setOnClickListener {
            dialog?.dismiss()
            // Without the storage or camera permission the camera is not opened; instead a dialog
            // offers the app's system settings page.
            if (checkStorageConnectPermissionNew(context)) {
                takePhoto()
            } else {
                FactorySettingDialog(
                    context,
                    "选择图片需要访问图片、存储、相机权限。"
                ) {
                    // 跳转到应用详情页开启权限
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                }.show()
            }
        }
        builder.setOnCancelListener { }
        tvSelectPicture.setOnClickListener {
            dialog?.dismiss()
            // Picks a single image; the callback fills the slot and starts its upload at once.
            PictureUtils.open(
                this, PictureUtils.Config(
                    SelectMimeType.ofImage(), 1, true, true, false, true
                )
            ) { pictureList ->
                pictureList.forEach { media ->
                    val path: String = media.compressPath.takeIf {
                        !it.isNullOrEmpty()
                    } ?: media.realPath
                    // Maps type to the slot's image and close views; any other value gives null,
                    // and the view update is then skipped.
                    val imageView: ImageView? = when (type) {
                        1 -> binding.ivIdCardFront
                        2 -> binding.ivIdCardBack
                        3 -> binding.ivUserPhoto
                        4 -> binding.ivVolunteer
                        else -> null
                    }
                    val closeView: View? = when (type) {
                        1 -> binding.ivCloseIdCardFront
                        2 -> binding.ivCloseIdCardBack
                        3 -> binding.ivCloseUserPhoto
                        4 -> binding.ivCloseVolunteer
                        else -> null
                    }
                    // The tag becomes the local path at once, which satisfies the enable check
                    // before the upload returns a URL.
                    if (imageView != null && closeView != null) {
                        imageView.tag = path
                        closeView.visibility = View.VISIBLE
                        imageView.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                        imageView.setImage(this, path)
                    }
                    // Records the slot just before the upload so the imageBeanLive observer stores
                    // the URL in the right field.
                    uploadType = type
                    mViewModel.uploadImagesFile(path)
                }
                setCommitStatus()
            }
        }
        builder.setView(view)
        // Created after the listeners are set; the listeners reach it through the captured
        // variable, which is filled before the sheet is shown.
        dialog = builder.create()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
        // Stretches the sheet to the full screen width at the bottom of the window.
        val lp = dialog!!.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        dialog?.window?.setWindowAnimations(com.weltero.base.R.style.Animation_Design_BottomSheetDialog)
        dialog?.show()
    }

    /**
     * Starts the system camera writing to a new file with a random name in the app's pictures
     * folder, and keeps the path so the result handler can show and upload it.
     */
    internal fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val tempFile = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${
                UUID.randomUUID()
            }_upload.jpg"
        )
        // From API 24 a FileProvider content Uri is used for the output file; older versions get a
        // plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0 及以上通过 FileProvider 提供拍照输出的 Uri
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uriForFile = FileProvider.getUriForFile(
                this, "com.weltero.healthuser.fileprovider", tempFile
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        mCurrentPhotoPath = tempFile.absolutePath
        // Request code 3 is the one onActivityResult treats as a camera result.
        startActivityForResult(intent, 3)
    }

    private var mCurrentPhotoPath: String? = null
    /**
     * Only RESULT_OK results are handled: 3 for the camera, the picker's CHOOSE_REQUEST, and the
     * two agreement screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                    // Fills the slot named by type with the photo and gives it a close button that
                    // clears the tag and URL field and restores the placeholder.
                    when (type) {
                        1 -> {
                            binding.ivIdCardFront.tag = mCurrentPhotoPath
                            binding.ivCloseIdCardFront.visibility = View.VISIBLE
                            binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                            binding.ivIdCardFront.setImage(this, mCurrentPhotoPath)
                            binding.ivCloseIdCardFront.setOnClickListener {
                                binding.ivIdCardFront.tag = null
                                idCardPortrait = ""
                                binding.ivCloseIdCardFront.visibility = View.GONE
                                binding.ivIdCardFront.setBackgroundResource(0)
                                binding.ivIdCardFront.setImageResource(R.mipmap.bg_idcard_two)
                                setCommitStatus()
                            }
                        }
                        2 -> {
                            binding.ivIdCardBack.tag = mCurrentPhotoPath
                            binding.ivCloseIdCardBack.visibility = View.VISIBLE
                            binding.ivIdCardBack.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                            binding.ivIdCardBack.setImage(this, mCurrentPhotoPath)
                            binding.ivCloseIdCardBack.setOnClickListener {
                                binding.ivIdCardBack.tag = null
                                idCardNationalEmblem = ""
                                binding.ivCloseIdCardBack.visibility = View.GONE
                                binding.ivIdCardBack.setBackgroundResource(0)
                                binding.ivIdCardBack.setImageResource(R.mipmap.bg_idcard_one)
                                setCommitStatus()
                            }
                        }
                        3 -> {
                            binding.ivUserPhoto.tag = mCurrentPhotoPath
                            binding.ivCloseUserPhoto.visibility = View.VISIBLE
                            binding.ivUserPhoto.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                            binding.ivUserPhoto.setImage(this, mCurrentPhotoPath)
                            binding.ivCloseUserPhoto.setOnClickListener {
                                binding.ivUserPhoto.tag = null
                                userPhoto = ""
                                binding.ivCloseUserPhoto.visibility = View.GONE
                                binding.ivUserPhoto.setBackgroundResource(0)
                                binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                                setCommitStatus()
                            }
                        }
                        4 -> {
                            binding.ivVolunteer.tag = mCurrentPhotoPath
                            binding.ivCloseVolunteer.visibility = View.VISIBLE
                            binding.ivVolunteer.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                            binding.ivVolunteer.setImage(this, mCurrentPhotoPath)
                            binding.ivCloseVolunteer.setOnClickListener {
                                binding.ivVolunteer.tag = null
                                volunteerPhoto = ""
                                binding.ivCloseVolunteer.visibility = View.GONE
                                binding.ivVolunteer.setBackgroundResource(0)
                                binding.ivVolunteer.setImageResource(R.mipmap.bg_volunteer_four)
                                setCommitStatus()
                            }
                        }
                    }
                    // The upload uses the camera's output file; its URL reaches the slot field
                    // through uploadType.
                    uploadType = type
                    mCurrentPhotoPath?.let { mViewModel.uploadImagesFile(it) }
                }
                setCommitStatus()
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0) {
                    selectList.forEach { it ->
                        val path: String = it.compressPath.takeIf {
                            it.isNotEmpty()
                        } ?: it.realPath
                        // Each picked image replaces the slot content and starts its own upload,
                        // so with several images the slot keeps the last one.
                        when (type) {
                            1 -> {
                                binding.ivIdCardFront.tag = path
                                binding.ivCloseIdCardFront.visibility = View.VISIBLE
                                binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivIdCardFront.setImage(this, path)
                                binding.ivCloseIdCardFront.setOnClickListener {
                                    binding.ivIdCardFront.tag = null
                                    idCardPortrait = ""
                                    binding.ivCloseIdCardFront.visibility = View.GONE
                                    binding.ivIdCardFront.setBackgroundResource(0)
                                    binding.ivIdCardFront.setImageResource(R.mipmap.bg_idcard_two)
                                    setCommitStatus()
                                }
                            }
                            2 -> {
                                binding.ivIdCardBack.tag = path
                                binding.ivCloseIdCardBack.visibility = View.VISIBLE
                                binding.ivIdCardBack.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivIdCardBack.setImage(this, path)
                                binding.ivCloseIdCardBack.setOnClickListener {
                                    binding.ivIdCardBack.tag = null
                                    idCardNationalEmblem = ""
                                    binding.ivCloseIdCardBack.visibility = View.GONE
                                    binding.ivIdCardBack.setBackgroundResource(0)
                                    binding.ivIdCardBack.setImageResource(R.mipmap.bg_idcard_one)
                                    setCommitStatus()
                                }
                            }
                            3 -> {
                                binding.ivUserPhoto.tag = path
                                binding.ivCloseUserPhoto.visibility = View.VISIBLE
                                binding.ivUserPhoto.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivUserPhoto.setImage(this, path)
                                binding.ivCloseUserPhoto.setOnClickListener {
                                    binding.ivUserPhoto.tag = null
                                    userPhoto = ""
                                    binding.ivCloseUserPhoto.visibility = View.GONE
                                    binding.ivUserPhoto.setBackgroundResource(0)
                                    binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                                    setCommitStatus()
                                }
                            }
                            4 -> {
                                binding.ivVolunteer.tag = path
                                binding.ivCloseVolunteer.visibility = View.VISIBLE
                                binding.ivVolunteer.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivVolunteer.setImage(this, path)
                                binding.ivCloseVolunteer.setOnClickListener {
                                    binding.ivVolunteer.tag = null
                                    volunteerPhoto = ""
                                    binding.ivCloseVolunteer.visibility = View.GONE
                                    binding.ivVolunteer.setBackgroundResource(0)
                                    binding.ivVolunteer.setImageResource(R.mipmap.bg_volunteer_four)
                                    setCommitStatus()
                                }
                            }
                        }
                        uploadType = type
                        path.let { it1 -> mViewModel.uploadImagesFile(it1) }
                        LogUtils.i(TAG, "path:$path")
                    }
                    setCommitStatus()
                }
            } else if (requestCode == LETTER) {
                commitmentSignUrl = data?.getStringExtra("commitmentSignUrl")
                if (TextUtils.isEmpty(serviceSignUrl)) {
                    bundle.clear()
                    bundle.putString("title", "志愿者服务协议")
                    bundle.putInt("type", 1)
                    // LETTER is only launched when agreeList holds more than one entry, so index 0
                    // exists here.
                    bundle.putString("content", agreeList[0].content)
                    RouteManager.goActRequest(
                        "/health/com/weltero/health/act/VolunteerAgreementWebAct", this, AGREE, bundle
                    )
                }
                if (!TextUtils.isEmpty(commitmentSignUrl) && !TextUtils.isEmpty(serviceSignUrl)) {
                    submitData()
                }
            } else if (requestCode == AGREE) {
                serviceSignUrl = data?.getStringExtra("serviceSignUrl")
                // agreeList[1] holds the commitment letter text; without it the letter is not
                // opened.
                if (TextUtils.isEmpty(commitmentSignUrl) && agreeList.size > 1) {
                    bundle.clear()
                    bundle.putInt("type", 2)
                    bundle.putString("title", "兼职人员任职承诺书")
                    bundle.putString("content", agreeList[1].content)
                    RouteManager.goActRequest(
                        "/health/com/weltero/health/act/VolunteerAgreementWebAct", this, LETTER, bundle
                    )
                }
                if (!TextUtils.isEmpty(commitmentSignUrl) && !TextUtils.isEmpty(serviceSignUrl)) {
                    submitData()
                }
            }
        }
    }

    /**
     * Enables the commit button when the current mode's inputs are present, judged by the image
     * tags rather than the uploaded URLs. setOnClickListener makes the view clickable again,
     * undoing the isClickable = false of an earlier failed check.
     */
    internal fun setCommitStatus() {
        if (!isHaveVolunteer) {
            // New registration requires both ID card images, the user photo, a name and an ID
            // number.
            if (binding.ivIdCardFront.tag != null && binding.ivIdCardBack.tag != null && binding.ivUserPhoto.tag != null && !TextUtils.isEmpty(
                    binding.etName.text.toString()
                ) && !TextUtils.isEmpty(binding.etIdCard.text.toString())
            ) {
                binding.tvCommit.isSelected = true
                binding.tvCommit.setOnClickListener {
                    // Re-reads the ID number at click time so the age check and the submission use
                    // the edited value.
                    idCard = binding.etIdCard.text.toString()
                    LogUtils.e("eeeeee", "www" + TextUtils.isEmpty(signPathUrl))
                    LogUtils.e("deeeeee", "www" + !CommonUtils.isAdult(idCard))
                    //提交认证
                    if (TextUtils.isEmpty(binding.etName.text.toString())) {
                        CommonToastUtils.showToast("请填写您的姓名")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(binding.etIdCard.text.toString())) {
                        CommonToastUtils.showToast("请填写证件号")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(idCardNationalEmblem)) {
                        CommonToastUtils.showToast("请上传您身份证国徽面")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(idCardPortrait)) {
                        CommonToastUtils.showToast("请上传您身份证头像面")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(userPhoto)) {
                        CommonToastUtils.showToast("请上传您正面照")
                        return@setOnClickListener
                    }
                    // A minor, judged from the ID number, must have an uploaded guardian
                    // signature.
                    if (!CommonUtils.isAdult(idCard) && TextUtils.isEmpty(signPathUrl)) {
                        CommonToastUtils.showToast("请上传您的监护人签名")
                        return@setOnClickListener
                    }
                    // Any missing agreement signature starts the chain with the service agreement;
                    // onActivityResult opens the commitment letter and submits.
                    if (TextUtils.isEmpty(
                            commitmentSignUrl
                        ) || TextUtils.isEmpty(serviceSignUrl)
                    ) {
                        if (agreeList.isEmpty()) {
                            CommonToastUtils.showToast("协议加载中，请稍后重试")
                            mViewModel.volunteerAgreementList()
                            return@setOnClickListener
                        }
                        // Clearing drops keys from an earlier launch, such as "type", before the
                        // agreement screen is opened.
                        bundle.clear()
                        bundle.putString("title", "志愿者服务协议")
                        bundle.putString("content", agreeList[0].content)
                        RouteManager.goActRequest(
                            "/health/com/weltero/health/act/VolunteerAgreementWebAct", this, AGREE, bundle
                        )
                    } else {
                        submitData()
                    }
                }
            } else {
                // The listener stays attached but is blocked while the view is not clickable.
                binding.tvCommit.isSelected = false
                binding.tvCommit.isClickable = false
            }
        } else {
            // An existing volunteer requires a name, an ID number, a certificate number, the
            // certificate image and the user photo; the ID card images are not needed.
            if (!TextUtils.isEmpty(
                    binding.etName.text.toString()
                ) && !TextUtils.isEmpty(binding.etIdCard.text.toString()) && !TextUtils.isEmpty(
                    binding.etCenNo.text.toString()
                ) && binding.ivVolunteer.tag != null && binding.ivUserPhoto.tag != null
            ) {
                binding.tvCommit.isSelected = true
                binding.tvCommit.setOnClickListener {
                    //提交认证
                    if (TextUtils.isEmpty(binding.etName.text.toString())) {
                        CommonToastUtils.showToast("请填写您的姓名")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(binding.etIdCard.text.toString())) {
                        CommonToastUtils.showToast("请填写证件号")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(binding.etCenNo.text.toString())) {
                        CommonToastUtils.showToast("请填写证书编号")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(volunteerPhoto)) {
                        CommonToastUtils.showToast("请上传您的志愿者证书")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(userPhoto)) {
                        CommonToastUtils.showToast("请上传您正面照")
                        return@setOnClickListener
                    }
                    // Unlike the new-registration branch, the ID number is taken only after the
                    // field checks pass.
                    idCard = binding.etIdCard.text.toString()
                    if (TextUtils.isEmpty(
                            commitmentSignUrl
                        ) || TextUtils.isEmpty(serviceSignUrl)
                    ) {
                        if (agreeList.isEmpty()) {
                            CommonToastUtils.showToast("协议加载中，请稍后重试")
                            mViewModel.volunteerAgreementList()
                            return@setOnClickListener
                        }
                        bundle.clear()
                        bundle.putString("title", "志愿者服务协议")
                        bundle.putString("content", agreeList[0].content)
                        RouteManager.goActRequest(
                            "/health/com/weltero/health/act/VolunteerAgreementWebAct", this, AGREE, bundle
                        )
                    } else {
                        submitData()
                    }
                }
            } else {
                binding.tvCommit.isSelected = false
                binding.tvCommit.isClickable = false
            }
        }
    }

    /**
     * Guardian signature URL: restored from the record, filled by an upload result with uploadType
     * 5, and cleared for adult ID numbers or by the delete button.
     */
    private var signPathUrl = ""

    /**
     * Receives the drawn signature on the main thread. The local path is uploaded and shown at
     * once. signPathUrl is filled when its upload result arrives, unless another upload has
     * started since.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: SignPathEvent) {
        // A null path skips the upload but still runs the view updates below.
        event.getPath()?.let {
            uploadType = type
            mViewModel.uploadImagesFile(it)
        }
        binding.mImageSign.setImage(this, event.getPath())
        binding.mImageSign.visibility = View.VISIBLE
        binding.imgDelete.visibility = View.VISIBLE
        binding.tips.visibility = View.GONE
    }

    /**
     * Sends applyType 2 for an existing volunteer or 1 for a new registration.
     */
    private fun submitData() {
        if (isHaveVolunteer) {
            // If any attachment is still local, only those paths are uploaded and the
            // imageListLive observer makes the applyVolunteer call; otherwise the saved URLs are
            // sent directly.
            if (fileListData.size > 0) {
                val filterData = fileListData.filter {
                    !it.filesPath.contains("http")
                }
                if (filterData.isNotEmpty()) {
                    CommonToastUtils.showToast("有新文件")
                    // The upload list keeps the order of the local entries in fileListData, which
                    // the imageListLive observer depends on when it maps URLs back by index.
                    val imageList = fileListData.map {
                        it.filesPath
                    }.filter {
                        !it.contains("http")
                    }
                    mViewModel.uploadImagesFiles(imageList)
                } else {
                    CommonToastUtils.showToast("没有新文件")
                    val certFiles = mutableListOf<VolunteerApplyInfoBean.CertFile>()
                    certFiles.add(
                        VolunteerApplyInfoBean.CertFile(
                            volunteerPhoto,
                            "",
                            "",
                            ""
                        )
                    )
                    val fileList = mutableListOf<VolunteerApplyInfoBean.CertFile>()
                    fileListData.forEach {
                        fileList.add(
                            VolunteerApplyInfoBean.CertFile(
                                it.filesPath,
                                it.filesName,
                                it.filesSize, "1"
                            )
                        )
                    }
                    mViewModel.applyVolunteer(
                        2,
                        idCard,
                        binding.etName.text.toString(),
                        binding.etCenNo.text.toString(),
                        "",
                        "",
                        userPhoto,
                        certFiles,
                        fileList,
                        serviceSignUrl,
                        commitmentSignUrl,
                        binding.tvRelationSelect.text.toString(),
                        signPathUrl
                    )
                }
            } else {
                // With no attachments the extra file list is sent as null and only the certificate
                // image goes up.
                val certFiles = mutableListOf<VolunteerApplyInfoBean.CertFile>()
                certFiles.add(
                    VolunteerApplyInfoBean.CertFile(
                        volunteerPhoto,
                        "",
                        "",
                        ""
                    )
                )
                mViewModel.applyVolunteer(
                    2,
                    idCard,
                    binding.etName.text.toString(),
                    binding.etCenNo.text.toString(),
                    "",
                    "",
                    userPhoto,
                    certFiles,
                    null,
                    serviceSignUrl,
                    commitmentSignUrl,
                    binding.tvRelationSelect.text.toString(),
                    signPathUrl
                )
            }
        } else {
            // A new registration sends the ID card images and no certificate number or certificate
            // lists.
            mViewModel.applyVolunteer(
                1,
                idCard,
                binding.etName.text.toString(),
                "",
                idCardNationalEmblem,
                idCardPortrait,
                userPhoto,
                null,
                null,
                serviceSignUrl,
                commitmentSignUrl,
                binding.tvRelationSelect.text.toString(),
                signPathUrl
            )
        }
    }
}
