/*
 * Runs the volunteer application screen for the ID number passed in the intent. The applicant
 * supplies the portrait and national-emblem sides of an ID card and a photo of themselves. When
 * CommonUtils.isAdult rejects the ID number, a guardian signature is also needed, and everything
 * is submitted through RightsAndinterestsVm. Each image is shown from its local path at once and
 * sent through uploadImagesFile; the shared field uploadType records which slot (1, 2, 3 or 5)
 * started the upload, so the imageBeanLive observer can store the returned URL in the right field.
 * Image view tags gate the commit button, the URL fields are checked again on click, and
 * findApplyInfo reloads any earlier application to refill the form and, by its review status, lock
 * it, show the failure reason or close the screen.
 */
package com.weltero.health.act.healthinterest

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.picture.PictureUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.RightsRefreshEvent
import com.weltero.common.event.SignPathEvent
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActJoinVolunteerApplyBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.ImageBean
import com.weltero.network.model.VolunteerApplyInfoBean

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * setLayout returns the root of the lazily inflated binding, so the base class and every handler
 * below work on one view tree.
 */
class VolunteerApplyJoinAct : BaseVmAct<RightsAndinterestsVm>() {
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Inflated on first access; every later read returns this same instance.
     */
    private val binding: ActJoinVolunteerApplyBinding by lazy {
        ActJoinVolunteerApplyBinding.inflate(layoutInflater)
    }
    /**
     * Slot chosen by the last tap: 1 is ivIdCardFront, which fills idCardPortrait, 2 is
     * ivIdCardBack, which fills idCardNationalEmblem, 3 is ivUserPhoto and 5 is the guardian
     * signature. The picker, camera and signature results read it when they come back, not when
     * the tap happens.
     */
    var type: Int = 1
    /**
     * Copy of type taken just before each uploadImagesFile call; the imageBeanLive observer reads
     * it to route the returned URL, and a later tap only changes type, so it does not redirect an
     * upload already started.
     */
    private var uploadType: Int = 1

    /**
     * ID number from the intent; it drives the adult check, findApplyInfo and every applyVolunteer
     * call.
     */
    private var idCard: String = ""
    /**
     * This URL and the one below are taken from the caller when present and forwarded unchanged to
     * applyVolunteer; they stay empty otherwise.
     */
    private var serviceSignUrl: String = ""
    private var commitmentSignUrl: String = ""
    /**
     * These three hold remote URLs, not local paths: they are set only from upload replies or a
     * loaded application and cleared by the matching close button, and the commit click requires
     * all three non-empty.
     */
    var idCardNationalEmblem: String = "" // 身份证国徽面
    var idCardPortrait: String = "" // 身份证头像面
    var userPhoto: String = "" // 本人照片
    /**
     * Absolute path of the file the camera is told to write, set in takePhoto before the camera
     * starts and read back under request code 3.
     */
    private var mCurrentPhotoPath: String? = null
    private var userName: String? = ""
    /**
     * Earlier application loaded by findApplyInfo; null until a matching reply arrives, and the
     * under-review guards only act when it is non-null.
     */
    private var applyInfo: VolunteerApplyInfoBean? = null
    /**
     * Defaults to 0, so the guards also test applyInfo, otherwise a first-time applicant would be
     * blocked as if under review.
     */
    private var reviewStatus: Int = 0 // 0 为待审核  1 为审核失败  2 为审核成功
    /**
     * Uploaded URL of the guardian signature; required at commit only for a minor and cleared by
     * imgDelete.
     */
    private var signPathUrl: String = ""
    /**
     * Relation text shown in tvRelationSelect and sent with the application; empty when the extra
     * is absent.
     */
    private var relation: String = ""

    /**
     * Copies the intent extras into fields and fills the name, ID and relation views before the
     * earlier application, if any, is loaded.
     */
    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard").toString()
        binding.etIdCard.setText(idCard)
        if (intent.hasExtra("serviceSignUrl")) {
            serviceSignUrl = intent.getStringExtra("serviceSignUrl").toString()
        }
        if (intent.hasExtra("commitmentSignUrl")) {
            commitmentSignUrl = intent.getStringExtra("commitmentSignUrl").toString()
        }
        if (intent.hasExtra("userName")) {
            userName = intent.getStringExtra("userName")
            binding.etName.setText(userName)
        }

        if (intent.hasExtra("relation")) {
            relation = intent.getStringExtra("relation")!!
            binding.tvRelationSelect.text = relation
        }

        // For an adult the guardian section is hidden and any signature URL is dropped, and the
        // commit check then never asks for one.
        if (CommonUtils.isAdult(idCard)) {
            binding.llGuradian.visibility = (View.GONE)
            signPathUrl = ""
        } else {
            binding.llGuradian.visibility = (View.VISIBLE)
        }
    }

    /**
     * setCommitStatus runs first while all three tags are null, so the button starts unselected
     * and unclickable; the findApplyInfo reply may then refill the tags and enable it.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "加入志愿者"
        setOnclick()
        setCommitStatus()
        mViewModel.findApplyInfo(idCard)
    }

    /**
     * Each image tap records its slot in type before opening the source dialog, because the
     * picker, camera and signature results all read type later.
     */
    private fun setOnclick() {
        binding.title.mIvBack.setOnClickListener { finish() }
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
        binding.llGuardianSign.setOnClickListener {
            // Blocked while an application is pending review; otherwise type 5 makes the upload
            // started in onRefresh store its URL in signPathUrl.
            if (applyInfo != null && reviewStatus == 0) {
                CommonToastUtils.showToast("正在审核中，不能上传")
                return@setOnClickListener
            }
            type = 5
            RouteManager.goAct("/mine/com/weltero/health/act/SignatureDialogAct")
        }

        // Only the URL and the signature views are reset; setCommitStatus is not called, since the
        // signature plays no part in whether the button is enabled.
        binding.imgDelete.setOnClickListener {
            signPathUrl = ""
            binding.mImageSign.visibility = (View.GONE)
            binding.imgDelete.visibility = (View.GONE)
            binding.tips.visibility = (View.VISIBLE)
        }
    }

    /**
     * Wires the four view-model streams: upload replies fill URL fields, the submit reply closes
     * the screen, and the application reply rebuilds the form.
     */
    override fun liveObserver() {
        mViewModel.imageListLive.observe(this) {
            // Submits the same arguments as the commit button, using whatever URLs the fields hold
            // when the value arrives; the emitted value itself is not read.
            mViewModel.applyVolunteer(
                1,
                idCard,
                userName!!,
                "", idCardNationalEmblem, idCardPortrait,
                userPhoto, null, null, serviceSignUrl, commitmentSignUrl, relation, signPathUrl
            )
        }

        mViewModel.imageBeanLive.observe(this) {
            // The reply's ImageBean url replaces the field picked by uploadType. For example, a
            // tap on ivIdCardBack sets type 2, the upload copies it to uploadType, and the url
            // lands in idCardNationalEmblem. Tags are untouched, so the button state does not
            // change here.
            val path = (it.data as ImageBean).url.toString()
            when (uploadType) {
                1 -> {
                    idCardPortrait = path
                }

                2 -> {
                    idCardNationalEmblem = path
                }

                3 -> {
                    userPhoto = path
                }
                // The URL is stored in the slot `type` held when the latest upload started, kept
                // in uploadType.
                5 -> signPathUrl = path
            }
        }
        mViewModel.applyVolunteerLiveData.observe(this) {
            // On success the screen finishes, yet still requests the application again and posts
            // RightsRefreshEvent on the default EventBus.
            CommonToastUtils.showSucceedToast("提交成功")
            finish()
            mViewModel.findApplyInfo(idCard)
            EventBus.getDefault().post(RightsRefreshEvent())
        }

        mViewModel.findApplyInfoLiveData.observe(this) { resp ->
            applyInfo = resp.data as? VolunteerApplyInfoBean
            if (applyInfo != null) {
                resp.data?.let {
                    reviewStatus = it.reviewStatus
                    // Each slot takes the stored URL both as its field value and as its view tag,
                    // so the tag gate and the URL checks both pass without a new upload.
                    idCardPortrait = it.idCardPortrait
                    binding.ivIdCardFront.tag = it.idCardPortrait
                    binding.ivCloseIdCardFront.visibility = View.VISIBLE
                    binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                    binding.ivIdCardFront.setImage(
                        this@VolunteerApplyJoinAct,
                        binding.ivIdCardFront.tag.toString()
                    )
                    // Closing a slot clears tag and URL together and restores the placeholder, and
                    // setCommitStatus then disables the button again.
                    binding.ivCloseIdCardFront.setOnClickListener {
                        binding.ivIdCardFront.tag = null
                        idCardPortrait = ""
                        binding.ivCloseIdCardFront.visibility = (View.GONE)
                        binding.ivIdCardFront.setBackgroundResource(0)
                        binding.ivIdCardFront.setImageResource(R.mipmap.bg_idcard_two)
                        setCommitStatus()
                    }

                    idCardNationalEmblem = it.idCardNationalEmblem
                    binding.ivIdCardBack.tag = it.idCardNationalEmblem
                    binding.ivCloseIdCardBack.visibility = View.VISIBLE
                    binding.ivIdCardBack.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                    binding.ivIdCardBack.setImage(
                        this@VolunteerApplyJoinAct,
                        binding.ivIdCardBack.tag.toString()
                    )
                    binding.ivCloseIdCardBack.setOnClickListener {
                        binding.ivIdCardBack.tag = null
                        idCardNationalEmblem = ""
                        binding.ivCloseIdCardBack.visibility = (View.GONE)
                        binding.ivIdCardBack.setBackgroundResource(0)
                        binding.ivIdCardBack.setImageResource(R.mipmap.bg_idcard_one)
                        setCommitStatus()
                    }

                    userPhoto = it.userPhoto
                    binding.ivUserPhoto.tag = it.userPhoto
                    binding.ivCloseUserPhoto.visibility = View.VISIBLE
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                    binding.ivUserPhoto.setImage(
                        this@VolunteerApplyJoinAct,
                        binding.ivUserPhoto.tag.toString()
                    )
                    binding.ivCloseUserPhoto.setOnClickListener {
                        userPhoto = ""
                        binding.ivUserPhoto.tag = null
                        binding.ivCloseUserPhoto.visibility = (View.GONE)
                        binding.ivUserPhoto.setBackgroundResource(0)
                        binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                        setCommitStatus()
                    }
                    // Status 0 hides the close buttons and the commit button, so nothing can be
                    // changed while pending; image and signature taps are also refused by the
                    // reviewStatus guards.
                    when (it.reviewStatus) {
                        0 -> {
                            binding.ivCloseIdCardBack.visibility = (View.GONE)
                            binding.ivCloseIdCardFront.visibility = (View.GONE)
                            binding.ivCloseUserPhoto.visibility = (View.GONE)
                            binding.tvApplyHint.visibility = (View.VISIBLE)
                            binding.tvApplyHint.text = "审核中请耐心等待..."
                            binding.tvCommit.visibility = (View.GONE)
                            binding.tvApplyHint.setTextColor(
                                ContextCompat.getColor(
                                    this@VolunteerApplyJoinAct,
                                    R.color.col_25C
                                )
                            )
                        }

                        // Status 1 reopens editing, shows failReason in red and brings the commit
                        // button back so images can be replaced and resubmitted.
                        1 -> {
                            binding.ivCloseIdCardBack.visibility = View.VISIBLE
                            binding.ivCloseIdCardFront.visibility = View.VISIBLE
                            binding.ivCloseUserPhoto.visibility = View.VISIBLE
                            binding.tvApplyHint.visibility = View.VISIBLE
                            binding.tvApplyHint.text = "审核失败：" + it.failReason
                            binding.tvCommit.visibility = View.VISIBLE
                            binding.tvApplyHint.setTextColor(
                                ContextCompat.getColor(
                                    this@VolunteerApplyJoinAct,
                                    R.color.red_fe
                                )
                            )
                        }

                        // Status 2 closes the screen.
                        2 -> {
                            binding.tvApplyHint.visibility = View.GONE
                            binding.tvCommit.visibility = View.VISIBLE
                            finish()
                        }
                    }
                }

                // Re-evaluates the gate after the tags are refilled; for status 0 the button stays
                // hidden, since setCommitStatus never changes its visibility.
                setCommitStatus()
            }
        }
    }

    /**
     * Opens a bottom sheet offering camera or gallery for the slot in type; while an application
     * is pending review it only shows a toast.
     */
    private fun uploadPicture() {
        if (applyInfo != null && reviewStatus == 0) {
            CommonToastUtils.showToast("正在审核中，不能上传")
            return
        }
        // 上传图片
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // The shared selection layout supplies three text views, used here as camera, gallery and
        // cancel.
        val inflate = LayoutInflater.from(this).inflate(com.weltero.base.R.layout.dialog_file_select, null)
        lateinit var dialogAlert: AlertDialog

        val selectFile = inflate.findViewById<TextView>(com.weltero.base.R.id.tvSelectFile)
        val selectPicture = inflate.findViewById<TextView>(com.weltero.base.R.id.tvSelectPicture)
        val selectCancel = inflate.findViewById<TextView>(com.weltero.base.R.id.tvSelectCancel)

        // The layout's file option is relabelled as the camera option.
        selectFile.text = "拍照"

        selectCancel.setOnClickListener {
            dialogAlert.dismiss()
        }

        selectFile?.setOnClickListener {
            dialogAlert.dismiss()
            // The camera starts at once if the permission check passes; otherwise an explanation
            // dialog requests the storage or camera permissions and takes the photo only when the
            // request reports success.
            if (checkStorageConnectPermissionNew(this)) {
                takePhoto()
            } else {
                FactorySettingDialog(
                    this,
                    "选择图片需要访问图片、存储、相机权限。"
                ) {
                    requestSomePermission(
                        this,
                        getStorageOrCameraPermissionList()
                    ) {
                        if (it) {
                            takePhoto()
                        }
                    }
                }.show()
            }
        }

        builder.setOnCancelListener {

        }

        // Gallery pick: each item's availablePath is shown and tagged in the slot for type, then
        // uploaded; an empty result does nothing.
        selectPicture.setOnClickListener {
            dialogAlert.dismiss()
            PictureUtils.open(
                this, PictureUtils.Config(
                    SelectMimeType.ofImage(), 1, true, true
                )
            ) {
                if (it.size > 0) {
                    for (localMedia in it) {
                        val path = localMedia.availablePath
                        when (type) {
                            1 -> {
                                binding.ivIdCardFront.tag = path
                                binding.ivCloseIdCardFront.visibility = View.VISIBLE
                                binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivIdCardFront.setImage(this, path)
                                binding.ivCloseIdCardFront.setOnClickListener {
                                    idCardPortrait = ""
                                    binding.ivIdCardFront.tag = null
                                    binding.ivCloseIdCardFront.visibility = (View.GONE)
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
                                    binding.ivCloseIdCardBack.visibility = (View.GONE)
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
                                    binding.ivCloseUserPhoto.visibility = (View.GONE)
                                    binding.ivUserPhoto.setBackgroundResource(0)
                                    binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                                    setCommitStatus()
                                }
                            }
                        }
                        // uploadType is set right before the upload so the reply is routed to this
                        // slot.
                        uploadType = type
                        mViewModel.uploadImagesFile(path)
                    }
                    // Runs once after the loop, when the new tag may have completed the set of
                    // three.
                    setCommitStatus()
                }
            }
        }

        builder.setView(inflate)

        // Created after every listener is set; the listeners capture the lateinit dialogAlert,
        // which is assigned here before any click can reach them.
        dialogAlert = builder.create()
        dialogAlert.window?.setGravity(Gravity.BOTTOM)
        // A full-width, bottom-anchored window with a transparent, unpadded decor view and the
        // bottom-sheet animation.
        val attributes: WindowManager.LayoutParams = dialogAlert.window!!.attributes
        dialogAlert.window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogAlert.window?.setAttributes(attributes)
        dialogAlert.window?.setWindowAnimations(com.weltero.base.R.style.Animation_Design_BottomSheetDialog)
        dialogAlert.show()
    }

    /**
     * Creates a uniquely named JPEG path in the app's external pictures directory and asks the
     * camera app to write there; the path is kept in mCurrentPhotoPath because the result intent
     * is not read for it.
     */
    fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val file = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "${UUID.randomUUID()}_upload.jpg"
        )
        // From Android 7 a file URI cannot be handed to another app, so a FileProvider content URI
        // is used, and its authority must match a provider declared in the manifest; older
        // versions take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //授予目录临时共享权限
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uriForFile: Uri = FileProvider.getUriForFile(
                this,
                "com.weltero.healthuser.fileprovider",
                file
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }

        mCurrentPhotoPath = file.absolutePath
        // Request code 3 is matched in onActivityResult.
        startActivityForResult(intent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled pick or photo leaves the slot and its field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 相册选择裁剪返回
                188 -> {
                    // Reads the PictureSelector result list; compressPath is used when non-empty,
                    // else realPath, and each item is shown, tagged and uploaded as in the gallery
                    // branch of uploadPicture.
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.size > 0) {
                        for (localMedia in selectList) {
                            val path = localMedia.compressPath.ifEmpty { localMedia.realPath }
                            when (type) {
                                1 -> {
                                    binding.ivIdCardFront.tag = path
                                    binding.ivCloseIdCardFront.visibility = View.VISIBLE
                                    binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                    binding.ivIdCardFront.setImage(this, path)
                                    binding.ivCloseIdCardFront.setOnClickListener {
                                        binding.ivIdCardFront.tag = null
                                        idCardPortrait = ""
                                        binding.ivCloseIdCardFront.visibility = (View.GONE)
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
                                        binding.ivCloseIdCardBack.visibility = (View.GONE)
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
                                        binding.ivCloseUserPhoto.visibility = (View.GONE)
                                        binding.ivUserPhoto.setBackgroundResource(0)
                                        binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                                        setCommitStatus()
                                    }
                                }
                            }
                            // As in uploadPicture, uploadType is copied from type just before the
                            // upload.
                            uploadType = type
                            mViewModel.uploadImagesFile(path)
                        }
                        setCommitStatus()
                    }
                }
                // 拍照返回
                3 -> {
                    // The result intent is not inspected; the path saved by takePhoto is shown,
                    // tagged and uploaded for the slot in type.
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        when (type) {
                            1 -> {
                                binding.ivIdCardFront.tag = mCurrentPhotoPath
                                binding.ivCloseIdCardFront.visibility = View.VISIBLE
                                binding.ivIdCardFront.setBackgroundResource(R.drawable.shape_apply_volunteer_bg_small)
                                binding.ivIdCardFront.setImage(this, mCurrentPhotoPath)
                                binding.ivCloseIdCardFront.setOnClickListener {
                                    binding.ivIdCardFront.tag = null
                                    idCardPortrait = ""
                                    binding.ivCloseIdCardFront.visibility = (View.GONE)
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
                                    binding.ivCloseIdCardBack.visibility = (View.GONE)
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
                                    binding.ivCloseUserPhoto.visibility = (View.GONE)
                                    binding.ivUserPhoto.setBackgroundResource(0)
                                    binding.ivUserPhoto.setImageResource(R.mipmap.bg_user_three)
                                    setCommitStatus()
                                }
                            }
                        }
                        uploadType = type
                        mCurrentPhotoPath?.let { mViewModel.uploadImagesFile(it) }
                    }
                    // Runs even when no path was saved, in which case it only re-reads the
                    // unchanged tags.
                    setCommitStatus()
                }
            }
        }
    }

    /**
     * Receives the signature path posted as SignPathEvent, delivered on the main thread; a
     * non-null path is uploaded with uploadType taken from type, which the guardian-sign tap set
     * to 5.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: SignPathEvent) {
        val path = event.path
        if (path != null) {
            uploadType = type
            mViewModel.uploadImagesFile(path)
        }
        // The signature is shown right away, while signPathUrl keeps its old value until the
        // upload reply arrives.
        binding.mImageSign.setImage(this, event.path)
        binding.mImageSign.visibility = (View.VISIBLE)
        binding.imgDelete.visibility = (View.VISIBLE)
        binding.tips.visibility = (View.GONE)
    }

    /**
     * Enables commit only when all three image tags are non-null. Tags mean a picture is on
     * screen, while the URL fields fill only when uploads reply; for example, just after a gallery
     * pick for slot 2 the tag is set but idCardNationalEmblem may still be empty, so a click shows
     * the emblem toast.
     */
    fun setCommitStatus() {
        if (binding.ivIdCardFront.tag != null && binding.ivIdCardBack.tag != null && binding.ivUserPhoto.tag != null) {
            binding.tvCommit.isSelected = true
            binding.tvCommit.setOnClickListener {
                // Checks run in a fixed order, emblem side, portrait side, own photo, then the
                // guardian signature for a minor, and only the first missing item is reported.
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

                if (!CommonUtils.isAdult(idCard) && TextUtils.isEmpty(signPathUrl)) {
                    CommonToastUtils.showToast("请上传您的监护人签名")
                    return@setOnClickListener
                }

                // Argument order matches the imageListLive observer, including the literal 1, the
                // empty string and the two nulls.
                mViewModel.applyVolunteer(
                    1,
                    idCard,
                    userName!!,
                    "",
                    idCardNationalEmblem,
                    idCardPortrait,
                    userPhoto,
                    null,
                    null,
                    serviceSignUrl,
                    commitmentSignUrl,
                    relation,
                    signPathUrl
                )
            }
        } else {
            // setOnClickListener made the view clickable, so clickability is switched off here;
            // any earlier listener stays attached but no longer receives clicks.
            binding.tvCommit.isSelected = false
            binding.tvCommit.isClickable = false
        }
    }
}
