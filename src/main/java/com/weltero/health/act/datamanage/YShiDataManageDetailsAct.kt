/*
 * Shows one uploaded meal record, passed in as a JSON intent extra: an upload-source badge, the
 * upload time, meal type, meal time, a meal note, and a two-column photo grid that opens a
 * full-screen viewer. initData parses the record, fills the views, loads the photo URLs into the
 * adapter and builds the shared TransferConfig. initView creates the PhotoViewer and routes grid
 * taps to showIndexPic. The viewer and config are fields so that the click handler can reuse them,
 * and onDestroy releases the viewer.
 */
package com.weltero.health.act.datamanage

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.core.glideimageloader.GlideImageLoader
import com.xiaoguang.widget.entry.BaseImgUrlBean
import com.xiaoguang.widget.viewer.PhotoViewer
import com.xiaoguang.widget.viewer.TransferConfig
import com.weltero.base.act.BaseVmAct
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowAdapter
import com.weltero.health.databinding.ActYshiDataManageDetailsBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.MedicalDataBean

class YShiDataManageDetailsAct : BaseVmAct<DataManageVm>() {
    private var resultData: MedicalDataBean? = null
    private val binding by lazy { ActYshiDataManageDetailsBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root

    private var phoneView: PhotoViewer? = null
    private var config: TransferConfig? = null

    /**
     * Sets which photo the viewer opens on, then applies the shared config and shows it. The
     * adapter position can be used directly because initData adds URLs to both lists in the same
     * order.
     */
    private fun showIndexPic(index: Int) {
        config?.setNowThumbnailIndex(index)
        phoneView?.apply(config)?.show()
    }

    private val mAdapter by lazy {
        PictureShowAdapter()
    }

    private var userId: String = ""

    override fun liveObserver() {

    }

    /**
     * textColor and bg are read with the same index i from initData, so entry n of each array
     * styles the same upload-source case.
     */
    private val textColor by lazy {
        arrayOf(
                R.color.col_9BD,
                R.color.col_9Bd,
                R.color.col_FDA481
        )
    }
    private val bg by lazy {
        arrayOf(
                R.drawable.shape_xya_status_yellow,
                R.drawable.shape_xya_status,
                R.drawable.shape_xya_status_orange
        )
    }

    override fun initData() {
        super.initData()
        val data = intent.getStringExtra("data");
        // Kotlin's toString on a null String gives the text "null", so a missing extra ends up as
        // "null", not an empty string.
        userId = intent.getStringExtra("userId").toString()
        if (data != null) {
            resultData = GsonUtils.fromJson(data, MedicalDataBean::class.java)
            resultData?.let {

                // Picks the badge style: upType 1 uses index 0, upType 2 uses index 1, and any
                // other value (for example 4) uses index 2.
                var i = 0
                when (it.upType) {
                    1 -> i = 0
                    2 -> i = 1
                    else -> i = 2
                }
                with(binding.tvUploadStatus) {
                    setBackgroundResource(bg[i])
                    setTextColor(resources.getColor(textColor[i]))
                    // Padding is set after the background, so padding from the drawable does not
                    // replace it.
                    setPadding(
                            SizeUtil.dp2px(context, 10f),
                            SizeUtil.dp2px(context, 5f),
                            SizeUtil.dp2px(context, 10f),
                            SizeUtil.dp2px(context, 5f)
                    )
                }
                binding.tvUploadStatus.text = getDataType(resultData?.upType!!)
                binding.tvUploadingTime.text = "上传时间：" + it.createTime
                // mealType is asserted non-null, so a record without it throws here.
                binding.tvEatType.text = "用餐类型：" + getEatType(resultData?.mealType!!.toInt())
                if (!TextUtils.isEmpty(resultData?.time)) {
                    // Removes the last three characters, so "12:30:00" becomes "12:30". A time
                    // shorter than three characters would throw.
                    val substring = resultData!!.time!!.substring(0, it.time!!.length - 3)
                    binding.tvEatTime.text = "用餐时间：$substring"
                }
                if (!TextUtils.isEmpty(resultData?.mealExplain)) {
                    binding.tvEatExplain.text = "用餐说明：${resultData?.mealExplain}"
                } else {
                    binding.tvEatExplain.text = "用餐说明：无"
                }
                binding.rvEatImaList.layoutManager = GridLayoutManager(this, 2)
                binding.rvEatImaList.adapter = mAdapter
                val mMedicalPictureList = resultData?.mealList
                // mealList is asserted non-null. With an empty list the adapter stays empty and
                // config stays null.
                if (mMedicalPictureList!!.isNotEmpty()) {
                    /**
                     * 纯图片数据
                     */
                    val mPicUrlList = java.util.ArrayList<String>()
                    /**
                     * 转换为BaseImgUrlBean 的数据
                     */
                    val mImgUrlList = java.util.ArrayList<BaseImgUrlBean>()
                    // Each imageUrl goes into both lists at the same position. A null URL throws
                    // at the assertion.
                    mMedicalPictureList.forEach { item ->
                        mPicUrlList.add(item.imageUrl!!)
                        mImgUrlList.add(BaseImgUrlBean(item.imageUrl))
                    }
                    mAdapter.setNewInstance(mPicUrlList)
                    config = TransferConfig.build()
                            .setSourceBeanList(mImgUrlList)
                            .setImageLoader(GlideImageLoader.with(this))
                            .bindRecyclerView(binding.rvEatImaList, R.id.ivImage)
                }
            }
        }
    }


    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "饮食详情"
        binding.title.mIvBack.setOnClickListener { finish() }
        phoneView = PhotoViewer.getDefault(this@YShiDataManageDetailsAct)
        // The config is only applied when the adapter already holds photos.
        if (mAdapter.data.isNotEmpty()) {
            phoneView?.apply(config)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            showIndexPic(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        phoneView?.destroy()
    }


    /**
     * Gives the upload-source label: 1 is user, 4 is administrator, and every other value,
     * including 2, gets the housekeeper label.
     */
    private fun getDataType(status: Int): String {
        return when (status) {
            1 -> "用户上传"
            4 -> "管理员上传"
            else -> "管家上传"
        }
    }

    /**
     * Codes 1 to 6 mean breakfast, lunch and dinner, then the extra meal after each of those. Any
     * other code is labelled "other".
     */
    private fun getEatType(eatType: Int): String {
        return when (eatType) {
            1 -> "早餐"
            2 -> "午餐"
            3 -> "晚餐"
            4 -> "早餐加餐"
            5 -> "午餐加餐"
            6 -> "晚餐加餐"
            else -> "其它"
        }
    }

}
