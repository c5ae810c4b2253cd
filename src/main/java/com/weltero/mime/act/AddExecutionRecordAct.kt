/*
 * Collects an execution record for a diet and sleep plan (a time, several text fields and optional
 * pictures) and submits it through DietSleepVm. initData reads the plan id from the intent and
 * fills a 4-column picture grid, ending with an empty-string cell that opens the image picker when
 * tapped. Picked paths are inserted at the front, so that cell stays last. On submit, if no
 * pictures are set, the record is sent at once with an empty image list. Otherwise the pictures
 * are uploaded first, and the imageLive observer sends the record with the returned images. The
 * addExecRecordLiveData observer then closes the screen and posts a refresh event.
 */
package com.weltero.mime.act

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.TimeSelect
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.adapter.PictureAdapter
import com.weltero.mime.databinding.ActAddExecutionRecordBinding
import com.weltero.mime.vm.DietSleepVm
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class AddExecutionRecordAct : BaseVmAct<DietSleepVm>() {
    val binding by lazy { ActAddExecutionRecordBinding.inflate(layoutInflater) }


    /**
     * Shows hours and minutes but not seconds. Its callback body is empty, so nothing here reacts
     * to a choice beyond what selectTime does with the tapped view.
     */
    private val timSelect by lazy {
        TimeSelect(this@AddExecutionRecordAct) {
        }.apply {
            showHour = true
            showMin = true
            showSec = false
        }
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "添加执行记录"
        setOnclickListener()
    }

    private fun setOnclickListener() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvMealTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(it, "yyyy-MM-dd HH:mm:ss")
        }
        binding.mSubmit.setOnClickListener {
            // result is a field reused across taps, so it is cleared first. Otherwise a second tap
            // would send paths twice. Skipping empty strings drops the picker cell.
            result.clear()
            for (string in mAdapter.data) {
                if (TextUtils.isEmpty(string)) {
                    continue
                } else {
                    result.add(string)
                }
            }
            LogUtils.i(TAG, result.size.toString())
            // Checked after the paths are collected. With a null or empty id, nothing is sent and
            // the screen stays open.
            if (id.isNullOrEmpty()) {
                CommonToastUtils.showToast("饮食睡眠方案id为空，不能添加")
                return@setOnClickListener
            }
            // At least one field is required only when there are no pictures. A record with
            // pictures may have every text field empty.
            if (result.isEmpty()) {
                if (binding.tvMealTime.text.isNullOrEmpty()
                    && binding.etYcsm.text.isNullOrEmpty()
                    && binding.etYdzx.text.isNullOrEmpty()
                    && binding.tvSmzx.text.isNullOrEmpty()
                ) {
                    CommonToastUtils.showLoserToast("必须填一项")
                    return@setOnClickListener
                }
            }
            if (result.isEmpty()) {
                // The fourth argument is tvSmzx and the fifth is etYdzx. The imageLive observer
                // passes them in the same order, so both calls must change together.
                mViewModel.addExecRecord(
                    id.toString(),
                    binding.tvMealTime.text.toString(),
                    binding.etYcsm.text.toString(),
                    binding.tvSmzx.text.toString(),
                    binding.etYdzx.text.toString(),
                    ArrayList()
                )
            } else {
                // This only uploads. The record itself is sent from the imageLive observer once
                // the upload answers.
                mViewModel.uploadImagesFile(result)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The !! throws if the screen is started without extras. A missing "id" key only leaves id
        // null, which submit rejects.
        val bundle = intent.extras!!
        id = bundle.getString("id")
        binding.rvRecyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.rvRecyclerview.adapter = mAdapter
        // Both views inside a grid cell report clicks to the listener below, told apart by view
        // id.
        mAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    val item = adapter.getItem(position) as String
                    if (TextUtils.isEmpty(item)) {
                        if (checkStorageConnectPermission(this@AddExecutionRecordAct)) {
                            // Subtracts 1 for the picker cell. For example, 3 pictures plus the
                            // picker cell give size 4, so up to 50 - 3 = 47 more can be picked.
                            val max = 50 - (mAdapter.data.size - 1)
                            PictureUtils.open(
                                this@AddExecutionRecordAct,
                                PictureUtils.Config(
                                    SelectMimeType.ofImage(),
                                    max,
                                    true,
                                    true,
                                    isCrop = true
                                )
                            ) { result ->
                                if (result.isNotEmpty()) {
                                    for (e in result) {
                                        // Prefers the compressed file and falls back to realPath
                                        // when no compressed path was produced.
                                        var compressPath = e.compressPath
                                        if (compressPath.isNullOrEmpty()) {
                                            compressPath = e.realPath
                                        }
                                        // Inserting at index 0 keeps the picker cell last. Picks A
                                        // then B in one batch end up as B, A, picker cell.
                                        mAdapter.addData(0, compressPath)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        } else {
                            FactorySettingDialog(
                                this,
                                "选择图片需要访问图片、存储、相机权限。"
                            ) {
                                // Camera is always requested. The storage permissions depend on
                                // API level: the partial-access media permission on 34+, image and
                                // video media on 33, all-files access on 30–32, and legacy
                                // read/write below 30.
                                val permissionList = mutableListOf<String>()
                                permissionList.add(Manifest.permission.CAMERA)
                                if (Build.VERSION.SDK_INT >= 34) {
                                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                                    permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                } else if (Build.VERSION.SDK_INT >= 33) {
                                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                                    permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                                } else if (Build.VERSION.SDK_INT >= 30) {
                                    permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                } else {
                                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                                PermissionX.init(this@AddExecutionRecordAct)
                                    .permissions(permissionList)
                                    .request { allGranted, grantedList, _ ->
                                        if (allGranted || (Build.VERSION.SDK_INT >= 34
                                                && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                            val max = 50 - (mAdapter.data.size - 1)
                                            PictureUtils.open(
                                                this@AddExecutionRecordAct,
                                                PictureUtils.Config(
                                                    SelectMimeType.ofImage(),
                                                    max,
                                                    true,
                                                    true,
                                                    isCrop = true
                                                )
                                            ) { result ->
                                                if (result.isNotEmpty()) {
                                                    for (e in result) {
                                                        // After a fresh grant, availablePath is used instead
                                                        // of the compressed/real fallback above.
                                                        val path = e.availablePath
                                                        mAdapter.addData(0, path)
                                                        mAdapter.notifyDataSetChanged()
                                                    }
                                                }
                                            }
                                        } else {
                                            CommonToastUtils.showToast("您拒绝了权限")
                                        }
                                    }
                            }.show()
                        }
                    }
                }
                R.id.ivDelete -> {
                    val e = adapter.data[position] as String
                    // Paths containing "http" are kept in delete before removal. Local paths are
                    // simply dropped.
                    if (e.contains("http")) delete.add(e)
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Adds the picker cell after the listener is set. It is the only cell that starts out
        // empty.
        mAdapter.addData("")
    }

    /**
     * Handles picks that come back as an activity result for CHOOSE_REQUEST. The handling matches
     * the in-callback path: compressed path first, realPath otherwise, each inserted at index 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        val selectList = PictureSelector
                            .obtainSelectorList(data)
                        if (selectList.size > 0) {
                            for (e in selectList) {
                                var compressPath = e.compressPath
                                if (compressPath.isNullOrEmpty()) {
                                    compressPath = e.realPath
                                }
                                mAdapter.addData(0, compressPath)
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    val mAdapter by lazy { PictureAdapter() }
    /**
     * Non-empty picture paths gathered on each submit. These are the files given to
     * uploadImagesFile.
     */
    var result = mutableListOf<String>()
    /**
     * Plan id from the launching intent. Null if the "id" extra is absent.
     */
    var id: String? = ""
    /**
     * Remote picture paths removed by the user.
     */
    var delete = arrayListOf<String>()
    override fun liveObserver() {
        mViewModel.addExecRecordLiveData.observe(this@AddExecutionRecordAct, Observer {
            // it.data is cast to Boolean, so any other payload throws here. On true, the screen
            // closes, then posts "refreshDietSleepList" for subscribers to reload and shows a
            // success toast.
            if (it.data as Boolean) {
                finish()
                EventBus.getDefault().post("refreshDietSleepList")
                CommonToastUtils.showSucceedToast("已完成")
            } else {
                CommonToastUtils.showLoserToast("添加失败")
            }
        })
        mViewModel.imageLive.observe(this@AddExecutionRecordAct, Observer {
            // netImg is the upload result and becomes the record's image list. The text fields are
            // read when the upload answers, not when submit was tapped, so edits made during the
            // upload are included.
            val netImg = it.data
            mViewModel.addExecRecord(
                id.toString(),
                binding.tvMealTime.text.toString(),
                binding.etYcsm.text.toString(),
                binding.tvSmzx.text.toString(),
                binding.etYdzx.text.toString(),
                netImg
            )
        })
    }
}
