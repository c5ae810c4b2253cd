/*
 * Shows one baby diagnosis report in a fragment: who the baby is, when the report was uploaded and
 * diagnosed, a grid of report pictures and an optional remark. newInstance packs the launch values
 * into the arguments Bundle, initData reads them back under the same keys, and initView then
 * passes the stored record to setReportData. setReportData fills the bound views and builds a
 * TransferConfig for the pictures. When a grid cell is tapped, showIndexPic hands that config to
 * the PhotoViewer opened in initData, so the tapped image is shown full screen.
 */
package com.weltero.health.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.core.glideimageloader.GlideImageLoader
import com.xiaoguang.widget.entry.BaseImgUrlBean
import com.xiaoguang.widget.viewer.PhotoViewer
import com.xiaoguang.widget.viewer.TransferConfig
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowAdapter
import com.weltero.health.databinding.FragBabyDiagnoseInfoReportBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileRecordListBean

class BabyDiagnoseReportInfoFrag : BaseVmFrag<BabyFileVm>() {
    private val binding by lazy { FragBabyDiagnoseInfoReportBinding.inflate(layoutInflater) }
    private var userId: String? = ""
    private var bodyDiagnoseId: String? = ""
    private var isInform = false
    private var babyReportData: BabyFileRecordListBean? = null
    private val pictureAdapter by lazy { PictureShowAdapter() }
    private var config: TransferConfig? = null
    private var phoneView: PhotoViewer? = null
    private var babyFileType = 0
    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Reads back the arguments written by newInstance. bodyDiagnoseId is replaced only when a
     * non-null value is present, so otherwise it keeps its empty-string default.
     */
    override fun initData() {
        super.initData()
        // The viewer is created here so that showIndexPic has one to use once pictures are tapped.
        phoneView = PhotoViewer.getDefault(requireActivity())
        val b = arguments
        if (b != null) {
            babyFileType = b.getInt("babyFileType", 0)
            userId = b.getString("userId")
            if (b.getSerializable("babyBean") != null) {
                babyReportData = b.getSerializable("babyBean") as BabyFileRecordListBean
            }
            if (b.getString("bodyDiagnoseId") != null) {
                bodyDiagnoseId = b.getString("bodyDiagnoseId")
            }
            isInform = b.getBoolean("isInform", false)
        }
    }

    override fun initView() {
        super.initView()
        // babyReportData is copied to a local so it is smart-cast to non-null. With no "babyBean"
        // argument, nothing is rendered.
        val bean = babyReportData
        if (bean != null) {
            setReportData(bean, babyFileType, isInform)
        }
    }

    override fun observer() {}
    override fun setViewModel(): BabyFileVm {
        return BabyFileVm()
    }

    /**
     * Takes its inputs as parameters instead of the fields, so the same record can be shown again
     * with other values.
     */
    fun setReportData(
        babyReportData: BabyFileRecordListBean,
        babyFileType: Int,
        isInform: Boolean
    ) {
        // When isInform is true the picture and remark titles keep whatever text the layout sets.
        // Otherwise type 1 selects the face-examination titles and any other value selects the
        // stool-examination titles.
        if (!isInform) {
            if (babyFileType == 1) {
                binding.tvReportPictureTitle.setText("面诊图片")
                binding.tvReportRemarkTitle.setText("面诊备注")
            } else {
                binding.tvReportPictureTitle.setText("便诊图片")
                binding.tvReportRemarkTitle.setText("便诊备注")
            }
        }
        binding.tvReportBabyName.setText("宝宝姓名：" + babyReportData.name)
        // Only "1" maps to male; any other value, null included, shows female.
        binding.tvReportBabySex.setText("性别：" + if (babyReportData.sex == "1") "男" else "女")
        binding.tvReportBabyAge.setText("年龄：" + babyReportData.age + "岁")
        binding.tvReportUploadTime.setText("上传时间：" + babyReportData.createTime)
        if (TextUtils.isEmpty(babyReportData.diagnosisTime)) {
            binding.tvReportDiagnosticTime.setVisibility(View.GONE)
        } else {
            binding.tvReportDiagnosticTime.setVisibility(View.VISIBLE)
            binding.tvReportDiagnosticTime.setText("诊断时间：" + babyReportData.diagnosisTime)
        }
        // urls feeds the thumbnail grid and bigUrls feeds the full-screen viewer. Both get the
        // same entries in the same order, so a grid position is also a valid viewer index.
        if (!TextUtils.isEmpty(babyReportData.babyImages)) {
            val bigUrls: MutableList<BaseImgUrlBean> = ArrayList()
            val urls: MutableList<String> = ArrayList()
            binding.rvReportPictureList.setVisibility(View.VISIBLE)
            val babyImages = babyReportData.babyImages
            // For "a.jpg,,b.jpg" the split gives three pieces. The empty middle piece is skipped,
            // leaving two images.
            if (babyImages.contains(",")) { //多张图片
                val images = babyImages.split(",").toTypedArray()
                for (image in images) {
                    if (!TextUtils.isEmpty(image)) {
                        urls.add(image)
                        val baseImgUrl: BaseImgUrlBean = BaseImgUrlBean(image)
                        bigUrls.add(baseImgUrl)
                    }
                }
            } else { //一张图片
                urls.add(babyImages)
                val baseImgUrl: BaseImgUrlBean = BaseImgUrlBean(babyImages)
                bigUrls.add(baseImgUrl)
            }
            binding.rvReportPictureList.layoutManager = GridLayoutManager(requireActivity(),2)
            binding.rvReportPictureList.adapter = pictureAdapter
            pictureAdapter.setNewInstance(urls)
            // The click position is passed on unchanged. This relies on the grid and bigUrls
            // staying in step.
            pictureAdapter.setOnItemClickListener { adapter, view, position -> showIndexPic(position) }
            // The config is rebuilt on each call. It is bound to the grid and its ivImage views,
            // and set here only when there are pictures.
            config = TransferConfig.build()
                .setSourceBeanList(bigUrls)
                .setImageLoader(GlideImageLoader.with(requireActivity()))
                .bindRecyclerView(binding.rvReportPictureList, R.id.ivImage)
        } else {
            binding.rvReportPictureList.setVisibility(View.GONE)
        }
        // The title is hidden together with the content, so no empty remark section is left on
        // screen.
        if (TextUtils.isEmpty(babyReportData.remark)) {
            binding.tvReportRemarkContent.visibility = View.GONE
            binding.tvReportRemarkTitle.visibility = View.GONE
        } else {
            binding.tvReportRemarkContent.visibility = View.VISIBLE
            binding.tvReportRemarkTitle.visibility = View.VISIBLE
            binding.tvReportRemarkContent.text = babyReportData.remark
        }
    }

    /**
     * Safe calls make a tap do nothing if no config has been built yet.
     */
    private fun showIndexPic(index: Int) {
        config?.setNowThumbnailIndex(index)
        phoneView?.apply(config)?.show()
    }

    companion object {
        /**
         * Every key written here is read in initData under the same name. If a key is renamed on
         * only one side, that value silently falls back to its default.
         */
        fun newInstance(
            pageType: Int,
            userId: String?,
            bodyDiagnoseId: String?,
            babyBean: BabyFileRecordListBean?,
            isInform: Boolean,
            babyFileType: Int
        ): BabyDiagnoseReportInfoFrag {
            val frag = BabyDiagnoseReportInfoFrag()
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            bundle.putString("userId", userId)
            bundle.putString("bodyDiagnoseId", bodyDiagnoseId)
            bundle.putSerializable("babyBean", babyBean)
            bundle.putBoolean("isInform", isInform)
            bundle.putInt("babyFileType", babyFileType)
            frag.arguments = bundle
            return frag
        }
    }
}
