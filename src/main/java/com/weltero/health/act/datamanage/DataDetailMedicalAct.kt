/*
 * Shows the detail of one health record that arrives as JSON in the "data" extra, with the "type"
 * extra choosing a medication ("7"), physical-exam ("6") or hospitalization layout. initData walks
 * the record's exam, hospital and medication file lists, sending URLs that end in ".pdf" to one
 * shared file list and the rest to two image grids: exam and hospital images go to adapter,
 * medication images to adapter1. initRecycle wires each grid so that a tap rebuilds config from
 * that grid's own URLs and opens phoneView at the tapped position. PDF rows open a preview screen
 * through RouteManager, and onDestroy releases phoneView.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.core.glideimageloader.GlideImageLoader
import com.xiaoguang.widget.entry.BaseImgUrlBean
import com.xiaoguang.widget.viewer.PhotoViewer
import com.xiaoguang.widget.viewer.TransferConfig
import com.weltero.base.act.BaseVmAct
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowBigAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.ActDataManageMedicalDetailBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.SelectFilesBean

class DataDetailMedicalAct : BaseVmAct<DataManageVm>() {

    /**
     * Inflated on first use; setLayout hands its root to the base class, so the layout's root must
     * stay a LinearLayout.
     */
    val binding by lazy { ActDataManageMedicalDetailBinding.inflate(layoutInflater) }

    var list: ArrayList<String>? = null
    var isManage = false

    /**
     * Replaced on every grid tap by bindViewer, so it describes whichever grid was tapped last.
     */
    var config: TransferConfig? = null

    private var phoneView: PhotoViewer? = null

    /**
     * Image grid for exam and hospital files, bound to rvList.
     */
    val adapter: PictureShowBigAdapter by lazy { PictureShowBigAdapter() }
    /**
     * Image grid for medication files, bound to rvMedicalList.
     */
    private val adapter1: PictureShowBigAdapter by lazy { PictureShowBigAdapter() }

    private val selectFileAdapter: SelectFileAdapter by lazy { SelectFileAdapter(true) }

    private var resultData: MedicalDataBean? = null
    /**
     * Collects PDFs from all three file lists in their order of appearance; one adapter shows this
     * list in both PDF RecyclerViews.
     */
    private val pdfList = mutableListOf<SelectFilesBean>()

    /**
     * Parallel to bg: the style index computed from upType picks the same slot in both arrays.
     */
    val textColor: Array<Int> by lazy {
        arrayOf(
            R.color.col_9BD,
            R.color.col_9Bd,
            R.color.col_FDA481
        )
    }
    val bg: Array<Int> by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }


    override fun initData() {
        super.initData()

        val type = intent.getStringExtra("type")

        intent.getStringExtra("data")?.let {
            resultData = GsonUtils.fromJson(it, MedicalDataBean::class.java)
        }

        phoneView = PhotoViewer.getDefault(this)

        // tempList1 holds exam and hospital image URLs, tempList2 holds medication image URLs, and
        // list holds every image URL from all three lists for the first viewer config.
        val tempList1 = mutableListOf<String>()
        val tempList2 = mutableListOf<String>()
        val list = mutableListOf<BaseImgUrlBean>()
        var rvList: RecyclerView = binding.rvList

        /** 处理体检上传  */
        resultData?.examinationList?.forEach { examinationUploadFile ->
            examinationUploadFile.imageUrl?.let {
                // A file counts as a PDF only when its last four characters are exactly ".pdf", so
                // an upper-case ".PDF" is treated as an image.
                val fileIdentifier: String = it.substring(it.length - 4, it.length)
                if (fileIdentifier == ".pdf") {
                    pdfList.add(
                        SelectFilesBean(
                            if (TextUtils.isEmpty(examinationUploadFile.name)) "无" else examinationUploadFile.name!!,
                            if (TextUtils.isEmpty(examinationUploadFile.remark)) "无" else examinationUploadFile.remark!!,
                            it,
                        )
                    )
                } else {
                    tempList1.add(it)
                    // The adapter gets the same mutable list on every pass, so after the loop it
                    // shows all collected images.
                    adapter.setNewInstance(tempList1)
                    list.add(BaseImgUrlBean(it))
                }
            }
        }
        resultData?.hospitalList?.forEach { hospitalUploadFile ->
            hospitalUploadFile.imageUrl?.let {
                val fileIdentifier: String = it.substring(it.length - 4, it.length)
                if (fileIdentifier == ".pdf") {
                    pdfList.add(
                        SelectFilesBean(
                            if (TextUtils.isEmpty(hospitalUploadFile.name)) "无" else hospitalUploadFile.name!!,
                            if (TextUtils.isEmpty(hospitalUploadFile.remark)) "无" else hospitalUploadFile.remark!!,
                            it
                        )
                    )
                } else {
                    tempList1.add(it)
                    adapter.setNewInstance(tempList1)
                    list.add(BaseImgUrlBean(it))
                }
            }
        }

        resultData?.medicationList?.forEach { medicationUploadFile ->
            medicationUploadFile.imageUrl?.let {
                val fileIdentifier: String = it.substring(it.length - 4, it.length)
                if (fileIdentifier == ".pdf") {
                    pdfList.add(
                        SelectFilesBean(
                            if (TextUtils.isEmpty(medicationUploadFile.name)) "无" else medicationUploadFile.name!!,
                            if (TextUtils.isEmpty(medicationUploadFile.remark)) "无" else medicationUploadFile.remark!!,
                            it
                        )
                    )
                } else {
                    tempList2.add(it)
                    adapter1.setNewInstance(tempList2)
                    list.add(BaseImgUrlBean(it))
                    // Once any medication image exists, the first viewer config binds the
                    // medication grid, even though its source list still holds the images of all
                    // three lists.
                    rvList = binding.rvMedicalList
                }
            }
        }

        config = TransferConfig.build()
            .setSourceBeanList(list)
            .setImageLoader(GlideImageLoader.with(this))
            .bindRecyclerView(rvList, R.id.ivImage)

        binding.tvRemark.setText(resultData?.remark)

        // The label comes from getDataType, so upType 5 shows the fallback label while taking
        // style index 1 below.
        binding.uploadStatus.setText(getDataType(resultData?.upType!!))
        // Maps upType to a slot in bg and textColor: 1 gives 0, 2 or 5 gives 1, and any other
        // value gives 2.
        val pic = when (resultData?.upType) {
            1 -> 0
            2,5 -> 1
            else -> 2
        }
        binding.uploadStatus.setBackgroundResource(bg[pic])
        binding.uploadStatus.setTextColor(binding.uploadStatus.resources.getColor(textColor[pic]))
        binding.uploadStatus.setPadding(
            SizeUtil.dp2px(binding.uploadStatus.context, 10f),
            SizeUtil.dp2px(binding.uploadStatus.context, 5f),
            SizeUtil.dp2px(binding.uploadStatus.context, 10f),
            SizeUtil.dp2px(binding.uploadStatus.context, 5f)
        )
        if (type == "7") {
            binding.title.mTvTitle.text = "用药详情"
            binding.llMedicalLayout.visibility = View.VISIBLE
            binding.llTijianLayout.visibility = View.GONE
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // The newer updateTime is preferred; createTime is shown only when updateTime is null
            // or empty.
            if (resultData?.updateTime.isNullOrEmpty()) {
                binding.tvTitle.setText("上传时间: " + (resultData?.createTime ?: ""))
            } else {
                binding.tvTitle.setText("上传时间: " + (resultData?.updateTime ?: ""))
            }

            binding.tvMeicalName.setText("药品名称：" + (resultData?.medicineName ?: ""))
            // Removing "00:00:00" drops a midnight time part but keeps the space before it, since
            // this text is not trimmed.
            binding.tvMeicalStartTime.setText("开始时间：" + (resultData?.startTime?.replace("00:00:00", "") ?: ""))
            binding.tvMeicalEndTime.setText("结束时间：" + (resultData?.endTime?.replace("00:00:00", "") ?: ""))
        } else if (type == "6") {
            binding.llMedicalLayout.visibility = View.GONE
            binding.llTijianLayout.visibility = View.VISIBLE
            binding.title.mTvTitle.text = "体检详情"
            binding.tvTitle.setText(resultData?.name)
            if (resultData?.updateTime.isNullOrEmpty()) {
                binding.tvUploadTime.setText(resultData?.createTime ?: "")
            } else {
                binding.tvUploadTime.setText(resultData?.updateTime ?: "")
            }
            // When time is null, tvTijianTime keeps its layout text; otherwise the midnight part
            // is removed and the result trimmed.
            resultData?.time?.replace("00:00:00", "")
                ?.let { binding.tvTijianTime.setText(it.trim()) }
            binding.tvOrg.setText(resultData?.orgName)
        } else {
            binding.llMedicalLayout.visibility = View.GONE
            binding.title.mTvTitle.text = "住院详情"
            binding.tvEventTime.text = "住院时间: "
            binding.tvUploadTime.text = "上传时间: "
            binding.tvOrgName.text = "住院医院: "
            binding.tvList.text = "上传报告: "
            resultData?.apply {
                binding.tvTitle.setText(hospitalExplain)
                // Each end of the range keeps only its first ten characters; a value of nine
                // characters or fewer becomes empty, so the text can read just " 至 " with one side
                // blank.
                binding.tvTijianTime.setText(
                    "${startTime?.let { if (it.length > 9) it.subSequence(0, 10) else "" } ?: ""} 至 ${
                        endTime?.let { end ->
                            if (end.length > 9) end.subSequence(
                                0,
                                10
                            ) else ""
                        } ?: ""
                    }"
                )
                if (updateTime.isNullOrEmpty()) {
                    binding.tvUploadTime.setText(createTime.toString())
                } else {
                    binding.tvUploadTime.setText(updateTime.toString())
                }
                binding.tvOrg.setText(hospital)
            }
        }
        // Both PDF RecyclerViews get the same adapter and list, but only rvPdfList has its
        // visibility switched here.
        if (pdfList.size > 0) {
            binding.rvPdfList.visibility = View.VISIBLE
            binding.rvPdfList.layoutManager = LinearLayoutManager(this)
            binding.rvPdfList.adapter = selectFileAdapter
            binding.rvMedicalPdfList.layoutManager = LinearLayoutManager(this)
            binding.rvMedicalPdfList.adapter = selectFileAdapter
            selectFileAdapter.setNewInstance(pdfList)
            selectFileAdapter.setOnItemClickListener { baseAdapter, view, position ->
                val filesPath: String = selectFileAdapter.data[position].filesPath
                val filesName: String = selectFileAdapter.data[position].filesName
                // The bundle is cleared first so extras from an earlier tap don't reach the
                // preview screen.
                bundle.clear()
                bundle.putString("title", filesName)
                bundle.putString("url", filesPath)
                RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
            }
        } else {
            binding.rvPdfList.visibility = View.GONE
        }
    }


    private fun showIndexPic(index: Int) {
        // The position comes from whichever grid was tapped and is used directly as the thumbnail
        // index in the viewer list bound to that grid.
        config?.setNowThumbnailIndex(index)
        phoneView?.apply(config)?.show()
    }

    /**
     * The source list is rebuilt from the tapped grid's current data, so a grid position maps to
     * the same index in the viewer.
     */
    private fun bindViewer(rv: RecyclerView, urls: List<String>) {
        config = TransferConfig.build()
            .setSourceBeanList(urls.map { BaseImgUrlBean(it) }.toMutableList())
            .setImageLoader(GlideImageLoader.with(this))
            .bindRecyclerView(rv, R.id.ivImage)
    }

    /**
     * initRecycle must run before the viewer config is applied, because the config binds
     * RecyclerViews that need their adapters and layout managers.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        initRecycle()
        // RecyclerView 绑定完成后再为图片查看器应用配置
        if (adapter.data.isNotEmpty()) {
            phoneView?.apply(config)
        }
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    /**
     * Both grids show two columns, and each click handler passes only its own grid and data to
     * bindViewer, so taps never mix the two image sets.
     */
    fun initRecycle() {
        binding.rvList.layoutManager = GridLayoutManager(this, 2)
        binding.rvList.adapter = adapter
        binding.rvMedicalList.layoutManager = GridLayoutManager(this, 2)
        binding.rvMedicalList.adapter = adapter1

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            bindViewer(binding.rvList, adapter.data)
            showIndexPic(
                position
            )
        }
        adapter1.setOnItemClickListener { baseAdapter, view, position ->
            bindViewer(binding.rvMedicalList, adapter1.data)
            showIndexPic(
                position
            )
        }
    }

    override fun liveObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the viewer created in initData once the activity is gone.
        phoneView?.destroy()
    }

    /**
     * Only values 1 to 4 have their own labels; every other value, 5 included, falls to the
     * family-upload label.
     */
    private fun getDataType(dataType: Int) = when (dataType) {
        1 -> "用户上传"
        2 -> "管家上传"
        3 -> "物联网上传"
        4 -> "管理员上传"
        else -> "家人上传"
    }
}
