/*
 * Shows and edits the user's profile: avatar, nickname, height, weight and medical history. A user
 * passed in the intent is read in initData, and initView then fills the views from it. Height and
 * weight share one inline input row. The field being edited is kept in changeInfoType and the text
 * in changeInfo; MyInfoVm.changeInfo sends them, and the changeSuccess observer writes the value
 * back to the view picked by those same fields. The avatar path and the history names wait in view
 * tags until their observers read them, and each success posts a MyInfoEvent on EventBus.
 */
package com.weltero.mime.act

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.mime.databinding.ActMyInfoBinding
import com.weltero.mime.vm.MyInfoVm
import com.weltero.network.model.SettingBean
import org.greenrobot.eventbus.EventBus

class MyInfoAct : BaseVmAct<MyInfoVm>() {
    companion object {
        /**
         * Lives in the companion, so any code can post a new name here; liveObserver turns each
         * delivered value into a name change request. Being static, it keeps its last value, and
         * LiveData delivers that value to each newly registered observer.
         */
        val nameLive: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    }

    val defaultIcon by lazy {
        arrayOf(
            R.mipmap.ic_ben_yue_tao,
            R.mipmap.ic_jia_bei_geng,
            R.mipmap.ic_man_lin,
            R.mipmap.ic_jie_xun,
            R.mipmap.ic_ke_fen

        )
    }
    val binding: ActMyInfoBinding by lazy { ActMyInfoBinding.inflate(layoutInflater) }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * Stays null when the intent carries no "user" extra; the views then keep their layout
     * defaults.
     */
    var user: SettingBean.User? = null
    override fun initData() {
        super.initData()
        isDarkBar = true
        if (intent.extras != null) {
            intent.extras!!.getSerializable("user")?.let { user = it as SettingBean.User }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.info_change)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mImage.setOnClickListener {
            hideInputSoft()
            // With permission, the picker opens at once. Without it, an explanation dialog comes
            // first, then the permission request, and the picker opens only if that request
            // succeeds.
            if (checkStorageConnectPermissionNew(this)) {
                PictureUtils.open(
                    this,
                    PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, false, true)
                ) { result ->
                    result.firstOrNull()?.availablePath?.run {
                        mViewModel.changeImage(this)
                        binding.mImage.tag = this
                    }
                }

            } else {
                FactorySettingDialog(
                    this,
                    "选择图片需要访问图片、存储、相机权限。",
                ) {
                    requestSomePermission(
                        this,
                        getStorageOrCameraPermissionList()
                    ) {
                        // The callback gets whether the permissions were granted; on a refusal
                        // nothing further happens.
                        if (it) {
                            PictureUtils.open(
                                this,
                                PictureUtils.Config(SelectMimeType.ofImage(), 1, true, true, false, true)
                            ) { result ->
                                result.firstOrNull()?.availablePath?.run {
                                    mViewModel.changeImage(this)
                                    binding.mImage.tag = this
                                }
                            }

                        }
                    }
                }.show()
            }
        }
        binding.mTvName.setOnClickListener {
            hideInputSoft()
            RouteManager.goAct("/mine/com/weltero/health/act/NickNameAct")
        }
        user?.let { userBean ->
            if (!userBean.avatarUrl.isNullOrEmpty()) {
                binding.mImage.setImage(this, userBean.avatarUrl)
            } else {
                binding.mImage.setImageResource(R.mipmap.ic_default_man)
            }
            binding.mTvName.text = userBean.name
            binding.mHeight.text = "${userBean.height}cm"
            binding.mWeight.text = "${userBean.weight}kg"
            // A null history shows as an empty string, not as the text "null".
            binding.mHistoryMedic.text =
                if (userBean.medicalHistory.isNullOrEmpty()) "" else userBean.medicalHistory
        }
        binding.mHeight.setOnClickListener {
            // The type is set before the row opens, so the confirm handler knows which field the
            // typed text belongs to.
            changeInfoType = "height"
            shouInputSoft("请输入身高（cm）")
        }
        binding.mWeight.setOnClickListener {
            changeInfoType = "weight"
            shouInputSoft("请输入体重（kg）")
        }
        binding.mConfirm.setOnClickListener {
            val input = binding.mEditInfo.text.toString().trim()
            // Blank input after trimming is ignored, and the row stays open for another try.
            if (input.isEmpty()) return@setOnClickListener
            changeInfo = input
            mViewModel.changeInfo(changeInfoType, changeInfo)
            hideInputSoft()
        }
        binding.mHistoryMedic.setOnClickListener {
            hideInputSoft()
            RouteManager.goActRequest("/health/com/weltero/health/act/MedicalHistoryAct", this, 10000)
        }
    }

    override fun keyBoardHind(isPopup: Boolean) {
        super.keyBoardHind(isPopup)
        // When the keyboard closes, the input row is collapsed and cleared as well.
        if (!isPopup) hideInputSoft()
    }

    var changeInfoType = "" //修改类型
    var changeInfo = "" //修改的内容
    var diseaseList = ""
    /**
     * Shows the edit field's parent row, which also holds the confirm button, then gives the field
     * the prompt as its hint.
     */
    private fun shouInputSoft(inputHint: String) {
        (binding.mEditInfo.parent as View).visibility = View.VISIBLE
        binding.mEditInfo.isFocusable = true//让editview可以获取焦点
        binding.mEditInfo.hint = inputHint
        binding.mEditInfo.isSelected = true//滑动
        RxKeyboardTool.showSoftInput(this, binding.mEditInfo)
    }

    /**
     * Clears the text so the next opening starts empty; it is called before each navigation and on
     * keyboard close.
     */
    private fun hideInputSoft() {
        (binding.mEditInfo.parent as View).visibility = View.GONE
        binding.mEditInfo.setText("")
        binding.mEditInfo.clearFocus()
        binding.mEditInfo.isSelected = false//失去滑动
        RxKeyboardTool.hideSoftInput(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Prefers the compressed path: with compressPath "" and realPath "/a.jpg", img
                // becomes "/a.jpg".
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.size > 0) {
                        val img = if (selectList[0].compressPath.isNullOrEmpty()) {
                            selectList[0].realPath
                        } else {
                            selectList[0].compressPath
                        }
                        mViewModel.changeImage(img)
                        binding.mImage.tag = img
                    }
                }
                // Matches the request code passed to goActRequest for the history screen. Names
                // wait in the view tag until changeMedicSuccess, and an empty id string sends no
                // request.
                10000 -> {
                    val ids = data!!.extras!!.getString("ids")
                    val names = data.extras!!.getString("names")
                    diseaseList = data.extras!!.getString("diseaseList").toString()
                    binding.mHistoryMedic.tag = names
                    if (ids!!.isNotEmpty()) {
                        mViewModel.changeMedic(ids, names!!)
                    }
                }
            }
        }
    }

    override fun liveObserver() {
        nameLive.observe(this) {
            // Reuses the shared edit state so that the changeSuccess observer updates mTvName.
            changeInfoType = "name"
            changeInfo = it
            mViewModel.changeInfo(changeInfoType, it)
        }
        mViewModel.changeMedicSuccess.observe(this) {
            // The tag was set in onActivityResult just before changeMedic was called.
            val names = binding.mHistoryMedic.tag as String
            binding.mHistoryMedic.text = names
            EventBus.getDefault().post(MyInfoEvent())
        }
        mViewModel.changeSuccess.observe(this) {
            // The view to update is chosen from changeInfoType when the result arrives, not when
            // the request was sent.
            when (changeInfoType) {
                "height" -> binding.mHeight.text = "${changeInfo}cm"
                "weight" -> binding.mWeight.text = "${changeInfo}kg"
                "name" -> binding.mTvName.text = changeInfo
            }
            EventBus.getDefault().post(MyInfoEvent())

        }
        mViewModel.imageLive.observe(this) {
            EventBus.getDefault().post(MyInfoEvent())
            // Reloads the avatar from the path kept in the tag by the picker callbacks.
            binding.mImage.setImage(this, binding.mImage.tag.toString())
        }
    }

}
