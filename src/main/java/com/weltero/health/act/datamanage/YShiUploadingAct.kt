/*
 * Screen for creating or editing a diet record made of a meal type, a meal time, a note and up to
 * nine photos. When the intent carries a record as JSON, the screen fills its fields from it and
 * saving becomes an edit; otherwise saving creates a new record. On submit, local photos are
 * uploaded first and their returned URLs join the known images. In edit mode, removed remote
 * images are then deleted by id, and only after that is the record saved. Each step starts from
 * the LiveData observer of the step before it, and a successful save posts HealthDataChangeEvent
 * and closes the screen, for edits only after a points lookup that may first show a dialog.
 */
package com.weltero.health.act.datamanage

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.PictureAdapter
import com.weltero.health.databinding.ActYshiUploadingBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.LastIntegralBean
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.RevampImgBean
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The view model methods started here answer through LiveData, so every submit path finishes in
 * liveObserver rather than in the click handler.
 */
class YShiUploadingAct : BaseVmAct<DataManageVm>() {

    /**
     * Set true when the add tile is tapped and reset after a picker result is handled; picked
     * paths are added to the grid only while it is true, both in the PictureUtils callbacks and in
     * onActivityResult.
     */
    var isCheck = false
    /**
     * Stays null for a new record; when editing, its id and createTime are reused every time the
     * edit is saved.
     */
    private var resultData: MedicalDataBean? = null //数据记录详情
    /**
     * True only when the "data" extra parsed to a record; it decides between creating a record and
     * editing one.
     */
    private var isRevamp: Boolean = false

    private val binding by lazy { ActYshiUploadingBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root

    private val mAdapter by lazy {
        PictureAdapter()
    }

    /**
     * Remote URLs the user removed from the grid; at submit they are matched against revampImgList
     * to find the ids to delete, and keptImgList leaves them out of the saved list.
     */
    private val delete = ArrayList<String>() //存储修改时删除的图片

    /**
     * Local file paths waiting for upload, rebuilt from the grid on each submit.
     */
    private val result: MutableList<String> = ArrayList()

    //重新编辑数据
    private val revampImgList: MutableList<RevampImgBean> = ArrayList()

    /**
     * Meal type code as a string from "1" to "6"; while it is empty, submit stops with a prompt,
     * and it is converted with toInt when sent.
     */
    private var eatType = "" // 数字
    private var userId = ""

    /**
     * Choices for the meal type wheel; the codes are the numbers getEatType turns back into
     * labels.
     */
    private val eatTypeData: Array<EatTypeBean> = arrayOf(
        EatTypeBean("早餐", "1"),
        EatTypeBean("午餐", "2"),
        EatTypeBean("晚餐", "3"),
        EatTypeBean("早餐加餐", "4"),
        EatTypeBean("午餐加餐", "5"),
        EatTypeBean("晚餐加餐", "6")
    )

    override fun initData() {
        super.initData()
        // The extra is optional, and without it the screen stays in create mode.
        val data = intent.getStringExtra("data")
        userId = intent.getStringExtra("userId").toString()
        data?.let {
            resultData = GsonUtils.fromJson(it, MedicalDataBean::class.java) //数据详情

            if (resultData != null) {
                isRevamp = true
                // Editing an existing record: type, time and note are copied into the views, and
                // each photo's server id is kept next to its URL so it can later be deleted by id.
                eatType = resultData?.mealType!!
                binding.tvEatType.text = getEatType(eatType.toInt())

                binding.tvEatTime.text = resultData?.time
                binding.etEatExplain.setText(resultData?.mealExplain)

                val mResult = resultData?.mealList!!

                if (mResult.isNotEmpty()) {
                    revampImgList.clear()
                    val imageData = ArrayList<String>()
                    for (imgBean in mResult) {
                        imageData.add(imgBean.imageUrl!!)
                        revampImgList.add(
                            RevampImgBean(
                                imgBean.id!!,
                                imgBean.imageUrl!!
                            )
                        )
                    }
                    // The grid gets only the URLs, while revampImgList keeps the id and URL pairs
                    // in the same order.
                    mAdapter.setNewInstance(imageData)
                }
            } else {
                isRevamp = false
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)

        binding.title.mTvTitle.text = "上传饮食"
        binding.title.mIvBack.setOnClickListener { finish() }

        // 就餐时间选择
        binding.tvEatTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // Time is picked to the minute, matching the picker below, which is set up without a
            // seconds field.
            timSelect.selectTime(it, "yyyy-MM-dd HH:mm")
        }
        //用餐类型选择
        binding.tvEatType.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // The wheel is refilled on every tap, and the chosen name and code come back through
            // the eatTypeSelect callback.
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())

            eatTypeSelect.show()
        }

        // Four columns showing local paths, remote URLs and one empty string that serves as the
        // add tile.
        binding.rvRecyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.rvRecyclerview.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    // The size includes the add tile, so fewer than ten entries means fewer than
                    // nine photos.
                    if (adapter.data.size < 10) {
                        isCheck = true
                        val imagePath = adapter.getItem(position) as String
                        // Only the empty entry, the add tile, opens the picker; tapping a real
                        // photo does nothing in this branch.
                        if (TextUtils.isEmpty(imagePath)) {
                            // Remaining slots: with three photos plus the tile the size is 4, so
                            // count is 9 - 3 = 6.
                            val count = 9 - (mAdapter.data.size - 1)
                            if (checkStorageConnectPermissionNew(this)) {
                                PictureUtils.open(
                                    this@YShiUploadingAct,
                                    PictureUtils.Config(
                                        SelectMimeType.ofImage(),
                                        count,
                                        true,
                                        true,
                                        false,
                                        true
                                    )
                                ) { result ->
                                    if (result.size > 0 && result.isNotEmpty()) {
                                        for (it in result) {
                                            val path = it.availablePath
                                            if (isCheck) {
                                                // Inserting at index 0 keeps the add tile at the end
                                                // of the list.
                                                mAdapter.addData(0, path)
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                    // Cleared so that any later result is ignored until the tile
                                    // is tapped again.
                                    isCheck = false
                                }

                            } else {
                                // Without permission, a dialog explains the need; confirming it
                                // requests the storage or camera permissions and, if all are
                                // granted, opens the same picker with the same count.
                                FactorySettingDialog(
                                    this,
                                    "选择图片需要访问图片、存储、相机权限。"
                                ) {
                                    requestSomePermission(
                                        this,
                                        getStorageOrCameraPermissionList()
                                    ) { isAllGranted ->
                                        if (isAllGranted) {
                                            PictureUtils.open(
                                                this,
                                                PictureUtils.Config(
                                                    SelectMimeType.ofImage(),
                                                    count,
                                                    true,
                                                    true,
                                                    false,
                                                    true
                                                )
                                            ) { result ->
                                                if (result.size > 0 && result.isNotEmpty()) {
                                                    for (it in result) {
                                                        val path = it.availablePath
                                                        if (isCheck) {
                                                            mAdapter.addData(0, path)
                                                            mAdapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                }
                                                isCheck = false
                                            }
                                        }
                                    }
                                }.show()
                            }
                        }
                    } else {
                        CommonToastUtils.showToast("最多上传9张图片")
                    }
                }
                R.id.ivDelete -> {
                    // A URL containing "http" is an image already stored with the record, so it is
                    // remembered for deletion on the server; local paths are simply dropped.
                    if ((adapter.data[position] as String).contains("http")) {
                        //网络图片，修改时需要删除，所以需保存
                        val deleteData = adapter.data[position] as String
                        delete.add(deleteData)
                    }
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Appends the empty add tile; picked images are later inserted at index 0, ahead of it.
        mAdapter.addData("")
        // 提交
        binding.mSubmit.setOnClickListener {
            val eatTime = binding.tvEatTime.text.toString()
            // Meal type and meal time must both be chosen before anything is sent.
            if (TextUtils.isEmpty(eatType)) {
                CommonToastUtils.showToast("请选择用餐类型")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(eatTime)) {
                CommonToastUtils.showToast("请选择用餐时间")
                return@setOnClickListener
            }

            result.clear()
            // Entries with id -1 were added after an earlier upload on this screen; dropping them
            // stops a repeated submit from saving the same URLs twice, since local paths still in
            // the grid are uploaded again.
            revampImgList.removeAll { it.id.toString() == "-1" }
            // The add tile and remote URLs are skipped, so only local paths are queued for upload.
            for (item in mAdapter.data) {
                if (TextUtils.isEmpty(item)) {
                    continue
                }
                if (!item.contains("http")) {
                    //本地图片，待上传
                    result.add(item)
                }
            }

            // At least one photo is required, either a new local one or a remote one that was not
            // removed.
            if (result.size <= 0 && keptImgList().isEmpty()) {
                CommonToastUtils.showToast("请上传用餐图片")
                return@setOnClickListener
            }

            val eatExplain = binding.etEatExplain.text.toString()

            if (result.isEmpty() && revampImgList.size <= 0 && !isRevamp) {
                uploadData(ArrayList(), eatType, eatTime, eatExplain)
            } else if (result.size > 0) {
                //先上传本地图片
                mViewModel.uploadImagesFiles(result)
            } else if (delete.size > 0) {
                //编辑情况，且有要删除的图片
                if (revampImgList.size > 0) {
                    //根据图片的网络地址获取图片Id
                    val deleteImgIdList = ArrayList<String>()
                    // Each removed URL is looked up in revampImgList to get its server id; the
                    // edit itself is saved later from the deleteOb observer.
                    for (deleteImgItem in delete) {
                        for (imgItem in revampImgList) {
                            if (deleteImgItem == imgItem.imageUrl) {
                                deleteImgIdList.add(imgItem.id.toString())
                            }
                        }
                    }
                    //删除图片
                    mViewModel.deleteMedicalFile(deleteImgIdList)
                }
            } else {
                //编辑情况，无删除，直接提交吧
                mViewModel.edittYShiData(
                    userId,
                    resultData?.id,
                    keptImgList(),
                    resultData?.createTime!!,
                    eatType.toInt(),
                    eatTime,
                    eatExplain,
                    "8"
                )
            }
        }
    }

    /**
     * Creates a new record with the given images, stamping createTime with the current local time
     * down to the second and converting the meal type code to Int.
     */
    private fun uploadData(
        mImgList: List<RevampImgBean>,
        eatType: String,
        eatTime: String,
        eatExplain: String
    ) {
        //上传数据 新增
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val createTime = format.format(Date(System.currentTimeMillis())) //上传日期时间
        mViewModel.submitYShiData(
            userId,
            mImgList.toMutableList(),
            createTime,
            eatType.toInt(),
            eatTime,
            eatExplain,
            "8"
        )
    }

    override fun liveObserver() {
        mViewModel.imageLive1.observe(this) {
            if (it.code == 0) {
                val imgResult = it.data as MutableList<String>
                val eatTime = binding.tvEatTime.text.toString()
                val eatExplain = binding.etEatExplain.text.toString()

                // Uploaded images have no server id yet, so they are added with id -1; the next
                // submit removes these entries again before uploading.
                if (imgResult.size > 0) {
                    for (imgItem in imgResult) {
                        //新增图片暂无id，使用-1
                        revampImgList.add(RevampImgBean(-1, imgItem))
                    }
                }
                // Continues the submit chain: create the record, delete removed images first, or
                // save the edit directly.
                if (!isRevamp) {
                    uploadData(revampImgList, eatType, eatTime, eatExplain)
                } else if (delete.size > 0) {
                    // The same lookup as in the submit handler, collecting the ids of entries
                    // whose URL is in delete; the edit is saved once deleteOb reports success.
                    mViewModel.deleteMedicalFile(ArrayList(revampImgList.filter { img -> delete.any { d -> d == img.imageUrl } }.map { img -> img.id.toString() }))
                } else {
                    //编辑状态
                    mViewModel.edittYShiData(
                        userId,
                        resultData?.id,
                        keptImgList(),
                        resultData?.createTime!!,
                        eatType.toInt(),
                        eatTime,
                        eatExplain,
                        "8"
                    )
                }
            } else CommonToastUtils.showToast("图片上传失败")
        }

        //新增成功
        mViewModel.addDataOb.observe(this) {
            // Create succeeded: listeners are told the health data changed, the screen closes and
            // Const.isHavePoint is set.
            if (it.code == 0) {
                EventBus.getDefault().post(HealthDataChangeEvent())
                finish()
                Const.isHavePoint = true
            } else CommonToastUtils.showToast("上传失败：" + it.msg)
        }

        // Answer to the points lookup started after an edit; every branch ends in finish().
        mViewModel.lastIntegralTransLiveData.observe(this) {
            if (it.data != null){
                val lastIntegralBean = it.data as LastIntegralBean
                // A positive num shows the points dialog and closes the screen two seconds later
                // on mainScope; otherwise the screen closes at once.
                if (lastIntegralBean.num > 0){
                    // 积分提示
                    showPointDialog(lastIntegralBean.num)
                    mainScope.launch {
                        delay(2000L)
                        finish()
                    }
                }else{
                    finish()
                }
            }else{
                finish()
            }
        }

        //修改提交成功
        mViewModel.editMedicalOb.observe(this) {
            if (it.code == 0) {
                EventBus.getDefault().post(HealthDataChangeEvent())
                // The points lookup is started here. Its observer calls finish().
                mViewModel.findLastIntegralTrans()
            } else CommonToastUtils.showToast("修改失败：" + it.msg)
        }

        // 删除
        mViewModel.deleteOb.observe(this) {
            if (it.code == 0) {
                // The removed images are gone on the server, so the edit saves keptImgList, which
                // leaves out every URL in delete, together with the time and note read from the
                // views at this moment.
                mViewModel.edittYShiData(
                    userId,
                    resultData?.id,
                    keptImgList(),
                    resultData?.createTime!!,
                    eatType.toInt(),
                    binding.tvEatTime.text.toString(),
                    binding.etEatExplain.text.toString(),
                    "8"
                )
            } else {
                CommonToastUtils.showToast("删除图片失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Picker results that arrive as an activity result with request code 188 are handled
            // like the callback results: the compressed path is preferred, the real path is the
            // fallback, and paths are added only while isCheck is set.
            if (requestCode == 188) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0 && selectList.isNotEmpty()) {
                    for (localMedia in selectList) {
                        var path = localMedia.compressPath
                        if (path.isNullOrEmpty()) path = localMedia.realPath
                        if (isCheck) {
                            mAdapter.addData(0, path)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
                isCheck = false
            }
        }
    }

    /**
     * Single-choice picker with fields from year down to minute; its own callback is empty, and
     * selectTime receives the clicked view.
     */
    private val timSelect by lazy {
        TimeSelect(this) { }.apply {
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = true
            showHour = true
            showMin = true
            showSec = false
        }
    }

    private val eatTypeSelect by lazy {
        // The dialog's selection sets both the visible label and the code that submit checks and
        // sends.
        EatTypeDialog(this) { name, type ->
            binding.tvEatType.text = name
            eatType = type
        }
    }

    /**
     * Known images minus the removed ones: if revampImgList holds URLs a, b and c and delete holds
     * b, the result is a and c, and new entries with id -1 are kept as well.
     */
    private fun keptImgList(): MutableList<RevampImgBean> =
        revampImgList.filter { img -> delete.none { d -> d == img.imageUrl } }.toMutableList()

    /**
     * Turns a stored code back into a label for edit mode; any code outside 1 to 6 shows "其它".
     */
    private fun getEatType(eat: Int): String {
        return when (eat){
            1 -> "早餐"
            2 -> "午餐"
            3 -> "晚餐"
            4 -> "早餐加餐"
            5 -> "中餐加餐"
            6 -> "晚餐加餐"
            else -> "其它"
        }
    }
}
