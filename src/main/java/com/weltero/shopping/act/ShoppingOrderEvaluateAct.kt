/*
 * Collects star ratings for three aspects, a text review and up to nine pictures for one order
 * item, then submits them through ShoppingOrderVm. The picture grid keeps an empty string as its
 * last item, which acts as the add slot. Chosen paths are inserted at index 0, so that slot stays
 * at the end. On submit, empty entries are dropped and the ratings and text are checked. Then
 * either orderEvaluate runs at once with no pictures, or uploadImagesFile runs first and the
 * imageLive observer forwards the returned list to orderEvaluate. A true reply from
 * shopOrderEvaluateData shows a toast, posts ShopOrderDetailEvent and closes the screen.
 */
package com.weltero.shopping.act

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShoppingPictureAdapter
import com.weltero.shopping.databinding.ActShoppingOrderEvaluateBinding
import com.weltero.shopping.vm.ShoppingOrderVm
import org.greenrobot.eventbus.EventBus

class ShoppingOrderEvaluateAct: BaseVmAct<ShoppingOrderVm>() {

    /**
     * Inflated lazily on first access, which happens when setLayout returns its root.
     */
    private val binding by lazy { ActShoppingOrderEvaluateBinding.inflate(layoutInflater) }

    private var userId: String? = ""
    private var prodId: String? = ""
    private var orderItemId: String? = ""
    private var describeStar = 0//描述相符
    private var logisticsStar = 0//物流服务
    private var serveStar = 0//服务态度
    private var delete = arrayListOf<String>()
    /**
     * Set true when the add slot is tapped. Picker callbacks and onActivityResult add paths only
     * while it is true, and only onActivityResult resets it.
     */
    internal var isCheck = false // picture control

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The three ids come from the launching Intent. A missing extra leaves its field null, and
        // the !! assertions at submit time then throw.
        userId = intent.getStringExtra("userId")
        prodId = intent.getStringExtra("prodId")
        orderItemId = intent.getStringExtra("orderItemId")

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "订单评价"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // Each star listener stores the chosen count, which submit treats as unrated while it is
        // 0, and shows the matching label through scoreResult.
        binding.srvDescribeProgress.setOnStarSelectedListener {
            describeStar = it
            scoreResult(it.toFloat(), binding.tvDescribeEvaluate)
        }
        binding.srvLogisticsProgress.setOnStarSelectedListener {
            logisticsStar = it
            scoreResult(it.toFloat(), binding.tvLogisticsEvaluate)
        }
        binding.srvServeProgress.setOnStarSelectedListener {
            serveStar = it
            scoreResult(it.toFloat(), binding.tvServeEvaluate)
        }
        // Four columns, so nine pictures plus the add slot fill three rows.
        binding.rvPictureList.layoutManager = GridLayoutManager(this, 4)
        binding.rvPictureList.adapter = mAdapter
        // Only taps on ivImage and ivDelete reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    // Size counts the add slot, so nine pictures plus the slot give 10 and fall
                    // through to the limit toast.
                    if (adapter.data.size < 10) {
                        isCheck = true
                        val url = adapter.getItem(position) as String
                        // Only the empty add slot opens the picker; tapping an existing picture
                        // does nothing here.
                        if (TextUtils.isEmpty(url)) {
                            // remaining slots, not counting the empty "add" item
                            val num = 9 - (mAdapter.data.size - 1)
                            // With permission already held the picker opens directly; otherwise a
                            // dialog explains the need and requests permission first.
                            if (checkStorageConnectPermissionNew(this)) {
                                PictureUtils.open(
                                    this,
                                    PictureUtils.Config(
                                        SelectMimeType.ofImage(), num, true, true, false, true
                                    )
                                ) { result ->
                                    if (result.isNotEmpty()) {
                                        for (media in result) {
                                            val path =
                                                media.availablePath
                                            // isCheck was set true before the picker opened, so
                                            // each returned path is inserted at index 0, ahead of
                                            // the add slot.
                                            if (isCheck) {
                                                mAdapter.addData(0, path)
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            } else {
                                FactorySettingDialog(
                                    this,
                                    "选择图片需要访问图片、存储、相机权限。"
                                ){
                                    requestSomePermission(
                                        this as FragmentActivity,
                                        getStorageOrCameraPermissionList()
                                    ){
                                        // The picker opens only when the request reports a grant;
                                        // a refusal leaves the grid unchanged.
                                        if(it){
                                            PictureUtils.open(
                                                this,
                                                PictureUtils.Config(
                                                    SelectMimeType.ofImage(), num, true, true, false, true
                                                )
                                            ) { result ->
                                                if (result.isNotEmpty()) {
                                                    for (media in result) {
                                                        val path =
                                                            media.availablePath
                                                        if (isCheck) {
                                                            mAdapter.addData(0, path)
                                                            mAdapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }.show()
                            }
                        }
                    } else {
                        // Shown when the grid already holds nine pictures.
                        CommonToastUtils.showToast("最多上传9张图片")
                    }
                }
                R.id.ivDelete -> {
                    // Paths containing http are recorded in delete before removal; local paths are
                    // dropped without a record.
                    if ((adapter.data[position] as String).contains("http")) {
                        delete.add(adapter.data[position] as String)
                    }
                    // Removal shifts later items, and notifyDataSetChanged redraws the whole grid
                    // so the positions stay in step.
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                else -> {}
            }

        }
        // empty item acts as the "add picture" slot
        mAdapter.addData("")
        binding.tvSubmit.setOnClickListener {
            // result is reused between taps, so it is cleared and then refilled with every
            // non-empty path, which skips the add slot.
            result.clear()
            for (str in mAdapter.data) {
                if(TextUtils.isEmpty(str))continue
                result.add(str)
            }
            // Checks run in order: the three ratings, then the text. The first failure shows its
            // toast and stops the submit.
            if (describeStar == 0) {
                CommonToastUtils.showToast("请对描述相符进行评分")
                return@setOnClickListener
            }
            if (logisticsStar == 0) {
                CommonToastUtils.showToast("请对物流服务进行评分")
                return@setOnClickListener
            }
            if (serveStar == 0) {
                CommonToastUtils.showToast("请对服务态度进行评分")
                return@setOnClickListener
            }
            if (binding.etContent.text.isEmpty()) {
                CommonToastUtils.showToast("请输入商品评价")
                return@setOnClickListener
            }
            // Without pictures the evaluation is sent at once with an empty list. With pictures
            // the upload runs first, and the imageLive observer sends the evaluation.
            if (result.isEmpty()) {
                mViewModel.orderEvaluate(
                    prodId!!,
                    orderItemId!!,
                    userId!!,
                    binding.etContent.text.toString(),
                    describeStar,
                    logisticsStar,
                    serveStar,
                    arrayListOf()
                )
            } else {
                mViewModel.uploadImagesFile(result)
            }
        }

    }

    override fun liveObserver() {
        mViewModel.imageLive.observe(this) {
            // The cast expects the upload reply to carry a list of strings, which replaces the
            // local paths in the evaluation request.
            val data = (it.data as List<String>)
            mViewModel.orderEvaluate(
                prodId!!,
                orderItemId!!,
                userId!!,
                binding.etContent.text.toString(),
                describeStar,
                logisticsStar,
                serveStar,
                data
            )
        }
        mViewModel.shopOrderEvaluateData.observe(this){
            // toBoolean is true only for the text true in any letter case; any other reply leaves
            // the screen open without a message.
            if((it.data as String).toBoolean()){
                CommonToastUtils.showToast("评价成功")
                // Notifies any EventBus subscriber of ShopOrderDetailEvent before this screen
                // finishes.
                EventBus.getDefault().post(ShopOrderDetailEvent())
                finish()
            }
        }
    }


    /**
     * Created on first use in initView. It holds picture paths as strings, with the empty add slot
     * last.
     */
    val mAdapter by lazy {
        ShoppingPictureAdapter()
    }


    /**
     * Maps a star count to a label by ranges that include their upper end: 3 falls in (2, 3] and
     * shows 一般, while 0 or anything above 5 clears the text.
     */
    private fun scoreResult(grades: Float, view: TextView) {
        when {
            grades > 0f && grades <= 1f -> {
                view.text = "非常不满意"
            }
            grades > 1f && grades <= 2f -> {
                view.text = "不满意"
            }
            grades > 2f && grades <= 3f -> {
                view.text = "一般"
            }
            grades > 3f && grades <= 4f -> {
                view.text = "满意"
            }
            grades > 4f && grades <= 5f -> {
                view.text = "非常满意"
            }
            else -> {
                view.text = ""
            }
        }
    }

    /**
     * Filled only by the submit handler and passed to uploadImagesFile.
     */
    var result: MutableList<String> = arrayListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 188 handles picker results delivered through onActivityResult.
                // Compressed paths are preferred, with the real path used when the compressed one
                // is empty.
                188 -> {
                    val list = PictureSelector.obtainSelectorList(data)
                    if (list.size > 0) {
                        list.forEach {
                            val path = it.compressPath.ifEmpty {
                                it.realPath
                            }
                            if (isCheck) {
                                mAdapter.addData(0, path)
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // isCheck is cleared after this result, so later results for 188 add nothing
                    // until the add slot is tapped again.
                    isCheck = false
                }
            }
        }

    }

}
