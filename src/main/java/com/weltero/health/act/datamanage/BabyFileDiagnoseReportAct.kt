/*
 * Shows a baby's face or stool diagnosis report. initData reads the report type, a JSON-encoded
 * report and an optional diagnose id and inform flag from the intent, and initView fills the
 * screen from that report through setReportData. When opened with the inform flag and an id, the
 * view model fetches the report details, and liveObserver swaps in the fetched report, takes its
 * type, clears the flag and calls setReportData again. Report images fill a two-column grid whose
 * taps open a full-screen photo viewer, and a report URL becomes a one-row file list that opens a
 * PDF preview screen.
 */
package com.weltero.health.act.datamanage

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.core.glideimageloader.GlideImageLoader
import com.xiaoguang.widget.entry.BaseImgUrlBean
import com.xiaoguang.widget.loader.ImageLoader
import com.xiaoguang.widget.viewer.PhotoViewer
import com.xiaoguang.widget.viewer.TransferConfig
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.ActBabyFileFaceDiagnoseReportBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileRecordListBean
import com.weltero.network.model.SelectFilesBean

class BabyFileDiagnoseReportAct : BaseVmAct<BabyFileVm>() {
    private var userId: String? = ""
    private val binding by lazy { ActBabyFileFaceDiagnoseReportBinding.inflate(layoutInflater) }
    private val pictureAdapter by lazy { PictureShowAdapter() }
    private val selectFileAdapter by lazy { SelectFileAdapter(true) }
    /**
     * A value of 1 selects the face-diagnosis labels; any other value, including the default 0,
     * selects the stool-diagnosis labels.
     */
    private var babyFileType: Int = 0
    private var babyReportData: BabyFileRecordListBean? = null
    private var bodyDiagnoseId: String? = ""
    /**
     * While true, setReportData leaves the four title texts untouched; liveObserver sets it false
     * once details arrive, so the second pass labels the screen from the fetched type.
     */
    private var isInform: Boolean = false
    /**
     * Built by setReportData only when the report has images, and read by showIndexPic; while
     * null, a tapped thumbnail shows nothing.
     */
    private var config: TransferConfig? = null
    private var phoneView: PhotoViewer? = null

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        phoneView = PhotoViewer.getDefault(this)
        babyFileType = intent.getIntExtra("babyFileType", 0)
        userId = intent.getStringExtra("userId")
        // A missing "data" extra leaves the report null, so setReportData fills no report fields
        // until fetched details arrive.
        babyReportData =
            intent.getStringExtra("data")
                ?.let { GsonUtils.fromJson(it, BabyFileRecordListBean::class.java) }

        // Only a present extra overwrites the default empty id, and the same holds for the inform
        // flag below.
        if (intent.hasExtra("bodyDiagnoseId")) {
            bodyDiagnoseId = intent.getStringExtra("bodyDiagnoseId")
        }

        if (intent.hasExtra("isInform")) {
            isInform = intent.getBooleanExtra("isInform", false)
        }

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        setReportData()
        // Copied to a local so the null check smart-casts the mutable field; an empty id still
        // passes the check and is sent.
        val diagnoseId = bodyDiagnoseId
        if ((isInform) && diagnoseId != null) {
            mViewModel.getBabyReportDetailsRequest(diagnoseId)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun liveObserver() {
        mViewModel.babyReportDetailsLive.observe(this) {
            // Code 0 with null data changes nothing; any other code shows a toast with the server
            // message.
            if (it.code == 0) {
                if (it.data != null) {
                    babyReportData = it.data
                    // The fetched report's type replaces the one read from the intent.
                    babyFileType = babyReportData!!.type
                    isInform = false
                    setReportData()
                }
            } else {
                CommonToastUtils.showToast("获取报告详情失败：" + it.msg)
            }
        }
    }

    private fun setReportData() {
        if (!isInform) {
            if (babyFileType == 1) {
                binding.title.mTvTitle.text = "面诊报告"
                binding.tvReportPictureTitle.text = "面诊图片"
                binding.tvReportRemarkTitle.text = "面诊备注"
                binding.tvReportTitle.text = "面诊报告"
            } else {
                binding.title.mTvTitle.text = "便诊报告"
                binding.tvReportPictureTitle.text = "便诊图片"
                binding.tvReportRemarkTitle.text = "便诊备注"
                binding.tvReportTitle.text = "便诊报告"
            }
        }

        if (babyReportData != null) {
            //宝宝姓名、性别（1为男）、年龄
            binding.tvReportBabyName.text = "宝宝姓名：${babyReportData!!.name}"
            binding.tvReportBabySex.text =
                "性别：" + if (babyReportData!!.sex == "1") "男" else "女"
            binding.tvReportBabyAge.text = "年龄：${babyReportData!!.age}岁"

            //上传时间
            binding.tvReportUploadTime.text = "上传时间：${babyReportData!!.createTime}"
            //诊断时间
            if (TextUtils.isEmpty(babyReportData!!.diagnosisTime)) {
                // Hidden when the diagnosis time is null or empty.
                binding.tvReportDiagnosticTime.visibility = View.GONE
            } else {
                binding.tvReportDiagnosticTime.visibility = View.VISIBLE
                binding.tvReportDiagnosticTime.text =
                    "诊断时间：${babyReportData!!.diagnosisTime}"
            }

            //图片数据
            if (!TextUtils.isEmpty(babyReportData!!.babyImages)) {
                val images = ArrayList<BaseImgUrlBean>()
                val pictures = ArrayList<String>()

                binding.rvReportPictureList.visibility = View.VISIBLE

                // For "a.jpg,,b.jpg" the split gives three entries, the filter drops the empty
                // one, and both lists get a.jpg then b.jpg in the same order, so a grid position
                // matches the viewer's image index. A string without a comma is used whole as one
                // picture.
                if (babyReportData!!.babyImages.contains(",")) {
                    val imageList = babyReportData!!.babyImages.split(",")
                    imageList
                        .filter { !TextUtils.isEmpty(it) }
                        .forEach {
                            pictures.add(it)
                            images.add(BaseImgUrlBean(it))
                        }
                } else {
                    pictures.add(babyReportData!!.babyImages)
                    images.add(BaseImgUrlBean(babyReportData!!.babyImages))
                }

                binding.rvReportPictureList.layoutManager =
                    GridLayoutManager(this, 2)
                binding.rvReportPictureList.adapter = pictureAdapter
                pictureAdapter.setNewInstance(pictures)
                // The tapped position indexes the images list built alongside pictures.
                pictureAdapter.setOnItemClickListener { _, _, position ->
                    showIndexPic(position)
                }
                // Rebuilt on every setReportData pass, binding the viewer to each grid item's
                // ivImage view.
                config = TransferConfig.build()
                    .setSourceBeanList(images)
                    .setImageLoader(GlideImageLoader.with(this) as ImageLoader)
                    .bindRecyclerView(binding.rvReportPictureList, R.id.ivImage)
            } else {
                binding.rvReportPictureList.visibility = View.GONE
            }

            //备注
            if (TextUtils.isEmpty(babyReportData!!.remark)) {
                // The remark title is hidden along with its empty content.
                binding.tvReportRemarkContent.visibility = View.GONE
                binding.tvReportRemarkTitle.visibility = View.GONE
            } else {
                binding.tvReportRemarkContent.visibility = View.VISIBLE
                binding.tvReportRemarkTitle.visibility = View.VISIBLE
                binding.tvReportRemarkContent.text = babyReportData!!.remark
            }

            //报告内容及PDF
            if (TextUtils.isEmpty(babyReportData!!.diagnosisContent)
                && TextUtils.isEmpty(babyReportData!!.reportUrl)
            ) {
                //无报告内容
                binding.llReportContentNoData.visibility = View.VISIBLE
                binding.llReportDataLayout.visibility = View.GONE
            } else {
                // The report layout shows when either HTML content or a PDF URL exists; each part
                // is then shown or hidden on its own.
                binding.llReportContentNoData.visibility = View.GONE
                binding.llReportDataLayout.visibility = View.VISIBLE
                //有诊断内容，显示文本
                if (!TextUtils.isEmpty(babyReportData!!.diagnosisContent)) {
                    binding.wvReportContent.visibility = View.VISIBLE
                    // The diagnosis content is rendered as an HTML string with no base URL.
                    binding.wvReportContent.loadDataWithBaseURL(
                        null,
                        babyReportData!!.diagnosisContent,
                        "text/html",
                        "UTF-8",
                        null
                    )
                } else {
                    binding.wvReportContent.visibility = View.GONE
                }
                //有报告PDF，显示附件列表
                if (!TextUtils.isEmpty(babyReportData!!.reportUrl)) {
                    binding.rvReportPdfList.visibility = View.VISIBLE
                    binding.rvReportPdfList.layoutManager =
                        LinearLayoutManager(this)
                    binding.rvReportPdfList.adapter = selectFileAdapter
                    //设置点击事件
                    selectFileAdapter.setOnItemClickListener { _, _, position ->
                        val bean = selectFileAdapter.data[position]
                        // The shared bundle is cleared first so only the tapped file's title and
                        // url are passed to the preview route.
                        bundle.clear()
                        bundle.putString("title", bean.filesName)
                        bundle.putString("url", bean.filesPath)
                        RouteManager.goAct(
                            "/base/com/weltero/base/act/PdfPreviewAct",
                            bundle
                        )
                    }
                    // A missing name or size shows as "--"; the URL is already known non-empty
                    // here, so the empty-string branch is not reached.
                    val selectFilesBean = SelectFilesBean(
                        if (TextUtils.isEmpty(babyReportData!!.reportName)) "--" else babyReportData!!.reportName,
                        if (TextUtils.isEmpty(babyReportData!!.fileSize)) "--" else babyReportData!!.fileSize,
                        if (TextUtils.isEmpty(babyReportData!!.reportUrl)) "" else babyReportData!!.reportUrl
                    )
                    // Appends the one file row to the adapter's list.
                    selectFileAdapter.addData(selectFilesBean)
                    selectFileAdapter.notifyDataSetChanged()
                } else {
                    binding.rvReportPdfList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示图片
     */
    private fun showIndexPic(index: Int) {
        // The tapped index sets the viewer's starting image before the config is applied and the
        // viewer shown.
        config?.setNowThumbnailIndex(index)
        phoneView?.apply(config)?.show()
    }

}
