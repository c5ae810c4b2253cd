/*
 * Provides the shared screen for submitting a baby stool or face diagnosis entry, while subclasses
 * do the upload itself in goSubmit. initData reads babyFileType and userId from the intent, and
 * initView relies on them to pick titles, explanations, hint visibility and the photo limit. The
 * photo grid keeps an empty-string item as its add tile; tapping it opens the picker, and
 * onActivityResult puts the chosen paths in front of that tile only while isCheck is set. Removed
 * remote photos are collected in delete. The archive list loaded through the view model lets the
 * user set babyData to one selected entry or to null.
 */
package com.weltero.health.act.datamanage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.PictureAdapter
import com.weltero.health.adapter.SelectedBabyAdapter
import com.weltero.health.databinding.ActBabyFileDiagnoseSubmitBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileListBean

/**
 * Generic over the view model so each subclass can bind its own BabyFileVm subtype, and each
 * subclass must implement goSubmit.
 */
abstract class BabyFileDiagnoseSubmitAct<V : BabyFileVm> : BaseVmAct<V>() {
    val binding by lazy { ActBabyFileDiagnoseSubmitBinding.inflate(layoutInflater) }
    var babyFileType = 0 // 0 代表便诊 1代表面诊 2 代表辩证体诊
    /**
     * Items are path strings: the empty string is the add tile, and strings containing "http" are
     * treated as remote images when deleted.
     */
    val pictureAdapter by lazy { PictureAdapter() }
    var userId: String? = ""
    private var isCheck = false //是否点击了添加图片
    private val selectedBabyAdapter by lazy { SelectedBabyAdapter() }
    /**
     * Only entries containing "http" are added here, and local picks are removed without any
     * record.
     */
    private val delete: ArrayList<String> = arrayListOf() //删除的图片
    private val selectBabyList: MutableList<BabyFileListBean> = mutableListOf()
    /**
     * The currently chosen archive, or null when nothing is chosen; both the list adapter and the
     * radio button path write it.
     */
    var babyData: BabyFileListBean? = null
    override fun setLayout(): View {
        return binding.root
    }
    abstract fun goSubmit() //提交

    override fun initData() {
        super.initData()
        // A missing extra falls back to 0, so the screen opens as the stool variant.
        babyFileType = intent.getIntExtra("babyFileType", 0)
        userId = intent.getStringExtra("userId")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Any type other than 1, including 2, gets the stool title and record label.
        binding.title.mTvTitle.text = if (babyFileType == 1) {
            "宝宝面诊"
        } else {
            "宝宝便诊"
        }
        val mRightTxt = binding.title.mTvRight
        mRightTxt.text = if (babyFileType == 1) {
            "面诊记录"
        } else {
            "便诊记录"
        }
        mRightTxt.visibility = View.VISIBLE
        mRightTxt.setTextColor(mRightTxt.resources.getColor(R.color.col_8D0))
        mRightTxt.setOnClickListener {
            // The bundle is cleared first so keys from an earlier navigation do not carry into the
            // record list.
            bundle.clear()
            bundle.putInt("babyFileType", babyFileType)
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/BabyFileDiagnoseRecordListAct", bundle)
        }
        // 设置说明
        binding.tvBabyFileExplainTitle.text =
            if (babyFileType == 1) "面诊说明" else "便诊说明"
        binding.tvBabyFileExplainContent.text = if (babyFileType == 1) {
            getString(R.string.baby_file_facial_examination_instruction)
        } else getString(R.string.baby_file_stool_instruction)
        if (babyFileType == 2) {
            binding.llBianZhenHint.visibility = View.VISIBLE
        }
        // 详细描述仅在便诊（类型 0）界面显示
        if (babyFileType == 0) {
            binding.tvUploadDescriptionContent.visibility = View.VISIBLE
        } else {
            binding.tvUploadDescriptionContent.visibility = View.GONE
        }
        binding.etBabyRamark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only displays the length, for example "hello" shows 5/100; this watcher neither
                // trims nor blocks text past 100.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvBabyRamarkNumber.text = "0/100"
                } else {
                    binding.tvBabyRamarkNumber.text = "${s.toString().length}/100"
                }
            }

        })
        binding.tvBabySubmit.setOnClickListener {
            goSubmit()
        }
        // 宝宝档案选择
        binding.rvBabyLabelList.layoutManager = LinearLayoutManager(this)
        binding.rvBabyLabelList.adapter = selectedBabyAdapter
        // Single-select toggle: tapping the selected entry clears every flag and sets babyData to
        // null, and tapping any other entry clears all flags and then marks only that one, so at
        // most one entry is ever selected.
        selectedBabyAdapter.setOnItemClickListener { adapter, view, position ->
            val babyBean = selectedBabyAdapter.data[position]
            if (babyBean.isSelected) {
                for (bean in selectedBabyAdapter.data) {
                    bean.isSelected = false
                }
                babyData = null
            } else {
                for (bean in selectedBabyAdapter.data) {
                    bean.isSelected = false
                }
                babyBean.isSelected = true
                babyData = babyBean
            }

            selectedBabyAdapter.notifyDataSetChanged()
        }
        // 设置相机可选的相片数量
        val max_photo_size = if (babyFileType == 1) 5 else 1
        binding.tvMaxHint.text = "数量：不超过${max_photo_size}张"
        //  宝宝图片列表
        binding.rvBabyFilePicturelist.layoutManager = GridLayoutManager(this, 4)
        binding.rvBabyFilePicturelist.adapter = pictureAdapter
        pictureAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        pictureAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    isCheck = true
                    val item = pictureAdapter.getItem(position)
                    //添加一张图
                    if (TextUtils.isEmpty(item) && pictureAdapter.data.size < max_photo_size + 1) {
                        if (checkStorageConnectPermissionNew(this)) {
                            //选择最大图片数量
                            PictureUtils.openCamera(
                                this,
                                SelectMimeType.ofImage(),
                                max_photo_size - (pictureAdapter.data.size - 1)
                            )
                        } else {
                            // Without permission, a dialog explains the need first, and its
                            // confirm action requests the permissions; the picker opens only if
                            // they are granted, and a denial does nothing.
                            FactorySettingDialog(
                                this,
                                "选择图片需要访问图片、存储、相机权限。"
                            ) {
                                requestSomePermission(
                                    getStorageOrCameraPermissionList()
                                ) { isPass ->
                                    if (isPass) {
                                        PictureUtils.openCamera(
                                            this,
                                            SelectMimeType.ofImage(),
                                            max_photo_size - (pictureAdapter.data.size - 1)
                                        )
                                    }
                                }
                            }.show()
                        }
                    } else if (TextUtils.isEmpty(item)) {
                        //已达到最大图片数量
                        CommonToastUtils.showToast("最多只能上传${max_photo_size}张图片")
                    }
                }
                R.id.ivDelete -> {
                    // Remote photos are remembered before removal so the subclass can report them.
                    if (pictureAdapter.data[position].contains("http")) {
                        delete.add(pictureAdapter.data[position])
                    }
                    pictureAdapter.removeAt(position)
                    pictureAdapter.notifyDataSetChanged()
                }
            }
        }
        // Seeds the grid with only the add tile, after its listeners are set up.
        pictureAdapter.addData("")
        // The archive list arrives asynchronously and is handled in liveObserver.
        mViewModel.getBabyFileMessageListRequest()
    }

    override fun liveObserver() {
        mViewModel.babyFileMessageListLive.observe(this) {
            // A code of 0 means success, and any other code keeps the old list and shows the
            // server message.
            if (it.code == 0) {
                selectedBabyAdapter.setNewInstance(it.data as MutableList<BabyFileListBean>?)
            } else {
                CommonToastUtils.showToast("获取档案列表失败：${it.msg}")
            }
        }
    }

    /**
     * Adds one radio button per entry of selectBabyList to the flexbox, and stores each button's
     * index in its tag so a click can find its entry.
     */
    private fun setBabySelectData() {
        selectBabyList.forEachIndexed { index, data ->
            val inflate =
                layoutInflater.inflate(R.layout.layout_baby_select, null)
            val rbBabySelect: RadioButton = inflate.findViewById(R.id.rbBabySelect)
            rbBabySelect.tag = index
            rbBabySelect.text = data.name
            rbBabySelect.isChecked = data.isSelected
            rbBabySelect.typeface = if (data.isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            val nameParam = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
                bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
            }
            rbBabySelect.layoutParams = nameParam
            rbBabySelect.setOnClickListener {
                // Every flag is cleared before the toggle, so the toggle always yields true and
                // this click always selects the tapped entry rather than deselecting it.
                val tag = it.tag as Int
                selectBabyList.forEach { beanData ->
                    beanData.isSelected = false
                }
                val data = selectBabyList[tag]
                data.isSelected = !data.isSelected
                // Repaints every button from the updated flags so the previously chosen one loses
                // its check and bold text.
                clearCheckedRadioButton(selectBabyList)
                rbBabySelect.isChecked = data.isSelected
                rbBabySelect.typeface = if (data.isSelected) {
                    Typeface.DEFAULT_BOLD
                } else {
                    Typeface.DEFAULT
                }
                babyData = data
            }
            binding.flBabyLabel.addView(inflate)
        }
    }

    // 清除已经选中的RadioButton
    private fun clearCheckedRadioButton(dataList: List<BabyFileListBean>) {
        // Pairs flexbox children with list entries by position, so child i must correspond to
        // dataList[i]; children that are not a RadioButton are skipped.
        dataList.forEachIndexed { index, data ->
            val view: View? = binding.flBabyLabel.getChildAt(index)
            if (view !is RadioButton) return@forEachIndexed
            val rbBabySelect: RadioButton = view
            // Clears the check first, then applies the entry's own selected state below.
            rbBabySelect.isChecked = false
            rbBabySelect.text = data.name
            rbBabySelect.isChecked = data.isSelected
            rbBabySelect.typeface = if (data.isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored and leave isCheck unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainSelectorList(data) as MutableList<LocalMedia>
                    if (selectList.size > 0) {
                        //结果回调
                        if (selectList?.isNotEmpty() == true) {
                            for (localMedia in selectList) {
                                // The compressed file is preferred, with a fall back to the real
                                // path when compression produced no path.
                                var path = localMedia.compressPath
                                if (path.isEmpty()) {
                                    path = localMedia.realPath
                                }
                                if (isCheck) {
                                    // Inserting at index 0 keeps the add tile last and reverses
                                    // the pick order, for example picks A then B give B, A, "".
                                    pictureAdapter.addData(0, path)
                                    pictureAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Resets the flag so that results only reach the grid after the add tile is
                    // tapped again.
                    isCheck = false
                }
                else -> {}
            }
        }
    }
}
